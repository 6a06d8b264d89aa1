/*
 * Binds the start screen to a view model that offers two LiveData values: a Boolean from
 * getItemsLiveData and a String from getTitleLiveData. A change in either one, routed through
 * onFieldChange, sets bit 0x1 or 0x2; setViewModel sets 0x4 and invalidateAll sets 0x8.
 * executeBindings clears the bits and uses masks to re-read only the affected LiveData. The String
 * goes into titleText, and the Boolean picks the visibility of the list, the progress bar and the
 * status text. Text views get their typefaces only on a full rebind.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockStartVM;

import dap.phone.junk.clean.booster.R;

public class ActivityAppLockStartBindingImpl extends ActivityAppLockStartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.pm is the only id-mapped view; it lands at index 8, which becomes the LinearLayout
    // argument of the parent constructor.
    sViewsWithIds.put(R.id.pm, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.TextView nameText;
  @NonNull
  private final android.widget.TextView sizeText;
  @NonNull
  private final android.widget.TextView progressText;
  @NonNull
  private final android.widget.ProgressBar progressBar;
  // dirty flag
  private  long dirtyFlags = -0x1L;
  
  public ActivityAppLockStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Nine slots: the root at 0, the tagged views at 1 to 7 and the id-mapped view at 8.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAppLockStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Two observer slots: 0 for the Boolean LiveData and 1 for the String LiveData.
      super(bindingComponent, root, 2
          , (android.widget.TextView) bindings[7]
          , (androidx.recyclerview.widget.RecyclerView) bindings[5]
          , (android.widget.LinearLayout) bindings[8]
          , (android.widget.TextView) bindings[4]
          );
      this.titleText.setTag(null);
      this.itemList.setTag(null);
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.nameText = (android.widget.TextView) bindings[1];
      this.nameText.setTag(null);
      this.sizeText = (android.widget.TextView) bindings[2];
      this.sizeText.setTag(null);
      this.progressText = (android.widget.TextView) bindings[3];
      this.progressText.setTag(null);
      this.progressBar = (android.widget.ProgressBar) bindings[6];
      this.progressBar.setTag(null);
      this.statusText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x8 is the full-rebind bit and is part of every mask below (0xf, 0xd, 0xe), so it
          // reruns every block.
          dirtyFlags = 0x8L;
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
        // Only variable id 6 is handled; other ids return false.
        if (6 == variableId) {
            setViewModel((AppLockStartVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setViewModel(@Nullable AppLockStartVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // A new model sets 0x4, which masks 0xd and 0xe both contain, so both LiveData values are
      // re-read and re-registered against it.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the Boolean LiveData from getItemsLiveData; onLoadingChanged marks bit 0x1
        // for it.
        return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        // Slot 1 holds the String LiveData from getTitleLiveData; onNameChanged marks bit 0x2 for
        // it.
        return onNameChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingChanged(MutableLiveData<Boolean> viewModelItemsLiveData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, a change to the whole value, marks the bit and asks for a rebind; other
      // ids return false.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onNameChanged(MutableLiveData<String> viewModelTitleLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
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
    int itemsLiveDataGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue = 0;
    int itemsLiveDataVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue = 0;
    com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockStartVM viewModel = this.viewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelItemsLiveData = null;
    java.lang.Boolean viewModelItemsLiveDataGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleLiveData = null;
    java.lang.String viewModelTitleLiveDataGetValue1 = null;

    // 0xf is the union of the four input bits; when none is set nothing is read, and every setter
    // block below is skipped as well.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd = 0x1 | 0x4 | 0x8, so the Boolean is re-read when it changed, when the model changed
        // or on a full rebind, but not when only the title changed. Example: flags of 0x2 skip
        // this block and leave the visibilities untouched.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemsLiveData
                    viewModelItemsLiveData = viewModel.getItemsLiveData();
                }
                // Registration comes before the value is read, so a later change to this LiveData
                // reaches onFieldChange slot 0; a null LiveData clears the slot.
                updateLiveDataRegistration(0, viewModelItemsLiveData);


                // A null LiveData or null value unboxes to false, which shows the progress bar and
                // hides the list and the status text; true does the opposite.
                if (viewModelItemsLiveData != null) {
                    // read viewModel.itemsLiveData.getValue()
                    viewModelItemsLiveDataGetValue = viewModelItemsLiveData.getValue();
                }

                // read safeUnbox(viewModel.itemsLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemsLiveDataGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
            // read safeUnbox(viewModel.itemsLiveData.getValue()) ? View.GONE : View.VISIBLE
            itemsLiveDataGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read safeUnbox(viewModel.itemsLiveData.getValue()) ? View.VISIBLE : View.GONE
            itemsLiveDataVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0xe = 0x2 | 0x4 | 0x8, the same pattern applied to the String LiveData.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleLiveData
                    viewModelTitleLiveData = viewModel.getTitleLiveData();
                }
                updateLiveDataRegistration(1, viewModelTitleLiveData);


                // With no model or no LiveData the title stays null, and setText is still called
                // with null when its bit is set.
                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    viewModelTitleLiveDataGetValue1 = viewModelTitleLiveData.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleLiveDataGetValue1);
    }
    // The list and the status text share one visibility and the progress bar takes the opposite,
    // so only one of the two states is on screen. Example: true gives VISIBLE, GONE, VISIBLE.
    if ((dirtyFlags & 0xdL) != 0) {
        this.itemList.setVisibility(itemsLiveDataVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue);
        this.progressBar.setVisibility(itemsLiveDataGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue);
        this.statusText.setVisibility(itemsLiveDataVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemsLiveDataValue);
    }
    // The name text gets the bold face and the other three get the regular one, only on a full
    // rebind.
    if ((dirtyFlags & 0x8L) != 0) {
        com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.nameText, "Product-Sans-Bold-3.ttf");
        com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.sizeText, "Product-Sans-Regular-2.ttf");
        com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.progressText, "Product-Sans-Regular-2.ttf");
        com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.statusText, "Product-Sans-Regular-2.ttf");
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.itemsLiveData
      flag 1 (0x2L): viewModel.titleLiveData
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): full rebind
      flag 4 (0x10L), flag 6 (0x40L): safeUnbox(viewModel.itemsLiveData.getValue()) is false
      flag 5 (0x20L), flag 7 (0x80L): safeUnbox(viewModel.itemsLiveData.getValue()) is true
    flag mapping end*/
}
