/*
 * Holds typed references to the views of the activity_about_us layout, so screen code can use them
 * without repeated lookups. inflate inflates the layout and passes its root to bind; bind can also
 * be called on a view that is already inflated. bind looks up each required child by id, wraps the
 * title layout in its own binding, and throws a NullPointerException naming the first id it cannot
 * find. The private constructor only stores the results, and getRoot returns the ConstraintLayout
 * root.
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

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a LayoutTitleOfActivityBinding built from the view with id activityTitleLayout, not the
   * raw view.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appNameText;

  /**
   * Bound from the resource id channel_text; the field uses the camelCase form of that id.
   */
  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView companyNameId;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final ImageView contractUsBg;

  @NonNull
  public final ImageView contractUsIcon;

  @NonNull
  public final ImageView contractUsRight;

  @NonNull
  public final TextView contractUsText;

  @NonNull
  public final ImageView privacyPolicyBg;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final ImageView privacyPolicyRight;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ImageView userPolicyBg;

  @NonNull
  public final ImageView userPolicyIcon;

  @NonNull
  public final ImageView userPolicyRight;

  @NonNull
  public final TextView userPolicyText;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, which passes views already found; the parameter
   * order must match the call in bind.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull RoundImageView appIcon,
      @NonNull TextView appNameText, @NonNull TextView channelText, @NonNull TextView companyNameId,
      @NonNull TextView companyNameText, @NonNull ImageView contractUsBg,
      @NonNull ImageView contractUsIcon, @NonNull ImageView contractUsRight,
      @NonNull TextView contractUsText, @NonNull ImageView privacyPolicyBg,
      @NonNull ImageView privacyPolicyIcon, @NonNull ImageView privacyPolicyRight,
      @NonNull TextView privacyPolicyText, @NonNull ImageView userPolicyBg,
      @NonNull ImageView userPolicyIcon, @NonNull ImageView userPolicyRight,
      @NonNull TextView userPolicyText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.appIcon = appIcon;
    this.appNameText = appNameText;
    this.channelText = channelText;
    this.companyNameId = companyNameId;
    this.companyNameText = companyNameText;
    this.contractUsBg = contractUsBg;
    this.contractUsIcon = contractUsIcon;
    this.contractUsRight = contractUsRight;
    this.contractUsText = contractUsText;
    this.privacyPolicyBg = privacyPolicyBg;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.privacyPolicyRight = privacyPolicyRight;
    this.privacyPolicyText = privacyPolicyText;
    this.userPolicyBg = userPolicyBg;
    this.userPolicyIcon = userPolicyIcon;
    this.userPolicyRight = userPolicyRight;
    this.userPolicyText = userPolicyText;
    this.versionText = versionText;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterward, so the layout root (not the
    // parent) reaches bind. The parent must be non-null when attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and sets id before each lookup, so the error path knows
   * which one failed. rootView must be the ConstraintLayout root of activity_about_us, because it
   * is cast when the instance is built.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labelled block means a view was missing; only full success returns from
    // inside it.
    missingId: {
      id = R.id.activityTitleLayout;
      View activityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.appIcon;
      // findChildViewById is generic in its return type, so each result is assigned directly to
      // its concrete type, here RoundImageView, without a cast.
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appNameText;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.channel_text;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.companyNameId;
      TextView companyNameId = ViewBindings.findChildViewById(rootView, id);
      if (companyNameId == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.contractUsBg;
      ImageView contractUsBg = ViewBindings.findChildViewById(rootView, id);
      if (contractUsBg == null) {
        break missingId;
      }

      id = R.id.contractUsIcon;
      ImageView contractUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contractUsIcon == null) {
        break missingId;
      }

      id = R.id.contractUsRight;
      ImageView contractUsRight = ViewBindings.findChildViewById(rootView, id);
      if (contractUsRight == null) {
        break missingId;
      }

      id = R.id.contractUsText;
      TextView contractUsText = ViewBindings.findChildViewById(rootView, id);
      if (contractUsText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBg;
      ImageView privacyPolicyBg = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBg == null) {
        break missingId;
      }

      id = R.id.privacyPolicyIcon;
      ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.privacyPolicyRight;
      ImageView privacyPolicyRight = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRight == null) {
        break missingId;
      }

      id = R.id.privacyPolicyText;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.userPolicyBg;
      ImageView userPolicyBg = ViewBindings.findChildViewById(rootView, id);
      if (userPolicyBg == null) {
        break missingId;
      }

      id = R.id.userPolicyIcon;
      ImageView userPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (userPolicyIcon == null) {
        break missingId;
      }

      id = R.id.userPolicyRight;
      ImageView userPolicyRight = ViewBindings.findChildViewById(rootView, id);
      if (userPolicyRight == null) {
        break missingId;
      }

      id = R.id.userPolicyText;
      TextView userPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (userPolicyText == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, binding_activityTitleLayout,
          appIcon, appNameText, channelText, companyNameId, companyNameText, contractUsBg,
          contractUsIcon, contractUsRight, contractUsText, privacyPolicyBg, privacyPolicyIcon,
          privacyPolicyRight, privacyPolicyText, userPolicyBg, userPolicyIcon, userPolicyRight,
          userPolicyText, versionText);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a readable form
    // such as com.raldador.youzi:id/appIcon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
