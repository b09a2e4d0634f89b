/*
 * Holds typed references to the views of the layout_plate_vertical_video_list layout, whose root
 * is a CoordinatorLayout. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up eleven children by ID in declaration order, stops at the first absent one and throws
 * with that view's resource name. An instance is created only once every lookup succeeds, so all
 * public fields hold views when a caller receives the binding.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LayoutPlateVerticalVideoListBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot(), which narrows the ViewBinding return
   * type to CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actImg;

  @NonNull
  public final ConstraintLayout actLayout;

  @NonNull
  public final CollapsingToolbarLayout appbar;

  @NonNull
  public final TextView backToTop;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout findBottomLayout;

  @NonNull
  public final ProgressBar findBottomProgressBar;

  @NonNull
  public final TextView findBottomTvLoadMore;

  /**
   * This field is typed as a RelativeLayout. bind finds it under R.id.findSwipeRefreshLayout,
   * separately from the SwipeRefreshLayout held in swipeRefreshLayout.
   */
  @NonNull
  public final RelativeLayout findSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so instances come only from bind after every reference has been
   * checked for null.
   */
  private LayoutPlateVerticalVideoListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actImg, @NonNull ConstraintLayout actLayout,
      @NonNull CollapsingToolbarLayout appbar, @NonNull TextView backToTop,
      @NonNull ImageView close, @NonNull LinearLayout findBottomLayout,
      @NonNull ProgressBar findBottomProgressBar, @NonNull TextView findBottomTvLoadMore,
      @NonNull RelativeLayout findSwipeRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actImg = actImg;
    this.actLayout = actLayout;
    this.appbar = appbar;
    this.backToTop = backToTop;
    this.close = close;
    this.findBottomLayout = findBottomLayout;
    this.findBottomProgressBar = findBottomProgressBar;
    this.findBottomTvLoadMore = findBottomTvLoadMore;
    this.findSwipeRefreshLayout = findSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlateVerticalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller then places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateVerticalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind gets the layout's own root, and parent only
    // supplies the layout params; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.layout_plate_vertical_video_list, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateVerticalVideoListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the break it identifies exactly the view that failed; the
    // message in the exception depends on this.
    int id;
    missingId: {
      // findChildViewById searches the views beneath rootView for the ID. For example, if actImg
      // and actLayout resolve but appbar does not, the break leaves id equal to R.id.appbar and
      // the remaining lookups never run.
      id = R.id.actImg;
      ImageView actImg = ViewBindings.findChildViewById(rootView, id);
      if (actImg == null) {
        break missingId;
      }

      id = R.id.actLayout;
      ConstraintLayout actLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      CollapsingToolbarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backToTop;
      TextView backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.findBottomLayout;
      LinearLayout findBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (findBottomLayout == null) {
        break missingId;
      }

      id = R.id.findBottomProgressBar;
      ProgressBar findBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (findBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.findBottomTvLoadMore;
      TextView findBottomTvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (findBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.findSwipeRefreshLayout;
      RelativeLayout findSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (findSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      return new LayoutPlateVerticalVideoListBinding((CoordinatorLayout) rootView, actImg,
          actLayout, appbar, backToTop, close, findBottomLayout, findBottomProgressBar,
          findBottomTvLoadMore, findSwipeRefreshLayout, recyclerView, swipeRefreshLayout);
    }
    // Reached only when a lookup returned null. The int ID is turned into its resource name so the
    // exception message identifies which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
