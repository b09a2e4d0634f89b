/*
 * Binds the fragment_personal layout to four typed child views plus its FrameLayout root. Either
 * inflate overload builds the layout and calls bind, which checks each child in turn and throws on
 * the first missing one. Otherwise it returns an immutable holder of all the views.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNull;

  @NonNull
  public final TextView textPlayGame;

  /**
   * The constructor is private, so instances come only from bind, with every view already checked
   * as present.
   */
  private FragmentPersonalBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llNull,
      @NonNull RecyclerView recyclerView, @NonNull TextView textNull,
      @NonNull TextView textPlayGame) {
    this.rootView = rootView;
    this.llNull = llNull;
    this.recyclerView = recyclerView;
    this.textNull = textNull;
    this.textPlayGame = textPlayGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens below, and only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id left at the view that was not found, which the code after
    // the block reports.
    missingId: {
      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_null;
      TextView textNull = ViewBindings.findChildViewById(rootView, id);
      if (textNull == null) {
        break missingId;
      }

      id = R.id.text_play_game;
      TextView textPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (textPlayGame == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after the four children resolved; any other
      // root type throws ClassCastException.
      return new FragmentPersonalBinding((FrameLayout) rootView, llNull, recyclerView, textNull,
          textPlayGame);
    }
    // The message carries the resource name of the missing id, e.g. the recycler_view entry if
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
