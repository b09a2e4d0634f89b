/*
 * Inflates or wraps the forum-screen layout and holds a typed reference to each of its 39 child
 * views, so callers can reach them without their own ID lookups. Both inflate overloads end in
 * bind, which is the only place an instance is built. bind looks up every required ID below the
 * root in a fixed order and returns a binding only when all are present; otherwise it throws,
 * naming the first missing ID. Instances hold no state beyond these final view references, and
 * nothing here sets listeners, text or visibility.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ShakeRedPoint;
import com.raldador.youzi.widget.ZoomButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * always reflects the view tree it was bound to.
 */
public final class LayoutPlateGameForumBinding implements ViewBinding {
  /**
   * Kept as CoordinatorLayout because bind casts the passed root to that type; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View alphaView;

  @NonNull
  public final CollapsingToolbarLayout appbar;

  @NonNull
  public final TextView backToTop;

  @NonNull
  public final View bgBoxView;

  @NonNull
  public final View bgBrowse;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView boxImg;

  @NonNull
  public final ImageView btAllRead;

  /**
   * chatGroup, sortGroup and squareGroup are ConstraintLayout Group helpers, which change the
   * visibility of the views they reference rather than drawing anything themselves.
   */
  @NonNull
  public final Group chatGroup;

  @NonNull
  public final NestedScrollView chatRoomLayout;

  @NonNull
  public final View chatRoomLine;

  @NonNull
  public final TextView chatRoomTab;

  @NonNull
  public final View chatRoomView;

  @NonNull
  public final LinearLayout compactSquareLayout;

  @NonNull
  public final ConstraintLayout hongbaoLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout interactionLayout;

  @NonNull
  public final View interactionLine;

  @NonNull
  public final TextView interactionTab;

  @NonNull
  public final TextView interactionTitle;

  @NonNull
  public final View interactionView;

  @NonNull
  public final View postSort;

  @NonNull
  public final TextView receive;

  @NonNull
  public final ShakeRedPoint redPoint;

  @NonNull
  public final ImageView sortDown;

  @NonNull
  public final Group sortGroup;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final Group squareGroup;

  @NonNull
  public final LinearLayout squareLayout;

  @NonNull
  public final View squareLine;

  @NonNull
  public final ImageView squareStyle;

  @NonNull
  public final TextView squareTab;

  @NonNull
  public final TextView squareTitle;

  @NonNull
  public final View squareView;

  @NonNull
  public final ZoomButton startRecent;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundImageView writePostBtn;

