/*
 * Binds the item_plate_classify_gongge_6 layout, whose LinearLayout root also serves as
 * contentLayout, to typed fields for a CardView, a round icon, a label image and two text views.
 * inflate builds the tree and passes it to bind, which finds the five children by ID in order and
 * returns an immutable holder, or throws on the first missing one.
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

public final class ItemPlateClassifyGongge6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appClass;

  @NonNull
  public final CardView appContentLayout;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * rootView and contentLayout are the same object when built by bind.
   */
  private ItemPlateClassifyGongge6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView appClass, @NonNull CardView appContentLayout,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appClass = appClass;
    this.appContentLayout = appContentLayout;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateClassifyGongge6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateClassifyGongge6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params for the root; the actual attach
    // happens below when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_plate_classify_gongge_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateClassifyGongge6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appClass;
      // The lookup covers the root's descendants only, and the result is cast to TextView, so a
      // view with this ID but another class throws ClassCastException.
      TextView appClass = ViewBindings.findChildViewById(rootView, id);
      if (appClass == null) {
        break missingId;
      }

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

      // contentLayout is the root itself rather than a child, so no lookup or id update is needed;
      // this cast and the one below throw if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemPlateClassifyGongge6Binding((LinearLayout) rootView, appClass,
          appContentLayout, appIcon, appLabel, appName, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
