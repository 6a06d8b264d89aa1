/*
 * Binds a dialog layout to a PmsRequireViewModel. The model's title and message strings fill two
 * text views, its checked LiveData drives a checkbox in both directions, and a click on the
 * confirm text calls toggleChecked. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * updates just the views those bits cover. The constructor must end with invalidateAll, because
 * only the full-rebind bit 0x4 installs the checkbox and click listeners.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dap.phone.junk.clean.booster.R;

/**
 * Implements ClickGuard.ClickCallback so this binding can be handed to the ClickGuard created in
 * the constructor; _internalCallbackOnClick is the interface method it supplies.
 */
public class DialogPmsRequireBindingImpl extends DialogPmsRequireBinding implements com.rennoren.cleaner.security.booster.boost.clicks.ClickGuard.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression; mapBindings puts them in slots 5, 6 and
        // 7 of the eight-slot array, after the tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.i6, 5);
        sViewsWithIds.put(R.id.fh, 6);
        sViewsWithIds.put(R.id.bu, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Reverse half of the checkbox binding: it reads isChecked and stores it into
     * viewModel.checked, and does nothing if the model or its LiveData is null.
     */
    private androidx.databinding.InverseBindingListener checkedChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checked.getValue()
            boolean checkedValue = checkBox.isChecked();
            // viewModel
            com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequireViewModel viewModel = DialogPmsRequireBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.checked != null
            boolean viewModelChecked = false;
            // viewModel.checked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChecked1 = null;
            // viewModel.checked.setValue(((checked)) ? (true) : (false))
            boolean viewModelCheckedSetValueCheckedCheckedTrueCheckedFalse = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelChecked1 = viewModel.checked;

                viewModelChecked = (viewModelChecked1) != (null);
                if (viewModelChecked) {




                    viewModelCheckedSetValueCheckedCheckedTrueCheckedFalse = ((checkedValue) ? (true) : (false));






                    // setValue on MutableLiveData must run on the main thread. The change comes
                    // back through flag 0x1 to CompoundButtonBindingAdapter.setChecked, which
                    // skips the call when the box already has that state, so the write does not
                    // loop.
                    viewModelChecked1.setValue(((viewModelCheckedSetValueCheckedCheckedTrueCheckedFalse) ? (true) : (false)));
                }
            }
        }
    };

    public DialogPmsRequireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: five tagged views plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPmsRequireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only viewModel.checked, under id 0, is
        // observed. Each cast must match the slot its view was mapped to.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.checkBox.setTag(null);
        this.confirmText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.rennoren.cleaner.security.booster.boost.clicks.ClickGuard(this, 1);
        // Replaces the all-ones initial flags with 0x4 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x4 falls inside both masks, 0x7 and 0x6, so a
                // full rebind refreshes every view anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still waiting for a pass, including bits set during a
            // running pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable was not consumed.
        if (41 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequireViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequireViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read title, message and checked from the new model
            // and re-register its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot passed to updateLiveDataRegistration in executeBindings.
                return onChangeViewModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Field id 0 means the whole LiveData value changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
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
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedValue = false;
        com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequireViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelCheckedValue = null;
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.checked;
                }
                // This runs even when viewModel is null, and registering null drops the observer
                // on a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelChecked);


                if (viewModelChecked != null) {
                    // read viewModel.checked.getValue()
                    viewModelCheckedValue = viewModelChecked.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checked.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedValue);
        }
        // Title and message are plain fields read only under bits 0x2 and 0x4. Changing them on
        // the model later does not reach the views until setViewModel or invalidateAll runs again.
        if (((dirtyFlags & 0x6L) != 0)) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedValue);
        }
        // Listeners are attached only on a full rebind, which after construction happens only when
        // invalidateAll is called.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedChangeListener);
            this.confirmText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequireViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound, the click is ignored. This method does not touch the checkbox; any
        // visible change from the click has to come back through the checked LiveData and flag
        // 0x1.
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleChecked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
