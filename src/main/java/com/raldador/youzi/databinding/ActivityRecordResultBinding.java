/*
 * Collects typed references to the views of the layout R.layout.activity_record_result so callers
 * can use them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up ten required ids one after another and calls the private constructor
 * only when all are found, so each public field is non-null once an instance exists. The object
 * only stores references; it sets no text, listeners or visibility, leaving that to its caller. A
 * missing id stops bind with a NullPointerException that names the id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class ActivityRecordResultBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a ConstraintLayout instead of
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final ZoomButton btToUpload;

  @NonNull
  public final View ivPreviewFg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group progressBarGroup;

  @NonNull
  public final View progressBg;

  @NonNull
  public final ImageView recordResultImage;

  @NonNull
  public final TextView recordResultText;

  @NonNull
  public final TextView recordTip;

  /**
   * Private, so the only way in is bind, after every lookup has succeeded; the fields are final
   * and keep these views for the binding's lifetime.
   */
  private ActivityRecordResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btBack,
      @NonNull ImageView btPlay, @NonNull ZoomButton btToUpload, @NonNull View ivPreviewFg,
      @NonNull ProgressBar progressBar, @NonNull Group progressBarGroup, @NonNull View progressBg,
      @NonNull ImageView recordResultImage, @NonNull TextView recordResultText,
      @NonNull TextView recordTip) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btPlay = btPlay;
    this.btToUpload = btToUpload;
    this.ivPreviewFg = ivPreviewFg;
    this.progressBar = progressBar;
    this.progressBarGroup = progressBarGroup;
    this.progressBg = progressBg;
    this.recordResultImage = recordResultImage;
    this.recordResultText = recordResultText;
    this.recordTip = recordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is never told to attach; a non-null parent only supplies layout params
    // for the root, and the attach happens through addView just below when asked.
    View root = inflater.inflate(R.layout.activity_record_result, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btBack;
      // findChildViewById returns the found view typed to the variable, so a view with this id but
      // an incompatible class throws ClassCastException here instead of reaching the null check.
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btPlay;
      ImageView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.btToUpload;
      ZoomButton btToUpload = ViewBindings.findChildViewById(rootView, id);
      if (btToUpload == null) {
        break missingId;
      }

      id = R.id.ivPreviewFg;
      View ivPreviewFg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewFg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarGroup;
      Group progressBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGroup == null) {
        break missingId;
      }

      id = R.id.progressBg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.recordResultImage;
      ImageView recordResultImage = ViewBindings.findChildViewById(rootView, id);
      if (recordResultImage == null) {
        break missingId;
      }

      id = R.id.recordResultText;
      TextView recordResultText = ViewBindings.findChildViewById(rootView, id);
      if (recordResultText == null) {
        break missingId;
      }

      id = R.id.recordTip;
      TextView recordTip = ViewBindings.findChildViewById(rootView, id);
      if (recordTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is any other class fails here
      // with ClassCastException even after all ids were found.
      return new ActivityRecordResultBinding((ConstraintLayout) rootView, btBack, btPlay,
          btToUpload, ivPreviewFg, progressBar, progressBarGroup, progressBg, recordResultImage,
          recordResultText, recordTip);
    }
    // getResourceName returns the full name, so a missing btBack gives "Missing required view with
    // ID: com.raldador.youzi:id/btBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
