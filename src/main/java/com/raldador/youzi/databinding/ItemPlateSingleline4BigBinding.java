/*
 * Binds the item_plate_singleline_4_big layout, a LinearLayout with an ad text, an app icon, an
 * app name and a prize image. inflate produces the tree, and bind checks the four children, adText
 * first. bind then builds the binding with the root cast to LinearLayout. Any absent child stops
 * binding with a NullPointerException carrying that child's resource name.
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
import com.raldador.youzi.widget.RoundImageView;

public final class ItemPlateSingleline4BigBinding implements ViewBinding {
  /**
   * Returned by getRoot(); no other field refers to the root in this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView prizeImg;

  /**
   * Called only from bind, after it has confirmed that each of the four children exists.
   */
  private ItemPlateSingleline4BigBinding(@NonNull LinearLayout rootView, @NonNull TextView adText,
      @NonNull RoundImageView appIcon, @NonNull TextView appName, @NonNull ImageView prizeImg) {
    this.rootView = rootView;
    this.adText = adText;
    this.appIcon = appIcon;
    this.appName = appName;
    this.prizeImg = prizeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateSingleline4BigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateSingleline4BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the same root always reaches bind;
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_plate_singleline_4_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateSingleline4BigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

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

      id = R.id.prizeImg;
      ImageView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though
      // every child was found.
      return new ItemPlateSingleline4BigBinding((LinearLayout) rootView, adText, appIcon, appName,
          prizeImg);
    }
    // For a layout missing both adText and prizeImg, only adText is reported, because the block
    // exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
