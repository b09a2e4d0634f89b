/*
 * Inflates the mhttl_item_tuya_color layout, whose root is itself a CardView, and binds a nested
 * CardView cv and a plain View viewMask found by id. Callers reach the views through the public
 * fields and the root through getRoot; inflate always routes through bind, so a layout missing
 * either id yields a NullPointerException instead of a half-filled binding.
 */
package com.raldador.mhttl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mhttl.R;

public final class MhttlItemTuyaColorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final View viewMask;

  private MhttlItemTuyaColorBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.cv = cv;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MhttlItemTuyaColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MhttlItemTuyaColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mhttl_item_tuya_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhttlItemTuyaColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.cv;
      // findChildViewById skips the view it is given, so cv is a descendant distinct from the root
      // CardView even though both share a type.
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new MhttlItemTuyaColorBinding((CardView) rootView, cv, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
