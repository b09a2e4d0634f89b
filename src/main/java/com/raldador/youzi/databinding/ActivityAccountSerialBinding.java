/*
 * Gives typed access to the nine required children of the activity_account_serial layout,
 * including a RecyclerView and a nested title-layout binding. inflate builds the layout and passes
 * its root to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first missing id. getRoot returns the ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityAccountSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the title layout's own binding, built by LayoutTitleOfActivityBinding.bind on the view
   * found under activityTitleLayout.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final LinearLayout postBottomLayout;

  @NonNull
  public final ProgressBar postBottomProgressBar;

  @NonNull
  public final TextView postBottomTvLoadMore;

  @NonNull
  public final RecyclerView serialRecycleView;

  @NonNull
  public final TextView serialTitle;

  @NonNull
  public final TextView tvMyCash;

  /**
   * Private, so instances come only from bind after every view was found; the parameter order must
   * match the call in bind.
   */
  private ActivityAccountSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull TextView label,
      @NonNull TextView noRecord, @NonNull LinearLayout postBottomLayout,
      @NonNull ProgressBar postBottomProgressBar, @NonNull TextView postBottomTvLoadMore,
      @NonNull RecyclerView serialRecycleView, @NonNull TextView serialTitle,
      @NonNull TextView tvMyCash) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.label = label;
    this.noRecord = noRecord;
    this.postBottomLayout = postBottomLayout;
    this.postBottomProgressBar = postBottomProgressBar;
    this.postBottomTvLoadMore = postBottomTvLoadMore;
    this.serialRecycleView = serialRecycleView;
    this.serialTitle = serialTitle;
    this.tvMyCash = tvMyCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually, so bind always receives the layout
    // root. The parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_account_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_account_serial, since it is cast when
   * the instance is created. id is updated before each lookup so a failure can report which view
   * was missing.
   */
  @NonNull
  public static ActivityAccountSerialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break out of this block leads to the exception below; a complete match returns from
    // inside it.
    missingId: {
      id = R.id.activityTitleLayout;
      View activityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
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

      id = R.id.serialRecycleView;
      // The generic lookup assigns straight to RecyclerView, so no cast is needed.
      RecyclerView serialRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (serialRecycleView == null) {
        break missingId;
      }

      id = R.id.serialTitle;
      TextView serialTitle = ViewBindings.findChildViewById(rootView, id);
      if (serialTitle == null) {
        break missingId;
      }

      id = R.id.tvMyCash;
      TextView tvMyCash = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCash == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ActivityAccountSerialBinding((ConstraintLayout) rootView, binding_activityTitleLayout,
          label, noRecord, postBottomLayout, postBottomProgressBar, postBottomTvLoadMore,
          serialRecycleView, serialTitle, tvMyCash);
    }
    // Resolves the id of the failed lookup into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
