/*
 * Concrete binding for the tuya detail layout. It maps seventeen slots, the root and sixteen views
 * with ids, then casts each slot into the base constructor's parameter order. It tracks a
 * dirty-flag word for pending rebinds. The view model variable is only stored, and executeBindings
 * sets no view properties, so a rebind just clears the flags.
 */
package com.raldador.mhttl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.mhttl.BR;
import com.raldador.mhttl.EmptyViewModel;
import com.raldador.mhttl.R;
import com.raldador.mhttl.view.DoodleView;

public class MhttlActivityTuyaDetailBindingImpl extends MhttlActivityTuyaDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 16 follow each view id; slot 0 is kept for the root RelativeLayout.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.rl_draw, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.doodle_view, 6);
        sViewsWithIds.put(R.id.ll_btm, 7);
        sViewsWithIds.put(R.id.rl_width1, 8);
        sViewsWithIds.put(R.id.width1, 9);
        sViewsWithIds.put(R.id.rl_width2, 10);
        sViewsWithIds.put(R.id.width2, 11);
        sViewsWithIds.put(R.id.rl_width3, 12);
        sViewsWithIds.put(R.id.width3, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.iv_undo, 15);
        sViewsWithIds.put(R.id.iv_redo, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MhttlActivityTuyaDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root plus the sixteen views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MhttlActivityTuyaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type expected at that position, which follows the base
        // constructor's order, not slot order; for example slot 6 becomes doodleView, and slots 16
        // and 15 become ivRedo and ivUndo.
        super(bindingComponent, root, 0
            , (DoodleView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[3]
            , (View) bindings[9]
            , (View) bindings[11]
            , (View) bindings[13]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after the views are mapped; setRootTag then links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones from its initializer, which runs after the super
                // constructor; this constructor call narrows it to bit 0x2 and schedules a rebind.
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
        // Returns true only for the viewModel id, so a caller can tell when an unknown variable
        // was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmptyViewModel ViewModel) {
        // Only stores the reference; executeBindings reads no variable, so nothing in the layout
        // changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
