/*
 * Binds the item_plate_singleline_5_small layout, a LinearLayout holding only a rounded app icon
 * and a label image, with no text view. inflate hands the tree to bind, which requires both
 * children and throws naming the first one absent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemPlateSingleline5SmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  /**
   * Required like the icon: a layout lacking appLabel cannot be bound at all.
   */
  @NonNull
  public final ImageView appLabel;

  private ItemPlateSingleline5SmallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateSingleline5SmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; pass a parent through the three-argument overload when parent layout
    // params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateSingleline5SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual attach keeps the parent's layout params while still returning the inflated root
    // to bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plate_singleline_5_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateSingleline5SmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appLabel;
      ImageView appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; otherwise ClassCastException follows
      // both successful lookups.
      return new ItemPlateSingleline5SmallBinding((LinearLayout) rootView, appIcon, appLabel);
    }
    // With appIcon present and appLabel absent, id is R.id.appLabel when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
