/*
 * Binds the junk-cleaner screen to a JunkCleanerVM through four LiveData values. The has-junk flag
 * enables the header view, and the title, size and unit values become the header, count and
 * subtitle texts. Each LiveData is registered as local field 0 to 3, and its change callback sets
 * its own bit: 0x1, 0x2, 0x4 or 0x8. setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings tests combined masks, so a change to one LiveData rereads and redraws only the
 * view it feeds, while a new view model or full invalidation refreshes all four.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;

import dap.phone.junk.clean.booster.R;

public class ActivityJunkCleanerBindingImpl extends ActivityJunkCleanerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views without binding expressions are found by id into slots 5 to 11. Slots 1 to 4
        // are the tagged text views and slot 0 the root.
        sViewsWithIds.put(R.id.a4c, 5);
        sViewsWithIds.put(R.id.a4_, 6);
        sViewsWithIds.put(R.id.a4a, 7);
        sViewsWithIds.put(R.id.a50, 8);
        sViewsWithIds.put(R.id.a4b, 9);
        sViewsWithIds.put(R.id.wh, 10);
        sViewsWithIds.put(R.id.ws, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Begins with all bits set; the constructor's invalidateAll swaps in 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityJunkCleanerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityJunkCleanerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (com.rennoren.cleaner.security.booster.boost.views.CannotScrollViewPager) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textHeader.setTag(null);
        this.textLabel.setTag(null);
        this.textSubtitle.setTag(null);
        this.textCount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every branch of executeBindings, since each mask there
                // includes it.
                mDirtyFlags = 0x20L;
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
        // Id 11 is the view-model variable; any other id is reported as not belonging to this
        // layout.
        if (11 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable matched, so listeners on the binding see the
        // view-model property change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order in executeBindings: 0 is has-junk, 1 size,
        // 2 title and 3 unit.
        switch (localFieldId) {
            case 0 :
                return onCleanEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCountTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onHeaderTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        // Only property id 0, a change of the whole value, marks a bit and asks for a rebind;
        // other ids return false.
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
    private boolean onHeaderTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> HeaderText, int fieldId) {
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
    private boolean onCleanEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CleanEnabled, int fieldId) {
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
    private boolean onCountTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CountText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the bits together keeps a LiveData change that arrives mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleValue = null;
        java.lang.Boolean viewModelCleanEnabledValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderText = null;
        com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCleanEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountText = null;
        java.lang.String viewModelHeaderTextValue = null;
        java.lang.String viewModelCountTextValue = null;
        boolean cleanEnabled = false;


        // 0x3f covers every bit, so this outer check skips all reads only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means setup, view model or has-junk changed. Each block below pairs the shared
            // 0x30 bits with its own LiveData bit.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasJunkLiveData()
                        viewModelCleanEnabled = viewModel.getHasJunkLiveData();
                    }
                    // Registering the current LiveData, or null when there is no view model,
                    // replaces whatever was observed in this slot before.
                    updateLiveDataRegistration(0, viewModelCleanEnabled);


                    if (viewModelCleanEnabled != null) {
                        // read viewModel.getHasJunkLiveData().getValue()
                        viewModelCleanEnabledValue = viewModelCleanEnabled.getValue();
                    }

                    // safeUnbox maps a null Boolean to false, so with no view model or no value
                    // yet, the header is disabled.
                    cleanEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCleanEnabledValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSizeLiveData()
                        viewModelCountText = viewModel.getSizeLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelCountText);


                    if (viewModelCountText != null) {
                        // read viewModel.getSizeLiveData().getValue()
                        viewModelCountTextValue = viewModelCountText.getValue();
                    }
            }
            // Example: a title update sets only 0x4. 0x4 & 0x34 is non-zero, but 0x4 masked with
            // 0x31, 0x32 and 0x38 is zero, so only the header text is reread and set.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitleLiveData()
                        viewModelHeaderText = viewModel.getTitleLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.getTitleLiveData().getValue()
                        viewModelHeaderTextValue = viewModelHeaderText.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUnitLiveData()
                        viewModelSubtitle = viewModel.getUnitLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.getUnitLiveData().getValue()
                        viewModelSubtitleValue = viewModelSubtitle.getValue();
                    }
            }
        }
            // Fonts are applied only on full invalidation; textLabel gets a font but no
            // data-driven value.
            if ((dirtyFlags & 0x20L) != 0) {

                TextViewBindings.bindTypeFace(this.textHeader, "Product-Sans-Bold-3.ttf");
                TextViewBindings.bindTypeFace(this.textLabel, "Product-Sans-Regular-2.ttf");
                TextViewBindings.bindTypeFace(this.textSubtitle, "Product-Sans-Bold-3.ttf");
                TextViewBindings.bindTypeFace(this.textCount, "Product-Sans-Bold-3.ttf");
            }
            if ((dirtyFlags & 0x31L) != 0) {

                // textHeader takes its enabled state from the has-junk value and its text from the
                // title value, under separate masks.
                this.textHeader.setEnabled(cleanEnabled);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHeader, viewModelHeaderTextValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, viewModelSubtitleValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, viewModelCountTextValue);
            }
    }
}
