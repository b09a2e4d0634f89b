/*
 * Gives typed access to the views of layout_recyclerview_and_more: a SwipeRefreshLayout, a
 * RecyclerView, a TextView named noInteraction, and a LinearLayout, ProgressBar and TextView whose
 * ids begin with postBottom. inflate feeds bind, which looks up six ids in order and throws on the
 * first one that is missing.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class LayoutRecyclerviewAndMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noInteraction;

  @NonNull
  public final LinearLayout postBottomLayout;

  @NonNull
  public final ProgressBar postBottomProgressBar;

  @NonNull
  public final TextView postBottomTvLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView: bind fills it from a cast of the root rather than from a lookup,
   * so relative and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout relative;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LayoutRecyclerviewAndMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noInteraction, @NonNull LinearLayout postBottomLayout,
      @NonNull ProgressBar postBottomProgressBar, @NonNull TextView postBottomTvLoadMore,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout relative,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noInteraction = noInteraction;
    this.postBottomLayout = postBottomLayout;
    this.postBottomProgressBar = postBottomProgressBar;
    this.postBottomTvLoadMore = postBottomTvLoadMore;
    this.recyclerView = recyclerView;
    this.relative = relative;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewAndMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the inflater returns the new root. It is added to parent
    // afterwards only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recyclerview_and_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewAndMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the error path after the block can name the first
    // view that was missing.
    missingId: {
      id = R.id.noInteraction;
      TextView noInteraction = ViewBindings.findChildViewById(rootView, id);
      if (noInteraction == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup or null check is made for relative; the root itself is used. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the swipeRefreshLayout
      // lookup runs.
      ConstraintLayout relative = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; the root is passed twice, once as
      // rootView and once as relative.
      return new LayoutRecyclerviewAndMoreBinding((ConstraintLayout) rootView, noInteraction,
          postBottomLayout, postBottomProgressBar, postBottomTvLoadMore, recyclerView, relative,
          swipeRefreshLayout);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
