/*
 * Binds the item_rec_matrix_left_ranking layout, exposing its ConstraintLayout root twice, as
 * rootView and as parent, plus eight descendant views. One of these is a nested ConstraintLayout
 * found by id as parentLayout. Both inflate overloads and direct callers go through bind, which
 * checks seven children, takes the root by cast, then checks parentLayout last. Any absent id
 * stops bind with a NullPointerException naming that id, so a constructed binding has every field
 * set.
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
import com.raldador.youzi.widget.ZoomButton;

public final class ItemRecMatrixLeftRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appRankIntro;

  @NonNull
  public final TextView appRankNum;

  @NonNull
  public final FrameLayout foregroundLayout;

  /**
   * The root ConstraintLayout itself, the same object as rootView. The parameter named parent in
   * the static inflate is an unrelated ViewGroup, since a static method cannot see this field.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Unlike in the other matrix bindings, parentLayout here is a child found under
   * R.id.parentLayout, not the root.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemRecMatrixLeftRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appRankIntro,
      @NonNull TextView appRankNum, @NonNull FrameLayout foregroundLayout,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appRankIntro = appRankIntro;
    this.appRankNum = appRankNum;
    this.foregroundLayout = foregroundLayout;
    this.parent = parent;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixLeftRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the inflate argument: it supplies LayoutParams while attachToRoot stays
    // false. The addView below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftRankingBinding bind(@NonNull View rootView) {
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

      id = R.id.appPlayButton;
      ZoomButton appPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (appPlayButton == null) {
        break missingId;
      }

      id = R.id.appRankIntro;
      TextView appRankIntro = ViewBindings.findChildViewById(rootView, id);
      if (appRankIntro == null) {
        break missingId;
      }

      id = R.id.appRankNum;
      TextView appRankNum = ViewBindings.findChildViewById(rootView, id);
      if (appRankNum == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (foregroundLayout == null) {
        break missingId;
      }

      // Taken by cast before the parentLayout lookup, so a root of another type throws
      // ClassCastException even when parentLayout would also have been missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // Searched below rootView like the others. findChildViewById never returns rootView itself,
      // so this yields a nested ConstraintLayout with this id, or null.
      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      return new ItemRecMatrixLeftRankingBinding((ConstraintLayout) rootView, appIcon, appLabel,
          appName, appPlayButton, appRankIntro, appRankNum, foregroundLayout, parent, parentLayout);
    }
    // For example, when all seven earlier children exist but no view has R.id.parentLayout, id
    // still holds that value here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
