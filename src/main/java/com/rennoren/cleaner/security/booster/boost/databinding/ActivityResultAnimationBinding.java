package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The end state of the result screen, used as a ConstraintSet target. It has the same views as
 * activity_result, in the same order.
 */
public abstract class ActivityResultAnimationBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView circleAnimationView;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout resultLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView primaryText;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondaryText;
    @androidx.annotation.NonNull
    public final android.widget.TextView tertiaryText;
    @androidx.annotation.NonNull
    public final View dotView;
    @androidx.annotation.NonNull
    public final View lineView;
    @androidx.annotation.NonNull
    public final View barView;
    @androidx.annotation.NonNull
    public final View gapView;

    protected ActivityResultAnimationBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView circleAnimationView
            , android.widget.RelativeLayout resultLayout
            , android.widget.TextView primaryText
            , android.widget.TextView secondaryText
            , android.widget.TextView tertiaryText
            , View dotView
            , View lineView
            , View barView
            , View gapView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.circleAnimationView = circleAnimationView;
        this.resultLayout = resultLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.dotView = dotView;
        this.lineView = lineView;
        this.barView = barView;
        this.gapView = gapView;
    }

}
