/*
 * Holds typed references to the views of the feedback_dialog layout, so callers reach them without
 * their own lookups. An instance comes only from bind, reached directly for a view that already
 * exists or through either inflate overload, which builds the layout first; the constructor is
 * private. bind resolves each required child id in a fixed order and throws on the first one
 * absent, so a returned object has every field set. All fields are final and point into the single
 * tree returned by getRoot.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

/**
 * Instances are immutable once built; to bind a fresh tree, call bind or inflate again rather than
 * reusing an old binding.
 */
public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it by casting the root itself instead
   * of searching for a child.
   */
  @NonNull
  public final FrameLayout flLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final RadioButton radioButtonFive;

  @NonNull
  public final RadioButton radioButtonFour;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonThree;

  @NonNull
  public final RadioButton radioButtonTwo;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final TextView textSure;

  private FeedbackDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout1,
      @NonNull LinearLayout llLayout2, @NonNull RadioButton radioButtonFive,
      @NonNull RadioButton radioButtonFour, @NonNull RadioButton radioButtonOne,
      @NonNull RadioButton radioButtonThree, @NonNull RadioButton radioButtonTwo,
      @NonNull RadioGroup radioGroupGender, @NonNull TextView textSure) {
    // Only bind calls this constructor, and it has already checked that every argument is present.
    this.rootView = rootView;
    this.flLayout1 = flLayout1;
    this.llLayout2 = llLayout2;
    this.radioButtonFive = radioButtonFive;
    this.radioButtonFour = radioButtonFour;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonTwo = radioButtonTwo;
    this.radioGroupGender = radioGroupGender;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root's layout params are built for it. Attaching is left to
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view. For example, if only text_sure is absent, every earlier lookup
    // succeeds and id ends as R.id.text_sure.
    missingId: {
      // The cast throws ClassCastException if the root is not a FrameLayout, and no child search
      // is done for this field.
      FrameLayout flLayout1 = (FrameLayout) rootView;

      id = R.id.ll_layout_2;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the id is not found.
      LinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.radioButton_five;
      RadioButton radioButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFive == null) {
        break missingId;
      }

      id = R.id.radioButton_four;
      RadioButton radioButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFour == null) {
        break missingId;
      }

      id = R.id.radioButton_one;
      RadioButton radioButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = R.id.radioButton_three;
      RadioButton radioButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThree == null) {
        break missingId;
      }

      id = R.id.radioButton_two;
      RadioButton radioButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.radio_group_gender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.text_sure;
      TextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      return new FeedbackDialogBinding((FrameLayout) rootView, flLayout1, llLayout2,
          radioButtonFive, radioButtonFour, radioButtonOne, radioButtonThree, radioButtonTwo,
          radioGroupGender, textSure);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
