/*
 * Holds typed references to the views of the activity_debris layout, so callers reach each one
 * without looking it up again. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated view to bind. Both paths end in bind, which finds every
 * required child by id and builds the holder through the private constructor. If any child is
 * missing, no holder is made and an exception naming the first missing id is thrown instead. The
 * fields are final, so a holder stays tied to the one view tree it was built from.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.StrokeTextView;
import com.raldador.youzi.widget.ZoomButton;

/**
 * Every field is final and can only be filled by bind through the private constructor, so an
 * instance never holds a null view.
 */
public final class ActivityDebrisBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton btBack;

  @NonNull
  public final TextView btDebrisRuler;

  @NonNull
  public final ZoomButton btDoDebrisTask;

  @NonNull
  public final ZoomButton btReceive;

  @NonNull
  public final ImageView debrisFgIv;

  @NonNull
  public final View debrisMatrixBg;

  @NonNull
  public final CheckBox debrisNumSw;

  @NonNull
  public final RecyclerView debrisRecyclerView;

  @NonNull
  public final View debrisTaskBg;

  @NonNull
  public final View debrisTaskProgressBg;

  /**
   * Group is a ConstraintLayout helper, so changing its visibility also changes the visibility of
   * the views it references in the layout.
   */
  @NonNull
  public final Group giftNumGroup;

  @NonNull
  public final View giftNumImg0;

  @NonNull
  public final View giftNumImg1;

  @NonNull
  public final StrokeTextView giftNumTv;

  @NonNull
  public final RecyclerView giftsRecyclerView;

  @NonNull
  public final ImageView ivTipClickHand;

  @NonNull
  public final ProgressBar progressBarDebrisTask;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final View switchLeft;

  @NonNull
  public final Group taskGroup;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final View topPaddingView;

  @NonNull
  public final TextView tvDebrisTaskDes;

  @NonNull
  public final View tvSimpleRuler;

  /**
   * Private so that no instance can exist without bind having checked each view first; it only
   * stores its arguments.
   */
  private ActivityDebrisBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomButton btBack,
      @NonNull TextView btDebrisRuler, @NonNull ZoomButton btDoDebrisTask,
      @NonNull ZoomButton btReceive, @NonNull ImageView debrisFgIv, @NonNull View debrisMatrixBg,
      @NonNull CheckBox debrisNumSw, @NonNull RecyclerView debrisRecyclerView,
      @NonNull View debrisTaskBg, @NonNull View debrisTaskProgressBg, @NonNull Group giftNumGroup,
      @NonNull View giftNumImg0, @NonNull View giftNumImg1, @NonNull StrokeTextView giftNumTv,
      @NonNull RecyclerView giftsRecyclerView, @NonNull ImageView ivTipClickHand,
      @NonNull ProgressBar progressBarDebrisTask, @NonNull TextView progressTv,
      @NonNull View switchLeft, @NonNull Group taskGroup, @NonNull TextView text,
      @NonNull ImageView titleImg, @NonNull View topPaddingView, @NonNull TextView tvDebrisTaskDes,
      @NonNull View tvSimpleRuler) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btDebrisRuler = btDebrisRuler;
    this.btDoDebrisTask = btDoDebrisTask;
    this.btReceive = btReceive;
    this.debrisFgIv = debrisFgIv;
    this.debrisMatrixBg = debrisMatrixBg;
    this.debrisNumSw = debrisNumSw;
    this.debrisRecyclerView = debrisRecyclerView;
    this.debrisTaskBg = debrisTaskBg;
    this.debrisTaskProgressBg = debrisTaskProgressBg;
    this.giftNumGroup = giftNumGroup;
    this.giftNumImg0 = giftNumImg0;
    this.giftNumImg1 = giftNumImg1;
    this.giftNumTv = giftNumTv;
    this.giftsRecyclerView = giftsRecyclerView;
    this.ivTipClickHand = ivTipClickHand;
    this.progressBarDebrisTask = progressBarDebrisTask;
    this.progressTv = progressTv;
    this.switchLeft = switchLeft;
    this.taskGroup = taskGroup;
    this.text = text;
    this.titleImg = titleImg;
    this.topPaddingView = topPaddingView;
    this.tvDebrisTaskDes = tvDebrisTaskDes;
    this.tvSimpleRuler = tvSimpleRuler;
  }

  /**
   * Returns the top view of the layout, which the caller hands to the activity or to a parent
   * container to show the tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no parent layout parameters are applied to the root, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityDebrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so its layout parameters are built for the root.
    // Attaching is always left to the next step, so the returned root is the inflated layout
    // itself and never the parent.
    View root = inflater.inflate(R.layout.activity_debris, parent, false);
    // Attaching here instead of in inflate keeps the value passed to bind equal to the layout
    // root, so the cast in bind still applies.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. rootView must
   * be a ConstraintLayout, or the cast at the end throws ClassCastException once all children are
   * found.
   */
  @NonNull
  public static ActivityDebrisBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the last id that
    // was tried. The code after the block uses that id to name the view. For example, if both
    // btReceive and titleImg are absent, the break happens at btReceive and only that name
    // appears.
    missingId: {
      id = R.id.btBack;
      // The lookup result is cast to the declared type at this assignment, so a view with this id
      // but of another class fails here with ClassCastException rather than a missing-view error.
      ZoomButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btDebrisRuler;
      TextView btDebrisRuler = ViewBindings.findChildViewById(rootView, id);
      if (btDebrisRuler == null) {
        break missingId;
      }

      id = R.id.btDoDebrisTask;
      ZoomButton btDoDebrisTask = ViewBindings.findChildViewById(rootView, id);
      if (btDoDebrisTask == null) {
        break missingId;
      }

      id = R.id.btReceive;
      ZoomButton btReceive = ViewBindings.findChildViewById(rootView, id);
      if (btReceive == null) {
        break missingId;
      }

      id = R.id.debris_fg_iv;
      ImageView debrisFgIv = ViewBindings.findChildViewById(rootView, id);
      if (debrisFgIv == null) {
        break missingId;
      }

      id = R.id.debrisMatrixBg;
      View debrisMatrixBg = ViewBindings.findChildViewById(rootView, id);
      if (debrisMatrixBg == null) {
        break missingId;
      }

      id = R.id.debris_num_sw;
      CheckBox debrisNumSw = ViewBindings.findChildViewById(rootView, id);
      if (debrisNumSw == null) {
        break missingId;
      }

      id = R.id.debris_recycler_view;
      RecyclerView debrisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (debrisRecyclerView == null) {
        break missingId;
      }

      id = R.id.debris_task_bg;
      View debrisTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (debrisTaskBg == null) {
        break missingId;
      }

      id = R.id.debris_task_progress_bg;
      View debrisTaskProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (debrisTaskProgressBg == null) {
        break missingId;
      }

      id = R.id.giftNumGroup;
      Group giftNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftNumGroup == null) {
        break missingId;
      }

      id = R.id.giftNumImg0;
      View giftNumImg0 = ViewBindings.findChildViewById(rootView, id);
      if (giftNumImg0 == null) {
        break missingId;
      }

      id = R.id.giftNumImg1;
      View giftNumImg1 = ViewBindings.findChildViewById(rootView, id);
      if (giftNumImg1 == null) {
        break missingId;
      }

      id = R.id.giftNumTv;
      StrokeTextView giftNumTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNumTv == null) {
        break missingId;
      }

      id = R.id.giftsRecyclerView;
      RecyclerView giftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivTipClickHand;
      ImageView ivTipClickHand = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClickHand == null) {
        break missingId;
      }

      id = R.id.progressBarDebrisTask;
      ProgressBar progressBarDebrisTask = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDebrisTask == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.switchLeft;
      View switchLeft = ViewBindings.findChildViewById(rootView, id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.taskGroup;
      Group taskGroup = ViewBindings.findChildViewById(rootView, id);
      if (taskGroup == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.topPaddingView;
      View topPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (topPaddingView == null) {
        break missingId;
      }

      id = R.id.tvDebrisTaskDes;
      TextView tvDebrisTaskDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisTaskDes == null) {
        break missingId;
      }

      id = R.id.tvSimpleRuler;
      View tvSimpleRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleRuler == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The arguments are passed in the
      // constructor's parameter order, which must stay in step with it when a view is added or
      // removed.
      return new ActivityDebrisBinding((ConstraintLayout) rootView, btBack, btDebrisRuler,
          btDoDebrisTask, btReceive, debrisFgIv, debrisMatrixBg, debrisNumSw, debrisRecyclerView,
          debrisTaskBg, debrisTaskProgressBg, giftNumGroup, giftNumImg0, giftNumImg1, giftNumTv,
          giftsRecyclerView, ivTipClickHand, progressBarDebrisTask, progressTv, switchLeft,
          taskGroup, text, titleImg, topPaddingView, tvDebrisTaskDes, tvSimpleRuler);
    }
    // Turns the numeric id into its full resource name, for example "com.raldador.youzi:id/btBack",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout with a
    // missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
