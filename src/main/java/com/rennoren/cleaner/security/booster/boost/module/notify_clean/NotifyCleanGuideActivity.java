/*
 * Runs a notification-cleaning guide screen that plays a short sequence of steps and then hands
 * off to the notification-clean settings page. initView fills a four-image list and shows a tip
 * dialog; if no dialog is shown, the content scales up instead. When that scale animation ends,
 * runNextStep starts a loop: remove the top image, wait for the custom item animator, show the
 * next step text and separator, then wait one second and repeat until the list is empty. A grant
 * click, or a resume with the accessibility service already on, stores the feature flags and opens
 * the settings page. Clicks are debounced inside onClick before handleClick dispatches them.
 */
package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.FileScanner;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityNotifyCleanGuideBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.manager.BoostAnimator;
import com.rennoren.cleaner.security.booster.boost.manager.BoostNotifier;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.safedk.android.utils.Logger;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class NotifyCleanGuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the formatted step text; initView sets it directly and showNextStep posts each later
     * value, while getGuideText exposes it to the bound layout.
     */
    private final MutableLiveData<Spanned> guideText = new MutableLiveData<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Starts with four drawables; runNextStep drops the head each step, and an empty list ends the
     * sequence, because the adapter reads its size straight from this list.
     */
    private List<Integer> imageResIds;
    private TipRequestPermissionDialog dialog;
    /**
     * Starts at 0 and is incremented before formatting, so the step text and separators see the
     * values 1 to 4.
     */
    private int stepCount;
    /**
     * True from the moment runNextStep removes an item until resetAnimating runs one second after
     * the step text shows, so overlapping triggers cannot remove two items at once.
     */
    private boolean animating;
    /**
     * Stays false until the content scale animation ends, so the timer posted in onResume cannot
     * start the sequence early.
     */
    private boolean animationDone;
    private ActivityNotifyCleanGuideBinding binding;
    /**
     * Built once at class load by initJoinPoints; onClick makes a join point from it for each
     * click's arguments.
     */
    private static JoinPoint.StaticPart sJoinPoint;

    static {
        initJoinPoints();
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_clean_guide;
    }

    private void closeGuide(View v) {
        finish();
    }

    @Override
    protected void onExit() {
        // If the interstitial is shown, the base exit runs only after it is dismissed; if none is
        // shown, it runs at once.
        String placement = FileScanner.NOTIFY_CLEAN_AD_PLACEMENT;
        if (!AdUtils.showInterstitialAd(this, placement, new AdUtils.AdLoadCallback(placement) {
            @Override
            public void onAdDismissed(AdWaterfall adWaterfall, String placementId, String sourceInfo) {
                super.onAdDismissed(adWaterfall, placementId, sourceInfo);
                NotifyCleanGuideActivity.super.onExit();
            }
        })) {
            super.onExit();
        }
    }

    /**
     * Second callback given to showTipDialog; it runs the base clean-up and then starts the same
     * scale animation and ad check used when no dialog appears.
     */
    private void onSkipClicked(View v) {
        cleanUp();
        openSettingsPage();
    }

    private void openSettingsPage() {
        // The scale animation's end listener sets animationDone, which is what starts the step
        // loop.
        playScaleAnimation();
        AdUtils.showAdIfEligible(this, FileScanner.NOTIFY_CLEAN_AD_PLACEMENT);
    }

    private void resetAnimating() {
        // Clears the guard first, because runNextStep returns early while animating is true.
        animating = false;
        runNextStep();
    }

    private void dismissDialog() {
        // Setting the field to null makes the next grant click create a fresh dialog;
        // grantAndOpenSetting runs even when no dialog was showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        grantAndOpenSetting();
    }

    /**
     * 显示下一步的引导文字和对应标记，并在稍后继续下一步
     */
    private void showNextStep() {
        binding.containerLayout.setVisibility(View.VISIBLE);
        // Formats the string resource with a white color value and the incremented step number;
        // postValue hands the update to the main thread.
        guideText.postValue(Html.fromHtml(getString(R.string.oj, "#FFFFFF", ++stepCount)));
        // Step 1 reveals separatorView2, and so on up to step 4 and separatorView5; any other
        // value reveals nothing.
        switch (stepCount) {
            case 1:
                binding.separatorView2.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.separatorView3.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.separatorView4.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.separatorView5.setVisibility(View.VISIBLE);
                break;
        }
        // After one second, resetAnimating clears the guard and removes the next image, which
        // continues the loop until imageResIds is empty.
        handler.postDelayed(this::resetAnimating, 1000);
    }

    private void openNotifyCleanSetting(){
        Intent intent = new Intent(this, NotifyCleanSettingActivity.class);
        // Marks the settings page as opened from this flow, then this guide finishes so that Back
        // does not return to it.
        intent.putExtra(ExtraKeys.EXTRA_OPENED_FROM_LIST, true);
        startActivityWithLog(this, intent);

        finish();
    }

    public MutableLiveData<Spanned> getGuideText() {
        return guideText;
    }

    @Override
    protected void bindVariables() {
        // Binds this activity to the layout's generated variable id, so the layout can read
        // getGuideText.
        dataBinding.setVariable(12, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1015 send the stop broadcast; other results are ignored.
        if (requestCode == 1015) {
            BoostAnimator.sendStopBroadcast(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the loop after the pause cleared the handler; runNextStep returns at once if
        // the scale animation has not ended yet.
        handler.postDelayed(this::runNextStep, 1000);
        // With accessibility already enabled, for example on return from system settings, the
        // dialog is dismissed and the grant flow runs 400 ms later.
        if (PermissionUtils.isAccessibilityServiceEnabled()) {
            // 间隔消失
            handler.postDelayed(this::dismissDialog, 400);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Does nothing until the base class has marked the page initialized.
        if (!initialized) {
            return;
        }
        // Dropping every pending callback also drops a queued resetAnimating, so animating is
        // cleared by hand here; otherwise the onResume timer would find it still true and stop.
        handler.removeCallbacksAndMessages(null);
        animating = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!initialized) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Whole seconds since startTime, truncated by long division; for example 95,400 ms is
        // logged as 95.
        AnalyticsReporter.logGuideStayDuration((System.currentTimeMillis() - startTime) / 1000);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows step 0 before any item has been removed.
        guideText.setValue(Html.fromHtml(getString(R.string.oj, "#FFFFFF", 0)));
        RecyclerView guideRecycler;
        // Uses a mutable ArrayList, because runNextStep removes entries and Arrays.asList alone
        // cannot shrink.
        imageResIds = new ArrayList<>(Arrays.asList(R.drawable.ou, R.drawable.ow, R.drawable.ot, R.drawable.ov));
        binding = (ActivityNotifyCleanGuideBinding) getBinding(ActivityNotifyCleanGuideBinding.class);
        guideRecycler = binding.guideRecycler;
        guideRecycler.setLayoutManager(new LinearLayoutManager(this));
        guideRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first row gets no gap and every other row gets 6 dp above it.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, ScreenUtils.dpToPx(6), 0, 0);
                }
            }
        });
        guideRecycler.setItemAnimator(new NotifyCleanGuideAnimListAnimator());
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return imageResIds.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dc, parent, false);
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(itemView) {};
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = holder.itemView.findViewById(R.id.iv_notify_clean_guide_anim_item_circle);
                imageView.setImageResource(imageResIds.get(position));
            }
        };
        guideRecycler.setAdapter(adapter);
        // showTipDialog gets closeGuide and onSkipClicked as its two callbacks; when it returns
        // false, the scale animation and ad check start right away.
        if (!showTipDialog(this::closeGuide, this::onSkipClicked)) {
            openSettingsPage();
        }
        setPageKey(ExtraKeys.NOTIFY_CLEAN_GUIDE_SHOW);
        AnalyticsReporter.logGuideShow();
    }

    /**
     * Dispatches a click that has passed the debounce: one id exits through the ad path, and the
     * other either shows the permission dialog or, with accessibility already on, runs the grant
     * flow.
     */
    private static final void handleClick(NotifyCleanGuideActivity activity, View view, JoinPoint joinPoint) {
        int viewId = view.getId();
        if(viewId == R.id.na) {
            activity.onExit();
        }else if(viewId == R.id.a30) {
            if (!PermissionUtils.isAccessibilityServiceEnabled()) {
                // The dialog is created lazily and reused across clicks until dismissDialog clears
                // it.
                if (activity.dialog == null) {
                    activity.dialog = new TipRequestPermissionDialog(activity, 2);
                }
                activity.dialog.show();
            } else {
                activity.grantAndOpenSetting();
            }
            // The grant click is logged on both branches.
            AnalyticsReporter.logGuideGrantClick();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(sJoinPoint, this, this, view);
        NotifyCleanGuideActivity activity = this;
        ClickDebouncer debouncer = ClickDebouncer.getInstance();
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        Object[] args = pjp.getArgs();
        View target = null;
        // Keeps the last View found among the join-point arguments; without one, the click is
        // dropped.
        for (Object arg : args) {
            if (arg instanceof View) {
                target = (View) arg;
            }
        }
        if (target == null) {
            // 简单防止无法获取到view时的误判操作
            return;
        }
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        int viewId = target.hashCode();
        // A click is ignored only when it comes 80 to 500 ms after the previous one and from a
        // view with the same hash; for example, a click at 1000 ms and then at 1200 ms on the same
        // view drops the second, but a click at 1050 ms passes.
        if (currentTimeMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L &&
                currentTimeMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L) {
            // 忽略掉间隔过短又可能是同一个的点击
            if (viewId == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
        }
        // Accepted clicks update the shared debouncer, so the next click is measured against this
        // one.
        ClickDebouncer.setLastClickTime(debouncer, currentTimeMillis);
        ClickDebouncer.setViewHash(debouncer, viewId);
        handleClick(activity, view, joinPoint);
    }

    private void runNextStep() {
        // Three guards must all pass: no step is in progress, the scale animation has ended, and
        // images remain; with four images, the loop runs at most four times.
        if (animating) return;
        if (!animationDone) {
            return;
        }
        if (imageResIds.isEmpty()) {
            return;
        }
        animating = true;
        imageResIds.remove(0);
        // Notifies the adapter of the removal at the same position so the custom animator gets the
        // remove and move animations.
        adapter.notifyItemRemoved(0);
        // RecyclerView calls showNextStep once the animator reports no running animations,
        // immediately if none is running at that moment.
        binding.guideRecycler.getItemAnimator().isRunning(this::showNextStep);
    }

    private void playScaleAnimation() {
        // Grows the content from 1 to 1.266 in width and from 1 to 1.21 in height around its
        // center, for 500 ms after an 800 ms delay; fill-after keeps the enlarged size.
        Animation scaleAnimation = new ScaleAnimation(1, 1.266F, 1, 1.21F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setStartOffset(800);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Marks the animation as done before calling runNextStep, because runNextStep
                // checks this flag.
                animationDone = true;
                runNextStep();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.contentLayout.startAnimation(scaleAnimation);
    }

    private void grantAndOpenSetting() {
        // Saves both flags before building the default item, so the feature counts as on and the
        // guide as done even before the settings page opens.
        PreferenceStore.getInstance().setNotifyCleanEnabled(true);
        PreferenceStore.getInstance().setNotifyCleanGuideDone(true);
        NotifyCleanItem notifyCleanItem = NotifyCleanHelper.buildDefaultItem();
        // The settings page opens from the deletion's callback, not right away.
        NotifyCleanHelper.deleteItem(notifyCleanItem, this::openNotifyCleanSetting);
        BoostNotifier.getInstance().showCollectNotification(Collections.singletonList(notifyCleanItem));
    }

    public static void startActivityWithLog(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but not started.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    private static void initJoinPoints() {
        // Describes onClick as a public void method taking one View, used to build the join point
        // on each click.
        Factory builder = new Factory("NotifyCleanGuideActivity.java", NotifyCleanGuideActivity.class);
        sJoinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanGuideActivity",
                "android.view.View", "v", "", "void"), 216);
    }
}
