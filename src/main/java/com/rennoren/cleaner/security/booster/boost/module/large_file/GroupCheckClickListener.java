/*
 * Reacts to a click on the checkbox of a group row in the expandable list; GroupViewHolder.bind
 * creates a fresh one each time a row is bound. Behind the shared debounce check, onCheckClickBody
 * writes the box's state into three places: the checkedGroups map handed over at bind time, the
 * holder's bound type bean, and each file bean of the captured type bean. It then reports the
 * selection change through the holder's adapter and redraws the list. Rejected clicks toggle the
 * box back, so the box still matches the model.
 */
package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;
import java.util.Map;

class GroupCheckClickListener implements View.OnClickListener {
    final LargeFileActivity.GroupViewHolder holder;
    final Map checkedGroups;
    final int groupIndex;
    /**
     * bind assigns this same bean to holder.typeBean in the same call. A later bind replaces both
     * this listener and holder.typeBean, so the two refer to one group while this listener is
     * attached.
     */
    final LargeTypeBean typeBean;

    GroupCheckClickListener(LargeFileActivity.GroupViewHolder holder, Map checkedGroups, int groupIndex, LargeTypeBean typeBean) {
        this.holder = holder;
        this.checkedGroups = checkedGroups;
        this.groupIndex = groupIndex;
        this.typeBean = typeBean;
    }

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        onCheckClickAround(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * Filled by the static block below; the block must follow this declaration, or this null
     * initializer would overwrite the value, since static initializers run in source order.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LargeFileActivity.java", GroupCheckClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileActivity$GroupViewHolder$1", "android.view.View", "v", "", "void"), 686);
    }
    private static final void onCheckClickBody(GroupCheckClickListener listener, View view, JoinPoint point) {
        if (listener.holder.checkBox.isChecked()) {
            // checkedGroups is the adapter's own map, so this boxed group-position key is what the
            // selection callback hands to LargeFileVM.updateSelection.
            listener.checkedGroups.put(listener.groupIndex, true);
            listener.holder.typeBean.isChecked = true;
            for (int i = 0; i < listener.typeBean.fileBeanList.size(); ++i) {
                listener.typeBean.fileBeanList.get(i).isChecked = true;
            }
        } else {
            listener.checkedGroups.remove(listener.groupIndex);
            listener.holder.typeBean.isChecked = false;
            for (int i = 0; i < listener.typeBean.fileBeanList.size(); ++i) {
                listener.typeBean.fileBeanList.get(i).isChecked = false;
            }
        }
        // Reports the change before redrawing, so the new selection is computed before the rows
        // rebind from the updated flags.
        listener.holder.adapter.callback.onSelectionChanged();
        listener.holder.adapter.notifyDataSetChanged();
    }

    // Ignores a repeated click on the same view arriving between 80 and 500 ms after the previous one
    private static final void onCheckClickAround(GroupCheckClickListener listener, View view, JoinPoint point, ClickDebouncer debouncer, ProceedingJoinPoint proceedingPoint) {
        Object[] args = proceedingPoint.getArgs();
        View clickedView = null;
        int count = args.length;

        for (int i = 0; i < count; ++i) {
            Object arg = args[i];
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }

        if (null != clickedView) {
            long now = Calendar.getInstance().getTimeInMillis();
            int viewHash = clickedView.hashCode();
            // Skipped only for the same view hash with a gap strictly between 80 and 500 ms.
            // Example: a repeat 250 ms after the last accepted click on this box is skipped, and
            // the else branch undoes the toggle.
            if (now - ClickDebouncer.getLastClickTime(debouncer) <= 80L || now - ClickDebouncer.getLastClickTime(debouncer) >= 500L || viewHash != ClickDebouncer.getViewHash(debouncer)) {
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, viewHash);
                onCheckClickBody(listener, view, proceedingPoint);
            } else {
                // The box toggled before onClick; undo it so it still matches the skipped model.
                listener.holder.checkBox.toggle();
            }
        }

    }
}
