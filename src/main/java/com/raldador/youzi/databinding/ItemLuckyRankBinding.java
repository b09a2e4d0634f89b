/*
 * Binds the item_lucky_rank layout: two ZoomButton views, three text views and a round head image,
 * plus the ConstraintLayout root, which also serves as parentLayout. inflate builds the tree and
 * passes it to bind, which finds the six children by ID in order and returns an immutable holder,
 * or throws on the first missing one.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;

public final class ItemLuckyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton cancelFollow;

  @NonNull
  public final ZoomButton follow;

  @NonNull
  public final TextView luckyNum;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView rankingOrderText;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * rootView and parentLayout receive the same object from bind, so getRoot and the parentLayout
   * field both return the root.
   */
  private ItemLuckyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton cancelFollow, @NonNull ZoomButton follow, @NonNull TextView luckyNum,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView rankingOrderText,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cancelFollow = cancelFollow;
    this.follow = follow;
    this.luckyNum = luckyNum;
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
  public static ItemLuckyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_lucky_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so if it breaks out, the error names
      // this view.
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

      id = R.id.luckyNum;
      TextView luckyNum = ViewBindings.findChildViewById(rootView, id);
      if (luckyNum == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it needs no lookup and leaves id untouched; it cannot
      // cause the missing-view error, but the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rankingOrderText;
      TextView rankingOrderText = ViewBindings.findChildViewById(rootView, id);
      if (rankingOrderText == null) {
        break missingId;
      }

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

      return new ItemLuckyRankBinding((ConstraintLayout) rootView, cancelFollow, follow, luckyNum,
          parentLayout, rankingOrderText, userHeadImg, userName);
    }
    // E.g. if luckyNum is absent while cancelFollow and follow exist, id is R.id.luckyNum here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
