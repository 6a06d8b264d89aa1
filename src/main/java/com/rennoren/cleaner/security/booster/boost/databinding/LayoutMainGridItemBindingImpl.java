package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a LiveMessage: icon from id, title from key, and the observed liveText as description.
 * Bits: 0x1 liveText changed, 0x2 item replaced, 0x4 the setup pass.
 */
public class LayoutMainGridItemBindingImpl extends LayoutMainGridItemBinding  {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMainGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LayoutMainGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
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
        if (36 == variableId) {
            setItem((com.rennoren.cleaner.security.booster.boost.settings.LiveMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.settings.LiveMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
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
        int itemId = 0;
        java.lang.String itemKey = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> itemLiveText = null;
        java.lang.CharSequence itemLiveTextValue = null;
        com.rennoren.cleaner.security.booster.boost.settings.LiveMessage item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                itemLiveText = item.liveText;
            }
            updateLiveDataRegistration(0, itemLiveText);
            if (itemLiveText != null) {
                itemLiveTextValue = itemLiveText.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemLiveTextValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemId = item.id;
                itemKey = item.key;
            }
            com.rennoren.cleaner.security.booster.boost.font.ImageBindings.bindImageResId(this.iconView, itemId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
