/*
 * Lets data-binding layouts set a Button's typeface through a setTypeFace attribute whose value
 * names a file in the assets fonts folder.
 */
package com.rennoren.cleaner.security.booster.boost.font;

import android.graphics.Typeface;
import android.widget.Button;

import androidx.databinding.BindingAdapter;

public class ButtonBindings {

    @BindingAdapter(value = {"setTypeFace"})
    public static void setButtonTypeFace(Button view, String fontFamilyName) {
        // A new Typeface is loaded from assets on every binding, with no caching.
        Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + fontFamilyName);
        view.setTypeface(typeface);
    }
}
