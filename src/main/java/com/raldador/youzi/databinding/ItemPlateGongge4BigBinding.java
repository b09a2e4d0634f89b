/*
 * Binds the item_plate_gongge4_big layout under a LinearLayout root: two image views, the app name
 * and play count text, and a ZoomButton play button. inflate builds the tree and passes it to
 * bind, which finds the five children by ID in order. It returns an immutable holder, or throws an
 * exception naming the first one not found.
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
import com.raldador.youzi.widget.ZoomButton;

public final class ItemPlateGongge4BigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appHot;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  private ItemPlateGongge4BigBinding(@NonNull LinearLayout rootView, @NonNull ImageView appHot,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull ZoomButton appPlayButton,
      @NonNull TextView appPlayNum) {
    this.rootView = rootView;
    this.appHot = appHot;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGongge4BigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into layout params until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGongge4BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate_gongge4_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGongge4BigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appHot;
      ImageView appHot = ViewBindings.findChildViewById(rootView, id);
      if (appHot == null) {
        break missingId;
      }

      id = R.id.app_icon;
      // The view with this ID is held as a plain ImageView; the cast succeeds for any ImageView
      // subclass the layout places here.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appPlayButton;
      ZoomButton appPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (appPlayButton == null) {
        break missingId;
      }

      id = R.id.appPlayNum;
      TextView appPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (appPlayNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPlateGongge4BigBinding((LinearLayout) rootView, appHot, appIcon, appName,
          appPlayButton, appPlayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
