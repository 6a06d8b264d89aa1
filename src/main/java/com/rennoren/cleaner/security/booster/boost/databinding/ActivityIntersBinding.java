/*
 * Base binding that exposes a root ConstraintLayout, an image view, a linear layout and a relative
 * layout as non-null public fields. The subclass passes these views in after mapBindings collects
 * them.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIntersBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    protected ActivityIntersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.RelativeLayout layoutContainer
        , android.widget.ImageView imageView2
        , android.widget.LinearLayout linearLayout
        , android.widget.RelativeLayout relativeLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // The imageView2 argument is stored under the public name imageView.
        this.imageView = imageView2;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
    }

}
