/*
 * Binds layout dialog_box_receive to typed fields: two ImageViews and two TextViews under a
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id and throws at the first one that is absent; otherwise it hands all
 * four to the private constructor. The fields are final, so an instance keeps the same view
 * references for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class DialogBoxReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boxReceiveImg;

  @NonNull
  public final ImageView boxReceiveTitle;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView tvHint;

  private DialogBoxReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boxReceiveImg, @NonNull ImageView boxReceiveTitle,
      @NonNull TextView currencyText, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.boxReceiveImg = boxReceiveImg;
    this.boxReceiveTitle = boxReceiveTitle;
    this.currencyText = currencyText;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout attributes; the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, because an attaching inflate returns
    // the parent, not the layout root that bind needs. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_box_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.boxReceiveImg;
      ImageView boxReceiveImg = ViewBindings.findChildViewById(rootView, id);
      if (boxReceiveImg == null) {
        break missingId;
      }

      id = R.id.boxReceiveTitle;
      ImageView boxReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxReceiveTitle == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      // The id tv_hint feeds the camelCase field tvHint.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new DialogBoxReceiveBinding((ConstraintLayout) rootView, boxReceiveImg, boxReceiveTitle,
          currencyText, tvHint);
    }
    // Example: if currencyText is absent, tv_hint is never looked up and the message carries the
    // full package:type/entry name of the currencyText id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
