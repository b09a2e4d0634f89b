/*
 * Binds the child views of the R.layout.item_recent_vertical_list layout, whose root is a
 * RelativeLayout, to typed final fields so callers can reach them without repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each required view by ID
 * and throws a NullPointerException that names the first ID it cannot find. The only constructor
 * is private and called from bind alone, so every field is set once and is non-null.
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

public final class ItemRecentVerticalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final FrameLayout appIconLayout;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout itemContentLayout;

  @NonNull
  public final TextView playTime;

  private ItemRecentVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull FrameLayout appIconLayout,
      @NonNull ImageView appLabel, @NonNull TextView appName, @NonNull ZoomButton appPlayButton,
      @NonNull RelativeLayout itemContentLayout, @NonNull TextView playTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appIconLayout = appIconLayout;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.itemContentLayout = itemContentLayout;
    this.playTime = playTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false and attached by hand below. Passing
    // parent still lets the inflater build layout params for it, and the returned view stays the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_recent_vertical_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentVerticalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the ID that failed. Lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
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

      // Taken from the root itself. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout itemContentLayout = (RelativeLayout) rootView;

      id = R.id.playTime;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      return new ItemRecentVerticalListBinding((RelativeLayout) rootView, appIcon, appIconLayout,
          appLabel, appName, appPlayButton, itemContentLayout, playTime);
    }
    // Converts the numeric ID to its resource name for the message. For example, if only playTime
    // is absent, the five earlier checks pass and the message names playTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
