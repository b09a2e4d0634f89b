/*
 * Inflates or wraps the profile-page layout and exposes its 28 child views as typed final fields.
 * Both inflate overloads inflate the layout and pass the result to bind, which checks every
 * required ID in a fixed order. bind builds the binding only when all views are found; the first
 * absent one stops the checks and causes an exception naming its resource. The root must be a
 * LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

/**
 * Each binding instance is tied to one inflated tree; its view references never change after
 * construction.
 */
public final class LayoutPlateMineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class when building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNum;

  @NonNull
  public final TextView accountTag;

  @NonNull
  public final TextView accountTag2;

  @NonNull
  public final View bgBoxView;

  @NonNull
  public final ImageView boxImg;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final TextView fans;

  /**
   * fansGroup is a ConstraintLayout Group, so setting its visibility applies to each view it
   * references.
   */
  @NonNull
  public final Group fansGroup;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView receive;

  @NonNull
  public final View shoppingBg;

  @NonNull
  public final ImageView shoppingImg;

  @NonNull
  public final TextView shoppingText;

  @NonNull
  public final ImageView splitLine;

  @NonNull
  public final View taskBg;

  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final TextView taskNum;

  @NonNull
  public final TextView taskTag;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final RecyclerView toolsRecycler;

  @NonNull
  public final TextView tvJustPlay;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * Reachable only from bind, which passes a non-null value for every parameter, so no field here
   * is ever null.
   */
  private LayoutPlateMineBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNum,
      @NonNull TextView accountTag, @NonNull TextView accountTag2, @NonNull View bgBoxView,
      @NonNull ImageView boxImg, @NonNull TextView editInfo, @NonNull TextView fans,
      @NonNull Group fansGroup, @NonNull TextView fansNum, @NonNull TextView follow,
      @NonNull TextView followNum, @NonNull LinearLayout linearLayout, @NonNull TextView receive,
      @NonNull View shoppingBg, @NonNull ImageView shoppingImg, @NonNull TextView shoppingText,
      @NonNull ImageView splitLine, @NonNull View taskBg, @NonNull ImageView taskImg,
      @NonNull ConstraintLayout taskLayout, @NonNull TextView taskNum, @NonNull TextView taskTag,
      @NonNull TextView taskText, @NonNull RecyclerView toolsRecycler, @NonNull TextView tvJustPlay,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userLevel,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountNum = accountNum;
    this.accountTag = accountTag;
    this.accountTag2 = accountTag2;
    this.bgBoxView = bgBoxView;
    this.boxImg = boxImg;
    this.editInfo = editInfo;
    this.fans = fans;
    this.fansGroup = fansGroup;
    this.fansNum = fansNum;
    this.follow = follow;
    this.followNum = followNum;
    this.linearLayout = linearLayout;
    this.receive = receive;
    this.shoppingBg = shoppingBg;
    this.shoppingImg = shoppingImg;
    this.shoppingText = shoppingText;
    this.splitLine = splitLine;
    this.taskBg = taskBg;
    this.taskImg = taskImg;
    this.taskLayout = taskLayout;
    this.taskNum = taskNum;
    this.taskTag = taskTag;
    this.taskText = taskText;
    this.toolsRecycler = toolsRecycler;
    this.tvJustPlay = tvJustPlay;
    this.userHeadImg = userHeadImg;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  /**
   * Gives back the LinearLayout this binding was built from, for use as the displayed content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates with no parent and never attaches.
   */
  @NonNull
  public static LayoutPlateMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the profile layout, adds it to parent only when asked, and returns the checked
   * binding from bind.
   */
  @NonNull
  public static LayoutPlateMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only to resolve layout params; attachToRoot stays false so attaching
    // is left to the explicit step below.
    View root = inflater.inflate(R.layout.layout_plate_mine, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required ID beneath the root in declaration order and stops at the first one
   * absent; the root must also be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static LayoutPlateMineBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out to report its ID.
    int id;
    // A break from any check below exits this block, bypassing the return, with id left at the ID
    // that was not found.
    missingId: {
      id = R.id.accountNum;
      TextView accountNum = ViewBindings.findChildViewById(rootView, id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.accountTag;
      TextView accountTag = ViewBindings.findChildViewById(rootView, id);
      if (accountTag == null) {
        break missingId;
      }

      id = R.id.accountTag2;
      TextView accountTag2 = ViewBindings.findChildViewById(rootView, id);
      if (accountTag2 == null) {
        break missingId;
      }

      id = R.id.bgBoxView;
      View bgBoxView = ViewBindings.findChildViewById(rootView, id);
      if (bgBoxView == null) {
        break missingId;
      }

      id = R.id.boxImg;
      ImageView boxImg = ViewBindings.findChildViewById(rootView, id);
      if (boxImg == null) {
        break missingId;
      }

      id = R.id.editInfo;
      TextView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fansGroup;
      Group fansGroup = ViewBindings.findChildViewById(rootView, id);
      if (fansGroup == null) {
        break missingId;
      }

      id = R.id.fansNum;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followNum;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.shoppingBg;
      View shoppingBg = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBg == null) {
        break missingId;
      }

      id = R.id.shoppingImg;
      ImageView shoppingImg = ViewBindings.findChildViewById(rootView, id);
      if (shoppingImg == null) {
        break missingId;
      }

      id = R.id.shoppingText;
      TextView shoppingText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingText == null) {
        break missingId;
      }

      id = R.id.splitLine;
      ImageView splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.taskBg;
      View taskBg = ViewBindings.findChildViewById(rootView, id);
      if (taskBg == null) {
        break missingId;
      }

      id = R.id.taskImg;
      ImageView taskImg = ViewBindings.findChildViewById(rootView, id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.taskNum;
      TextView taskNum = ViewBindings.findChildViewById(rootView, id);
      if (taskNum == null) {
        break missingId;
      }

      id = R.id.taskTag;
      TextView taskTag = ViewBindings.findChildViewById(rootView, id);
      if (taskTag == null) {
        break missingId;
      }

      id = R.id.taskText;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.toolsRecycler;
      RecyclerView toolsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecycler == null) {
        break missingId;
      }

      // The resource entry is named tv_just_play while the field is tvJustPlay, so an error for
      // this view reports the underscore form.
      id = R.id.tv_just_play;
      TextView tvJustPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvJustPlay == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userLevel;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Only reached after all 28 lookups returned non-null views; the LinearLayout cast is the
      // last check.
      return new LayoutPlateMineBinding((LinearLayout) rootView, accountNum, accountTag,
          accountTag2, bgBoxView, boxImg, editInfo, fans, fansGroup, fansNum, follow, followNum,
          linearLayout, receive, shoppingBg, shoppingImg, shoppingText, splitLine, taskBg, taskImg,
          taskLayout, taskNum, taskTag, taskText, toolsRecycler, tvJustPlay, userHeadImg, userLevel,
          userName);
    }
    // Turns the failing ID into its resource name for the message; for example, a missing userName
    // yields a message ending in the userName entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
