/*
 * Shows a centered, full-width dialog from R.layout.ep on a transparent window background, for
 * PrivacyVideoFragment to show during large delete or unhide batches. Touching outside is disabled
 * and onBackPressed does nothing, so the user can't close it that way; it closes when the fragment
 * calls dismiss from refreshList.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import dap.phone.junk.clean.booster.R;

public class ProgressDialog extends Dialog {
    public ProgressDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * The window is sized in the constructor, so the dialog already has its full width and content
     * height when show() is first called.
     */
    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.ep,null,false);
        setContentView(view);
        Window window = getWindow();
        if(window!=null){
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        //不响应back键
    }
}
