/*
 * Suppresses repeated clicks on the same view. checkDoubleClick receives an AspectJ join point,
 * picks out its View argument and lets the intercepted call proceed only when the click is not a
 * quick repeat. One shared instance, created in the static block, keeps the time and hash code of
 * the last click that went through. The static accessors read and write those two fields.
 */
package com.rennoren.cleaner.security.booster.boost.debounce;

import android.view.View;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Calendar;

/**
 * 防止重复点击的切面
 */
public class ClickDebouncer {

    private long lastClickTime;
    private int lastViewHash;

    public static ClickDebouncer instance;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    private static void createInstance() {
        instance = new ClickDebouncer();
    }

    /**
     * Throws NoAspectBoundException when the static block failed to create the instance, attaching
     * the error it caught.
     */
    public static ClickDebouncer getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.rennoren.cleaner.security.booster.boost.singleClick.SingleClickAspect", initError);
        }
        return instance;
    }

    public void checkDoubleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        /**
         * 同一个 View 距上次点击不足 500 毫秒的点击会被忽略
         */
        int MIN_CLICK_DELAY_TIME = 500;
        /**
         * 距上次点击不超过 80 毫秒的点击不被忽略
         */
        int MIN_RESPONSE_TIME = 80;
        Object[] args = joinPoint.getArgs();
        View view = null;
        // If several arguments are Views, the last one counts. With none, nothing is recorded and
        // proceed() is never called.
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view != null) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            int currentCode = view.hashCode();
            // A click is dropped only when it lands more than 80 ms and less than 500 ms after the
            // last accepted click, on a view with the same hash code. Example: a click is accepted
            // at 1000; the same view at 1300 gives 300 and is dropped, at 1050 gives 50 and
            // proceeds, and at 1600 gives 600 and proceeds. The first click compares against a
            // time of 0, so it always proceeds.
            if ((currentTime - getLastClickTime(this)) > MIN_RESPONSE_TIME
                    && (currentTime - getLastClickTime(this)) < MIN_CLICK_DELAY_TIME
                    && currentCode == getViewHash(this)) {
                return;
            }
            // Only clicks that proceed update the state, so the 500 ms window counts from the last
            // accepted click, not from a dropped one.
            setLastClickTime(this, currentTime);
            setViewHash(this, currentCode);
            joinPoint.proceed();
        }
    }

    public static int getViewHash(ClickDebouncer aspect) {
        return aspect.lastViewHash;
    }

    public static long getLastClickTime(ClickDebouncer aspect) {
        return aspect.lastClickTime;
    }

    public static void setViewHash(ClickDebouncer aspect, int lastViewHash) {
        aspect.lastViewHash = lastViewHash;
    }

    public static void setLastClickTime(ClickDebouncer aspect, long lastClickTime) {
        aspect.lastClickTime = lastClickTime;
    }
}
