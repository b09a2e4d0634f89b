/*
 * Binds the activity_fans_list layout, whose root is a LinearLayout, to typed fields, including a
 * nested binding for an included title layout. inflate builds the view tree and passes its root to
 * bind, which resolves each id in order and throws naming the first one it cannot find.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final RecyclerView fansRecycler;

  @NonNull
  public final TextView noRecord;

  private ActivityFansListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout,
      @NonNull RecyclerView fansRecycler, @NonNull TextView noRecord) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.fansRecycler = fansRecycler;
    this.noRecord = noRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // The include is found as a plain View by the include's id. It is then wrapped by
      // LayoutTitleOfActivityBinding.bind, so its children are reached through that nested binding
      // and not through fields of this class.
      id = R.id.activityTitleLayout;
      View activityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later id such as fansRecycler turns out to be missing.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.fansRecycler;
      RecyclerView fansRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fansRecycler == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      return new ActivityFansListBinding((LinearLayout) rootView, binding_activityTitleLayout,
          fansRecycler, noRecord);
    }
    // id still holds the lookup that failed, so the message names it, for example
    // "com.raldador.youzi:id/fansRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
