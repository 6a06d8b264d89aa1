package com.rennoren.cleaner.security.booster.boost.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.receiver.NotificationBarActionReceiverActivity;

import dap.phone.junk.clean.booster.R;

/**
 * Screen-off page shown over the lock screen when the remote feature switch allows it: the time,
 * the junk or storage status and the memory message, with a clean button and a way into the app.
 */
public class HomeActivity4 extends AppCompatActivity {
    private static boolean displayEnabled;

    /** Re-read on every config load. */
    public static void initDisplayRule() {
        displayEnabled = RemoteConfig.getInstance().isFeatureEnabled(HomeActivity4.class.getSimpleName());
    }

    /** Starts the page when the rule allows it; false leaves the screen off to HomeActivity3. */
    public static boolean tryShow(Context context) {
        if (!displayEnabled) {
            return false;
        }
        try {
            context.startActivity(new Intent(context, HomeActivity4.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(R.layout.activity_home4);
        ((TextView) findViewById(R.id.home4_time_tv)).setText(DateFormat.getTimeFormat(this).format(System.currentTimeMillis()));
        TextView statusText = findViewById(R.id.home4_status_tv);
        BoostStatusManager.getInstance().getSpannedText().observe(this, statusText::setText);
        TextView messageText = findViewById(R.id.home4_message_tv);
        BoostStatusManager.getInstance().getMessageText().observe(this, messageText::setText);
        findViewById(R.id.home4_clean_btn).setOnClickListener(v -> {
            startActivity(NotificationBarActionReceiverActivity.createExtraIntent(this, ExtraKeys.TYPE_CLEAN));
            finish();
        });
        findViewById(R.id.home4_open_btn).setOnClickListener(v -> {
            startActivity(NotificationBarActionReceiverActivity.createIntent(this));
            finish();
        });
        findViewById(R.id.home4_close_img).setOnClickListener(v -> finish());
    }
}
