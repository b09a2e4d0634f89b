/*
 * Binds the floating item layout: a LinearLayout root holding an ad text, a rounded icon and a
 * text view. The short inflate passes no parent and the long one may attach. Both delegate to
 * bind, which resolves the three children in a fixed order and either returns a complete binding
 * or throws.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemRecMatrixFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView text;

  private ItemRecMatrixFloatBinding(@NonNull LinearLayout rootView, @NonNull TextView adText,
      @NonNull RoundImageView appIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.adText = adText;
    this.appIcon = appIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for LayoutParams, and attachToRoot stays false. The addView below does
    // the attaching, so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_rec_matrix_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixFloatBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.appIcon;
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new ItemRecMatrixFloatBinding((LinearLayout) rootView, adText, appIcon, text);
    }
    // id still holds the lookup that failed, so the message names that entry; for example, it is
    // R.id.text when adText and appIcon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
