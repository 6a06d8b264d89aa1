/*
 * Shows the residual-files reminder as a centered window of dialog size. Its text carries a size
 * string from CleanReminderManager, and it has a close button, an action button and an optional
 * don't-remind checkbox. Taps pass the ClickDebouncer check in onClickAspect before reaching
 * handleClick. Both buttons call applyRemindSetting, which turns off the residual notification
 * only when the box is visible and ticked. Closing also saves a close time in PreferenceStore, and
 * on a later show initView reads it back to decide whether the box appears.
 */
package com.rennoren.cleaner.security.booster.boost.module.notification_activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.report.ReferrerUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class ResidualNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {

    @Override
    protected int getLayoutMode() {
        // Overrides the base class layout mode with 2; the other reminder screens here keep the
        // base default.
        return 2;
    }

    /**
     * 获取显示界面
     *
     * @return 界面不同
     */
    @Override
    protected int getLayoutId() {
        // Unlike the other reminder screens, the layout is fixed and not chosen from remote
        // config.
        return R.layout.bh;
    }

    /**
     * 取消push
     */
    @Override
    protected void cancelNotification() {
        CleanReminderManager.getInstance().cancelResidualNotification();
    }

    /**
     * 不做处理，点击则是关闭
     */
    @Override
    protected void launchActionAndFinish() {
        // No target screen is started here, unlike the other reminder screens; this path only
        // closes.
        finish();
    }

    /**
     * 处理按钮点击
     *
     * @param v 按钮
     */
    @Override
    public void onClick(View v) {
        // Routes the tap through a join point so the debounce logic can recover the view from its
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAspect(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Set by initJoinPoint in the static block that follows. It must stay declared before that
     * block, or Java's text-order static initialization would null it again.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("ResidualNotificationActivity.java", ResidualNotificationActivity.class);
        clickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.notification_activity.ResidualNotificationActivity", "android.view.View", "v", "", "void"),
                72);
    }

    static {
        initJoinPoint();
    }

    private static final void onClickAspect(ResidualNotificationActivity target,
                                            View view, JoinPoint joinPoint, ClickDebouncer singleClickAspect,
                                            ProceedingJoinPoint joinPoint1) {
        Object[] args = joinPoint1.getArgs();

        View view_ = null;
        for (Object arg : args) {
            // Picks the last View argument, which for onClick is the only one.
            if (arg instanceof View) {
                view_ = (View) arg;
            }
        }

        if (view_ != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            int viewId = view_.hashCode();

            //同一视图在80到500毫秒内的重复点击直接忽略
            if (currentTimeMillis - ClickDebouncer.getLastClickTime(singleClickAspect) > 80 && (currentTimeMillis - ClickDebouncer.getLastClickTime(singleClickAspect) < 500 && viewId == ClickDebouncer.getViewHash(singleClickAspect))) {
                // Example: with the last accepted tap on this view at 5000 ms, a tap at 5100 ms
                // (gap 100) is dropped, while one at 5040 ms (40) or 5600 ms (600) is handled.
                // Dropped taps do not refresh the stored time.
                return;
            }

            // Recorded in the shared singleton, so other screens' taps also move this window.
            ClickDebouncer.setLastClickTime(singleClickAspect, currentTimeMillis);
            ClickDebouncer.setViewHash(singleClickAspect, viewId);
            //具体执行方法
            handleClick(target, view, joinPoint1);
        }

    }

    private static final void handleClick(ResidualNotificationActivity target, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.fa:
                // The close time is saved before anything else; initView later tests it with
                // isSameDay. Example: close in the morning and the same-day show in the afternoon
                // reveals the checkbox, while a show on a later day hides it.
                PreferenceStore.getInstance().saveResidualCloseTime();
                // A ticked box takes effect on either button, not only on close.
                target.applyRemindSetting();
                target.closeNotification();
                break;
            case R.id.f9:
                // Applied before leaving, so a visible, ticked box is honored even when the user
                // takes the action.
                target.applyRemindSetting();
                target.startActionActivity(ExtraKeys.RESIDUAL_NOTIFICATION_CLICK);
                target.finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Window window = getWindow();
        // Full width, content height and centered gravity make the activity window look like a
        // dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        findViewById(R.id.fa).setOnClickListener(this);
        findViewById(R.id.f9).setOnClickListener(this);

        textView = findViewById(R.id.a1k);
        String sizeText = CleanReminderManager.getInstance().getSizeText();
        // The size text is formatted into string r_ and then parsed as HTML, so markup in that
        // resource is rendered as styled text.
        Spanned spanned = Html.fromHtml(getString(R.string.r_, sizeText));
        textView.setText(spanned);

        // Must be assigned before any click, because applyRemindSetting reads this field without a
        // null check.
        checkBox = findViewById(R.id.gf);

        RemoteConfig config = RemoteConfig.getInstance();

        // When the option is off, the box keeps whatever visibility the layout gives it. When it
        // is on, the box is shown only if the stored close time falls on the current day according
        // to ReferrerUtils.isSameDay.
        if (config.isNoRemindOptionEnabled()) {
            long timestemp = PreferenceStore.getInstance().getResidualCloseTime();
            boolean sameDay = ReferrerUtils.isSameDay(timestemp);
            // GONE also removes the box from layout, so the dialog shrinks when the option is
            // hidden.
            checkBox.setVisibility(sameDay ? View.VISIBLE : View.GONE);
        }
        // Set only after listeners, text and checkbox are ready.
        isFeatureEnable = true;
        AnalyticsReporter.logResidualNotificationShown();
    }

    private void applyRemindSetting() {
        // Both conditions are needed: a box hidden by the same-day rule never disables the
        // notification, even if it is checked.
        if (checkBox.getVisibility() == View.VISIBLE  && checkBox.isChecked()) {
            PreferenceStore.getInstance().disableResidualNotification();
            AnalyticsReporter.logResidualNotificationDisabled();
        }
    }

    /**
     * The optional don't-remind box; null until initView assigns it.
     */
    private CheckBox checkBox;
    /**
     * Written only in initView.
     */
    private AppCompatTextView textView;
}
