package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

/**
 * Binds BoostStatusManager.spannedText into statusText. Bits: 0x1 the LiveData changed, 0x2 the
 * manager was replaced, 0x4 the setup pass.
 */
public class LayoutMainCleanItemBindingImpl extends LayoutMainCleanItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_junk_size_progress, 2);
        sViewsWithIds.put(R.id.tv_home_junk_clean_btn, 3);
        sViewsWithIds.put(R.id.tv_home_junk_size_percent, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMainCleanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMainCleanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.rennoren.cleaner.security.booster.boost.views.SimpleCircleProgress) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setItemManager((com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemManager(@Nullable com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager ItemManager) {
        this.mItemManager = ItemManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        androidx.lifecycle.MutableLiveData<android.text.Spanned> itemManagerSpannedText = null;
        android.text.Spanned itemManagerSpannedTextValue = null;
        com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager itemManager = mItemManager;

        if ((dirtyFlags & 0x7L) != 0) {
            if (itemManager != null) {
                itemManagerSpannedText = itemManager.getSpannedText();
            }
            updateLiveDataRegistration(0, itemManagerSpannedText);
            if (itemManagerSpannedText != null) {
                itemManagerSpannedTextValue = itemManagerSpannedText.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemManagerSpannedTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
