/*
 * Inflates the item_chat_close_success_mine_message layout, or wraps a tree already inflated from
 * it, and keeps typed final references to its id-tagged children. It looks up the same ids, in the
 * same order, as ItemChatCloseSuccessMessageBinding and differs only in the layout resource it
 * inflates. Either inflate overload hands the new root to bind. bind verifies every id before the
 * private constructor runs, so no instance exists with an absent view.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.StrokeTextView;

public final class ItemChatCloseSuccessMineMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the view given to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final View closeBgView;

  @NonNull
  public final RoundImageView closeHeadImg;

  @NonNull
  public final TextView closeNickName;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final StrokeTextView relationshipText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * Private, because bind passes only references it has checked for null; the constructor just
   * stores them.
   */
  private ItemChatCloseSuccessMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeText, @NonNull View bgAnimation, @NonNull View closeBgView,
      @NonNull RoundImageView closeHeadImg, @NonNull TextView closeNickName,
      @NonNull RoundImageView headImg, @NonNull TextView nickName, @NonNull View placeholderView,
      @NonNull StrokeTextView relationshipText, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView time, @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.bgAnimation = bgAnimation;
    this.closeBgView = closeBgView;
    this.closeHeadImg = closeHeadImg;
    this.closeNickName = closeNickName;
    this.headImg = headImg;
    this.nickName = nickName;
    this.placeholderView = placeholderView;
    this.relationshipText = relationshipText;
    this.text1 = text1;
    this.text2 = text2;
    this.time = time;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: a null parent and a false attachment mean the caller adds the returned root
   * to a container itself.
   */
  @NonNull
  public static ItemChatCloseSuccessMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static ItemChatCloseSuccessMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit parent while
    // still returning the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_chat_close_success_mine_message, parent, false);
    // Attaching manually appends the item as parent's last child; the binding still describes the
    // item, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws. It throws NullPointerException for the first absent id
   * in field order, and ClassCastException for a root that is not a ConstraintLayout or a view of
   * the wrong class.
   */
  @NonNull
  public static ItemChatCloseSuccessMineMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw after this block. Example: if only userName is
    // absent, every earlier lookup succeeds, the last check breaks with id equal to R.id.userName,
    // and the message names that view.
    missingId: {
      id = R.id.agreeText;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.bgAnimation;
      View bgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.closeBgView;
      View closeBgView = ViewBindings.findChildViewById(rootView, id);
      if (closeBgView == null) {
        break missingId;
      }

      id = R.id.closeHeadImg;
      RoundImageView closeHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (closeHeadImg == null) {
        break missingId;
      }

      id = R.id.closeNickName;
      TextView closeNickName = ViewBindings.findChildViewById(rootView, id);
      if (closeNickName == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.relationshipText;
      // The generic lookup is cast on assignment, so a view of any class other than StrokeTextView
      // under this id throws ClassCastException.
      StrokeTextView relationshipText = ViewBindings.findChildViewById(rootView, id);
      if (relationshipText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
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

      // The root cast happens here, after all lookups. Argument order follows the constructor, and
      // swapping same-typed views such as text1 and text2 would compile unnoticed.
      return new ItemChatCloseSuccessMineMessageBinding((ConstraintLayout) rootView, agreeText,
          bgAnimation, closeBgView, closeHeadImg, closeNickName, headImg, nickName, placeholderView,
          relationshipText, text1, text2, time, userHeadImg, userName);
    }
    // Converts the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
