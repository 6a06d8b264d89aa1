/*
 * Wraps one view in a full-screen, centered overlay on the application's WindowManager. The
 * constructor builds the layout params once, picking the window type from the platform level and
 * windowType; setView, show and remove then attach and detach that view.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

public class FloatWindow {
  private final WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;
  private View view;
  // 窗口类型：5000 默认，5001/5002 附加不可聚焦标志，5002 使用无障碍悬浮窗
  private int windowType = 5000;

  public FloatWindow() {
    // Takes the service from the application context, so the window does not belong to any
    // activity.
    this.windowManager = (WindowManager) RennoRenApplication.getInstance()
        .getSystemService(Context.WINDOW_SERVICE);
    initParams();
  }

  private void initParams() {
    layoutParams = new WindowManager.LayoutParams();
    layoutParams.format = PixelFormat.RGBA_8888;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.gravity = Gravity.CENTER;
    layoutParams.x = 0;
    layoutParams.y = 0;

    // With windowType 5000 this gives TYPE_APPLICATION_OVERLAY from Android O on and
    // TYPE_SYSTEM_ALERT below it; both need permission to draw over other apps.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (windowType == 5002) {
        layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
      } else {
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        && windowType == 5002) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
    } else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    // For 5000 neither FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCH_MODAL is set, so the window takes
    // focus and all touches.
    if (windowType != 5001 && windowType != 5002) {
      layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION |
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
          WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
          WindowManager.LayoutParams.FLAG_FULLSCREEN |
          WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

    } else {
      layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION |
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
          WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
          WindowManager.LayoutParams.FLAG_FULLSCREEN |
          WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
          WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }
  }

  public void remove() {
    if (windowManager != null && view != null) {
      // removeViewImmediate expects an attached view; isAttached reports whether it is.
      windowManager.removeViewImmediate(view);
    }
  }

  public View getView() {
    return view;
  }

  public boolean isAttached() {
    return windowManager != null && view != null && view.getParent() != null;
  }

  public void setView(@NonNull View view) {
    // Replacing the view does not detach the old one, so remove it first.
    this.view = view;
  }

  public boolean show() {
    if (windowManager != null && layoutParams != null && view != null) {
      // addView throws for a view that is already added, so pair each show with a remove; the
      // result is false when no view has been set.
      windowManager.addView(view, layoutParams);
      return true;
    }
    return false;
  }
}
