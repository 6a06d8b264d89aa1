/*
 * Binds the result layout to a ResultVM. Three LiveData strings (value, message, unit) are
 * observed in slots 0 to 2 and written to the primary, tertiary and secondary text views
 * respectively. A full invalidation also sets the typefaces: bold for primary and secondary,
 * regular for tertiary. setViewModel and the observers only OR bits into mDirtyFlags under the
 * lock, and executeBindings takes and clears them in one step, touching only views whose source or
 * model changed.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultVM;

import dap.phone.junk.clean.booster.R;

public class ActivityResultBindingImpl extends ActivityResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 9. The root at slot 0 and the three text views at slots 1 to 3 are
        // found through binding tags.
        sViewsWithIds.put(R.id.a4j, 4);
        sViewsWithIds.put(R.id.vu, 5);
        sViewsWithIds.put(R.id.a4k, 6);
        sViewsWithIds.put(R.id.a4l, 7);
        sViewsWithIds.put(R.id.a4m, 8);
        sViewsWithIds.put(R.id.wi, 9);
    }

    /**
     * Bit layout: 0x1 value, 0x2 message, 0x4 unit, 0x8 view model, 0x10 full invalidation. The
     * initial -1 is replaced with 0x10 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one registration slot per LiveData string read in
        // executeBindings.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView) bindings[5]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
        );
        // Only the four tagged views have their binding tags cleared.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of the masks 0x19, 0x1a and 0x1c as well as tested alone, so a full
            // invalidation re-reads all three strings and reapplies the fonts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 19 is the viewModel variable; every other id returns false.
        if (19 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.result.ResultVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.result.ResultVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three string masks, so a new model re-registers and re-reads value,
            // message and unit but does not reapply typefaces.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 value, 1 message, 2 unit. Unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true lets the base class request
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the model or its LiveData is null, so the matching text view is
        // then given null text.
        String messageGetUnboxedValue = null;
        String valueGetUnboxedValue = null;
        String unitGetUnboxedValue = null;
        ResultVM viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData<String> valueGet = null;
                        if (viewModel != null) {
                                valueGet = viewModel.getValueData();
                        }

                        // Registering null when there is no model drops the observer on the
                        // previous model's LiveData.
                        updateLiveDataRegistration(0, valueGet);

                        if (valueGet != null) {
                                valueGetUnboxedValue = valueGet.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData<String> messageGet = null;
                        if (viewModel != null) {
                                messageGet = viewModel.getMessageData();
                        }

                        updateLiveDataRegistration(1, messageGet);

                        if (messageGet != null) {
                                messageGetUnboxedValue = messageGet.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        LiveData<String> unitGet = null;
                        if (viewModel != null) {
                                unitGet = viewModel.getUnitData();
                        }

                        updateLiveDataRegistration(2, unitGet);

                        if (unitGet != null) {
                                unitGetUnboxedValue = unitGet.getValue();
                        }
                }
        }
        // The fonts do not depend on the model, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
                TextViewBindings.bindTypeFace(this.primaryText, "Product-Sans-Bold-3.ttf");
                TextViewBindings.bindTypeFace(this.secondaryText, "Product-Sans-Bold-3.ttf");
                TextViewBindings.bindTypeFace(this.tertiaryText, "Product-Sans-Regular-2.ttf");
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // TextViewBindingAdapter.setText skips the assignment when the new text equals the
                // current text.
                TextViewBindingAdapter.setText(this.primaryText, valueGetUnboxedValue);
        }
        // The secondary view shows the unit and the tertiary view shows the message, so the text
        // views do not follow the slot order of the LiveData sources.
        if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.secondaryText, unitGetUnboxedValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.tertiaryText, messageGetUnboxedValue);
        }
    }

}
