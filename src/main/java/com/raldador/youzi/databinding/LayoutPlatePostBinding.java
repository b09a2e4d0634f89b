/*
 * Holds typed references to the views of the layout_plate_post layout, so callers can reach them
 * without repeated ID lookups. Either inflate overload inflates the layout and passes the new root
 * to bind. bind can also wrap a root inflated elsewhere: it finds each required child by ID and
 * builds the holder. The root must be a ConstraintLayout and every looked-up child must exist, or
 * bind throws instead of returning a partial binding.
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

public final class LayoutPlatePostBinding implements ViewBinding {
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
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout relative;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LayoutPlatePostBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutPlatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must later add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root in the next step, so bind receives the
    // inflated root rather than the parent that LayoutInflater returns when it attaches; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_plate_post, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatePostBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the view that was not found,
    // and since the checks run in field order, only the earliest of several absent views is
    // reported.
    int id;
    missingId: {
      id = R.id.noInteraction;
      TextView noInteraction = ViewBindings.findChildViewById(rootView, id);
      if (noInteraction == null) {
        break missingId;
      }

      id = R.id.post_bottom_layout;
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

      // The root is reused without a lookup; this cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      ConstraintLayout relative = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new LayoutPlatePostBinding((ConstraintLayout) rootView, noInteraction,
          postBottomLayout, postBottomProgressBar, postBottomTvLoadMore, recyclerView, relative,
          swipeRefreshLayout);
    }
    // Reached only through a break. getResourceName turns the int ID into its full resource name,
    // so a missing recyclerView is reported by the qualified name of R.id.recyclerView rather than
    // by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
