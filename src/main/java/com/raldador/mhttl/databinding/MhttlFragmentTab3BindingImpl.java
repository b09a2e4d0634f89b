/*
 * Binds the calendar tab's layout to its four id views and holds a Tab3ViewModel variable. The
 * layout has no binding expressions, so a rebind only clears the dirty flags.
 */
package com.raldador.mhttl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.raldador.mhttl.BR;
import com.raldador.mhttl.R;
import com.raldador.mhttl.ui.tabmain.fragment.Tab3ViewModel;

/**
 * Concrete binding for mhttl_fragment_tab3. Slot 0 of the bindings array is the root
 * RelativeLayout.
 */
public class MhttlFragmentTab3BindingImpl extends MhttlFragmentTab3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order after the root at slot 0; each must match its cast below.
        sViewsWithIds = new SparseIntArray();
        // Example: calendarView1 is slot 1 and iv_start_record is slot 4, and the constructor
        // below reads them by these numbers.
        sViewsWithIds.put(R.id.calendarView1, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.iv_start_record, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MhttlFragmentTab3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four id views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MhttlFragmentTab3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order: calendar, start button, empty
        // view, list. The slots are therefore passed as 1, 4, 2, 3, and each slot must go to the
        // parameter of its view's type.
        super(bindingComponent, root, 0
            , (CalendarView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag drops the layout tag once mapping is done, and setRootTag links
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the all-ones start value. Any non-zero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((Tab3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Tab3ViewModel ViewModel) {
        // Stores the value only, without a rebind, because no binding reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
