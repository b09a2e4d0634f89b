/*
 * Wraps one inflated list-item layout whose root is a LinearLayout and gives callers typed
 * references to its child views. Both inflate methods inflate the layout and pass the root to
 * bind, and callers holding an already inflated root can call bind directly. bind looks up each
 * required child by id in a fixed order and calls the private constructor only after every lookup
 * succeeds. The object holds only final references and does no work after construction.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.yc.video.player.VideoPlayer;

/**
 * bind constructs an instance only after all lookups succeed, so every public field is set once
 * and is never null.
 */
public final class ItemPlateVerticalVideoListInweb04Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appName3;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final ImageView appVideoThum;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout base;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout frameBottom;

  @NonNull
  public final ConstraintLayout frameTop;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView heartNum;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewicon;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Only bind calls this. Many parameters share a type, such as the five ImageView ones, so the
   * compiler would not catch two swapped arguments; the call in bind must keep this order.
   */
  private ItemPlateVerticalVideoListInweb04Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName, @NonNull TextView appName3,
      @NonNull ZoomButton appPlayButton, @NonNull ImageView appVideoThum,
      @NonNull LinearLayout base, @NonNull CardView cardView,
      @NonNull ConstraintLayout frameBottom, @NonNull ConstraintLayout frameTop,
      @NonNull TextView gameName, @NonNull TextView heartNum, @NonNull ImageView iconFrame,
      @NonNull ImageView imageView, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageViewicon, @NonNull ProgressBar progressBarVideoLoad,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appName3 = appName3;
    this.appPlayButton = appPlayButton;
    this.appVideoThum = appVideoThum;
    this.base = base;
    this.cardView = cardView;
    this.frameBottom = frameBottom;
    this.frameTop = frameTop;
    this.gameName = gameName;
    this.heartNum = heartNum;
    this.iconFrame = iconFrame;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageViewicon = imageViewicon;
    this.progressBarVideoLoad = progressBarVideoLoad;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * nothing is attached.
   */
  @NonNull
  public static ItemPlateVerticalVideoListInweb04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListInweb04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be built. Attaching is left false so
    // that inflate returns the layout's own root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list_inweb04, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalVideoListInweb04Binding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id is reported below.
    int id;
    missingId: {
      id = R.id.appIcon;
      // findChildViewById is generic, and the cast happens at this assignment. A view that has
      // this id but a different type throws ClassCastException here instead of taking the break.
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appName3;
      TextView appName3 = ViewBindings.findChildViewById(rootView, id);
      if (appName3 == null) {
        break missingId;
      }

      id = R.id.appPlayButton;
      ZoomButton appPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (appPlayButton == null) {
        break missingId;
      }

      id = R.id.appVideoThum;
      ImageView appVideoThum = ViewBindings.findChildViewById(rootView, id);
      if (appVideoThum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. Lookups before this line have
      // already run by then.
      LinearLayout base = (LinearLayout) rootView;

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      ConstraintLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.frame_top;
      ConstraintLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.heartNum;
      TextView heartNum = ViewBindings.findChildViewById(rootView, id);
      if (heartNum == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      ImageView iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageViewicon;
      ImageView imageViewicon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewicon == null) {
        break missingId;
      }

      id = R.id.progressBarVideoLoad;
      ProgressBar progressBarVideoLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoLoad == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as base.
      return new ItemPlateVerticalVideoListInweb04Binding((LinearLayout) rootView, appIcon, appName,
          appName3, appPlayButton, appVideoThum, base, cardView, frameBottom, frameTop, gameName,
          heartNum, iconFrame, imageView, imageView4, imageView5, imageViewicon,
          progressBarVideoLoad, videoPlayer);
    }
    // getResourceName gives the full name, for example "com.raldador.youzi:id/appIcon", and the
    // message reports that name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, the order of the checks decides which one is named. If both
    // appName3 and heartNum are absent, appName3 is checked first, so the message names only it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
