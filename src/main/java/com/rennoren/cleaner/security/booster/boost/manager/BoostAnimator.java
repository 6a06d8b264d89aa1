/*
 * Shows a floating window built from one inflated layout and runs a looping hint animation inside
 * it until the window is dismissed. show() attaches the window, plays an enter animation on the
 * content view and registers a receiver for ExtraKeys.ACTION_STOP. When the enter animation ends,
 * startRunning() slides the image into place, and then playSlideAnimation() and
 * loopAnimationListener repeat a sideways slide with a 1500 ms pause while running stays true.
 * Every stop path ends in reset(). A tap or dismiss(true) plays the exit animation first, while
 * dismiss(false) and the stop broadcast call reset() directly; reset() clears running, removes the
 * window and unregisters the receiver.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.views.FloatWindow;

import dap.phone.junk.clean.booster.R;

public class BoostAnimator {

    private View rootView;
    private View contentView;
    private FloatWindow popup;
    private TextView titleText;
    private TextView subtitleText;
    private TextView descriptionText;
    private ImageView animatedImage;
    private ImageView statusIcon;

    /**
     * Built lazily on the first slide and reused for every later loop, so its listener is attached
     * only once.
     */
    private TranslateAnimation slideAnimation = null;

    public BoostAnimator() {
        initViews();
    }

    /**
     * Drives the loop. Each time a slide ends while running is true, it swaps the status icon and
     * schedules the next slide 1500 ms later on the main thread, so one cycle is 1000 ms of motion
     * plus a 1500 ms pause. A restart already queued when running turns false only resets the
     * icon, because playSlideAnimation() checks running before starting any motion.
     */
    private final AnimationListener loopAnimationListener = new AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        private void restartSlide() {
            playSlideAnimation();
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (running) {
                statusIcon.setImageResource(R.drawable.km);
                ThreadManager.getInstance().runOnMainThreadDelayed(this::restartSlide, 1500);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * True from the end of the enter animation until reset(). It stops startRunning() from
     * starting a second time and keeps the slide loop going.
     */
    private boolean running = false;
    /**
     * Lets other components close the overlay through sendStopBroadcast(). It is registered in
     * show() and unregistered in reset().
     */
    private BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reset();
        }
    };

    /**
     * Inflated with no parent against the application context, so this one view tree lives as long
     * as the object and show() reuses it for every display.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(RennoRenApplication.getInstance());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_assis_pms_guide, null, false);
        rootView = binding.getRoot();
        contentView = rootView.findViewById(R.id.ps);
        animatedImage = rootView.findViewById(R.id.mg);
        statusIcon = rootView.findViewById(R.id.np);

        // The root and the child R.id.fc share one handler, so a tap on either plays the exit
        // animation, which then calls reset().
        View.OnClickListener onRootClick = this::onRootClick;

        rootView.setOnClickListener(onRootClick);
        rootView.findViewById(R.id.fc).setOnClickListener(onRootClick);

        titleText = rootView.findViewById(R.id.a21);
        subtitleText = rootView.findViewById(R.id.a22);
        descriptionText = rootView.findViewById(R.id.a2j);
    }

    private void onRootClick(View v) {
        playExitAnimation();
    }

    /**
     * The icon is set before the running check, so a delayed restart that arrives after reset()
     * still changes the icon but starts no motion.
     */
    private void playSlideAnimation() {
        statusIcon.setImageResource(R.drawable.kl);
        if (running) {
            if (slideAnimation == null) {
                // Moves from 0 to 70% of the image's own width with no vertical motion. fillAfter
                // holds the end position until the next start jumps the image back to 0.
                slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0f);
                slideAnimation.setDuration(1000);
                slideAnimation.setFillAfter(true);
                slideAnimation.setAnimationListener(loopAnimationListener);
            }
            animatedImage.startAnimation(slideAnimation);
        }
    }

    private void showContentView() {
        contentView.setVisibility(View.VISIBLE);
        animatedImage.setVisibility(View.INVISIBLE);
    }

    private void registerStopReceiver() {
        // Any exception from registration is swallowed, so show() finishes even when the receiver
        // could not be registered.
        IntentFilter stopBoostIntentFilter = new IntentFilter(ExtraKeys.ACTION_STOP);
        try {
            // Sent by the app itself: not exported on Android 13+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                RennoRenApplication.getInstance().registerReceiver(stopReceiver, stopBoostIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                RennoRenApplication.getInstance().registerReceiver(stopReceiver, stopBoostIntentFilter);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Static, so any context can close the overlay, but only a BoostAnimator whose show()
     * registered the receiver reacts.
     */
    public static void sendStopBroadcast(Context context) {
        context.sendBroadcast(new Intent(ExtraKeys.ACTION_STOP));
    }

    /**
     * Runs R.anim.o on the content view and calls reset() only when that animation ends, so the
     * window stays attached for the whole animation.
     */
    private void playExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(RennoRenApplication.getInstance(), R.anim.o);
        animation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                reset();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentView.startAnimation(animation);
    }

    /**
     * Returns at once while already running. Otherwise it plays a 1000 ms slide from one image
     * height below into place, then hands off to playSlideAnimation() to start the loop.
     */
    private void startRunning() {
        if (running) {
            return;
        }
        running = true;
        statusIcon.setImageResource(R.drawable.kl);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playSlideAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animatedImage.startAnimation(translateAnimation);
    }

    /**
     * The loop starts only after this enter animation on the content view finishes, through
     * startRunning().
     */
    private void playEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(RennoRenApplication.getInstance(), R.anim.n);
        animation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startRunning();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentView.startAnimation(animation);
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. The catch
     * lets reset() run from any path, including an exit animation that ends after a stop broadcast
     * has already reset.
     */
    private void unregisterStopReceiver() {
        try {
            RennoRenApplication.getInstance().unregisterReceiver(this.stopReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the title differs: status 2038 selects R.string.t8 and any other value selects
     * R.string.t6. The description and subtitle are set the same way in both branches.
     */
    public void setStatus(int status) {
        if (status == 2038) {
            descriptionText.setText(R.string.app_name);
            titleText.setText(R.string.t8);
            subtitleText.setVisibility(View.GONE);
        } else {
            descriptionText.setText(R.string.app_name);
            titleText.setText(R.string.t6);
            subtitleText.setVisibility(View.GONE);
        }
    }

    /**
     * The window is created lazily and bound to rootView once. Any existing attachment is removed
     * first, so a second show() restarts the enter animation instead of adding another window. If
     * popup.show() throws, the enter animation and receiver registration are both skipped.
     */
    public void show() {
        if (popup == null) {
            popup = new FloatWindow();
            popup.setView(rootView);
        }
        showContentView();
        try {
            popup.remove();
        } catch (Exception ignored) {
        }
        try {
            popup.show();
            playEnterAnimation();
            registerStopReceiver();
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing unless the window exists and is attached, so calls made after the window is
     * gone have no effect.
     */
    public void dismiss(boolean endWithAni) {
        if (popup != null && popup.isAttached()) {
            if (endWithAni) {
                playExitAnimation();
            } else {
                reset();
            }
        }
    }

    /**
     * clearAnimation() stops a slide in progress. A failing remove() is ignored, so the receiver
     * is still unregistered afterwards.
     */
    private void reset() {
        running = false;
        if (animatedImage != null)
            animatedImage.clearAnimation();
        try {
            popup.remove();
        } catch (Exception ignored) {
        }
        unregisterStopReceiver();
    }
}
