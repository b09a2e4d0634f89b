/*
 * Holds typed references to the views of the layout_plate_welfare layout, so callers reach them
 * through fields instead of repeated findViewById calls. Both inflate methods build the view tree
 * and end in bind. bind looks up each required id under the root in a fixed order. It either
 * passes all 52 views to the private constructor or throws on the first id it cannot find. The
 * resulting object holds no state beyond those final references, so it stays valid for as long as
 * the inflated views it points to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.CustomProgressBar;
import com.raldador.youzi.widget.ZoomButton;

/**
 * Implements ViewBinding so generic code can call getRoot. Every public field is final and set
 * once, so a binding describes exactly one inflated tree and must be rebuilt through bind after a
 * fresh inflation.
 */
public final class LayoutPlateWelfareBinding implements ViewBinding {
  /**
   * Kept private and exposed only by getRoot; it is the same View object that bind received,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no content of its own: changing its visibility applies that
   * visibility to every view it references, so setting visibility on any of the five Group fields
   * here shows or hides its referenced views together.
   */
  @NonNull
  public final Group backGroup;

  @NonNull
  public final ImageView bg;

  /**
   * Declared as plain View, so only View methods are available; bind checks for no narrower class
   * on ids bound this way.
   */
  @NonNull
  public final View bgBoxView;

  @NonNull
  public final ImageView boxImg;

  @NonNull
  public final ImageView btBack;

  /**
   * ZoomButton is a project widget; bind casts whatever view carries bt_finish to this class, so
   * the layout must declare that type or a subclass of it.
   */
  @NonNull
  public final ZoomButton btFinish;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final View calendarView;

  @NonNull
  public final TextView changeTitle;

  @NonNull
  public final Group currencyGroup;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final TextView dailyLabel;

  /**
   * Like the other RecyclerView fields, this shows items only once a caller sets a layout manager
   * and an adapter; the binding sets neither.
   */
  @NonNull
  public final RecyclerView dailyRecyclerView;

  @NonNull
  public final RelativeLayout dailyRelativeLayout;

  @NonNull
  public final TextView dailyTitle;

  @NonNull
  public final ImageView debrisBg;

  @NonNull
  public final ZoomButton debrisBtn;

  @NonNull
  public final CardView debrisCardView;

  @NonNull
  public final TextView debrisDesText;

  @NonNull
  public final ImageView debrisLabel;

  @NonNull
  public final TextView debrisTitleText;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView getCurrencyCount;

  @NonNull
  public final View getCurrencyDialogBg;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final View hongbao;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView limitedTime;

  @NonNull
  public final Group listGroup;

  @NonNull
  public final View noviceBg;

  @NonNull
  public final ImageView noviceDoubleImg;

  @NonNull
  public final Group noviceGroup;

  @NonNull
  public final RecyclerView noviceRecyclerView;

  @NonNull
  public final RelativeLayout noviceRelativeLayout;

  @NonNull
  public final View noviceTitle;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final View shoppingBg;

  @NonNull
  public final View signBg;

  @NonNull
  public final RecyclerView signRecyclerView;

  @NonNull
  public final ImageView text;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleView;

  @NonNull
  public final ImageView toolImg;

  @NonNull
  public final TextView toolText;

  @NonNull
  public final View toolView;

  @NonNull
  public final View view;

  @NonNull
  public final View view0;

