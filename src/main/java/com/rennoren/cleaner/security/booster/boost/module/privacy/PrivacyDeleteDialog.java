/*
 * Shows a centered, full-width confirmation dialog with two clickable views, R.id.ui and R.id.uj,
 * and reports the confirming click through DeleteCallback. A click goes through onClick, which
 * builds an AspectJ join point, then onClickDebounced, which drops a repeat click on the same view
 * 80 to 500 ms after the last one using the ClickDebouncer state, and then onClickBody, which
 * dismisses the dialog and calls delete() first only for R.id.uj. The content view is set in the
 * constructor, but listeners are attached in onCreate, once the dialog is being created.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import dap.phone.junk.clean.booster.R;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class PrivacyDeleteDialog extends Dialog implements View.OnClickListener{

    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * May be null; a click on R.id.uj then only dismisses the dialog.
     */
    private DeleteCallback deleteCallback;

    public PrivacyDeleteDialog(@NonNull Context context,DeleteCallback callback) {
        super(context);
        deleteCallback = callback;
        initView(context);
    }

    private void initView(Context context){
        // Inflated with no parent, so the size comes from the window attributes below: full width,
        // height from the content.
        View view = LayoutInflater.from(context).inflate(R.layout.gn,null,false);
        setContentView(view);
        Window window = getWindow();
        if(window!=null){
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
            // The transparent background lets the layout's own background show; setAttributes
            // applies the width and height set on the fetched attributes.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        // Touching outside does not close the dialog; the back key still can, because
        // onBackPressed is not overridden in this class.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both views share this listener; onClickBody tells them apart by id.
        findViewById(R.id.ui).setOnClickListener(this);
        findViewById(R.id.uj).setOnClickListener(this);
    }

    private static final void onClickBody(PrivacyDeleteDialog diallog, View view, JoinPoint joinPoint){
        // Any other view id does nothing. For R.id.uj the callback runs before dismiss, so it runs
        // while the dialog is still showing.
        if(view.getId()==R.id.ui){
            diallog.dismiss();
        }else if(view.getId()==R.id.uj){
            if(diallog.deleteCallback!=null){
                diallog.deleteCallback.delete();
            }
            diallog.dismiss();
        }
    }

    // 80ms~500ms内再次点击同一个View时忽略
    private static final void onClickDebounced(PrivacyDeleteDialog clickListener, View view, JoinPoint joinPoint, ClickDebouncer singleClick, ProceedingJoinPoint proceedingJoinPoint) {
        View v = null;
        Object[] args = proceedingJoinPoint.getArgs();
        for (Object arg : args) {
            if (arg instanceof View) {
                v = (View) arg;
            }
        }
        if (v != null) {
            long curTime = Calendar.getInstance().getTimeInMillis();
            int hashCode = v.hashCode();
            // Same rule as the other listeners: same view hash, and a gap of more than 80 and less
            // than 500 ms, means the click is ignored.
            if ((curTime - ClickDebouncer.getLastClickTime(singleClick)) > 80L
                    && (curTime - ClickDebouncer.getLastClickTime(singleClick)) < 500L
                    && hashCode == ClickDebouncer.getViewHash(singleClick)) {
                return;
            }
            ClickDebouncer.setLastClickTime(singleClick, curTime);
            ClickDebouncer.setViewHash(singleClick, hashCode);
            onClickBody(clickListener, view, proceedingJoinPoint);
        }
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PrivacyDeleteDialog.java", PrivacyDeleteDialog.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyDeleteDialog", "android.view.View", "v", "", "void"), 49);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickDebounced(this, view, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Implemented by the caller to do the deletion; called once for each R.id.uj click that passes
     * the debounce.
     */
    public interface DeleteCallback{
        void delete();
    }
}
