/*
 * Binds the item_ex_good_order layout: six child views are resolved by id into final fields around
 * a ConstraintLayout root. The inflate overloads inflate the layout and call bind, which either
 * returns a fully filled instance or throws naming the first missing id. No state exists beyond
 * the view references.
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

public final class ItemExGoodOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exGoodImg;

  @NonNull
  public final TextView exGoodTitle;

  @NonNull
  public final TextView exGoodValue;

  /**
   * Declared as a CardView, so an element with this id of another class fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final CardView exOrderItemBg;

  @NonNull
  public final TextView exOrderState;

  @NonNull
  public final TextView exOrderTime;

  /**
   * Called only from bind once all six views are known to be non-null.
   */
  private ItemExGoodOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exGoodImg,
      @NonNull TextView exGoodTitle, @NonNull TextView exGoodValue,
      @NonNull CardView exOrderItemBg, @NonNull TextView exOrderState,
      @NonNull TextView exOrderTime) {
    this.rootView = rootView;
    this.exGoodImg = exGoodImg;
    this.exGoodTitle = exGoodTitle;
    this.exGoodValue = exGoodValue;
    this.exOrderItemBg = exOrderItemBg;
    this.exOrderState = exOrderState;
    this.exOrderTime = exOrderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExGoodOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExGoodOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the item root bind needs, never parent.
    View root = inflater.inflate(R.layout.item_ex_good_order, parent, false);
    // Manual attach step; requesting it with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExGoodOrderBinding bind(@NonNull View rootView) {
    // Records the current lookup's id so the failure message can name it.
    int id;
    missingId: {
      id = R.id.exGoodImg;
      ImageView exGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (exGoodImg == null) {
        break missingId;
      }

      id = R.id.exGoodTitle;
      TextView exGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (exGoodTitle == null) {
        break missingId;
      }

      id = R.id.exGoodValue;
      TextView exGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (exGoodValue == null) {
        break missingId;
      }

      id = R.id.exOrderItemBg;
      CardView exOrderItemBg = ViewBindings.findChildViewById(rootView, id);
      if (exOrderItemBg == null) {
        break missingId;
      }

      id = R.id.exOrderState;
      TextView exOrderState = ViewBindings.findChildViewById(rootView, id);
      if (exOrderState == null) {
        break missingId;
      }

      id = R.id.exOrderTime;
      TextView exOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (exOrderTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ItemExGoodOrderBinding((ConstraintLayout) rootView, exGoodImg, exGoodTitle,
          exGoodValue, exOrderItemBg, exOrderState, exOrderTime);
    }
    // Example: if exOrderState is missing, the first four lookups succeed, exOrderTime is never
    // looked up, and the message uses the resource name of R.id.exOrderState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
