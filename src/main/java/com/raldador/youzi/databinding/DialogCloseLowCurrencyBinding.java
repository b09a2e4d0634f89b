/*
 * Binds layout dialog_close_low_currency to a ConstraintLayout root with five TextViews and two
 * plain Views. Both inflate overloads create the tree and pass it to bind, which can also take a
 * root inflated elsewhere. bind resolves the seven children one after another and either builds a
 * fully populated binding or throws for the first absent id. The binding keeps only final view
 * references and sets no text or listeners.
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

public final class DialogCloseLowCurrencyBinding implements ViewBinding {
  /**
   * Stays private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  /**
   * closeBg and view0 are plain Views, so any view class under those ids is accepted.
   */
  @NonNull
  public final View closeBg;

  @NonNull
  public final TextView closeCommitText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final View view0;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private DialogCloseLowCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull View closeBg, @NonNull TextView closeCommitText,
      @NonNull TextView currencyText, @NonNull TextView currencyTitle,
      @NonNull TextView positiveText, @NonNull View view0) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.closeBg = closeBg;
    this.closeCommitText = closeCommitText;
    this.currencyText = currencyText;
    this.currencyTitle = currencyTitle;
    this.positiveText = positiveText;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseLowCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflater builds no LayoutParams from the root's layout attributes, and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseLowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because an attaching inflate returns parent, while bind needs the layout
    // root; parent still sets LayoutParams when not null.
    View root = inflater.inflate(R.layout.dialog_close_low_currency, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseLowCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // findChildViewById takes its return type from the assigned local, so each step both finds and
    // casts the view; a view of another class fails with ClassCastException.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.closeBg;
      View closeBg = ViewBindings.findChildViewById(rootView, id);
      if (closeBg == null) {
        break missingId;
      }

      id = R.id.closeCommitText;
      TextView closeCommitText = ViewBindings.findChildViewById(rootView, id);
      if (closeCommitText == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.currencyTitle;
      TextView currencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (currencyTitle == null) {
        break missingId;
      }

      // positiveText is checked after currencyTitle, so when both are absent the message names
      // currencyTitle.
      id = R.id.positiveText;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // Every one of the seven lookups succeeded; the ConstraintLayout cast still throws if
      // rootView is of another type.
      return new DialogCloseLowCurrencyBinding((ConstraintLayout) rootView, cancelText, closeBg,
          closeCommitText, currencyText, currencyTitle, positiveText, view0);
    }
    // Builds the message from the full package:type/entry name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
