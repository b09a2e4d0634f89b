/*
 * Binds the item_rec_matrix_left_gongge4 layout to typed fields: a FrameLayout root, two
 * ImageViews, two TextViews, a ZoomButton and a foreground FrameLayout. Callers either inflate
 * through one of the overloads or pass an existing view to bind. Every route ends in bind, which
 * checks the six children in a fixed order and throws on the first absent one, so a returned
 * binding never has a null field.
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
import com.raldador.youzi.widget.ZoomButton;

public final class ItemRecMatrixLeftGongge4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain ImageView here, unlike the RoundImageView used for appIcon in the other matrix
   * bindings. The field type must match the view type the layout declares under this id.
   */
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  @NonNull
  public final FrameLayout foregroundLayout;

  /**
   * Same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final FrameLayout parentLayout;

  private ItemRecMatrixLeftGongge4Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum,
      @NonNull FrameLayout foregroundLayout, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.foregroundLayout = foregroundLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, and addView afterwards does the
    // attaching. As a result, the returned root is the inflated item rather than parent.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_gongge4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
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

      // The generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException rather than returning null.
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

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (foregroundLayout == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root itself is taken by cast. This
      // throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new ItemRecMatrixLeftGongge4Binding((FrameLayout) rootView, appIcon, appLabel, appName,
          appPlayButton, appPlayNum, foregroundLayout, parentLayout);
    }
    // With appPlayButton absent, for example, three lookups succeed and the fourth breaks with id
    // set to R.id.appPlayButton, whose resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
