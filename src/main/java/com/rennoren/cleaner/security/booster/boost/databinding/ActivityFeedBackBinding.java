/*
 * Abstract binding holding the back ImageView and a bindable FeedBackActivity reference that the
 * layout's expressions can read. A subclass supplies the view and its observer count through the
 * constructor.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback.FeedBackActivity;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;

    @Bindable
    protected FeedBackActivity activity;

    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
    }
}
