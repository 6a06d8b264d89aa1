/*
 * Binds the guide layout to a GuideActivity's Boolean state LiveData in both directions. The value
 * checks or unchecks the check box and enables or disables the title view, and user toggles are
 * written back to the LiveData. Bit 0x1 marks a state change, 0x2 a new activity, and 0x4 the
 * setup pass that installs the check listener. executeBindings consumes these bits after
 * requestRebind.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Two views that have plain ids but no binding expressions land in array slots 3 and 4.
        // Slots 1 and 2 hold the check box and title view, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a1z, 3);
        sViewsWithIds.put(R.id.m2, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Runs when the check box toggles; without a bound activity or with a null state LiveData, the
     * new state is discarded. Setting the value leads to onCheckedDataChanged and a rebind that
     * sets the same state back, which setChecked ignores because it already matches.
     */
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the check state back into activity.getStateLiveData()
            boolean checked = checkBox.isChecked();
            boolean activityNotNull = false;
            com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity activity = mActivity;

            boolean checkedDataNotNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> checkedData = null;


            activityNotNull = (activity) != (null);
            if (activityNotNull) {

                checkedData = activity.getStateLiveData();

                checkedDataNotNull = (checkedData) != (null);
                if (checkedDataNotNull) {

                    checkedData.setValue(((boolean) (checked)));
                }
            }
        }
    };

    public ActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, the state LiveData at local id 0, and passes the views in
        // the order the base constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass because it also lies inside the 0x7 mask
                // that rereads the state. It also replaces the all-ones starting value of
                // mDirtyFlags.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setActivity((com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 is the LiveData value changing; it marks 0x1 and returns true so the base
     * class schedules a rebind.
     */
    private boolean onCheckedDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CheckedData, int fieldId) {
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
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> activityChecked = null;
        boolean checked = false;
        java.lang.Boolean activityCheckedValue = null;
        boolean activityCheckedNotNull = false;
        com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity activity = mActivity;
        boolean activityNotNull = false;


        if ((dirtyFlags & 0x7L) != 0) {

            activityNotNull = (activity) != (null);
            if (activityNotNull) {

                activityChecked = activity.getStateLiveData();
            }
            // Registering null when no activity is bound stops observing a previous activity's
            // LiveData.
            updateLiveDataRegistration(0, activityChecked);

                activityCheckedNotNull = (activityChecked) != (null);
                if (activityCheckedNotNull) {

                    activityCheckedValue = activityChecked.getValue();
                }

                // safeUnbox turns a missing or null value into false, so the box starts unchecked
                // and the title disabled until the LiveData holds true.
                checked = androidx.databinding.ViewDataBinding.safeUnbox(activityCheckedValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            // The title's enabled state follows the check box on every data pass, including passes
            // set off by the user's own toggle through the listener.
            this.titleView.setEnabled(checked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the setup pass installs the listener; a plain state or activity change (0x1 or
            // 0x2) leaves the installed one in place.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkedChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
