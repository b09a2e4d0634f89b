/*
 * Binds the item_hongbao_room layout, which has three image views, five text views and a round
 * head image under a ConstraintLayout root. inflate builds the tree and hands it to bind, and bind
 * looks up all nine children by ID, one after another. It either returns a holder whose public
 * final fields point at them or throws, naming the first one it could not find. The holder keeps
 * no other state, so calling bind again on the same root yields a new holder over the same views.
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

public final class ItemHongbaoRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hongBaoBg;

  @NonNull
  public final ImageView hongBaoClose;

  @NonNull
  public final ImageView hongBaoOpen;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tipDone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ItemHongbaoRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hongBaoBg,
      @NonNull ImageView hongBaoClose, @NonNull ImageView hongBaoOpen, @NonNull TextView time,
      @NonNull TextView tipDone, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.hongBaoBg = hongBaoBg;
    this.hongBaoClose = hongBaoClose;
    this.hongBaoOpen = hongBaoOpen;
    this.time = time;
    this.tipDone = tipDone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_hongbao_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHongbaoRoomBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and falls through to the throw below, with
    // id still set to the missing view's ID.
    missingId: {
      id = R.id.hongBao_bg;
      ImageView hongBaoBg = ViewBindings.findChildViewById(rootView, id);
      if (hongBaoBg == null) {
        break missingId;
      }

      id = R.id.hongBaoClose;
      ImageView hongBaoClose = ViewBindings.findChildViewById(rootView, id);
      if (hongBaoClose == null) {
        break missingId;
      }

      id = R.id.hongBaoOpen;
      ImageView hongBaoOpen = ViewBindings.findChildViewById(rootView, id);
      if (hongBaoOpen == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tipDone;
      TextView tipDone = ViewBindings.findChildViewById(rootView, id);
      if (tipDone == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout, matching getRoot's return type.
      return new ItemHongbaoRoomBinding((ConstraintLayout) rootView, hongBaoBg, hongBaoClose,
          hongBaoOpen, time, tipDone, tv1, tv2, userHeadImg, userName);
    }
    // Reached only by a break, so id is always one of the nine IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
