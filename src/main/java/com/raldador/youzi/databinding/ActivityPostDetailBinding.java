/*
 * Gives typed access to the views of the activity_post_detail layout, including the title area as
 * a nested binding. inflate inflates the layout and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind checks the required ids one at a time in field order,
 * leaves at the first missing one and throws a NullPointerException naming it. rootLayout is never
 * looked up: it is the root view itself, so rootLayout and getRoot return the same object.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alphaLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View replyBg;

  @NonNull
  public final LinearLayout replyBottomLayout;

  @NonNull
  public final ProgressBar replyBottomProgressBar;

  @NonNull
  public final TextView replyBottomTvLoadMore;

  @NonNull
  public final EditText replyContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding wrapped around the view with id titleLayout, not a plain view. The views
   * inside it are reached through this object's own fields.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding titleLayout;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so the arguments are stored
   * without checks.
   */
  private ActivityPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alphaLayout, @NonNull RecyclerView recyclerView, @NonNull View replyBg,
      @NonNull LinearLayout replyBottomLayout, @NonNull ProgressBar replyBottomProgressBar,
      @NonNull TextView replyBottomTvLoadMore, @NonNull EditText replyContent,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView send,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutTitleOfActivityBinding titleLayout) {
    this.rootView = rootView;
    this.alphaLayout = alphaLayout;
    this.recyclerView = recyclerView;
    this.replyBg = replyBg;
    this.replyBottomLayout = replyBottomLayout;
    this.replyBottomProgressBar = replyBottomProgressBar;
    this.replyBottomTvLoadMore = replyBottomTvLoadMore;
    this.replyContent = replyContent;
    this.rootLayout = rootLayout;
    this.send = send;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. The parent, if given,
    // only shapes the root's layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that after a break it names the view that was missing.
    // For example, if alphaLayout through replyContent are found but send is not, the block is
    // left with id equal to R.id.send.
    missingId: {
      id = R.id.alphaLayout;
      FrameLayout alphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyBg;
      View replyBg = ViewBindings.findChildViewById(rootView, id);
      if (replyBg == null) {
        break missingId;
      }

      id = R.id.replyBottomLayout;
      LinearLayout replyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyBottomLayout == null) {
        break missingId;
      }

      id = R.id.replyBottomProgressBar;
      ProgressBar replyBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (replyBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.replyBottomTvLoadMore;
      TextView replyBottomTvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (replyBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.replyContent;
      EditText replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly, and this throws
      // ClassCastException if the layout root is not a ConstraintLayout. The remaining lookups
      // still search from rootView, not from this local.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Found as a plain View because only its id is checked here; its inner views are resolved by
      // the nested bind on the next step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups on the view found above. Any exception it throws
      // passes straight out of this method and skips the missing-id message below.
      LayoutTitleOfActivityBinding binding_titleLayout = LayoutTitleOfActivityBinding.bind(titleLayout);

      return new ActivityPostDetailBinding((ConstraintLayout) rootView, alphaLayout, recyclerView,
          replyBg, replyBottomLayout, replyBottomProgressBar, replyBottomTvLoadMore, replyContent,
          rootLayout, send, swipeRefreshLayout, binding_titleLayout);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
