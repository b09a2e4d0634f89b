/*
 * Binds a small item layout with a LinearLayout root to typed references for its icon, label image
 * and name text. Both inflate methods end in bind, which requires all three children, checked in
 * order, before it builds the object.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemRecMatrixBackHorBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout. bind's cast makes any other root type fail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  private ItemRecMatrixBackHorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixBackHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixBackHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root rather than the
    // parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_rec_matrix_back_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixBackHorBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id is reported below.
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

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Only reached when all three lookups found their views. The cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new ItemRecMatrixBackHorBinding((LinearLayout) rootView, appIcon, appLabel, appName);
    }
    // Only reached through a break, so id holds the last id tried, which is the missing view. The
    // full resource name is used rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run appIcon, appLabel, appName, so if both appLabel and appName are absent, the
    // message names only appLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
