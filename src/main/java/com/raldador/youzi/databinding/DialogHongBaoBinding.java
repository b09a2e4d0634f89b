/*
 * Binds layout dialog_hong_bao to a ConstraintLayout root with seven typed children: a
 * FrameLayout, a plain View, two ImageViews, a TextView, a ZoomButton and a RoundImageView.
 * inflate builds the tree and hands the root to bind. bind looks up each child by id in a fixed
 * order, and the first one missing ends it with a NullPointerException naming that id. Otherwise
 * bind fills the final fields through the private constructor, and nothing changes them
 * afterwards.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;

public final class DialogHongBaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout stored as found; the binding adds no children to it.
   */
  @NonNull
  public final FrameLayout adContainerHonBaoDialog;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView fromUser;

  @NonNull
  public final ImageView hongbao;

  @NonNull
  public final ZoomButton openBt;

  /**
   * Typed as the app's RoundImageView, found under the id user_head_img.
   */
  @NonNull
  public final RoundImageView userHeadImg;

  /**
   * Private, so bind is the only caller and each argument is a checked, non-null view.
   */
  private DialogHongBaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerHonBaoDialog, @NonNull View bgView,
      @NonNull ImageView closeBtn, @NonNull TextView fromUser, @NonNull ImageView hongbao,
      @NonNull ZoomButton openBt, @NonNull RoundImageView userHeadImg) {
    this.rootView = rootView;
    this.adContainerHonBaoDialog = adContainerHonBaoDialog;
    this.bgView = bgView;
    this.closeBtn = closeBtn;
    this.fromUser = fromUser;
    this.hongbao = hongbao;
    this.openBt = openBt;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflater builds no LayoutParams for the root, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHongBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs; an attaching
    // inflate would return parent.
    View root = inflater.inflate(R.layout.dialog_hong_bao, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHongBaoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each lookup infers its type from its local, so a view of the wrong class under an id throws
    // ClassCastException instead of breaking out.
    missingId: {
      id = R.id.adContainerHonBaoDialog;
      FrameLayout adContainerHonBaoDialog = ViewBindings.findChildViewById(rootView, id);
      if (adContainerHonBaoDialog == null) {
        break missingId;
      }

      // bgView is a plain View, so any view class under this id passes.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fromUser;
      TextView fromUser = ViewBindings.findChildViewById(rootView, id);
      if (fromUser == null) {
        break missingId;
      }

      id = R.id.hongbao;
      ImageView hongbao = ViewBindings.findChildViewById(rootView, id);
      if (hongbao == null) {
        break missingId;
      }

      id = R.id.openBt;
      ZoomButton openBt = ViewBindings.findChildViewById(rootView, id);
      if (openBt == null) {
        break missingId;
      }

      // The id user_head_img feeds the field userHeadImg. It is checked last, so it is reported
      // only when all six earlier views exist.
      id = R.id.user_head_img;
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogHongBaoBinding((ConstraintLayout) rootView, adContainerHonBaoDialog, bgView,
          closeBtn, fromUser, hongbao, openBt, userHeadImg);
    }
    // Example: if closeBtn is absent, fromUser and the later ids are never checked, and the
    // message names closeBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
