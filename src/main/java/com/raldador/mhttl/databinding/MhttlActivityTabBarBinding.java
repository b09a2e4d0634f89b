/*
 * Base data binding type for the mhttl_activity_tab_bar layout. It gives typed access to the
 * layout's FrameLayout and its bottom PageNavigationView, and holds an EmptyViewModel variable.
 * Every inflate and bind overload ends in ViewDataBinding with this layout id, and the overloads
 * without a component use DataBindingUtil's default component. The concrete subclass supplies
 * setViewModel and the rebinding logic.
 */
package com.raldador.mhttl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.mhttl.EmptyViewModel;
import com.raldador.mhttl.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class MhttlActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PageNavigationView pagerBottomTab;

  @Bindable
  protected EmptyViewModel mViewModel;

  /**
   * The subclass resolves the views and passes them in; _localFieldCount is how many observable
   * fields the binding tracks.
   */
  protected MhttlActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout frameLayout, @NonNull PageNavigationView pagerBottomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.pagerBottomTab = pagerBottomTab;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MhttlActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding registered for it, attaching it
    // to root only when attachToRoot is true.
    return ViewDataBinding.<MhttlActivityTabBarBinding>inflateInternal(inflater, R.layout.mhttl_activity_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static MhttlActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<MhttlActivityTabBarBinding>inflateInternal(inflater, R.layout.mhttl_activity_tab_bar, null, false, component);
  }

  public static MhttlActivityTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhttlActivityTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated; the cast assumes the view came from this layout.
    return (MhttlActivityTabBarBinding)bind(component, view, R.layout.mhttl_activity_tab_bar);
  }
}
