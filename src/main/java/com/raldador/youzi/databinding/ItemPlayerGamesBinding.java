/*
 * Binds a card-shaped list item whose root is a CardView. It exposes an icon, a name, a play
 * button and three text fields as typed references. Each inflate method inflates the layout,
 * optionally attaches it, and then calls bind. bind finds the six children in order and throws on
 * the first one missing.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;

/**
 * bind checks all six children before calling the constructor, so each public field is non-null.
 */
public final class ItemPlayerGamesBinding implements ViewBinding {
  /**
   * The root is a CardView rather than a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView gameAdNum;

  @NonNull
  public final TextView gamePointNum;

  @NonNull
  public final TextView gameTimeNum;

  private ItemPlayerGamesBinding(@NonNull CardView rootView, @NonNull RoundImageView appIcon,
      @NonNull TextView appName, @NonNull ZoomButton appPlayButton, @NonNull TextView gameAdNum,
      @NonNull TextView gamePointNum, @NonNull TextView gameTimeNum) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.gameAdNum = gameAdNum;
    this.gamePointNum = gamePointNum;
    this.gameTimeNum = gameTimeNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the CardView itself, which the cast in
    // bind requires.
    View root = inflater.inflate(R.layout.item_player_games, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerGamesBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id is reported below.
    int id;
    missingId: {
      id = R.id.appIcon;
      // A view with this id that is not a RoundImageView throws ClassCastException at this
      // assignment instead of being reported as missing.
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.gameAdNum;
      TextView gameAdNum = ViewBindings.findChildViewById(rootView, id);
      if (gameAdNum == null) {
        break missingId;
      }

      id = R.id.gamePointNum;
      TextView gamePointNum = ViewBindings.findChildViewById(rootView, id);
      if (gamePointNum == null) {
        break missingId;
      }

      id = R.id.gameTimeNum;
      TextView gameTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (gameTimeNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CardView.
      return new ItemPlayerGamesBinding((CardView) rootView, appIcon, appName, appPlayButton,
          gameAdNum, gamePointNum, gameTimeNum);
    }
    // The message carries the full resource name, for example "com.raldador.youzi:id/gameAdNum".
    String missingId = rootView.getResources().getResourceName(id);
    // If both gameAdNum and gameTimeNum are missing, gameAdNum is checked first, so the message
    // names only gameAdNum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
