/*
 * Wraps one inflated item_chat_card_message layout in typed references, with a ConstraintLayout
 * root and ten required children, among them a CardView and a RoundImageView from the app's widget
 * package. Views enter only through bind, which either inflate overload calls after building the
 * layout. bind checks the children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. A returned binding therefore has every field non-null and tied to the
 * tree from getRoot.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemChatCardMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so any widget with the bgAnimation id satisfies the lookup.
   */
  @NonNull
  public final View bgAnimation;

  @NonNull
  public final TextView cardContent;

  @NonNull
  public final ImageView cardReward;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView receiveTitle;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is private; bind calls it only once every lookup has succeeded.
   */
  private ItemChatCardMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAnimation,
      @NonNull TextView cardContent, @NonNull ImageView cardReward, @NonNull CardView cardView,
      @NonNull TextView chatContent, @NonNull ImageView receiveTitle,
      @NonNull TextView replyContent, @NonNull TextView time, @NonNull RoundImageView userHeadImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgAnimation = bgAnimation;
    this.cardContent = cardContent;
    this.cardReward = cardReward;
    this.cardView = cardView;
    this.chatContent = chatContent;
    this.receiveTitle = receiveTitle;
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
  public static ItemChatCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params match it. Attaching is done separately
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCardMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes the id before searching, so a break leaves id at the view that failed and
    // skips all later lookups.
    missingId: {
      id = R.id.bgAnimation;
      View bgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.cardContent;
      TextView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardReward;
      ImageView cardReward = ViewBindings.findChildViewById(rootView, id);
      if (cardReward == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.receiveTitle;
      ImageView receiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiveTitle == null) {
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
      // findChildViewById is generic, so if a view with this id exists but is not a
      // RoundImageView, the assignment throws ClassCastException rather than returning null.
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children resolved, so a different
      // root type fails here with ClassCastException.
      return new ItemChatCardMessageBinding((ConstraintLayout) rootView, bgAnimation, cardContent,
          cardReward, cardView, chatContent, receiveTitle, replyContent, time, userHeadImg,
          userName);
    }
    // getResourceName gives the id's full package:id/entry form. If cardView and time are both
    // missing, only cardView is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
