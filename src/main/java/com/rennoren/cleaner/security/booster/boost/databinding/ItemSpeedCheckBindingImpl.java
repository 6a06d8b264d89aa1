/*
 * Binds a SpeedTestItem to a row with a title, a subtitle and a progress bar, and keeps the row
 * current as the item's observable fields change. setItem sets bit 0x10, and each observable
 * (text, finished, visible, running) that executeBindings registers reports back through
 * onFieldChange, which sets one of bits 0x1 to 0x8. executeBindings snapshots and clears
 * mDirtyFlags under the lock, recomputes only the values whose masks meet the snapshot, then
 * writes them to the views. Bit 0x20, set by invalidateAll, is in each view's mask, so a full
 * rebind refreshes every view.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

@SuppressWarnings("unchecked")
public class ItemSpeedCheckBindingImpl extends ItemSpeedCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bits 0-3: observed fields, bit 4: item changed, bit 5: full rebind
    private long mDirtyFlags = -1L;

    public ItemSpeedCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ItemSpeedCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super reserves four observable slots, 0 text, 1 finished, 2 visible and
        // 3 running, matching the updateRegistration calls and the onFieldChange switch; view slot
        // 3 is the progress bar, 1 the subtitle and 2 the title.
        super(bindingComponent, root, 4
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the item variable's id here; any other id returns false and changes nothing.
        if (36 == variableId) {
            setItem((com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so each case's cast matches what was
     * registered there; an unknown slot returns false, reporting no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCompletedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onRunningChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable as a whole changed; only then is the slot's bit set and true
     * returned, so the title-dependent views are recomputed.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the title color mask 0x32.
     */
    private boolean onCompletedChanged(androidx.databinding.ObservableBoolean Completed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the row visibility mask 0x34.
     */
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the progress mask 0x39 through the running value.
     */
    private boolean onRunningChanged(androidx.databinding.ObservableBoolean Running, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestItem item = this.item;
        java.lang.String itemTitleGet = null;
        boolean itemTitleEmpty = false;
        int itemLabelRes = 0;
        int titleViewTextColor = 0;
        int mboundView0Visibility = 0;
        boolean itemRunning = false;
        int progressBarVisibility = 0;

        // 0x3f is the union of every incoming bit, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The title is re-read on a title, running, item or full change because the
            // progress-bar rule below combines title emptiness with running.
            if ((dirtyFlags & 0x39L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
                if (item != null) {
                    itemTitle = item.text;
                }
                // Registering slot 0 with the item's current text observable, or null when there
                // is no item, makes its later changes arrive in onFieldChange as slot 0.
                updateRegistration(0, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
                itemTitleEmpty = android.text.TextUtils.isEmpty(itemTitleGet);
                // TextUtils.isEmpty is true for null and for a zero-length string; bit 0x1000
                // marks a non-empty title and gates the read of running below.
                if (itemTitleEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // labelRes is a plain field, not observable, so it is refreshed only when bit 0x10 or
            // 0x20 is set; with no item it stays 0.
            if ((dirtyFlags & 0x30L) != 0 && item != null) {
                itemLabelRes = item.labelRes;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableBoolean itemCompleted1 = null;
                boolean itemCompleted = false;
                if (item != null) {
                    itemCompleted1 = item.finished;
                }
                updateRegistration(1, itemCompleted1);
                if (itemCompleted1 != null) {
                    itemCompleted = itemCompleted1.get();
                }
                if (itemCompleted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // A finished item takes its title color from R.color.c_, any other from
                // R.color.ch, both resolved through titleView.
                titleViewTextColor = ((itemCompleted) ? (getColorFromResource(titleView, R.color.c_)) : (getColorFromResource(titleView, R.color.ch)));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableBoolean itemVisible1 = null;
                boolean itemVisible = false;
                if (item != null) {
                    itemVisible1 = item.visible;
                }
                updateRegistration(2, itemVisible1);
                if (itemVisible1 != null) {
                    itemVisible = itemVisible1.get();
                }
                if (itemVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // A hidden row uses INVISIBLE, not GONE, so it keeps its space in the layout.
                mboundView0Visibility = ((itemVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // the running state is only observed while a title is present
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.databinding.ObservableBoolean itemRunning1 = null;
            if (item != null) {
                itemRunning1 = item.running;
            }
            // Because this block is skipped while the title is empty, slot 3 keeps whatever
            // registration it last had until a non-empty title is seen again.
            updateRegistration(3, itemRunning1);
            if (itemRunning1 != null) {
                itemRunning = itemRunning1.get();
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // progress shows while running or while the title is still empty
            boolean showProgress = itemTitleEmpty ? true : itemRunning;
            if (showProgress) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // Example: an empty title gives VISIBLE whatever running is; a non-empty title with
            // running false gives GONE, with running true VISIBLE.
            progressBarVisibility = ((showProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view is written only when its mask meets the snapshot, so a visible-only change
        // (0x4) updates just the root visibility.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView0.setVisibility(mboundView0Visibility);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTextResId(this.subtitleView, itemLabelRes);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.titleView.setTextColor(titleViewTextColor);
        }
        // Mask 0x31 (title, item, full) means a running-only change (0x8) updates the progress bar
        // but leaves the title text alone.
        if ((dirtyFlags & 0x31L) != 0) {
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindText(this.titleView, itemTitleGet);
        }
    }
}
