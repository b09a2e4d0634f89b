/*
 * Gives typed access to the item_rec_matrix_left_gongge9 layout: a ConstraintLayout root with a
 * RoundImageView, an ImageView, a TextView and two FrameLayouts. inflate creates the view tree and
 * bind resolves the children. bind walks the five ids in order and returns a binding only when all
 * are found; otherwise it turns the first missing id into a NullPointerException message.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ItemRecMatrixLeftGongge9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout foregroundLayout;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Aliases rootView: bind assigns the cast root here, so parentLayout and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemRecMatrixLeftGongge9Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull FrameLayout foregroundLayout, @NonNull FrameLayout framelayout,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.foregroundLayout = foregroundLayout;
    this.framelayout = framelayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixLeftGongge9Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-specific LayoutParams
    // without adding it. The addView below adds it, but only on request.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_gongge9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge9Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appLabel;
      ImageView appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (foregroundLayout == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, which searches only its descendants.
      // It is therefore cast directly and needs no null check.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new ItemRecMatrixLeftGongge9Binding((ConstraintLayout) rootView, appIcon, appLabel,
          appName, foregroundLayout, framelayout, parentLayout);
    }
    // If appName were absent, the chain breaks at the third check with id equal to R.id.appName,
    // and getResourceName turns that into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
