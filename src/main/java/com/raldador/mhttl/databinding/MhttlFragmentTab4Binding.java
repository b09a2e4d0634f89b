package com.raldador.mhttl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.mhttl.R;
import com.raldador.mhttl.ui.tabmain.fragment.Tab4ViewModel;

/**
 * Data binding for mhttl_fragment_tab4. It has no views with ids: the settings rows are bound to
 * the click commands of its Tab4ViewModel variable.
 */
public abstract class MhttlFragmentTab4Binding extends ViewDataBinding {
  /**
   * Set through setViewModel or through setVariable with its binding id.
   */
  @Bindable
  protected Tab4ViewModel mViewModel;

  protected MhttlFragmentTab4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Tab4ViewModel viewModel);

  @Nullable
  public Tab4ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * All inflate overloads use R.layout.mhttl_fragment_tab4. The overloads without a component pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static MhttlFragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlFragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MhttlFragmentTab4Binding>inflateInternal(inflater, R.layout.mhttl_fragment_tab4, root, attachToRoot, component);
  }

  @NonNull
  public static MhttlFragmentTab4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlFragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MhttlFragmentTab4Binding>inflateInternal(inflater, R.layout.mhttl_fragment_tab4, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhttl_fragment_tab4, or binding fails.
   */
  public static MhttlFragmentTab4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhttlFragmentTab4Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast exposes the typed fields.
    return (MhttlFragmentTab4Binding)bind(component, view, R.layout.mhttl_fragment_tab4);
  }
}
