/*
 * Abstract binding base that exposes the privacy-policy layout's progress bar and web view as
 * public final fields, which the subclass fills from its mapped view array.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.webkit.WebView webView;

    protected ActivityPrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ProgressBar progressBar, android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount
        );
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
