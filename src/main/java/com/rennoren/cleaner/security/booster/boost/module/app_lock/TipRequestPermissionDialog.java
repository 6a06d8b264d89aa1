/*
 * Presents a full-width prompt anchored to the bottom of the screen that asks for one or more
 * permissions and watches for them to be granted. dialogType, fixed at construction, decides in
 * updateButtons which buttons are shown and wired. It also decides, on confirm and close, which
 * request runs and which analytics event is logged. Each poll method opens a screen through
 * PermissionUtils and schedules a reusable Runnable on ThreadManager; once that Runnable's check
 * passes, it cancels itself and relaunches the owner activity. onWindowFocusChanged refreshes the
 * ObservableBoolean flags and button states, and permissionRequested lets the usage and overlay
 * polls hand off to each other.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.databinding.DialogTipRequestPermissionBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.safedk.android.utils.Logger;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class TipRequestPermissionDialog extends Dialog implements View.OnClickListener {

    /**
     * Created in the static block; onClick wraps each click with it so the debounce step can read
     * the clicked view from the arguments.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private DialogTipRequestPermissionBinding binding;

    /**
     * Type 2 has no branch in updateButtons or in the confirm handler, so it takes their final
     * else path: the notification button is shown and confirm runs pollNotificationAccess. Only
     * the analytics events logged by show and close are specific to it.
     */
    public static final int DIALOG_TYPE_DEFAULT = 1;
    public static final int DIALOG_TYPE_APP_LOCK = 2;
    public static final int DIALOG_TYPE_ANDROID_DATA = 3;
    public static final int DIALOG_TYPE_ACCESSIBILITY_ONLY = 4;
    public static final int DIALOG_TYPE_ALL_FILES = 5;
    public static final int DIALOG_TYPE_STORAGE_JUNK = 6;
    public static final int DIALOG_TYPE_ACCESS_ANDROID_DATA = 7;

    /**
     * Used as the context for inflation, as the target of every settings request and as the class
     * restarted by the poll tasks. Its initialized flag gates onWindowFocusChanged.
     */
    private final BaseActivity ownerActivity;
    private final int dialogType;

    /**
     * All four flags start false and change only in the refresh methods, so they stay false until
     * the first focus change while the owner is initialized. The layout can reach them through
     * binding.setDialog(this).
     */
    public ObservableBoolean usageGranted = new ObservableBoolean(false);
    public ObservableBoolean overlayGranted = new ObservableBoolean(false);
    public ObservableBoolean notificationGranted = new ObservableBoolean(false);
    public ObservableBoolean allFilesGranted = new ObservableBoolean(false);

    /**
     * Read only in requestAllFilesAccess, where true logs one extra analytics event.
     */
    public boolean returnAfterGrant = false;

    /**
     * Set by the confirm button. The usage and overlay poll tasks each read and clear it, so each
     * setting of the flag allows at most one hand-off from one poll to the other.
     */
    private boolean permissionRequested;
    /**
     * Each poll task is created on first use and then reused. onWindowFocusChanged cancels all of
     * them when the dialog regains focus.
     */
    private Runnable usagePollTask;

    private Runnable overlayPollTask;
    private Runnable notificationPollTask;
    private Runnable allFilesPollTask;
    private Runnable overlayOnlyPollTask;

    static {
        initJoinPoints();
    }

    /**
     * Views are inflated here, but buttons are configured only in onCreate, which Dialog runs when
     * it is first shown.
     */
    public TipRequestPermissionDialog(@NonNull BaseActivity context, int dialogType) {
        super(context, R.style.gf);
        ownerActivity = context;
        this.dialogType = dialogType;
        initViews();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TipRequestPermissionDialog.java", TipRequestPermissionDialog.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog",
                        "android.view.View", "v", "", "void"), 201);
    }

    private void initViews() {
        // Inflated with no parent; the window attributes set below decide the size instead.
        binding = DataBindingUtil.inflate(LayoutInflater.from(ownerActivity), R.layout.dialog_tip_request_permission, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Full width plus bottom gravity places the dialog as a sheet along the bottom edge of
            // the screen.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
        // Touches outside are ignored, so the close button and back are the ways out. Both go
        // through cancel, which the owner can listen to.
        setCanceledOnTouchOutside(false);
    }

    private void updateButtons() {
        // Only DEFAULT leaves the usage and overlay buttons as the layout has them and wires both.
        // The ANDROID_DATA, ALL_FILES and STORAGE_JUNK branches each show just the all-files
        // button; they differ only in the texts set for ALL_FILES and STORAGE_JUNK.
        if (dialogType == DIALOG_TYPE_DEFAULT) {
            binding.usageButton.setOnClickListener(this);
            binding.overlayButton.setOnClickListener(this);
            binding.permissionTip.setText(R.string.qq);
        } else if (dialogType == DIALOG_TYPE_ANDROID_DATA) {
            binding.usageButton.setVisibility(View.GONE);
            binding.overlayButton.setVisibility(View.GONE);
            binding.notificationButton.setVisibility(View.GONE);
            binding.allFilesButton.setVisibility(View.VISIBLE);

            binding.allFilesButton.setOnClickListener(this);
        } else if (dialogType == DIALOG_TYPE_ALL_FILES) {
            binding.usageButton.setVisibility(View.GONE);
            binding.overlayButton.setVisibility(View.GONE);
            binding.notificationButton.setVisibility(View.GONE);
            binding.allFilesButton.setVisibility(View.VISIBLE);

            binding.allFilesButton.setOnClickListener(this);

            binding.titleText.setText(R.string.m8);
            binding.contentText.setText(R.string.m7);
        } else if (dialogType == DIALOG_TYPE_STORAGE_JUNK) {
            binding.usageButton.setVisibility(View.GONE);
            binding.overlayButton.setVisibility(View.GONE);
            binding.notificationButton.setVisibility(View.GONE);
            binding.allFilesButton.setVisibility(View.VISIBLE);

            binding.allFilesButton.setOnClickListener(this);
            binding.titleText.setText(R.string.qh);
            binding.contentText.setText(R.string.qg);
        } else if (dialogType == DIALOG_TYPE_ACCESSIBILITY_ONLY) {
            binding.usageButton.setVisibility(View.GONE);
            binding.notificationButton.setVisibility(View.GONE);
            binding.allFilesButton.setVisibility(View.GONE);
            binding.overlayButton.setOnClickListener(this);
            binding.permissionTip.setText(R.string.mu);
        } else if (dialogType == DIALOG_TYPE_ACCESS_ANDROID_DATA) {
            binding.allFilesButton.setVisibility(View.GONE);
            binding.usageButton.setVisibility(View.GONE);
            binding.overlayButton.setVisibility(View.GONE);
            binding.notificationButton.setVisibility(View.GONE);

            binding.androidDataButton.setVisibility(View.VISIBLE);
            binding.androidDataButton.setOnClickListener(this);

            // The checkbox writes its state to flag8 on each change; nothing in this class reads
            // it back.
            binding.optionLayout.setVisibility(View.VISIBLE);
            binding.optionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    PreferenceStore.getInstance().setFlag8(b);
                }
            });

        } else {
            binding.usageButton.setVisibility(View.GONE);
            binding.overlayButton.setVisibility(View.GONE);
            binding.notificationButton.setVisibility(View.VISIBLE);
            binding.notificationButton.setOnClickListener(this);
        }
        // Wired for every type, so confirm and close always reach handleClick.
        binding.confirmButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    /**
     * True only when remote config is enabled, no persisted Android data access is found and int18
     * is below the remote max count. For example, int18 of 2 with a max of 3 gives true, while 3
     * and 3 gives false.
     */
    public static boolean shouldShowPermissionTip(Context context) {
        return RemoteConfig.getInstance().isEnabled()
                && !PermissionUtils.hasAndroidDataPersistedAccess(context, "")
                && PreferenceStore.getInstance().getInt18() < RemoteConfig.getInstance().getMaxCount();
    }

    /**
     * Adds four requirements to the same test: API 30 or later, boolean1 false and the caller's
     * isGranted false. If any single requirement fails, the result is false.
     */
    public static boolean shouldShowAllFilesTip(Context context, boolean isGranted) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && RemoteConfig.getInstance().isEnabled()
                && !PreferenceStore.getInstance().getBoolean1()
                && !PermissionUtils.hasAndroidDataPersistedAccess(context, "")
                && !isGranted
                && PreferenceStore.getInstance().getInt18() < RemoteConfig.getInstance().getMaxCount();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickDebounced(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view that comes 80 to 500 ms after the previous one
    private static void onClickDebounced(TipRequestPermissionDialog dialog, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // Only the last View argument counts; onClick passes just v.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // Example: an accepted click on this view at 2000 followed by one at 2200 gives 200,
            // so the second is dropped without updating the stored time. A click at 2600 gives 600
            // and runs.
            if (now - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && now - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            ClickDebouncer.setLastClickTime(debouncer, now);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(dialog, v, proceedingJoinPoint);
        }
    }

    private static void handleClick(TipRequestPermissionDialog dialog, View v, JoinPoint joinPoint) {
        // Each id branch runs one request method and logs one event. After the debounce, clicks on
        // ids not listed here do nothing.
        int viewId = v.getId();
        if (viewId == R.id.gy) {
            dialog.pollUsageAccess();
            AnalyticsReporter.logContextEvent47();
        } else if (viewId == R.id.gz) {
            dialog.pollOverlayAccess();
            AnalyticsReporter.logContextEvent48();
        } else if (viewId == R.id.gx) {
            dialog.pollNotificationAccess();
            AnalyticsReporter.logContextEvent41();
        } else if (viewId == R.id.gw) {
            dialog.pollAllFilesAccess();
            AnalyticsReporter.logContextEvent36();
        } else if (viewId == R.id.gv) {
            dialog.requestAllFilesAccess();
            AnalyticsReporter.logPlainEvent79();
        } else if (viewId == R.id.a1p) {
            // Set before dispatch, so a usage or overlay poll started below can hand off to the
            // other permission once it succeeds.
            dialog.permissionRequested = true;
            int dialogType = dialog.dialogType;
            if (dialogType == DIALOG_TYPE_DEFAULT) {
                // Starts with whichever check fails, testing canDrawOverlays first. For example,
                // canDrawOverlays true and isAppOpsAllowed false runs pollOverlayAccess. When both
                // pass, only the event is logged.
                if (!PermissionUtils.canDrawOverlays()) {
                    dialog.pollUsageAccess();
                } else if (!PermissionUtils.isAppOpsAllowed()) {
                    dialog.pollOverlayAccess();
                }
                AnalyticsReporter.logContextEvent45();
            } else if (dialogType == DIALOG_TYPE_ANDROID_DATA) {
                dialog.pollAllFilesAccess();
                AnalyticsReporter.logPlainEvent15();
            } else if (dialogType == DIALOG_TYPE_ACCESSIBILITY_ONLY) {
                dialog.pollOverlayAccessOnly();
                AnalyticsReporter.logPlainEvent24();
            } else if (dialogType == DIALOG_TYPE_ALL_FILES) {
                dialog.pollAllFilesAccess();
                AnalyticsReporter.logPlainEvent94();
            } else if (dialogType == DIALOG_TYPE_STORAGE_JUNK) {
                dialog.pollAllFilesAccess();
                AnalyticsReporter.logPlainEvent30();
            } else if (dialogType == DIALOG_TYPE_ACCESS_ANDROID_DATA) {
                dialog.requestAllFilesAccess();
                AnalyticsReporter.logPlainEvent79();
            } else {
                dialog.pollNotificationAccess();
                AnalyticsReporter.logContextEvent39();
            }
        } else if (viewId == R.id.nq) {
            // cancel fires any cancel listener before the event is logged; AppLockUnlockActivity's
            // listener finishes that activity. Dialog types without a branch here log nothing.
            dialog.cancel();
            int dialogType = dialog.dialogType;
            if (dialogType == DIALOG_TYPE_APP_LOCK) {
                AnalyticsReporter.logContextEvent42();
            } else if (dialogType == DIALOG_TYPE_DEFAULT) {
                AnalyticsReporter.logContextEvent38();
            } else if (dialogType == DIALOG_TYPE_ANDROID_DATA) {
                AnalyticsReporter.logAndroidDataTipCancel();
            } else if (dialogType == DIALOG_TYPE_ACCESSIBILITY_ONLY) {
                AnalyticsReporter.logPlainEvent22();
            } else if (dialogType == DIALOG_TYPE_ALL_FILES) {
                AnalyticsReporter.logPlainEvent91();
            } else if (dialogType == DIALOG_TYPE_STORAGE_JUNK) {
                AnalyticsReporter.logPlainEvent27();
            } else if (dialogType == DIALOG_TYPE_ACCESS_ANDROID_DATA) {
                AnalyticsReporter.logPlainEvent76();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done here rather than in the constructor, so the buttons are set up when the dialog is
        // first created for showing.
        updateButtons();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both gaining and losing focus, and is ignored while the owner's initialized is
        // false. Each state is rechecked, and every poll task is cancelled when focus returns.
        if (ownerActivity.initialized) {
            refreshUsageState();
            refreshOverlayState();
            refreshNotificationState();
            refreshAllFilesState();
            if (hasFocus) {
                ThreadManager.getInstance().cancelRepeating(usagePollTask);
                ThreadManager.getInstance().cancelRepeating(overlayPollTask);
                ThreadManager.getInstance().cancelRepeating(notificationPollTask);
                ThreadManager.getInstance().cancelRepeating(allFilesPollTask);
                ThreadManager.getInstance().cancelRepeating(overlayOnlyPollTask);
            }
        }
    }

    /**
     * usageGranted and the usage button follow canDrawOverlays: when granted the button is
     * disabled, when missing it is enabled.
     */
    private void refreshUsageState() {
        if (PermissionUtils.canDrawOverlays()) {
            usageGranted.set(true);
            binding.usageButton.setEnabled(false);
        } else {
            usageGranted.set(false);
            binding.usageButton.setEnabled(true);
        }
    }

    /**
     * Below API 30 nothing changes, so allFilesGranted keeps its earlier value.
     */
    private void refreshAllFilesState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                allFilesGranted.set(true);
                binding.allFilesButton.setEnabled(false);
            } else {
                allFilesGranted.set(false);
                binding.allFilesButton.setEnabled(true);
            }
        }
    }

    /**
     * notificationGranted and the notification button follow isAccessibilityServiceEnabled.
     */
    private void refreshNotificationState() {
        if (PermissionUtils.isAccessibilityServiceEnabled()) {
            notificationGranted.set(true);
            binding.notificationButton.setEnabled(false);
        } else {
            notificationGranted.set(false);
            binding.notificationButton.setEnabled(true);
        }
    }

    /**
     * overlayGranted and the overlay button follow isAppOpsAllowed.
     */
    private void refreshOverlayState() {
        if (PermissionUtils.isAppOpsAllowed()) {
            overlayGranted.set(true);
            binding.overlayButton.setEnabled(false);
        } else {
            overlayGranted.set(false);
            binding.overlayButton.setEnabled(true);
        }
    }

    @Override
    public void show() {
        // The event is logged only when the dialog goes from hidden to shown, so
        // AppLockUnlockActivity calling show on every resume logs once per appearance. super.show
        // still runs either way.
        if (!isShowing()) {
            if (dialogType == DIALOG_TYPE_APP_LOCK) {
                AnalyticsReporter.logContextEvent46();
            } else if (dialogType == DIALOG_TYPE_DEFAULT) {
                AnalyticsReporter.logContextEvent50();
            } else if (dialogType == DIALOG_TYPE_ANDROID_DATA) {
                AnalyticsReporter.logContextEvent37();
            } else if (dialogType == DIALOG_TYPE_ACCESSIBILITY_ONLY) {
                AnalyticsReporter.logContextEvent25();
            } else if (dialogType == DIALOG_TYPE_ALL_FILES) {
                AnalyticsReporter.logContextEvent01();
            } else if (dialogType == DIALOG_TYPE_STORAGE_JUNK) {
                AnalyticsReporter.logContextEvent27();
            } else if (dialogType == DIALOG_TYPE_ACCESS_ANDROID_DATA) {
                AnalyticsReporter.logPlainEvent85();
            }
        }
        super.show();
    }

    private void requestAllFilesAccess() {
        // Does nothing below API 30. Otherwise it opens the Android data tree with request code
        // 8980, then increments counter2 and logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ownerActivity instanceof BaseActivity) {
                PermissionUtils.openAndroidDataTree(ownerActivity, 8980, "");
                PreferenceStore.getInstance().incrementCounter2();
                AnalyticsReporter.logPlainEvent73();
                if (returnAfterGrant) {
                    AnalyticsReporter.logPlainEvent70();
                }
            }
        }
    }

    // Starts the activity after logging the call through SafeDK; a null intent is ignored
    private static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    private void pollAllFilesAccess() {
        // Any exception from the request or the scheduling is swallowed. If the request throws, no
        // poll is scheduled.
        try {
            PermissionUtils.requestOverlayPermission(ownerActivity);
            // Created once and reused, so repeated clicks schedule the same Runnable.
            if (allFilesPollTask == null) {
                allFilesPollTask = new Runnable() {
                    @Override
                    public void run() {
                        // Below API 30 this check never passes, so the task keeps repeating until
                        // onWindowFocusChanged cancels it when focus returns.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                ThreadManager.getInstance().cancelRepeating(this);
                                AnalyticsReporter.logPlainEvent18();
                                // CLEAR_TOP is added only on this path: an owner instance already
                                // in the stack is brought back and the activities above it are
                                // cleared.
                                startActivityLogged(ownerActivity, new Intent(ownerActivity, ownerActivity.getClass()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                        }
                    }
                };
            }
            // Both arguments are 500; every poll method schedules with the same values.
            ThreadManager.getInstance().scheduleRepeating(500, 500, allFilesPollTask);
        } catch (Exception ignored) {
        }
    }

    private void pollNotificationAccess() {
        PermissionUtils.requestUsageAccess(ownerActivity);
        if (notificationPollTask == null) {
            notificationPollTask = new Runnable() {
                @Override
                public void run() {
                    // Unlike the other tasks, this one starts the owner before cancelling itself.
                    if (PermissionUtils.isAccessibilityServiceEnabled()) {
                        startActivityLogged(ownerActivity, new Intent(ownerActivity, ownerActivity.getClass()));
                        ThreadManager.getInstance().cancelRepeating(this);
                        AnalyticsReporter.logContextEvent44();
                    }
                }
            };
        }
        ThreadManager.getInstance().scheduleRepeating(500, 500, notificationPollTask);
    }

    private void pollUsageAccess() {
        PermissionUtils.requestManageStorage(ownerActivity);
        if (usagePollTask == null) {
            usagePollTask = new Runnable() {
                @Override
                public void run() {
                    // After success it does one of two things. If isAppOpsAllowed still fails and
                    // permissionRequested is set, it hands off to pollOverlayAccess; otherwise it
                    // restarts the owner. Clearing the flag first stops the overlay poll from
                    // handing straight back.
                    if (PermissionUtils.canDrawOverlays()) {
                        ThreadManager.getInstance().cancelRepeating(this);
                        AnalyticsReporter.logContextEvent49();
                        if (!PermissionUtils.isAppOpsAllowed() && permissionRequested) {
                            permissionRequested = false;
                            pollOverlayAccess();
                        } else {
                            startActivityLogged(ownerActivity, new Intent(ownerActivity, ownerActivity.getClass()));
                        }
                    }
                }
            };
        }
        ThreadManager.getInstance().scheduleRepeating(500, 500, usagePollTask);
    }

    private void pollOverlayAccess() {
        PermissionUtils.requestAccessibilitySettings(ownerActivity);
        if (overlayPollTask == null) {
            overlayPollTask = new Runnable() {
                @Override
                public void run() {
                    // Mirrors the usage poll. It hands off to pollUsageAccess when canDrawOverlays
                    // still fails and the flag is set; otherwise it restarts the owner with
                    // EXTRA_KEY_RETURN_AFTER_GRANT set to true.
                    if (PermissionUtils.isAppOpsAllowed()) {
                        ThreadManager.getInstance().cancelRepeating(this);
                        AnalyticsReporter.logContextEvent51();
                        if (!PermissionUtils.canDrawOverlays() && permissionRequested) {
                            permissionRequested = false;
                            pollUsageAccess();
                        } else {
                            Intent intent = new Intent(ownerActivity, ownerActivity.getClass());
                            intent.putExtra(ExtraKeys.EXTRA_KEY_RETURN_AFTER_GRANT, true);
                            startActivityLogged(ownerActivity, intent);
                        }
                    }
                }
            };
        }
        ThreadManager.getInstance().scheduleRepeating(500, 500, overlayPollTask);
    }

    /**
     * Same request and check as pollOverlayAccess, but with its own task and no hand-off. The
     * owner is therefore always restarted with the extra once isAppOpsAllowed passes.
     */
    private void pollOverlayAccessOnly() {
        PermissionUtils.requestAccessibilitySettings(ownerActivity);
        if (overlayOnlyPollTask == null) {
            overlayOnlyPollTask = new Runnable() {
                @Override
                public void run() {
                    if (PermissionUtils.isAppOpsAllowed()) {
                        ThreadManager.getInstance().cancelRepeating(this);
                        AnalyticsReporter.logContextEvent51();
                        Intent intent = new Intent(ownerActivity, ownerActivity.getClass());
                        intent.putExtra(ExtraKeys.EXTRA_KEY_RETURN_AFTER_GRANT, true);
                        startActivityLogged(ownerActivity, intent);
                    }
                }
            };
        }
        ThreadManager.getInstance().scheduleRepeating(500, 500, overlayOnlyPollTask);
    }

    /**
     * The getters return the same ObservableBoolean instances that the refresh methods update.
     */
    public ObservableBoolean getNotificationGranted() {
        return notificationGranted;
    }

    public ObservableBoolean getUsageGranted() {
        return usageGranted;
    }

    public ObservableBoolean getOverlayGranted() {
        return overlayGranted;
    }
}
