/*
 * Binds the home screen's drawer layout. On the setup pass it applies the regular font to five
 * text views and sets the version text from a string resource plus a fixed suffix. It observes no
 * LiveData, and only invalidateAll sets a dirty bit here, so executeBindings does work only after
 * invalidation.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeVM;

import dap.phone.junk.clean.booster.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 11 are views found by id alone. Slots 0 to 5 are the drawer layout and the
        // text views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.a4z, 6);
        sViewsWithIds.put(R.id.a4o, 7);
        sViewsWithIds.put(R.id.a0h, 8);
        sViewsWithIds.put(R.id.l4, 9);
        sViewsWithIds.put(R.id.a4d, 10);
        sViewsWithIds.put(R.id.mk, 11);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // These tags only marked the views for mapBindings; once the views are collected into the
        // array, the tags are cleared.
        this.drawerLayout.setTag(null);
        this.textMenuFirst.setTag(null);
        this.textMenuThird.setTag(null);
        this.textMenuSecond.setTag(null);
        this.textMenuFourth.setTag(null);
        this.textVersion.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets or tests.
                mDirtyFlags = 0x4L;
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
        // Returns true for ids 10 and 23 and false for any other id, telling the caller whether
        // the variable belongs to this layout.
        if (10 == variableId) {
            setHomeVM((HomeVM) variable);
        }
        else if (23 == variableId) {
            setViewModel((BoostStatusManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeVM(@Nullable HomeVM homeVM) {
    }
    public void setViewModel(@Nullable BoostStatusManager viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps an invalidateAll that arrives during
        // binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            if ((dirtyFlags & 0x4L) != 0) {

                TextViewBindings.bindTypeFace(this.textMenuFirst, "Product-Sans-Regular-2.ttf");
                TextViewBindings.bindTypeFace(this.textMenuThird, "Product-Sans-Regular-2.ttf");
                TextViewBindings.bindTypeFace(this.textMenuSecond, "Product-Sans-Regular-2.ttf");
                TextViewBindings.bindTypeFace(this.textMenuFourth, "Product-Sans-Regular-2.ttf");
                TextViewBindings.bindTypeFace(this.textVersion, "Product-Sans-Regular-2.ttf");
                // The version label is the resource string with " 1.5.5" appended. For example, a
                // resource reading Version gives "Version 1.5.5".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVersion, (this.textVersion.getResources().getString(R.string.th))  + (" 1.5.5"));
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
