/*
 * Holds typed references to thirteen child views of the item_chat_lucky_message layout and to its
 * ConstraintLayout root, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and end in bind, and bind can also be called on a tree the caller already
 * has. bind resolves every required view before the private constructor runs, so a finished
 * instance never holds a null field; a missing id stops it with an exception instead.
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

public final class ItemChatLuckyMessageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the same view it searched
   * for the children below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView luckyBg;

  @NonNull
  public final CardView luckyCardView;

  @NonNull
  public final TextView luckyColor;

  @NonNull
  public final TextView luckyNum;

  @NonNull
  public final TextView luckyPoint;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView shouldDo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ItemChatLuckyMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAnimation,
      @NonNull TextView chatContent, @NonNull ImageView luckyBg, @NonNull CardView luckyCardView,
      @NonNull TextView luckyColor, @NonNull TextView luckyNum, @NonNull TextView luckyPoint,
      @NonNull TextView replyContent, @NonNull TextView shouldDo, @NonNull TextView time,
      @NonNull TextView tip, @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgAnimation = bgAnimation;
    this.chatContent = chatContent;
    this.luckyBg = luckyBg;
    this.luckyCardView = luckyCardView;
    this.luckyColor = luckyColor;
    this.luckyNum = luckyNum;
    this.luckyPoint = luckyPoint;
    this.replyContent = replyContent;
    this.shouldDo = shouldDo;
    this.time = time;
    this.tip = tip;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLuckyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from and the
    // root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLuckyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because with true the inflater would
    // return parent instead of the new root and bind would then search the wrong view; giving
    // parent still lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.item_chat_lucky_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLuckyMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labeled block is left early, it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.bgAnimation;
      // findChildViewById is generic, so a view with this id but of another class fails with a
      // ClassCastException on assignment rather than reaching the missing-view message.
      View bgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.luckyBg;
      ImageView luckyBg = ViewBindings.findChildViewById(rootView, id);
      if (luckyBg == null) {
        break missingId;
      }

      id = R.id.luckyCardView;
      CardView luckyCardView = ViewBindings.findChildViewById(rootView, id);
      if (luckyCardView == null) {
        break missingId;
      }

      id = R.id.luckyColor;
      TextView luckyColor = ViewBindings.findChildViewById(rootView, id);
      if (luckyColor == null) {
        break missingId;
      }

      id = R.id.luckyNum;
      TextView luckyNum = ViewBindings.findChildViewById(rootView, id);
      if (luckyNum == null) {
        break missingId;
      }

      id = R.id.luckyPoint;
      TextView luckyPoint = ViewBindings.findChildViewById(rootView, id);
      if (luckyPoint == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.shouldDo;
      TextView shouldDo = ViewBindings.findChildViewById(rootView, id);
      if (shouldDo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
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

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ItemChatLuckyMessageBinding((ConstraintLayout) rootView, bgAnimation, chatContent,
          luckyBg, luckyCardView, luckyColor, luckyNum, luckyPoint, replyContent, shouldDo, time,
          tip, userHeadImg, userName);
    }
    // Example: if luckyNum is absent, id still holds R.id.luckyNum, the lookups from luckyPoint on
    // never run, and getResourceName yields its package:id/luckyNum form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
