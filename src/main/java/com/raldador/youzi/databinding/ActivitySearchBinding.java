/*
 * Collects typed references to the twenty-eight required views of R.layout.activity_search, plus
 * the root, so callers reach them through fields instead of repeated lookups. Each inflate
 * overload builds the tree and hands its root to bind. bind checks the ids in the same order as
 * the fields and calls the private constructor only after every one is found; from then on every
 * public field is non-null and fixed. The class only stores references: it sets no adapters on the
 * two RecyclerViews, no listeners, no text and no visibility, so all of that is left to the caller
 * after bind returns. A missing id ends bind with a NullPointerException naming the first absent
 * id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.HistoryFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout so callers can use it as one without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group and Barrier are ConstraintLayout helper views; they are bound and null-checked like the
   * drawn views, so removing one from the layout makes bind fail just as a missing TextView would.
   */
  @NonNull
  public final Group beforeSearchGroup;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView clearHistoryText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView feedBackText;

  @NonNull
  public final LinearLayout findBottomLayout;

  /**
   * findBottomLayout, findBottomProgressBar and findBottomTvLoadMore are three separate required
   * ids; a layout carrying the LinearLayout but lacking either of the other two still fails bind.
   */
  @NonNull
  public final ProgressBar findBottomProgressBar;

  @NonNull
  public final TextView findBottomTvLoadMore;

  @NonNull
  public final FrameLayout historyAdContainer;

  /**
   * historyLayout, hotSearchLayout and hotTypeLayout share the HistoryFlowLayout class, so only
   * their distinct ids keep them apart; a layout that swapped two of these ids would still bind
   * without error.
   */
  @NonNull
  public final HistoryFlowLayout historyLayout;

  @NonNull
  public final HistoryFlowLayout hotSearchLayout;

  @NonNull
  public final TextView hotSearchText;

  @NonNull
  public final FrameLayout hotTypeAdContainer;

  @NonNull
  public final HistoryFlowLayout hotTypeLayout;

  @NonNull
  public final TextView hotTypeText;

  @NonNull
  public final Group nullResultGroup;

  @NonNull
  public final ImageView nullResultImg;

  @NonNull
  public final TextView nullResultText;

  @NonNull
  public final Group recommendGroup;

  /**
   * The two RecyclerView fields likewise differ only by id; bind checks that each exists and has a
   * compatible class, nothing more.
   */
  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final EditText searchContentEdit;

  @NonNull
  public final TextView searchHistoryText;

  @NonNull
  public final TextView searchText;

  /**
   * Private, reached only from bind after all twenty-eight lookups succeed; the argument order in
   * bind must match this list, since many neighbouring parameters share a type and a mix-up would
   * still compile.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group beforeSearchGroup, @NonNull Barrier bottomBarrier, @NonNull ImageView btBack,
      @NonNull TextView clearHistoryText, @NonNull ImageView deleteIcon,
      @NonNull View dividerLine, @NonNull TextView feedBackText,
      @NonNull LinearLayout findBottomLayout, @NonNull ProgressBar findBottomProgressBar,
      @NonNull TextView findBottomTvLoadMore, @NonNull FrameLayout historyAdContainer,
      @NonNull HistoryFlowLayout historyLayout, @NonNull HistoryFlowLayout hotSearchLayout,
      @NonNull TextView hotSearchText, @NonNull FrameLayout hotTypeAdContainer,
      @NonNull HistoryFlowLayout hotTypeLayout, @NonNull TextView hotTypeText,
      @NonNull Group nullResultGroup, @NonNull ImageView nullResultImg,
      @NonNull TextView nullResultText, @NonNull Group recommendGroup,
      @NonNull RecyclerView recommendRecyclerView, @NonNull TextView recommendText,
      @NonNull RecyclerView resultRecyclerView, @NonNull View searchBg,
      @NonNull EditText searchContentEdit, @NonNull TextView searchHistoryText,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.beforeSearchGroup = beforeSearchGroup;
    this.bottomBarrier = bottomBarrier;
    this.btBack = btBack;
    this.clearHistoryText = clearHistoryText;
    this.deleteIcon = deleteIcon;
    this.dividerLine = dividerLine;
    this.feedBackText = feedBackText;
    this.findBottomLayout = findBottomLayout;
    this.findBottomProgressBar = findBottomProgressBar;
    this.findBottomTvLoadMore = findBottomTvLoadMore;
    this.historyAdContainer = historyAdContainer;
    this.historyLayout = historyLayout;
    this.hotSearchLayout = hotSearchLayout;
    this.hotSearchText = hotSearchText;
    this.hotTypeAdContainer = hotTypeAdContainer;
    this.hotTypeLayout = hotTypeLayout;
    this.hotTypeText = hotTypeText;
    this.nullResultGroup = nullResultGroup;
    this.nullResultImg = nullResultImg;
    this.nullResultText = nullResultText;
    this.recommendGroup = recommendGroup;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendText = recommendText;
    this.resultRecyclerView = resultRecyclerView;
    this.searchBg = searchBg;
    this.searchContentEdit = searchContentEdit;
    this.searchHistoryText = searchHistoryText;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attachment, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; a non-null parent only lends its layout params to
    // the root, and attaching, if requested, is done by addView next.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it directly;
    // bind then runs on the same root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first null leaves the block, so if searchBg and
      // searchText were both missing, id would still hold R.id.searchBg and only that name reaches
      // the message; searchText would not be looked up at all.
      id = R.id.beforeSearchGroup;
      // The found view is cast to the variable's type, so a view with this id but an incompatible
      // class throws ClassCastException here rather than being reported as missing.
      Group beforeSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (beforeSearchGroup == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.clearHistoryText;
      TextView clearHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryText == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.feedBackText;
      TextView feedBackText = ViewBindings.findChildViewById(rootView, id);
      if (feedBackText == null) {
        break missingId;
      }

      id = R.id.findBottomLayout;
      LinearLayout findBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (findBottomLayout == null) {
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

      id = R.id.historyAdContainer;
      FrameLayout historyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyAdContainer == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      // The custom HistoryFlowLayout is checked the same way: the id must be found under rootView
      // and the view must be a HistoryFlowLayout or a subclass of it.
      HistoryFlowLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hotSearchLayout;
      HistoryFlowLayout hotSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchLayout == null) {
        break missingId;
      }

      id = R.id.hotSearchText;
      TextView hotSearchText = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchText == null) {
        break missingId;
      }

      id = R.id.hotTypeAdContainer;
      FrameLayout hotTypeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotTypeAdContainer == null) {
        break missingId;
      }

      id = R.id.hotTypeLayout;
      HistoryFlowLayout hotTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotTypeLayout == null) {
        break missingId;
      }

      id = R.id.hotTypeText;
      TextView hotTypeText = ViewBindings.findChildViewById(rootView, id);
      if (hotTypeText == null) {
        break missingId;
      }

      id = R.id.nullResultGroup;
      Group nullResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (nullResultGroup == null) {
        break missingId;
      }

      id = R.id.nullResultImg;
      ImageView nullResultImg = ViewBindings.findChildViewById(rootView, id);
      if (nullResultImg == null) {
        break missingId;
      }

      id = R.id.nullResultText;
      TextView nullResultText = ViewBindings.findChildViewById(rootView, id);
      if (nullResultText == null) {
        break missingId;
      }

      id = R.id.recommendGroup;
      Group recommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendText;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchBg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchContentEdit;
      EditText searchContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchContentEdit == null) {
        break missingId;
      }

      id = R.id.searchHistoryText;
      TextView searchHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryText == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found, so a wrong root
      // class is reported by ClassCastException here, not by the missing-view message.
      return new ActivitySearchBinding((ConstraintLayout) rootView, beforeSearchGroup,
          bottomBarrier, btBack, clearHistoryText, deleteIcon, dividerLine, feedBackText,
          findBottomLayout, findBottomProgressBar, findBottomTvLoadMore, historyAdContainer,
          historyLayout, hotSearchLayout, hotSearchText, hotTypeAdContainer, hotTypeLayout,
          hotTypeText, nullResultGroup, nullResultImg, nullResultText, recommendGroup,
          recommendRecyclerView, recommendText, resultRecyclerView, searchBg, searchContentEdit,
          searchHistoryText, searchText);
    }
    // The message uses the full resource name, for example "Missing required view with ID:
    // com.raldador.youzi:id/searchBg".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id produces the same NullPointerException type, so only the message tells
    // which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
