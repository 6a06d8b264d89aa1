/*
 * Abstract binding for the clipboard manager layout: it holds the views plus a bindable
 * ClipboardManagerVM that layout expressions read. The subclass finds the views and passes them to
 * the constructor, then sets viewModel through its own setter, which also schedules the rebind.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerVM;

public abstract class ActivityClipboardManagerBinding extends ViewDataBinding {

    @NonNull
    public final View viewDivider;

    @NonNull
    public final AppCompatButton buttonClear;

    @NonNull
    public final AppCompatTextView textCount;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View viewEmpty;

    @Bindable
    protected ClipboardManagerVM viewModel;

    protected ActivityClipboardManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View viewDivider, AppCompatButton buttonClear, AppCompatTextView textCount,
        AppCompatTextView textEmpty, RecyclerView recyclerList, View viewEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.buttonClear = buttonClear;
        this.textCount = textCount;
        this.recyclerList = recyclerList;
        this.viewEmpty = viewEmpty;
    }
}
