/*
 * Gives the activity_chat_detail screen typed, non-null access to its root ConstraintLayout and
 * eleven descendant views. Both inflate overloads create the tree from that layout and delegate to
 * bind. bind resolves each id in a fixed sequence, and the first id it cannot find becomes the
 * subject of the exception it throws. Nothing is built until every lookup has succeeded.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raldador.youzi.R;

public final class ActivityChatDetailBinding implements ViewBinding {
  /**
   * The root as bind received it, exposed through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * Several fields, such as this one, are typed as plain View, so bind accepts a view of any class
   * under these ids without a cast failure.
   */
  @NonNull
  public final View chatLine;

  @NonNull
  public final TextView chatTab;

  @NonNull
  public final View chatView;

  /**
   * Holds the ViewPager found under chatViewPager; a view of a different class there fails the
   * typed assignment in bind.
   */
  @NonNull
  public final ViewPager chatViewPager;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final View rankLine;

  @NonNull
  public final TextView rankTab;

  @NonNull
  public final View rankView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only constructor, and private, so every instance comes from bind after its null checks
   * have passed.
   */
  private ActivityChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull View chatLine, @NonNull TextView chatTab, @NonNull View chatView,
      @NonNull ViewPager chatViewPager, @NonNull ImageView moreImg, @NonNull View rankLine,
      @NonNull TextView rankTab, @NonNull View rankView, @NonNull View titleBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.chatLine = chatLine;
    this.chatTab = chatTab;
    this.chatView = chatView;
    this.chatViewPager = chatViewPager;
    this.moreImg = moreImg;
    this.rankLine = rankLine;
    this.rankTab = rankTab;
    this.rankView = rankView;
    this.titleBg = titleBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so inflate returns the layout root; a non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    // The manual add means attachToParent true needs a non-null parent, and it happens before bind
    // has checked the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers the children of rootView and their descendants, never rootView itself; if
   * rootView is not a ViewGroup, no child can be found.
   */
  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Eleven guarded lookups share this one label; breaking out of it leaves id set to the id that
    // failed.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.chatLine;
      View chatLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLine == null) {
        break missingId;
      }

      id = R.id.chatTab;
      TextView chatTab = ViewBindings.findChildViewById(rootView, id);
      if (chatTab == null) {
        break missingId;
      }

      id = R.id.chatView;
      View chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.chatViewPager;
      ViewPager chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.rankLine;
      View rankLine = ViewBindings.findChildViewById(rootView, id);
      if (rankLine == null) {
        break missingId;
      }

      id = R.id.rankTab;
      TextView rankTab = ViewBindings.findChildViewById(rootView, id);
      if (rankTab == null) {
        break missingId;
      }

      id = R.id.rankView;
      View rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Executed only after all eleven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityChatDetailBinding((ConstraintLayout) rootView, btBack, chatLine, chatTab,
          chatView, chatViewPager, moreImg, rankLine, rankTab, rankView, titleBg, tvTitle);
    }
    // The reported name is the failed id resolved through the root's resources. For example, a
    // missing rankTab produces a message ending in package:id/rankTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
