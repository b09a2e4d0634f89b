/*
 * Binds the views of the dialog_address_list layout to typed fields. The inflate overloads inflate
 * the layout and hand its root to bind, which looks up each required id under the root and either
 * returns a populated binding or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class DialogAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ZoomButton sure;

  @NonNull
  public final TextView title;

  /**
   * Private, and reached only from bind. Arguments are positional, so edit and title, both
   * TextView, would still compile if swapped.
   */
  private DialogAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressRecycler, @NonNull ImageView bgImg, @NonNull TextView edit,
      @NonNull ZoomButton sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressRecycler = addressRecycler;
    this.bgImg = bgImg;
    this.edit = edit;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the returned root is the layout itself.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressRecycler;
      RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycler == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.sure;
      ZoomButton sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogAddressListBinding((ConstraintLayout) rootView, addressRecycler, bgImg, edit,
          sure, title);
    }
    // id still holds the failed lookup's id, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
