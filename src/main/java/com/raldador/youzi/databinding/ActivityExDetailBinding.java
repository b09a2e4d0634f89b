/*
 * Holds typed references to the views of the activity_ex_detail layout, so callers reach each view
 * as a field instead of by id. An instance comes from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or from calling bind directly on a root that already
 * exists. bind looks up every required view by id beneath that root. It stops at the first id it
 * cannot find and throws an exception naming it; otherwise it hands all the views to the private
 * constructor. Once built, every field is final and non-null, and getRoot returns the layout's top
 * ConstraintLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class ActivityExDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot; bind casts the
   * view it is given to ConstraintLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call shows or hides a whole block of views; the other Group fields work the same way.
   */
  @NonNull
  public final Group accountGroup;

  @NonNull
  public final Group aliPayGroup;

  @NonNull
  public final ImageView btBackExDetail;

  /**
   * Typed as the project's ZoomButton widget rather than a platform class; the generic lookup in
   * bind casts to this type, so a different view class under this id fails with a
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final ZoomButton btExNumCopy;

  @NonNull
  public final TextView btExRecord;

  @NonNull
  public final ZoomButton btExServer;

  @NonNull
  public final TextView desTitle;

  @NonNull
  public final CardView exAccountBg;

  @NonNull
  public final TextView exAccountNum;

  @NonNull
  public final TextView exAccountTitle;

  @NonNull
  public final CardView exAliPayBg;

  @NonNull
  public final TextView exAliPayContent0;

  @NonNull
  public final TextView exAliPayContent1;

  @NonNull
  public final TextView exAliPayTitle0;

  @NonNull
  public final TextView exAliPayTitle1;

  @NonNull
  public final TextView exGoodDes;

  @NonNull
  public final CardView exGoodDesBg;

  @NonNull
  public final ImageView exGoodImg;

  @NonNull
  public final TextView exGoodNum;

  @NonNull
  public final TextView exGoodTitle;

  @NonNull
  public final TextView exGoodValue;

  @NonNull
  public final CardView exObjectBg;

  @NonNull
  public final TextView exObjectContent0;

  @NonNull
  public final TextView exObjectContent1;

  @NonNull
  public final TextView exObjectContent2;

  @NonNull
  public final TextView exObjectContent3;

  @NonNull
  public final TextView exObjectTitle0;

  @NonNull
  public final TextView exObjectTitle1;

  @NonNull
  public final TextView exObjectTitle2;

  @NonNull
  public final TextView exObjectTitle3;

  /**
   * Declared as a plain View, so only the base View API is available on it, and any view class
   * carrying this id satisfies the lookup.
   */
  @NonNull
  public final View exOrderBg;

  @NonNull
  public final TextView exOrderHelpTip;

  @NonNull
  public final TextView exOrderNum;

  @NonNull
  public final TextView exOrderTime;

  @NonNull
  public final ImageView exResultImg;

  @NonNull
  public final TextView exResultMsg;

  @NonNull
  public final CardView exVirtualBg;

  @NonNull
  public final TextView exVirtualContent0;

  @NonNull
  public final TextView exVirtualContent1;

  @NonNull
  public final TextView exVirtualContent2;

  @NonNull
  public final TextView exVirtualContent3;

  @NonNull
  public final TextView exVirtualTitle0;

  @NonNull
  public final TextView exVirtualTitle1;

  @NonNull
  public final TextView exVirtualTitle2;

  @NonNull
  public final TextView exVirtualTitle3;

  /**
   * Barrier is a ConstraintLayout helper positioned by the edges of the views it references; it is
   * required like every other field, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final Group objectGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Group virtualGroup;

  /**
   * Private so instances come only from bind, which has already rejected every null lookup before
   * calling this; the body only stores the references and does no checking of its own.
   */
  private ActivityExDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group accountGroup,
      @NonNull Group aliPayGroup, @NonNull ImageView btBackExDetail,
      @NonNull ZoomButton btExNumCopy, @NonNull TextView btExRecord,
      @NonNull ZoomButton btExServer, @NonNull TextView desTitle, @NonNull CardView exAccountBg,
      @NonNull TextView exAccountNum, @NonNull TextView exAccountTitle, @NonNull CardView exAliPayBg,
      @NonNull TextView exAliPayContent0, @NonNull TextView exAliPayContent1,
      @NonNull TextView exAliPayTitle0, @NonNull TextView exAliPayTitle1, @NonNull TextView exGoodDes,
      @NonNull CardView exGoodDesBg, @NonNull ImageView exGoodImg, @NonNull TextView exGoodNum,
      @NonNull TextView exGoodTitle, @NonNull TextView exGoodValue, @NonNull CardView exObjectBg,
      @NonNull TextView exObjectContent0, @NonNull TextView exObjectContent1,
      @NonNull TextView exObjectContent2, @NonNull TextView exObjectContent3,
      @NonNull TextView exObjectTitle0, @NonNull TextView exObjectTitle1,
      @NonNull TextView exObjectTitle2, @NonNull TextView exObjectTitle3, @NonNull View exOrderBg,
      @NonNull TextView exOrderHelpTip, @NonNull TextView exOrderNum, @NonNull TextView exOrderTime,
      @NonNull ImageView exResultImg, @NonNull TextView exResultMsg, @NonNull CardView exVirtualBg,
      @NonNull TextView exVirtualContent0, @NonNull TextView exVirtualContent1,
      @NonNull TextView exVirtualContent2, @NonNull TextView exVirtualContent3,
      @NonNull TextView exVirtualTitle0, @NonNull TextView exVirtualTitle1,
      @NonNull TextView exVirtualTitle2, @NonNull TextView exVirtualTitle3,
      @NonNull Barrier infoBarrier, @NonNull Group objectGroup, @NonNull TextView tvTitle,
      @NonNull Group virtualGroup) {
    this.rootView = rootView;
    this.accountGroup = accountGroup;
    this.aliPayGroup = aliPayGroup;
    this.btBackExDetail = btBackExDetail;
    this.btExNumCopy = btExNumCopy;
    this.btExRecord = btExRecord;
    this.btExServer = btExServer;
    this.desTitle = desTitle;
    this.exAccountBg = exAccountBg;
    this.exAccountNum = exAccountNum;
    this.exAccountTitle = exAccountTitle;
    this.exAliPayBg = exAliPayBg;
    this.exAliPayContent0 = exAliPayContent0;
    this.exAliPayContent1 = exAliPayContent1;
    this.exAliPayTitle0 = exAliPayTitle0;
    this.exAliPayTitle1 = exAliPayTitle1;
    this.exGoodDes = exGoodDes;
    this.exGoodDesBg = exGoodDesBg;
    this.exGoodImg = exGoodImg;
    this.exGoodNum = exGoodNum;
    this.exGoodTitle = exGoodTitle;
    this.exGoodValue = exGoodValue;
    this.exObjectBg = exObjectBg;
    this.exObjectContent0 = exObjectContent0;
    this.exObjectContent1 = exObjectContent1;
    this.exObjectContent2 = exObjectContent2;
    this.exObjectContent3 = exObjectContent3;
    this.exObjectTitle0 = exObjectTitle0;
    this.exObjectTitle1 = exObjectTitle1;
    this.exObjectTitle2 = exObjectTitle2;
    this.exObjectTitle3 = exObjectTitle3;
    this.exOrderBg = exOrderBg;
    this.exOrderHelpTip = exOrderHelpTip;
    this.exOrderNum = exOrderNum;
    this.exOrderTime = exOrderTime;
    this.exResultImg = exResultImg;
    this.exResultMsg = exResultMsg;
    this.exVirtualBg = exVirtualBg;
    this.exVirtualContent0 = exVirtualContent0;
    this.exVirtualContent1 = exVirtualContent1;
    this.exVirtualContent2 = exVirtualContent2;
    this.exVirtualContent3 = exVirtualContent3;
    this.exVirtualTitle0 = exVirtualTitle0;
    this.exVirtualTitle1 = exVirtualTitle1;
    this.exVirtualTitle2 = exVirtualTitle2;
    this.exVirtualTitle3 = exVirtualTitle3;
    this.infoBarrier = infoBarrier;
    this.objectGroup = objectGroup;
    this.tvTitle = tvTitle;
    this.virtualGroup = virtualGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout through a covariant
    // override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityExDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so this path never reaches parent.addView; the
    // caller must place the returned root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called directly and a null parent then throws a NullPointerException.
   */
  @NonNull
  public static ActivityExDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent, if given, only supplies layout parameters for the root. With
    // true, the inflater would return parent instead of the new root, and bind would search the
    // wrong tree; attaching is therefore done separately below.
    View root = inflater.inflate(R.layout.activity_ex_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root in both cases, so attaching does not change which
    // views are looked up.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. Each lookup searches beneath rootView by id and
   * yields null when nothing matches, and a single absent view makes the whole binding fail.
   */
  @NonNull
  public static ActivityExDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    // Example: if the layout lacked exGoodImg, the seventeen lookups before it succeed, id is set
    // to R.id.exGoodImg, that lookup returns null, and control jumps past the return to the throw;
    // nothing after exGoodImg is checked.
    missingId: {
      id = R.id.account_group;
      // The result type is inferred from the variable, so the generic lookup casts to Group here;
      // a view of another class under this id throws a ClassCastException rather than taking the
      // missing-view path.
      Group accountGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.ali_pay_group;
      Group aliPayGroup = ViewBindings.findChildViewById(rootView, id);
      if (aliPayGroup == null) {
        break missingId;
      }

      id = R.id.bt_back_ex_detail;
      ImageView btBackExDetail = ViewBindings.findChildViewById(rootView, id);
      if (btBackExDetail == null) {
        break missingId;
      }

      id = R.id.bt_ex_num_copy;
      ZoomButton btExNumCopy = ViewBindings.findChildViewById(rootView, id);
      if (btExNumCopy == null) {
        break missingId;
      }

      id = R.id.bt_ex_record;
      TextView btExRecord = ViewBindings.findChildViewById(rootView, id);
      if (btExRecord == null) {
        break missingId;
      }

      id = R.id.bt_ex_server;
      ZoomButton btExServer = ViewBindings.findChildViewById(rootView, id);
      if (btExServer == null) {
        break missingId;
      }

      id = R.id.desTitle;
      TextView desTitle = ViewBindings.findChildViewById(rootView, id);
      if (desTitle == null) {
        break missingId;
      }

      // A CardView container and the views inside it are looked up independently, each by its own
      // id, since the search covers the whole tree under the root and not only its direct
      // contents.
      id = R.id.exAccountBg;
      CardView exAccountBg = ViewBindings.findChildViewById(rootView, id);
      if (exAccountBg == null) {
        break missingId;
      }

      id = R.id.exAccountNum;
      TextView exAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (exAccountNum == null) {
        break missingId;
      }

      id = R.id.exAccountTitle;
      TextView exAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (exAccountTitle == null) {
        break missingId;
      }

      id = R.id.exAliPayBg;
      CardView exAliPayBg = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayBg == null) {
        break missingId;
      }

      id = R.id.exAliPayContent0;
      TextView exAliPayContent0 = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayContent0 == null) {
        break missingId;
      }

      id = R.id.exAliPayContent1;
      TextView exAliPayContent1 = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayContent1 == null) {
        break missingId;
      }

      id = R.id.exAliPayTitle0;
      TextView exAliPayTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayTitle0 == null) {
        break missingId;
      }

      id = R.id.exAliPayTitle1;
      TextView exAliPayTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayTitle1 == null) {
        break missingId;
      }

      id = R.id.exGoodDes;
      TextView exGoodDes = ViewBindings.findChildViewById(rootView, id);
      if (exGoodDes == null) {
        break missingId;
      }

      id = R.id.exGoodDesBg;
      CardView exGoodDesBg = ViewBindings.findChildViewById(rootView, id);
      if (exGoodDesBg == null) {
        break missingId;
      }

      id = R.id.exGoodImg;
      ImageView exGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (exGoodImg == null) {
        break missingId;
      }

      id = R.id.exGoodNum;
      TextView exGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (exGoodNum == null) {
        break missingId;
      }

      id = R.id.exGoodTitle;
      TextView exGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (exGoodTitle == null) {
        break missingId;
      }

      id = R.id.exGoodValue;
      TextView exGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (exGoodValue == null) {
        break missingId;
      }

      id = R.id.exObjectBg;
      CardView exObjectBg = ViewBindings.findChildViewById(rootView, id);
      if (exObjectBg == null) {
        break missingId;
      }

      // The numbered title and content ids, 0 to 3 in both the object and virtual sections, are
      // each required, so a layout that provides fewer of them fails to bind.
      id = R.id.exObjectContent0;
      TextView exObjectContent0 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectContent0 == null) {
        break missingId;
      }

      id = R.id.exObjectContent1;
      TextView exObjectContent1 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectContent1 == null) {
        break missingId;
      }

      id = R.id.exObjectContent2;
      TextView exObjectContent2 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectContent2 == null) {
        break missingId;
      }

      id = R.id.exObjectContent3;
      TextView exObjectContent3 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectContent3 == null) {
        break missingId;
      }

      id = R.id.exObjectTitle0;
      TextView exObjectTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectTitle0 == null) {
        break missingId;
      }

      id = R.id.exObjectTitle1;
      TextView exObjectTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectTitle1 == null) {
        break missingId;
      }

      id = R.id.exObjectTitle2;
      TextView exObjectTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectTitle2 == null) {
        break missingId;
      }

      id = R.id.exObjectTitle3;
      TextView exObjectTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectTitle3 == null) {
        break missingId;
      }

      // Looked up as a plain View, so this step can fail only when the id is absent, never because
      // of a class mismatch.
      id = R.id.exOrderBg;
      View exOrderBg = ViewBindings.findChildViewById(rootView, id);
      if (exOrderBg == null) {
        break missingId;
      }

      id = R.id.exOrderHelpTip;
      TextView exOrderHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (exOrderHelpTip == null) {
        break missingId;
      }

      id = R.id.exOrderNum;
      TextView exOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (exOrderNum == null) {
        break missingId;
      }

      id = R.id.exOrderTime;
      TextView exOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (exOrderTime == null) {
        break missingId;
      }

      id = R.id.exResultImg;
      ImageView exResultImg = ViewBindings.findChildViewById(rootView, id);
      if (exResultImg == null) {
        break missingId;
      }

      id = R.id.exResultMsg;
      TextView exResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (exResultMsg == null) {
        break missingId;
      }

      id = R.id.exVirtualBg;
      CardView exVirtualBg = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualBg == null) {
        break missingId;
      }

      id = R.id.exVirtualContent0;
      TextView exVirtualContent0 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualContent0 == null) {
        break missingId;
      }

      id = R.id.exVirtualContent1;
      TextView exVirtualContent1 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualContent1 == null) {
        break missingId;
      }

      id = R.id.exVirtualContent2;
      TextView exVirtualContent2 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualContent2 == null) {
        break missingId;
      }

      id = R.id.exVirtualContent3;
      TextView exVirtualContent3 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualContent3 == null) {
        break missingId;
      }

      id = R.id.exVirtualTitle0;
      TextView exVirtualTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualTitle0 == null) {
        break missingId;
      }

      id = R.id.exVirtualTitle1;
      TextView exVirtualTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualTitle1 == null) {
        break missingId;
      }

      id = R.id.exVirtualTitle2;
      TextView exVirtualTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualTitle2 == null) {
        break missingId;
      }

      id = R.id.exVirtualTitle3;
      TextView exVirtualTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualTitle3 == null) {
        break missingId;
      }

      id = R.id.infoBarrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.objectGroup;
      Group objectGroup = ViewBindings.findChildViewById(rootView, id);
      if (objectGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 49 ids resolved.
      id = R.id.virtualGroup;
      Group virtualGroup = ViewBindings.findChildViewById(rootView, id);
      if (virtualGroup == null) {
        break missingId;
      }

      // The root cast is checked only at runtime: a root that is not a ConstraintLayout throws a
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityExDetailBinding((ConstraintLayout) rootView, accountGroup, aliPayGroup,
          btBackExDetail, btExNumCopy, btExRecord, btExServer, desTitle, exAccountBg, exAccountNum,
          exAccountTitle, exAliPayBg, exAliPayContent0, exAliPayContent1, exAliPayTitle0,
          exAliPayTitle1, exGoodDes, exGoodDesBg, exGoodImg, exGoodNum, exGoodTitle, exGoodValue,
          exObjectBg, exObjectContent0, exObjectContent1, exObjectContent2, exObjectContent3,
          exObjectTitle0, exObjectTitle1, exObjectTitle2, exObjectTitle3, exOrderBg, exOrderHelpTip,
          exOrderNum, exOrderTime, exResultImg, exResultMsg, exVirtualBg, exVirtualContent0,
          exVirtualContent1, exVirtualContent2, exVirtualContent3, exVirtualTitle0, exVirtualTitle1,
          exVirtualTitle2, exVirtualTitle3, infoBarrier, objectGroup, tvTitle, virtualGroup);
    }
    // id still holds the failing id, because each step assigns it before searching.
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.raldador.youzi:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads get
    // either a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
