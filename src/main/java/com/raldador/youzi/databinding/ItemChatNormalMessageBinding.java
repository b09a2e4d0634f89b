/*
 * Binds the item_chat_normal_message layout to eleven typed fields plus its ConstraintLayout root.
 * Both inflate overloads inflate the layout and hand the root to bind, and bind can also be called
 * directly on an already inflated tree. bind looks the views up in a fixed order and stops at the
 * first one that is absent, so construction happens only when every field can be filled.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemChatNormalMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final View gameBg;

  /**
   * A ConstraintLayout Group is looked up by id like any other view, so its element must exist in
   * the layout even though it draws nothing itself.
   */
  @NonNull
  public final Group gameGroup;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * Stores the references exactly as given and checks nothing; bind has already rejected nulls.
   */
  private ItemChatNormalMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgAnimation, @NonNull TextView chatContent, @NonNull View gameBg,
      @NonNull Group gameGroup, @NonNull ImageView gameImg, @NonNull TextView gameInfo,
      @NonNull RecyclerView recyclerView, @NonNull TextView replyContent, @NonNull TextView time,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgAnimation = bgAnimation;
    this.chatContent = chatContent;
    this.gameBg = gameBg;
    this.gameGroup = gameGroup;
    this.gameImg = gameImg;
    this.gameInfo = gameInfo;
    this.recyclerView = recyclerView;
    this.replyContent = replyContent;
    this.time = time;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNormalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view that is not placed into a container yet: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNormalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; it only uses parent to pick layout params, and the
    // inflated item itself is returned for bind.
    View root = inflater.inflate(R.layout.item_chat_normal_message, parent, false);
    // Attachment is done by hand afterwards, so the binding wraps the new item whether or not it
    // was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNormalMessageBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the labeled block for the error message.
    int id;
    missingId: {
      id = R.id.bgAnimation;
      View bgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.gameBg;
      View gameBg = ViewBindings.findChildViewById(rootView, id);
      if (gameBg == null) {
        break missingId;
      }

      id = R.id.gameGroup;
      Group gameGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameGroup == null) {
        break missingId;
      }

      id = R.id.gameImg;
      ImageView gameImg = ViewBindings.findChildViewById(rootView, id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only presence and type are checked here; nothing in this class sets an adapter or layout
      // manager on the list.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Runs only after all eleven lookups return views; a root that is not a ConstraintLayout
      // fails this cast.
      return new ItemChatNormalMessageBinding((ConstraintLayout) rootView, bgAnimation, chatContent,
          gameBg, gameGroup, gameImg, gameInfo, recyclerView, replyContent, time, userHeadImg,
          userName);
    }
    // Example: a layout lacking gameImg leaves id at R.id.gameImg, gameInfo and the views after it
    // are never looked up, and the message ends with the resource name of gameImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws this, both inflate overloads surface the same exception when the layout
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
