/*
 * Binds the R.layout.layout_a_plate_base_view layout, a RelativeLayout root that holds a title
 * sub-layout, an empty-state TextView and a RecyclerView. The inflate overloads create the tree
 * and call bind, which finds each child by ID in a fixed order. bind wraps the title view in its
 * own nested binding and throws a NullPointerException naming the first ID it cannot find.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class LayoutAPlateBaseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a raw view, so the title's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleOfPlateBinding moduleTitleLayout;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutAPlateBaseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleOfPlateBinding moduleTitleLayout, @NonNull TextView noRecord,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moduleTitleLayout = moduleTitleLayout;
    this.noRecord = noRecord;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAPlateBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAPlateBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and attaching is done
    // separately below so the item root is what gets bound.
    View root = inflater.inflate(R.layout.layout_a_plate_base_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAPlateBaseViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.moduleTitleLayout;
      // Looked up as a plain View because it is handed to LayoutTitleOfPlateBinding.bind next, not
      // stored directly.
      View moduleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      LayoutTitleOfPlateBinding binding_moduleTitleLayout = LayoutTitleOfPlateBinding.bind(moduleTitleLayout);

      id = R.id.noRecord;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new LayoutAPlateBaseViewBinding((RelativeLayout) rootView, binding_moduleTitleLayout,
          noRecord, recyclerView);
    }
    // id still holds the ID whose lookup returned null, because each assignment happens just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
