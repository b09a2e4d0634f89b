/*
 * Holds typed references to the views of the activity_feedback layout, whose root is a
 * LinearLayout. Both inflate overloads load the layout and pass the root to bind. bind looks up
 * six child views by id in a fixed order and builds the holder only if all six are found;
 * otherwise it throws, naming the first id that is absent. The fields are final, so the holder
 * does not change after construction.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private and read only through getRoot. bind casts the view it receives to LinearLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eidtPhone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText userName;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText eidtPhone,
      @NonNull ImageView imageBack, @NonNull Button sure, @NonNull TextView textNumber,
      @NonNull TextView tvTitle, @NonNull EditText userName) {
    this.rootView = rootView;
    this.eidtPhone = eidtPhone;
    this.imageBack = imageBack;
    this.sure = sure;
    this.textNumber = textNumber;
    this.tvTitle = tvTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot means parent only supplies layout params. Attaching is done
    // by hand below, so calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // missing view. If eidtPhone and sure are both absent, only eidtPhone is reported.
    missingId: {
      id = R.id.eidtPhone;
      // findChildViewById is generic, so a view with this id but of another class fails the
      // implicit cast with a ClassCastException instead of returning null.
      EditText eidtPhone = ViewBindings.findChildViewById(rootView, id);
      if (eidtPhone == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, eidtPhone, imageBack, sure,
          textNumber, tvTitle, userName);
    }
    // The message reads like "Missing required view with ID: com.raldador.youzi:id/sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
