/*
 * Base for the ad wrappers: holds the ad unit id, requires load and show, and gives no-op
 * clearContainer, destroy and setContainer for subclasses without a view.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.view.ViewGroup;

abstract class BaseAd {
    protected final String adUnitId;

    public BaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public abstract void load(Context context);

    public void clearContainer() {
    }

    public void destroy() {
    }

    public abstract boolean show(Context context);

    public void setContainer(ViewGroup container) {
    }
}
