/*
 * Supplies horizontal slide motions for RecyclerView item changes through the hooks of
 * BaseItemAnimator. The pre-animate methods set a starting translationX, the animate methods set
 * the end value on the given ViewPropertyAnimatorCompat, and the reset methods put translationX
 * back to 0.
 */
package com.rennoren.cleaner.security.booster.boost.module.result;

import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.tools.BaseItemAnimator;

class SlideItemAnimator extends BaseItemAnimator {

    @Override
    public void resetAdd(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setTranslationX(0);
    }

    @Override
    public void preAnimateAdd(RecyclerView.ViewHolder viewHolder) {
        // An added item starts one full item width to the right, for example 1080 px for a
        // full-width row, so that animateAdd slides it back to 0.
        viewHolder.itemView.setTranslationX(viewHolder.itemView.getWidth());
    }

    @Override
    public void resetRemove(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setTranslationX(0);

    }

    @Override
    public void preAnimateChangeNew(RecyclerView.ViewHolder viewHolder) {
        // The incoming view of a change starts one width to the left, opposite to added items, and
        // animateChangeNew slides it to 0.
        viewHolder.itemView.setTranslationX(-viewHolder.itemView.getWidth());
    }

    @Override
    public void resetChangeOld(RecyclerView.ViewHolder pendingHolder) {
        pendingHolder.itemView.setTranslationX(0);
    }

    @Override
    public void resetChangeNew(RecyclerView.ViewHolder pendingHolder) {
        pendingHolder.itemView.setTranslationX(0);
    }

    @Override
    public void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.setInterpolator(new AccelerateInterpolator());
        animation.translationX(0);
    }

    @Override
    public void animateChangeNew(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.setInterpolator(new AccelerateInterpolator());
        animation.translationX(0);
    }

    @Override
    public void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        // Removed items and the outgoing view of a change leave toward the right by their own
        // width, with an accelerating interpolator like every motion here.
        animation.setInterpolator(new AccelerateInterpolator());
        animation.translationX(holder.itemView.getWidth());
    }

    @Override
    public void animateChangeOld(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.setInterpolator(new AccelerateInterpolator());
        animation.translationX(holder.itemView.getWidth());
    }
}
