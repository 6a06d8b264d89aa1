package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.clicks.ClickGuard;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultCardAdapter;

/**
 * Bits: 0x1 title, 0x2 icon, 0x4 button text, 0x8 the setup pass. The listener and position are
 * read at click time.
 */
public class LayoutResultGuidCardBindingImpl extends LayoutResultGuidCardBinding implements ClickGuard.ClickCallback {

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;

    public LayoutResultGuidCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LayoutResultGuidCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.buttonView.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickGuard(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (37 == variableId) {
            setClickListener((ResultCardAdapter.OnCardClickListener) variable);
        }
        else if (32 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setIconRes((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ResultCardAdapter.OnCardClickListener ClickListener) {
        this.mClickListener = ClickListener;
        notifyPropertyChanged(37);
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setIconRes(int IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        notifyPropertyChanged(40);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mTitleText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.rennoren.cleaner.security.booster.boost.font.ImageBindings.bindImageResId(this.iconView, mIconRes);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonView, mButtonText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // A click with no listener set does nothing.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ResultCardAdapter.OnCardClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onCardClick(callbackArg_0, mPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
