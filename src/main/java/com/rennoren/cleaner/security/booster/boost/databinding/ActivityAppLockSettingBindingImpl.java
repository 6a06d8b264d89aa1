/*
 * Keeps the lock switch and a LiveData<Boolean> from the view model in sync in both directions,
 * and applies one typeface to five text views. setViewModel stores the model and sets bit 0x2, a
 * change in the observed lockEnabled value sets bit 0x1 through onFieldChange, and invalidateAll
 * sets 0x4. executeBindings reads and clears these bits, re-reads lockEnabled, re-registers its
 * observer and pushes the value to the switch. On a full rebind it also installs checkedListener,
 * which writes the user's toggles back into lockEnabled.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSettingVM;

import dap.phone.junk.clean.booster.R;

public class ActivityAppLockSettingBindingImpl extends ActivityAppLockSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id rather than by binding tag land at indexes 7 to 10, which the private
    // constructor passes to the parent's layout slots.
    sViewsWithIds.put(R.id.pj, 7);
    sViewsWithIds.put(R.id.go, 8);
    sViewsWithIds.put(R.id.pk, 9);
    sViewsWithIds.put(R.id.pl, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // Inverse Binding Event Handlers
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the switch's checked state changes; if viewModel or its lockEnabled LiveData
        // is null, the new state is dropped rather than stored.
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.lockEnabled
            boolean viewModelLockEnabledValue = lockSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lockEnabled.setValue(checked)
            boolean viewModelLockEnabledSetValueCallbackArg_0 = false;
            // viewModel
            AppLockSettingVM viewModel = ActivityAppLockSettingBindingImpl.this.viewModel;
            // viewModel.lockEnabled
            MutableLiveData<Boolean> viewModelLockEnabled = null;
            // viewModel.lockEnabled != null
            boolean viewModelLockEnabledJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelLockEnabled = viewModel.getLockEnabled();

                viewModelLockEnabledJavaLangObjectNull = (viewModelLockEnabled) != (null);
                if (viewModelLockEnabledJavaLangObjectNull) {
                    viewModelLockEnabledSetValueCallbackArg_0 = viewModelLockEnabledValue;
                    // invoke setValue
                    viewModelLockEnabled.setValue(((boolean) (viewModelLockEnabledSetValueCallbackArg_0)));
                }
            }
        }
    };
  // dirty flag
  private  long dirtyFlags = -0x1L;
  
  public ActivityAppLockSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array has 11 slots: the root at 0, the tagged views at 1 to 6 and the id-mapped views
      // at 7 to 10.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAppLockSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 reserves one observer slot, which executeBindings uses for lockEnabled at index 0.
      super(bindingComponent, root, 1
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
          , (android.widget.LinearLayout) bindings[9]
          , (android.widget.LinearLayout) bindings[10]
          , (android.widget.Switch) bindings[3]
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[5]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[4]
          );
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.lockSwitch.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.descriptionText.setTag(null);
      this.footerText.setTag(null);
      this.actionText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x4 is the full-rebind bit; the 0x7 mask covers it, and so does the one-time block
          // that installs the listener and the typefaces.
          dirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, so the caller knows it was
        // not handled.
        if (5 == variableId) {
            setViewModel((AppLockSettingVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setViewModel(@Nullable AppLockSettingVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // ORing keeps any bits already pending, so a model set right after construction still runs
      // the full rebind.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the lockEnabled LiveData registered in executeBindings, and no other slot
        // exists here.
        return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(MutableLiveData<Boolean> viewModelLockEnabled, int fieldId) {
    switch (fieldId) {
      // fieldId 0 marks a change of the whole LiveData value; returning true asks the base class
      // to schedule a rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSettingVM viewModel = this.viewModel;
    java.lang.Boolean viewModelLockEnabledGetValue = null;
    boolean viewModelLockEnabledValueUnbox = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLockEnabled = null;

    // Mask 0x7 covers all three bits, because a new value (0x1), a new model (0x2) or a full
    // rebind (0x4) each require re-reading lockEnabled. Example: after only setViewModel the flags
    // are 0x2, so the switch is refreshed but the 0x4 block below is skipped.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.lockEnabled
                    viewModelLockEnabled = viewModel.getLockEnabled();
                }
                // Re-registering on every pass moves the observer from an old model's LiveData to
                // the new one; passing null when there is no model leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelLockEnabled);


                // A missing LiveData or a null value becomes false through safeUnbox, so the
                // switch shows as unchecked.
                if (viewModelLockEnabled != null) {
                    // read viewModel.lockEnabled.getValue()
                    viewModelLockEnabledGetValue = viewModelLockEnabled.getValue();
                }

                // read safeUnbox(viewModel.lockEnabled.getValue())
                viewModelLockEnabledValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockEnabledGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lockSwitch, viewModelLockEnabledValueUnbox);
    }
    // Only a full rebind installs checkedListener and the fonts, because neither depends on the
    // model, so value changes skip them.
    if ((dirtyFlags & 0x4L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.lockSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Regular-2.ttf");
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.subtitleText, "Product-Sans-Regular-2.ttf");
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.descriptionText, "Product-Sans-Regular-2.ttf");
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.footerText, "Product-Sans-Regular-2.ttf");
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.actionText, "Product-Sans-Regular-2.ttf");
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.lockEnabled
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): full rebind
    flag mapping end*/
}
