/*
 * Binds the views of the activity_sign layout to typed fields so callers can reach them without
 * their own id lookups. The inflate overloads create the layout from resources and pass its root
 * to bind. bind looks up every required id under that root and builds the instance through the
 * private constructor. Once it returns, every field refers to a view in that tree. The first id
 * not found stops the lookup, and an exception naming that id is thrown.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;
import com.raldador.youzi.widget.ZoomButton;

/**
 * Instances are immutable holders. Nothing here is looked up again after bind, so a view added or
 * replaced later under the root is not reflected in these fields.
 */
public final class ActivitySignBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the root by the id of the same name. Each is
   * assigned once in the constructor and is not null for any instance bind returns.
   */
  @NonNull
  public final FrameLayout adContainerSignAct;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final View calendarView;

  @NonNull
  public final View circle1;

  /**
   * Fields, parameters and lookups follow sorted id-name order, not numeric order, so circle10
   * sits between circle1 and circle2. prizeCount10 and prizeDay10 are placed the same way.
   */
  @NonNull
  public final View circle10;

  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  @NonNull
  public final View circle4;

  @NonNull
  public final View circle5;

  @NonNull
  public final View circle6;

  @NonNull
  public final View circle7;

  @NonNull
  public final View circle8;

  @NonNull
  public final View circle9;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as the app's ZoomButton. bind assigns the lookup result to this type, so if the
   * completeBtn id in the layout belongs to a view of another class, bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ZoomButton completeBtn;

  /**
   * A ConstraintLayout Group is a helper view that applies its visibility and elevation to the
   * views it references, not a container of children.
   */
  @NonNull
  public final Group currencyGroup;

  @NonNull
  public final ImageView grandPrize1;

  @NonNull
  public final ImageView grandPrize2;

  @NonNull
  public final ImageView grandPrize3;

  @NonNull
  public final ImageView normalPrize1;

  @NonNull
  public final ImageView normalPrize2;

  @NonNull
  public final ImageView normalPrize3;

  @NonNull
  public final ImageView normalPrize4;

  @NonNull
  public final ImageView normalPrize5;

  @NonNull
  public final ImageView normalPrize6;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final TextView prizeCount1;

  @NonNull
  public final TextView prizeCount10;

  @NonNull
  public final TextView prizeCount2;

  @NonNull
  public final TextView prizeCount3;

  @NonNull
  public final TextView prizeCount4;

  @NonNull
  public final TextView prizeCount5;

  @NonNull
  public final TextView prizeCount6;

  @NonNull
  public final TextView prizeCount7;

  @NonNull
  public final TextView prizeCount8;

  @NonNull
  public final TextView prizeCount9;

  @NonNull
  public final TextView prizeDay1;

  @NonNull
  public final TextView prizeDay10;

  @NonNull
  public final TextView prizeDay2;

  @NonNull
  public final TextView prizeDay3;

  @NonNull
  public final TextView prizeDay4;

  @NonNull
  public final TextView prizeDay5;

  @NonNull
  public final TextView prizeDay6;

  @NonNull
  public final TextView prizeDay7;

  @NonNull
  public final TextView prizeDay8;

  @NonNull
  public final TextView prizeDay9;

  @NonNull
  public final View signBgImg;

  @NonNull
  public final ProgressBar signProgress1;

  @NonNull
  public final ProgressBar signProgress2;

  @NonNull
  public final ProgressBar signProgress3;

  @NonNull
  public final TextView singCurrencyCount;

  @NonNull
  public final View singDayBg;

  @NonNull
  public final TextView singDayText;

  @NonNull
  public final ImageView singImg1;

  @NonNull
  public final ImageView singImg2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView ultimatePrize;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional and many share a
   * type (View, TextView, ImageView), so a swapped pair in the bind call would still compile but
   * wire the wrong view to a field.
   */
  private ActivitySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerSignAct, @NonNull TextView calendarText,
      @NonNull View calendarView, @NonNull View circle1, @NonNull View circle10,
      @NonNull View circle2, @NonNull View circle3, @NonNull View circle4, @NonNull View circle5,
      @NonNull View circle6, @NonNull View circle7, @NonNull View circle8, @NonNull View circle9,
      @NonNull ImageView closeBtn, @NonNull ZoomButton completeBtn, @NonNull Group currencyGroup,
      @NonNull ImageView grandPrize1, @NonNull ImageView grandPrize2, @NonNull ImageView grandPrize3,
      @NonNull ImageView normalPrize1, @NonNull ImageView normalPrize2,
      @NonNull ImageView normalPrize3, @NonNull ImageView normalPrize4,
      @NonNull ImageView normalPrize5, @NonNull ImageView normalPrize6,
      @NonNull TextView notifyText, @NonNull TextView prizeCount1, @NonNull TextView prizeCount10,
      @NonNull TextView prizeCount2, @NonNull TextView prizeCount3, @NonNull TextView prizeCount4,
      @NonNull TextView prizeCount5, @NonNull TextView prizeCount6, @NonNull TextView prizeCount7,
      @NonNull TextView prizeCount8, @NonNull TextView prizeCount9, @NonNull TextView prizeDay1,
      @NonNull TextView prizeDay10, @NonNull TextView prizeDay2, @NonNull TextView prizeDay3,
      @NonNull TextView prizeDay4, @NonNull TextView prizeDay5, @NonNull TextView prizeDay6,
      @NonNull TextView prizeDay7, @NonNull TextView prizeDay8, @NonNull TextView prizeDay9,
      @NonNull View signBgImg, @NonNull ProgressBar signProgress1,
      @NonNull ProgressBar signProgress2, @NonNull ProgressBar signProgress3,
      @NonNull TextView singCurrencyCount, @NonNull View singDayBg, @NonNull TextView singDayText,
      @NonNull ImageView singImg1, @NonNull ImageView singImg2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull ImageView ultimatePrize) {
    // Plain field assignment: no null checks or view work happen here, since bind has already
    // rejected any missing view.
    this.rootView = rootView;
    this.adContainerSignAct = adContainerSignAct;
    this.calendarText = calendarText;
    this.calendarView = calendarView;
    this.circle1 = circle1;
    this.circle10 = circle10;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circle5 = circle5;
    this.circle6 = circle6;
    this.circle7 = circle7;
    this.circle8 = circle8;
    this.circle9 = circle9;
    this.closeBtn = closeBtn;
    this.completeBtn = completeBtn;
    this.currencyGroup = currencyGroup;
    this.grandPrize1 = grandPrize1;
    this.grandPrize2 = grandPrize2;
    this.grandPrize3 = grandPrize3;
    this.normalPrize1 = normalPrize1;
    this.normalPrize2 = normalPrize2;
    this.normalPrize3 = normalPrize3;
    this.normalPrize4 = normalPrize4;
    this.normalPrize5 = normalPrize5;
    this.normalPrize6 = normalPrize6;
    this.notifyText = notifyText;
    this.prizeCount1 = prizeCount1;
    this.prizeCount10 = prizeCount10;
    this.prizeCount2 = prizeCount2;
    this.prizeCount3 = prizeCount3;
    this.prizeCount4 = prizeCount4;
    this.prizeCount5 = prizeCount5;
    this.prizeCount6 = prizeCount6;
    this.prizeCount7 = prizeCount7;
    this.prizeCount8 = prizeCount8;
    this.prizeCount9 = prizeCount9;
    this.prizeDay1 = prizeDay1;
    this.prizeDay10 = prizeDay10;
    this.prizeDay2 = prizeDay2;
    this.prizeDay3 = prizeDay3;
    this.prizeDay4 = prizeDay4;
    this.prizeDay5 = prizeDay5;
    this.prizeDay6 = prizeDay6;
    this.prizeDay7 = prizeDay7;
    this.prizeDay8 = prizeDay8;
    this.prizeDay9 = prizeDay9;
    this.signBgImg = signBgImg;
    this.signProgress1 = signProgress1;
    this.signProgress2 = signProgress2;
    this.signProgress3 = signProgress3;
    this.singCurrencyCount = singCurrencyCount;
    this.singDayBg = singDayBg;
    this.singDayText = singDayText;
    this.singImg1 = singImg1;
    this.singImg2 = singImg2;
    this.text1 = text1;
    this.text2 = text2;
    this.ultimatePrize = ultimatePrize;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's
   * layout_width and layout_height from XML are not applied until whatever it is added to supplies
   * params.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for LayoutParams during inflation. Attaching is done separately so
   * that the returned binding always wraps the inflated layout root.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself. With true it would return
    // the parent rather than the layout root, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either returns a fully populated binding or throws; the inflated view stays attached to the
    // parent even if bind throws.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, and every id looked up below must resolve
   * under it to a view of the declared type. Violating the first throws ClassCastException at
   * construction, the second NullPointerException.
   */
  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // Every lookup that returns null breaks out of this block to the throw below. When all lookups
    // succeed the block ends in a return, so the throw is reached only on a missing view.
    missingId: {
      // Lookup order decides which id is reported when several are missing: the earliest in this
      // sequence wins. For example, with both circle2 and prizeDay1 absent, the message names
      // circle2.
      id = R.id.adContainerSignAct;
      // findChildViewById searches beneath rootView for a view with this id and returns null if
      // there is none. The result is assigned to FrameLayout without an explicit cast here.
      FrameLayout adContainerSignAct = ViewBindings.findChildViewById(rootView, id);
      if (adContainerSignAct == null) {
        break missingId;
      }

      id = R.id.calendarText;
      TextView calendarText = ViewBindings.findChildViewById(rootView, id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.calendarView;
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.circle1;
      View circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle10;
      View circle10 = ViewBindings.findChildViewById(rootView, id);
      if (circle10 == null) {
        break missingId;
      }

      id = R.id.circle2;
      View circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      View circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.circle4;
      View circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.circle5;
      View circle5 = ViewBindings.findChildViewById(rootView, id);
      if (circle5 == null) {
        break missingId;
      }

      id = R.id.circle6;
      View circle6 = ViewBindings.findChildViewById(rootView, id);
      if (circle6 == null) {
        break missingId;
      }

      id = R.id.circle7;
      View circle7 = ViewBindings.findChildViewById(rootView, id);
      if (circle7 == null) {
        break missingId;
      }

      id = R.id.circle8;
      View circle8 = ViewBindings.findChildViewById(rootView, id);
      if (circle8 == null) {
        break missingId;
      }

      id = R.id.circle9;
      View circle9 = ViewBindings.findChildViewById(rootView, id);
      if (circle9 == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // If the view with this id is not a ZoomButton, this assignment throws ClassCastException
      // before the null check runs.
      id = R.id.completeBtn;
      ZoomButton completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      // The Group helper must itself have this id in the layout; the views it references are not
      // looked up here.
      id = R.id.currencyGroup;
      Group currencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (currencyGroup == null) {
        break missingId;
      }

      id = R.id.grandPrize1;
      ImageView grandPrize1 = ViewBindings.findChildViewById(rootView, id);
      if (grandPrize1 == null) {
        break missingId;
      }

      id = R.id.grandPrize2;
      ImageView grandPrize2 = ViewBindings.findChildViewById(rootView, id);
      if (grandPrize2 == null) {
        break missingId;
      }

      id = R.id.grandPrize3;
      ImageView grandPrize3 = ViewBindings.findChildViewById(rootView, id);
      if (grandPrize3 == null) {
        break missingId;
      }

      id = R.id.normalPrize1;
      ImageView normalPrize1 = ViewBindings.findChildViewById(rootView, id);
      if (normalPrize1 == null) {
        break missingId;
      }

      id = R.id.normalPrize2;
      ImageView normalPrize2 = ViewBindings.findChildViewById(rootView, id);
      if (normalPrize2 == null) {
        break missingId;
      }

      id = R.id.normalPrize3;
      ImageView normalPrize3 = ViewBindings.findChildViewById(rootView, id);
      if (normalPrize3 == null) {
        break missingId;
      }

      id = R.id.normalPrize4;
      ImageView normalPrize4 = ViewBindings.findChildViewById(rootView, id);
      if (normalPrize4 == null) {
        break missingId;
      }

      id = R.id.normalPrize5;
      ImageView normalPrize5 = ViewBindings.findChildViewById(rootView, id);
      if (normalPrize5 == null) {
        break missingId;
      }

      id = R.id.normalPrize6;
      ImageView normalPrize6 = ViewBindings.findChildViewById(rootView, id);
      if (normalPrize6 == null) {
        break missingId;
      }

      id = R.id.notifyText;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.prizeCount1;
      TextView prizeCount1 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount1 == null) {
        break missingId;
      }

      id = R.id.prizeCount10;
      TextView prizeCount10 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount10 == null) {
        break missingId;
      }

      id = R.id.prizeCount2;
      TextView prizeCount2 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount2 == null) {
        break missingId;
      }

      id = R.id.prizeCount3;
      TextView prizeCount3 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount3 == null) {
        break missingId;
      }

      id = R.id.prizeCount4;
      TextView prizeCount4 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount4 == null) {
        break missingId;
      }

      id = R.id.prizeCount5;
      TextView prizeCount5 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount5 == null) {
        break missingId;
      }

      id = R.id.prizeCount6;
      TextView prizeCount6 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount6 == null) {
        break missingId;
      }

      id = R.id.prizeCount7;
      TextView prizeCount7 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount7 == null) {
        break missingId;
      }

      id = R.id.prizeCount8;
      TextView prizeCount8 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount8 == null) {
        break missingId;
      }

      id = R.id.prizeCount9;
      TextView prizeCount9 = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount9 == null) {
        break missingId;
      }

      id = R.id.prizeDay1;
      TextView prizeDay1 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay1 == null) {
        break missingId;
      }

      id = R.id.prizeDay10;
      TextView prizeDay10 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay10 == null) {
        break missingId;
      }

      id = R.id.prizeDay2;
      TextView prizeDay2 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay2 == null) {
        break missingId;
      }

      id = R.id.prizeDay3;
      TextView prizeDay3 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay3 == null) {
        break missingId;
      }

      id = R.id.prizeDay4;
      TextView prizeDay4 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay4 == null) {
        break missingId;
      }

      id = R.id.prizeDay5;
      TextView prizeDay5 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay5 == null) {
        break missingId;
      }

      id = R.id.prizeDay6;
      TextView prizeDay6 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay6 == null) {
        break missingId;
      }

      id = R.id.prizeDay7;
      TextView prizeDay7 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay7 == null) {
        break missingId;
      }

      id = R.id.prizeDay8;
      TextView prizeDay8 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay8 == null) {
        break missingId;
      }

      id = R.id.prizeDay9;
      TextView prizeDay9 = ViewBindings.findChildViewById(rootView, id);
      if (prizeDay9 == null) {
        break missingId;
      }

      id = R.id.signBgImg;
      View signBgImg = ViewBindings.findChildViewById(rootView, id);
      if (signBgImg == null) {
        break missingId;
      }

      id = R.id.signProgress1;
      ProgressBar signProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (signProgress1 == null) {
        break missingId;
      }

      id = R.id.signProgress2;
      ProgressBar signProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (signProgress2 == null) {
        break missingId;
      }

      id = R.id.signProgress3;
      ProgressBar signProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (signProgress3 == null) {
        break missingId;
      }

      id = R.id.singCurrencyCount;
      TextView singCurrencyCount = ViewBindings.findChildViewById(rootView, id);
      if (singCurrencyCount == null) {
        break missingId;
      }

      id = R.id.singDayBg;
      View singDayBg = ViewBindings.findChildViewById(rootView, id);
      if (singDayBg == null) {
        break missingId;
      }

      id = R.id.singDayText;
      TextView singDayText = ViewBindings.findChildViewById(rootView, id);
      if (singDayText == null) {
        break missingId;
      }

      id = R.id.singImg1;
      ImageView singImg1 = ViewBindings.findChildViewById(rootView, id);
      if (singImg1 == null) {
        break missingId;
      }

      id = R.id.singImg2;
      ImageView singImg2 = ViewBindings.findChildViewById(rootView, id);
      if (singImg2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.ultimatePrize;
      ImageView ultimatePrize = ViewBindings.findChildViewById(rootView, id);
      if (ultimatePrize == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout. Arguments must stay in the constructor's
      // parameter order.
      return new ActivitySignBinding((ConstraintLayout) rootView, adContainerSignAct, calendarText,
          calendarView, circle1, circle10, circle2, circle3, circle4, circle5, circle6, circle7,
          circle8, circle9, closeBtn, completeBtn, currencyGroup, grandPrize1, grandPrize2,
          grandPrize3, normalPrize1, normalPrize2, normalPrize3, normalPrize4, normalPrize5,
          normalPrize6, notifyText, prizeCount1, prizeCount10, prizeCount2, prizeCount3, prizeCount4,
          prizeCount5, prizeCount6, prizeCount7, prizeCount8, prizeCount9, prizeDay1, prizeDay10,
          prizeDay2, prizeDay3, prizeDay4, prizeDay5, prizeDay6, prizeDay7, prizeDay8, prizeDay9,
          signBgImg, signProgress1, signProgress2, signProgress3, singCurrencyCount, singDayBg,
          singDayText, singImg1, singImg2, text1, text2, ultimatePrize);
    }
    // getResourceName yields the package:type/entry form, such as <package>:id/closeBtn, so the
    // message shows the id's name rather than its number. It throws Resources.NotFoundException if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved resource name, so a layout that lacks any
    // required view fails at bind time, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
