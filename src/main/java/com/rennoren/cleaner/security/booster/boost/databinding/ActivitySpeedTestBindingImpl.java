/*
 * Binds the speed-test screen to a SpeedTestVM and to four included item_speed_check bindings. The
 * view model's connectionState is observed, so a change sets a dirty bit and triggers a rebind
 * that updates an image's visibility and the speed text's label. Replacing the view model also
 * re-reads the four SpeedTestItem fields and hands them to the included bindings. Invalidation,
 * pending checks, lifecycle owner and execution all cascade to those included bindings.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestItem;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestVM;
import com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView;

import dap.phone.junk.clean.booster.R;

public class ActivitySpeedTestBindingImpl extends ActivitySpeedTestBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final AppCompatImageView mboundView3;

  @Nullable
  private final ItemSpeedCheckBinding mboundView6;

  @Nullable
  private final ItemSpeedCheckBinding mboundView7;

  @Nullable
  private final ItemSpeedCheckBinding mboundView8;

  @Nullable
  private final ItemSpeedCheckBinding mboundView9;

  /**
   * Bits: 0x1 connectionState changed, 0x2 view model replaced, 0x4 full rebind. The field starts
   * with every bit set until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The layout at slot 4 includes item_speed_check four times, bound into slots 6 to 9; the
    // array holds 13 slots in all.
    sIncludes.setIncludes(4, 
            new String[] {"item_speed_check", "item_speed_check", "item_speed_check", "item_speed_check"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.item_speed_check, R.layout.item_speed_check, R.layout.item_speed_check, R.layout.item_speed_check});
    sViewsWithIds = new SparseIntArray();
    // Views located by id fill slots 5, 10, 11 and 12.
    sViewsWithIds.put(R.id.layout_title, 5);
    sViewsWithIds.put(R.id.a4n, 10);
    sViewsWithIds.put(R.id.vu, 11);
    sViewsWithIds.put(R.id.px, 12);
  }

  public ActivitySpeedTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // Each included binding is invalidated too, because each keeps dirty flags of its own.
    mboundView6.invalidateAll();
    mboundView7.invalidateAll();
    mboundView8.invalidateAll();
    mboundView9.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView6.hasPendingBindings()) {
        return true;
    }
    if (mboundView7.hasPendingBindings()) {
        return true;
    }
    if (mboundView8.hasPendingBindings()) {
        return true;
    }
    if (mboundView9.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // 22 is the id this binding treats as its view model; other ids are reported as not set.
        if (22 == variableId) {
            setViewModel((SpeedTestVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setViewModel(@Nullable SpeedTestVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 lies in both 0x7 and 0x6, so the next bind re-reads the items and the connection
        // state but skips fonts.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Included bindings get the same owner, so any LiveData they observe follows this screen's
    // lifecycle.
    mboundView6.setLifecycleOwner(lifecycleOwner);
    mboundView7.setLifecycleOwner(lifecycleOwner);
    mboundView8.setLifecycleOwner(lifecycleOwner);
    mboundView9.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelConnectionState((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelConnectionState(ObservableInt ViewModelConnectionState, int fieldId) {
    // Only field id 0 counts as a change to the observable; returning true asks the base class to
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
        SpeedTestItem viewModelPingItem = null;
        SpeedTestItem viewModelTitleItem = null;
        SpeedTestItem viewModelSubtitleItem = null;
        ObservableInt viewModelConnectionState = null;
        SpeedTestVM viewModel = mViewModel;
        int ViewModelConnectionStateGet1 = 0;
        SpeedTestItem viewModelSpeedItem = null;
        int ViewModelConnectionStateGet = 0;

        // Example: a connectionState change alone gives flags 0x1, which passes 0x7 but not 0x6.
        // Only the state, image and label update, and the item locals stay null without being
        // pushed.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pingItem
                        viewModelPingItem = viewModel.pingItem;
                        // read viewModel.titleItem
                        viewModelTitleItem = viewModel.titleItem;
                        // read viewModel.subtitleItem
                        viewModelSubtitleItem = viewModel.subtitleItem;
                        // read viewModel.speedItem
                        viewModelSpeedItem = viewModel.speedItem;
                    }
                }

                if (viewModel != null) {
                    // read viewModel.connectionState
                    viewModelConnectionState = viewModel.connectionState;
                }
                // Moves the slot-0 observer onto the current ObservableInt so its changes reach
                // onFieldChange; with no view model, the state reads as 0.
                updateRegistration(0, viewModelConnectionState);

                // read viewModel.connectionState.get()
                ViewModelConnectionStateGet = viewModelConnectionState != null ? viewModelConnectionState.get() : 0;

                // read SpeedTestVM.getStateLabelRes(viewModel.connectionState.get())
                ViewModelConnectionStateGet1 = SpeedTestVM.getStateLabelRes(ViewModelConnectionStateGet);

                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= (ViewModelConnectionStateGet == 1) ? 0x10L : 0x8L;
                }
        }
        // Any state other than 1, including the 0 read when there is no view model, uses GONE, so
        // the image takes no layout space.
        if ((dirtyFlags & 0x7L) != 0) {
            // the image is only shown while the connection state is 1
            this.mboundView3.setVisibility((ViewModelConnectionStateGet == 1) ? View.VISIBLE : View.GONE);
            // The label resource comes from SpeedTestVM.getStateLabelRes applied to the same state
            // value.
            TextViewBindings.bindTextResId(this.speedText, ViewModelConnectionStateGet1);
        }
        // Items go to the included bindings in a fixed order: title, subtitle, ping and speed,
        // into slots 6 to 9.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView6.setItem(viewModelTitleItem);
            this.mboundView7.setItem(viewModelSubtitleItem);
            this.mboundView8.setItem(viewModelPingItem);
            this.mboundView9.setItem(viewModelSpeedItem);
        }
        // Fonts are applied only on a full rebind, since nothing else changes them.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindings.bindTypeFace(this.statusText, 
                        "Product-Sans-Bold-3.ttf");
            TextViewBindings.bindTypeFace(this.speedText, 
                        "Product-Sans-Bold-3.ttf");
        }
        // Included bindings run their own pending work here, so the items set above show up in the
        // same pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
  }

  private ActivitySpeedTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the observed field count, matching the single connectionState slot.
    super(bindingComponent, root, 1
        , (View) bindings[5]
        , (LinearLayoutCompat) bindings[4]
        , (LinearLayoutCompat) bindings[12]
        , (ResultCircleAnimationView) bindings[11]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[10]
        );
    this.firstLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (ItemSpeedCheckBinding) bindings[6];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.mboundView6);
    this.mboundView7 = (ItemSpeedCheckBinding) bindings[7];
    setContainedBinding(this.mboundView7);
    this.mboundView8 = (ItemSpeedCheckBinding) bindings[8];
    setContainedBinding(this.mboundView8);
    this.mboundView9 = (ItemSpeedCheckBinding) bindings[9];
    setContainedBinding(this.mboundView9);
    this.statusText.setTag(null);
    this.speedText.setTag(null);
    setRootTag(root);
    // Runs last, so the first bind covers every group under bit 0x4.
    invalidateAll();
  }

}
