package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for AppLovin's AppLovinFullscreenActivity, the page a full-screen MAX ad shows in:
 * opening it displays the ad, a tap on it is a click, closing it hides the ad.
 */
public class AppLovinFullscreenActivity extends Activity {
    private static Runnable[] pending;
    private Runnable[] events;

    /** Stand-in internal: opens this page for one ad. */
    public static void present(Context from, Runnable onDisplayed, Runnable onClicked, Runnable onHidden) {
        pending = new Runnable[]{onDisplayed, onClicked, onHidden};
        Intent intent = new Intent(from, AppLovinFullscreenActivity.class);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        events = pending;
        pending = null;
        TextView view = new TextView(this);
        view.setText("Test Ad");
        view.setOnClickListener(v -> {
            if (events != null) events[1].run();
        });
        setContentView(view);
        if (events != null) events[0].run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (events != null) events[2].run();
        events = null;
    }
}
