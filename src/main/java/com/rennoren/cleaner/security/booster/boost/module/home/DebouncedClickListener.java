/*
 * Handles the home boost button click. Each click becomes a join point and goes through a debounce
 * check that keeps its time and view state in ClickDebouncer. Only an accepted click opens the
 * target page and logs an analytics event. onClick builds the join point from the static part made
 * once at class load, onClickAround filters the click, and onClickBody does the work.
 */
package com.rennoren.cleaner.security.booster.boost.module.home;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class DebouncedClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickStaticPart = null;
   final MainFragment fragment;

   static {
      initStaticParts();
   }

   DebouncedClickListener(MainFragment mainFragment) {
      this.fragment = mainFragment;
   }

   private static void initStaticParts() {
      Factory factory = new Factory("MainFragment.java", DebouncedClickListener.class);
      // Built once when the class loads, so every click reuses the same method signature
      // description.
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.home.MainFragment$1", "android.view.View", "view", "", "void"), 70);
   }

   private static final void onClickBody(DebouncedClickListener listener, View view, JoinPoint joinPoint) {
      ActivityRouter.openPage1(listener.fragment.getActivity());
      AnalyticsReporter.logPlainEvent34();
   }

   private static final void onClickAround(DebouncedClickListener listener, View view, JoinPoint joinPoint, ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
      Object[] args = proceedingJoinPoint.getArgs();
      View clickedView = null;
      // If several arguments were Views the last one would win; onClick passes exactly one.
      for (Object arg : args) {
         if (arg instanceof View) {
            clickedView = (View) arg;
         }
      }
      // A null view means no View argument is found, so the click is silently ignored.
      if (clickedView != null) {
         long timeInMillis = Calendar.getInstance().getTimeInMillis();
         int hashCode = clickedView.hashCode();
         // Drop a repeated click on the same view inside the debounce window
         if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L && hashCode == ClickDebouncer.getViewHash(debouncer)) {
            // A dropped click leaves the stored time unchanged, so the window is measured from the
            // last accepted click. Accepted at 1000 ms, a click on the same view at 1300 ms (gap
            // 300) is dropped and one at 1600 ms (gap 600) passes. Gaps of 80 ms or less also
            // pass.
            return;
         }
         // Stored before the body runs, so a second click that arrives while the page opens is
         // already measured against this one.
         ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
         ClickDebouncer.setViewHash(debouncer, hashCode);
         onClickBody(listener, view, proceedingJoinPoint);
      }
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      onClickAround(this, view, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
   }
}
