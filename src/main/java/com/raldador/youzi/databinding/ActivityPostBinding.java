/*
 * Holds typed references to the views of the activity_post layout so callers can reach them
 * without repeated lookups. Callers get an instance from an inflate overload, which inflates the
 * layout and hands its root to bind, or they call bind directly on a view tree that is already
 * inflated. bind resolves each required id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. The private constructor then only
 * stores the views bind found. Every field is final, so a binding refers to one view tree for its
 * whole life.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class ActivityPostBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btDeleteTopic;

  @NonNull
  public final ImageView btDeleteVideo;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final ZoomButton btPost;

  @NonNull
  public final EditText editPost;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final View imgVideoBg;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final View ivVideoPreviewFg;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group is a helper rather than a parent of views, yet it is looked up by id
   * and null-checked like every other field.
   */
  @NonNull
  public final Group progressBarGroup;

  @NonNull
  public final View progressBg;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvPostGame;

  @NonNull
  public final TextView tvPostTopic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Group videoPreviewGroup;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged and
   * does no null checks of its own, because bind has already checked every view.
   */
  private ActivityPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView btDeleteTopic, @NonNull ImageView btDeleteVideo, @NonNull ImageView btPlay,
      @NonNull ZoomButton btPost, @NonNull EditText editPost, @NonNull RecyclerView imageRecyclerView,
      @NonNull View imgVideoBg, @NonNull ImageView ivVideoPreview, @NonNull View ivVideoPreviewFg,
      @NonNull ProgressBar progressBar, @NonNull Group progressBarGroup, @NonNull View progressBg,
      @NonNull View titleBg, @NonNull TextView tvPostGame, @NonNull TextView tvPostTopic,
      @NonNull TextView tvTitle, @NonNull Group videoPreviewGroup) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btDeleteTopic = btDeleteTopic;
    this.btDeleteVideo = btDeleteVideo;
    this.btPlay = btPlay;
    this.btPost = btPost;
    this.editPost = editPost;
    this.imageRecyclerView = imageRecyclerView;
    this.imgVideoBg = imgVideoBg;
    this.ivVideoPreview = ivVideoPreview;
    this.ivVideoPreviewFg = ivVideoPreviewFg;
    this.progressBar = progressBar;
    this.progressBarGroup = progressBarGroup;
    this.progressBg = progressBg;
    this.titleBg = titleBg;
    this.tvPostGame = tvPostGame;
    this.tvPostTopic = tvPostTopic;
    this.tvTitle = tvTitle;
    this.videoPreviewGroup = videoPreviewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and attachToParent false, so the root
   * is left unattached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
    // layout root rather than the parent. The parent is still passed so the root's layout params
    // are built for it. Attaching happens below with addView.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the id that failed. For example, if btBack and btDeleteTopic are found
    // but btDeleteVideo is not, the block is left with id equal to R.id.btDeleteVideo and no later
    // id is checked.
    missingId: {
      id = R.id.btBack;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. An
      // id that refers to a view of another class fails here with ClassCastException, not with
      // null.
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btDeleteTopic;
      ImageView btDeleteTopic = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteTopic == null) {
        break missingId;
      }

      id = R.id.btDeleteVideo;
      ImageView btDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteVideo == null) {
        break missingId;
      }

      id = R.id.btPlay;
      ImageView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.btPost;
      ZoomButton btPost = ViewBindings.findChildViewById(rootView, id);
      if (btPost == null) {
        break missingId;
      }

      id = R.id.editPost;
      EditText editPost = ViewBindings.findChildViewById(rootView, id);
      if (editPost == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgVideoBg;
      View imgVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBg == null) {
        break missingId;
      }

      id = R.id.ivVideoPreview;
      ImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.ivVideoPreviewFg;
      View ivVideoPreviewFg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreviewFg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarGroup;
      Group progressBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGroup == null) {
        break missingId;
      }

      id = R.id.progressBg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvPostGame;
      TextView tvPostGame = ViewBindings.findChildViewById(rootView, id);
      if (tvPostGame == null) {
        break missingId;
      }

      id = R.id.tvPostTopic;
      TextView tvPostTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTopic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPreviewGroup;
      Group videoPreviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewGroup == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The cast requires the layout root itself to be
      // a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityPostBinding((ConstraintLayout) rootView, btBack, btDeleteTopic,
          btDeleteVideo, btPlay, btPost, editPost, imageRecyclerView, imgVideoBg, ivVideoPreview,
          ivVideoPreviewFg, progressBar, progressBarGroup, progressBg, titleBg, tvPostGame,
          tvPostTopic, tvTitle, videoPreviewGroup);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
