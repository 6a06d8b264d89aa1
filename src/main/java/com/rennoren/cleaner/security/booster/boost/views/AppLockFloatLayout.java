package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import dap.phone.junk.clean.booster.R;

/**
 * Root view of the lock overlay (layout_app_lock_float_unlock). The overlay covers a locked app, so
 * BACK leaves it for the home screen instead of reaching the app.
 */
public class AppLockFloatLayout extends FrameLayout {

    public AppLockFloatLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_app_lock_float_unlock, this, true);
        setBackgroundResource(R.color.app_lock_panel_bg);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                getContext().startActivity(new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_HOME)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
