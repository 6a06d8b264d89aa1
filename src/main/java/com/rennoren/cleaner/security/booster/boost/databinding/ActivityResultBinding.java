/*
 * Abstract binding base for the result layout. It holds the bindable ResultVM and public final
 * references to ten views. The subclass's constructor supplies those views from its mapped view
 * array in this constructor's parameter order.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.result.ResultVM;

public abstract class ActivityResultBinding extends ViewDataBinding {

    /**
     * Marked bindable so the generated id (19 in the subclass) can be used with
     * notifyPropertyChanged. The subclass's setViewModel writes this field.
     */
    @Bindable
    protected ResultVM mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView circleAnimationView;
    @NonNull
    public final android.widget.RelativeLayout resultLayout;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.TextView tertiaryText;
    @NonNull
    public final View dotView;
    @NonNull
    public final View lineView;
    @NonNull
    public final View barView;
    @NonNull
    public final View gapView;

    /**
     * Only assigns the views; localFieldCount is passed to ViewDataBinding, which sizes its table
     * of observed fields from it (3 in the subclass, one per LiveData string).
     */
    protected ActivityResultBinding(Object bindingComponent, View root, int localFieldCount, 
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
        super(bindingComponent, root, localFieldCount
        );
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
