/*
 * Binds the item_plate_horizontal_one_big layout, whose root is a CardView, to typed fields for an
 * icon, a name, a play button and a play-count text. Both inflate overloads end in bind, which
 * checks the four children in declaration order and throws on the first one missing. No field
 * aliases the root; the CardView is reached only through getRoot().
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class ItemPlateHorizontalOneBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  /**
   * bind has null-checked every argument before this runs; the constructor only stores them.
   */
  private ItemPlateHorizontalOneBigBinding(@NonNull CardView rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateHorizontalOneBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateHorizontalOneBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate_horizontal_one_big, parent, false);
    // Manual attach after inflating with attach set to false. This needs a non-null parent, and
    // bind then runs on the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateHorizontalOneBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appIcon;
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

      // The cast needs the root to be a CardView; otherwise ClassCastException is thrown after all
      // four lookups have succeeded.
      return new ItemPlateHorizontalOneBigBinding((CardView) rootView, appIcon, appName,
          appPlayButton, appPlayNum);
    }
    // Example: if only appPlayNum is missing, the first three lookups pass, id is R.id.appPlayNum,
    // and the exception text names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
