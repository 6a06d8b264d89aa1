/*
 * Abstract binding exposing one preview text view as a public final field. A subclass finds the
 * view and passes it, with its observer count, to ViewDataBinding.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClipboardPreviewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textPreview;

    protected ActivityClipboardPreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView textPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPreview = textPreview;
    }
}
