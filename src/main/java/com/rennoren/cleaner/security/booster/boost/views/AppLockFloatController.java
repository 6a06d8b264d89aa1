/*
 * Shows a full-screen overlay with an app lock panel and the locked app's icon and label. The
 * constructor refreshes the shared display metrics, puts the layout in a FloatWindow and looks up
 * its views; updateAppInfo fills and sizes them, show attaches the window and dismiss detaches it.
 * Panel state changes go to the OrientationListener. Taps on the lock button pass a shared click
 * debouncer before a one-item popup opens, and that item hands off to ActivityRouter.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Calendar;

public class AppLockFloatController implements AppLockPanelView.PanelCallback,
    View.OnClickListener {

  public interface OrientationListener {

    void onLandscape();

    void onOtherOrientation();
  }

  public enum Orientation {
    /**
     * PORTRAIT 竖屏
     */
    PORTRAIT(1),
    /**
     * LANDSCAPE 横屏
     */
    LANDSCAPE(0),
    PORTRAIT_REVERSE(9),
    LANDSCAPE_REVERSE(8),
    /**
     * UNSPECIFIED_ORIENTATION 未指定
     */
    UNSPECIFIED_ORIENTATION(-1);

    Orientation(int orientation) {
    }
  }

  private FloatWindow floatWindow;
  private final Context context;
  private AppLockPanelView panel;
  private View lockButton;
  private ImageView iconView;
  private TextView titleView;

  private int screenMin;
  private int screenMax;

  private OrientationListener listener;

  public AppLockFloatController(Context context) {
    this.context = context;
    // Must run before initViews, which reads ScreenUtils.activityMetrics for the screen sides.
    ScreenUtils.resetDisplayMetrics(context);
    initViews();
  }

  private void initViews() {
    DisplayMetrics metrics = ScreenUtils.activityMetrics;
    // These do not depend on rotation: a 1080x2340 screen gives screenMin 1080 and screenMax 2340
    // either way.
    screenMin = Math.min(metrics.widthPixels, metrics.heightPixels);
    screenMax = Math.max(metrics.widthPixels, metrics.heightPixels);
    floatWindow = new FloatWindow();

    floatWindow.setView(new AppLockFloatLayout(context));

    View view = floatWindow.getView();

    panel = view.findViewById(R.id.d5);
    lockButton = view.findViewById(R.id.lv);
    iconView = view.findViewById(R.id.lu);
    titleView = view.findViewById(R.id.a14);

    lockButton.setOnClickListener(this);
    panel.setLayout(R.layout.dp);
  }

  public void setListener(OrientationListener listener) {
    this.listener = listener;
  }

  public void dismiss() {
    floatWindow.remove();
  }

  @Override
  public void onStateChanged(int state) {
    if (state == 2) {
      if (listener != null) {
        listener.onLandscape();
      }
    } else if (state == 3) {
      if (listener != null) {
        listener.onOtherOrientation();
      }
    }
  }

  public Orientation getOrientation() {
    int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay().getRotation();
    // Rotation 0 or 90 keeps the plain value and 180 or 270 picks the reverse one, so landscape at
    // rotation 270 gives LANDSCAPE_REVERSE; any other configuration is UNSPECIFIED_ORIENTATION.
    switch (context.getResources().getConfiguration().orientation) {
      case Configuration.ORIENTATION_PORTRAIT:
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
          return Orientation.PORTRAIT;
        } else {
          return Orientation.PORTRAIT_REVERSE;
        }
      case Configuration.ORIENTATION_LANDSCAPE:
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
          return Orientation.LANDSCAPE;
        } else {
          return Orientation.LANDSCAPE_REVERSE;
        }
      default:
        return Orientation.UNSPECIFIED_ORIENTATION;
    }
  }

  public boolean isLandscape() {
    return getOrientation() == Orientation.LANDSCAPE_REVERSE
        || getOrientation() == Orientation.LANDSCAPE;
  }

  public boolean updateAppInfo(String packageName) {
    // Every call re-initialises the panel with this controller as its callback and puts it back in
    // the "log_in" mode.
    panel.init(context, this);
    panel.switchMode("log_in");
    if (isLandscape()) {
      ViewGroup.LayoutParams lp = panel.getLayoutParams();
      // In landscape the panel takes half the long side and four fifths of the short side, so on
      // 1080x2340 it is 1170 by 864 pixels; in portrait its layout params are left as they are.
      lp.width = screenMax / 2;
      lp.height = screenMin * 4 / 5;
      panel.setLayoutParams(lp);
    }

    Bitmap icon = AppInfoUtils.getAppIcon(packageName);
    String label = AppInfoUtils.getAppLabel(packageName);

    // If either the icon or the label is missing, both fall back to the defaults, so a real icon
    // is never paired with the app's own name.
    if (icon == null || TextUtils.isEmpty(label)) {
      iconView.setImageResource(R.drawable.i0);
      titleView.setText(R.string.app_name);
    } else {
      iconView.setImageBitmap(icon);
      titleView.setText(label);
    }

    return true;
  }

  public void show() {
    // Any exception while toggling the fake icon view, such as a null view, is swallowed so the
    // window is still shown.
    try {
      View fakeIconView = floatWindow.getView().findViewById(R.id.a38);
      fakeIconView.setVisibility(RemoteConfig.getInstance().isFakeIconEnabled() ? View.VISIBLE
          : View.GONE);
    } catch (Exception ignored) {
    }
    // WindowManager rejects adding a view that is already added, so show should not repeat before
    // dismiss.
    floatWindow.show();
  }

  @Override
  public void onClick(View v) {
    // Wraps this call and its view in a join point built from the static part prepared at class
    // load, then lets handleDebouncedClick decide whether the popup opens.
    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointCache, this, this, v);
    handleDebouncedClick(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
  }

  private void reportClick(View v) {
    ActivityRouter.start(context, 270374, -1);
  }

  private static final void showLockPopup(AppLockFloatController controller, View v, org.aspectj.lang.JoinPoint joinPoint) {
    if (v.getId() == R.id.lv) {
      SingleItemPopup.show(v, R.string.fw, -55, false, v1 -> controller.reportClick(v1));
    }
  }

  static {
    initJoinPoints();
  }

  /**
   * Has no initializer because the static block above runs first; adding one here would overwrite
   * the value initJoinPoints stored.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart joinPointCache;
  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AppLockFloatUnlockView.java",
        AppLockFloatController.class);
    joinPointCache = factory.makeSJP("method-execution",
        factory.makeMethodSig("1",
            "onClick",
            "com.rennoren.cleaner.security.booster.boost.views.AppLockFloatUnlockView",
            "android.view.View",
            "v",
            "",
            "void"),
        149);
  }

  // 过滤短时间内对同一 View 的重复点击
  private static final void handleDebouncedClick(AppLockFloatController controller, View v, org.aspectj.lang.JoinPoint joinPoint,
      ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
    // If several arguments are Views the last one wins; with none the click is dropped.
    Object[] args = proceedingJoinPoint.getArgs();

    View view = null;

    for (Object o : args) {
      if (o instanceof View) {
        view = (View) o;
      }
    }

    if (view == null) {
      return;
    }


    // ClickDebouncer keeps one time and one hash for all views. A click is dropped only when it
    // comes more than 80 and less than 500 ms after the recorded one on a view with the same hash:
    // a second tap 200 ms later is ignored and leaves the record as it was, and one 600 ms later
    // passes and becomes the new record.
    long currentTime = Calendar.getInstance().getTimeInMillis();
    int viewId = view.hashCode();
    if ((currentTime - ClickDebouncer.getLastClickTime(debouncer) > 80)
        && (currentTime - ClickDebouncer.getLastClickTime(debouncer) < 500)
        && viewId == ClickDebouncer.getViewHash(debouncer)) {
      return;
    }
    ClickDebouncer.setLastClickTime(debouncer, currentTime);
    ClickDebouncer.setViewHash(debouncer, viewId);

    showLockPopup(controller, v, proceedingJoinPoint);
  }
}
