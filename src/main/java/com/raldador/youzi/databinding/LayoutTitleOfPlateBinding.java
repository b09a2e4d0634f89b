/*
 * Binds the layout_title_of_plate layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds the btMore image child and the tvTitle
 * text child by ID and keeps them, with the RelativeLayout root, in an immutable holder. If either
 * child is absent, bind throws a NullPointerException that names the missing ID's resource.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class LayoutTitleOfPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleOfPlateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleOfPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleOfPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the layout's own top view is returned
    // rather than the parent. It is then added by hand when requested, so bind always receives
    // that top view.
    View root = inflater.inflate(R.layout.layout_title_of_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleOfPlateBinding bind(@NonNull View rootView) {
    // id records the ID currently being looked up. After a break out of the labelled block, the
    // error message can then name the exact child that was missing.
    int id;
    missingId: {
      id = R.id.btMore;
      ImageView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind expects this layout's top view and not an
      // arbitrary container.
      return new LayoutTitleOfPlateBinding((RelativeLayout) rootView, btMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
