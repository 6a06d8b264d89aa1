/*
 * Binds the notify-clean list layout to a NotifyCleanListVM by watching the Boolean LiveData from
 * getEmptyState and switching two text views between visible and gone. setViewModel marks bit 0x2,
 * a change of that LiveData marks 0x1 through onFieldChange, and invalidateAll marks 0x4.
 * executeBindings takes the bits under lock, re-observes the LiveData under local id 0 and writes
 * both visibilities whenever any bit is set; typefaces are applied only on 0x4.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ActivityNotifyCleanListBindingImpl extends ActivityNotifyCleanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id; slots 0 to 2 are taken from binding tags by mapBindings.
        sViewsWithIds.put(R.id.ng, 3);
        sViewsWithIds.put(R.id.wu, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityNotifyCleanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNotifyCleanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the empty-state LiveData with id 0. Slot 2 becomes emptyHintText, and
        // slot 1 stays private as mboundView1, the second view whose visibility is set.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.emptyHintText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 14 is also announced by setViewModel through notifyPropertyChanged; other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanListVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 passes the 0x7 test, so visibilities are recomputed from the new model, but it
            // fails the 0x4 typeface test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the LiveData change signal and sets 0x1; other ids return false.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanListVM viewModel = this.viewModel;
        // The int locals hold View visibility codes (0 visible, 8 gone). The first ends up with
        // the ? 8 : 0 result for emptyHintText, and the one ending in 1 holds ? 0 : 8 for
        // mboundView1.
        int viewModelEmptyStateAndroidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue = false;
        java.lang.Boolean viewModelEmptyState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState1 = null;
        int viewModelEmptyStateAndroidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getEmptyState()
                    viewModelEmptyState1 = viewModel.getEmptyState();
                }


                updateLiveDataRegistration(0, viewModelEmptyState1);


                if (viewModelEmptyState1 != null) {
                    // read viewModel.getEmptyState().getValue()
                    viewModelEmptyState = viewModelEmptyState1.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyState().getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyState);

            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyState().getValue()) ? 0 : 8
                viewModelEmptyStateAndroidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue1 = (androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue) ? 0 : 8;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyState().getValue()) ? 8 : 0
                viewModelEmptyStateAndroidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue = (androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue) ? 8 : 0;
        }
        // Typefaces only on bit 0x4, set by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.emptyHintText, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.mboundView1, "Product-Sans-Regular-2.ttf");
        }
        // Both visibilities are written on any dirty bit, since 0x7 covers all three.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyHintText.setVisibility(viewModelEmptyStateAndroidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue);
            this.mboundView1.setVisibility(viewModelEmptyStateAndroidDatabindingViewDataBindingSafeUnboxViewModelEmptyStategetValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEmptyState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyState().getValue()) ? 8 : 0
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyState().getValue()) ? 8 : 0
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyState().getValue()) ? 0 : 8
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyState().getValue()) ? 0 : 8
    flag mapping end*/
}
