/*
 * Binds the item_daily_task_list layout to three typed child views and its ConstraintLayout root,
 * either by inflate followed by bind or by bind alone on an existing tree.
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

public final class ItemDailyTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btFinish;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView taskTitle;

  /**
   * Private so bind, which rejects null views, is the only caller.
   */
  private ItemDailyTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btFinish,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.taskRecyclerView = taskRecyclerView;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so that it returns the item root that bind must search.
    View root = inflater.inflate(R.layout.item_daily_task_list, parent, false);
    // Attaching is optional and needs a non-null parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskListBinding bind(@NonNull View rootView) {
    // Tracks which of the three lookups is running, for the error message.
    int id;
    missingId: {
      id = R.id.btFinish;
      ImageView btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      // Only presence and type are checked; no adapter or layout manager is set on this list here.
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // All three views found; the cast needs a ConstraintLayout root.
      return new ItemDailyTaskListBinding((ConstraintLayout) rootView, btFinish, taskRecyclerView,
          taskTitle);
    }
    // Example: with taskRecyclerView absent, btFinish is found, id stays R.id.taskRecyclerView,
    // taskTitle is never looked up, and the message names taskRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
