/*
 * Shows a fixed-width, centered dialog with a dismiss button and a confirm button whose texts and
 * analytics events depend on isFirstRun. Clicks go from onClick through debounceClick, which drops
 * quick repeats, to handleClick. The confirm button either asks AppWidgetManager to pin
 * ToolSetWidget or opens a screen through ActivityRouter. A pin request carries a broadcast
 * PendingIntent back to PinResultReceiver, which dismisses the dialog and logs the result code.
 * Callers set pinRequested through updateButtonText before a confirm click, and releaseReceiver
 * unregisters the receiver.
 */
package com.rennoren.cleaner.security.booster.boost.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class WidgetGuideDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    /**
     * Fixed at construction; it selects the alternate texts in onCreate, the analytics events and
     * the router source.
     */
    private boolean isFirstRun = false;
    /**
     * Created and registered on the first pin request and then reused; its enabled flag decides
     * whether a broadcast is handled, and releaseReceiver unregisters and clears it.
     */
    private PinResultReceiver pinReceiver;
    /**
     * Set only by updateButtonText; while false, a confirm click skips the pin request and goes
     * straight to ActivityRouter.
     */
    private boolean pinRequested = false;

    /**
     * The layout is inflated here, so updateButtonText can find the confirm button before the
     * dialog is shown.
     */
    public WidgetGuideDialog(@NonNull Activity a, boolean isFirstRun) {
        super(a);
        this.activity = a;
        this.isFirstRun = isFirstRun;
        setupView();
    }

    private void setupView() {
        setContentView(LayoutInflater.from(activity).inflate(R.layout.hu, null, false));
        Window window = getWindow();
        if (window != null) {
            // Width is fixed at 316 dp converted to pixels, height follows the content, and the
            // default window background is replaced with transparent.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            //设置宽
            lp.width = ScreenUtils.dpToPx(316.0F);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
        }

        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        // Dismissal disables the receiver, so a pin result that arrives after the dialog closes is
        // not logged.
        setOnDismissListener(dialog -> onDialogDismissed(dialog));
    }

    private void onDialogDismissed(DialogInterface dialog) {
        if (pinReceiver != null) {
            pinReceiver.enabled = false;
        }
    }

    /**
     * Left empty so the back key cannot close the dialog; together with
     * setCanceledOnTouchOutside(false), closing is left to the buttons, the receiver or the
     * caller.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // a5h dismisses the dialog and a5j is the confirm button; both go through onClick and its
        // debounce.
        findViewById(R.id.a5h).setOnClickListener(this);
        findViewById(R.id.a5j).setOnClickListener(this);
        //非第一次点击的情况下，文案有所变化
        if (!isFirstRun){
            TextView title = findViewById(R.id.a5l);
            title.setText(R.string.u5);

            TextView rightNow = findViewById(R.id.a5i);
            rightNow.setText(R.string.u4);

            TextView add = findViewById(R.id.a5j);
            add.setText(R.string.u3);
        }

        if (isFirstRun) {
            AnalyticsReporter.logWidgetGuideShownFirst();
        } else {
            AnalyticsReporter.logWidgetGuideShownAgain();
        }
    }

    /**
     * Runs only after debounceClick lets a click through; the join point is passed along but not
     * read here.
     */
    private static final void handleClick(
            WidgetGuideDialog widgetGuideDialog,
            View v,
            JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.a5h) {
            widgetGuideDialog.dismiss();
        } else if (id == R.id.a5j) {
            //区分首次与非首次分别上报
            if (widgetGuideDialog.isFirstRun){
                AnalyticsReporter.logWidgetGuideConfirmFirst();
            } else {
                AnalyticsReporter.logWidgetGuideConfirmAgain();
            }

            //小部件是否能添加标识
            if (widgetGuideDialog.pinRequested) {
                // The pin path needs pinRequested, SDK_INT above O (so API 27 and up) and launcher
                // support for pin requests. If any of these fails, or the try block throws,
                // control falls through to ActivityRouter below.
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(widgetGuideDialog.getContext());
                if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
                        && widgetManager.isRequestPinAppWidgetSupported()) {
                    try {
                        // The receiver is registered and enabled before requestPinAppWidget, so
                        // the result broadcast is not ignored.
                        widgetGuideDialog.registerPinReceiver();
                        widgetGuideDialog.pinReceiver.enabled = true;
                        // The callback intent always carries code 4, which PinResultReceiver logs
                        // as PIN_RESULT_FOR_CODE_4.
                        Intent successCallback = new Intent(ExtraKeys.ACTION_WIDGET_PIN_RESULT);
                        successCallback.putExtra(ExtraKeys.EXTRA_WIDGET_PIN_RESULT, 4);

                        // The request code is the TOOL_SET ordinal plus 1810. FLAG_UPDATE_CURRENT
                        // replaces the extras of an existing PendingIntent with that code, and
                        // FLAG_IMMUTABLE stops the system from filling in the intent.
                        widgetManager.requestPinAppWidget(
                                new ComponentName(widgetGuideDialog.getContext(), ToolSetWidget.class),
                                null,
                                PendingIntent.getBroadcast(
                                        widgetGuideDialog.getContext(),
                                        WidgetHelper.WidgetType.TOOL_SET.ordinal() + 1810,
                                        successCallback,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                        );
                        AnalyticsReporter.logWidgetPinRequested(widgetGuideDialog.isFirstRun);
                        // Returns without dismissing: the dialog stays open until
                        // PinResultReceiver gets the broadcast or a button closes it.
                        return;
                    } catch (Exception e) {
                    }
                }
            }

            // Reached when pinning is not requested, not supported or failed; after
            // releaseReceiver, activity is null and only the dismiss happens.
            if (widgetGuideDialog.activity != null) {
                ActivityRouter.openWithSource(widgetGuideDialog.activity,
                        widgetGuideDialog.isFirstRun ? ExtraKeys.SOURCE_WIDGET_GUIDE_FIRST : ExtraKeys.SOURCE_WIDGET_GUIDE_AGAIN);
            }
            widgetGuideDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The static part from initJoinPoints, this dialog and the clicked view form the join
        // point whose arguments debounceClick searches.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        debounceClick(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Aspect Oriented Programming
     * avoid multiple triggers
     */
    private static final void debounceClick(
            WidgetGuideDialog widgetGuideDialog,
            View v, JoinPoint joinPoint,
            ClickDebouncer debouncer,
            ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args;
        View view = null;
        args = proceedingJoinPoint.getArgs();
        // Keeps the last View among the join point arguments; with none, the click is dropped
        // silently.
        for(Object one : args){
            if(one instanceof View){
                view = (View)one;
            }
        }
        if(view!= null){
            long now = Calendar.getInstance().getTimeInMillis();
            int hash = view.hashCode();
            // A click is dropped only when the same view hash was recorded and the gap is strictly
            // between 80 and 500 ms. With the last click at 1000 ms, a click at 1300 (gap 300) is
            // dropped, while 1050 (gap 50) or 1600 (gap 600) is handled and recorded.
            if( (now - ClickDebouncer.getLastClickTime(debouncer)) > 80
                    && (now - ClickDebouncer.getLastClickTime(debouncer)) < 500
                    && hash == ClickDebouncer.getViewHash(debouncer)){
                return;
            } else {
                // Each handled click overwrites the stored time and hash, so the next click is
                // compared against this one.
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, hash);
                handleClick(widgetGuideDialog, v, proceedingJoinPoint);
            }
        }
    }

    /**
     * Set by the static initializer below before any instance exists, so onClick never reads it as
     * null.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    
    static {
        initJoinPoints();
    }

    /**
     * Describes the execution of this class's public void onClick(View v); 89 is passed as
     * makeSJP's line argument.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("WidgetGuideDialog.java", WidgetGuideDialog.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.rennoren.cleaner.security.booster.boost.widget.WidgetGuideDialog",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                89
        );
    }

    /**
     * Creates and registers the receiver only while none is held, so later pin requests reuse it
     * and handleClick only sets enabled.
     */
    private void registerPinReceiver() {
        if (pinReceiver == null) {
            pinReceiver = new PinResultReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ExtraKeys.ACTION_WIDGET_PIN_RESULT);
            pinReceiver = new PinResultReceiver();
            // The result comes through the app's own PendingIntent: not exported on Android 13+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(pinReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(pinReceiver, filter);
            }
        }
    }

    /**
     * An inner, non-static class, so it can read activity and isFirstRun and dismiss the enclosing
     * dialog.
     */
    class PinResultReceiver extends BroadcastReceiver {
        public boolean enabled = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is false by default, after a handled result and after dismissal; broadcasts
            // in those states are ignored entirely.
            if (!enabled) {
                return;
            }
            // Dismisses before checking the action; once releaseReceiver has cleared activity, it
            // no longer closes the dialog.
            if (null != activity && WidgetGuideDialog.this.isShowing()) {
                WidgetGuideDialog.this.dismiss();
            }
            if (intent.getAction().equals(ExtraKeys.ACTION_WIDGET_PIN_RESULT)) {
                // A missing extra reads as -1 and, like any value outside 1 to 4, logs nothing.
                int action = intent.getIntExtra(ExtraKeys.EXTRA_WIDGET_PIN_RESULT, -1);
                switch (action) {
                    case 1:
                        AnalyticsReporter.logWidgetPinResult(isFirstRun, ExtraKeys.PIN_RESULT_FOR_CODE_1);
                        break;
                    case 2:
                        AnalyticsReporter.logWidgetPinResult(isFirstRun, ExtraKeys.PIN_RESULT_FOR_CODE_2);
                        break;
                    case 3:
                        AnalyticsReporter.logWidgetPinResult(isFirstRun, ExtraKeys.PIN_RESULT_FOR_CODE_3);
                        break;
                    case 4:
                        AnalyticsReporter.logWidgetPinResult(isFirstRun, ExtraKeys.PIN_RESULT_FOR_CODE_4);
                        break;
                    default:
                        break;
                }

                // Disabled after any broadcast with the matching action, so at most one result is
                // logged each time it is enabled.
                enabled = false;
            }
        }
    }

    /**
     * Clears activity first, so a late broadcast no longer dismisses the dialog; the next pin
     * request then registers a fresh receiver.
     */
    public void releaseReceiver() {
        activity = null;
        if (null != pinReceiver) {
            try {
                // An exception from unregisterReceiver is swallowed and leaves pinReceiver set.
                getContext().unregisterReceiver(pinReceiver);
                pinReceiver = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 更新按钮文本
     */
    public void updateButtonText(boolean widgetAllow) {
        // Also chooses the confirm path: true enables the pin request in handleClick. The button
        // reads u3 when pinning is allowed or on the first run, and tz only for a repeat showing
        // without pinning.
        pinRequested = widgetAllow;
        if (widgetAllow || isFirstRun) {
            TextView textView = findViewById(R.id.a5j);
            textView.setText(R.string.u3);
        } else {
            TextView textView = findViewById(R.id.a5j);
            textView.setText(R.string.tz);
        }
    }
}
