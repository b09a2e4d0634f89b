/*
 * Collects typed references to the eighteen required children of the item_chat_close_message
 * layout and its ConstraintLayout root. These include three ZoomButtons, three RoundImageViews, a
 * StrokeTextView, a Barrier and several plain Views. inflate builds the layout and hands the root
 * to bind, which resolves each child in a fixed order. A missing child stops bind with a
 * NullPointerException naming that id, so a returned binding always has every view present. The
 * fields are final, and they stay tied to the tree returned by getRoot.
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

/**
 * A binding is immutable and belongs to a single inflated row. A new tree needs its own bind or
 * inflate call.
 */
public final class ItemChatCloseMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton agreeClose;

  /**
   * Typed as plain View, like bgAnimation, closeBgView and placeholderView, so the lookup accepts
   * any widget carrying that id.
   */
  @NonNull
  public final View arrowView;

  /**
   * The Barrier is a ConstraintLayout helper view, but it is found and checked like any other
   * child, so the layout must still declare it.
   */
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
   * The constructor is private. The eighteen child views arrive already non-null because bind
   * checks each one before calling it.
   */
  private ItemChatCloseMessageBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemChatCloseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCloseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout params here. Attaching is a separate addView below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_close_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCloseMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so breaking out leaves id at the failing view, and the
    // lookups after it never run.
    missingId: {
      // Lookups run in alphabetical order of field name, from agreeClose to userName. That order
      // decides which id is reported when several are missing.
      id = R.id.agreeClose;
      // The generic return is cast at this assignment, so a view with this id that is not a
      // ZoomButton throws ClassCastException rather than being treated as missing.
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
      // relationshipText must be a StrokeTextView. A plain TextView with this id would fail the
      // cast instead of breaking out.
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

      // The root is cast to ConstraintLayout only after all eighteen lookups succeed, so a root of
      // any other type throws ClassCastException here.
      return new ItemChatCloseMessageBinding((ConstraintLayout) rootView, agreeClose, arrowView,
          barrier, bgAnimation, cancelClose, closeBgView, closeHeadImg, closeNickName, headImg,
          nickName, placeholderView, refuseClose, relationshipText, text1, text2, time, userHeadImg,
          userName);
    }
    // Only the first absent id is named. If text1, text2 and userName were all missing, the
    // message would name text1, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
