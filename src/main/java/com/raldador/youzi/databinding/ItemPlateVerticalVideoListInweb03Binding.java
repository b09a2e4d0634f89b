/*
 * Binds the item_plate_vertical_video_list_inweb03 layout to typed fields for its LinearLayout
 * root and twenty-two named views, adding a second name label, left and right frames, a name frame
 * and high-score parts to the icon, counts, thumbnail, card and player. Both inflate overloads end
 * in bind, which can also be given a root the caller already holds. bind resolves twenty-one of
 * the views by id in a fixed order, takes base from the root itself, and builds the binding only
 * after all of them are present. A missing view ends binding with an exception naming its id. All
 * fields are final and set once in the private constructor.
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
 * Instances come only from bind, after every lookup has succeeded, so each public field of a
 * binding is non-null.
 */
public final class ItemPlateVerticalVideoListInweb03Binding implements ViewBinding {
  /**
   * The item root returned by getRoot; in this class it is the same object as base, since bind
   * fills both from the same rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appName2;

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

  /**
   * Not found by id lookup: bind sets it by casting rootView, so it is the root view itself rather
   * than one of its descendants.
   */
  @NonNull
  public final LinearLayout base;

  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final CardView cardView;

  /**
   * Looked up under underscore ids such as R.id.frame_left; frameRight, frameTop, highScoreBase,
   * highScoreTag, iconFrame and nameFrame follow the same camel-case mapping, which matters when
   * searching the layout for them.
   */
  @NonNull
  public final ConstraintLayout frameLeft;

  @NonNull
  public final ConstraintLayout frameRight;

  @NonNull
  public final ConstraintLayout frameTop;

  @NonNull
  public final ImageView highScoreBase;

  @NonNull
  public final ConstraintLayout highScoreTag;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView nameFrame;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final TextView scoretitle;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Reached only at the end of bind after every lookup and the root cast have succeeded, so no
   * argument is null and rootView and base are the same view.
   */
  private ItemPlateVerticalVideoListInweb03Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName, @NonNull TextView appName2,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum, @NonNull TextView appStarNum,
      @NonNull ImageView appVideoThum, @NonNull Barrier barrier, @NonNull LinearLayout base,
      @NonNull View bottomLayoutBg, @NonNull CardView cardView,
      @NonNull ConstraintLayout frameLeft, @NonNull ConstraintLayout frameRight,
      @NonNull ConstraintLayout frameTop, @NonNull ImageView highScoreBase,
      @NonNull ConstraintLayout highScoreTag, @NonNull ImageView iconFrame,
      @NonNull ImageView imageView, @NonNull ImageView nameFrame,
      @NonNull ProgressBar progressBarVideoLoad, @NonNull TextView scoretitle,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appName2 = appName2;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.appStarNum = appStarNum;
    this.appVideoThum = appVideoThum;
    this.barrier = barrier;
    this.base = base;
    this.bottomLayoutBg = bottomLayoutBg;
    this.cardView = cardView;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.frameTop = frameTop;
    this.highScoreBase = highScoreBase;
    this.highScoreTag = highScoreTag;
    this.iconFrame = iconFrame;
    this.imageView = imageView;
    this.nameFrame = nameFrame;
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
   * Passing no parent means the root element's layout_ attributes give no layout params and
   * nothing is attached, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ItemPlateVerticalVideoListInweb03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListInweb03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would make the inflater return the parent instead of the item
    // root, so the root is inflated detached, taking its layout params from the parent, and added
    // by hand below when requested.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list_inweb03, parent, false);
    // Attaching calls addView on the parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent id, so only the earliest missing view is reported. For
   * example, if name_frame is missing, the seventeen lookups from appIcon through imageView
   * succeed, id is left at R.id.name_frame, and progressBarVideoLoad, scoretitle and videoPlayer
   * are never searched. rootView must be a LinearLayout, because both base and the constructor's
   * root argument come from casting it.
   */
  @NonNull
  public static ItemPlateVerticalVideoListInweb03Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.appIcon;
      // findChildViewById searches only the root's children and their subtrees, so it cannot
      // return the root itself; that is why base is taken by a cast further down.
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appName2;
      TextView appName2 = ViewBindings.findChildViewById(rootView, id);
      if (appName2 == null) {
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

      // The root holds no lookup here: this cast throws ClassCastException at once if the root is
      // not a LinearLayout, before the remaining thirteen lookups run.
      LinearLayout base = (LinearLayout) rootView;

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

      id = R.id.frame_left;
      ConstraintLayout frameLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.frame_right;
      ConstraintLayout frameRight = ViewBindings.findChildViewById(rootView, id);
      if (frameRight == null) {
        break missingId;
      }

      id = R.id.frame_top;
      ConstraintLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.high_score_base;
      ImageView highScoreBase = ViewBindings.findChildViewById(rootView, id);
      if (highScoreBase == null) {
        break missingId;
      }

      id = R.id.high_score_tag;
      ConstraintLayout highScoreTag = ViewBindings.findChildViewById(rootView, id);
      if (highScoreTag == null) {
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

      id = R.id.name_frame;
      ImageView nameFrame = ViewBindings.findChildViewById(rootView, id);
      if (nameFrame == null) {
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

      // The root is cast a second time for the root argument; it is the same object as base, so
      // getRoot() and base refer to one view.
      return new ItemPlateVerticalVideoListInweb03Binding((LinearLayout) rootView, appIcon, appName,
          appName2, appPlayButton, appPlayNum, appStarNum, appVideoThum, barrier, base,
          bottomLayoutBg, cardView, frameLeft, frameRight, frameTop, highScoreBase, highScoreTag,
          iconFrame, imageView, nameFrame, progressBarVideoLoad, scoretitle, videoPlayer);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName formats
    // it as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
