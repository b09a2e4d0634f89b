/*
 * Binds the item_plate_singleline_4_big_inweb layout, a RelativeLayout with a plain ImageView
 * icon, a name text and a background image. inflate builds the tree and can attach it by hand.
 * bind then resolves appIcon, appName and icon_background_inweb in that order and casts the root.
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

public final class ItemPlateSingleline4BigInwebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Bound from the snake_case id icon_background_inweb; only the field name is camelCase.
   */
  @NonNull
  public final ImageView iconBackgroundInweb;

  /**
   * Three checked children plus the root; none of them is nullable.
   */
  private ItemPlateSingleline4BigInwebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName,
      @NonNull ImageView iconBackgroundInweb) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.iconBackgroundInweb = iconBackgroundInweb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateSingleline4BigInwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateSingleline4BigInwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params only. Attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_plate_singleline_4_big_inweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateSingleline4BigInwebBinding bind(@NonNull View rootView) {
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

      // This id breaks the camelCase pattern of the others, so renaming it in the layout means
      // changing this reference too.
      id = R.id.icon_background_inweb;
      ImageView iconBackgroundInweb = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundInweb == null) {
        break missingId;
      }

      return new ItemPlateSingleline4BigInwebBinding((RelativeLayout) rootView, appIcon, appName,
          iconBackgroundInweb);
    }
    // If icon_background_inweb is the absent one, the message shows that snake_case name, which
    // differs from the field name iconBackgroundInweb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
