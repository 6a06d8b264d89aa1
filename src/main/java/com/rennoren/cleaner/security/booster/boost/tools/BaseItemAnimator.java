package com.rennoren.cleaner.security.booster.boost.tools;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An ItemAnimator base: subclasses set where an item starts (preAnimate*), how it animates
 * (animate* with the item's animator) and how its view is put back (reset*). Moves slide from the
 * old position. Pending animations start together in runPendingAnimations.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {
    private static final int ADD = 0;
    private static final int REMOVE = 1;
    private static final int CHANGE_OLD = 2;
    private static final int CHANGE_NEW = 3;
    private static final int MOVE = 4;

    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingChangeOld = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingChangeNew = new ArrayList<>();
    private final Map<RecyclerView.ViewHolder, Integer> running = new LinkedHashMap<>();

    public void preAnimateAdd(RecyclerView.ViewHolder viewHolder) {
    }

    public void preAnimateChangeNew(RecyclerView.ViewHolder viewHolder) {
    }

    public void resetAdd(RecyclerView.ViewHolder viewHolder) {
    }

    public void resetRemove(RecyclerView.ViewHolder viewHolder) {
    }

    public void resetChangeOld(RecyclerView.ViewHolder pendingHolder) {
    }

    public void resetChangeNew(RecyclerView.ViewHolder pendingHolder) {
    }

    public abstract void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void animateChangeOld(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void animateChangeNew(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAdd(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The start position includes any translation the view still has.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        if (fromX == toX && fromY == toY) {
            dispatchMoveFinished(holder);
            return false;
        }
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        endAnimation(oldHolder);
        pendingChangeOld.add(oldHolder);
        if (newHolder != null) {
            endAnimation(newHolder);
            preAnimateChangeNew(newHolder);
            pendingChangeNew.add(newHolder);
        }
        return true;
    }

    @Override
    public void runPendingAnimations() {
        start(pendingRemovals, REMOVE);
        start(pendingMoves, MOVE);
        start(pendingChangeOld, CHANGE_OLD);
        start(pendingChangeNew, CHANGE_NEW);
        start(pendingAdditions, ADD);
    }

    private void start(List<RecyclerView.ViewHolder> pending, int kind) {
        List<RecyclerView.ViewHolder> holders = new ArrayList<>(pending);
        pending.clear();
        for (RecyclerView.ViewHolder holder : holders) {
            run(holder, kind);
        }
    }

    private void run(final RecyclerView.ViewHolder holder, final int kind) {
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        switch (kind) {
            case ADD:
                animation.setDuration(getAddDuration());
                animateAdd(holder, animation);
                break;
            case REMOVE:
                animation.setDuration(getRemoveDuration());
                animateRemove(holder, animation);
                break;
            case CHANGE_OLD:
                animation.setDuration(getChangeDuration());
                animateChangeOld(holder, animation);
                break;
            case CHANGE_NEW:
                animation.setDuration(getChangeDuration());
                animateChangeNew(holder, animation);
                break;
            default:
                animation.setDuration(getMoveDuration()).translationX(0).translationY(0);
                break;
        }
        running.put(holder, kind);
        animation.setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                dispatchStarting(holder, kind);
            }

            @Override
            public void onAnimationCancel(View view) {
                reset(holder, kind);
            }

            @Override
            public void onAnimationEnd(View view) {
                animation.setListener(null);
                reset(holder, kind);
                running.remove(holder);
                dispatchFinished(holder, kind);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    private void reset(RecyclerView.ViewHolder holder, int kind) {
        switch (kind) {
            case ADD:
                resetAdd(holder);
                break;
            case REMOVE:
                resetRemove(holder);
                break;
            case CHANGE_OLD:
                resetChangeOld(holder);
                break;
            case CHANGE_NEW:
                resetChangeNew(holder);
                break;
            default:
                holder.itemView.setTranslationX(0);
                holder.itemView.setTranslationY(0);
                break;
        }
    }

    private void dispatchStarting(RecyclerView.ViewHolder holder, int kind) {
        if (kind == ADD) {
            dispatchAddStarting(holder);
        } else if (kind == REMOVE) {
            dispatchRemoveStarting(holder);
        } else if (kind == MOVE) {
            dispatchMoveStarting(holder);
        } else {
            dispatchChangeStarting(holder, kind == CHANGE_OLD);
        }
    }

    private void dispatchFinished(RecyclerView.ViewHolder holder, int kind) {
        if (kind == ADD) {
            dispatchAddFinished(holder);
        } else if (kind == REMOVE) {
            dispatchRemoveFinished(holder);
        } else if (kind == MOVE) {
            dispatchMoveFinished(holder);
        } else {
            dispatchChangeFinished(holder, kind == CHANGE_OLD);
        }
    }

    // A pending animation that is ended before it runs finishes at once, with its view put back.
    private boolean endPending(List<RecyclerView.ViewHolder> pending, RecyclerView.ViewHolder holder, int kind) {
        if (pending.remove(holder)) {
            reset(holder, kind);
            dispatchFinished(holder, kind);
            return true;
        }
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        ViewCompat.animate(item.itemView).cancel();
        Integer kind = running.remove(item);
        if (kind != null) {
            // Only reached when the cancel did not end the animation through its listener.
            reset(item, kind);
            dispatchFinished(item, kind);
        }
        endPending(pendingRemovals, item, REMOVE);
        endPending(pendingAdditions, item, ADD);
        endPending(pendingMoves, item, MOVE);
        endPending(pendingChangeOld, item, CHANGE_OLD);
        endPending(pendingChangeNew, item, CHANGE_NEW);
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        List<RecyclerView.ViewHolder> all = new ArrayList<>(running.keySet());
        all.addAll(pendingRemovals);
        all.addAll(pendingAdditions);
        all.addAll(pendingMoves);
        all.addAll(pendingChangeOld);
        all.addAll(pendingChangeNew);
        for (RecyclerView.ViewHolder holder : all) {
            endAnimation(holder);
        }
    }

    @Override
    public boolean isRunning() {
        return !running.isEmpty() || !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty()
                || !pendingMoves.isEmpty() || !pendingChangeOld.isEmpty() || !pendingChangeNew.isEmpty();
    }
}
