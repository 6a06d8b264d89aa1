/*
 * Centered dialog whose single a5f button runs a caller-supplied callback and then closes the
 * dialog. The constructor inflates the ht layout and sets up the window. onCreate, which Dialog
 * runs when the dialog is first shown, attaches this dialog as the button's click listener. Clicks
 * go through onClick, which wraps v in an AspectJ join point. debounceClick compares that View
 * with the stored click time and view hash in the ClickDebouncer before passing it on to
 * handleConfirm. WidgetActivity creates one of these and uses the callback to reveal its a5o
 * panel.
 */
package com.rennoren.cleaner.security.booster.boost.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class WidgetAddDialog extends Dialog implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Builds clickJoinPoint once at class load, before any click can arrive.
        initJoinPoints();
    }

    /**
     * May be null; handleConfirm checks for that before calling it.
     */
    private DeleteListener deleteCallback;

    public WidgetAddDialog(@NonNull Context context, DeleteListener callback) {
        super(context);
        deleteCallback = callback;
        // Runs in the constructor, so the content view exists before onCreate looks up a5f in it.
        setupWindow(context);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WidgetAddDialog.java", WidgetAddDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.widget.WidgetAddDialog", "android.view.View", "v", "", "void"), 48);
    }

    private void setupWindow(Context context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.ht, null, false));
        Window window = getWindow();
        if (window != null) {
            // Full width with wrap-content height. The transparent background drops the default
            // dialog frame, so the layout's own background is what shows.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
        }
        // A tap outside the dialog does not close it, so the a5f button is the only way the shown
        // code closes it.
        setCanceledOnTouchOutside(false);
    }


    private static final void handleConfirm(WidgetAddDialog dialog, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Only the a5f button acts here, and it is also the only view this listener is attached
        // to.
        if (view.getId() == R.id.a5f) {
           if (dialog.deleteCallback != null) {
                // The callback runs before dismiss, while the dialog is still showing. A null
                // callback is skipped, but the dialog is still dismissed.
                dialog.deleteCallback.delete();
            }
            dialog.dismiss();
        }

    }

    private static final void debounceClick(WidgetAddDialog dialog, View view, org.aspectj.lang.JoinPoint joinPoint, ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;

        for (Object o : args) {
            if (o instanceof View) {
                clickedView = (View) o;
            }
        }

        if (clickedView != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            int viewHash = clickedView.hashCode();
            // a repeated click on the same view 80-500 ms after the last one is ignored
            if (now - ClickDebouncer.getLastClickTime(debouncer) <= 80L || now - ClickDebouncer.getLastClickTime(debouncer) >= 500L ||  viewHash != ClickDebouncer.getViewHash(debouncer)) {
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, viewHash);
                handleConfirm(dialog, view, proceedingJoinPoint);
            }

        }
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint clickJoinPoint = Factory.makeJP(WidgetAddDialog.clickJoinPoint, this, this, v);
        // The debounce state comes from ClickDebouncer.getInstance(). The cast relies on makeJP's
        // join point also being a ProceedingJoinPoint.
        debounceClick(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is attached here rather than in the constructor, so clicks reach onClick
        // only once the dialog has been shown.
        findViewById(R.id.a5f).setOnClickListener(this);
    }

    /**
     * Single callback, run when a5f is confirmed; WidgetActivity uses it to reveal its a5o panel.
     */
    public interface DeleteListener {
        void delete();
    }
}
