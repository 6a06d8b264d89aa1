/*
 * Binds one AppManagerBean to a list row. Name and icon are read once per item change. Three
 * LiveData fields are observed: isLoading, totalSize and isCheck. Each observer sets its own dirty
 * bit, and executeBindings reads a snapshot of the bits, refreshes only the matching views, and
 * moves the LiveData observers to whatever item is now set. setItem and invalidateAll both end in
 * requestRebind, so a pass follows.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerBean;

public class AppManagerRcyItemLayoutBindingImpl extends AppManagerRcyItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view in this layout is found by id. Every bound view is reached through its binding tag,
    // which sets the slot order used below.
    sViewsWithIds = null;
  }

  // Dirty bits: 0x1 isLoading, 0x2 totalSize, 0x4 isCheck, 0x8 item, 0x10 full rebind
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ProgressBar mboundView5;

  public AppManagerRcyItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 root, 1 icon, 2 name, 3 size, 4 check box, and 5 a ProgressBar that this class
    // keeps privately.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AppManagerRcyItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 3 reserves the observer slots 0, 1 and 2 that
    // updateLiveDataRegistration and onFieldChange use for isLoading, totalSize and isCheck.
    super(bindingComponent, root, 3, (CheckBox) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.checkBox.setTag(null);
    this.iconImage.setTag(null);
    this.nameText.setTag(null);
    this.sizeText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x10 is part of every mask in executeBindings, so a full rebind refreshes every view.
      mDirtyFlags = 0x10L;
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
    // The id 26 is the same id that setItem passes to notifyPropertyChanged, and any other id is
    // rejected with false.
    if (26 == variableId) {
      setItem((com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AppManagerBean item) {
    this.item = item;
    synchronized(this) {
      // Bit 0x8 marks the item as replaced. Every mask includes it, because each LiveData has to
      // be read again from the new item.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the observer slot chosen in updateLiveDataRegistration, so slot 0
    // means isLoading, slot 1 totalSize and slot 2 isCheck.
    switch (localFieldId) {
      case 0 :
        return onIsLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onTotalSizeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onIsCheckChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onIsLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
    // LiveData changes arrive with field id 0. Any other id returns false, which leaves the flags
    // untouched and requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTotalSizeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TotalSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onIsCheckChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsCheck, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives while this pass
      // runs sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTotalSizeGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> itemIsCheck = null;
    boolean javaLangBooleanFalseItemIsCheckGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> itemIsLoading = null;
    AppManagerBean item = this.item;
    int loadedVisibility = 0;
    int loadingVisibility = 0;
    java.lang.Boolean itemIsCheckGetValue = null;
    LiveData<String> itemTotalSize = null;
    java.lang.Boolean itemIsLoadingGetValue = null;
    java.lang.String itemName = null;
    Drawable itemIcon = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // Name and icon are plain fields that nothing observes. Changing them on the same item shows
      // only after setItem or invalidateAll.
      if ((dirtyFlags & 0x18L) != 0 && item != null) {
        // read item.name
        itemName = item.name;
        // read item.icon
        itemIcon = item.icon;
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (item != null) {
          // read item.isLoading
          itemIsLoading = item.isLoading;
        }
        // Moves observer slot 0 from the previous LiveData to this one, or drops it when the item
        // or its field is null, so a replaced item stops driving this row.
        updateLiveDataRegistration(0, itemIsLoading);


        // getValue is null until the LiveData is first set. safeUnbox then gives false, so the row
        // shows its loaded state.
        if (itemIsLoading != null) {
          // read item.isLoading.getValue()
          itemIsLoadingGetValue = itemIsLoading.getValue();
        }


        // read (item.isLoading.getValue())
        boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLoadingGetValue);
        if((dirtyFlags & 0x19L) != 0) {
          if(isLoading) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
        }


        // read item.isLoading.getValue() ? View.INVISIBLE : View.VISIBLE
        loadedVisibility = isLoading ? View.INVISIBLE : View.VISIBLE;
        // read item.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
        loadingVisibility = isLoading ? View.VISIBLE : View.INVISIBLE;
    }
      // Mask 0x1a covers a totalSize change (0x2), a new item or a full rebind. A null LiveData or
      // value leaves the size text null.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (item != null) {
          // read item.totalSize
          itemTotalSize = item.totalSize;
        }
        updateLiveDataRegistration(1, itemTotalSize);


        if (itemTotalSize != null) {
          // read item.totalSize.getValue()
          itemTotalSizeGetValue = itemTotalSize.getValue();
        }
      }
      // Mask 0x1c covers an isCheck change (0x4), a new item or a full rebind. A null value
      // unboxes to false, so the box is unchecked.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (item != null) {
          // read item.isCheck
          itemIsCheck = item.isCheck;
        }
        updateLiveDataRegistration(2, itemIsCheck);


        if (itemIsCheck != null) {
          // read item.isCheck.getValue()
          itemIsCheckGetValue = itemIsCheck.getValue();
        }


        // read (item.isCheck.getValue())
        javaLangBooleanFalseItemIsCheckGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsCheckGetValue);
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, javaLangBooleanFalseItemIsCheckGetValue);
    }
    // For example, isLoading true hides the check box and the size text with INVISIBLE and shows
    // the ProgressBar. false does the reverse, and INVISIBLE keeps each view's space in the
    // layout.
    if ((dirtyFlags & 0x19L) != 0) {
        this.checkBox.setVisibility(loadedVisibility);
        this.sizeText.setVisibility(loadedVisibility);
        this.mboundView5.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.iconImage, itemIcon);
        TextViewBindingAdapter.setText(this.nameText, itemName);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.sizeText, itemTotalSizeGetValue);
    }
  }
}
