/*
 * Inflates the item_chat_close_success_message layout, or wraps a tree already inflated from it,
 * and holds typed final references to its id-tagged children so callers can fill them without
 * searching the tree again. Control runs from either inflate overload into bind. bind checks each
 * required id in turn and calls the private constructor only after all are found, so a holder is
 * always complete and tied to a single inflated tree.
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

public final class ItemChatCloseSuccessMessageBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts it to ConstraintLayout before it is stored here, and
   * getRoot returns it.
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
   * Only bind calls this, after checking every argument, so the fields never hold null.
   */
  private ItemChatCloseSuccessMessageBinding(@NonNull ConstraintLayout rootView,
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
   * Convenience overload with no parent and no attachment, so the root comes back detached for the
   * caller to place.
   */
  @NonNull
  public static ItemChatCloseSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCloseSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root itself; when a parent is given, that
    // root still gets layout params suited to parent. Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_close_success_message, parent, false);
    // Attaching here, after inflation, leaves root as the item view, so bind's lookups and cast
    // operate on it and not on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in field order and stops at the first absent one; a root that is not a
   * ConstraintLayout fails with ClassCastException only after all lookups pass.
   */
  @NonNull
  public static ItemChatCloseSuccessMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labelled block is left by break on any miss, and the line after it is reached only then.
    // Example: if agreeText, bgAnimation and closeBgView are found but closeHeadImg is not, the
    // break leaves id set to R.id.closeHeadImg and the later ids are never checked.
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
      // Typed by assignment: the library call is generic, so a view of another class under this id
      // raises ClassCastException here rather than a missing-view error.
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

      // Every local here is non-null by the checks above. The arguments follow the constructor's
      // parameter order, which the compiler cannot verify between same-typed views such as text1
      // and text2.
      return new ItemChatCloseSuccessMessageBinding((ConstraintLayout) rootView, agreeText,
          bgAnimation, closeBgView, closeHeadImg, closeNickName, headImg, nickName, placeholderView,
          relationshipText, text1, text2, time, userHeadImg, userName);
    }
    // The numeric id is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
