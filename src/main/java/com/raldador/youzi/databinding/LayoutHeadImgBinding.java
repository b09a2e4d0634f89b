/*
 * Binds the R.layout.layout_head_img layout, a LinearLayout root holding a title sub-layout, a
 * RecyclerView, a TextView and a confirm button, to typed fields. The inflate overloads build the
 * tree and pass it to bind. bind looks up each child by ID, wraps the title view in a nested
 * LayoutTitleOfActivityBinding, and reuses the root itself as the parent field. A missing child
 * ends bind with a NullPointerException naming the first missing ID in lookup order.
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
import com.raldador.youzi.widget.ZoomButton;

public final class LayoutHeadImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the title sub-layout, built from the view found under this ID.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  /**
   * The same object as rootView. It is filled by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectHeadImg;

  @NonNull
  public final ZoomButton sure;

  private LayoutHeadImgBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull LinearLayout parent,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectHeadImg,
      @NonNull ZoomButton sure) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.selectHeadImg = selectHeadImg;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. parent is still
    // passed so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.layout_head_img, parent, false);
    // Attaching uses parent directly, so a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so breaking out on a null result leaves id
    // pointing at the view that is missing. For example, if sure is absent, the three earlier
    // lookups pass and the message names sure.
    missingId: {
      id = R.id.activityTitleLayout;
      View activityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs only once the title view is known to exist.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectHeadImg;
      TextView selectHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (selectHeadImg == null) {
        break missingId;
      }

      id = R.id.sure;
      ZoomButton sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new LayoutHeadImgBinding((LinearLayout) rootView, binding_activityTitleLayout, parent,
          recyclerView, selectHeadImg, sure);
    }
    // Reached only through a break, so id names the failed lookup. getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
