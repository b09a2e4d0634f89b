/*
 * Wraps the activity_classfiy layout so its root and nine child views, including a
 * VerticalTabLayout and a RecyclerView, are reachable as typed final fields. inflate builds the
 * tree from that layout, optionally adds it to a parent, and hands it to bind. bind resolves the
 * ids one after another and constructs the holder only when none is missing. Otherwise it throws,
 * naming the first id that was absent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public final class ActivityClassfiyBinding implements ViewBinding {
  /**
   * This is the view bind received; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * Declared as plain View, so whatever class the layout uses under btSearch is accepted.
   */
  @NonNull
  public final View btSearch;

  @NonNull
  public final ProgressBar findBottomProgressBar;

  @NonNull
  public final TextView findBottomTvLoadMore;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final RecyclerView recyclerViewClass;

  /**
   * The lookup result is assigned straight to this library type, so the layout must declare a
   * VerticalTabLayout under tabLayout or the assignment throws.
   */
  @NonNull
  public final VerticalTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBg;

  /**
   * Private and only reached from bind, which guarantees that every argument is non-null.
   */
  private ActivityClassfiyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull View btSearch, @NonNull ProgressBar findBottomProgressBar,
      @NonNull TextView findBottomTvLoadMore, @NonNull LinearLayout loadMoreLayout,
      @NonNull RecyclerView recyclerViewClass, @NonNull VerticalTabLayout tabLayout,
      @NonNull TextView title, @NonNull View titleBg) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSearch = btSearch;
    this.findBottomProgressBar = findBottomProgressBar;
    this.findBottomTvLoadMore = findBottomTvLoadMore;
    this.loadMoreLayout = loadMoreLayout;
    this.recyclerViewClass = recyclerViewClass;
    this.tabLayout = tabLayout;
    this.title = title;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassfiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding whose root the caller attaches or sets as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassfiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the return value is the layout's own root, which
    // bind needs, while a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_classfiy, parent, false);
    // Attaching is a separate step and assumes parent is non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any tree inflated from activity_classfiy; each id is searched for below rootView,
   * not on rootView itself.
   */
  @NonNull
  public static ActivityClassfiyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id naming the view that was missing; falling
    // out of the block therefore always means failure.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btSearch;
      View btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.findBottomProgressBar;
      ProgressBar findBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (findBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.findBottomTvLoadMore;
      TextView findBottomTvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (findBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.loadMoreLayout;
      LinearLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewClass;
      RecyclerView recyclerViewClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClass == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      VerticalTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // Reached only after the nine lookups succeed; at that point the root must also be a
      // ConstraintLayout, or the cast throws.
      return new ActivityClassfiyBinding((ConstraintLayout) rootView, btBack, btSearch,
          findBottomProgressBar, findBottomTvLoadMore, loadMoreLayout, recyclerViewClass, tabLayout,
          title, titleBg);
    }
    // Resolves the failing id to its resource name. For example, if loadMoreLayout is the first
    // absent view, the message ends with package:id/loadMoreLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
