/*
 * Reacts to a click on the checkbox in the list's floating group header, which
 * ListAdapter.configureHeader sets up. After the same debounce check the other click listeners
 * use, onCheckBoxClickBody copies the box's new state onto the adapter's checkedGroups map, the
 * type bean and each file bean in it. It then tells the adapter's callback that the selection
 * changed and redraws the list. A click that the debounce check rejects toggles the box back, so
 * the box keeps matching the unchanged model.
 */
package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.view.View;
import android.widget.CheckBox;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class GroupCheckBoxClickListener implements View.OnClickListener {
    final LargeFileActivity.ListAdapter adapter;
    final CheckBox checkBox;
    final int groupIndex;
    final LargeTypeBean typeBean;

    GroupCheckBoxClickListener(LargeFileActivity.ListAdapter adapter, CheckBox checkBox, int groupIndex, LargeTypeBean typeBean) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.groupIndex = groupIndex;
        this.typeBean = typeBean;
    }

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        onCheckBoxClickAround(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * Filled by the static block below; that block must come after this declaration, because
     * static initializers run in source order and this null initializer would otherwise overwrite
     * the value.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LargeFileActivity.java", GroupCheckBoxClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileActivity$ListApt$2", "android.view.View", "v", "", "void"), 624);
    }
    private static final void onCheckBoxClickBody(GroupCheckBoxClickListener listener, View view, JoinPoint point) {
        // The box has already flipped when onClick runs, so isChecked is the state the user asked
        // for.
        if (listener.checkBox.isChecked()) {
            // A present key marks a checked group. Every put in this code stores true, and
            // unchecking removes the key rather than storing false.
            listener.adapter.checkedGroups.put(listener.groupIndex, true);
            listener.typeBean.isChecked = true;
            for (int i = 0; i < listener.typeBean.fileBeanList.size(); ++i) {
                listener.typeBean.fileBeanList.get(i).isChecked = true;
            }
        } else {
            listener.adapter.checkedGroups.remove(listener.groupIndex);
            listener.typeBean.isChecked = false;
            for (int i = 0; i < listener.typeBean.fileBeanList.size(); ++i) {
                listener.typeBean.fileBeanList.get(i).isChecked = false;
            }
        }
        // The selection is reported before the redraw, so LargeFileActivity runs updateSelection
        // with the new map before the rows rebind from the updated flags.
        listener.adapter.callback.onSelectionChanged();
        listener.adapter.notifyDataSetChanged();
    }

    // Ignores a repeated click on the same view arriving between 80 and 500 ms after the previous one
    private static final void onCheckBoxClickAround(GroupCheckBoxClickListener listener, View view, JoinPoint point, ClickDebouncer debouncer, ProceedingJoinPoint proceedingPoint) {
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
            // Rejects a click only when the hash matches and the gap lies strictly between 80 and
            // 500 ms. Example: a second tap on this box 300 ms after the last accepted one is
            // skipped, and the else branch below toggles the box back.
            if (now - ClickDebouncer.getLastClickTime(debouncer) <= 80L || now - ClickDebouncer.getLastClickTime(debouncer) >= 500L || viewHash != ClickDebouncer.getViewHash(debouncer)) {
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, viewHash);
                onCheckBoxClickBody(listener, view, proceedingPoint);
            } else {
                // The box toggled before onClick; undo it so it still matches the skipped model.
                listener.checkBox.toggle();
            }
        }

    }
}
