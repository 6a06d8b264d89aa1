/*
 * Shows a centered, full-width confirmation dialog and reports a confirmed choice through
 * OnUnhideListener. The layout is set up in the constructor, and onCreate makes this dialog the
 * click handler of two views. onClick then either just dismisses, or calls the listener first and
 * then dismisses.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import dap.phone.junk.clean.booster.R;

public class PrivacyUnhideDialog extends Dialog implements View.OnClickListener {

    private OnUnhideListener listener;

    public PrivacyUnhideDialog(@NonNull Context context, OnUnhideListener listener) {
        super(context);
        this.listener = listener;
        setupWindow(context);
    }

    /**
     * Width is stretched to the screen while height wraps the content. The transparent window
     * background lets the layout's own background show. Touches outside the dialog do not close
     * it.
     */
    private void setupWindow(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.gq, null, false);
        setContentView(v);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.findViewById(R.id.ui).setOnClickListener(this);
        this.findViewById(R.id.uj).setOnClickListener(this);
    }

    @DebouncingOnClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui) {
            dismiss();
        } else if (v.getId() == R.id.uj) {
            // The listener runs before dismissing and may be null, in which case confirming only
            // closes the dialog.
            if (listener != null) listener.onUnhide();
            this.dismiss();
        }
    }

    public interface OnUnhideListener {
        void onUnhide();
    }
}
