/*
 * Binds the item_rec_matrix_rank layout: a ConstraintLayout root plus twelve public fields. These
 * are two ZoomButtons, three TextView and ImageView pairs, two more TextViews, a RoundImageView
 * and parentLayout. inflate creates the tree and optionally attaches it. bind then looks up eleven
 * children in declaration order, taking parentLayout from the root in between. A binding is
 * returned only once every lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;

public final class ItemRecMatrixRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton cancelFollow;

  @NonNull
  public final ZoomButton follow;

  @NonNull
  public final TextView gameAd;

  @NonNull
  public final ImageView gameAdImg;

  @NonNull
  public final TextView gamePoint;

  @NonNull
  public final ImageView gamePointImg;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final ImageView gameTimeImg;

  /**
   * Same object as rootView and getRoot(). bind fills it by casting the root, so it cannot be
   * missing.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView rankingOrderText;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ItemRecMatrixRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton cancelFollow, @NonNull ZoomButton follow, @NonNull TextView gameAd,
      @NonNull ImageView gameAdImg, @NonNull TextView gamePoint, @NonNull ImageView gamePointImg,
      @NonNull TextView gameTime, @NonNull ImageView gameTimeImg,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView rankingOrderText,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cancelFollow = cancelFollow;
    this.follow = follow;
    this.gameAd = gameAd;
    this.gameAdImg = gameAdImg;
    this.gamePoint = gamePoint;
    this.gamePointImg = gamePointImg;
    this.gameTime = gameTime;
    this.gameTimeImg = gameTimeImg;
    this.parentLayout = parentLayout;
    this.rankingOrderText = rankingOrderText;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root itself. parent, if any, only shapes
    // its LayoutParams until addView attaches it.
    View root = inflater.inflate(R.layout.item_rec_matrix_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixRankBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and once an earlier child is missing no later one is searched.
      id = R.id.cancelFollow;
      ZoomButton cancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (cancelFollow == null) {
        break missingId;
      }

      id = R.id.follow;
      ZoomButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gameAd;
      TextView gameAd = ViewBindings.findChildViewById(rootView, id);
      if (gameAd == null) {
        break missingId;
      }

      id = R.id.gameAdImg;
      ImageView gameAdImg = ViewBindings.findChildViewById(rootView, id);
      if (gameAdImg == null) {
        break missingId;
      }

      id = R.id.gamePoint;
      TextView gamePoint = ViewBindings.findChildViewById(rootView, id);
      if (gamePoint == null) {
        break missingId;
      }

      id = R.id.gamePointImg;
      ImageView gamePointImg = ViewBindings.findChildViewById(rootView, id);
      if (gamePointImg == null) {
        break missingId;
      }

      id = R.id.gameTime;
      TextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.gameTimeImg;
      ImageView gameTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (gameTimeImg == null) {
        break missingId;
      }

      // Set between the gameTimeImg and rankingOrderText lookups. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException before the last three children are
      // checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rankingOrderText;
      TextView rankingOrderText = ViewBindings.findChildViewById(rootView, id);
      if (rankingOrderText == null) {
        break missingId;
      }

      // The id resource is user_head_img while the field is userHeadImg, so this id must match the
      // layout's id, not the field name.
      id = R.id.user_head_img;
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, so every constructor argument
      // meets its @NonNull mark.
      return new ItemRecMatrixRankBinding((ConstraintLayout) rootView, cancelFollow, follow, gameAd,
          gameAdImg, gamePoint, gamePointImg, gameTime, gameTimeImg, parentLayout, rankingOrderText,
          userHeadImg, userName);
    }
    // If the layout lacked user_head_img, for example, nine lookups pass and id holds
    // R.id.user_head_img. The message then names user_head_img rather than userHeadImg, and
    // userName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
