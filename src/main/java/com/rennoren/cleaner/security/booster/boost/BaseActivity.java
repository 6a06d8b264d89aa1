package com.rennoren.cleaner.security.booster.boost;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequreDialog;
import com.rennoren.cleaner.security.booster.boost.module.result.InterActivity;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every screen. It sets the content view from getLayoutId through data binding, creates
 * the view model when getViewModelClass is not null and binds it under getViewModelVariableId,
 * registers the screen on EventBus when it has @Subscribe methods, then calls initView with the
 * saved state, or with the intent extras when there is none. Back goes through the exit hook
 * onExit, whose base body finishes.
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {
    private static final int REQUEST_INTERSTITIAL = 7301;

    public interface AdDismissCallback {
        void onDismissed();
    }

    protected VM viewModel;
    protected ViewDataBinding dataBinding;
    /** Time of onCreate, in ms. */
    protected long startTime;
    protected Handler handler = new Handler(Looper.getMainLooper());
    /** Set once initView has returned. */
    public boolean initialized;
    /** True between onResume and onPause. */
    protected boolean isForeground;
    public Dialog currentDialog;
    private AdDismissCallback adDismissCallback;
    private PmsRequreDialog tipDialog;

    protected abstract int getLayoutId();

    /** The view model to create, or null for none. */
    protected Class<VM> getViewModelClass() {
        return null;
    }

    /** Binding variable id the view model is set under; 0 sets none. */
    protected int getViewModelVariableId() {
        return 0;
    }

    /** Sets further binding variables, such as the activity itself. */
    protected void bindVariables() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /** When true, system back goes through canExit and onExit; otherwise it finishes directly. */
    protected boolean interceptBack() {
        return true;
    }

    /** Whether an app-open ad may show over this screen. */
    public boolean isAdEnabled() {
        return true;
    }

    protected boolean canExit() {
        return true;
    }

    protected void onExit() {
        finish();
    }

    protected void onRequestResult(int requestCode, boolean granted) {
    }

    protected void onSettingsResult(int requestCode, boolean ok) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        Class<VM> vmClass = getViewModelClass();
        if (vmClass != null) {
            viewModel = new ViewModelProvider(this).get(vmClass);
        }
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
            if (viewModel != null && getViewModelVariableId() != 0) {
                dataBinding.setVariable(getViewModelVariableId(), viewModel);
            }
            bindVariables();
        }
        setupToolbar();
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle args = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        initView(args != null ? args : new Bundle());
        initialized = true;
    }

    private boolean hasSubscribers() {
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The content view's binding, cast to the subclass's binding class. */
    protected <T extends ViewDataBinding> T getBinding(Class<T> bindingClass) {
        return bindingClass.cast(dataBinding);
    }

    /** Wires the title bar's back view, when the layout has one, to onImageBackClick. */
    protected void setupToolbar() {
        View back = findViewById(R.id.iv_layout_title_back);
        if (back != null) {
            back.setOnClickListener(v -> onImageBackClick());
        }
    }

    protected void setToolbarTitle(int titleRes) {
        setToolbarTitle(getString(titleRes));
    }

    protected void setToolbarTitle(CharSequence title) {
        setTitle(title);
        setToolbarTitle(title, getWindow().getDecorView());
    }

    /** Sets the title inside the given title bar view. */
    protected void setToolbarTitle(int titleRes, View titleBar) {
        setToolbarTitle(getString(titleRes), titleBar);
    }

    private void setToolbarTitle(CharSequence title, View titleBar) {
        TextView titleView = titleBar == null ? null : titleBar.findViewById(R.id.tv_layout_title_page_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void setStatusBarColor(int colorRes, boolean lightBar) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(lightBar);
    }

    /** Counts one visit of this page under its key and under "ALL". */
    protected void setPageKey(String pageKey) {
        PreferenceStore.getInstance().incrementIntForKey(pageKey);
        PreferenceStore.getInstance().incrementIntForKey("ALL");
    }

    /**
     * Shows the permission tip dialog while it is due. Returns false when it is not shown. Its
     * confirm button does not dismiss it: the confirm listener calls cleanUp.
     */
    protected boolean showTipDialog(View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        if (!PmsRequreDialog.shouldShow()) {
            return false;
        }
        tipDialog = new PmsRequreDialog(2);
        tipDialog.setCancelListener(cancelListener);
        tipDialog.setConfirmListener(confirmListener);
        tipDialog.showWithTag(getSupportFragmentManager());
        return true;
    }

    /** Dismisses the tip dialog if one is open. */
    protected void cleanUp() {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    /**
     * Starts InterActivity for the ad config and placement. The callback runs when that page
     * returns, whatever its result.
     */
    public boolean showAd(String configName, String placement, boolean force, AdDismissCallback callback) {
        if (isFinishing() || (!force && !isForeground)) {
            return false;
        }
        adDismissCallback = callback;
        Intent intent = new Intent(this, InterActivity.class);
        intent.putExtra(ExtraKeys.PLACEMENT, configName);
        intent.putExtra(ExtraKeys.SCENE, placement);
        startActivityForResult(intent, REQUEST_INTERSTITIAL);
        return true;
    }

    /** The title bar's back button. */
    public void onImageBackClick() {
        if (canExit()) {
            onExit();
        }
    }

    @Override
    public void onBackPressed() {
        if (interceptBack()) {
            onImageBackClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INTERSTITIAL) {
            AdDismissCallback callback = adDismissCallback;
            adDismissCallback = null;
            if (callback != null) {
                callback.onDismissed();
            }
        } else {
            onSettingsResult(requestCode, resultCode == RESULT_OK);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        onRequestResult(requestCode, granted);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
