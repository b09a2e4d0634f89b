/*
 * Holds typed references to the views of the activity_address layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from that layout
 * and hands it to bind. bind finds all fourteen child views by id in a fixed order and stops at
 * the first one that is absent. Only after every lookup succeeds does it wrap the root, and the
 * root and each view field are then set once and never changed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind. It is private so callers reach it only
   * through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgImg1;

  @NonNull
  public final ImageView bgImg2;

  @NonNull
  public final ImageView bgImg3;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final EditText detailAddressEdit;

  @NonNull
  public final TextView detailAddressText;

  @NonNull
  public final EditText phoneNumEdit;

  @NonNull
  public final TextView phoneNumText;

  /**
   * Typed as the app's ZoomButton, so the generic lookup in bind returns it as that type; a view
   * of an unrelated class under this id fails with ClassCastException at that assignment.
   */
  @NonNull
  public final ZoomButton sureBtn;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final TextView userNameText;

  /**
   * Private so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView bgImg1, @NonNull ImageView bgImg2, @NonNull ImageView bgImg3,
      @NonNull ImageView btBack, @NonNull EditText detailAddressEdit,
      @NonNull TextView detailAddressText, @NonNull EditText phoneNumEdit,
      @NonNull TextView phoneNumText, @NonNull ZoomButton sureBtn, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull EditText userNameEdit, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgImg1 = bgImg1;
    this.bgImg2 = bgImg2;
    this.bgImg3 = bgImg3;
    this.btBack = btBack;
    this.detailAddressEdit = detailAddressEdit;
    this.detailAddressText = detailAddressText;
    this.phoneNumEdit = phoneNumEdit;
    this.phoneNumText = phoneNumText;
    this.sureBtn = sureBtn;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.userNameEdit = userNameEdit;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to give the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind expects; the parent, if given, still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent; the view is added before any of its children are checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from activity_address. The lookups search the views below
   * rootView, not rootView itself, so every id must sit inside the root.
   */
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labelled block while id still holds the failing view's id;
    // code after the block runs only on a miss.
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bgImg1;
      ImageView bgImg1 = ViewBindings.findChildViewById(rootView, id);
      if (bgImg1 == null) {
        break missingId;
      }

      id = R.id.bgImg2;
      ImageView bgImg2 = ViewBindings.findChildViewById(rootView, id);
      if (bgImg2 == null) {
        break missingId;
      }

      id = R.id.bgImg3;
      ImageView bgImg3 = ViewBindings.findChildViewById(rootView, id);
      if (bgImg3 == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.detailAddressEdit;
      EditText detailAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEdit == null) {
        break missingId;
      }

      id = R.id.detailAddressText;
      TextView detailAddressText = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressText == null) {
        break missingId;
      }

      id = R.id.phoneNumEdit;
      EditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.phoneNumText;
      TextView phoneNumText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumText == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      ZoomButton sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userNameEdit;
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAddressBinding((ConstraintLayout) rootView, bgImg, bgImg1, bgImg2, bgImg3,
          btBack, detailAddressEdit, detailAddressText, phoneNumEdit, phoneNumText, sureBtn,
          tvMore, tvTitle, userNameEdit, userNameText);
    }
    // Converts the numeric id to its full resource name. For example, if userNameText is the first
    // view missing, the message ends with that id in package:id/userNameText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
