/*
 * Binds layout dialog_get_currency to typed fields: two TextViews, a plain View and an ImageView
 * found by id, plus the root ConstraintLayout exposed a second time as parent. The inflate
 * overloads create the tree and pass it to bind. bind checks the four looked-up ids in order and
 * throws for the first missing one. Otherwise it builds the binding, whose final fields never
 * change.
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

public final class DialogGetCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView getCurrencyCount;

  @NonNull
  public final View getCurrencyDialogBg;

  @NonNull
  public final TextView getCurrencyReason;

  @NonNull
  public final ImageView imgCurrency;

  /**
   * Holds the same object that getRoot returns, not a child, so it can never be the missing view
   * in bind.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Receives rootView twice, as the root and as parent.
   */
  private DialogGetCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView getCurrencyCount, @NonNull View getCurrencyDialogBg,
      @NonNull TextView getCurrencyReason, @NonNull ImageView imgCurrency,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.getCurrencyCount = getCurrencyCount;
    this.getCurrencyDialogBg = getCurrencyDialogBg;
    this.getCurrencyReason = getCurrencyReason;
    this.imgCurrency = imgCurrency;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root returns detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call passes attach as false, so it returns the layout root rather than parent.
    // The parameter named parent is the container, unrelated to the parent field.
    View root = inflater.inflate(R.layout.dialog_get_currency, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.getCurrencyCount;
      TextView getCurrencyCount = ViewBindings.findChildViewById(rootView, id);
      if (getCurrencyCount == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class under this id passes.
      id = R.id.getCurrencyDialogBg;
      View getCurrencyDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (getCurrencyDialogBg == null) {
        break missingId;
      }

      id = R.id.getCurrencyReason;
      TextView getCurrencyReason = ViewBindings.findChildViewById(rootView, id);
      if (getCurrencyReason == null) {
        break missingId;
      }

      // A view of another class under this id causes a ClassCastException at this assignment
      // rather than a null.
      id = R.id.imgCurrency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      // Not looked up: the root itself fills the parent field. Because findChildViewById searches
      // below rootView, a lookup would not return the root.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new DialogGetCurrencyBinding((ConstraintLayout) rootView, getCurrencyCount,
          getCurrencyDialogBg, getCurrencyReason, imgCurrency, parent);
    }
    // The local String missingId does not clash with the block label, since Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