  /**
   * Private so that instances come only from bind, which has already rejected missing views. The
   * constructor itself stores each argument without checking. Its parameter order must match the
   * argument order of the call in bind, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private LayoutPlateWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group backGroup, @NonNull ImageView bg, @NonNull View bgBoxView,
      @NonNull ImageView boxImg, @NonNull ImageView btBack, @NonNull ZoomButton btFinish,
      @NonNull TextView calendarText, @NonNull View calendarView, @NonNull TextView changeTitle,
      @NonNull Group currencyGroup, @NonNull TextView currencyText,
      @NonNull CustomProgressBar customProgressBar, @NonNull TextView dailyLabel,
      @NonNull RecyclerView dailyRecyclerView, @NonNull RelativeLayout dailyRelativeLayout,
      @NonNull TextView dailyTitle, @NonNull ImageView debrisBg, @NonNull ZoomButton debrisBtn,
      @NonNull CardView debrisCardView, @NonNull TextView debrisDesText,
      @NonNull ImageView debrisLabel, @NonNull TextView debrisTitleText,
      @NonNull ImageView exchange, @NonNull TextView getCurrencyCount,
      @NonNull View getCurrencyDialogBg, @NonNull RecyclerView goodsRecyclerView,
      @NonNull View hongbao, @NonNull ImageView imgCurrency, @NonNull TextView label,
      @NonNull TextView limitedTime, @NonNull Group listGroup, @NonNull View noviceBg,
      @NonNull ImageView noviceDoubleImg, @NonNull Group noviceGroup,
      @NonNull RecyclerView noviceRecyclerView, @NonNull RelativeLayout noviceRelativeLayout,
      @NonNull View noviceTitle, @NonNull Group progressGroup, @NonNull TextView progressText,
      @NonNull TextView receive, @NonNull TextView serialText, @NonNull View shoppingBg,
      @NonNull View signBg, @NonNull RecyclerView signRecyclerView, @NonNull ImageView text,
      @NonNull TextView titleText, @NonNull View titleView, @NonNull ImageView toolImg,
      @NonNull TextView toolText, @NonNull View toolView, @NonNull View view, @NonNull View view0) {
    this.rootView = rootView;
    this.backGroup = backGroup;
    this.bg = bg;
    this.bgBoxView = bgBoxView;
    this.boxImg = boxImg;
    this.btBack = btBack;
    this.btFinish = btFinish;
    this.calendarText = calendarText;
    this.calendarView = calendarView;
    this.changeTitle = changeTitle;
    this.currencyGroup = currencyGroup;
    this.currencyText = currencyText;
    this.customProgressBar = customProgressBar;
    this.dailyLabel = dailyLabel;
    this.dailyRecyclerView = dailyRecyclerView;
    this.dailyRelativeLayout = dailyRelativeLayout;
    this.dailyTitle = dailyTitle;
    this.debrisBg = debrisBg;
    this.debrisBtn = debrisBtn;
    this.debrisCardView = debrisCardView;
    this.debrisDesText = debrisDesText;
    this.debrisLabel = debrisLabel;
    this.debrisTitleText = debrisTitleText;
    this.exchange = exchange;
    this.getCurrencyCount = getCurrencyCount;
    this.getCurrencyDialogBg = getCurrencyDialogBg;
    this.goodsRecyclerView = goodsRecyclerView;
    this.hongbao = hongbao;
    this.imgCurrency = imgCurrency;
    this.label = label;
    this.limitedTime = limitedTime;
    this.listGroup = listGroup;
    this.noviceBg = noviceBg;
    this.noviceDoubleImg = noviceDoubleImg;
    this.noviceGroup = noviceGroup;
    this.noviceRecyclerView = noviceRecyclerView;
    this.noviceRelativeLayout = noviceRelativeLayout;
    this.noviceTitle = noviceTitle;
    this.progressGroup = progressGroup;
    this.progressText = progressText;
    this.receive = receive;
    this.serialText = serialText;
    this.shoppingBg = shoppingBg;
    this.signBg = signBg;
    this.signRecyclerView = signRecyclerView;
    this.text = text;
    this.titleText = titleText;
    this.titleView = titleView;
    this.toolImg = toolImg;
    this.toolText = toolText;
    this.toolView = toolView;
    this.view = view;
    this.view0 = view0;
  }

  /**
   * Returns the outermost view of the tree, the one to pass to setContentView or add to a
   * container; every public field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element get no
   * LayoutParams until the root is later added to a container.
   */
  @NonNull
  public static LayoutPlateWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the root from its layout_*
   * attributes, even when attachToParent is false.
   */
  @NonNull
  public static LayoutPlateWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so the inflater returns the new
    // root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_plate_welfare, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added before bind runs, so a missing id still leaves it
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root whether or not it was attached, and fails with the same exception
    // as a direct bind call if the layout lacks a required id.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a ConstraintLayout and which has every
   * required id beneath it, not only on trees built by inflate here.
   */
  @NonNull
  public static LayoutPlateWelfareBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that when a lookup fails and control leaves the labeled
    // block, id still names the view that was not found.
    int id;
    // break missingId jumps past the return to the error path at the end of the method; the block
    // cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.backGroup;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its result is cast to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException here rather than yielding null.
      Group backGroup = ViewBindings.findChildViewById(rootView, id);
      // The first missing id wins. For example, if both bg and view0 were absent, only backGroup
      // and bg would be looked up and bg would be reported, because the checks run in field order
      // and stop at the first failure.
      if (backGroup == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_box_view;
      View bgBoxView = ViewBindings.findChildViewById(rootView, id);
      if (bgBoxView == null) {
        break missingId;
      }

      id = R.id.box_img;
      ImageView boxImg = ViewBindings.findChildViewById(rootView, id);
      if (boxImg == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      ZoomButton btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.calendarText;
      TextView calendarText = ViewBindings.findChildViewById(rootView, id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.calendarView;
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.changeTitle;
      TextView changeTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeTitle == null) {
        break missingId;
      }

      id = R.id.currencyGroup;
      Group currencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (currencyGroup == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      // CustomProgressBar is also a project widget and gets the same cast on assignment as the
      // ZoomButton lookups.
      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.dailyLabel;
      TextView dailyLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyLabel == null) {
        break missingId;
      }

      id = R.id.dailyRecyclerView;
      RecyclerView dailyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailyRecyclerView == null) {
        break missingId;
      }

      id = R.id.dailyRelativeLayout;
      RelativeLayout dailyRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dailyTitle;
      TextView dailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTitle == null) {
        break missingId;
      }

