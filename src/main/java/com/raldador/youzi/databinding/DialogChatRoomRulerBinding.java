/*
 * Binds layout dialog_chat_room_ruler to a ConstraintLayout root holding a plain View, three
 * TextViews and a ScrollView. inflate creates the tree and delegates to bind, while bind can also
 * take a root inflated elsewhere. bind checks the five ids in a fixed order and builds the binding
 * only when every one resolves, so no field is ever null. Instances hold no state beyond these
 * final view references.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class DialogChatRoomRulerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rulerBg;

  @NonNull
  public final TextView rulerMessage;

  @NonNull
  public final TextView rulerTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sure;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private DialogChatRoomRulerBinding(@NonNull ConstraintLayout rootView, @NonNull View rulerBg,
      @NonNull TextView rulerMessage, @NonNull TextView rulerTitle,
      @NonNull ScrollView scrollView, @NonNull TextView sure) {
    this.rootView = rootView;
    this.rulerBg = rulerBg;
    this.rulerMessage = rulerMessage;
    this.rulerTitle = rulerTitle;
    this.scrollView = scrollView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRoomRulerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRoomRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets parent shape the root's LayoutParams,
    // yet returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_chat_room_ruler, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this branch needs it non-null; a null parent with
      // attachToParent true ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRoomRulerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // findChildViewById infers its return type from the local it is assigned to, so a view found
    // under an id but of another class fails with ClassCastException rather than null.
    missingId: {
      id = R.id.rulerBg;
      // rulerBg is typed as a plain View, so any view class under this id passes the lookup.
      View rulerBg = ViewBindings.findChildViewById(rootView, id);
      if (rulerBg == null) {
        break missingId;
      }

      id = R.id.rulerMessage;
      TextView rulerMessage = ViewBindings.findChildViewById(rootView, id);
      if (rulerMessage == null) {
        break missingId;
      }

      id = R.id.rulerTitle;
      TextView rulerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulerTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new DialogChatRoomRulerBinding((ConstraintLayout) rootView, rulerBg, rulerMessage,
          rulerTitle, scrollView, sure);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
