/*
 * Wraps the activity_ex_confirm layout in one object that holds a typed, final reference to each
 * named child view, so callers reach views through fields instead of repeated id lookups. Control
 * always ends in bind: both inflate overloads inflate the layout, optionally attach it, then pass
 * the root to bind. bind looks up every id in a fixed order and either builds the holder through
 * the private constructor or throws naming the first id it could not find. Once built, the holder
 * never changes; it keeps views only and has no behaviour of its own.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Instances come only from bind, directly or through inflate, so every field is guaranteed
 * non-null and of its declared type once an instance exists.
 */
public final class ActivityExConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming root to ConstraintLayout, so
   * a layout whose root is another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btAliPayEdit0;

  @NonNull
  public final ImageView btAliPayEdit1;

  @NonNull
  public final ImageView btBackExConfirm;

  /**
   * Typed as the app's own ZoomButton, so the layout must use that exact widget for this id or the
   * lookup's implicit cast fails.
   */
  @NonNull
  public final ZoomButton btConfirmEx;

  /**
   * Declared as a TextView even though its prefix matches the image buttons, so any click handling
   * is attached to a TextView.
   */
  @NonNull
  public final TextView btExRecord;

  @NonNull
  public final ImageView btObjectEdit0;

  @NonNull
  public final ImageView btObjectEdit1;

  @NonNull
  public final ImageView btObjectEdit2;

  @NonNull
  public final ImageView btObjectEdit3;

  @NonNull
  public final ImageView btReInputEdit0;

  @NonNull
  public final ImageView btReInputEdit1;

  @NonNull
  public final ImageView btVirtualEdit0;

  @NonNull
  public final ImageView btVirtualEdit1;

  @NonNull
  public final ImageView btVirtualEdit2;

  @NonNull
  public final ImageView btVirtualEdit3;

  @NonNull
  public final TextView desTitle;

  @NonNull
  public final CardView exAccountBg;

  @NonNull
  public final EditText exAccountEdit0;

  @NonNull
  public final EditText exAccountEdit1;

  /**
   * A ConstraintLayout Group has no drawing of its own; setting its visibility applies that
   * visibility to the views it references in the layout.
   */
  @NonNull
  public final Group exAccountGroup;

  @NonNull
  public final TextView exAccountTip;

  @NonNull
  public final CardView exAliPayBg;

  @NonNull
  public final EditText exAliPayEdit0;

  @NonNull
  public final EditText exAliPayEdit1;

  @NonNull
  public final Group exAliPayGroup;

  @NonNull
  public final CardView exConfirmBg;

  @NonNull
  public final TextView exConfirmLastCoin;

  @NonNull
  public final TextView exConfirmValue;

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
  public final EditText exObjectEdit0;

  @NonNull
  public final EditText exObjectEdit1;

  /**
   * Unlike its sibling fields this one is a plain TextView, so EditText-only methods are not
   * available on it without a cast.
   */
  @NonNull
  public final TextView exObjectEdit2;

  @NonNull
  public final EditText exObjectEdit3;

  @NonNull
  public final Group exObjectGroup;

  @NonNull
  public final CardView exVirtualBg;

  @NonNull
  public final EditText exVirtualEdit0;

  @NonNull
  public final EditText exVirtualEdit1;

  @NonNull
  public final EditText exVirtualEdit2;

  @NonNull
  public final EditText exVirtualEdit3;

  @NonNull
  public final Group exVirtualGroup;

  /**
   * A Barrier is a ConstraintLayout helper placed at the outer edge of the views it references; it
   * is held here like any other view but draws nothing.
   */
  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing views that have already been null-checked; the argument order
   * must stay in step with the call in bind, because several neighbouring parameters share a type
   * and a swap would still compile.
   */
  private ActivityExConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btAliPayEdit0, @NonNull ImageView btAliPayEdit1,
      @NonNull ImageView btBackExConfirm, @NonNull ZoomButton btConfirmEx,
      @NonNull TextView btExRecord, @NonNull ImageView btObjectEdit0,
      @NonNull ImageView btObjectEdit1, @NonNull ImageView btObjectEdit2,
      @NonNull ImageView btObjectEdit3, @NonNull ImageView btReInputEdit0,
      @NonNull ImageView btReInputEdit1, @NonNull ImageView btVirtualEdit0,
      @NonNull ImageView btVirtualEdit1, @NonNull ImageView btVirtualEdit2,
      @NonNull ImageView btVirtualEdit3, @NonNull TextView desTitle,
      @NonNull CardView exAccountBg, @NonNull EditText exAccountEdit0,
      @NonNull EditText exAccountEdit1, @NonNull Group exAccountGroup,
      @NonNull TextView exAccountTip, @NonNull CardView exAliPayBg,
      @NonNull EditText exAliPayEdit0, @NonNull EditText exAliPayEdit1,
      @NonNull Group exAliPayGroup, @NonNull CardView exConfirmBg,
      @NonNull TextView exConfirmLastCoin, @NonNull TextView exConfirmValue,
      @NonNull TextView exGoodDes, @NonNull CardView exGoodDesBg, @NonNull ImageView exGoodImg,
      @NonNull TextView exGoodNum, @NonNull TextView exGoodTitle, @NonNull TextView exGoodValue,
      @NonNull CardView exObjectBg, @NonNull EditText exObjectEdit0,
      @NonNull EditText exObjectEdit1, @NonNull TextView exObjectEdit2,
      @NonNull EditText exObjectEdit3, @NonNull Group exObjectGroup, @NonNull CardView exVirtualBg,
      @NonNull EditText exVirtualEdit0, @NonNull EditText exVirtualEdit1,
      @NonNull EditText exVirtualEdit2, @NonNull EditText exVirtualEdit3,
      @NonNull Group exVirtualGroup, @NonNull Barrier infoBarrier, @NonNull TextView tvTitle) {
    // Plain field assignments; nothing is copied or validated here, as bind has already done the
    // checking.
    this.rootView = rootView;
    this.btAliPayEdit0 = btAliPayEdit0;
    this.btAliPayEdit1 = btAliPayEdit1;
    this.btBackExConfirm = btBackExConfirm;
    this.btConfirmEx = btConfirmEx;
    this.btExRecord = btExRecord;
    this.btObjectEdit0 = btObjectEdit0;
    this.btObjectEdit1 = btObjectEdit1;
    this.btObjectEdit2 = btObjectEdit2;
    this.btObjectEdit3 = btObjectEdit3;
    this.btReInputEdit0 = btReInputEdit0;
    this.btReInputEdit1 = btReInputEdit1;
    this.btVirtualEdit0 = btVirtualEdit0;
    this.btVirtualEdit1 = btVirtualEdit1;
    this.btVirtualEdit2 = btVirtualEdit2;
    this.btVirtualEdit3 = btVirtualEdit3;
    this.desTitle = desTitle;
    this.exAccountBg = exAccountBg;
    this.exAccountEdit0 = exAccountEdit0;
    this.exAccountEdit1 = exAccountEdit1;
    this.exAccountGroup = exAccountGroup;
    this.exAccountTip = exAccountTip;
    this.exAliPayBg = exAliPayBg;
    this.exAliPayEdit0 = exAliPayEdit0;
    this.exAliPayEdit1 = exAliPayEdit1;
    this.exAliPayGroup = exAliPayGroup;
    this.exConfirmBg = exConfirmBg;
    this.exConfirmLastCoin = exConfirmLastCoin;
    this.exConfirmValue = exConfirmValue;
    this.exGoodDes = exGoodDes;
    this.exGoodDesBg = exGoodDesBg;
    this.exGoodImg = exGoodImg;
    this.exGoodNum = exGoodNum;
    this.exGoodTitle = exGoodTitle;
    this.exGoodValue = exGoodValue;
    this.exObjectBg = exObjectBg;
    this.exObjectEdit0 = exObjectEdit0;
    this.exObjectEdit1 = exObjectEdit1;
    this.exObjectEdit2 = exObjectEdit2;
    this.exObjectEdit3 = exObjectEdit3;
    this.exObjectGroup = exObjectGroup;
    this.exVirtualBg = exVirtualBg;
    this.exVirtualEdit0 = exVirtualEdit0;
    this.exVirtualEdit1 = exVirtualEdit1;
    this.exVirtualEdit2 = exVirtualEdit2;
    this.exVirtualEdit3 = exVirtualEdit3;
    this.exVirtualGroup = exVirtualGroup;
    this.infoBarrier = infoBarrier;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater returns the layout's own root rather than
    // the parent; bind needs that root, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_ex_confirm, parent, false);
    // Attaching needs a non-null parent; with a null parent and attachToParent true, the addView
    // call below throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same root view goes to bind, so both paths produce an identical holder.
    return bind(root);
  }

  /**
   * Preconditions are that rootView is a ConstraintLayout and that every id below exists beneath
   * it; the search starts from the root's children, so the root's own id never counts as a match.
   */
  @NonNull
  public static ActivityExConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labelled block holds the only success path: any break skips the return and falls through
    // to the throw, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btAliPayEdit0;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view that has the id but the wrong class throws ClassCastException here rather than the
      // missing-view error.
      ImageView btAliPayEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (btAliPayEdit0 == null) {
        break missingId;
      }

      id = R.id.btAliPayEdit1;
      ImageView btAliPayEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (btAliPayEdit1 == null) {
        break missingId;
      }

      id = R.id.btBackExConfirm;
      ImageView btBackExConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btBackExConfirm == null) {
        break missingId;
      }

      // The found view must be a ZoomButton or a subclass of it; a standard button with this id
      // fails the implicit cast.
      id = R.id.btConfirmEx;
      ZoomButton btConfirmEx = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmEx == null) {
        break missingId;
      }

      id = R.id.btExRecord;
      TextView btExRecord = ViewBindings.findChildViewById(rootView, id);
      if (btExRecord == null) {
        break missingId;
      }

      id = R.id.btObjectEdit0;
      ImageView btObjectEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (btObjectEdit0 == null) {
        break missingId;
      }

      id = R.id.btObjectEdit1;
      ImageView btObjectEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (btObjectEdit1 == null) {
        break missingId;
      }

      id = R.id.btObjectEdit2;
      ImageView btObjectEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (btObjectEdit2 == null) {
        break missingId;
      }

      id = R.id.btObjectEdit3;
      ImageView btObjectEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (btObjectEdit3 == null) {
        break missingId;
      }

      id = R.id.btReInputEdit0;
      ImageView btReInputEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (btReInputEdit0 == null) {
        break missingId;
      }

      id = R.id.btReInputEdit1;
      ImageView btReInputEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (btReInputEdit1 == null) {
        break missingId;
      }

      id = R.id.btVirtualEdit0;
      ImageView btVirtualEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (btVirtualEdit0 == null) {
        break missingId;
      }

      id = R.id.btVirtualEdit1;
      ImageView btVirtualEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (btVirtualEdit1 == null) {
        break missingId;
      }

      id = R.id.btVirtualEdit2;
      ImageView btVirtualEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (btVirtualEdit2 == null) {
        break missingId;
      }

      id = R.id.btVirtualEdit3;
      ImageView btVirtualEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (btVirtualEdit3 == null) {
        break missingId;
      }

      id = R.id.desTitle;
      TextView desTitle = ViewBindings.findChildViewById(rootView, id);
      if (desTitle == null) {
        break missingId;
      }

      id = R.id.exAccountBg;
      CardView exAccountBg = ViewBindings.findChildViewById(rootView, id);
      if (exAccountBg == null) {
        break missingId;
      }

      id = R.id.exAccountEdit0;
      EditText exAccountEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (exAccountEdit0 == null) {
        break missingId;
      }

      id = R.id.exAccountEdit1;
      EditText exAccountEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (exAccountEdit1 == null) {
        break missingId;
      }

      // Group extends View and carries an id in the layout, so it is found the same way as the
      // visible widgets.
      id = R.id.exAccountGroup;
      Group exAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (exAccountGroup == null) {
        break missingId;
      }

      id = R.id.exAccountTip;
      TextView exAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (exAccountTip == null) {
        break missingId;
      }

      id = R.id.exAliPayBg;
      CardView exAliPayBg = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayBg == null) {
        break missingId;
      }

      id = R.id.exAliPayEdit0;
      EditText exAliPayEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayEdit0 == null) {
        break missingId;
      }

      id = R.id.exAliPayEdit1;
      EditText exAliPayEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayEdit1 == null) {
        break missingId;
      }

      id = R.id.exAliPayGroup;
      Group exAliPayGroup = ViewBindings.findChildViewById(rootView, id);
      if (exAliPayGroup == null) {
        break missingId;
      }

      id = R.id.exConfirmBg;
      CardView exConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (exConfirmBg == null) {
        break missingId;
      }

      id = R.id.exConfirmLastCoin;
      TextView exConfirmLastCoin = ViewBindings.findChildViewById(rootView, id);
      if (exConfirmLastCoin == null) {
        break missingId;
      }

      id = R.id.exConfirmValue;
      TextView exConfirmValue = ViewBindings.findChildViewById(rootView, id);
      if (exConfirmValue == null) {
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

      id = R.id.exObjectEdit0;
      EditText exObjectEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectEdit0 == null) {
        break missingId;
      }

      id = R.id.exObjectEdit1;
      EditText exObjectEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectEdit1 == null) {
        break missingId;
      }

      // Because EditText extends TextView, this lookup also succeeds if the layout defines this id
      // as an EditText.
      id = R.id.exObjectEdit2;
      TextView exObjectEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectEdit2 == null) {
        break missingId;
      }

      id = R.id.exObjectEdit3;
      EditText exObjectEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (exObjectEdit3 == null) {
        break missingId;
      }

      id = R.id.exObjectGroup;
      Group exObjectGroup = ViewBindings.findChildViewById(rootView, id);
      if (exObjectGroup == null) {
        break missingId;
      }

      id = R.id.exVirtualBg;
      CardView exVirtualBg = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualBg == null) {
        break missingId;
      }

      id = R.id.exVirtualEdit0;
      EditText exVirtualEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualEdit0 == null) {
        break missingId;
      }

      id = R.id.exVirtualEdit1;
      EditText exVirtualEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualEdit1 == null) {
        break missingId;
      }

      id = R.id.exVirtualEdit2;
      EditText exVirtualEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualEdit2 == null) {
        break missingId;
      }

      id = R.id.exVirtualEdit3;
      EditText exVirtualEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualEdit3 == null) {
        break missingId;
      }

      id = R.id.exVirtualGroup;
      Group exVirtualGroup = ViewBindings.findChildViewById(rootView, id);
      if (exVirtualGroup == null) {
        break missingId;
      }

      // Barrier also extends View, so it goes through the same null check even though it has no
      // visible content.
      id = R.id.infoBarrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      // This is the last lookup; since a check fails as soon as a view is missing, a layout with
      // several missing ids still reports only the earliest one in this order.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every constructor argument is set; the
      // cast to ConstraintLayout is the one check here that is not keyed to an id.
      return new ActivityExConfirmBinding((ConstraintLayout) rootView, btAliPayEdit0,
          btAliPayEdit1, btBackExConfirm, btConfirmEx, btExRecord, btObjectEdit0, btObjectEdit1,
          btObjectEdit2, btObjectEdit3, btReInputEdit0, btReInputEdit1, btVirtualEdit0,
          btVirtualEdit1, btVirtualEdit2, btVirtualEdit3, desTitle, exAccountBg, exAccountEdit0,
          exAccountEdit1, exAccountGroup, exAccountTip, exAliPayBg, exAliPayEdit0, exAliPayEdit1,
          exAliPayGroup, exConfirmBg, exConfirmLastCoin, exConfirmValue, exGoodDes, exGoodDesBg,
          exGoodImg, exGoodNum, exGoodTitle, exGoodValue, exObjectBg, exObjectEdit0, exObjectEdit1,
          exObjectEdit2, exObjectEdit3, exObjectGroup, exVirtualBg, exVirtualEdit0, exVirtualEdit1,
          exVirtualEdit2, exVirtualEdit3, exVirtualGroup, infoBarrier, tvTitle);
    }
    // The id still holds the value of the failed lookup; getResourceName turns it into the
    // package:type/entry form, for example com.raldador.youzi:id/tvTitle when the title view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a thrown NullPointerException rather than a null return, so a broken
    // layout makes inflate or bind fail at once instead of giving back a half-filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