      id = R.id.debrisBg;
      ImageView debrisBg = ViewBindings.findChildViewById(rootView, id);
      if (debrisBg == null) {
        break missingId;
      }

      id = R.id.debrisBtn;
      ZoomButton debrisBtn = ViewBindings.findChildViewById(rootView, id);
      if (debrisBtn == null) {
        break missingId;
      }

      id = R.id.debrisCardView;
      CardView debrisCardView = ViewBindings.findChildViewById(rootView, id);
      if (debrisCardView == null) {
        break missingId;
      }

      id = R.id.debrisDesText;
      TextView debrisDesText = ViewBindings.findChildViewById(rootView, id);
      if (debrisDesText == null) {
        break missingId;
      }

      id = R.id.debrisLabel;
      ImageView debrisLabel = ViewBindings.findChildViewById(rootView, id);
      if (debrisLabel == null) {
        break missingId;
      }

      id = R.id.debrisTitleText;
      TextView debrisTitleText = ViewBindings.findChildViewById(rootView, id);
      if (debrisTitleText == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.getCurrencyCount;
      TextView getCurrencyCount = ViewBindings.findChildViewById(rootView, id);
      if (getCurrencyCount == null) {
        break missingId;
      }

      id = R.id.getCurrencyDialogBg;
      View getCurrencyDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (getCurrencyDialogBg == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.hongbao;
      View hongbao = ViewBindings.findChildViewById(rootView, id);
      if (hongbao == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.limitedTime;
      TextView limitedTime = ViewBindings.findChildViewById(rootView, id);
      if (limitedTime == null) {
        break missingId;
      }

      id = R.id.listGroup;
      Group listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.noviceBg;
      View noviceBg = ViewBindings.findChildViewById(rootView, id);
      if (noviceBg == null) {
        break missingId;
      }

      id = R.id.noviceDoubleImg;
      ImageView noviceDoubleImg = ViewBindings.findChildViewById(rootView, id);
      if (noviceDoubleImg == null) {
        break missingId;
      }

      id = R.id.noviceGroup;
      Group noviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (noviceGroup == null) {
        break missingId;
      }

      id = R.id.noviceRecyclerView;
      RecyclerView noviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.noviceRelativeLayout;
      RelativeLayout noviceRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noviceRelativeLayout == null) {
        break missingId;
      }

      id = R.id.noviceTitle;
      View noviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (noviceTitle == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.serialText;
      TextView serialText = ViewBindings.findChildViewById(rootView, id);
      if (serialText == null) {
        break missingId;
      }

      id = R.id.shoppingBg;
      View shoppingBg = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBg == null) {
        break missingId;
      }

      id = R.id.signBg;
      View signBg = ViewBindings.findChildViewById(rootView, id);
      if (signBg == null) {
        break missingId;
      }

      id = R.id.signRecyclerView;
      RecyclerView signRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      // The id text is bound as an ImageView, so the view carrying it in the layout must be an
      // ImageView or a subclass of it.
      id = R.id.text;
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolImg;
      ImageView toolImg = ViewBindings.findChildViewById(rootView, id);
      if (toolImg == null) {
        break missingId;
      }

      id = R.id.toolText;
      TextView toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      id = R.id.toolView;
      View toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last required lookup. Passing it means all 52 references are non-null, which is what lets
      // the fields carry @NonNull.
      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast straight to ConstraintLayout. A root of
      // another class therefore throws ClassCastException here, only after all child lookups have
      // succeeded.
      return new LayoutPlateWelfareBinding((ConstraintLayout) rootView, backGroup, bg, bgBoxView,
          boxImg, btBack, btFinish, calendarText, calendarView, changeTitle, currencyGroup,
          currencyText, customProgressBar, dailyLabel, dailyRecyclerView, dailyRelativeLayout,
          dailyTitle, debrisBg, debrisBtn, debrisCardView, debrisDesText, debrisLabel,
          debrisTitleText, exchange, getCurrencyCount, getCurrencyDialogBg, goodsRecyclerView,
          hongbao, imgCurrency, label, limitedTime, listGroup, noviceBg, noviceDoubleImg,
          noviceGroup, noviceRecyclerView, noviceRelativeLayout, noviceTitle, progressGroup,
          progressText, receive, serialText, shoppingBg, signBg, signRecyclerView, text, titleText,
          titleView, toolImg, toolText, toolView, view, view0);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is the fixed prefix with the resource name
    // appended by concat, for example the prefix followed by the full name of the bt_back id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
