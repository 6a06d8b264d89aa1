/*
 * Shows a centered, full-width dialog bound to a LargeFileBean through data binding, and hands the
 * confirmed bean to a listener. The constructor stores the bean and listener and builds the view.
 * onCreate then wires the ot and p1 views to onClick. onClick turns each click into a join point
 * and passes it to onClickDebounced, which filters repeats by time and view hash before
 * onClickBody acts. ot only closes the dialog, while p1 reports the current bean and then closes.
 */
package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.rennoren.cleaner.security.booster.boost.databinding.LargeViewFileDialogBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class LargeViewFileDialog extends Dialog implements View.OnClickListener {

    public interface OnFileActionListener {
        void onConfirm(LargeFileBean largeFileBean);
    }

    /**
     * Built once in the static block. Each click pairs it with this dialog and the clicked view,
     * and onClickDebounced reads the view back from the resulting join point's arguments.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;
    private LargeViewFileDialogBinding binding;
    /**
     * The bean passed to onConfirm, which setFileBean can replace after construction.
     */
    private LargeFileBean fileBean;
    private OnFileActionListener listener;

    static {
        initJoinPoints();
    }

    public LargeViewFileDialog(@androidx.annotation.NonNull Context context, LargeFileBean largeFileBean, OnFileActionListener listener) {
        super(context);
        fileBean = largeFileBean;
        this.listener = listener;
        // Runs in the constructor, so the binding exists before setFileBean or onCreate can use
        // it.
        initViews(context, largeFileBean);
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickJoinPoint = (factory = new Factory("LargeViewFileDialog.java", LargeViewFileDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.large_file.LargeViewFileDialog",
                "android.view.View", "v", "", "void"), 67);
    }

    private void initViews(Context context, LargeFileBean largeFileBean) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.large_view_file_dialog, null, false);
        binding.setItem(largeFileBean);
        setContentView(binding.getRoot());
        Window window = getWindow();
        //noinspection ConstantConditions
        if (window != null) {
            // MATCH_PARENT width spans the screen and the height follows the content. The
            // transparent background drops the default dialog frame, so only the layout's own
            // drawing shows.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        // Outside taps are ignored, but the back key still cancels because cancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Updates both the field onConfirm reads and the bound item, so the file shown is the file
     * confirmed.
     */
    public void setFileBean(LargeFileBean fileBean) {
        this.fileBean = fileBean;
        binding.setItem(fileBean);
    }

    private static final void onClickBody(LargeViewFileDialog dialog, View v, org.aspectj.lang.JoinPoint joinPoint) {
        if (v.getId() == R.id.ot) {
            dialog.dismiss();
        } else if (v.getId() == R.id.p1) {
            OnFileActionListener listener = dialog.listener;
            // A null listener is allowed; the dialog still closes.
            if (listener != null) {
                listener.onConfirm(dialog.fileBean);
            }
            dialog.dismiss();
        }
    }

    private static final void onClickDebounced(LargeViewFileDialog dialog, View v, org.aspectj.lang.JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // These are the arguments given to makeJP in onClick, so normally just the clicked view.
        // If that view is null, no View is found and the click is ignored entirely.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            // Example: the last accepted click on this view was at T. A click at T+200 lies inside
            // the window and is dropped, while one at T+600 or T+50 goes on to onClickBody.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // Drop a repeated click on the same view that comes 80 to 500 ms after the last one
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Only accepted clicks are recorded, so dropped ones do not extend the window. Clicks
            // at T+200 and T+400 are both measured from T.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            onClickBody(dialog, v, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickDebounced(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both views route to this dialog's onClick; their ids pick the action in onClickBody.
        findViewById(R.id.ot).setOnClickListener(this);
        findViewById(R.id.p1).setOnClickListener(this);
    }

}
