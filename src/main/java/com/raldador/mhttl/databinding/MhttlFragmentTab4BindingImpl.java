/*
 * Carries the four click commands of a Tab4ViewModel onto the four settings rows of
 * mhttl_fragment_tab4. Setters and invalidateAll only set bits in mDirtyFlags under a lock and ask
 * for a rebind. executeBindings later takes and clears those bits, reads the commands once and
 * passes each to ViewAdapter.onClickCommand for its TextView. No observable fields are tracked, so
 * the rows change only when a new view model is set or everything is invalidated.
 */
package com.raldador.mhttl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.mhttl.BR;
import com.raldador.mhttl.ui.tabmain.fragment.Tab4ViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding for mhttl_fragment_tab4. Slot 0 is the root LinearLayout; slots 1 to 4 are the
 * settings rows tagged binding_1 to binding_4, whose onClickCommand is the matching command of
 * the view model.
 */
public class MhttlFragmentTab4BindingImpl extends MhttlFragmentTab4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public MhttlFragmentTab4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array by binding tag; both
        // tables are null because the layout has no includes and no views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MhttlFragmentTab4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found each view by its binding tag; clearing the tag afterwards leaves the
        // views' own tags free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings has all four rows
        // to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are guarded because setters can run on another thread while executeBindings
        // reads them.
        synchronized(this) {
                // 0x1 is viewModel, 0x2 is the whole binding.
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
        if (BR.viewModel == variableId) {
            setViewModel((Tab4ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Tab4ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2, so setting the view model right after construction leaves
            // 0x3 and one pass binds both.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners of the @Bindable viewModel property hear about the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a set made during this pass
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelUserAgreementOnClickCommand = null;
        BindingCommand viewModelPrivacyPolicyOnClickCommand = null;
        BindingCommand viewModelAboutUsOnClickCommand = null;
        BindingCommand viewModelFeedbackOnClickCommand = null;
        Tab4ViewModel viewModel = mViewModel;

        // The 0x3 mask makes a changed view model and a full invalidate take the same path.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model all four commands stay null and null is what each row is
                // given.
                if (viewModel != null) {
                    // read viewModel.userAgreementOnClickCommand and the other three
                    viewModelUserAgreementOnClickCommand = viewModel.getUserAgreementOnClickCommand();
                    viewModelPrivacyPolicyOnClickCommand = viewModel.getPrivacyPolicyOnClickCommand();
                    viewModelAboutUsOnClickCommand = viewModel.getAboutUsOnClickCommand();
                    viewModelFeedbackOnClickCommand = viewModel.getFeedbackOnClickCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelUserAgreementOnClickCommand);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelPrivacyPolicyOnClickCommand);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelAboutUsOnClickCommand);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelFeedbackOnClickCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
