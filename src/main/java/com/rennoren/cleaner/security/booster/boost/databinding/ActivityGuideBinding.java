/*
 * Base binding type for the guide screen that holds the check box, the title view and the bindable
 * GuideActivity that ActivityGuideBindingImpl reads when it binds. The subclass supplies the views
 * through the constructor.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView titleView;

    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , ImageView imageView2
        , TextView textView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
    }

    /**
     * Assigned by setActivity in the subclass, which also flags a rebind.
     */
    @Bindable
    protected GuideActivity mActivity;

}
