/*
 * Links the lucky-rank layout to typed fields. inflate builds the tree unattached, optionally adds
 * it to the parent, and hands it to bind. bind finds the included info row and binds it through
 * LayoutLuckyRankInfoBinding.bind, then finds the no-rank group and the rank list. It throws,
 * naming the first id it cannot find; a failure inside the nested bind throws from that call
 * instead.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

/**
 * Typed holder for R.layout.layout_lucky_rank. The included info row is held as its own binding.
 */
public final class LayoutLuckyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLuckyRankInfoBinding infoLayout;

  @NonNull
  public final Group noRankGroup;

  @NonNull
  public final RecyclerView rankRecyclerView;

  private LayoutLuckyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLuckyRankInfoBinding infoLayout, @NonNull Group noRankGroup,
      @NonNull RecyclerView rankRecyclerView) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.noRankGroup = noRankGroup;
    this.rankRecyclerView = rankRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lucky_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's own id is looked up here. The view found becomes the root of a
      // LayoutLuckyRankInfoBinding, so all of that row's children must be present too, or the
      // nested bind throws.
      id = R.id.infoLayout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      LayoutLuckyRankInfoBinding binding_infoLayout = LayoutLuckyRankInfoBinding.bind(infoLayout);

      // A ConstraintLayout Group passes its visibility to the views it references, so this single
      // field can show or hide the whole no-rank state.
      id = R.id.noRankGroup;
      Group noRankGroup = ViewBindings.findChildViewById(rootView, id);
      if (noRankGroup == null) {
        break missingId;
      }

      id = R.id.rankRecyclerView;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new LayoutLuckyRankBinding((ConstraintLayout) rootView, binding_infoLayout,
          noRankGroup, rankRecyclerView);
    }
    // Only the first missing id is reported, because each lookup breaks out as soon as it fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
