/*
 * Binds the security-question layout to a view model and an activity, with two-way text binding on
 * the answer field. The answer LiveData is observed in slot 0. Its emissions, setViewModel and
 * setActivity each set a dirty bit: 0x1 answer, 0x2 view model, 0x4 activity, 0x8 full rebind.
 * executeBindings then updates the views those bits cover. Typing in the answer field runs
 * answerInputandroidTextAttrChanged, which writes the text into the model's answer LiveData. That
 * emission comes back through onFieldChange and re-enables or disables the submit button. The
 * container is shown only for one question mode value, read from the activity.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ActivityAppLockSecurityQuestionBindingImpl extends ActivityAppLockSecurityQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is reached by id alone. All eight slots are views found by their tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView hintText;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText answerInput;

    public ActivityAppLockSecurityQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, seven tagged views and nothing beyond index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAppLockSecurityQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observer slot, because the answer LiveData is the only observed value. The casts fill
        // the base class's submitButton, container and questionTitle.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[5];
        this.hintText.setTag(null);
        this.answerInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.answerInput.setTag(null);
        this.questionTitle.setTag(null);
        // Lets the root view be mapped back to this binding instance.
        setRootTag(root);
        // The first pass (bit 0x8) applies the fonts, attaches the text watcher and computes all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xb and 0xc, so a full rebind recomputes the button,
                // the text and the container.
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
        if (4 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionVM) variable);
        }
        else if (3 == variableId) {
            setActivity((com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 recomputes only the container's visibility. The activity is not observed, so a later
     * change in its question mode shows up only after setActivity or invalidateAll is called
     * again.
     */
    public void setActivity(@Nullable com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 re-reads the answer from the new model and moves observer slot 0 to its LiveData. It
     * does not re-attach the text watcher, whose listener reads mViewModel on each change anyway.
     */
    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAnswerChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAnswerChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAnswer, int fieldId) {
        // A LiveData change arrives with fieldId 0. Setting 0x1 falls inside the 0xb mask, so the
        // button and the text are refreshed.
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
        // The bits are taken and zeroed under the lock, so bits set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAnswerGetValue = null;
        com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionVM viewModel = mViewModel;
        boolean viewModelAnswerGetValueTrimLengthGt0 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAnswer = null;
        int activityQuestionModeInt270361ViewVISIBLEViewGONE = 0;
        int activityQuestionMode = 0;
        boolean activityQuestionModeInt270361 = false;
        java.lang.String viewModelAnswerGetValueTrim = null;
        // The activity is read once, like the view model, so one pass sees a single instance.
        com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionActivity activity = mActivity;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the answer bit (0x1), a model change (0x2) or a full rebind (0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answer
                        viewModelAnswer = viewModel.getAnswerLiveData();
                    }
                    // Re-registers slot 0 so the observer follows the current model's answer
                    // LiveData. With a null model there is nothing to observe.
                    updateLiveDataRegistration(0, viewModelAnswer);


                    if (viewModelAnswer != null) {
                        // read viewModel.answer.getValue()
                        viewModelAnswerGetValue = viewModelAnswer.getValue();
                    }


                    // Each step guards against null, so a null model, LiveData or value leaves the
                    // result false. For example, "  " trims to length 0, giving false, while " ab
                    // " trims to "ab", length 2, giving true.
                    if (viewModelAnswerGetValue != null) {
                        // read viewModel.answer.getValue().trim()
                        viewModelAnswerGetValueTrim = viewModelAnswerGetValue.trim();
                    }


                    if (viewModelAnswerGetValueTrim != null) {
                        // read viewModel.answer.getValue().trim().length()
                        viewModelAnswerGetValueTrimLengthGt0 = (viewModelAnswerGetValueTrim.length()) > 0;
                    }
            }
            // 0xc is an activity change (0x4) or a full rebind (0x8). A null activity yields mode
            // 0, and only a mode exactly equal to 270361 makes the container VISIBLE. Any other
            // mode, including 0, hides it.
            if ((dirtyFlags & 0xcL) != 0) {

                        // read activity.getQuestionMode()
                        activityQuestionMode = (activity != null) ? activity.getQuestionMode() : 0;


                        // read (activity.getQuestionMode()) == (270361)
                        activityQuestionModeInt270361 = (activityQuestionMode == 270361);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(activityQuestionModeInt270361) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read (activity.getQuestionMode()) == (270361) ? View.VISIBLE : View.GONE
                        activityQuestionModeInt270361ViewVISIBLEViewGONE = ((activityQuestionModeInt270361) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The container is written only when its value was computed in this pass.
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setVisibility(activityQuestionModeInt270361ViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind, so the fonts are set and the text watcher is attached once
        // rather than on every edit.
        if ((dirtyFlags & 0x8L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.submitButton, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.subtitleText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.hintText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.answerInput, "Product-Sans-Regular-2.ttf");
            // Only the after-change listener is supplied. Every text change in answerInput
            // therefore reaches answerInputandroidTextAttrChanged, and no other callback is
            // attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, answerInputandroidTextAttrChanged);
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.questionTitle, "Product-Sans-Regular-2.ttf");
        }
        // The submit button is enabled only when the trimmed answer is non-empty, and the field
        // shows the model's current answer. This runs again after each edit that travels through
        // the model.
        if ((dirtyFlags & 0xbL) != 0) {

            this.submitButton.setEnabled(viewModelAnswerGetValueTrimLengthGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, viewModelAnswerGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The text is read from the field each time it changes. The listener uses whatever mViewModel
     * holds at that moment. With a null model, or a model whose answer LiveData is null, the typed
     * text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener answerInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.answer.getValue()
            //         is viewModel.answer.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(answerInput);
            // viewModel
            com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionVM viewModel = mViewModel;
            // viewModel != null
            boolean shouldResolveViewModel = viewModel != null;
            boolean shouldSetViewModelAnswerInViewModelAnswerGetValue = false;
            // viewModel != null ? viewModel.answer : null
            androidx.lifecycle.MutableLiveData<java.lang.String> shouldSetViewModelAnswerViewModelAnswerInViewModelAnswerGetValue = null;



            if (shouldResolveViewModel) {
                shouldSetViewModelAnswerInViewModelAnswerGetValue = true;
            }
            if (shouldSetViewModelAnswerInViewModelAnswerGetValue) {
                shouldSetViewModelAnswerViewModelAnswerInViewModelAnswerGetValue = viewModel.getAnswerLiveData();
            }
            // setValue emits on the answer LiveData. Slot 0 then sets bit 0x1, which schedules the
            // rebind that updates the submit button.
            if (shouldSetViewModelAnswerViewModelAnswerInViewModelAnswerGetValue != null) {
                shouldSetViewModelAnswerViewModelAnswerInViewModelAnswerGetValue.setValue(((java.lang.String) (callbackArg0)));
            }
        }
    };
}
