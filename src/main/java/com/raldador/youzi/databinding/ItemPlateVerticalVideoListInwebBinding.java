/*
 * Binds a list-item layout with a LinearLayout root and exposes its child views as typed fields.
 * Those fields include a video player, a loading progress bar, a ConstraintLayout Barrier and five
 * pairs of star image views. Inflation and binding follow one path: each inflate method inflates
 * the layout without attaching it, optionally adds it to the parent, and hands the root to bind.
 * bind checks twenty-five children in a fixed order and builds the object only when all are
 * present. After construction the object is a plain holder of final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.yc.video.player.VideoPlayer;

/**
 * bind only constructs after all twenty-five lookups succeed, so none of the public fields is
 * null.
 */
public final class ItemPlateVerticalVideoListInwebBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the companion 04 binding, no separate field repeats the root.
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
  public final ImageView backgroundimg;

  /**
   * A constraint helper rather than a visible widget, but bind still requires it: a layout without
   * it fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and cannot cause a
   * ClassCastException.
   */
  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Each of the five stars has its own field and a matching Back field. They are separate fields
   * rather than an array, so code that treats them alike must name all ten.
   */
  @NonNull
  public final ImageView videolistStar1;

  @NonNull
  public final ImageView videolistStar1Back;

  @NonNull
  public final ImageView videolistStar2;

  @NonNull
  public final ImageView videolistStar2Back;

  @NonNull
  public final ImageView videolistStar3;

  @NonNull
  public final ImageView videolistStar3Back;

  @NonNull
  public final ImageView videolistStar4;

  @NonNull
  public final ImageView videolistStar4Back;

  @NonNull
  public final ImageView videolistStar5;

  @NonNull
  public final ImageView videolistStar5Back;

  /**
   * Takes twenty-five view arguments, most of them ImageView, so a swapped pair would still
   * compile. The call at the end of bind must match this order exactly.
   */
  private ItemPlateVerticalVideoListInwebBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum,
      @NonNull TextView appStarNum, @NonNull ImageView appVideoThum,
      @NonNull ImageView backgroundimg, @NonNull Barrier barrier, @NonNull View bottomLayoutBg,
      @NonNull CardView cardView, @NonNull ImageView iconFrame,
      @NonNull ProgressBar progressBarVideoLoad, @NonNull ImageView videoBack,
      @NonNull VideoPlayer videoPlayer, @NonNull ImageView videolistStar1,
      @NonNull ImageView videolistStar1Back, @NonNull ImageView videolistStar2,
      @NonNull ImageView videolistStar2Back, @NonNull ImageView videolistStar3,
      @NonNull ImageView videolistStar3Back, @NonNull ImageView videolistStar4,
      @NonNull ImageView videolistStar4Back, @NonNull ImageView videolistStar5,
      @NonNull ImageView videolistStar5Back) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.appStarNum = appStarNum;
    this.appVideoThum = appVideoThum;
    this.backgroundimg = backgroundimg;
    this.barrier = barrier;
    this.bottomLayoutBg = bottomLayoutBg;
    this.cardView = cardView;
    this.iconFrame = iconFrame;
    this.progressBarVideoLoad = progressBarVideoLoad;
    this.videoBack = videoBack;
    this.videoPlayer = videoPlayer;
    this.videolistStar1 = videolistStar1;
    this.videolistStar1Back = videolistStar1Back;
    this.videolistStar2 = videolistStar2;
    this.videolistStar2Back = videolistStar2Back;
    this.videolistStar3 = videolistStar3;
    this.videolistStar3Back = videolistStar3Back;
    this.videolistStar4 = videolistStar4;
    this.videolistStar4Back = videolistStar4Back;
    this.videolistStar5 = videolistStar5;
    this.videolistStar5Back = videolistStar5Back;
  }

  /**
   * Returns the same LinearLayout that bind cast, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built against any container
   * and the view is left detached.
   */
  @NonNull
  public static ItemPlateVerticalVideoListInwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListInwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root. With true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list_inweb, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root has been added, so if a child is missing the exception is
    // thrown with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalVideoListInwebBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id is reported below.
    int id;
    missingId: {
      id = R.id.appIcon;
      // The generic return is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException rather than breaking out.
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

      id = R.id.backgroundimg;
      ImageView backgroundimg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundimg == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Barrier lives in ConstraintLayout, so the layout must place this id under such a parent
      // for the lookup to find it.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBg;
      // Returns null only when no view has this id, so the check tests presence alone, not type.
      View bottomLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutBg == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      ImageView iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.progressBarVideoLoad;
      ProgressBar progressBarVideoLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoLoad == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The ten star lookups run in pairs, each star followed by its Back view. If the second Back
      // view is the first one missing, the eighteen views before it were all found, and the
      // message names videolist_star2_back.
      id = R.id.videolist_star1;
      ImageView videolistStar1 = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar1 == null) {
        break missingId;
      }

      id = R.id.videolist_star1_back;
      ImageView videolistStar1Back = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar1Back == null) {
        break missingId;
      }

      id = R.id.videolist_star2;
      ImageView videolistStar2 = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar2 == null) {
        break missingId;
      }

      id = R.id.videolist_star2_back;
      ImageView videolistStar2Back = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar2Back == null) {
        break missingId;
      }

      id = R.id.videolist_star3;
      ImageView videolistStar3 = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar3 == null) {
        break missingId;
      }

      id = R.id.videolist_star3_back;
      ImageView videolistStar3Back = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar3Back == null) {
        break missingId;
      }

      id = R.id.videolist_star4;
      ImageView videolistStar4 = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar4 == null) {
        break missingId;
      }

      id = R.id.videolist_star4_back;
      ImageView videolistStar4Back = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar4Back == null) {
        break missingId;
      }

      id = R.id.videolist_star5;
      ImageView videolistStar5 = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar5 == null) {
        break missingId;
      }

      id = R.id.videolist_star5_back;
      ImageView videolistStar5Back = ViewBindings.findChildViewById(rootView, id);
      if (videolistStar5Back == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type. That
      // happens only after every lookup has passed.
      return new ItemPlateVerticalVideoListInwebBinding((LinearLayout) rootView, appIcon, appName,
          appPlayButton, appPlayNum, appStarNum, appVideoThum, backgroundimg, barrier,
          bottomLayoutBg, cardView, iconFrame, progressBarVideoLoad, videoBack, videoPlayer,
          videolistStar1, videolistStar1Back, videolistStar2, videolistStar2Back, videolistStar3,
          videolistStar3Back, videolistStar4, videolistStar4Back, videolistStar5, videolistStar5Back
          );
    }
    // getResourceName turns the id into a full name such as "com.raldador.youzi:id/barrier" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a single view, the first missing one in lookup order, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
