/*
 * Holds typed references to the seven required views of activity_record_album_video and its
 * ConstraintLayout root. inflate inflates the layout, optionally adds the root to a parent, and
 * hands the root to bind. bind can also be used on a tree inflated elsewhere. It resolves the ids
 * in a fixed order and throws a NullPointerException naming the first id that is missing, so a
 * partly built binding never exists.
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

public final class ActivityRecordAlbumVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so the view with this id must be a TextView or a subclass of it. A view of
   * another class fails the cast when bind assigns it.
   */
  @NonNull
  public final TextView btBack;

  @NonNull
  public final ZoomButton btDone;

  @NonNull
  public final ZoomButton btToGame;

  /**
   * Looked up and null-checked like every other field, even though a Group is a ConstraintLayout
   * helper rather than a container.
   */
  @NonNull
  public final Group noVideoTipGroup;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final TextView tvNoVideoTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and has already checked that no argument is null.
   */
  private ActivityRecordAlbumVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btBack, @NonNull ZoomButton btDone, @NonNull ZoomButton btToGame,
      @NonNull Group noVideoTipGroup, @NonNull RecyclerView recyclerViewVideo,
      @NonNull TextView tvNoVideoTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btDone = btDone;
    this.btToGame = btToGame;
    this.noVideoTipGroup = noVideoTipGroup;
    this.recyclerViewVideo = recyclerViewVideo;
    this.tvNoVideoTip = tvNoVideoTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the layout root is what gets
    // bound. The parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_record_album_video, parent, false);
    // This step needs a parent: attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAlbumVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before it searches, so a break leaves id on the view that was not found.
    // For example, if only tvNoVideoTip is missing, the first five lookups pass, id becomes
    // R.id.tvNoVideoTip, and tvTitle is never searched for.
    missingId: {
      id = R.id.btBack;
      // The generic lookup casts to the declared type on assignment, so a mismatched view class
      // raises ClassCastException rather than returning null.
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

      id = R.id.noVideoTipGroup;
      Group noVideoTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (noVideoTipGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView recyclerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.tvNoVideoTip;
      TextView tvNoVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideoTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityRecordAlbumVideoBinding((ConstraintLayout) rootView, btBack, btDone,
          btToGame, noVideoTipGroup, recyclerViewVideo, tvNoVideoTip, tvTitle);
    }
    // The numeric id left by the break is turned into its resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
