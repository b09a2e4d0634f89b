/*
 * Binds the item_head_img layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which looks up each required child by ID and wraps them, together with the root, in an
 * immutable holder. Callers either inflate a new tree or hand an already inflated root to bind,
 * then use the public final fields for the children and getRoot for the root.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemHeadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final View imageFrameBg;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView select;

  @NonNull
  public final RoundImageView userHeadImg;

  /**
   * Private, so each instance comes from bind after every view has been found; the fields are
   * assigned once here.
   */
  private ItemHeadImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFrame,
      @NonNull View imageFrameBg, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView select, @NonNull RoundImageView userHeadImg) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.imageFrameBg = imageFrameBg;
    this.parentLayout = parentLayout;
    this.select = select;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that suit it; attaching is
    // done by hand below instead, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadImgBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break out of the labeled block leaves
    // it naming the view that was not found; e.g. with image_frame present but image_frame_bg
    // absent, the message names image_frame_bg.
    int id;
    missingId: {
      id = R.id.image_frame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.image_frame_bg;
      View imageFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameBg == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      return new ItemHeadImgBinding((ConstraintLayout) rootView, imageFrame, imageFrameBg,
          parentLayout, select, userHeadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
