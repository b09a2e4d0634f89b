/*
 * Binds the mhttl_fragment_tab3 layout to code: the class keeps the calendar, the start image, the
 * empty-state layout and the day's RecyclerView, plus the Tab3ViewModel variable. Each inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and the
 * mapper returns the concrete subclass that implements setViewModel.
 */
package com.raldador.mhttl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.raldador.mhttl.R;
import com.raldador.mhttl.ui.tabmain.fragment.Tab3ViewModel;

/**
 * Data binding for mhttl_fragment_tab3. It exposes the calendar, the start button, the empty view
 * and the list of the chosen day, plus a Tab3ViewModel variable.
 */
public abstract class MhttlFragmentTab3Binding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView1;

  @NonNull
  public final ImageView ivStartRecord;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected Tab3ViewModel mViewModel;

  protected MhttlFragmentTab3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CalendarView calendarView1, @NonNull ImageView ivStartRecord,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rv) {
    // _localFieldCount sizes the superclass's list of observed fields of the bound variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView1 = calendarView1;
    this.ivStartRecord = ivStartRecord;
    this.llEmpty = llEmpty;
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable Tab3ViewModel viewModel);

  @Nullable
  public Tab3ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * All inflate overloads use R.layout.mhttl_fragment_tab3. The overloads without a component pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static MhttlFragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload and passes the default component that DataBindingUtil
    // holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlFragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root at once.
    return ViewDataBinding.<MhttlFragmentTab3Binding>inflateInternal(inflater, R.layout.mhttl_fragment_tab3, root, attachToRoot, component);
  }

  @NonNull
  public static MhttlFragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhttlFragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller adds binding.getRoot() to a container later.
    return ViewDataBinding.<MhttlFragmentTab3Binding>inflateInternal(inflater, R.layout.mhttl_fragment_tab3, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhttl_fragment_tab3, or binding fails.
   */
  public static MhttlFragmentTab3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhttlFragmentTab3Binding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first here, the reverse of this overload's own parameter order.
    return (MhttlFragmentTab3Binding)bind(component, view, R.layout.mhttl_fragment_tab3);
  }
}
