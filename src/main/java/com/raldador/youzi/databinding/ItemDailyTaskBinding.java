/*
 * Binds the item_daily_task layout by resolving ten child views, among them a CustomProgressBar
 * and two plain Views, into final fields around a ConstraintLayout root. inflate builds the tree
 * and passes it to bind; bind fills every field or throws, naming the first id it cannot find. The
 * instance only holds references and does no work of its own after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.CustomProgressBar;

public final class ItemDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btFinish;

  @NonNull
  public final Group currencyGroup;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final TextView doubleText;

  /**
   * A field holding a TextView, not a method, despite the name.
   */
  @NonNull
  public final TextView getCurrencyCount;

  @NonNull
  public final View getCurrencyDialogBg;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view0;

  /**
   * Reached only through bind, after each of the ten arguments was found.
   */
  private ItemDailyTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btFinish,
      @NonNull Group currencyGroup, @NonNull CustomProgressBar customProgressBar,
      @NonNull TextView doubleText, @NonNull TextView getCurrencyCount,
      @NonNull View getCurrencyDialogBg, @NonNull ImageView imgCurrency,
      @NonNull TextView taskTitle, @NonNull View view, @NonNull View view0) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.currencyGroup = currencyGroup;
    this.customProgressBar = customProgressBar;
    this.doubleText = doubleText;
    this.getCurrencyCount = getCurrencyCount;
    this.getCurrencyDialogBg = getCurrencyDialogBg;
    this.imgCurrency = imgCurrency;
    this.taskTitle = taskTitle;
    this.view = view;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the layout_ attributes on the item's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the item root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    // Adding to parent happens only on request, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it points at the failed one.
    int id;
    missingId: {
      id = R.id.btFinish;
      ImageView btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.currencyGroup;
      Group currencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (currencyGroup == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      // An element with this id that is not a CustomProgressBar fails here with a
      // ClassCastException.
      CustomProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.doubleText;
      TextView doubleText = ViewBindings.findChildViewById(rootView, id);
      if (doubleText == null) {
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

      id = R.id.imgCurrency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // Only reached with all ten views present; the root must be a ConstraintLayout for this
      // cast.
      return new ItemDailyTaskBinding((ConstraintLayout) rootView, btFinish, currencyGroup,
          customProgressBar, doubleText, getCurrencyCount, getCurrencyDialogBg, imgCurrency,
          taskTitle, view, view0);
    }
    // Example: if view0 is the only absent view, nine lookups succeed, id stays R.id.view0, and
    // getResourceName turns it into the name shown after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
