/*
 * Binds the feedback screen's layout to a FeedBackActivity. The EditText shows the activity's
 * feedback-text LiveData, and edits flow back into that LiveData. A click on the back image is
 * routed to the activity. setActivity and the LiveData change callback only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only what they select. Bit 0x1 means the feedback LiveData changed, 0x2 means a new activity was
 * set, and 0x4 is the setup pass that only invalidateAll requests.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rennoren.cleaner.security.booster.boost.clicks.ClickGuard;
import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding implements ClickGuard.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // value is read when editText changes.
    @NonNull
    private final android.widget.EditText editText;
    /**
     * Built in the constructor as a ClickGuard with this binding as its ClickCallback and source
     * id 1. It is attached to imageBack only during the 0x4 setup pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * This is the write-back half of the two-way text binding, installed as the EditText's text
     * watcher. It drops the text when no activity is bound or getFeedbackText returns null. The
     * setValue triggers onLiveDataChanged and a rebind that writes the same text back, and
     * TextViewBindingAdapter.setText skips unchanged text, which ends the loop.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into activity.getFeedbackText()
            java.lang.String text = TextViewBindingAdapter.getTextString(editText);
            boolean activityNotNull = false;
            com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback.FeedBackActivity activity = ActivityFeedBackBindingImpl.this.activity;

            boolean feedbackTextNotNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> feedbackText = null;


            activityNotNull = (activity) != (null);
            if (activityNotNull) {

                feedbackText = activity.getFeedbackText();

                feedbackTextNotNull = (feedbackText) != (null);
                if (feedbackTextNotNull) {

                    feedbackText.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, slot 1 the
        // back image and slot 2 the EditText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.imageBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (android.widget.EditText) bindings[2];
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickGuard(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone still falls inside the 0x7 mask, so a full
                // pass also rereads the LiveData.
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
        if (8 == variableId) {
            setActivity((com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback.FeedBackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback.FeedBackActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0, the whole value changing, marks 0x1 and returns true so a rebind is
     * scheduled.
     */
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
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
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> activityFeedbackText = null;
        java.lang.String activityFeedbackTextValue = null;
        boolean activityNotNull = false;
        com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback.FeedBackActivity activity = this.activity;


        if ((dirtyFlags & 0x7L) != 0) {

            activityNotNull = (activity) != (null);
            if (activityNotNull) {

                activityFeedbackText = activity.getFeedbackText();
            }
            // Registering null when no activity is bound drops any earlier observation, so a
            // replaced activity's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, activityFeedbackText);

                activityFeedbackTextValue = activityFeedbackText != null ? activityFeedbackText.getValue() : null;
        }
            // The click listener, font and text watcher are not reinstalled when only 0x1 or 0x2
            // is set.
            if ((dirtyFlags & 0x4L) != 0) {

                this.imageBack.setOnClickListener(clickListener);
                TextViewBindings.bindTypeFace(this.editText, "Product-Sans-Regular-2.ttf");
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // Example: setActivity alone leaves the flags at 0x2. 0x2 & 0x7 is non-zero, so
                // the text is refreshed here, while 0x2 & 0x4 is zero, so the setup block above is
                // skipped.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, activityFeedbackTextValue);
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback.FeedBackActivity activity = this.activity;
        boolean activityNotNull = false;


        activityNotNull = (activity) != (null);
        if (activityNotNull) {

            activity.onImageBackClick();
        }
    }
}
