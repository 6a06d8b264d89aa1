package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' AdActivity, the page a full-screen ad shows in. Opening it
 * reports the show (and the impression's paid value); a tap on it is a click; closing it
 * (finish or Back) dismisses the ad.
 */
public class AdActivity extends Activity {
    private static FullScreenContentCallback pendingCallback;
    private static Runnable pendingOnShown;
    private static Runnable pendingOnDismiss;
    private FullScreenContentCallback callback;
    private Runnable onDismiss;

    /** Stand-in internal: opens this page for one ad. */
    public static void present(Activity from, FullScreenContentCallback callback, Runnable onShown, Runnable onDismiss) {
        pendingCallback = callback;
        pendingOnShown = onShown;
        pendingOnDismiss = onDismiss;
        from.startActivity(new Intent(from, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        onDismiss = pendingOnDismiss;
        Runnable onShown = pendingOnShown;
        pendingCallback = null;
        pendingOnShown = null;
        pendingOnDismiss = null;
        TextView view = new TextView(this);
        view.setText("Test Ad");
        view.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
        });
        setContentView(view);
        if (callback != null) callback.onAdShowedFullScreenContent();
        if (onShown != null) onShown.run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onDismiss != null) onDismiss.run();
        if (callback != null) callback.onAdDismissedFullScreenContent();
        callback = null;
    }
}
