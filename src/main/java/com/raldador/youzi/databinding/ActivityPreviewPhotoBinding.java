/*
 * Binds the views of activity_preview_photo to final fields: a ConstraintLayout, an ImageView, a
 * TextView and a ViewPager, all found by id under the root. inflate inflates the layout without
 * letting the inflater attach it and passes the root to bind. bind looks up each id in turn and
 * throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raldador.youzi.R;

public final class ActivityPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout found by id, separate from rootView. btBack and tvTitle are looked
   * up from rootView, not from inside this layout.
   */
  @NonNull
  public final ConstraintLayout activityTitleLayout;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private ActivityPreviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTitleLayout, @NonNull ImageView btBack,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.btBack = btBack;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done explicitly below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view. For example,
    // if activityTitleLayout and btBack exist but tvTitle does not, the exception reports
    // R.id.tvTitle and viewPager is never looked up.
    missingId: {
      id = R.id.activityTitleLayout;
      ConstraintLayout activityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleLayout == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPreviewPhotoBinding((ConstraintLayout) rootView, activityTitleLayout,
          btBack, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
