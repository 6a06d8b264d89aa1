/*
 * Animates RecyclerView item removals and moves for the guide list, which is the only place in
 * this document that installs it. The animate callbacks set a starting translation and queue each
 * holder; runPendingAnimations then starts every queued remove and move together and clears the
 * queues. Each holder sits in the running lists until its animation ends, and the last one to
 * finish calls dispatchAnimationsFinished, which releases any isRunning listener. Add and change
 * animations are declined.
 */
package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NotifyCleanGuideAnimListAnimator extends SimpleItemAnimator {
    // 准备执行动画的viewholder列表
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    // 正在播放动画的列表
    private final List<RecyclerView.ViewHolder> removingItems = new ArrayList<>();
    // 准备执行移动的列表
    private final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    // 正在移动的列表
    private final List<RecyclerView.ViewHolder> movingItems = new ArrayList<>();
    /**
     * Minus 6 dp, applied as a starting offset to each removed view; its size matches the 6 dp row
     * gap set in the guide activity.
     */
    private final int removeOffsetY;

    public NotifyCleanGuideAnimListAnimator() {
        removeOffsetY = ScreenUtils.dpToPx(-6);
    }

    private void animateMoveItem(final RecyclerView.ViewHolder holder) {
        // 开始播放动画
        movingItems.add(holder);
        View view = holder.itemView;
        // Animates translationY from the offset set in animateMove back to 0 over 500 ms, so the
        // view slides into its new slot.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        alpha.setDuration(500);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                dispatchMoveFinished(holder);
                movingItems.remove(holder);
                // Only the last animation to finish, across all four lists, reports that all
                // animations are done.
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        });
        alpha.start();
    }

    private void animateRemoveItem(final RecyclerView.ViewHolder holder) {
        // 开始播放动画
        removingItems.add(holder);
        // Moves the view up by half its own height while the scale runs.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f / 2);
        // Shrinks the view to nothing toward a pivot at its horizontal center and half its height
        // above its top edge.
        Animation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, -1f/2);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(animation);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setDuration(500);
        // Fill-after keeps the view collapsed until RecyclerView removes it.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removingItems.remove(holder);
                dispatchRemoveFinished(holder);
                // Resets the 6 dp offset from animateRemove, so the holder is not left shifted
                // when it is reused.
                holder.itemView.setTranslationY(0);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        holder.itemView.startAnimation(animationSet);
    }

    // 我们在runPendingAnimations中执行动画的时候，同时也要通知recyclerview，动画播放完了,要分别实现这四个回调
    @Override
    public void runPendingAnimations() {
        // 之后走到这里才会触发动画
        boolean removed = !pendingRemoves.isEmpty();
        // Starts every queued remove and move together, then clears the queues; the holders now
        // move to the running lists.
        boolean moved = !pendingMoves.isEmpty();
        if (removed) {
            for (RecyclerView.ViewHolder pendingRemove : pendingRemoves) {
                animateRemoveItem(pendingRemove);
            }
            pendingRemoves.clear();
        }
        if (moved) {
            for (RecyclerView.ViewHolder pendingMove : pendingMoves) {
                animateMoveItem(pendingMove);
            }
            pendingMoves.clear();
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
    }

    @Override
    public void endAnimations() {

    }
//用于标识是否有动画，来确认是否需要执行remove()
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // 将viewholder添加到pendingRemoves中
        holder.itemView.setTranslationY(removeOffsetY);
        // Returning true tells RecyclerView an animation is queued, so it calls
        // runPendingAnimations.
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Returning false means added items appear without animation.
        return false;
    }
    // fromX和fromY是holder最初的坐标
    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // 将viewholder添加到pendingMoves中
        holder.itemView.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder,
                                 RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Changes are not animated.
        return false;
    }
    // 有待执行或正在执行的移除、移动动画时视为运行中
    @Override
    public boolean isRunning() {
        // Queued holders count as running, so a listener registered between the animate callbacks
        // and runPendingAnimations waits for them.
        return !pendingRemoves.isEmpty() ||
                !removingItems.isEmpty() ||
                !pendingMoves.isEmpty() ||
                !movingItems.isEmpty();
    }

}
