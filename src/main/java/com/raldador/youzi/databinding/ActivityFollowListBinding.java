/*
 * Binds the activity_follow_list layout to typed fields. Its LinearLayout root holds two
 * RecyclerViews, a nested title bar and several labels. inflate loads the layout and delegates to
 * bind. bind resolves eight children by id in declaration order, stops at the first absent one and
 * throws with its resource name; otherwise it passes all eight to the private constructor. The
 * title bar is held as its own LayoutTitleOfActivityBinding, so its inner views are reached
 * through that object rather than from this class.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the included title bar, not the raw view. Callers reach the bar's children
   * through this object's fields.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final ImageView change;

  @NonNull
  public final RecyclerView fansRecycler;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final TextView tvTitle;

  private ActivityFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull ImageView change,
      @NonNull RecyclerView fansRecycler, @NonNull TextView followText,
      @NonNull TextView noRecord, @NonNull RecyclerView recommendRecycler,
      @NonNull RelativeLayout rlRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.change = change;
    this.fansRecycler = fansRecycler;
    this.followText = followText;
    this.noRecord = noRecord;
    this.recommendRecycler = recommendRecycler;
    this.rlRecommend = rlRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params. The manual addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after this labelled block knows which view
    // was absent. The first missing id in this order is the one reported.
    missingId: {
      id = R.id.activityTitleLayout;
      // Looked up as a plain View because it is only handed to the included layout's bind. That
      // wrapping into LayoutTitleOfActivityBinding happens before any later child is checked.
      View activityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.fansRecycler;
      RecyclerView fansRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fansRecycler == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.no_record;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.recommendRecycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RelativeLayout rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityFollowListBinding((LinearLayout) rootView, binding_activityTitleLayout,
          change, fansRecycler, followText, noRecord, recommendRecycler, rlRecommend, tvTitle);
    }
    // Turns the id captured at the break into "package:id/name", e.g.
    // "com.raldador.youzi:id/no_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
