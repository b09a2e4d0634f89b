/*
 * Binds the four required views of the activity_ex_history layout to typed fields. inflate builds
 * the view tree and hands its root to bind, which looks up each view by id under that root, throws
 * naming the first one it cannot find, and otherwise builds the binding; getRoot then returns the
 * ConstraintLayout root.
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

public final class ActivityExHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBackExHistory;

  @NonNull
  public final RecyclerView exRecordRecycleView;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final TextView tvTitle;

  private ActivityExHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btBackExHistory, @NonNull RecyclerView exRecordRecycleView,
      @NonNull TextView noRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBackExHistory = btBackExHistory;
    this.exRecordRecycleView = exRecordRecycleView;
    this.noRecord = noRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent, if given, only supplies layout parameters;
    // passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ex_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bt_back_ex_history;
      ImageView btBackExHistory = ViewBindings.findChildViewById(rootView, id);
      if (btBackExHistory == null) {
        break missingId;
      }

      id = R.id.ex_record_recycleView;
      // Typed as RecyclerView, so the inferred cast throws a ClassCastException if a view of
      // another class carries this id.
      RecyclerView exRecordRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (exRecordRecycleView == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new ActivityExHistoryBinding((ConstraintLayout) rootView, btBackExHistory,
          exRecordRecycleView, noRecord, tvTitle);
    }
    // id holds the lookup that failed, e.g. "com.raldador.youzi:id/noRecord".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
