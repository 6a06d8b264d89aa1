/*
 * Abstract binding that holds eight views of a layout, including a SnowflakeAnimView, as public
 * final fields so callers can reach them directly. A subclass finds the views and passes them to
 * the constructor. The constructor hands the binding component, root and observer count to
 * ViewDataBinding and stores each view as given.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.views.SnowflakeAnimView;

public abstract class ActivityCcBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final SnowflakeAnimView snowflakeAnim;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatImageView imageArrow;

    @NonNull
    public final AppCompatTextView textResult;

    @NonNull
    public final View viewBackground;

    /**
     * _localFieldCount is the number of observable slots the subclass uses. ActivityCcBindingImpl
     * passes 0 because it observes nothing.
     */
    protected ActivityCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imageIcon, AppCompatTextView textTitle, View viewDivider,
        SnowflakeAnimView snowflakeAnim, AppCompatTextView textSubtitle,
        AppCompatImageView imageArrow, AppCompatTextView textResult, View viewBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.viewDivider = viewDivider;
        this.snowflakeAnim = snowflakeAnim;
        this.textSubtitle = textSubtitle;
        this.imageArrow = imageArrow;
        this.textResult = textResult;
        this.viewBackground = viewBackground;
    }
}
