/*
 * Binds the activity_personal_information layout: eighteen views under a LinearLayout root. These
 * are a back ImageView, six FrameLayout and two LinearLayout containers, an ImageView and a
 * RoundImageView, and seven TextViews including the title. inflate builds the tree and calls bind.
 * bind looks up each id in a fixed order and calls the private constructor only after all eighteen
 * are found. A single missing or renamed id makes bind throw a NullPointerException carrying that
 * id's resource name, so the layout and the field list here must change together.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * flAutograph and flCity are LinearLayouts while the other fl fields are FrameLayouts. The field
   * type must match the layout element, or the lookup's assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flAutograph;

  @NonNull
  public final FrameLayout flAvatarFrame;

  @NonNull
  public final FrameLayout flBirthday;

  @NonNull
  public final LinearLayout flCity;

  @NonNull
  public final FrameLayout flConstellation;

  @NonNull
  public final FrameLayout flHeadPortrait;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flSex;

  @NonNull
  public final ImageView imageHeadFrame;

  /**
   * Typed as the app's RoundImageView, so bind needs that widget class or a subclass at this id; a
   * plain ImageView there fails the assignment.
   */
  @NonNull
  public final RoundImageView imageIcon;

  @NonNull
  public final TextView textAutograph;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textConstellation;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the eighteen views in the same order bind finds them. The parameters are positional, so
   * swapping two of the same type compiles but binds the wrong views.
   */
  private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btBack, @NonNull LinearLayout flAutograph,
      @NonNull FrameLayout flAvatarFrame, @NonNull FrameLayout flBirthday,
      @NonNull LinearLayout flCity, @NonNull FrameLayout flConstellation,
      @NonNull FrameLayout flHeadPortrait, @NonNull FrameLayout flName,
      @NonNull FrameLayout flSex, @NonNull ImageView imageHeadFrame,
      @NonNull RoundImageView imageIcon, @NonNull TextView textAutograph,
      @NonNull TextView textBirthday, @NonNull TextView textCity,
      @NonNull TextView textConstellation, @NonNull TextView textName,
      @NonNull TextView textSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.flAutograph = flAutograph;
    this.flAvatarFrame = flAvatarFrame;
    this.flBirthday = flBirthday;
    this.flCity = flCity;
    this.flConstellation = flConstellation;
    this.flHeadPortrait = flHeadPortrait;
    this.flName = flName;
    this.flSex = flSex;
    this.imageHeadFrame = imageHeadFrame;
    this.imageIcon = imageIcon;
    this.textAutograph = textAutograph;
    this.textBirthday = textBirthday;
    this.textCity = textCity;
    this.textConstellation = textConstellation;
    this.textName = textName;
    this.textSex = textSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root gets no LayoutParams from a parent and
    // the caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is done separately so the
    // inflater returns the layout root instead of parent.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id is the one that failed. For
    // example, if the layout lacks both flName and textSex, the message names flName because it is
    // checked first.
    missingId: {
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.flAutograph;
      LinearLayout flAutograph = ViewBindings.findChildViewById(rootView, id);
      if (flAutograph == null) {
        break missingId;
      }

      id = R.id.flAvatarFrame;
      FrameLayout flAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarFrame == null) {
        break missingId;
      }

      id = R.id.flBirthday;
      FrameLayout flBirthday = ViewBindings.findChildViewById(rootView, id);
      if (flBirthday == null) {
        break missingId;
      }

      id = R.id.flCity;
      LinearLayout flCity = ViewBindings.findChildViewById(rootView, id);
      if (flCity == null) {
        break missingId;
      }

      id = R.id.flConstellation;
      FrameLayout flConstellation = ViewBindings.findChildViewById(rootView, id);
      if (flConstellation == null) {
        break missingId;
      }

      id = R.id.flHeadPortrait;
      FrameLayout flHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (flHeadPortrait == null) {
        break missingId;
      }

      id = R.id.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.flSex;
      FrameLayout flSex = ViewBindings.findChildViewById(rootView, id);
      if (flSex == null) {
        break missingId;
      }

      id = R.id.imageHeadFrame;
      ImageView imageHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadFrame == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      RoundImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textAutograph;
      TextView textAutograph = ViewBindings.findChildViewById(rootView, id);
      if (textAutograph == null) {
        break missingId;
      }

      id = R.id.textBirthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.textCity;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textConstellation;
      TextView textConstellation = ViewBindings.findChildViewById(rootView, id);
      if (textConstellation == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSex;
      TextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all lookups succeed; the root must be a LinearLayout for this cast, and the
      // instance keeps references to these views for as long as it is held.
      return new ActivityPersonalInformationBinding((LinearLayout) rootView, btBack, flAutograph,
          flAvatarFrame, flBirthday, flCity, flConstellation, flHeadPortrait, flName, flSex,
          imageHeadFrame, imageIcon, textAutograph, textBirthday, textCity, textConstellation,
          textName, textSex, tvTitle);
    }
    // Maps the failing integer id back to its resource name for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
