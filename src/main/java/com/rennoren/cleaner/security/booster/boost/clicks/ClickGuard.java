package com.rennoren.cleaner.security.booster.boost.clicks;

import android.view.View;

/**
 * The click listener the binding classes attach: it hands each click on to the binding with the
 * source id it was created with.
 */
public final class ClickGuard implements View.OnClickListener {

    final ClickCallback mListener;
    final int mSourceId;

    public ClickGuard(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
