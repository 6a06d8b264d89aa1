/*
 * Animates RecyclerView rows as they are removed: each removed row slides right by its own width
 * while fading out, and the rows that stay glide back into place; additions and changes get no
 * animation. The animate callbacks only set a starting offset and queue the holder.
 * runPendingAnimations then starts removals before moves and empties both queues. Each running
 * holder stays in removingItems or movingItems until its end listener drops it, and that listener
 * fires dispatchAnimationsFinished once isRunning finds all four lists empty.
 */
package com.rennoren.cleaner.security.booster.boost.module.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class JunkCleanItemRemoveAnimator extends SimpleItemAnimator {

    /**
     * Holders queued by animateRemove; runPendingAnimations starts each one and then clears this
     * list.
     */
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    /**
     * Holders whose remove animation is under way; an entry leaves only in that animation's
     * onAnimationEnd.
     */
    private final List<RecyclerView.ViewHolder> removingItems = new ArrayList<>();
    /**
     * Move queue and running moves, kept the same way as the two remove lists.
     */
    private final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> movingItems = new ArrayList<>();

    /**
     * Applied as translationY the moment a row is queued for removal, so it lifts by 8 dp
     * converted to pixels before sliding out; the remove end listener puts it back to 0.
     */
    private final int removeOffset = ScreenUtils.dpToPx(-8.0F);

    /**
     * Animates translationY from the offset set in animateMove down to 0 over 500 ms. A row that
     * moved from y=300 to y=200 starts drawn 100 px lower and glides up into its new slot.
     */
    private void animateMoveItem(RecyclerView.ViewHolder viewHolder) {
        movingItems.add(viewHolder);
        View target = viewHolder.itemView;
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), 0);
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchMoveStarting(viewHolder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dispatchMoveFinished(viewHolder);
                movingItems.remove(viewHolder);
                // Only the last animation to end reports overall completion; any entry left in the
                // four lists keeps isRunning true.
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        });
        anim.start();
    }

    /**
     * Uses a view Animation, so the slide and the fade change only how the row is drawn and not
     * its translation properties. The set is built with shareInterpolator true, so both parts run
     * linearly for 500 ms.
     */
    private void animateRemoveItem(RecyclerView.ViewHolder viewHolder) {
        removingItems.add(viewHolder);
        TranslateAnimation translate = new TranslateAnimation(0, viewHolder.itemView.getWidth(), 0, 0);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(500);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dispatchRemoveStarting(viewHolder);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removingItems.remove(viewHolder);
                // Undoes the lift from animateRemove before the holder is reported finished and
                // handed back for reuse.
                viewHolder.itemView.setTranslationY(0);
                dispatchRemoveFinished(viewHolder);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewHolder.itemView.startAnimation(set);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        // Returning false requests no pending run for additions, so new rows show at once.
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        // Draws the view back at its old position: fromY 300 and toY 200 give translationY 100,
        // which animateMoveItem later brings to 0. Horizontal movement is ignored.
        viewHolder.itemView.setTranslationY(fromY - toY);
        pendingMoves.add(viewHolder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setTranslationY(removeOffset);
        pendingRemoves.add(viewHolder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Both holders are reported finished at once. The second call is skipped when one holder
        // plays both roles, so it is not reported twice.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // Removals are started before moves in the same pass, so both run over the same 500 ms.
        if (!pendingRemoves.isEmpty()) {
            for (RecyclerView.ViewHolder viewHolder : pendingRemoves) {
                animateRemoveItem(viewHolder);
            }
            pendingRemoves.clear();
        }
        if (!pendingMoves.isEmpty()) {
            for (RecyclerView.ViewHolder viewHolder : pendingMoves) {
                animateMoveItem(viewHolder);
            }
            pendingMoves.clear();
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean isRunning() {
        // The end listeners call this after dropping their own holder to decide whether the final
        // callback is due.
        return !pendingRemoves.isEmpty()
                || !removingItems.isEmpty()
                || !pendingMoves.isEmpty()
                || !movingItems.isEmpty();
    }

}
