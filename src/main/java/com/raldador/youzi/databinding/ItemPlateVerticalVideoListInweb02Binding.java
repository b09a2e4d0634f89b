/*
 * Binds the item_plate_vertical_video_list_inweb02 layout to fifteen typed child-view fields plus
 * its LinearLayout root, so list-item code can reach the icon, name, counts, thumbnail, card,
 * frames, progress bar and player directly. Both inflate overloads end in bind, which can also be
 * called on an existing root. bind looks up the fifteen ids one after another and constructs the
 * binding only when every one resolves; otherwise it throws, naming the first missing id. The
 * constructor is private and every field is final, so each instance is fixed to the tree it was
 * bound from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.yc.video.player.VideoPlayer;

/**
 * Only bind creates instances, and it does so only after all fifteen lookups succeed, so no public
 * field of a live binding is null.
 */
public final class ItemPlateVerticalVideoListInweb02Binding implements ViewBinding {
  /**
   * The item root, exposed through getRoot. It is the view a caller adds to a parent or returns as
   * the list item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  @NonNull
  public final TextView appStarNum;

  @NonNull
  public final ImageView appVideoThum;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final CardView cardView;

  /**
   * Looked up as R.id.frame_top, so the layout id uses underscores while the field is camel case;
   * the same holds for iconFrame and R.id.icon_frame.
   */
  @NonNull
  public final ConstraintLayout frameTop;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final TextView scoretitle;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Called only at the end of bind, so every argument has already been checked for null and the
   * root has already been cast.
   */
  private ItemPlateVerticalVideoListInweb02Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum, @NonNull TextView appStarNum,
      @NonNull ImageView appVideoThum, @NonNull Barrier barrier, @NonNull View bottomLayoutBg,
      @NonNull CardView cardView, @NonNull ConstraintLayout frameTop, @NonNull ImageView iconFrame,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBarVideoLoad,
      @NonNull TextView scoretitle, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.appStarNum = appStarNum;
    this.appVideoThum = appVideoThum;
    this.barrier = barrier;
    this.bottomLayoutBg = bottomLayoutBg;
    this.cardView = cardView;
    this.frameTop = frameTop;
    this.iconFrame = iconFrame;
    this.imageView = imageView;
    this.progressBarVideoLoad = progressBarVideoLoad;
    this.scoretitle = scoretitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root element's layout_ attributes give no layout params and the
   * view stays detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ItemPlateVerticalVideoListInweb02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListInweb02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true the inflater would return the parent rather than the item root, so
    // the root is inflated detached, taking its layout params from the parent, and is added by
    // hand below when asked.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list_inweb02, parent, false);
    // Attaching calls addView on the parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fifteen lookups run in a fixed order and stop at the first absent id. For example, if
   * icon_frame is missing, the ten lookups from appIcon through frame_top succeed, id is left at
   * R.id.icon_frame, and the exception names that entry, while imageView and the later views are
   * never searched. rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ItemPlateVerticalVideoListInweb02Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.appIcon;
      // findChildViewById searches the root's children and their subtrees, so an id placed only on
      // the root element itself would not be found.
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

      id = R.id.appStarNum;
      TextView appStarNum = ViewBindings.findChildViewById(rootView, id);
      if (appStarNum == null) {
        break missingId;
      }

      id = R.id.appVideoThum;
      ImageView appVideoThum = ViewBindings.findChildViewById(rootView, id);
      if (appVideoThum == null) {
        break missingId;
      }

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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frame_top;
      ConstraintLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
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

      id = R.id.progressBarVideoLoad;
      ProgressBar progressBarVideoLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoLoad == null) {
        break missingId;
      }

      id = R.id.scoretitle;
      TextView scoretitle = ViewBindings.findChildViewById(rootView, id);
      if (scoretitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, even though every lookup passed.
      return new ItemPlateVerticalVideoListInweb02Binding((LinearLayout) rootView, appIcon,
          appName, appPlayButton, appPlayNum, appStarNum, appVideoThum, barrier, bottomLayoutBg,
          cardView, frameTop, iconFrame, imageView, progressBarVideoLoad, scoretitle, videoPlayer);
    }
    // Only a break reaches this line, so id still holds the first missing view's id;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