  /**
   * Private, so bind is the sole creator; since bind passes only views it has checked for null,
   * every public field here is non-null once construction finishes.
   */
  private LayoutPlateGameForumBinding(@NonNull CoordinatorLayout rootView, @NonNull View alphaView,
      @NonNull CollapsingToolbarLayout appbar, @NonNull TextView backToTop,
      @NonNull View bgBoxView, @NonNull View bgBrowse, @NonNull View bgView,
      @NonNull ImageView boxImg, @NonNull ImageView btAllRead, @NonNull Group chatGroup,
      @NonNull NestedScrollView chatRoomLayout, @NonNull View chatRoomLine,
      @NonNull TextView chatRoomTab, @NonNull View chatRoomView,
      @NonNull LinearLayout compactSquareLayout, @NonNull ConstraintLayout hongbaoLayout,
      @NonNull ImageView img, @NonNull LinearLayout interactionLayout,
      @NonNull View interactionLine, @NonNull TextView interactionTab,
      @NonNull TextView interactionTitle, @NonNull View interactionView, @NonNull View postSort,
      @NonNull TextView receive, @NonNull ShakeRedPoint redPoint, @NonNull ImageView sortDown,
      @NonNull Group sortGroup, @NonNull ImageView sortImg, @NonNull Group squareGroup,
      @NonNull LinearLayout squareLayout, @NonNull View squareLine,
      @NonNull ImageView squareStyle, @NonNull TextView squareTab, @NonNull TextView squareTitle,
      @NonNull View squareView, @NonNull ZoomButton startRecent, @NonNull TextView text,
      @NonNull TextView title, @NonNull RoundImageView writePostBtn) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.appbar = appbar;
    this.backToTop = backToTop;
    this.bgBoxView = bgBoxView;
    this.bgBrowse = bgBrowse;
    this.bgView = bgView;
    this.boxImg = boxImg;
    this.btAllRead = btAllRead;
    this.chatGroup = chatGroup;
    this.chatRoomLayout = chatRoomLayout;
    this.chatRoomLine = chatRoomLine;
    this.chatRoomTab = chatRoomTab;
    this.chatRoomView = chatRoomView;
    this.compactSquareLayout = compactSquareLayout;
    this.hongbaoLayout = hongbaoLayout;
    this.img = img;
    this.interactionLayout = interactionLayout;
    this.interactionLine = interactionLine;
    this.interactionTab = interactionTab;
    this.interactionTitle = interactionTitle;
    this.interactionView = interactionView;
    this.postSort = postSort;
    this.receive = receive;
    this.redPoint = redPoint;
    this.sortDown = sortDown;
    this.sortGroup = sortGroup;
    this.sortImg = sortImg;
    this.squareGroup = squareGroup;
    this.squareLayout = squareLayout;
    this.squareLine = squareLine;
    this.squareStyle = squareStyle;
    this.squareTab = squareTab;
    this.squareTitle = squareTitle;
    this.squareView = squareView;
    this.startRecent = startRecent;
    this.text = text;
    this.title = title;
    this.writePostBtn = writePostBtn;
  }

  /**
   * Returns the same root instance on every call; callers attach or show this view to display the
   * whole layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so layout params declared on the layout's root are not
   * resolved against any parent.
   */
  @NonNull
  public static LayoutPlateGameForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the forum layout, optionally attaches it to parent, then binds it; any view missing
   * from the inflated tree makes bind throw before a binding is returned.
   */
  @NonNull
  public static LayoutPlateGameForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // parent without adding the view yet, so the add below happens exactly once.
    View root = inflater.inflate(R.layout.layout_plate_game_forum, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts an already inflated root and checks, one at a time, that each required ID exists among
   * its descendants before building the binding. The root itself must be a CoordinatorLayout or
   * the cast at the end fails with a ClassCastException even when every child is found.
   */
  @NonNull
  public static LayoutPlateGameForumBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Leaving this labeled block through break skips the return and falls to the throw below, with
    // id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup so that a break leaves the failing ID in it; for
      // example, if alphaView is found but appbar is not, the break at the appbar check leaves id
      // equal to R.id.appbar and no later lookup runs.
      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.appbar;
      CollapsingToolbarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backToTop;
      TextView backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.bgBoxView;
      View bgBoxView = ViewBindings.findChildViewById(rootView, id);
      if (bgBoxView == null) {
        break missingId;
      }

      id = R.id.bgBrowse;
      View bgBrowse = ViewBindings.findChildViewById(rootView, id);
      if (bgBrowse == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.boxImg;
      ImageView boxImg = ViewBindings.findChildViewById(rootView, id);
      if (boxImg == null) {
        break missingId;
      }

      id = R.id.btAllRead;
      ImageView btAllRead = ViewBindings.findChildViewById(rootView, id);
      if (btAllRead == null) {
        break missingId;
      }

      id = R.id.chatGroup;
      Group chatGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatGroup == null) {
        break missingId;
      }

      id = R.id.chatRoomLayout;
      NestedScrollView chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = R.id.chatRoomLine;
      View chatRoomLine = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLine == null) {
        break missingId;
      }

      id = R.id.chatRoomTab;
      TextView chatRoomTab = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTab == null) {
        break missingId;
      }

      id = R.id.chatRoomView;
      View chatRoomView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomView == null) {
        break missingId;
      }

      id = R.id.compactSquareLayout;
      LinearLayout compactSquareLayout = ViewBindings.findChildViewById(rootView, id);
      if (compactSquareLayout == null) {
        break missingId;
      }

      id = R.id.hongbaoLayout;
      ConstraintLayout hongbaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.interactionLayout;
      LinearLayout interactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactionLayout == null) {
        break missingId;
      }

      id = R.id.interactionLine;
      View interactionLine = ViewBindings.findChildViewById(rootView, id);
      if (interactionLine == null) {
        break missingId;
      }

      id = R.id.interactionTab;
      TextView interactionTab = ViewBindings.findChildViewById(rootView, id);
      if (interactionTab == null) {
        break missingId;
      }

      id = R.id.interactionTitle;
      TextView interactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (interactionTitle == null) {
        break missingId;
      }

      id = R.id.interactionView;
      View interactionView = ViewBindings.findChildViewById(rootView, id);
      if (interactionView == null) {
        break missingId;
      }

      id = R.id.postSort;
      View postSort = ViewBindings.findChildViewById(rootView, id);
      if (postSort == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.redPoint;
      ShakeRedPoint redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.sortDown;
      ImageView sortDown = ViewBindings.findChildViewById(rootView, id);
      if (sortDown == null) {
        break missingId;
      }

      id = R.id.sortGroup;
      Group sortGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortGroup == null) {
        break missingId;
      }

      id = R.id.sortImg;
      ImageView sortImg = ViewBindings.findChildViewById(rootView, id);
      if (sortImg == null) {
        break missingId;
      }

      id = R.id.squareGroup;
      Group squareGroup = ViewBindings.findChildViewById(rootView, id);
      if (squareGroup == null) {
        break missingId;
      }

      id = R.id.squareLayout;
      LinearLayout squareLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLayout == null) {
        break missingId;
      }

      id = R.id.squareLine;
      View squareLine = ViewBindings.findChildViewById(rootView, id);
      if (squareLine == null) {
        break missingId;
      }

      id = R.id.squareStyle;
      ImageView squareStyle = ViewBindings.findChildViewById(rootView, id);
      if (squareStyle == null) {
        break missingId;
      }

      id = R.id.squareTab;
      TextView squareTab = ViewBindings.findChildViewById(rootView, id);
      if (squareTab == null) {
        break missingId;
      }

      id = R.id.squareTitle;
      TextView squareTitle = ViewBindings.findChildViewById(rootView, id);
      if (squareTitle == null) {
        break missingId;
      }

      id = R.id.squareView;
      View squareView = ViewBindings.findChildViewById(rootView, id);
      if (squareView == null) {
        break missingId;
      }

      id = R.id.startRecent;
      ZoomButton startRecent = ViewBindings.findChildViewById(rootView, id);
      if (startRecent == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.writePostBtn;
      RoundImageView writePostBtn = ViewBindings.findChildViewById(rootView, id);
      if (writePostBtn == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded; the root cast happens here, after the child
      // checks, so a missing child is reported before a wrong root type.
      return new LayoutPlateGameForumBinding((CoordinatorLayout) rootView, alphaView, appbar,
          backToTop, bgBoxView, bgBrowse, bgView, boxImg, btAllRead, chatGroup, chatRoomLayout,
          chatRoomLine, chatRoomTab, chatRoomView, compactSquareLayout, hongbaoLayout, img,
          interactionLayout, interactionLine, interactionTab, interactionTitle, interactionView,
          postSort, receive, redPoint, sortDown, sortGroup, sortImg, squareGroup, squareLayout,
          squareLine, squareStyle, squareTab, squareTitle, squareView, startRecent, text, title,
          writePostBtn);
    }
    // Resolves the numeric ID to its full resource name, which includes the package, type and
    // entry name, so the message reads as a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view; callers that catch only
    // ClassCastException or resource exceptions will not see this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
