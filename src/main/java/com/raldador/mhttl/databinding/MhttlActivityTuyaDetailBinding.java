/*
 * Base data binding type for the mhttl_activity_tuya_detail layout, giving typed access to sixteen
 * views. They include a DoodleView, ImageViews named for back, background, undo and redo, three
 * RelativeLayouts paired with width views, a RecyclerView, a save TextView and several containers.
 * It also holds an EmptyViewModel variable that the concrete subclass sets. Every inflate and bind
 * overload ends in ViewDataBinding with this layout id, using DataBindingUtil's default component
 * when none is passed.
 */
package com.raldador.mhttl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.mhttl.EmptyViewModel;
import com.raldador.mhttl.R;
import com.raldador.mhttl.view.DoodleView;

public abstract class MhttlActivityTuyaDetailBinding extends ViewDataBinding {
  @NonNull
  public final DoodleView doodleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final RelativeLayout rlDraw;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWidth1;

  @NonNull
  public final RelativeLayout rlWidth2;

  @NonNull
  public final RelativeLayout rlWidth3;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSave;

  /**
   * width1 to width3 are typed only as View, so any call that needs a more specific type requires
   * a cast.
   */
  @NonNull
  public final View width1;

  @NonNull
  public final View width2;

  @NonNull
  public final View width3;

  @Bindable
  protected EmptyViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this order; many share a type, so swapping two
   * would still compile but would bind the wrong view.
   */
  protected MhttlActivityTuyaDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull DoodleView doodleView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivRedo, @NonNull ImageView ivUndo,
      @NonNull LinearLayout llBtm, @NonNull RelativeLayout rlDraw, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWidth1, @NonNull RelativeLayout rlWidth2,
      @NonNull RelativeLayout rlWidth3, @NonNull RecyclerView rv, @NonNull TextView tvSave,
      @NonNull View width1, @NonNull View width2, @NonNull View width3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doodleView = doodleView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llBtm = llBtm;
    this.rlDraw = rlDraw;
    this.rlTitle = rlTitle;
    this.rlWidth1 = rlWidth1;
    this.rlWidth2 = rlWidth2;
    this.rlWidth3 = rlWidth3;
    this.rv = rv;
    this.tvSave = tvSave;
    this.width1 = width1;
    this.width2 = width2;
    this.width3 = width3;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MhttlActivityTuyaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlActivityTuyaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal attaches the inflated view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<MhttlActivityTuyaDetailBinding>inflateInternal(inflater, R.layout.mhttl_activity_tuya_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MhttlActivityTuyaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlActivityTuyaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<MhttlActivityTuyaDetailBinding>inflateInternal(inflater, R.layout.mhttl_activity_tuya_detail, null, false, component);
  }

  public static MhttlActivityTuyaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhttlActivityTuyaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast fails if the binding registered for it is
    // of a different type.
    return (MhttlActivityTuyaDetailBinding)bind(component, view, R.layout.mhttl_activity_tuya_detail);
  }
}
