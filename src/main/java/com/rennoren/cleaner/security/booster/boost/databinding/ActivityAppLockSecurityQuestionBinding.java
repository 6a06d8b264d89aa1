/*
 * Base binding for the app-lock security-question screen. It holds the three views the generated
 * subclass finds in the layout, and the two bindable variables (an activity and a view model) that
 * the subclass reads when rebinding.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppLockSecurityQuestionBinding extends ViewDataBinding {
    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of LiveData observer slots
     * the subclass may register.
     */
    protected ActivityAppLockSecurityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView submitButton
        , android.widget.LinearLayout container
        , android.widget.TextView questionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.container = container;
        this.questionTitle = questionTitle;
    }
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView questionTitle;
    /**
     * Read only during a rebind, for its question mode. Changes are picked up only when the
     * subclass is asked to rebind.
     */
    @Bindable
    protected com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionActivity mActivity;
    @Bindable
    protected com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionVM mViewModel;
}
