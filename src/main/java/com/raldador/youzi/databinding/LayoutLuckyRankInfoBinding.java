/*
 * Links the info-row layout to typed fields: a round head image and four text views under a
 * LinearLayout root. inflate builds the tree unattached, optionally adds it to the given parent,
 * and passes it to bind. LayoutLuckyRankBinding also calls bind directly on the included row. bind
 * checks the ids in a fixed order and throws for the first one missing, so if both headImg and
 * userName are absent, only headImg is reported.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

/**
 * Typed holder for R.layout.layout_lucky_rank_info, the user's own row included at the top of
 * the lucky rank.
 */
public final class LayoutLuckyRankInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final TextView luckyNum;

  @NonNull
  public final TextView rankButton;

  @NonNull
  public final TextView rankingOrderText;

  @NonNull
  public final TextView userName;

  private LayoutLuckyRankInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView headImg, @NonNull TextView luckyNum, @NonNull TextView rankButton,
      @NonNull TextView rankingOrderText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.luckyNum = luckyNum;
    this.rankButton = rankButton;
    this.rankingOrderText = rankingOrderText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lucky_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyRankInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order headImg, luckyNum, rankButton, rankingOrderText, userName. id is
    // overwritten before each lookup, so when one fails it still holds that view's id for the
    // message below.
    missingId: {
      id = R.id.headImg;
      // findChildViewById searches the root's descendants, so these views may sit inside nested
      // groups, not only as direct children.
      RoundImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.luckyNum;
      TextView luckyNum = ViewBindings.findChildViewById(rootView, id);
      if (luckyNum == null) {
        break missingId;
      }

      id = R.id.rankButton;
      TextView rankButton = ViewBindings.findChildViewById(rootView, id);
      if (rankButton == null) {
        break missingId;
      }

      id = R.id.rankingOrderText;
      TextView rankingOrderText = ViewBindings.findChildViewById(rootView, id);
      if (rankingOrderText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast expects the row's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayoutLuckyRankInfoBinding((LinearLayout) rootView, headImg, luckyNum, rankButton,
          rankingOrderText, userName);
    }
    // The message ends with the full resource name, for example com.raldador.youzi:id/userName
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
