/*
 * Binds the activity_mybagpack layout to typed final fields: a RelativeLayout root holding a
 * nested RelativeLayout, a back ImageView, three TextViews and a RecyclerView. Callers get an
 * instance from either inflate overload, or from bind on a view that is already inflated. Every
 * path ends in bind, which checks six ids in order and throws a NullPointerException naming the
 * first one absent. getRoot returns the same RelativeLayout the fields were looked up under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityMybagpackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RelativeLayout navtop;

  @NonNull
  public final TextView noContentTip;

  @NonNull
  public final TextView record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ActivityMybagpackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull RelativeLayout navtop, @NonNull TextView noContentTip, @NonNull TextView record,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.navtop = navtop;
    this.noContentTip = noContentTip;
    this.record = record;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybagpackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams and nothing is
    // attached; the caller must add the root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybagpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned object the layout root. With attachToRoot
    // true the inflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_mybagpack, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybagpackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.navtop;
      RelativeLayout navtop = ViewBindings.findChildViewById(rootView, id);
      if (navtop == null) {
        break missingId;
      }

      id = R.id.noContentTip;
      TextView noContentTip = ViewBindings.findChildViewById(rootView, id);
      if (noContentTip == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMybagpackBinding((RelativeLayout) rootView, btBack, navtop, noContentTip,
          record, recyclerView, tvTitle);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so the
    // exception message shows which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
