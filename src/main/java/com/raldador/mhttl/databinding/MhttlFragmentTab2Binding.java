/*
 * Binds the mhttl_fragment_tab2 layout to code: the class keeps the RecyclerView rv and the
 * EmptyViewModel variable, and each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, where the data-binding mapper
 * builds the concrete subclass that implements setViewModel. Callers inflate or bind first, then
 * set the view model.
 */
package com.raldador.mhttl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.mhttl.EmptyViewModel;
import com.raldador.mhttl.R;

/**
 * Data binding for mhttl_fragment_tab2. It exposes the template list, plus an EmptyViewModel
 * variable.
 */
public abstract class MhttlFragmentTab2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected EmptyViewModel mViewModel;

  protected MhttlFragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * All inflate overloads use R.layout.mhttl_fragment_tab2. The overloads without a component pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static MhttlFragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlFragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<MhttlFragmentTab2Binding>inflateInternal(inflater, R.layout.mhttl_fragment_tab2, root, attachToRoot, component);
  }

  @NonNull
  public static MhttlFragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlFragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<MhttlFragmentTab2Binding>inflateInternal(inflater, R.layout.mhttl_fragment_tab2, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhttl_fragment_tab2, or binding fails.
   */
  public static MhttlFragmentTab2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhttlFragmentTab2Binding bind(@NonNull View view, @Nullable Object component) {
    return (MhttlFragmentTab2Binding)bind(component, view, R.layout.mhttl_fragment_tab2);
  }
}
