/*
 * Maps the activity_hongbao_room layout to typed fields; its ConstraintLayout root holds a back
 * button, a title, a RecyclerView and ad containers. inflate builds the view tree and hands it to
 * bind. bind finds six children by id in order and throws at the first one missing, naming it by
 * resource name. Otherwise it builds the holder through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityHongbaoRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainerBg;

  @NonNull
  public final FrameLayout adContainerHonBaoRoom;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RecyclerView recycleViewHongBao;

  /**
   * Plain View type, so a view of any class with the titleBg id is accepted.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvTitle;

  private ActivityHongbaoRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainerBg, @NonNull FrameLayout adContainerHonBaoRoom,
      @NonNull ImageView btBack, @NonNull RecyclerView recycleViewHongBao, @NonNull View titleBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainerBg = adContainerBg;
    this.adContainerHonBaoRoom = adContainerHonBaoRoom;
    this.btBack = btBack;
    this.recycleViewHongBao = recycleViewHongBao;
    this.titleBg = titleBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hongbao_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHongbaoRoomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the absent view. If bt_back is
    // missing, recycleViewHongBao and the later ids are never searched.
    missingId: {
      id = R.id.adContainerBg;
      ConstraintLayout adContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (adContainerBg == null) {
        break missingId;
      }

      id = R.id.adContainerHonBaoRoom;
      FrameLayout adContainerHonBaoRoom = ViewBindings.findChildViewById(rootView, id);
      if (adContainerHonBaoRoom == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.recycleViewHongBao;
      RecyclerView recycleViewHongBao = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewHongBao == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new ActivityHongbaoRoomBinding((ConstraintLayout) rootView, adContainerBg,
          adContainerHonBaoRoom, btBack, recycleViewHongBao, titleBg, tvTitle);
    }
    // e.g. "Missing required view with ID: com.raldador.youzi:id/titleBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
