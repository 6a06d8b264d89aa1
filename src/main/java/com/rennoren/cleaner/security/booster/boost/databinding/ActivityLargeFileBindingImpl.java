/*
 * Binds the large-file screen's layout to a LargeFileVM: six String LiveData fields of the view
 * model feed the texts of b, sizeText, unitText, currentPath, totalSizeUnit and totalSizeValue,
 * and typefaces are applied to seven text views. One long, mDirtyFlags, holds a bit per watched
 * source. setViewModel, the onXxxChanged handlers and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the bits under the same lock, re-reading and re-observing
 * only the LiveData whose bits are set. The local ids 0 to 5 given to updateLiveDataRegistration
 * must match the cases of onFieldChange, or a change marks the wrong bit.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ActivityLargeFileBindingImpl extends ActivityLargeFileBinding  {

    /**
     * Passed to mapBindings as null, so this layout binds no included layouts of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of untagged views to their slots 9 to 26 in the bindings array; slots 0 to
     * 8 are not listed and are found by mapBindings through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ob, 9);
        sViewsWithIds.put(R.id.l_file_scan_0_ic, 10);
        sViewsWithIds.put(R.id.l_file_scan_1_ic, 11);
        sViewsWithIds.put(R.id.l_file_scan_2_ic, 12);
        sViewsWithIds.put(R.id.l_file_scan_3_ic, 13);
        sViewsWithIds.put(R.id.l_file_scan_4_ic, 14);
        sViewsWithIds.put(R.id.l_file_select_all_ic, 15);
        sViewsWithIds.put(R.id.l_file_scan_line, 16);
        sViewsWithIds.put(R.id.v_file_scan_hold_1, 17);
        sViewsWithIds.put(R.id.v_file_scan_hold_2, 18);
        sViewsWithIds.put(R.id.l_file_scan_logo_img, 19);
        sViewsWithIds.put(R.id.v_file_scan_hold_4, 20);
        sViewsWithIds.put(R.id.v_file_scan_hold_3, 21);
        sViewsWithIds.put(R.id.l_file_scan_content_bg, 22);
        sViewsWithIds.put(R.id.o9, 23);
        sViewsWithIds.put(R.id.l_file_content_bg, 24);
        sViewsWithIds.put(R.id.l_file_rcy, 25);
        sViewsWithIds.put(R.id.o_, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated root and fills a 27-slot array, one slot per view index used
     * here (0 to 26), which the private constructor then casts into typed fields.
     */
    public ActivityLargeFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLargeFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, one for each LiveData registered with
        // ids 0 to 5. The view arguments follow the base class's parameter order, not slot order,
        // so slot 8 comes first.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.rennoren.cleaner.security.booster.boost.views.LevitateHeaderExpandListView) bindings[25]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            );
        // Clears the binding tags on the bound views and the root; setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.b.setTag(null);
        this.sizeText.setTag(null);
        this.unitText.setTag(null);
        this.titleText.setTag(null);
        this.currentPath.setTag(null);
        this.captionText.setTag(null);
        this.totalSizeUnit.setTag(null);
        this.totalSizeValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled; it replaces
        // the all-ones starting value of mDirtyFlags with bit 0x80 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops pending bits, which is harmless: 0x80 is in every
        // mask executeBindings tests, so the next pass re-reads all six LiveData and reapplies the
        // typefaces.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit awaits executeBindings; with sIncludes null there are no included
     * bindings to ask as well.
     */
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
     * Id 39 is the same id setViewModel announces through notifyPropertyChanged. Any other id
     * leaves the state untouched and returns false, telling the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of all six LiveData masks. Swapping the view model therefore re-registers
     * every local id against the new model's LiveData on the next pass, but leaves the typefaces
     * alone because 0x80 stays clear.
     */
    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners on this binding that variable 39 changed, before the rebind is
        // requested.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes, with localFieldId being the id it was registered
     * under in executeBindings; a true result makes the base class request a rebind. Going by the
     * reads in executeBindings, the ids are: 0 selectedSizeText, 1 unitText, 2 totalSizeValue, 3
     * sizeText, 4 currentPath, 5 totalSizeUnit. The handler names do not follow those fields.
     * Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCountDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSizeDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onDetailDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onStatusDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report field id 0; only that id sets bit 0x1, the selectedSizeText bit.
     * Any other id returns false, so no rebind follows.
     */
    private boolean onTitleDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TitleData, int fieldId) {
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
    /**
     * Marks bit 0x2, the unitText bit, registered as local id 1.
     */
    private boolean onSubtitleDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x10, the currentPath bit, registered as local id 4.
     */
    private boolean onDetailDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DetailData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8, the sizeText bit, registered as local id 3.
     */
    private boolean onSizeDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SizeData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x4, the totalSizeValue bit, registered as local id 2.
     */
    private boolean onCountDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CountData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x20, the totalSizeUnit bit, registered as local id 5.
     */
    private boolean onStatusDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StatusData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step. A LiveData change that arrives while
        // views are being set then marks new bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against a single view model.
        com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileVM viewModel = mViewModel;
        java.lang.String viewModelStatusDatagetValue3 = null;
        java.lang.String selectedSizeTextValue = null;
        java.lang.String viewModelSubtitleDatagetValue = null;
        java.lang.String viewModelCountDatagetValue1 = null;
        java.lang.String viewModelSizeDatagetValue4 = null;
        java.lang.String viewModelDetailDatagetValue = null;

        // 0xff covers all eight bits, so this read phase runs on any change; the writes below are
        // gated separately.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: a change to selectedSizeText sets 0x1. Then 0x1 & 0xc1 is nonzero, so only
            // this block and the write to b run, while 0x1 masked with 0xc2, 0xc4, 0xc8, 0xd0 or
            // 0xe0 gives zero and leaves those views as they are.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleData = null;
                if (viewModel != null) {
                    // read viewModel.selectedSizeText
                    viewModelTitleData = viewModel.selectedSizeText;
                }
                // Keeps local id 0 observing the current model's LiveData, or none when there is
                // no view model.
                updateLiveDataRegistration(0, viewModelTitleData);
                // With no view model or no value yet, the string is still built with a null
                // argument, so b always receives formatted m0 text rather than being cleared.
                java.lang.String viewModelTitleDatagetValue = viewModelTitleData != null ? viewModelTitleData.getValue() : null;
                // The title value is formatted into string resource m0 and shown in
                // the delete button b, not in titleText.
                selectedSizeTextValue = this.b.getResources().getString(R.string.m0, viewModelTitleDatagetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitleData = null;
                if (viewModel != null) {
                    // read viewModel.unitText
                    viewModelSubtitleData = viewModel.unitText;
                }
                updateLiveDataRegistration(1, viewModelSubtitleData);
                // A missing LiveData or value leaves null here, which setText below shows as empty
                // text.
                if (viewModelSubtitleData != null) {
                    // read viewModel.unitText.getValue()
                    viewModelSubtitleDatagetValue = viewModelSubtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountData = null;
                if (viewModel != null) {
                    // read viewModel.totalSizeValue
                    viewModelCountData = viewModel.totalSizeValue;
                }
                updateLiveDataRegistration(2, viewModelCountData);
                if (viewModelCountData != null) {
                    // read viewModel.totalSizeValue.getValue()
                    viewModelCountDatagetValue1 = viewModelCountData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSizeData = null;
                if (viewModel != null) {
                    // read viewModel.sizeText
                    viewModelSizeData = viewModel.sizeText;
                }
                updateLiveDataRegistration(3, viewModelSizeData);
                if (viewModelSizeData != null) {
                    // read viewModel.sizeText.getValue()
                    viewModelSizeDatagetValue4 = viewModelSizeData.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDetailData = null;
                if (viewModel != null) {
                    // read viewModel.currentPath
                    viewModelDetailData = viewModel.currentPath;
                }
                updateLiveDataRegistration(4, viewModelDetailData);
                if (viewModelDetailData != null) {
                    // read viewModel.currentPath.getValue()
                    viewModelDetailDatagetValue = viewModelDetailData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusData = null;
                if (viewModel != null) {
                    // read viewModel.totalSizeUnit
                    viewModelStatusData = viewModel.totalSizeUnit;
                }
                updateLiveDataRegistration(5, viewModelStatusData);
                if (viewModelStatusData != null) {
                    // read viewModel.totalSizeUnit.getValue()
                    viewModelStatusDatagetValue3 = viewModelStatusData.getValue();
                }
            }
        }
        // Writes come after all reads, each gated by the same mask as its read, so a view is
        // touched only when its source or the view model changed, or after invalidateAll.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.b, selectedSizeTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, viewModelSizeDatagetValue4);
        }
        // Typefaces depend on nothing observable, so they are applied only on bit 0x80, which only
        // invalidateAll sets.
        if ((dirtyFlags & 0x80L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.sizeText, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.unitText, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.currentPath, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.captionText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.totalSizeUnit, "Product-Sans-Bold-3.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.totalSizeValue, "Product-Sans-Bold-3.ttf");
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, viewModelSubtitleDatagetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPath, viewModelDetailDatagetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalSizeUnit, viewModelStatusDatagetValue3);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalSizeValue, viewModelCountDatagetValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedSizeText
        flag 1 (0x2L): viewModel.unitText
        flag 2 (0x4L): viewModel.totalSizeValue
        flag 3 (0x8L): viewModel.sizeText
        flag 4 (0x10L): viewModel.currentPath
        flag 5 (0x20L): viewModel.totalSizeUnit
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
