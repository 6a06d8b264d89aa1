package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's AudienceNetworkActivity, the page an interstitial shows in:
 * opening it displays the ad, a tap on it is a click, closing it dismisses the ad.
 */
public class AudienceNetworkActivity extends Activity {
    static InterstitialAd pending;
    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pending;
        pending = null;
        TextView view = new TextView(this);
        view.setText("Test Ad");
        view.setOnClickListener(v -> {
            if (ad != null) ad.onClicked();
        });
        setContentView(view);
        if (ad != null) ad.onDisplayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) ad.onDismissed();
        ad = null;
    }
}
