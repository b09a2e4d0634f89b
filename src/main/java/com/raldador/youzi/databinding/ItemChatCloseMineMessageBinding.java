/*
 * Inflates the item_chat_close_mine_message layout, or wraps a tree already inflated from it, and
 * gathers its id-tagged child views into one immutable holder whose public final fields give typed
 * access without further lookups. Both inflate overloads end in bind. bind resolves every view by
 * id in a fixed order and only then calls the private constructor, so an instance exists only when
 * every view was found and the root is a ConstraintLayout. Each holder refers only to the views of
 * the tree it was bound to.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.StrokeTextView;
import com.raldador.youzi.widget.ZoomButton;

public final class ItemChatCloseMineMessageBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; it is kept private and handed
   * out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton agreeClose;

  @NonNull
  public final View arrowView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final ZoomButton cancelClose;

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
  public final ZoomButton refuseClose;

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
   * Private, so bind is the only way to build an instance; it stores the references unchecked
   * because bind has already proved each one non-null.
   */
  private ItemChatCloseMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton agreeClose, @NonNull View arrowView, @NonNull Barrier barrier,
      @NonNull View bgAnimation, @NonNull ZoomButton cancelClose, @NonNull View closeBgView,
      @NonNull RoundImageView closeHeadImg, @NonNull TextView closeNickName,
      @NonNull RoundImageView headImg, @NonNull TextView nickName, @NonNull View placeholderView,
      @NonNull ZoomButton refuseClose, @NonNull StrokeTextView relationshipText,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView time,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.agreeClose = agreeClose;
    this.arrowView = arrowView;
    this.barrier = barrier;
    this.bgAnimation = bgAnimation;
    this.cancelClose = cancelClose;
    this.closeBgView = closeBgView;
    this.closeHeadImg = closeHeadImg;
    this.closeNickName = closeNickName;
    this.headImg = headImg;
    this.nickName = nickName;
    this.placeholderView = placeholderView;
    this.refuseClose = refuseClose;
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
   * Inflates with no parent and no attachment; without a container LayoutInflater cannot build
   * layout params for the root, so whoever adds it later supplies them.
   */
  @NonNull
  public static ItemChatCloseMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called; a
   * null parent is accepted only with false.
   */
  @NonNull
  public static ItemChatCloseMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build matching layout params, while attachToRoot stays
    // false so the call returns the item's own root rather than parent.
    View root = inflater.inflate(R.layout.item_chat_close_mine_message, parent, false);
    // Adding after inflation keeps root pointing at the item, which bind's ConstraintLayout cast
    // needs; for example, inflate(inflater, list, true) appends the item as list's last child and
    // still binds the item.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id, or with ClassCastException if
   * rootView is not a ConstraintLayout or a found view is not of its field's class; no partial
   * binding is ever returned.
   */
  @NonNull
  public static ItemChatCloseMineMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // return, so the code after the block runs only on failure. Lookups follow field order: if
    // agreeClose and arrowView are found but barrier is absent, id still holds R.id.barrier when
    // the block is left.
    missingId: {
      id = R.id.agreeClose;
      // The generic result is cast to the local's declared type, here ZoomButton, so a view of
      // another class under this id throws ClassCastException rather than counting as missing.
      ZoomButton agreeClose = ViewBindings.findChildViewById(rootView, id);
      if (agreeClose == null) {
        break missingId;
      }

      id = R.id.arrowView;
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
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

      id = R.id.cancelClose;
      ZoomButton cancelClose = ViewBindings.findChildViewById(rootView, id);
      if (cancelClose == null) {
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

      id = R.id.refuseClose;
      ZoomButton refuseClose = ViewBindings.findChildViewById(rootView, id);
      if (refuseClose == null) {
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

      // Reached only when every lookup succeeded, and the root cast is the last check. Several
      // parameters share a type such as TextView or View, so this argument order must match the
      // constructor's parameter order exactly; a swap would still compile.
      return new ItemChatCloseMineMessageBinding((ConstraintLayout) rootView, agreeClose, arrowView,
          barrier, bgAnimation, cancelClose, closeBgView, closeHeadImg, closeNickName, headImg,
          nickName, placeholderView, refuseClose, relationshipText, text1, text2, time, userHeadImg,
          userName);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
