/*
 * Holds the views of the zjk_com_raldador_mhttl_zjk_bgtjzc2_activity_nqffgc2 layout: the
 * LinearLayout root, kept private and returned by getRoot, and the TextView tvTextUdrqwy. Callers
 * either inflate through one of the two inflate methods or pass an existing tree to bind; both
 * paths end in bind's lookup, which throws a NullPointerException naming tv_text_udrqwy if the
 * layout lacks it.
 */
package com.raldador.mhttl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mhttl.R;

public final class ZjkComRaldadorMhttlZjkBgtjzc2ActivityNqffgc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUdrqwy;

  private ZjkComRaldadorMhttlZjkBgtjzc2ActivityNqffgc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUdrqwy) {
    this.rootView = rootView;
    this.tvTextUdrqwy = tvTextUdrqwy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, never a new inflation.
    return rootView;
  }

  @NonNull
  public static ZjkComRaldadorMhttlZjkBgtjzc2ActivityNqffgc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkComRaldadorMhttlZjkBgtjzc2ActivityNqffgc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjk_com_raldador_mhttl_zjk_bgtjzc2_activity_nqffgc2, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkComRaldadorMhttlZjkBgtjzc2ActivityNqffgc2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_text_udrqwy;
      TextView tvTextUdrqwy = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUdrqwy == null) {
        break missingId;
      }

      // The root is cast, not checked; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ZjkComRaldadorMhttlZjkBgtjzc2ActivityNqffgc2Binding((LinearLayout) rootView,
          tvTextUdrqwy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
