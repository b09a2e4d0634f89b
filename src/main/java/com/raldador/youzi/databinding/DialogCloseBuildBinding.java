/*
 * Binds layout dialog_close_build to nine typed fields under a ConstraintLayout root: six
 * TextViews, two plain Views and a RecyclerView. Callers inflate the layout or pass an existing
 * root to bind. bind looks up each view by id in a fixed order, stops at the first missing one
 * with a NullPointerException naming it, and otherwise passes all nine to the private constructor.
 * After that the binding only hands out the same final references and changes nothing.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class DialogCloseBuildBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View closeBg;

  @NonNull
  public final TextView closeCommitText;

  /**
   * Stored as found; the binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView closeRecycler;

  @NonNull
  public final TextView closeTypeTitle;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final TextView sureText;

  /**
   * Typed as a plain View, so the lookup accepts any view class under id view0.
   */
  @NonNull
  public final View view0;

  /**
   * Argument order must match the call at the end of bind, since the four TextView parameters
   * share a type and a swap would still compile.
   */
  private DialogCloseBuildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull View closeBg, @NonNull TextView closeCommitText,
      @NonNull RecyclerView closeRecycler, @NonNull TextView closeTypeTitle,
      @NonNull TextView currencyText, @NonNull TextView currencyTitle, @NonNull TextView sureText,
      @NonNull View view0) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.closeBg = closeBg;
    this.closeCommitText = closeCommitText;
    this.closeRecycler = closeRecycler;
    this.closeTypeTitle = closeTypeTitle;
    this.currencyText = currencyText;
    this.currencyTitle = currencyTitle;
    this.sureText = sureText;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; parent is still used to build its
    // LayoutParams when given.
    View root = inflater.inflate(R.layout.dialog_close_build, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseBuildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The nine lookups run in the order of the fields below. A layout lacking both cancelText and
    // view0 reports cancelText, because the block is left at the first failure.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.closeBg;
      View closeBg = ViewBindings.findChildViewById(rootView, id);
      if (closeBg == null) {
        break missingId;
      }

      id = R.id.closeCommitText;
      TextView closeCommitText = ViewBindings.findChildViewById(rootView, id);
      if (closeCommitText == null) {
        break missingId;
      }

      id = R.id.closeRecycler;
      // The generic lookup assigns straight to RecyclerView, so a view of another class under this
      // id throws ClassCastException rather than giving null.
      RecyclerView closeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (closeRecycler == null) {
        break missingId;
      }

      id = R.id.closeTypeTitle;
      TextView closeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeTypeTitle == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.currencyTitle;
      TextView currencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (currencyTitle == null) {
        break missingId;
      }

      id = R.id.sureText;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so the constructor never receives null.
      return new DialogCloseBuildBinding((ConstraintLayout) rootView, cancelText, closeBg,
          closeCommitText, closeRecycler, closeTypeTitle, currencyText, currencyTitle, sureText,
          view0);
    }
    // id still holds the failed lookup's id; getResourceName gives its package:type/entry name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
