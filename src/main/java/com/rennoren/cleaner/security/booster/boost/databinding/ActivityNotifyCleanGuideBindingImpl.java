/*
 * Fills the notify-clean guide binding from an 18-slot view array and keeps messageText in step
 * with the Spanned LiveData returned by the bound activity's getGuideText. Three dirty bits drive
 * it: 0x1 when that LiveData changes, 0x2 when setActivity swaps the activity, and 0x4 from
 * invalidateAll. executeBindings takes them under lock, re-observes the LiveData under local id 0,
 * which onFieldChange expects, and applies typefaces only on 0x4.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ActivityNotifyCleanGuideBindingImpl extends ActivityNotifyCleanGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 17 are found by resource id; slots 0 to 4 carry binding tags and mapBindings
        // finds them that way.
        sViewsWithIds.put(R.id.na, 5);
        sViewsWithIds.put(R.id.nd, 6);
        sViewsWithIds.put(R.id.nb, 7);
        sViewsWithIds.put(R.id.nc, 8);
        sViewsWithIds.put(R.id.wt, 9);
        sViewsWithIds.put(R.id.a33, 10);
        sViewsWithIds.put(R.id.ne, 11);
        sViewsWithIds.put(R.id.pt, 12);
        sViewsWithIds.put(R.id.a4f, 13);
        sViewsWithIds.put(R.id.a4g, 14);
        sViewsWithIds.put(R.id.a4h, 15);
        sViewsWithIds.put(R.id.a4i, 16);
        sViewsWithIds.put(R.id.a4e, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNotifyCleanGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNotifyCleanGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the guide text LiveData, registered as id 0. Views follow the base
        // parameter order, so slot 2 lands in titleText and slot 1 in footerText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.messageText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass both reads the guide
        // text and applies the typefaces.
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
     * Id 12 matches the notifyPropertyChanged call in setActivity; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setActivity((com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanGuideActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanGuideActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Example: 0x2 alone passes the 0x7 test, so the next pass calls getGuideText on the
            // new activity, but it fails the 0x4 test and the typefaces are not reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the change signal of a LiveData, sets bit 0x1; other ids return false and
     * no rebind is requested.
     */
    private boolean onMessageChanged(androidx.lifecycle.MutableLiveData<android.text.Spanned> MessageData, int fieldId) {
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
        com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanGuideActivity activity = this.activity;
        android.text.Spanned activityMessageDatagetValue = null;
        androidx.lifecycle.LiveData<android.text.Spanned> activityMessageData = null;

        // Mask 0x7 covers every bit in use, so getGuideText is called again on every pass and its
        // result replaces the LiveData watched under id 0.
        if ((dirtyFlags & 0x7L) != 0) {


                if (activity != null) {
                    // read activity.getGuideText()
                    activityMessageData = activity.getGuideText();
                }


                updateLiveDataRegistration(0, activityMessageData);


                // A null activity, LiveData or value leaves null here, and messageText is then
                // cleared below.
                if (activityMessageData != null) {
                    // read activity.getGuideText().getValue()
                    activityMessageDatagetValue = activityMessageData.getValue();
                }
        }
        // Only bit 0x4, set by invalidateAll, applies the typefaces.
        if ((dirtyFlags & 0x4L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.messageText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.subtitleText, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.footerText, "Product-Sans-Bold-3.ttf");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, activityMessageDatagetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.getGuideText()
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
