/*
 * Shows or hides four list sections and a progress bar on an app-lock list screen, based on five
 * LiveData values exposed by a view model. It also sets a typeface on four text views. Each
 * LiveData emission arrives in onFieldChange and ORs one bit into mDirtyFlags, and requestRebind
 * later runs executeBindings. That method takes and clears the bits and updates only the views
 * whose mask matches. The bits are: 0x1 other list, 0x2 third-party list, 0x4 system list, 0x8
 * locked list, 0x10 loaded flag, 0x20 view model replaced, and 0x40 full rebind. Every access to
 * mDirtyFlags is guarded by synchronized(this).
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ActivityAppLockLockedListBindingImpl extends ActivityAppLockLockedListBinding  {

    /**
     * No included sub-layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five ids listed fill slots 10 to 14 of the array mapBindings returns. Slots 0 to 9
        // are the views whose tags the constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lw, 10);
        sViewsWithIds.put(R.id.wo, 11);
        sViewsWithIds.put(R.id.wq, 12);
        sViewsWithIds.put(R.id.wr, 13);
        sViewsWithIds.put(R.id.wp, 14);
    }
    /**
     * Views used by expressions but not exposed by the base class. They are read from fixed slots:
     * 0 is the root, 1 the progress bar, and 3, 5, 7 and 9 the text views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar loadingBar;
    @NonNull
    private final android.widget.TextView lockedTitleText;
    @NonNull
    private final android.widget.TextView unlockedTitleText;
    @NonNull
    private final android.widget.TextView recommendTitleText;
    @NonNull
    private final android.widget.TextView emptyHintText;

    /**
     * 15 is the total slot count: ten tagged views (0 to 9) plus the five id-only views (10 to
     * 14). A larger index would be out of range.
     */
    public ActivityAppLockLockedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAppLockLockedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots (0 to 4) that executeBindings registers
        // through updateLiveDataRegistration. The casts follow the parameter order of the base
        // constructor.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views, now that the references are
        // held in fields.
        this.lockedLayout.setTag(null);
        this.otherLayout.setTag(null);
        this.systemLayout.setTag(null);
        this.thirdPartyLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        this.lockedTitleText = (android.widget.TextView) bindings[3];
        this.lockedTitleText.setTag(null);
        this.unlockedTitleText = (android.widget.TextView) bindings[5];
        this.unlockedTitleText.setTag(null);
        this.recommendTitleText = (android.widget.TextView) bindings[7];
        this.recommendTitleText.setTag(null);
        this.emptyHintText = (android.widget.TextView) bindings[9];
        this.emptyHintText.setTag(null);
        // Lets the root view be mapped back to this binding instance.
        setRootTag(root);
        // Queues the first pass, which applies the fonts and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x40 alone is contained in every mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70 and 0x40), so the next pass
                // recomputes everything.
                mDirtyFlags = 0x40L;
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
        if (2 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockLockedListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of all five list and loaded masks. After a new model is set, each LiveData
     * is therefore re-read from it and its observer slot is moved to it. With a null model, no
     * lists are read, so all four sections and the progress bar end up VISIBLE.
     */
    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockLockedListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLockedListChanged((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>>) object, fieldId);
            case 1 :
                return onAppListChanged((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>>) object, fieldId);
            case 2 :
                return onUnlockedListChanged((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>>) object, fieldId);
            case 3 :
                return onRecommendListChanged((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLockedListChanged(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>> ViewModelLockedList, int fieldId) {
        // A LiveData change arrives with fieldId 0. Returning true tells the base class the
        // binding is dirty, so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the third-party list; its change sets bit 0x2.
     */
    private boolean onAppListChanged(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>> ViewModelAppList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the system list; its change sets bit 0x4.
     */
    private boolean onUnlockedListChanged(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>> ViewModelUnlockedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the locked list; its change sets bit 0x8.
     */
    private boolean onRecommendListChanged(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>> ViewModelRecommendList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the loaded flag; its change sets bit 0x10.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. Emissions that arrive while this pass
        // runs then set fresh bits for the next pass instead of being wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadedLiveDataGetValue = false;
        java.lang.Boolean viewModelLoadedLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadedLiveData = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>> viewModelOtherLiveData = null;
        java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo> viewModelThirdPartyLiveDataGetValue = null;
        java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo> viewModelSystemLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>> viewModelThirdPartyLiveData = null;
        java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo> viewModelLockedLiveDataGetValue = null;
        java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo> viewModelOtherLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>> viewModelSystemLiveData = null;
        int viewModelThirdPartyLiveDataGetValueIsEmptyViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadedLiveDataGetValueViewGONEViewVISIBLE = 0;
        int viewModelLockedLiveDataGetValueIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.rennoren.cleaner.security.booster.boost.settings.ItemInfo>> viewModelLockedLiveData = null;
        int viewModelOtherLiveDataGetValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelOtherLiveDataGetValueIsEmpty = false;
        boolean viewModelLockedLiveDataGetValueIsEmpty = false;
        // The model is read once into a local, so one pass uses a single model even if
        // setViewModel runs meanwhile.
        com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockLockedListVM viewModel = mViewModel;
        int viewModelSystemLiveDataGetValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelSystemLiveDataGetValueIsEmpty = false;
        boolean viewModelThirdPartyLiveDataGetValueIsEmpty = false;

        // 0x7f is the union of all seven request bits. If none is set, there is nothing to
        // compute.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the other-list bit (0x1), a model change (0x20) or a full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherLiveData
                        viewModelOtherLiveData = viewModel.getOtherLiveData();
                    }
                    // Re-registers slot 0 on every run of this block, so the observer follows
                    // whichever LiveData the current model returns. Passing null leaves the slot
                    // with nothing to observe.
                    updateLiveDataRegistration(0, viewModelOtherLiveData);


                    if (viewModelOtherLiveData != null) {
                        // read viewModel.otherLiveData.value
                        viewModelOtherLiveDataGetValue = viewModelOtherLiveData.getValue();
                    }


                    // A null model, LiveData or list leaves isEmpty false, so the section is
                    // shown. Only a non-null list with zero items hides it.
                    if (viewModelOtherLiveDataGetValue != null) {
                        // read viewModel.otherLiveData.value.isEmpty()
                        viewModelOtherLiveDataGetValueIsEmpty = viewModelOtherLiveDataGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelOtherLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.otherLiveData.value.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelOtherLiveDataGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelOtherLiveDataGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x62 is the third-party bit (0x2), a model change or a full rebind. The steps mirror
            // the other-list block, using observer slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdPartyLiveData
                        viewModelThirdPartyLiveData = viewModel.getThirdPartyLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelThirdPartyLiveData);


                    if (viewModelThirdPartyLiveData != null) {
                        // read viewModel.thirdPartyLiveData.value
                        viewModelThirdPartyLiveDataGetValue = viewModelThirdPartyLiveData.getValue();
                    }


                    if (viewModelThirdPartyLiveDataGetValue != null) {
                        // read viewModel.thirdPartyLiveData.value.isEmpty()
                        viewModelThirdPartyLiveDataGetValueIsEmpty = viewModelThirdPartyLiveDataGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelThirdPartyLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.thirdPartyLiveData.value.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelThirdPartyLiveDataGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelThirdPartyLiveDataGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x64 is the system bit (0x4), a model change or a full rebind, using observer slot
            // 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.systemLiveData
                        viewModelSystemLiveData = viewModel.getSystemLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelSystemLiveData);


                    if (viewModelSystemLiveData != null) {
                        // read viewModel.systemLiveData.value
                        viewModelSystemLiveDataGetValue = viewModelSystemLiveData.getValue();
                    }


                    if (viewModelSystemLiveDataGetValue != null) {
                        // read viewModel.systemLiveData.value.isEmpty()
                        viewModelSystemLiveDataGetValueIsEmpty = viewModelSystemLiveDataGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelSystemLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.systemLiveData.value.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelSystemLiveDataGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelSystemLiveDataGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x68 is the locked bit (0x8), a model change or a full rebind, using observer slot
            // 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lockedLiveData
                        viewModelLockedLiveData = viewModel.getLockedLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelLockedLiveData);


                    if (viewModelLockedLiveData != null) {
                        // read viewModel.lockedLiveData.value
                        viewModelLockedLiveDataGetValue = viewModelLockedLiveData.getValue();
                    }


                    if (viewModelLockedLiveDataGetValue != null) {
                        // read viewModel.lockedLiveData.value.isEmpty()
                        viewModelLockedLiveDataGetValueIsEmpty = viewModelLockedLiveDataGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelLockedLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.lockedLiveData.value.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelLockedLiveDataGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelLockedLiveDataGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x70 is the loaded bit (0x10), a model change or a full rebind, using observer slot
            // 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadedLiveData
                        viewModelLoadedLiveData = viewModel.getLoadedLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelLoadedLiveData);


                    // safeUnbox turns a null value into false. A missing or unset loaded value
                    // therefore keeps loadingBar VISIBLE, and only Boolean.TRUE hides it.
                    if (viewModelLoadedLiveData != null) {
                        // read viewModel.loadedLiveData.getValue()
                        viewModelLoadedLiveDataGetValue = viewModelLoadedLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadedLiveData.value)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadedLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadedLiveDataGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadedLiveDataGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadedLiveData.value) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadedLiveDataGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadedLiveDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Views are written only after all reads. Each write uses the same mask as the block that
        // computed its value, so a view is never set from a value that was not read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            this.lockedLayout.setVisibility(viewModelLockedLiveDataGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.otherLayout.setVisibility(viewModelOtherLiveDataGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.systemLayout.setVisibility(viewModelSystemLiveDataGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.thirdPartyLayout.setVisibility(viewModelThirdPartyLiveDataGetValueIsEmptyViewGONEViewVISIBLE);
        }
        // The progress bar becomes GONE once the loaded value is true.
        if ((dirtyFlags & 0x70L) != 0) {

            this.loadingBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadedLiveDataGetValueViewGONEViewVISIBLE);
        }
        // The fonts are applied only on a full rebind (bit 0x40), such as the first pass.
        // Replacing the view model or a list emission does not set the fonts again.
        if ((dirtyFlags & 0x40L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.lockedTitleText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.unlockedTitleText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.recommendTitleText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.emptyHintText, "Product-Sans-Regular-2.ttf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
