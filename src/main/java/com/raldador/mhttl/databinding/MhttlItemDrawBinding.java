/*
 * Inflates the mhttl_item_draw layout, whose outer view is a RelativeLayout, and holds its
 * CardView and RoundedCornerImageView children in final fields. Both inflate overloads end in
 * bind, which looks each child up by id and builds an instance only once every lookup succeeds, so
 * no field is ever null.
 */
package com.raldador.mhttl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mhttl.R;
import com.raldador.mhttl.view.RoundedCornerImageView;

public final class MhttlItemDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RoundedCornerImageView iv;

  /**
   * Private so bind is the only path to an instance, which keeps the non-null guarantee on every
   * field.
   */
  private MhttlItemDrawBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull RoundedCornerImageView iv) {
    this.rootView = rootView;
    this.cv = cv;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MhttlItemDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MhttlItemDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view yet;
    // adding happens below only when asked, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.mhttl_item_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhttlItemDrawBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedCornerImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new MhttlItemDrawBinding((RelativeLayout) rootView, cv, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
