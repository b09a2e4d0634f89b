/*
 * Collects typed references to the ten required views of R.layout.activity_shopping, plus its
 * root, so callers use fields instead of repeated lookups. Both inflate overloads build the tree
 * and pass its root to bind. bind checks each id in field order and calls the private constructor
 * only when all are present, leaving every public field non-null and fixed. Nothing here sets
 * content or listeners; the caller does that after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;

public final class ActivityShoppingBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a ConstraintLayout rather than ViewBinding's plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNum;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tag;

  /**
   * ZoomButton here and RoundImageView below are custom view classes; the views carrying these ids
   * must be of those classes or subclasses, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ZoomButton taskBtn;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userBg;

  @NonNull
  public final RoundImageView userHeadImg;

  /**
   * Private and called only from bind; several neighbouring parameters share a type, such as the
   * two RecyclerViews and the TextViews, so the argument order in bind must match this list or
   * views land in the wrong fields without a compile error.
   */
  private ActivityShoppingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNum,
      @NonNull ImageView btBack, @NonNull RecyclerView goodsRecyclerView,
      @NonNull RecyclerView tabRecyclerView, @NonNull TextView tag, @NonNull ZoomButton taskBtn,
      @NonNull TextView tvRecord, @NonNull TextView tvTitle, @NonNull ImageView userBg,
      @NonNull RoundImageView userHeadImg) {
    this.rootView = rootView;
    this.accountNum = accountNum;
    this.btBack = btBack;
    this.goodsRecyclerView = goodsRecyclerView;
    this.tabRecyclerView = tabRecyclerView;
    this.tag = tag;
    this.taskBtn = taskBtn;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.userBg = userBg;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a non-null parent only lends layout params, and
    // addView below does the attaching when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so with both tag and userBg missing the message names tag, and
      // userBg is never looked up.
      id = R.id.accountNum;
      TextView accountNum = ViewBindings.findChildViewById(rootView, id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.taskBtn;
      ZoomButton taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userBg;
      ImageView userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; another root class throws ClassCastException
      // here after all child lookups succeeded.
      return new ActivityShoppingBinding((ConstraintLayout) rootView, accountNum, btBack,
          goodsRecyclerView, tabRecyclerView, tag, taskBtn, tvRecord, tvTitle, userBg, userHeadImg);
    }
    // For a missing accountNum the message reads "Missing required view with ID:
    // com.raldador.youzi:id/accountNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
