/*
 * Runs an app scan on a worker thread while a sweeping bar and a spinning view animate, then hands
 * the apps to kill back on the main thread. scan sets the scanning flag, starts the animations and
 * queues runScan on ThreadManager. runScan posts the icons at once and schedules onScanFinished so
 * that a non-empty result stays on screen for about six seconds from the start of the scan.
 * onScanFinished clears the flag, which also lets the sweep's repeat listener cancel itself, stops
 * the animations and calls the callback. cancelScan only stops the animations and leaves the flag
 * and the scheduled finish as they are.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;
import com.rennoren.cleaner.security.booster.boost.manager.BoostAppScanner;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.settings.ItemLists;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一键加速辅助扫描页面的自定义视图
 */
public class BoostAssisScanView extends FrameLayout {

    /**
     * Set in scan and cleared in onScanFinished; while it is true, a further scan call returns at
     * once, and the sweep keeps repeating.
     */
    private AtomicBoolean scanning = new AtomicBoolean(false);
    private ScanIconsView iconsView;
    private View sweepView;
    private View rotatingView;
    /**
     * Counts sweep repeats; each repeat adds 180 degrees of rotation so that the bar turns around
     * at each end of its travel.
     */
    private int rotationCount = 0;

    public BoostAssisScanView(final Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    /**
     * 开启加速辅助页面中的视图动画
     */
    private void startAnimations() {

        // The travel runs from the bar's start offset to past the far screen edge; e.g. with a
        // 1080px screen and initView's offset at -444px, LTR moves from 0 to 1524, and RTL with
        // +444px moves from 444 to -1524.
        float x1;
        float x2;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            x1 = sweepView.getTranslationX();
            x2 = -(ScreenUtils.getRealWidth() + sweepView.getTranslationX());
        } else {
            x1 = 0;
            x2 = ScreenUtils.getRealWidth() + Math.abs(sweepView.getTranslationX());
        }
        TranslateAnimation animation = new TranslateAnimation(x1, x2, 0, 0);
        animation.setDuration(1500);
        // With REVERSE and INFINITE, the bar sweeps across in 1500 ms and then back again for as
        // long as it is not cleared, and fillAfter holds it at its last position.
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Once the scan is over, the next turnaround cancels the sweep, even if
                // stopAnimations was not reached.
                if (!scanning.get()) {
                    animation.cancel();
                    return;
                }
                rotationCount++;
                // LTR gives 180 after the first repeat and 360 after the second; RTL adds 180 to
                // match the 180-degree rotation that initView sets.
                float newX = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                        View.LAYOUT_DIRECTION_RTL ? 180 + rotationCount * 180 : rotationCount * 180;
                sweepView.setRotation(newX);
            }
        });
        sweepView.startAnimation(animation);

        // The view spins about its own centre once every 600 ms at a constant speed, because of
        // the linear interpolator and the RESTART repeat.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotatingView.startAnimation(rotateAnimation);
    }

    /**
     * Runs on the worker thread from runScan and blocks on the scanner. The message-state update
     * is posted to the main thread, and the primary items are merged ahead of the secondary items,
     * giving an empty list when the scan returns null.
     */
    private ArrayList<SelectableItem> getCanKillList() {
        ItemLists items = BoostAppScanner.getInstance().scan(true);
        ThreadManager.getInstance().runOnMainThread(() -> BoostStatusManager.getInstance().updateMessageState());
        ArrayList<SelectableItem> list = new ArrayList<>();
        if (null != items) {
            if (items.getPrimaryItems() != null) {
                list.addAll(items.getPrimaryItems());
            }
            if (items.getSecondaryItems() != null) {
                list.addAll(items.getSecondaryItems());
            }
        }
        return list;
    }

    /**
     * 初始化加速辅助页面的视图数据
     */
    private void initView() {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.dv, null),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        sweepView = findViewById(R.id.a4n);
        rotatingView = findViewById(R.id.no);
        iconsView = findViewById(R.id.gu);
        View ellipseView = findViewById(R.id.gt);
        // The ellipse stays hidden until showIcons receives at least one app.
        ellipseView.setVisibility(View.INVISIBLE);
        TextViewBindings.bindTypeFace(findViewById(R.id.a3j), "Product-Sans-Regular-2.ttf");
        // These are the starting offset and rotation that startAnimations reads when it computes
        // the sweep range, so they must be set before any scan begins.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            sweepView.setTranslationX(ScreenUtils.dpToPx(148f));
            sweepView.setRotation(180);
        } else {
            sweepView.setTranslationX(ScreenUtils.dpToPx(-148f));
        }

    }

    /**
     * 执行加速辅助扫描的操作
     */
    private void runScan(ScanCallback callback) {
        long begin = System.currentTimeMillis();
        ArrayList<SelectableItem> list = getCanKillList();
        ThreadManager.getInstance().runOnMainThread(() -> showIcons(list));
        // A non-empty result is held on screen until six seconds after begin; e.g. 4 apps found in
        // 1200 ms give a delay of 4800 ms, while a 7000 ms scan or an empty list gives 0, so the
        // finish runs at once.
        long delay = list.size() < 1 ? 0 : 6000 - (System.currentTimeMillis() - begin);
        ThreadManager.getInstance().runOnMainThreadDelayed(() ->
                onScanFinished(callback, list), delay > 0 ? delay : 0);
    }

    /**
     * 展示加速应用项目的数据
     */
    private void showIcons(ArrayList<SelectableItem> list) {
        // Runs on the main thread, because it is posted from runScan.
        iconsView.setItems(list);
        if (list.size() > 0) {
            findViewById(R.id.gt).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 完成加速辅助项目扫描的操作
     */
    private void onScanFinished(ScanCallback callback, ArrayList<SelectableItem> list) {
        scanning.set(false);
        stopAnimations();
        if (callback != null) {
            callback.onScanResult(list);
        }
    }

    /**
     * 停止视图中动画的执行的操作
     */
    private void stopAnimations() {
        // Clears both view animations and stops the icons view, whether or not a scan is still
        // running.
        rotatingView.clearAnimation();
        sweepView.clearAnimation();
        iconsView.stopAll();
    }

    /**
     * 停止加速辅助项目扫描视图中的动画
     */
    public void cancelScan() {
        stopAnimations();
    }

    /**
     * 执行加速辅助项目扫描的操作
     */
    public void scan(ScanCallback callback) {
        // A call made while a scan is running is ignored, and its callback is never invoked.
        if (scanning.get()) {
            return;
        }
        scanning.set(true);
        startAnimations();
        ThreadManager.getInstance().execute(() -> runScan(callback));
    }

    /**
     * 加速辅助项目是否正在扫描
     */
    public boolean isScanning() {
        return scanning.get();
    }

    /**
     * Invoked on the main thread with the merged primary and secondary items, which may be empty.
     */
    public interface ScanCallback {
        void onScanResult(ArrayList<SelectableItem> killList);
    }
}
