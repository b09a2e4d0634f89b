/*
 * Binds the item_hongbao_result layout to typed fields for the hongbao image, hongbaoResult, time,
 * user head image and user name views. inflate creates the tree and passes it to bind, which finds
 * each child by ID in a fixed order and either returns an immutable holder or throws on the first
 * ID that is absent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemHongbaoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hongbao;

  @NonNull
  public final TextView hongbaoResult;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ItemHongbaoResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hongbao,
      @NonNull TextView hongbaoResult, @NonNull TextView time,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.hongbao = hongbao;
    this.hongbaoResult = hongbaoResult;
    this.time = time;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHongbaoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent type to become layout params, so
    // they are dropped; the view gets default params when a container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHongbaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hongbao_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHongbaoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hongbao;
      ImageView hongbao = ViewBindings.findChildViewById(rootView, id);
      if (hongbao == null) {
        break missingId;
      }

      id = R.id.hongbaoResult;
      // ViewBindings.findChildViewById searches only the root's children and their subtrees, not
      // the root itself; the result is cast to the declared type, so a view with this ID but
      // another class throws ClassCastException.
      TextView hongbaoResult = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoResult == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemHongbaoResultBinding((ConstraintLayout) rootView, hongbao, hongbaoResult,
          time, userHeadImg, userName);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
