/*
 * Binds the item_plate_vertical_list layout, a RelativeLayout row with class, intro, name and
 * play-count texts, an icon, an icon FrameLayout, a label image and a play button. inflate builds
 * the tree, and bind resolves eight children in a fixed order. bind then reuses the root as
 * itemContentLayout. The first missing child aborts binding with a NullPointerException naming it,
 * so a partly filled binding never reaches callers.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;

public final class ItemPlateVerticalListBinding implements ViewBinding {
  /**
   * Typed RelativeLayout so getRoot() needs no cast; itemContentLayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appClass;

  @NonNull
  public final RoundImageView appIcon;

  /**
   * Required separately from appIcon; each has its own id and its own missing-view error.
   */
  @NonNull
  public final FrameLayout appIconLayout;

  @NonNull
  public final TextView appIntro;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  /**
   * Set from the root in bind rather than found by id, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout itemContentLayout;

  /**
   * Ten references in bind's lookup order, with the root first and its alias last.
   */
  private ItemPlateVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appClass, @NonNull RoundImageView appIcon,
      @NonNull FrameLayout appIconLayout, @NonNull TextView appIntro, @NonNull ImageView appLabel,
      @NonNull TextView appName, @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum,
      @NonNull RelativeLayout itemContentLayout) {
    this.rootView = rootView;
    this.appClass = appClass;
    this.appIcon = appIcon;
    this.appIconLayout = appIconLayout;
    this.appIntro = appIntro;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.itemContentLayout = itemContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a parent lets parent-specific layout params
    // apply. The addView below then attaches, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plate_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // appClass is checked first, so a layout missing several children reports appClass if it is
      // among them.
      id = R.id.appClass;
      TextView appClass = ViewBindings.findChildViewById(rootView, id);
      if (appClass == null) {
        break missingId;
      }

      id = R.id.appIcon;
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appIconLayout;
      FrameLayout appIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (appIconLayout == null) {
        break missingId;
      }

      id = R.id.appIntro;
      TextView appIntro = ViewBindings.findChildViewById(rootView, id);
      if (appIntro == null) {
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

      // Alias of the root; a root of another type throws ClassCastException here, before the
      // constructor runs.
      RelativeLayout itemContentLayout = (RelativeLayout) rootView;

      return new ItemPlateVerticalListBinding((RelativeLayout) rootView, appClass, appIcon,
          appIconLayout, appIntro, appLabel, appName, appPlayButton, appPlayNum, itemContentLayout);
    }
    // For instance, if appPlayButton is absent, seven lookups have run, id is R.id.appPlayButton,
    // and appPlayNum is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
