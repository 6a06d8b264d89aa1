/*
 * Keeps the clipboard manager layout in step with a ClipboardManagerVM. It observes the model's
 * itemCount LiveData to format the count text, and wires the clear button to the model's
 * clearClipboard through a ClickGuard. setViewModel and LiveData changes each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes the bits under the lock and updates
 * only the views whose mask they hit.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.clicks.ClickGuard;
import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerVM;

import dap.phone.junk.clean.booster.R;

public class ActivityClipboardManagerBindingImpl extends ActivityClipboardManagerBinding implements ClickGuard.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x4. That value passes both the 0x7 and
     * 0x4 checks, so the first pass sets the text and attaches the listener.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with id 1 and attached only on an invalidate-all pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from these ids. Slots 0 to 2 are the root, textCount and buttonClear,
        // found by their tags.
        sViewsWithIds.put(R.id.hi, 3);
        sViewsWithIds.put(R.id.hg, 4);
        sViewsWithIds.put(R.id.hd, 5);
        sViewsWithIds.put(R.id.hh, 6);
    }

    public ActivityClipboardManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Runs for slot 0, the itemCount LiveData. Only fieldId 0 sets 0x1, and the true result makes
     * the base class schedule a rebind. Example: itemCount changes and flags become 0x1. The next
     * pass passes the 0x7 check but not 0x4, so only the count text is reformatted.
     */
    private boolean onChangeViewModelCount(MutableLiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the count of 1 passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31 is the binding id of the view model variable
        if (31 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new model re-registers slot 0 on its itemCount and
            // refreshes the text. The listener is left alone.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the viewModel property (id 31), then schedules executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets bits set during the pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCountGetValue = null;
        ClipboardManagerVM viewModel = this.viewModel;
        java.lang.String viewModelCountViewTextResourcesGetStringDnViewC = null;
        LiveData<java.lang.Integer> viewModelCount = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                            viewModelCount = viewModel.itemCount;
                    }
                    // Re-registering each pass moves the observer to the current model's
                    // itemCount. A null model passes null, which drops the old observer.
                    updateLiveDataRegistration(0, viewModelCount);

                    if (viewModelCount != null) {
                        viewModelCountGetValue = viewModelCount.getValue();
                    }
                // Formats R.string.dn with the count. A null model or unset value passes null as
                // the argument.
                viewModelCountViewTextResourcesGetStringDnViewC = textCount.getResources().getString(R.string.dn, viewModelCountGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonClear.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textCount, viewModelCountViewTextResourcesGetStringDnViewC);
        }
    }

    /**
     * viewId is not checked; the one listener is built with id 1. A click with no model set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View v) {
        com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerVM viewModelClearClipboard = this.viewModel;
        boolean viewModelNotNull = (viewModelClearClipboard != null);
        if (viewModelNotNull) {
            viewModelClearClipboard.clearClipboard();
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4, which both checks in executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ActivityClipboardManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, for itemCount. The casts follow the parameter order of
        // ActivityClipboardManagerBinding's constructor.
        super(bindingComponent, root, 1, (View) bindings[5], (AppCompatButton) bindings[2],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (RecyclerView) bindings[6],
                (View) bindings[3]);
        this.buttonClear.setTag(null);
        this.textCount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built after super() because it needs this. executeBindings attaches it when 0x4 is set.
        mCallback1 = new ClickGuard(this, 1);
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.itemCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
