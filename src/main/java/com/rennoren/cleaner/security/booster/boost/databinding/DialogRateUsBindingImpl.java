/*
 * Binds the rate-us dialog layout to a RateUsDialog object held in mViewModel. Eight observable
 * fields of that object drive the icon, the title and message text, the feedback input's text, and
 * the visibility of the first-step layout, feedback box, rate button and submit and cancel
 * buttons; the feedback input also writes back into feedbackHint. Each observable is registered
 * under a local id 0 to 7, and a change to it sets the matching bit 0x1 to 0x80. setDialog sets
 * 0x100 and invalidateAll sets 0x200. executeBindings reads a field only when its own bit or one
 * of those two is set, and fonts and the text watcher are applied only on the full-rebind pass.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dap.phone.junk.clean.booster.R;

public class DialogRateUsBindingImpl extends DialogRateUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six ids without binding expressions, placed in slots 10 to 15 of the sixteen-slot array
        // after the ten tagged views in slots 0 to 9.
        sViewsWithIds.put(R.id.h1, 10);
        sViewsWithIds.put(R.id.nj, 11);
        sViewsWithIds.put(R.id.nk, 12);
        sViewsWithIds.put(R.id.nl, 13);
        sViewsWithIds.put(R.id.nm, 14);
        sViewsWithIds.put(R.id.nn, 15);
    }
    // listeners
    private androidx.databinding.InverseBindingListener textChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of textString
            java.lang.String textStringJavaLangStringNull = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackInput);
            // viewModel
            com.rennoren.cleaner.security.booster.boost.ratedialog.RateUsDialog viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackHint != null
            boolean viewModelFeedbackHintSetJavaLangObjectNull = false;
            // viewModel.feedbackHint
            androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackHint = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The field is fetched again on every edit, so after setDialog swaps the dialog,
                // later typing goes to the new dialog's field.
                viewModelFeedbackHint = viewModel.getFeedbackHint();

                viewModelFeedbackHintSetJavaLangObjectNull = (viewModelFeedbackHint) != (null);
                if (viewModelFeedbackHintSetJavaLangObjectNull) {

                    // The same field feeds the input's text in executeBindings.
                    // TextViewBindingAdapter.setText leaves the view alone when the contents
                    // already match, so typing does not reset the input or loop.
                    viewModelFeedbackHint.set(((java.lang.String) (textStringJavaLangStringNull)));
                }
            }
        }
    };

    public DialogRateUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: ten tagged views plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogRateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching the eight cases in onFieldChange and
        // the registration ids 0 to 7 used in executeBindings.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these ten
        // views.
        this.iconView.setTag(null);
        this.closeButton.setTag(null);
        this.firstStepLayout.setTag(null);
        this.feedbackInput.setTag(null);
        this.feedbackInputLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rateButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here: 0x200 falls inside every 0x3xx mask tested in
                // executeBindings, so a full rebind re-reads all eight fields and also reapplies
                // fonts and the watcher.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is still waiting for a pass.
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
        // 17 is the variable id of viewModel, the same id notified in setDialog. Other ids
        // return false.
        if (17 == variableId) {
            setDialog((com.rennoren.cleaner.security.booster.boost.ratedialog.RateUsDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.rennoren.cleaner.security.booster.boost.ratedialog.RateUsDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 also falls inside every 0x3xx mask, so a new dialog re-reads and
            // re-registers all eight observables. Unlike 0x200, it does not reapply fonts or the
            // text watcher.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the registration id passed to updateRegistration for that
        // observable, so the two lists must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHighRatingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFeedbackHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLowRatingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRatingChosen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelFirstStep((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. For field id 0, the whole-object change, it ORs in
     * that observable's bit and returns true so the base class schedules a rebind; other field ids
     * are ignored. This one sets 0x1 for messageText.
     */
    private boolean onChangeViewModelMessageText(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighRatingVisible(androidx.databinding.ObservableBoolean ViewModelHighRatingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for feedbackHint; this bit also fires after each edit of the input, through
     * textChangeListener.
     */
    private boolean onChangeViewModelFeedbackHint(androidx.databinding.ObservableField<java.lang.String> ViewModelFeedbackHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for iconRes, which makes the next pass call bindImageResId again.
     */
    private boolean onChangeViewModelIconRes(androidx.databinding.ObservableInt ViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLowRatingVisible(androidx.databinding.ObservableBoolean ViewModelLowRatingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingChosen(androidx.databinding.ObservableBoolean ViewModelRatingChosen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstStep(androidx.databinding.ObservableBoolean ViewModelFirstStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives while views are being
            // updated leaves fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennoren.cleaner.security.booster.boost.ratedialog.RateUsDialog viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageText = null;
        java.lang.String viewModelMessageTextGet = null;
        androidx.databinding.ObservableBoolean viewModelHighRatingVisible = null;
        boolean viewModelHighRatingVisibleGet = false;
        int viewModelHighRatingVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackHint = null;
        java.lang.String viewModelFeedbackHintGet = null;
        androidx.databinding.ObservableInt viewModelIconRes = null;
        int viewModelIconResGet = 0;
        androidx.databinding.ObservableBoolean viewModelLowRatingVisible = null;
        boolean viewModelLowRatingVisibleGet = false;
        int viewModelLowRatingVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelRatingChosen = null;
        boolean viewModelRatingChosenGet = false;
        int viewModelRatingChosenViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelFirstStep = null;
        boolean viewModelFirstStepGet = false;
        int viewModelFirstStepViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelTitleTextGet = null;

        // 0x3ff covers bits 0 to 9: every field bit plus the dialog bit and the full-rebind bit.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block tests its own bit together with 0x300. For example, a messageText change
            // alone gives 0x1, so only this block and the messageText setText run. setDialog gives
            // 0x100, which matches 0x301 through 0x380 and refreshes everything.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.getMessageText();
                }
                // This runs even when the dialog is null, and registering null drops the observer
                // on the previous dialog's field.
                updateRegistration(0, viewModelMessageText);

                if (viewModelMessageText != null) {
                    // read viewModel.messageText.get()
                    viewModelMessageTextGet = viewModelMessageText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.highRatingVisible
                    viewModelHighRatingVisible = viewModel.getHighRatingVisible();
                }
                updateRegistration(1, viewModelHighRatingVisible);

                if (viewModelHighRatingVisible != null) {
                    // read viewModel.highRatingVisible.get()
                    viewModelHighRatingVisibleGet = viewModelHighRatingVisible.get();
                }
                dirtyFlags |= viewModelHighRatingVisibleGet ? 0x2000L : 0x1000L;

                // 0 and 8 are View.VISIBLE and View.GONE. A null field or a null dialog reads as
                // false, so the rate button ends up GONE.
                viewModelHighRatingVisibleViewVISIBLEViewGONE = viewModelHighRatingVisibleGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.feedbackHint
                    viewModelFeedbackHint = viewModel.getFeedbackHint();
                }
                updateRegistration(2, viewModelFeedbackHint);

                if (viewModelFeedbackHint != null) {
                    // read viewModel.feedbackHint.get()
                    viewModelFeedbackHintGet = viewModelFeedbackHint.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.getIconRes();
                }
                updateRegistration(3, viewModelIconRes);

                // A null iconRes leaves the value at 0, which is still passed to bindImageResId.
                if (viewModelIconRes != null) {
                    // read viewModel.iconRes.get()
                    viewModelIconResGet = viewModelIconRes.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lowRatingVisible
                    viewModelLowRatingVisible = viewModel.getLowRatingVisible();
                }
                updateRegistration(4, viewModelLowRatingVisible);

                if (viewModelLowRatingVisible != null) {
                    // read viewModel.lowRatingVisible.get()
                    viewModelLowRatingVisibleGet = viewModelLowRatingVisible.get();
                }
                dirtyFlags |= viewModelLowRatingVisibleGet ? 0x8000L : 0x4000L;

                viewModelLowRatingVisibleViewVISIBLEViewGONE = viewModelLowRatingVisibleGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingChosen
                    viewModelRatingChosen = viewModel.getRatingChosen();
                }
                updateRegistration(5, viewModelRatingChosen);

                if (viewModelRatingChosen != null) {
                    // read viewModel.ratingChosen.get()
                    viewModelRatingChosenGet = viewModelRatingChosen.get();
                }
                dirtyFlags |= viewModelRatingChosenGet ? 0x20000L : 0x10000L;

                viewModelRatingChosenViewVISIBLEViewGONE = viewModelRatingChosenGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstStep
                    viewModelFirstStep = viewModel.getFirstStep();
                }
                updateRegistration(6, viewModelFirstStep);

                if (viewModelFirstStep != null) {
                    // read viewModel.firstStep.get()
                    viewModelFirstStepGet = viewModelFirstStep.get();
                }
                dirtyFlags |= viewModelFirstStepGet ? 0x800L : 0x400L;

                viewModelFirstStepViewVISIBLEViewGONE = viewModelFirstStepGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateRegistration(7, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {

            // The write-out blocks use the same masks as the read blocks above, so each view is
            // touched only when the value it shows was read in this pass.
            com.rennoren.cleaner.security.booster.boost.font.ImageBindings.bindImageResId(this.iconView, viewModelIconResGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // firstStepLayout is shown only while firstStep reads true; with no dialog it is GONE.
            this.firstStepLayout.setVisibility(viewModelFirstStepViewVISIBLEViewGONE);
        }
        // Fonts and the text watcher are set only on the full-rebind pass, which after
        // construction comes only from invalidateAll, not from setDialog.
        if ((dirtyFlags & 0x200L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.feedbackInput, "Product-Sans-Regular-2.ttf");
            // textChangeListener is passed as the attribute-changed listener; the three other text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.submitButton, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.cancelButton, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.rateButton, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.messageText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Bold-3.ttf");
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // feedbackHint supplies the input's text itself, not the layout's hint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackInput, viewModelFeedbackHintGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The TextInputLayout is visible only while lowRatingVisible reads true.
            this.feedbackInputLayout.setVisibility(viewModelLowRatingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Submit and cancel share the ratingChosen visibility value, so they always appear and
            // disappear together.
            this.submitButton.setVisibility(viewModelRatingChosenViewVISIBLEViewGONE);
            this.cancelButton.setVisibility(viewModelRatingChosenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.rateButton.setVisibility(viewModelHighRatingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageText
        flag 1 (0x2L): viewModel.highRatingVisible
        flag 2 (0x4L): viewModel.feedbackHint
        flag 3 (0x8L): viewModel.iconRes
        flag 4 (0x10L): viewModel.lowRatingVisible
        flag 5 (0x20L): viewModel.ratingChosen
        flag 6 (0x40L): viewModel.firstStep
        flag 7 (0x80L): viewModel.titleText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): full rebind
        flags 10-17 (0x400L-0x20000L): visibility conditions
    flag mapping end*/
}
