/*
 * Inflates or wraps the banner item layout and returns one object holding typed references to its
 * FrameLayout root and three child views. Both inflate overloads end in bind. Only bind performs
 * the child lookups and the missing-view check, so every instance is built with all references
 * non-null.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemRecMatrixBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  private ItemRecMatrixBannerBinding(@NonNull FrameLayout rootView, @NonNull TextView adLabel,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent, when given, only supplies LayoutParams
    // for the root. Attaching is left to the next step, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_rec_matrix_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be this layout's FrameLayout, since the cast below throws ClassCastException
   * otherwise. Each child is searched for only below rootView.
   */
  @NonNull
  public static ItemRecMatrixBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adLabel;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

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

      return new ItemRecMatrixBannerBinding((FrameLayout) rootView, adLabel, appIcon, appLabel);
    }
    // For example, with no appIcon child the first lookup passes and the second fails, so id still
    // holds R.id.appIcon and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
