/*
 * Keeps two switches on the settings screen in two-way sync with the notifications and lock
 * LiveData of SettingsVM, and applies a font to four option texts. setViewModel and the LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits, re-reads only the LiveData groups whose bits are set, and pushes the values
 * into the switches. Flipping a switch goes the other way: an inverse listener writes isChecked
 * back into the matching LiveData.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.settings.SettingsVM;

import dap.phone.junk.clean.booster.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final Switch mboundView3;

  @NonNull
  private final Switch mboundView6;

  /**
   * Bit meanings: 0x1 notifications LiveData changed, 0x2 lock LiveData changed, 0x4 view model
   * replaced, 0x8 full rebind. The field starts with every bit set until the constructor's
   * invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids py and pz map to slots 7 and 8, the two ConstraintLayouts handed to the base
    // constructor.
    sViewsWithIds.put(R.id.py, 7);
    sViewsWithIds.put(R.id.pz, 8);
  }

  public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the bits instead of OR-ing them loses nothing, because every mask tested in
        // executeBindings includes 0x8.
        mDirtyFlags = 8L;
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
        // 21 is the id this binding answers to for its view model; any other id is reported as not
        // set.
        if (21 == variableId) {
            setViewModel((SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingsVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 falls inside both 0xd and 0xe, so the next bind re-reads and re-registers both
        // LiveData objects but skips fonts and listeners.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slots used by updateLiveDataRegistration, 0 for notifications and
    // 1 for lock. Returning true makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNotificationsEnabled((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelLockEnabled((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNotificationsEnabled(MutableLiveData<Boolean> ViewModelNotificationsEnabled, int fieldId) {
    // Only field id 0 marks the group dirty; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLockEnabled(MutableLiveData<Boolean> ViewModelLockEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelNotificationsEnabled = false;
        SettingsVM viewModel = mViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelLockEnabled = false;
        MutableLiveData<Boolean> viewModelNotificationsEnabled = null;
        MutableLiveData<Boolean> viewModelLockEnabled = null;

        // Example: after invalidateAll, flags 0x8 pass 0xf, 0xd and 0xe, so both values are read,
        // both switches are set, and listeners and fonts are applied. If only notifications
        // changed, flags 0x1 pass 0xd but not 0xe or 0x8, so only the first switch is touched.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel == null ? null : viewModel.getNotificationsEnabled()
                        viewModelNotificationsEnabled = ((viewModel != null) ? viewModel.getNotificationsEnabled() : null);

                        // Moves the slot-0 observer onto the current LiveData, so later value
                        // changes reach onFieldChange case 0 and a replaced view model no longer
                        // feeds the old one.
                        updateLiveDataRegistration(0, viewModelNotificationsEnabled);

                        // safeUnbox turns a missing view model, a missing LiveData or a null value
                        // into false.
                        androidXDatabindingViewDataBindingSafeUnboxViewModelNotificationsEnabled = ViewDataBinding.safeUnbox(viewModelNotificationsEnabled != null ? viewModelNotificationsEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel == null ? null : viewModel.getLockEnabled()
                        viewModelLockEnabled = ((viewModel != null) ? viewModel.getLockEnabled() : null);

                        updateLiveDataRegistration(1, viewModelLockEnabled);

                        androidXDatabindingViewDataBindingSafeUnboxViewModelLockEnabled = ViewDataBinding.safeUnbox(viewModelLockEnabled != null ? viewModelLockEnabled.getValue() : null);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter only calls setChecked on the view when the value differs. That stops the
            // loop that starts when an inverse listener writes the same value back into the
            // LiveData.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, androidXDatabindingViewDataBindingSafeUnboxViewModelNotificationsEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached once, on a full rebind; the null argument means no plain
            // checked-change listener, only the inverse-binding one.
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            TextViewBindings.bindTypeFace(this.firstOptionText, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.secondOptionText, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.thirdOptionText, "Product-Sans-Regular-2.ttf");
            TextViewBindings.bindTypeFace(this.fourthOptionText, "Product-Sans-Regular-2.ttf");
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, androidXDatabindingViewDataBindingSafeUnboxViewModelLockEnabled);
        }
  }
  private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
              // Writes the switch state back into viewModel.getNotificationsEnabled()
              boolean javaLangBooleanInversemboundView3androidCheckedBooleanValue = mboundView3.isChecked();
              // The field is read at change time, so the value goes to whichever view model is
              // current; with no view model or no LiveData, the change is dropped.
              SettingsVM viewModel = mViewModel;

              if ((viewModel != null)) {
                  MutableLiveData<Boolean> viewModelNotificationsEnabled = viewModel.getNotificationsEnabled();

                  if ((viewModelNotificationsEnabled != null)) {
                      viewModelNotificationsEnabled.setValue(javaLangBooleanInversemboundView3androidCheckedBooleanValue);
                  }
              }

          }
      };
  private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
              // Writes the switch state back into viewModel.getLockEnabled()
              boolean javaLangBooleanInversemboundView6androidCheckedBooleanValue = mboundView6.isChecked();
              SettingsVM viewModel = mViewModel;

              if ((viewModel != null)) {
                  MutableLiveData<Boolean> viewModelLockEnabled = viewModel.getLockEnabled();

                  if ((viewModelLockEnabled != null)) {
                      viewModelLockEnabled.setValue(javaLangBooleanInversemboundView6androidCheckedBooleanValue);
                  }
              }

          }
      };

  private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields, matching slots 0 and 1 used for the two LiveData
    // objects.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag that mapping used frees each view's tag once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView3 = (Switch) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (Switch) bindings[6];
    this.mboundView6.setTag(null);
    this.firstOptionText.setTag(null);
    this.secondOptionText.setTag(null);
    this.thirdOptionText.setTag(null);
    this.fourthOptionText.setTag(null);
    setRootTag(root);
    // Runs after every field is set, so the first bind covers everything under bit 0x8.
    invalidateAll();
  }

}
