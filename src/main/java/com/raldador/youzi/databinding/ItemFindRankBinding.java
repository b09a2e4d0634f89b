/*
 * Links the ranking-card layout to typed fields. inflate builds the view tree unattached, adds it
 * to the parent only when asked, and passes it to bind. bind looks up the RecyclerView child and
 * wraps it together with the root card, which cv also refers to.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

/**
 * Typed holder for R.layout.item_find_rank: the ranking card of the find page.
 */
public final class ItemFindRankBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RecyclerView rv;

  private ItemFindRankBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cv = cv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater use the parent's layout params.
    // Whether the view is attached is left to the flag below.
    View root = inflater.inflate(R.layout.item_find_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindRankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block. id still holds the id being looked for,
    // so the code after the block can name the missing view.
    missingId: {
      // cv is the root itself, so it needs no lookup.
      CardView cv = (CardView) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ItemFindRankBinding((CardView) rootView, cv, rv);
    }
    // getResourceName turns the id back into its full name for the message, for example
    // com.raldador.youzi:id/rv when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
