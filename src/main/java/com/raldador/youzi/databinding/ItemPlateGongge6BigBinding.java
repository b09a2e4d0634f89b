/*
 * Binds the item_plate_gongge_6_big layout, whose LinearLayout root also serves as contentLayout,
 * to a CardView, a round app icon, a label image and text views for the app name and play count.
 * inflate builds the tree and passes it to bind, which finds the five children by ID in order. It
 * returns an immutable holder, or throws naming the first missing one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemPlateGongge6BigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView appContentLayout;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPlayNum;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * bind passes the root for both rootView and contentLayout, so both refer to one view.
   */
  private ItemPlateGongge6BigBinding(@NonNull LinearLayout rootView,
      @NonNull CardView appContentLayout, @NonNull RoundImageView appIcon,
      @NonNull ImageView appLabel, @NonNull TextView appName, @NonNull TextView appPlayNum,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appContentLayout = appContentLayout;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayNum = appPlayNum;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGongge6BigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGongge6BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; with attachToParent true the root is then
    // added to it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_plate_gongge_6_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGongge6BigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; e.g. if appContentLayout and app_icon
    // are found but appLabel is not, id is R.id.appLabel when control reaches the throw.
    missingId: {
      id = R.id.appContentLayout;
      CardView appContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appContentLayout == null) {
        break missingId;
      }

      id = R.id.app_icon;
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

      id = R.id.appPlayNum;
      TextView appPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (appPlayNum == null) {
        break missingId;
      }

      // The root needs no lookup, so it never changes id and cannot be reported missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemPlateGongge6BigBinding((LinearLayout) rootView, appContentLayout, appIcon,
          appLabel, appName, appPlayNum, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
