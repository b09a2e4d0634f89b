/*
 * Binds the views of the activity_input layout to final fields: a FrameLayout root holding an
 * ImageView, a ZoomButton, two TextViews and an EditText. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order and builds the instance only when all five are present;
 * otherwise it throws, naming the first id that found nothing. getRoot returns the root, which the
 * caller hands to setContentView or adds to a parent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ZoomButton sure;

  @NonNull
  public final TextView textTipName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from the id user_name, the one id here whose spelling differs from its field name.
   */
  @NonNull
  public final EditText userName;

  private ActivityInputBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBack,
      @NonNull ZoomButton sure, @NonNull TextView textTipName, @NonNull TextView tvTitle,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.sure = sure;
    this.textTipName = textTipName;
    this.tvTitle = tvTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root gets no LayoutParams from a parent and nothing is
    // attached; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root; parent only supplies LayoutParams. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.sure;
      ZoomButton sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.textTipName;
      TextView textTipName = ViewBindings.findChildViewById(rootView, id);
      if (textTipName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInputBinding((FrameLayout) rootView, imageBack, sure, textTipName, tvTitle,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
