/*
 * Collects the views of the activity_comment layout into one holder: the root ConstraintLayout
 * plus twelve children, among them a RecyclerView, an EditText and several plain background Views.
 * The inflate overloads turn the layout into a view tree and pass it on to bind. bind checks each
 * required id in a fixed order and creates the holder only when all twelve are present. Otherwise
 * it reports the first absent id through a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * This is the exact view given to bind, kept private and exposed only through getRoot as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alphaLayout;

  /**
   * blankBg, commentBg, dividerLine and replyBg are declared as plain View, so the layout may use
   * any view class under those ids.
   */
  @NonNull
  public final View blankBg;

  @NonNull
  public final View commentBg;

  @NonNull
  public final View dividerLine;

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

  /**
   * Typed EditText, so the lookup in bind requires the view under replyContent to be an EditText
   * or a subclass of it.
   */
  @NonNull
  public final EditText replyContent;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, after each argument has passed its null check.
   */
  private ActivityCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alphaLayout, @NonNull View blankBg, @NonNull View commentBg,
      @NonNull View dividerLine, @NonNull RecyclerView recyclerView, @NonNull View replyBg,
      @NonNull LinearLayout replyBottomLayout, @NonNull ProgressBar replyBottomProgressBar,
      @NonNull TextView replyBottomTvLoadMore, @NonNull EditText replyContent,
      @NonNull TextView send, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alphaLayout = alphaLayout;
    this.blankBg = blankBg;
    this.commentBg = commentBg;
    this.dividerLine = dividerLine;
    this.recyclerView = recyclerView;
    this.replyBg = replyBg;
    this.replyBottomLayout = replyBottomLayout;
    this.replyBottomProgressBar = replyBottomProgressBar;
    this.replyBottomTvLoadMore = replyBottomTvLoadMore;
    this.replyContent = replyContent;
    this.send = send;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root itself rather than the
    // parent, and that is the view bind needs to search.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // The root is added in a step of its own, which requires a non-null parent when attachToParent
    // is true; it is added even though bind may still throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated activity_comment tree. Only descendants of rootView are searched,
   * so no required id may sit on the root itself.
   */
  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each of the twelve guarded lookups leaves this block early on a miss, carrying the failing
    // id out in id.
    missingId: {
      id = R.id.alphaLayout;
      FrameLayout alphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.blankBg;
      View blankBg = ViewBindings.findChildViewById(rootView, id);
      if (blankBg == null) {
        break missingId;
      }

      id = R.id.commentBg;
      View commentBg = ViewBindings.findChildViewById(rootView, id);
      if (commentBg == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Executed only after all twelve views are found; the root is then cast, and a root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new ActivityCommentBinding((ConstraintLayout) rootView, alphaLayout, blankBg,
          commentBg, dividerLine, recyclerView, replyBg, replyBottomLayout, replyBottomProgressBar,
          replyBottomTvLoadMore, replyContent, send, tvTitle);
    }
    // Looks up the name of the id that failed. For example, a layout without send yields a message
    // ending in package:id/send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
