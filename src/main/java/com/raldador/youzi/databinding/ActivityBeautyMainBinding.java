/*
 * Binds the activity_beauty_main layout's root and eight of its child views into one immutable
 * holder. The inflate overloads create the tree from that layout and pass it to bind. bind looks
 * up each child by id in declaration order and either builds the holder or throws, naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityBeautyMainBinding implements ViewBinding {
  /**
   * getRoot returns this object unchanged; it is the exact view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutUs;

  @NonNull
  public final RecyclerView bRecycler;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView noInfo;

  @NonNull
  public final LinearLayout postBottomLayout;

  @NonNull
  public final ProgressBar postBottomProgressBar;

  @NonNull
  public final TextView postBottomTvLoadMore;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Only bind calls this, and only once every lookup has returned a non-null view, so the NonNull
   * annotations on the fields hold for each instance.
   */
  private ActivityBeautyMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutUs,
      @NonNull RecyclerView bRecycler, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull TextView noInfo, @NonNull LinearLayout postBottomLayout,
      @NonNull ProgressBar postBottomProgressBar, @NonNull TextView postBottomTvLoadMore,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.bRecycler = bRecycler;
    this.mRefreshLayout = mRefreshLayout;
    this.noInfo = noInfo;
    this.postBottomLayout = postBottomLayout;
    this.postBottomProgressBar = postBottomProgressBar;
    this.postBottomTvLoadMore = postBottomTvLoadMore;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree that the caller must place itself, for example by passing getRoot
    // to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_beauty_main, parent, false);
    // A true flag adds the root to the parent as a separate step, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere, as long as it came from
   * activity_beauty_main; only the root's descendants are searched.
   */
  @NonNull
  public static ActivityBeautyMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit for every failed lookup: breaking out skips the
    // constructor call and goes straight to the error path.
    missingId: {
      id = R.id.aboutUs;
      ImageView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.b_recycler;
      RecyclerView bRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bRecycler == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.noInfo;
      TextView noInfo = ViewBindings.findChildViewById(rootView, id);
      if (noInfo == null) {
        break missingId;
      }

      id = R.id.postBottomLayout;
      LinearLayout postBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (postBottomLayout == null) {
        break missingId;
      }

      id = R.id.postBottomProgressBar;
      ProgressBar postBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (postBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.postBottomTvLoadMore;
      TextView postBottomTvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (postBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Runs only if all eight views were found. Only after that does the root's type matter, and
      // a root that is not a ConstraintLayout fails the cast here.
      return new ActivityBeautyMainBinding((ConstraintLayout) rootView, aboutUs, bRecycler,
          mRefreshLayout, noInfo, postBottomLayout, postBottomProgressBar, postBottomTvLoadMore,
          titleLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup failed, so the exception
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
