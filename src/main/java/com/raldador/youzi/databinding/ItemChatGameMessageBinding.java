/*
 * Inflates the item_chat_game_message layout, or wraps a tree already inflated from it, and holds
 * typed final references to its id-tagged children, which include video, progress and app views.
 * Both inflate overloads feed the new root to bind. bind looks up every id in a fixed order and
 * builds the holder only when all are present and the root is a ConstraintLayout. The holder keeps
 * no other state, and its fields belong to that one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.yc.video.player.VideoPlayer;

public final class ItemChatGameMessageBinding implements ViewBinding {
  /**
   * The root handed to bind, stored after the ConstraintLayout cast and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CardView videoCardView;

  /**
   * bind requires this VideoPlayer like any other view, so the layout must contain one under the
   * videoPlayer id or binding fails.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Private and reachable only from bind, which has already null-checked every argument.
   */
  private ItemChatGameMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum, @NonNull Barrier barrier,
      @NonNull View bgAnimation, @NonNull View bottomLayoutBg, @NonNull TextView chatContent,
      @NonNull ProgressBar progressBarVideoLoad, @NonNull TextView replyContent,
      @NonNull TextView time, @NonNull RoundImageView userHeadImg, @NonNull TextView userName,
      @NonNull CardView videoCardView, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.barrier = barrier;
    this.bgAnimation = bgAnimation;
    this.bottomLayoutBg = bottomLayoutBg;
    this.chatContent = chatContent;
    this.progressBarVideoLoad = progressBarVideoLoad;
    this.replyContent = replyContent;
    this.time = time;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
    this.videoCardView = videoCardView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the returned root is detached and lacks parent-derived layout
   * params until the caller adds it.
   */
  @NonNull
  public static ItemChatGameMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ItemChatGameMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root and not parent comes back for bind; parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_chat_game_message, parent, false);
    // The item is attached here instead, appended as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent id in field order, or ClassCastException for
   * a wrong root or view class; otherwise it returns a fully populated binding.
   */
  @NonNull
  public static ItemChatGameMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the return and reaches the throw. Example: if appIcon
    // through chatContent are found but progressBarVideoLoad is absent, id is
    // R.id.progressBarVideoLoad at the break, and replyContent onward are never looked up.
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

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgAnimation;
      View bgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBg;
      View bottomLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutBg == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.progressBarVideoLoad;
      ProgressBar progressBarVideoLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoLoad == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // Cast to VideoPlayer on assignment, so a view of another class under this id throws
      // ClassCastException instead of counting as missing.
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. Many parameters are TextView or View, so a swap
      // would compile yet bind the wrong views.
      return new ItemChatGameMessageBinding((ConstraintLayout) rootView, appIcon, appName,
          appPlayButton, appPlayNum, barrier, bgAnimation, bottomLayoutBg, chatContent,
          progressBarVideoLoad, replyContent, time, userHeadImg, userName, videoCardView,
          videoPlayer);
    }
    // Maps the remembered id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
