/*
 * Adds data-binding adapters that set a TextView's font, text and ConstraintLayout parameters from
 * layout attributes. Two adapters share the setText attribute; data binding picks one by the bound
 * expression's type, so a String goes to bindText and an int goes to bindTextResId. The layout
 * adapters edit the view's current ConstraintLayout.LayoutParams and assign them back with
 * setLayoutParams, which is what applies the change.
 */
package com.rennoren.cleaner.security.booster.boost.font;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public class TextViewBindings {

    @BindingAdapter(value = {"setTypeFace"})
    public static void bindTypeFace(TextView view, String fontFamilyName) {
        // Loads a fresh Typeface from the assets fonts folder on each binding.
        Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + fontFamilyName);
        view.setTypeface(typeface);
    }

    @BindingAdapter(value = {"setText"})
    public static void bindText(TextView view, String text) {
        view.setText(text);
    }

    @BindingAdapter(value = {"setText"})
    public static void bindTextResId(TextView view, @StringRes int stringResId) {
        view.setText(stringResId);
    }

    @BindingAdapter(value = {"setCharSequence"})
    public static void bindCharSequence(TextView view, CharSequence sequence) {
        view.setText(sequence);
    }


    @BindingAdapter(value = {"setBottomToBottomOf"})
    public static void bindBottomToBottomOf(TextView view, int bottomToBottomResId) {
        // Ids of zero or below are ignored, as is any parent other than ConstraintLayout; the cast
        // below relies on such a parent having given the view ConstraintLayout.LayoutParams.
        if (bottomToBottomResId > 0) {
            if (view.getParent() != null && view.getParent() instanceof ConstraintLayout) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                params.bottomToBottom = bottomToBottomResId;
                view.setLayoutParams(params);
            }
        }
    }


    @BindingAdapter(value = {"setConstraintTopMargin"})
    public static void bindConstraintTopMargin(TextView view, int constraintTopMarginResId) {
        if (view.getParent() != null && view.getParent() instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // The int is stored as-is in topMargin, which is in pixels, so 24 gives a 24 px margin
            // with no resource lookup; unlike the bottom constraint, zero and negative values are
            // applied too.
            layoutParams.topMargin = constraintTopMarginResId;
            view.setLayoutParams(layoutParams);
        }
    }
}
