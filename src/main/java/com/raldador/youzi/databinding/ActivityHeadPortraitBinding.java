/*
 * Gives typed access to the views of the activity_head_portrait layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind checks ten child ids one by one and keeps
 * the current id in a shared local; at the first missing view it throws with that id's resource
 * name. Otherwise it returns a holder whose final fields are fixed for its lifetime. The sure
 * field uses the app's ZoomButton widget rather than a stock Button.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class ActivityHeadPortraitBinding implements ViewBinding {
  /**
   * Private and read through getRoot. It is typed as FrameLayout because bind casts the supplied
   * view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFrameTop;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's ZoomButton. A layout that puts a plain Button under this id fails in bind
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ZoomButton sure;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textHeadExplain;

  @NonNull
  public final TextView textRelationship;

  @NonNull
  public final TextView tvTitle;

  private ActivityHeadPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView imageBack,
      @NonNull ImageView imageFrameTop, @NonNull LinearLayout ll,
      @NonNull RecyclerView recyclerView, @NonNull ZoomButton sure, @NonNull TextView textExplain,
      @NonNull TextView textHeadExplain, @NonNull TextView textRelationship,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.imageBack = imageBack;
    this.imageFrameTop = imageFrameTop;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.sure = sure;
    this.textExplain = textExplain;
    this.textHeadExplain = textHeadExplain;
    this.textRelationship = textRelationship;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, which leaves the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done explicitly afterwards. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_head_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the block is left at the first failure. If both imageBack and
    // tv_title were absent, the thrown message would name imageBack.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageFrameTop;
      ImageView imageFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameTop == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sure;
      ZoomButton sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.textExplain;
      TextView textExplain = ViewBindings.findChildViewById(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.textHeadExplain;
      TextView textHeadExplain = ViewBindings.findChildViewById(rootView, id);
      if (textHeadExplain == null) {
        break missingId;
      }

      id = R.id.textRelationship;
      TextView textRelationship = ViewBindings.findChildViewById(rootView, id);
      if (textRelationship == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root type throws a
      // ClassCastException here, after all ten views have been found.
      return new ActivityHeadPortraitBinding((FrameLayout) rootView, flAvatar, imageBack,
          imageFrameTop, ll, recyclerView, sure, textExplain, textHeadExplain, textRelationship,
          tvTitle);
    }
    // The resource name comes from the root's Resources, e.g. "com.raldador.youzi:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
