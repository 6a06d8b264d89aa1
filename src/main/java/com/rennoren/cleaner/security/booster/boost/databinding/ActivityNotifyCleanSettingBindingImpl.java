/*
 * Drives the notification-clean settings screen from a NotifyCleanSettingVM. setViewModel stores
 * the model and the four observed LiveData sources (loaded flag, enabled-switch flag, enabled
 * apps, disabled apps) each OR their own bit into mDirtyFlags. executeBindings then reads and
 * clears those bits once per rebind and recomputes only the visibilities that depend on them. Bit
 * 0x20 is set by invalidateAll and also triggers the one-time typeface assignment on two text
 * views. Every dirty-bit read and write happens under the instance lock, so a change that arrives
 * after executeBindings has taken the flags is kept for the next pass.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry;
import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanSettingVM;

import dap.phone.junk.clean.booster.R;

import java.util.List;

public class ActivityNotifyCleanSettingBindingImpl extends ActivityNotifyCleanSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 belong to views found by id rather than by binding tag. The constructor
        // casts slot 7 to a Switch and slots 8 and 9 to RecyclerViews.
        sViewsWithIds.put(R.id.wx, 7);
        sViewsWithIds.put(R.id.wo, 8);
        sViewsWithIds.put(R.id.wp, 9);
    }

    /**
     * Bit layout: 0x1 loaded, 0x2 enabled switch, 0x4 enabled apps, 0x8 disabled apps, 0x10 view
     * model, 0x20 full invalidation. The initial -1 (all bits set) is replaced with 0x20 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityNotifyCleanSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slots 0 to 6 are views found through binding tags and slots 7 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityNotifyCleanSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData registration slots (0 to 3) used in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.Switch) bindings[7]
        );
        // Only the tagged views have their binding tags cleared after lookup. The id-mapped views
        // at slots 7 to 9 keep whatever tag they had.
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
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
            // Assigns rather than ORs. Every mask tested in executeBindings (0x31, 0x32, 0x34,
            // 0x38, 0x20) contains 0x20, so a full invalidation recomputes every binding.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id is rejected with false.
        if (16 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanSettingVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanSettingVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of all four LiveData masks, so a new model re-reads and
            // re-registers every source. Typefaces (0x20 only) are not reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Slots 0 to 3 are
        // loaded, enabled switch, enabled apps and disabled apps, in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstList((androidx.lifecycle.MutableLiveData<java.util.List<com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry>>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondList((androidx.lifecycle.MutableLiveData<java.util.List<com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFirstBoolean(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstBoolean, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Returning true lets the base class
        // request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondBoolean(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSecondBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstList(androidx.lifecycle.MutableLiveData<java.util.List<com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry>> ViewModelFirstList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondList(androidx.lifecycle.MutableLiveData<java.util.List<com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry>> ViewModelSecondList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under one lock means a bit set by an observer while this pass runs
        // is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotifyCleanSettingVM viewModel = this.viewModel;
        int progressBarVisibility = 0;
        int dominantVisibility = 0;
        int firstListVisibility = 0;
        int secondListVisibility = 0;

        // 0x3f covers the six input bits. Each inner mask is one source's bit plus 0x10 (model)
        // and 0x20 (full invalidation), e.g. 0x31 = 0x1 | 0x10 | 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> loaded;
                if (viewModel != null) {
                    loaded = viewModel.getLoaded();
                }
                else {
                    loaded = null;
                }
                // Replaces the observer in slot 0. When the model is null, passing null drops the
                // previous registration, so an old model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, loaded);
                // safeUnbox turns a null Boolean into false. With no model or no value yet, the
                // progress bar stays VISIBLE; a value of true hides it with GONE.
                boolean firstBooleanUnboxed = ViewDataBinding.safeUnbox(loaded != null ? loaded.getValue() : null);
                if (firstBooleanUnboxed) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                progressBarVisibility = firstBooleanUnboxed ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> secondBooleanGet;
                if (viewModel != null) {
                    secondBooleanGet = viewModel.getEnabledSwitch();
                }
                else {
                    secondBooleanGet = null;
                }
                // Slot 1 tracks the enabled-switch LiveData. Its value true makes mboundView6
                // GONE, while false or null leaves it VISIBLE.
                updateLiveDataRegistration(1, secondBooleanGet);
                boolean secondBooleanUnboxed = ViewDataBinding.safeUnbox(secondBooleanGet != null ? secondBooleanGet.getValue() : null);
                if (secondBooleanUnboxed) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                dominantVisibility = secondBooleanUnboxed ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<List<SelectableEntry>> firstListGet;
                if (viewModel != null) {
                    firstListGet = viewModel.getEnabledApps();
                }
                else {
                    firstListGet = null;
                }
                updateLiveDataRegistration(2, firstListGet);
                List<SelectableEntry> firstListGetValue = null;
                if (firstListGet != null) {
                    firstListGetValue = firstListGet.getValue();
                }
                // A null list counts as not empty, so only a non-null empty list hides its layout.
                // For example, [] gives GONE, while null or [a] gives VISIBLE.
                boolean firstListGetJavaUtilListIsEmpty = false;
                if (firstListGetValue != null) {
                    firstListGetJavaUtilListIsEmpty = firstListGetValue.isEmpty();
                }
                if (firstListGetJavaUtilListIsEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                firstListVisibility = firstListGetJavaUtilListIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<List<SelectableEntry>> secondListGet;
                if (viewModel != null) {
                    secondListGet = viewModel.getDisabledApps();
                }
                else {
                    secondListGet = null;
                }
                updateLiveDataRegistration(3, secondListGet);
                List<SelectableEntry> secondListGetValue = null;
                if (secondListGet != null) {
                    secondListGetValue = secondListGet.getValue();
                }
                // Same rule for the disabled-apps list in slot 3: null keeps the layout visible
                // and only an empty list hides it.
                boolean secondListGetJavaUtilListIsEmpty = false;
                if (secondListGetValue != null) {
                    secondListGetJavaUtilListIsEmpty = secondListGetValue.isEmpty();
                }
                if (secondListGetJavaUtilListIsEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                secondListVisibility = secondListGetJavaUtilListIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // The second stage re-tests the same masks, so a view is touched only when its own source,
        // the model, or a full invalidation is pending. The visibility locals default to 0
        // (VISIBLE) but are used only when their block computed them.
        if ((dirtyFlags & 0x38L) != 0) {
                // topLayout follows the disabled-apps list (slot 3), while bottomLayout follows
                // the enabled-apps list (slot 2).
                this.topLayout.setVisibility(secondListVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                this.bottomLayout.setVisibility(firstListVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                this.mboundView1.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // The font does not depend on the model, so it is applied only on a full
                // invalidation.
                TextViewBindings.bindTypeFace(this.mboundView3, "Product-Sans-Regular-2.ttf");
                TextViewBindings.bindTypeFace(this.mboundView5, "Product-Sans-Regular-2.ttf");
        }
        if ((dirtyFlags & 0x32L) != 0) {
                this.mboundView6.setVisibility(dominantVisibility);
        }
    }
}
