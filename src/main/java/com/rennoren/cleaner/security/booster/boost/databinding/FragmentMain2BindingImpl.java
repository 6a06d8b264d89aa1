/*
 * Binds a scrolling home layout to a HomeVM's list of LiveMessage entries and to a
 * BoostStatusManager. The layout holds one included clean item plus ten included rows spread over
 * three containers, and entry k of the list is shown in its own row only when the list has more
 * than k entries. Setters and the LiveData observer record pending work as bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, updates row visibility and items,
 * and then runs every included binding. Each row's ClickGuard calls back into
 * _internalCallbackOnClick, which passes the matching entry to HomeVM.select.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.settings.LiveMessage;
import com.rennoren.cleaner.security.booster.boost.clicks.ClickGuard;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeVM;

import dap.phone.junk.clean.booster.R;

import java.util.List;

/**
 * Implements ClickGuard.ClickCallback so that the ten row listeners built in the constructor can
 * call back into this binding, each with its own id.
 */
public class FragmentMain2BindingImpl extends FragmentMain2Binding implements ClickGuard.ClickCallback {

    /**
     * Says which included layouts sit in which parent container and which binding slot each one
     * fills. It is filled once in the static block and read by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that take part in no binding expression to slots 16 to 19, so mapBindings can
     * hand those views to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the scroll view at the root of the layout. Only its tag is cleared.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Slot 1, the container that holds the included clean item in slot 5.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Grid row in slot 6 inside mainContainer. It shows list entry 0 and uses callback 1.
     */
    @Nullable
    private final LayoutMainGridItemBinding mboundView10;
    /**
     * Grid row in slot 7 inside mainContainer. It shows entry 1 and uses callback 2.
     */
    @Nullable
    private final LayoutMainGridItemBinding mboundView101;
    /**
     * Slot 3, the container for the six list rows in slots 8, 9 and 12 to 15. It gets no
     * visibility binding of its own.
     */
    @NonNull
    private final LinearLayoutCompat mboundView3;
    /**
     * List row in slot 8, showing entry 2, with callback 3.
     */
    @Nullable
    private final LayoutMainListItemBinding mboundView91;
    /**
     * List row in slot 9, showing entry 3, with callback 4.
     */
    @Nullable
    private final LayoutMainListItemBinding mboundView921;
    /**
     * List row in slot 12, showing entry 6, with callback 7.
     */
    @Nullable
    private final LayoutMainListItemBinding mboundView931;
    /**
     * List row in slot 13, showing entry 7, with callback 8.
     */
    @Nullable
    private final LayoutMainListItemBinding mboundView941;
    /**
     * List row in slot 14, showing entry 8, with callback 9.
     */
    @Nullable
    private final LayoutMainListItemBinding mboundView951;
    /**
     * List row in slot 15, showing entry 9, with callback 10.
     */
    @Nullable
    private final LayoutMainListItemBinding mboundView961;
    /**
     * Grid row in slot 10 inside sideContainer, showing entry 4, with callback 5.
     */
    @Nullable
    private final LayoutMainGridItemBinding mboundView11;
    /**
     * Grid row in slot 11 inside sideContainer, showing entry 5, with callback 6.
     */
    @Nullable
    private final LayoutMainGridItemBinding mboundView111;
    /**
     * Row listeners. The number in each name is the id given to its ClickGuard, and
     * _internalCallbackOnClick handles that id in the case with the same number.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Pending-work bits: 1 means the clean item changed, 2 the items LiveData changed, 4 the item
     * manager was set, 8 the HomeVM was set, and 16 asks for a full refresh. The field starts with
     * every bit set until the constructor's invalidateAll replaces it with 16. After construction
     * it is read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    static {
        // There are twenty slots in all: 0 to 4 are the scroll view and the containers, 5 to 15
        // the included bindings, and 16 to 19 the views that only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Each call gives the parent slot, the included layout names, the slots they fill and
        // their layout resources. Container 1 holds only the clean item.
        sIncludes.setIncludes(1, new String[]{"layout_main_clean_item"}, new int[]{5}, new int[]{R.layout.layout_main_clean_item});
        sIncludes.setIncludes(2, new String[]{"layout_main_grid_item", "layout_main_grid_item"}, new int[]{6, 7}, new int[]{R.layout.layout_main_grid_item, R.layout.layout_main_grid_item});
        // The six list rows do not take consecutive slots, because slots 10 and 11 go to the side
        // container's grid rows on the next line. The list rows therefore use 8, 9 and 12 to 15.
        sIncludes.setIncludes(3, new String[]{"layout_main_list_item", "layout_main_list_item", "layout_main_list_item", "layout_main_list_item", "layout_main_list_item", "layout_main_list_item"}, new int[]{8, 9, 12, 13, 14, 15}, new int[]{R.layout.layout_main_list_item, R.layout.layout_main_list_item, R.layout.layout_main_list_item, R.layout.layout_main_list_item, R.layout.layout_main_list_item, R.layout.layout_main_list_item});
        sIncludes.setIncludes(4, new String[]{"layout_main_grid_item", "layout_main_grid_item"}, new int[]{10, 11}, new int[]{R.layout.layout_main_grid_item, R.layout.layout_main_grid_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mm, 16);
        sViewsWithIds.put(R.id.mn, 17);
        sViewsWithIds.put(R.id.ml, 18);
        sViewsWithIds.put(R.id.wg, 19);
    }

    /**
     * mapBindings walks the inflated view tree and fills a 20-slot array from the two static
     * tables. The private constructor then unpacks that array.
     */
    public FragmentMain2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private FragmentMain2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the superclass the ImageViews in slots 18, 16 and 17, the containers in slots 2
        // and 4, the clean item and the RelativeLayout in slot 19. It also declares two observable
        // local fields, which onFieldChange handles as 0 for the clean item and 1 for the items
        // LiveData.
        super(bindingComponent, root, 2, (ImageView) bindings[18], (ImageView) bindings[16], (ImageView) bindings[17], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[4], (LayoutMainCleanItemBinding) bindings[5], (RelativeLayout) bindings[19]);
        this.mainContainer.setTag(null);
        this.sideContainer.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LayoutMainGridItemBinding) bindings[6];
        // Each included binding is registered as contained in this one. The methods below also
        // invalidate, check, bind and give a lifecycle owner to every one of them.
        setContainedBinding(this.mboundView10);
        this.mboundView101 = (LayoutMainGridItemBinding) bindings[7];
        setContainedBinding(this.mboundView101);
        this.mboundView3 = (LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView91 = (LayoutMainListItemBinding) bindings[8];
        setContainedBinding(this.mboundView91);
        this.mboundView921 = (LayoutMainListItemBinding) bindings[9];
        setContainedBinding(this.mboundView921);
        this.mboundView931 = (LayoutMainListItemBinding) bindings[12];
        setContainedBinding(this.mboundView931);
        this.mboundView941 = (LayoutMainListItemBinding) bindings[13];
        setContainedBinding(this.mboundView941);
        this.mboundView951 = (LayoutMainListItemBinding) bindings[14];
        setContainedBinding(this.mboundView951);
        this.mboundView961 = (LayoutMainListItemBinding) bindings[15];
        setContainedBinding(this.mboundView961);
        this.mboundView11 = (LayoutMainGridItemBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (LayoutMainGridItemBinding) bindings[11];
        setContainedBinding(this.mboundView111);
        setContainedBinding(this.cleanItem);
        setRootTag(root);
        // Ids 1 to 10 match the cases in _internalCallbackOnClick.
        this.mCallback6 = new ClickGuard(this, 6);
        this.mCallback2 = new ClickGuard(this, 2);
        this.mCallback9 = new ClickGuard(this, 9);
        this.mCallback5 = new ClickGuard(this, 5);
        this.mCallback1 = new ClickGuard(this, 1);
        this.mCallback8 = new ClickGuard(this, 8);
        this.mCallback4 = new ClickGuard(this, 4);
        this.mCallback10 = new ClickGuard(this, 10);
        this.mCallback7 = new ClickGuard(this, 7);
        this.mCallback3 = new ClickGuard(this, 3);
        // This call must come last because it dereferences every included binding assigned above.
        // It also sets bit 16, so the first bind attaches the listeners created just before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 16 rather than ORed. Both masks used in executeBindings (26
        // and 20) include 16, so every part of this binding is recomputed on the next pass.
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The included bindings are invalidated as well, so they rebind fully when executeBindings
        // runs them.
        this.cleanItem.invalidateAll();
        this.mboundView10.invalidateAll();
        this.mboundView101.invalidateAll();
        this.mboundView91.invalidateAll();
        this.mboundView921.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView111.invalidateAll();
        this.mboundView931.invalidateAll();
        this.mboundView941.invalidateAll();
        this.mboundView951.invalidateAll();
        this.mboundView961.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first, then each included binding in
        // turn. The first one with pending work ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cleanItem.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView101.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView91.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView921.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView111.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView931.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView941.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView951.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView961.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, the items LiveData, and only fieldId 0 counts. Bit 2 lies inside mask
     * 26, so the next pass rereads the list and all ten rows.
     */
    private boolean onLiveDataChanged(MutableLiveData<List<LiveMessage>> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 1 when the included clean item reports fieldId 0. Any other fieldId returns false
     * and leaves the flags unchanged.
     */
    private boolean onCleanItemChanged(LayoutMainCleanItemBinding cleanItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCleanItemChanged((LayoutMainCleanItemBinding) object, fieldId);
            case 1:
                return onLiveDataChanged((MutableLiveData<List<LiveMessage>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any LiveData they observe follows the same
        // lifecycle as this binding's items list.
        this.cleanItem.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.mboundView101.setLifecycleOwner(lifecycleOwner);
        this.mboundView91.setLifecycleOwner(lifecycleOwner);
        this.mboundView921.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView111.setLifecycleOwner(lifecycleOwner);
        this.mboundView931.setLifecycleOwner(lifecycleOwner);
        this.mboundView941.setLifecycleOwner(lifecycleOwner);
        this.mboundView951.setLifecycleOwner(lifecycleOwner);
        this.mboundView961.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 34:
                setHomeVM((HomeVM) variable);
                return true;
            case 23:
                setItemManager((BoostStatusManager) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets bit 4. executeBindings then hands the manager to the clean item under mask 20 without
     * touching the list rows.
     */
    public void setItemManager(@Nullable BoostStatusManager newVariable) {
        this.mItemManager = newVariable;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setHomeVM(@Nullable HomeVM newVariable) {
        this.mHomeVM = newVariable;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean homeVMItemsVal_dot1;
        boolean homeVMItemsVal_dot2;
        boolean homeVMItemsVal_dot3;
        boolean homeVMItemsVal_dot4;
        boolean homeVMItemsVal_dot5;
        boolean homeVMItemsVal_dot6;
        boolean homeVMItemsVal_dot7;
        boolean homeVMItemsVal_dot8;
        boolean homeVMItemsVal_dot9;
        boolean homeVMItemsVal_dot92;
        int mboundView0VISIBLEInverseViewGONE;
        int mboundView0VISIBLEInverseViewGONE2;
        int mboundView0VISIBLEInverseViewGONE3;
        int mboundView0VISIBLEInverseViewGONE4;
        int mboundView0VISIBLEInverseViewGONE5;
        int mboundView0VISIBLEInverseViewGONE6;
        int mboundView0VISIBLEInverseViewGONE7;
        int mboundView0VISIBLEInverseViewGONE8;
        int mboundView0VISIBLEInverseViewGONE9;
        int mboundView0VISIBLEInverseViewGONE10;
        List<LiveMessage> homeVMItemsVal;
        long dirtyFlags;
        BoostStatusManager itemManager;
        HomeVM homeVM;
        // The flags are read and cleared under one lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        itemManager = this.mItemManager;
        homeVM = this.mHomeVM;
        // 26 is bits 2, 8 and 16: the list changed, the VM changed, or a full refresh was asked
        // for.
        long j = dirtyFlags & 26;
        if (j != 0) {
            LiveData<List<LiveMessage>> homeVMItems;
            // With no VM the LiveData is null, which leaves the list null and hides every row.
            if (homeVM != null) {
                homeVMItems = homeVM.items;
            } else {
                homeVMItems = null;
            }
            // Observes the current items LiveData as local field 1 in place of any earlier
            // registration, so later changes to it arrive in onLiveDataChanged.
            updateLiveDataRegistration(1, homeVMItems);
            homeVMItemsVal = homeVMItems != null ? homeVMItems.getValue() : null;
            // A null list counts as size 0, which makes every test below false.
            int itemSize = homeVMItemsVal != null ? homeVMItemsVal.size() : 0;
            // Each test asks whether entry k exists, that is size > k. For a list of size 3 only
            // the tests for entries 0, 1 and 2 are true, so those three rows are shown and the
            // other seven are hidden.
            homeVMItemsVal_dot1 = itemSize > 1;
            homeVMItemsVal_dot2 = itemSize > 5;
            homeVMItemsVal_dot3 = itemSize > 9;
            homeVMItemsVal_dot4 = itemSize > 2;
            homeVMItemsVal_dot5 = itemSize > 6;
            homeVMItemsVal_dot6 = itemSize > 3;
            homeVMItemsVal_dot7 = itemSize > 7;
            homeVMItemsVal_dot8 = itemSize > 4;
            homeVMItemsVal_dot9 = itemSize > 0;
            homeVMItemsVal_dot92 = itemSize > 8;
            // Mark which list entries have to be read below
            if (j != 0) {
                // Each block adds two possible bits to the local copy: one for the entry being
                // present (here 4194304 for entry 1) and one for it being absent. The reads
                // further down test only the present bits.
                if (homeVMItemsVal_dot1) {
                    dirtyFlags |= 64;
                    j = dirtyFlags | 4194304;
                } else {
                    dirtyFlags |= 32;
                    j = dirtyFlags | 2097152;
                }
                dirtyFlags = j;
            }
            // dirtyFlags only gains bits inside this block, so this test and the matching ones
            // below are always true once the outer test has passed.
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot2) {
                    dirtyFlags |= 262144;
                    j = dirtyFlags | 274877906944L;
                } else {
                    dirtyFlags |= 131072;
                    j = dirtyFlags | 137438953472L;
                }
                dirtyFlags = j;
            }
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot3) {
                    dirtyFlags |= 268435456;
                    j = dirtyFlags | 68719476736L;
                } else {
                    dirtyFlags |= 134217728;
                    j = dirtyFlags | 34359738368L;
                }
                dirtyFlags = j;
            }
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot4) {
                    dirtyFlags |= 256;
                    j = dirtyFlags | 65536;
                } else {
                    dirtyFlags |= 128;
                    j = dirtyFlags | 32768;
                }
                dirtyFlags = j;
            }
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot5) {
                    dirtyFlags |= 1048576;
                    j = dirtyFlags | 4398046511104L;
                } else {
                    dirtyFlags |= 524288;
                    j = dirtyFlags | 2199023255552L;
                }
                dirtyFlags = j;
            }
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot6) {
                    dirtyFlags |= 16384;
                    j = dirtyFlags | 67108864;
                } else {
                    dirtyFlags |= 8192;
                    j = dirtyFlags | 33554432;
                }
                dirtyFlags = j;
            }
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot7) {
                    dirtyFlags |= 1073741824;
                    j = dirtyFlags | 4294967296L;
                } else {
                    dirtyFlags |= 536870912;
                    j = dirtyFlags | 2147483648L;
                }
                dirtyFlags = j;
            }
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot8) {
                    dirtyFlags |= 1099511627776L;
                    j = dirtyFlags | 17592186044416L;
                } else {
                    dirtyFlags |= 549755813888L;
                    j = dirtyFlags | 8796093022208L;
                }
                dirtyFlags = j;
            }
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot9) {
                    dirtyFlags |= 4096;
                    j = dirtyFlags | 16777216;
                } else {
                    dirtyFlags |= 2048;
                    j = dirtyFlags | 8388608;
                }
                dirtyFlags = j;
            }
            j = dirtyFlags & 26;
            if (j != 0) {
                if (homeVMItemsVal_dot92) {
                    dirtyFlags |= 1024;
                    j = dirtyFlags | 17179869184L;
                } else {
                    dirtyFlags |= 512;
                    j = dirtyFlags | 8589934592L;
                }
                dirtyFlags = j;
            }
            // An entry that exists gets VISIBLE. A missing one gets GONE, so its row takes no
            // space in the layout.
            mboundView0VISIBLEInverseViewGONE = homeVMItemsVal_dot1 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE2 = homeVMItemsVal_dot2 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE3 = homeVMItemsVal_dot3 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE4 = homeVMItemsVal_dot4 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE5 = homeVMItemsVal_dot5 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE6 = homeVMItemsVal_dot6 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE7 = homeVMItemsVal_dot7 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE8 = homeVMItemsVal_dot8 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE9 = homeVMItemsVal_dot9 ? View.VISIBLE : View.GONE;
            mboundView0VISIBLEInverseViewGONE10 = homeVMItemsVal_dot92 ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because every view update that would read them is
            // guarded by the same mask 26.
            homeVMItemsVal = null;
            homeVMItemsVal_dot1 = false;
            homeVMItemsVal_dot2 = false;
            homeVMItemsVal_dot3 = false;
            homeVMItemsVal_dot4 = false;
            homeVMItemsVal_dot5 = false;
            homeVMItemsVal_dot6 = false;
            homeVMItemsVal_dot7 = false;
            homeVMItemsVal_dot8 = false;
            homeVMItemsVal_dot9 = false;
            homeVMItemsVal_dot92 = false;
            mboundView0VISIBLEInverseViewGONE = 0;
            mboundView0VISIBLEInverseViewGONE2 = 0;
            mboundView0VISIBLEInverseViewGONE3 = 0;
            mboundView0VISIBLEInverseViewGONE4 = 0;
            mboundView0VISIBLEInverseViewGONE5 = 0;
            mboundView0VISIBLEInverseViewGONE6 = 0;
            mboundView0VISIBLEInverseViewGONE7 = 0;
            mboundView0VISIBLEInverseViewGONE8 = 0;
            mboundView0VISIBLEInverseViewGONE9 = 0;
            mboundView0VISIBLEInverseViewGONE10 = 0;
        }
        // An entry is read only when its present bit was set above, which happens only when size >
        // k, so get(k) stays inside the list. For a list of size 3, entries 3 to 9 stay null here.
        LiveMessage homeVMItemsVal8 = (dirtyFlags & 1024) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(8) : null;
        LiveMessage homeVMItemsVal7 = (dirtyFlags & 4294967296L) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(7) : null;
        LiveMessage homeVMItemsVal5 = (dirtyFlags & 262144) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(5) : null;
        LiveMessage homeVMItemsVal6 = (dirtyFlags & 1048576) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(6) : null;
        LiveMessage homeVMItemsVal4 = (dirtyFlags & 1099511627776L) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(4) : null;
        LiveMessage homeVMItemsVal2 = (dirtyFlags & 65536) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(2) : null;
        LiveMessage homeVMItemsVal3 = (dirtyFlags & 67108864) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(3) : null;
        LiveMessage homeVMItemsVal0 = (dirtyFlags & 16777216) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(0) : null;
        LiveMessage homeVMItemsVal9 = (dirtyFlags & 68719476736L) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(9) : null;
        LiveMessage homeVMItemsVal1 = (dirtyFlags & 4194304) != 0 && homeVMItemsVal != null ? homeVMItemsVal.get(1) : null;
        // Each hidden row is given a null item.
        if ((26 & dirtyFlags) != 0) {
            if (!homeVMItemsVal_dot92) {
                homeVMItemsVal8 = null;
            }
            if (!homeVMItemsVal_dot4) {
                homeVMItemsVal2 = null;
            }
            if (!homeVMItemsVal_dot2) {
                homeVMItemsVal5 = null;
            }
            if (!homeVMItemsVal_dot5) {
                homeVMItemsVal6 = null;
            }
            if (!homeVMItemsVal_dot1) {
                homeVMItemsVal1 = null;
            }
            if (!homeVMItemsVal_dot9) {
                homeVMItemsVal0 = null;
            }
            if (!homeVMItemsVal_dot6) {
                homeVMItemsVal3 = null;
            }
            if (!homeVMItemsVal_dot7) {
                homeVMItemsVal7 = null;
            }
            homeVMItemsVal9 = homeVMItemsVal_dot3 ? homeVMItemsVal9 : null;
            homeVMItemsVal4 = homeVMItemsVal_dot8 ? homeVMItemsVal4 : null;
        } else {
            // Without bits 2, 8 or 16 the list is not consulted and all entries stay null. The row
            // updates below share this mask, so these nulls are never pushed.
            homeVMItemsVal0 = null;
            homeVMItemsVal1 = null;
            homeVMItemsVal2 = null;
            homeVMItemsVal3 = null;
            homeVMItemsVal9 = null;
            homeVMItemsVal8 = null;
            homeVMItemsVal4 = null;
            homeVMItemsVal6 = null;
            homeVMItemsVal5 = null;
            homeVMItemsVal7 = null;
        }
        if ((26 & dirtyFlags) != 0) {
            // mainContainer follows entry 0 and sideContainer follows entry 4. For a list of size
            // 4 the side container is hidden together with its two grid rows, while mainContainer
            // stays visible.
            this.mainContainer.setVisibility(mboundView0VISIBLEInverseViewGONE9);
            this.sideContainer.setVisibility(mboundView0VISIBLEInverseViewGONE8);
            this.mboundView10.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE9);
            this.mboundView10.setItem(homeVMItemsVal0);
            this.mboundView101.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE);
            this.mboundView101.setItem(homeVMItemsVal1);
            this.mboundView91.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE4);
            this.mboundView91.setItem(homeVMItemsVal2);
            this.mboundView921.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE6);
            this.mboundView921.setItem(homeVMItemsVal3);
            this.mboundView931.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE5);
            this.mboundView931.setItem(homeVMItemsVal6);
            this.mboundView941.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE7);
            this.mboundView941.setItem(homeVMItemsVal7);
            this.mboundView951.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE10);
            this.mboundView951.setItem(homeVMItemsVal8);
            this.mboundView961.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE3);
            this.mboundView961.setItem(homeVMItemsVal9);
            this.mboundView11.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE8);
            this.mboundView11.setItem(homeVMItemsVal4);
            this.mboundView111.getRoot().setVisibility(mboundView0VISIBLEInverseViewGONE2);
            this.mboundView111.setItem(homeVMItemsVal5);
        }
        if ((dirtyFlags & 16) != 0) {
            // Listeners are attached only on a full refresh (bit 16), because the callback fields
            // are final. The setters and the observers never set bit 16.
            this.mboundView10.getRoot().setOnClickListener(this.mCallback1);
            this.mboundView101.getRoot().setOnClickListener(this.mCallback2);
            this.mboundView91.getRoot().setOnClickListener(this.mCallback3);
            this.mboundView921.getRoot().setOnClickListener(this.mCallback4);
            this.mboundView931.getRoot().setOnClickListener(this.mCallback7);
            this.mboundView941.getRoot().setOnClickListener(this.mCallback8);
            this.mboundView951.getRoot().setOnClickListener(this.mCallback9);
            this.mboundView961.getRoot().setOnClickListener(this.mCallback10);
            this.mboundView11.getRoot().setOnClickListener(this.mCallback5);
            this.mboundView111.getRoot().setOnClickListener(this.mCallback6);
        }
        // 20 is bits 4 and 16: a new item manager or a full refresh.
        if ((dirtyFlags & 20) != 0) {
            this.cleanItem.setItemManager(itemManager);
        }
        // The included bindings run after their items and visibility were set above, so the new
        // values are bound in this same pass.
        executeBindingsOn(this.cleanItem);
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.mboundView101);
        executeBindingsOn(this.mboundView91);
        executeBindingsOn(this.mboundView921);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView111);
        executeBindingsOn(this.mboundView931);
        executeBindingsOn(this.mboundView941);
        executeBindingsOn(this.mboundView951);
        executeBindingsOn(this.mboundView961);
    }

    // Click with source id n selects the item at index n - 1
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The VM is read at click time. With none bound, the click does nothing.
        HomeVM hmome = this.mHomeVM;
        if (hmome != null) {
            switch (sourceId) {
                case 1:
                    // The list is read fresh from the LiveData rather than taken from the last
                    // bind, and a null list ignores the click.
                    LiveData<List<LiveMessage>> homeVMItems = hmome.items;
                    List<LiveMessage> homeVMItemsVal = homeVMItems != null ? homeVMItems.getValue() : null;
                    if (homeVMItemsVal != null) {
                        // get(0) expects the current list to still have entry 0. This row is
                        // visible only when the last bound list had at least one entry.
                        hmome.select(homeVMItemsVal.get(0));
                    }
                    return;
                case 2:
                    LiveData<List<LiveMessage>> homeVMItems2 = hmome.items;
                    List<LiveMessage> homeVMItemsVal2 = homeVMItems2 != null ? homeVMItems2.getValue() : null;
                    if (homeVMItemsVal2 != null) {
                        hmome.select(homeVMItemsVal2.get(1));
                    }
                    return;
                case 3:
                    LiveData<List<LiveMessage>> homeVMItems3 = hmome.items;
                    List<LiveMessage> homeVMItemsVal3 = homeVMItems3 != null ? homeVMItems3.getValue() : null;
                    if (homeVMItemsVal3 != null) {
                        hmome.select(homeVMItemsVal3.get(2));
                    }
                    return;
                case 4:
                    LiveData<List<LiveMessage>> homeVMItems4 = hmome.items;
                    List<LiveMessage> homeVMItemsVal4 = homeVMItems4 != null ? homeVMItems4.getValue() : null;
                    if (homeVMItemsVal4 != null) {
                        hmome.select(homeVMItemsVal4.get(3));
                    }
                    return;
                case 5:
                    LiveData<List<LiveMessage>> homeVMItems5 = hmome.items;
                    List<LiveMessage> homeVMItemsVal5 = homeVMItems5 != null ? homeVMItems5.getValue() : null;
                    if (homeVMItemsVal5 != null) {
                        hmome.select(homeVMItemsVal5.get(4));
                    }
                    return;
                case 6:
                    LiveData<List<LiveMessage>> homeVMItems6 = hmome.items;
                    List<LiveMessage> homeVMItemsVal6 = homeVMItems6 != null ? homeVMItems6.getValue() : null;
                    if (homeVMItemsVal6 != null) {
                        hmome.select(homeVMItemsVal6.get(5));
                    }
                    return;
                case 7:
                    LiveData<List<LiveMessage>> homeVMItems7 = hmome.items;
                    List<LiveMessage> homeVMItemsVal7 = homeVMItems7 != null ? homeVMItems7.getValue() : null;
                    if (homeVMItemsVal7 != null) {
                        hmome.select(homeVMItemsVal7.get(6));
                    }
                    return;
                case 8:
                    LiveData<List<LiveMessage>> homeVMItems8 = hmome.items;
                    List<LiveMessage> homeVMItemsVal8 = homeVMItems8 != null ? homeVMItems8.getValue() : null;
                    if (homeVMItemsVal8 != null) {
                        hmome.select(homeVMItemsVal8.get(7));
                    }
                    return;
                case 9:
                    LiveData<List<LiveMessage>> homeVMItems9 = hmome.items;
                    List<LiveMessage> homeVMItemsVal9 = homeVMItems9 != null ? homeVMItems9.getValue() : null;
                    if (homeVMItemsVal9 != null) {
                        hmome.select(homeVMItemsVal9.get(8));
                    }
                    return;
                // Entry 9 is the last row (slot 15). It is shown only for lists with more than
                // nine entries.
                case 10:
                    LiveData<List<LiveMessage>> homeVMItems10 = hmome.items;
                    List<LiveMessage> homeVMItemsVal10 = homeVMItems10 != null ? homeVMItems10.getValue() : null;
                    if (homeVMItemsVal10 != null) {
                        hmome.select(homeVMItemsVal10.get(9));
                    }
                    return;
                // Ids outside 1 to 10 are ignored.
                default:
                    return;
            }
        }
    }
}
