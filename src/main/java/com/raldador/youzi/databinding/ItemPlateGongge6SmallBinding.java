/*
 * Wraps the item_plate_gongge_6_small layout so callers get its icon and name views as typed,
 * non-null fields. Both inflate overloads funnel into bind. bind looks up each child by id, casts
 * the root to LinearLayout and hands everything to the private constructor. A layout lacking a
 * required child fails in bind with a NullPointerException naming that id, so a half-filled
 * binding is never returned.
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

public final class ItemPlateGongge6SmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemPlateGongge6SmallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGongge6SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGongge6SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching. Attaching is done by hand below, so when attachToParent is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_plate_gongge_6_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGongge6SmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so contentLayout and getRoot() are the same view.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemPlateGongge6SmallBinding((LinearLayout) rootView, appIcon, appName,
          contentLayout);
    }
    // id still holds the last id tried: if appIcon is found but appName is not, the message names
    // appName in package:id/appName form. Java keeps labels in a separate namespace, so this local
    // can share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
