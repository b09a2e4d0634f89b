/*
 * Binds the activity_my_intimacy layout to final fields. Its ConstraintLayout root holds a plain
 * View, two ImageViews, three TextViews, a RecyclerView and a Group. inflate builds the tree and
 * passes its root to bind. bind looks up the eight ids in a fixed order and calls the private
 * constructor only when every one is present. The first id that finds nothing stops the lookups
 * and is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityMyIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ConstraintLayout Group: visibility or elevation set on it is applied to the views it
   * references in the layout, so callers can change them with one call.
   */
  @NonNull
  public final Group unbindGroup;

  @NonNull
  public final ImageView unbindImg;

  @NonNull
  public final TextView unbindText;

  private ActivityMyIntimacyBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView btBack, @NonNull TextView noRecord, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvTitle, @NonNull Group unbindGroup, @NonNull ImageView unbindImg,
      @NonNull TextView unbindText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btBack = btBack;
    this.noRecord = noRecord;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
    this.unbindGroup = unbindGroup;
    this.unbindImg = unbindImg;
    this.unbindText = unbindText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, not parent, and bind needs that
    // root to find the children; parent is used only for LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.activity_my_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIntimacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The lookup is generic, so a view of the wrong type under this id surfaces as a
      // ClassCastException at this assignment rather than as null.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unbindGroup;
      Group unbindGroup = ViewBindings.findChildViewById(rootView, id);
      if (unbindGroup == null) {
        break missingId;
      }

      id = R.id.unbindImg;
      ImageView unbindImg = ViewBindings.findChildViewById(rootView, id);
      if (unbindImg == null) {
        break missingId;
      }

      id = R.id.unbindText;
      TextView unbindText = ViewBindings.findChildViewById(rootView, id);
      if (unbindText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityMyIntimacyBinding((ConstraintLayout) rootView, bgView, btBack, noRecord,
          recyclerview, tvTitle, unbindGroup, unbindImg, unbindText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
