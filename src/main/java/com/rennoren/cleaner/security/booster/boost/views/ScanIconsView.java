/*
 * Cycles app icons from a shuffled copy of a list through four image slots. Each slot pops an icon
 * in with a scale-up, holds it, then scales it out. setItems starts a round, and advance takes two
 * consecutive items from the cursor. showPair starts the first item at once and the second 500 ms
 * later. When the round's last hide finishes, completeCallback waits 300 ms and calls advance
 * again, so rounds repeat until stopAll clears running. One cursor both indexes the items and
 * picks the slot, advancing once per started icon.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.Collections;

public class ScanIconsView extends ConstraintLayout {
    public ScanIconsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupIcons();
    }

    /**
     * One slot: its ImageView, its show and hide animations, and a busy flag that is set from show
     * until its hide completes.
     */
    class IconSlot {
        final ImageView icon;
        final ScaleAnimation showAnim;
        final ScaleAnimation hideAnim;
        boolean busy = false;
        CompleteCallback callback;
        int index;

        /**
         * Clearing busy means the end listeners neither schedule a hide nor report completion for
         * this slot.
         */
        void stop() {
            showAnim.cancel();
            hideAnim.cancel();
            busy = false;
        }

        IconSlot(int viewRes) {
            icon = findViewById(viewRes);
            // Scales from 0 to full size around the view's own centre, since both pivots are 0.5
            // relative to itself.
            showAnim = new ScaleAnimation(0F, 1F, 0F, 1F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            hideAnim = new ScaleAnimation(1F, 0F, 1F, 0F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            showAnim.setFillAfter(false);
            hideAnim.setFillAfter(false);
            showAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            hideAnim.setInterpolator(new DecelerateInterpolator());
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the pop-in, the icon is held 1000 ms before hiding, but only while the
                    // slot is still busy.
                    if (busy) {
                        ThreadManager.getInstance().runOnMainThreadDelayed(() -> {
                            icon.startAnimation(hideAnim);
                        }, 1000);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After hiding, the image is replaced by a colour resource so the slot looks
                    // empty.
                    icon.setImageResource(R.color.cz);
                    if (busy) {
                        // busy is cleared before the callback, so the slot can take the next
                        // round's item.
                        busy = false;

                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        void show(SelectableItem item, long duration, CompleteCallback callback) {
            // A busy slot or a null item ignores the request, and the callback passed in is not
            // stored.
            if (!busy && item != null) {
                busy = true;
                this.callback = callback;
                AppInfoUtils.setAppIcon(item.getTitle(), icon);
                // Both phases use the same length; every caller here passes 700 ms.
                showAnim.setDuration(duration);
                hideAnim.setDuration(duration);
                icon.startAnimation(showAnim);
            }

        }
    }

    interface CompleteCallback {
        void onComplete();
    }


    private IconSlot[] icons;
    private boolean running = false;
    private int cursor = 0;
    private final int[] slotIds = {
            R.id.mp, R.id.mq, R.id.mr, R.id.ms
    };
    private final ArrayList<SelectableItem> items = new ArrayList<>();
    /**
     * Passed to whichever slot ends a round, so that slot's finished hide triggers the next round.
     */
    private CompleteCallback completeCallback = this::scheduleRestart;
    Runnable restartTask = this::onRestart;

    private void setupIcons() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ek, null);
        // IconSlot looks its image up through this view's findViewById, so the slots can only be
        // built after this addView.
        addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        icons = new IconSlot[slotIds.length];
        for (int i = 0; i < slotIds.length; i++) {
            icons[i] = new IconSlot(slotIds[i]);
            icons[i].index = i;
        }
    }

    private void scheduleRestart() {
        ThreadManager.getInstance().runOnMainThreadDelayed(restartTask, 300);
    }

    private void onRestart() {
        advance();
    }

    private void showItem(SelectableItem item) {
        // The slot is the cursor modulo the slot count.
        icons[cursor % icons.length].show(item, 700, completeCallback);
        cursor++;
    }

    // Only the last icon shown in a round reports completion, which schedules the next round.
    private void showPair(SelectableItem left, SelectableItem right) {
        if (left != null) {
            icons[cursor % icons.length].show(left, 700, right == null ? completeCallback : null);
            cursor++;
        }
        if (right != null) {
            // The second item starts 500 ms after the first. showItem reads the cursor only when
            // it runs, so it takes the next slot.
            ThreadManager.getInstance().runOnMainThreadDelayed(() -> {
                showItem(right);
            }, 500);
        }
    }

    private void advance() {
        if (!running) {
            return;
        }
        int total = items.size();
        if (total < 1) {
            return;
        }
        // With 5 items and cursor 4, left is item 4 and right wraps to item 0. With a single item,
        // right is null and the left slot carries the callback.
        SelectableItem left = items.get(cursor % total);
        SelectableItem right = total > 1 ? items.get((cursor + 1) % total) : null;
        showPair(left, right);
    }

    public void stopAll() {
        for (IconSlot icon : icons) {
            icon.stop();
        }
        running = false;
    }

    public void setItems(ArrayList<SelectableItem> it) {
        // Sets running before advance, which returns at once when running is false.
        running = true;
        items.clear();
        items.addAll(it);
        // Shuffles the copy, not the caller's list, and restarts the cursor at the first slot and
        // item.
        Collections.shuffle(items);
        cursor = 0;
        advance();
    }
}
