/*
 * Connects the app manager screen's layout to an AppManagerVM. The constructor fetches the views,
 * and executeBindings copies the model's loading flag, app count and checked count into the
 * progress bar, the root layout's visibility, the title text and the primary button text. Changes
 * arrive through setViewModel or through LiveData callbacks via onFieldChange. Each of these only
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the same lock and updates only the views whose mask overlaps them. The three buttons
 * use ClickGuard listeners, each built with this binding and a number that
 * _internalCallbackOnClick switches on to pick the model action.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.clicks.ClickGuard;
import com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerVM;

import dap.phone.junk.clean.booster.R;

/**
 * Implements ClickGuard.ClickCallback so the guarded button listeners built in the constructor can
 * route clicks back into _internalCallbackOnClick.
 */
public class ActivityAppManagerBindingImpl extends ActivityAppManagerBinding implements ClickGuard.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets nothing to resolve
     * for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start. The constructor's
     * invalidateAll then replaces it with 0x20, so the first executeBindings updates every bound
     * view and installs the click listeners.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three guarded listeners are created once in the constructor. They are attached only when
     * the invalidate-all bit 0x20 is set, so a new view model does not re-attach them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 12 of the bindings array are found by these ids. Slots 0 to 6 hold the root
        // and the six views whose tags the constructor clears, giving the 13 slots requested
        // below.
        sViewsWithIds.put(R.id.dn, 7);
        sViewsWithIds.put(R.id.df, 8);
        sViewsWithIds.put(R.id.dg, 9);
        sViewsWithIds.put(R.id.de, 10);
        sViewsWithIds.put(R.id.da, 11);
        sViewsWithIds.put(R.id.dh, 12);
    }

    public ActivityAppManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from the view tree, and the private constructor
        // unpacks it into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 3. Only fieldId 0, the whole-value change, sets bit
     * 0x8. Returning true tells the base class the binding needs a rebind.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the appCount LiveData: sets 0x2, which the 0x32 mask in executeBindings turns into a
     * new title text.
     */
    private boolean onChangeViewModelTotal(MutableLiveData<Integer> viewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0: sets 0x1. Slots 0 and 3 are both registered to viewModel.loading, so one change of
     * that LiveData marks both 0x1 and 0x8 and refreshes the progress bar and the root layout
     * together.
     */
    private boolean onChangeViewModelRunning(MutableLiveData<Boolean> viewModelRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the checkedCount LiveData: sets 0x4, which refreshes the primary button label.
     */
    private boolean onChangeViewModelSelected(MutableLiveData<Integer> viewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // cases 0 to 3 must stay in step with those calls. An unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRunning((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTotal((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the binding id of the view model variable
        if (27 == variableId) {
            setViewModel((com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x10, which every value mask (0x31, 0x32, 0x34, 0x38) contains, so the next pass
     * re-reads all four LiveData fields from the new model and moves the observers to them. With
     * null, each registration is dropped and the views get the results for null values.
     */
    public void setViewModel(@Nullable com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of the viewModel property (id 27) that it changed. requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSelectedGetValue = null;
        java.lang.Integer viewModelTotalGetValue = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        AppManagerVM viewModel = this.viewModel;
        java.lang.String selectedText = null;
        int viewModelRunningViewVISIBLEViewINVISIBLE = 0;
        LiveData<java.lang.Integer> viewModelSelected = null;
        java.lang.String totalText = null;
        java.lang.Boolean viewModelRunningGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        LiveData<java.lang.Integer> viewModelTotal = null;
        LiveData<java.lang.Boolean> viewModelRunning = null;
        boolean viewModelRunningSafeUnbox = false;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingSafeUnbox = false;
        int viewModelLoadingViewGONEViewVISIBLE = 0;

        // 0x3f is the union of all six flag bits, and each nested mask combines one LiveData bit
        // with 0x10 (new model) and 0x20 (invalidate all). Example: only appCount changed, so
        // dirtyFlags = 0x2. 0x2 & 0x32 is nonzero but 0x2 & 0x31, 0x34 and 0x38 are zero, so only
        // the title text is recomputed and set.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelRunning = viewModel.loading;
                    }
                    // Registering on every pass keeps slot 0 observing the current model's
                    // LiveData. A null model passes null, which drops the old observer.
                    updateLiveDataRegistration(0, viewModelRunning);

                    if (viewModelRunning != null) {
                        viewModelRunningGetValue = viewModelRunning.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value leaves the progress bar INVISIBLE.
                    viewModelRunningSafeUnbox = ViewDataBinding.safeUnbox(viewModelRunningGetValue);

                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelRunningSafeUnbox) {
                                dirtyFlags |= 0x80L;
                    }
                    else {
                                dirtyFlags |= 0x40L;
                    }
                }

                    if(viewModelRunningSafeUnbox) {
                            viewModelRunningViewVISIBLEViewINVISIBLE = View.VISIBLE;
                    }
                    else {
                            viewModelRunningViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                            viewModelTotal = viewModel.appCount;
                    }
                    updateLiveDataRegistration(1, viewModelTotal);

                    if (viewModelTotal != null) {
                        viewModelTotalGetValue = viewModelTotal.getValue();
                    }
                // Formats R.string.bw with the count as argument. When the model or its value is
                // null, the argument passed is null.
                totalText = titleText.getResources().getString(R.string.bw, viewModelTotalGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                            viewModelSelected = viewModel.checkedCount;
                    }
                    updateLiveDataRegistration(2, viewModelSelected);

                    if (viewModelSelected != null) {
                        viewModelSelectedGetValue = viewModelSelected.getValue();
                    }
                // Formats R.string.bv with the checked count. A missing model or value passes null
                // as the argument.
                selectedText = primaryButton.getResources().getString(R.string.bv, viewModelSelectedGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                            viewModelLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(3, viewModelLoading);

                    if (viewModelLoading != null) {
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                    // A null loading value becomes false, which leaves rootLayout VISIBLE.
                    viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);

                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelLoadingSafeUnbox) {
                                dirtyFlags |= 0x200L;
                    }
                    else {
                                dirtyFlags |= 0x100L;
                    }
                }

                    // When loading is true, rootLayout is hidden with GONE, which removes it from
                    // layout. At the same time the progress bar, fed by the same LiveData through
                    // slot 0, turns VISIBLE.
                    if(viewModelLoadingSafeUnbox) {
                            viewModelLoadingViewGONEViewVISIBLE = View.GONE;
                    }
                    else {
                            viewModelLoadingViewGONEViewVISIBLE = View.VISIBLE;
                    }
            }
        }
        // Each view is written under the same mask its value was computed under, so a view is
        // never set from the initial nulls or zeros of this method.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, totalText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Primary uses id 3 (uninstallSelected), secondary id 1 (sortByName) and third id 2
            // (sortBySize). These ids must match the cases in _internalCallbackOnClick.
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback1);
            this.thirdButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, selectedText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for rootLayout.
            this.progressBar.setVisibility(viewModelRunningViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.rootLayout.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View v) {
        // viewModel is read at click time. A click before a view model is set, or after it is set
        // to null, does nothing.
        switch (viewId) {
            case 3:
                {
                    // Copied to a local so the null check and the call use the same reference.
                    com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerVM viewModelUninstallSelected = viewModel;
                    boolean viewModelNotNull = (viewModelUninstallSelected != null);
                    if (viewModelNotNull) {
                        viewModelUninstallSelected.uninstallSelected();
                    }
                    break;
                }
            case 1:
                {
                    com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerVM viewModelSortByName = viewModel;
                    boolean viewModelNotNull = (viewModelSortByName != null);
                    if (viewModelNotNull) {
                        viewModelSortByName.sortByName();
                    }
                    break;
                }
            case 2:
                {
                    com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerVM viewModelSortBySize = viewModel;
                    boolean viewModelNotNull = (viewModelSortBySize != null);
                    if (viewModelNotNull) {
                        viewModelSortBySize.sortBySize();
                    }
                    break;
                }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 start value, counts as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every check in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private ActivityAppManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching cases 0 to 3 in onFieldChange. The casts
        // take views from the slots mapBindings filled, in the order the base constructor expects.
        super(bindingComponent, root, 4,
                (AppCompatTextView) bindings[2], (AppCompatButton) bindings[6], (View) bindings[11],
                (AppCompatButton) bindings[3], (ProgressBar) bindings[5], (ConstraintLayout) bindings[1],
                (AppCompatButton) bindings[10], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[9],
                (RecyclerView) bindings[12], (AppCompatButton) bindings[4], (View) bindings[7]);
        // Clears the tags mapBindings used to find these views, leaving each view's tag free for
        // other code.
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Built after super() because each needs this as its callback. The numbers 2, 1 and 3 are
        // the viewId values _internalCallbackOnClick switches on.
        mCallback2 = new ClickGuard(this, 2);
        mCallback1 = new ClickGuard(this, 1);
        mCallback3 = new ClickGuard(this, 3);
        // Schedules the first full pass, which fills every bound view and attaches the listeners
        // created above.
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.appCount
        flag 2 (0x4L): viewModel.checkedCount
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
