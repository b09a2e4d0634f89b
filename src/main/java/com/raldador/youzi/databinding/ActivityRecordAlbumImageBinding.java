/*
 * Holds typed references to the seven required views of activity_record_album_image, plus its
 * ConstraintLayout root. An instance comes from inflate, which inflates the layout and passes its
 * root to bind, or from bind called on an existing tree. bind resolves the ids in field order,
 * stops at the first missing one and reports it by resource name in a NullPointerException. The
 * fields are final and are set once by the private constructor.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

public final class ActivityRecordAlbumImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView rather than ImageView, so the view with this id must be a TextView or a
   * subclass of it. Any other class fails the cast in bind.
   */
  @NonNull
  public final TextView btBack;

  @NonNull
  public final ZoomButton btDone;

  @NonNull
  public final ZoomButton btToGame;

  /**
   * A ConstraintLayout Group that is required like the other views; bind fails if the layout has
   * no view with this id.
   */
  @NonNull
  public final Group noImageTipGroup;

  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final TextView tvNoImageTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind. It assumes every argument is non-null, which
   * bind guarantees before calling it.
   */
  private ActivityRecordAlbumImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btBack, @NonNull ZoomButton btDone, @NonNull ZoomButton btToGame,
      @NonNull Group noImageTipGroup, @NonNull RecyclerView recyclerViewImg,
      @NonNull TextView tvNoImageTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btDone = btDone;
    this.btToGame = btToGame;
    this.noImageTipGroup = noImageTipGroup;
    this.recyclerViewImg = recyclerViewImg;
    this.tvNoImageTip = tvNoImageTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is the layout root. With
    // attachToParent true the root is added below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_record_album_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAlbumImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that, once a lookup returns null and breaks out, it
    // holds the failing id. For example, a layout lacking recyclerViewImg is reported as that id
    // after btBack, btDone, btToGame and noImageTipGroup were found.
    missingId: {
      id = R.id.btBack;
      // The generic lookup casts to the declared type, so a view of the wrong class raises
      // ClassCastException here instead of returning null.
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btDone;
      ZoomButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.btToGame;
      ZoomButton btToGame = ViewBindings.findChildViewById(rootView, id);
      if (btToGame == null) {
        break missingId;
      }

      id = R.id.noImageTipGroup;
      Group noImageTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (noImageTipGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewImg;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      id = R.id.tvNoImageTip;
      TextView tvNoImageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImageTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityRecordAlbumImageBinding((ConstraintLayout) rootView, btBack, btDone,
          btToGame, noImageTipGroup, recyclerViewImg, tvNoImageTip, tvTitle);
    }
    // getResourceName converts the numeric id left by the break into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
