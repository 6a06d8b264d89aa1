/*
 * Binds a permission-tip dialog layout to a TipRequestPermissionDialog: for each of four
 * ObservableBoolean grant flags (all files, overlay, notification, usage) it swaps a state icon
 * and an item icon and recolours title and description text. Changes come in through setDialog,
 * which marks bit 4, or through onFieldChange, which marks the bit of whichever registered flag
 * fired; both paths request a rebind, and the framework later runs executeBindings.
 * executeBindings snapshots and clears mDirtyFlags under the instance lock, then recomputes only
 * the groups whose mask meets a set bit. It re-registers listeners on the current flags and writes
 * the views. A full pass (bit 5) also applies typefaces and a fixed icon.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;

import dap.phone.junk.clean.booster.R;

public class DialogTipRequestPermissionBindingImpl extends DialogTipRequestPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds maps ids of views that have no binding expressions to slots 23 to 31 of the
     * array that mapBindings fills, so they can be found by id; slot 0 is the root and slots 1 to
     * 22 hold the views carrying binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nq, 23);
        sViewsWithIds.put(R.id.gy, 24);
        sViewsWithIds.put(R.id.gz, 25);
        sViewsWithIds.put(R.id.gx, 26);
        sViewsWithIds.put(R.id.gw, 27);
        sViewsWithIds.put(R.id.gv, 28);
        sViewsWithIds.put(R.id.vy, 29);
        sViewsWithIds.put(R.id.vx, 30);
        sViewsWithIds.put(R.id.vz, 31);
    }
    /**
     * Slot 0 of the mapped array, the LinearLayout at the top of the layout, is kept here because
     * the base class receives only the root as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * mapBindings walks the inflated tree once and fills a 32-slot array, which the private
     * constructor then hands to the base class in the parameter order it expects.
     */
    public DialogTipRequestPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DialogTipRequestPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching localFieldIds 0 to 3 used by
        // updateRegistration and onFieldChange. Each slot is cast to its view type, so a layout
        // edit that moves or retypes a view fails here with a ClassCastException.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[25]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[21]
            , (ImageView) bindings[18]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[23]
            , (AppCompatCheckBox) bindings[30]
            , (ConstraintLayout) bindings[29]
            , (AppCompatTextView) bindings[31]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // tags are free again once the views are held in fields.
        this.ivNotificationState1.setTag(null);
        this.ivAllFilesIcon.setTag(null);
        this.ivNotificationState2.setTag(null);
        this.ivStaticIcon.setTag(null);
        this.ivNotificationState3.setTag(null);
        this.ivNotificationIcon.setTag(null);
        this.ivUsageState.setTag(null);
        this.ivUsageIcon.setTag(null);
        this.ivOverlayState.setTag(null);
        this.ivOverlayIcon.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.tvNotificationTitle2.setTag(null);
        this.tvNotificationDesc2.setTag(null);
        this.permissionTip.setTag(null);
        this.tvNotificationTitle3.setTag(null);
        this.tvNotificationDesc3.setTag(null);
        this.tvUsageTitle.setTag(null);
        this.tvUsageDesc.setTag(null);
        this.confirmButton.setTag(null);
        this.tvOverlayTitle.setTag(null);
        this.tvOverlayDesc.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // complete bind, since no view is written until executeBindings runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20, the full-rebind bit. Every group mask in executeBindings
     * includes bit 5, so the next pass recomputes all four permission groups and also applies the
     * typefaces; any pending bits are covered by that.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any change until the executeBindings pass that zeroes mDirtyFlags.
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
     * Variable id 24 is the only one accepted and is routed to setDialog; any other id leaves the
     * binding unchanged and returns false, so the caller can tell the variable does not belong to
     * this layout. A value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setDialog((TipRequestPermissionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 4 is marked, so the next pass reads the new object. Bit 4
     * is in all four group masks: flags of 0x10 recompute the all-files, overlay, notification and
     * usage groups but skip the 0x20-only typeface block. A null dialog is allowed; every flag
     * then reads as false and the views show the not-granted resources.
     */
    @Override
    public void setDialog(@Nullable TipRequestPermissionDialog AppLockVM) {
        this.mAppLockVM = AppLockVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * The framework calls this when a registered observable fires. localFieldId is the slot passed
     * to updateRegistration: 0 all files, 1 overlay, 2 notification, 3 usage. Returning true makes
     * the framework request a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeObservable1((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeObservable2((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeObservable3((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id ObservableBoolean reports for a value change, marks bit 0. For
     * example, flags of 0x1 meet masks 0x3f and 0x31 but not 0x32, 0x34 or 0x38, so only the
     * all-files icon is rebound.
     */
    private boolean onChangeObservable0(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 meets only the overlay mask 0x32 among the group masks, so an overlay change leaves
     * the other three groups untouched.
     */
    private boolean onChangeObservable1(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 meets only the notification mask 0x34, which drives ten view writes from this one
     * flag.
     */
    private boolean onChangeObservable2(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 meets only the usage mask 0x38.
     */
    private boolean onChangeObservable3(ObservableBoolean Observable, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a change that
        // arrives while views are being written sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every group in this pass uses the same dialog reference.
        TipRequestPermissionDialog appLockVM = mAppLockVM;
        // A zero default is used only when its group's mask is unset, and that group's view writes
        // use the same mask, so a zero never reaches setImageResource or setTextColor.
        int allFilesIcon = 0;
        int overlayStateIcon = 0;
        int overlayIcon = 0;
        int overlayTitleColor = 0;
        int overlayDescColor = 0;
        int notificationStateIcon = 0;
        int notificationIcon = 0;
        int notificationTitleColor1 = 0;
        int notificationDescColor1 = 0;
        int notificationTitleColor2 = 0;
        int notificationDescColor2 = 0;
        int notificationTitleColor3 = 0;
        int notificationDescColor3 = 0;
        int usageStateIcon = 0;
        int usageIcon = 0;
        int usageTitleColor = 0;
        int usageDescColor = 0;

        // 0x3f covers bits 0 to 5; with none of them set, all flag lookups are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean appLockVMAllFilesGranted = null;
                if (appLockVM != null) {
                    // All-files is read from a field, while the other three flags come from
                    // getters.
                    appLockVMAllFilesGranted = appLockVM.allFilesGranted;
                }
                // Registering slot 0 on the current flag replaces the listener on the previous
                // dialog's flag; a null flag drops the registration.
                updateRegistration(0, appLockVMAllFilesGranted);

                // A missing dialog or missing flag counts as not granted.
                boolean allFilesGranted = false;
                if (appLockVMAllFilesGranted != null) {
                    allFilesGranted = appLockVMAllFilesGranted.get();
                }
                if(allFilesGranted) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                allFilesIcon = ((allFilesGranted) ? (R.drawable.ju) : (R.drawable.jt));
            }

            // Runs for the overlay flag (bit 1), a new dialog (bit 4) or a full rebind (bit 5).
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean appLockVMOverlayGranted = null;
                if (appLockVM != null) {
                    appLockVMOverlayGranted = appLockVM.getOverlayGranted();
                }
                updateRegistration(1, appLockVMOverlayGranted);

                boolean overlayGranted = false;
                if (appLockVMOverlayGranted != null) {
                    overlayGranted = appLockVMOverlayGranted.get();
                }
                if(overlayGranted) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                // Each colour is resolved against its own view. When granted, the title and
                // description both use bu; when not granted, the title uses c4 and the description
                // c_.
                overlayTitleColor = ((overlayGranted) ? (getColorFromResource(tvOverlayTitle, R.color.bu)) : (getColorFromResource(tvOverlayTitle, R.color.c4)));
                overlayIcon = ((overlayGranted) ? (R.drawable.ky) : (R.drawable.kx));
                overlayDescColor = ((overlayGranted) ? (getColorFromResource(tvOverlayDesc, R.color.bu)) : (getColorFromResource(tvOverlayDesc, R.color.c_)));
                overlayStateIcon = ((overlayGranted) ? (R.drawable.ij) : (R.drawable.ig));
            }

            // One notification flag drives three state icons, the item icon and three title and
            // description pairs.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean appLockVMNotificationGranted = null;
                if (appLockVM != null) {
                    appLockVMNotificationGranted = appLockVM.getNotificationGranted();
                }
                updateRegistration(2, appLockVMNotificationGranted);

                boolean notificationGranted = false;
                if (appLockVMNotificationGranted != null) {
                    notificationGranted = appLockVMNotificationGranted.get();
                }
                if(notificationGranted) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x4000000000L;
                }
                // titleText and contentText act as the first notification pair; titles fall back
                // to c4 and descriptions to c_, matching the overlay pattern.
                notificationTitleColor3 = ((notificationGranted) ? (getColorFromResource(tvNotificationTitle3, R.color.bu)) : (getColorFromResource(tvNotificationTitle3, R.color.c4)));
                notificationDescColor1 = ((notificationGranted) ? (getColorFromResource(contentText, R.color.bu)) : (getColorFromResource(contentText, R.color.c_)));
                notificationTitleColor1 = ((notificationGranted) ? (getColorFromResource(titleText, R.color.bu)) : (getColorFromResource(titleText, R.color.c4)));
                notificationTitleColor2 = ((notificationGranted) ? (getColorFromResource(tvNotificationTitle2, R.color.bu)) : (getColorFromResource(tvNotificationTitle2, R.color.c4)));
                notificationStateIcon = ((notificationGranted) ? (R.drawable.ij) : (R.drawable.ig));
                notificationIcon = ((notificationGranted) ? (R.drawable.js) : (R.drawable.jn));
                notificationDescColor3 = ((notificationGranted) ? (getColorFromResource(tvNotificationDesc3, R.color.bu)) : (getColorFromResource(tvNotificationDesc3, R.color.c_)));
                notificationDescColor2 = ((notificationGranted) ? (getColorFromResource(tvNotificationDesc2, R.color.bu)) : (getColorFromResource(tvNotificationDesc2, R.color.c_)));
            }

            if ((dirtyFlags & 0x38L) != 0) {
                // The ternary yields null for a missing dialog, the same as the if blocks in the
                // other groups.
                ObservableBoolean appLockVMUsageGranted = appLockVM != null ? appLockVM.getUsageGranted() : null;
                updateRegistration(3, appLockVMUsageGranted);

                boolean usageGranted = false;
                if (appLockVMUsageGranted != null) {
                    usageGranted = appLockVMUsageGranted.get();
                }
                if(usageGranted) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                }
                usageIcon = ((usageGranted) ? (R.drawable.ju) : (R.drawable.jt));
                // Picking the resource id before a single lookup gives the same colour as the
                // two-lookup form used for overlay and notification.
                usageTitleColor = getColorFromResource(tvUsageTitle, (usageGranted) ? (R.color.bu) : (R.color.c4));
                usageStateIcon = ((usageGranted) ? (R.drawable.ij) : (R.drawable.ig));
                usageDescColor = getColorFromResource(tvUsageDesc, (usageGranted) ? (R.color.bu) : (R.color.c_));
            }
        }
        // bits 0-3: observed permission flags, bit 4: appLockVM, bit 5: full rebind
        if ((dirtyFlags & 0x34L) != 0) {
            // All three state views share one icon value, so they always show the same grant
            // state.
            this.ivNotificationState1.setImageResource(notificationStateIcon);
            this.ivNotificationState2.setImageResource(notificationStateIcon);
            this.ivNotificationState3.setImageResource(notificationStateIcon);
            this.ivNotificationIcon.setImageResource(notificationIcon);
            this.titleText.setTextColor(notificationTitleColor1);
            this.contentText.setTextColor(notificationDescColor1);
            this.tvNotificationTitle2.setTextColor(notificationTitleColor2);
            this.tvNotificationDesc2.setTextColor(notificationDescColor2);
            this.tvNotificationTitle3.setTextColor(notificationTitleColor3);
            this.tvNotificationDesc3.setTextColor(notificationDescColor3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Written whenever bit 0, 4 or 5 is set, using the value computed under the same 0x31
            // mask.
            this.ivAllFilesIcon.setImageResource(allFilesIcon);
        }
        // This block runs only on full rebinds from the constructor or invalidateAll, not on flag
        // or dialog changes, because none of its values depend on a variable.
        if ((dirtyFlags & 0x20L) != 0) {
            // Fixed to jt, the same drawable the all-files icon shows when not granted.
            this.ivStaticIcon.setImageResource(R.drawable.jt);
            // permissionTip and confirmButton get the bold font file; every other text view gets
            // the regular one.
            TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.contentText, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.tvNotificationTitle2, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.tvNotificationDesc2, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.permissionTip, "Product-Sans-Bold-3.ttf");
            TextViewBindings.bindTypeFace(this.tvNotificationTitle3, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.tvNotificationDesc3, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.tvUsageTitle, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.tvUsageDesc, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.confirmButton, "Product-Sans-Bold-3.ttf");
            TextViewBindings.bindTypeFace(this.tvOverlayTitle, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.tvOverlayDesc, "Product-Sans-Regular-2.ttf");
        }
        // Usage writes share mask 0x38 with the usage computation, so they always use freshly
        // computed values.
        if ((dirtyFlags & 0x38L) != 0) {
            this.ivUsageState.setImageResource(usageStateIcon);
            this.ivUsageIcon.setImageResource(usageIcon);
            this.tvUsageTitle.setTextColor(usageTitleColor);
            this.tvUsageDesc.setTextColor(usageDescColor);
        }
        // Overlay writes follow the same rule with mask 0x32.
        if ((dirtyFlags & 0x32L) != 0) {
            this.ivOverlayState.setImageResource(overlayStateIcon);
            this.ivOverlayIcon.setImageResource(overlayIcon);
            this.tvOverlayTitle.setTextColor(overlayTitleColor);
            this.tvOverlayDesc.setTextColor(overlayDescColor);
        }
    }

    /**
     * Guarded by this instance's lock. The initial all-ones value is replaced by the constructor's
     * invalidateAll, which assigns 0x20; after that, the setters and listeners set only bits 0 to
     * 5.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
