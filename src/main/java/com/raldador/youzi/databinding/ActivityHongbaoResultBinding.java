/*
 * Holds typed references to the nineteen child views of the activity_hongbao_result layout. Its
 * root is a CoordinatorLayout containing an app bar, a collapsing toolbar, a list, a flipper and
 * ad containers. inflate loads the layout and passes its root to bind. bind resolves each id in
 * turn, stops at the first one that is absent and throws a NullPointerException with that id's
 * resource name. When every view is found, they go to the private constructor in the same order,
 * and the resulting holder never changes. Some fields use the app's own RoundImageView and
 * ZoomButton widgets alongside Material and AndroidX layouts.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityHongbaoResultBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout, because bind casts the supplied view
   * to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout adContainerBg;

  @NonNull
  public final FrameLayout adContainerHonBaoResult;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btBack;

  /**
   * Declared as the app's ZoomButton. A view of another class under btToHongBaoRoom fails the cast
   * in bind.
   */
  @NonNull
  public final ZoomButton btToHongBaoRoom;

  @NonNull
  public final TextView btToWelfare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolabrLayout;

  @NonNull
  public final ImageView hongbao;

  @NonNull
  public final TextView hongbaoResult;

  @NonNull
  public final ConstraintLayout hongbaoResultLayout;

  @NonNull
  public final TextView openHongBaoNum;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Typed as a plain View, so bind only requires that some view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View resultListBg;

  @NonNull
  public final ViewFlipper todayLuckyUserFlipper;

  /**
   * Like resultListBg, this accepts any view class, as long as a view with the topTitleBg id is
   * present.
   */
  @NonNull
  public final View topTitleBg;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  /**
   * Uses the app's RoundImageView, so the layout must declare that class under userHeadImg for the
   * cast in bind to succeed.
   */
  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ActivityHongbaoResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout adContainerBg, @NonNull FrameLayout adContainerHonBaoResult,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btBack,
      @NonNull ZoomButton btToHongBaoRoom, @NonNull TextView btToWelfare,
      @NonNull CollapsingToolbarLayout collapsingToolabrLayout, @NonNull ImageView hongbao,
      @NonNull TextView hongbaoResult, @NonNull ConstraintLayout hongbaoResultLayout,
      @NonNull TextView openHongBaoNum, @NonNull RecyclerView resultList,
      @NonNull View resultListBg, @NonNull ViewFlipper todayLuckyUserFlipper,
      @NonNull View topTitleBg, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.adContainerBg = adContainerBg;
    this.adContainerHonBaoResult = adContainerHonBaoResult;
    this.appBarLayout = appBarLayout;
    this.btBack = btBack;
    this.btToHongBaoRoom = btToHongBaoRoom;
    this.btToWelfare = btToWelfare;
    this.collapsingToolabrLayout = collapsingToolabrLayout;
    this.hongbao = hongbao;
    this.hongbaoResult = hongbaoResult;
    this.hongbaoResultLayout = hongbaoResultLayout;
    this.openHongBaoNum = openHongBaoNum;
    this.resultList = resultList;
    this.resultListBg = resultListBg;
    this.todayLuckyUserFlipper = todayLuckyUserFlipper;
    this.topTitleBg = topTitleBg;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHongbaoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHongbaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is done below by addView. That call throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_hongbao_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHongbaoResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id at the missing view and the code
    // after the block can name it. Once one lookup fails, views later in the order are never
    // searched.
    missingId: {
      id = R.id.adContainerBg;
      // The generic lookup casts to the variable's type. A view of the wrong class under this id
      // therefore throws a ClassCastException instead of reaching the break.
      ConstraintLayout adContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (adContainerBg == null) {
        break missingId;
      }

      id = R.id.adContainerHonBaoResult;
      FrameLayout adContainerHonBaoResult = ViewBindings.findChildViewById(rootView, id);
      if (adContainerHonBaoResult == null) {
        break missingId;
      }

      // Several resource names here use underscores (app_bar_layout, bt_back,
      // collapsing_toolabr_layout), while the fields are camel case. A missing-view message shows
      // the resource name, not the field name.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btToHongBaoRoom;
      ZoomButton btToHongBaoRoom = ViewBindings.findChildViewById(rootView, id);
      if (btToHongBaoRoom == null) {
        break missingId;
      }

      id = R.id.btToWelfare;
      TextView btToWelfare = ViewBindings.findChildViewById(rootView, id);
      if (btToWelfare == null) {
        break missingId;
      }

      id = R.id.collapsing_toolabr_layout;
      CollapsingToolbarLayout collapsingToolabrLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolabrLayout == null) {
        break missingId;
      }

      id = R.id.hongbao;
      ImageView hongbao = ViewBindings.findChildViewById(rootView, id);
      if (hongbao == null) {
        break missingId;
      }

      id = R.id.hongbaoResult;
      TextView hongbaoResult = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoResult == null) {
        break missingId;
      }

      id = R.id.hongbaoResultLayout;
      ConstraintLayout hongbaoResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoResultLayout == null) {
        break missingId;
      }

      id = R.id.openHongBaoNum;
      TextView openHongBaoNum = ViewBindings.findChildViewById(rootView, id);
      if (openHongBaoNum == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.resultListBg;
      View resultListBg = ViewBindings.findChildViewById(rootView, id);
      if (resultListBg == null) {
        break missingId;
      }

      id = R.id.todayLuckyUserFlipper;
      ViewFlipper todayLuckyUserFlipper = ViewBindings.findChildViewById(rootView, id);
      if (todayLuckyUserFlipper == null) {
        break missingId;
      }

      id = R.id.topTitleBg;
      View topTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBg == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly. Several share a type
      // (TextView, ConstraintLayout, View), so a swap would still compile but bind the wrong
      // views.
      return new ActivityHongbaoResultBinding((CoordinatorLayout) rootView, adContainerBg,
          adContainerHonBaoResult, appBarLayout, btBack, btToHongBaoRoom, btToWelfare,
          collapsingToolabrLayout, hongbao, hongbaoResult, hongbaoResultLayout, openHongBaoNum,
          resultList, resultListBg, todayLuckyUserFlipper, topTitleBg, tv0, tv1, userHeadImg,
          userName);
    }
    // e.g. "Missing required view with ID: com.raldador.youzi:id/userHeadImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
