/*
 * Binds the item_plate_horizontal_video_list layout, a CardView holding app info views alongside a
 * VideoPlayer, a loading ProgressBar, a ConstraintLayout Barrier and a plain background View.
 * Callers inflate it, optionally attaching it to a parent. bind walks eight ids in a fixed order
 * and fails fast on the first that is absent. The binding only holds references; it calls no
 * methods on the player or the progress bar.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.yc.video.player.VideoPlayer;

public final class ItemPlateHorizontalVideoListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  /**
   * A ConstraintLayout helper rather than visible content, yet still required, so a layout without
   * it fails bind.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Nine references, all non-null, in the same order that bind resolves them, with the root first.
   */
  private ItemPlateHorizontalVideoListBinding(@NonNull CardView rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum, @NonNull Barrier barrier,
      @NonNull View bottomLayoutBg, @NonNull ProgressBar progressBarVideoLoad,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.barrier = barrier;
    this.bottomLayoutBg = bottomLayoutBg;
    this.progressBarVideoLoad = progressBarVideoLoad;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateHorizontalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateHorizontalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params only. The explicit addView below does the
    // attaching, so the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plate_horizontal_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateHorizontalVideoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appPlayButton;
      ZoomButton appPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (appPlayButton == null) {
        break missingId;
      }

      id = R.id.appPlayNum;
      TextView appPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (appPlayNum == null) {
        break missingId;
      }

      // Lookup order matters only for the error: of the eight required ids, the first absent one
      // in this sequence is the one reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBg;
      View bottomLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutBg == null) {
        break missingId;
      }

      id = R.id.progressBarVideoLoad;
      ProgressBar progressBarVideoLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoLoad == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // A view with this id that is not a VideoPlayer fails with ClassCastException here, not with
      // the missing-view error.
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemPlateHorizontalVideoListBinding((CardView) rootView, appIcon, appName,
          appPlayButton, appPlayNum, barrier, bottomLayoutBg, progressBarVideoLoad, videoPlayer);
    }
    // If, say, everything up to bottomLayoutBg is found but progressBarVideoLoad is not, id is
    // R.id.progressBarVideoLoad and the videoPlayer lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
