/*
 * Handles the confirm button of PmsRequreDialog through the same debounce path as the cancel
 * listener: onClick wraps the click in an AspectJ join point, and debounceClick drops a repeat on
 * the same view inside the ClickDebouncer window. Otherwise it runs performConfirm. Confirming
 * works only when the dialog's view model has checked set: the flag for the dialog's type is then
 * stored in PreferenceStore and the optional confirm listener runs. If checked is not set, a long
 * toast is shown. Unlike cancel, confirm never dismisses the dialog itself.
 */
package com.rennoren.cleaner.security.booster.boost.module.pms_require;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PmsRequreDialog dialog;

    ConfirmClickListener(PmsRequreDialog dialog) {
        this.dialog = dialog;
    }

    private static final void performConfirm(ConfirmClickListener instance, View view, JoinPoint joinPoint) {
        // checked starts false in PmsRequireViewModel, so a confirm before it has been set lands
        // in the toast branch.
        if (instance.dialog.viewModel.checked.getValue()) {
            // The flag is written before the listener runs, so the listener already sees it. For a
            // type-2 dialog this is the index that shouldShow reads, and once it is set the dialog
            // is no longer offered.
            PreferenceStore.getInstance().setFlagForIndex(instance.dialog.type, true);
            if (instance.dialog.confirmListener != null) {
                instance.dialog.confirmListener.onClick(view);
            }
        } else {
            ToastUtils.showLongToast(R.string.bn);
        }
    }

    private static final void debounceClick(ConfirmClickListener instance, View view, JoinPoint joinPoint, ClickDebouncer aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View v = null;
        // Same argument scan as the cancel listener: the last View argument wins, and a null view
        // drops the click.
        for (Object arg : args) {
            if (arg instanceof View) {
                v = (View) arg;
            }
        }
        if (v == null) {
            return;
        }
        long timestamp = Calendar.getInstance().getTimeInMillis();
        int hash = v.hashCode();
        // Ignore a repeated click on the same view shortly after the previous one
        if (timestamp - ClickDebouncer.getLastClickTime(aspect) > 80L
                && timestamp - ClickDebouncer.getLastClickTime(aspect) < 500L
                && hash == ClickDebouncer.getViewHash(aspect)) {
            return;
        }
        // Time and hash are saved before performConfirm, so even a click that is refused with a
        // toast starts a new debounce window.
        ClickDebouncer.setLastClickTime(aspect, timestamp);
        ClickDebouncer.setViewHash(aspect, hash);
        performConfirm(instance, view, proceedingJoinPoint);
    }

    /**
     * Creates the static join-point descriptor once during class initialization, so makeJP in
     * onClick has it.
     */
    private static void ajc$preClinit() {
        Factory bVar = new Factory("PmsRequreDialog.java", ConfirmClickListener.class);
        ajc$tjp_0 = bVar.makeSJP("method-execution", bVar.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequreDialog$2", "android.view.View", "view", "", "void"), 129);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        debounceClick(this, view, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
