/*
 * A lock panel that shows either a PIN keypad or a pattern grid and reports progress to a
 * PanelCallback as integer state codes. In log-in mode a complete entry is compared with the value
 * PreferenceStore holds for the current panel type. In set or change mode the first entry is
 * recorded, the second is compared with it, and on a match it is stored and the mode returns to
 * log-in. Call setLayout (optional) and then init before switchMode or setPanelType, since init
 * assigns the callback and looks up the views the others use.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;

import dap.phone.junk.clean.booster.R;

public class AppLockPanelView extends LinearLayout {

    /**
     * 登入密码
     */
    private static final String LOG_IN          = "log_in";
    /**
     * 设置密码Mode
     */
    private static final String SET_PASSWORD    = "set_password";
    /**
     * 修改密码 Mode
     */
    private static final String CHANGE_PASSWORD = "change_password";

    /**
     * Only LOG_IN, SET_PASSWORD and CHANGE_PASSWORD are acted on, and a successful savePassword
     * sets the mode back to LOG_IN.
     */
    private String mode = LOG_IN;

    private ViewGroup footerContainer;
    private ViewGroup pinContainer;

    private PanelCallback callback;

    /**
     * Holds the first entry of a new password until the second entry is compared with it.
     * savedPattern plays the same role for patterns.
     */
    private String savedPin;
    private String savedPattern;
    /**
     * When true, the next complete entry in set or change mode is recorded as the first entry.
     * When false, the entry is compared with the recorded one.
     */
    private boolean pendingConfirm;

    private AppLockPwdLayout pinLayout;

    private AppLockPwdDotView pinDotView;
    private AppLockPatternView patternView;

    @LayoutRes
    private int layoutRes = 2131558562;

    /**
     * "pin" selects the keypad and any other value is handled as pattern. The same string is the
     * suffix used to read and store the password.
     */
    private String panelType;

    public AppLockPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 通知状态变化
     */
    private void notifyCallback(int state) {
        // The callback is only assigned in init, so no state may be reported before init has run.
        callback.onStateChanged(state);
    }

    private void resetPinInput() {
        pinLayout.clearPassword();
        pinDotView.reset();
    }

    /**
     * If either the stored or the entered value is empty, nothing is compared and true is
     * returned. On a match the panel is marked unlocked and state 2 follows 200 ms later on the
     * main thread. On a mismatch the input shows an error, state 3 is sent and false is returned.
     */
    private boolean verifyPassword() {
        String password;
        if (panelType.equals("pin")) {
            password = pinLayout.getPassword();
        } else {
            password = patternView.getPatternString();
        }

        String storedPassword = PreferenceStore.getInstance().getStringWithPrefix(panelType);

        if (!TextUtils.isEmpty(storedPassword) && !TextUtils.isEmpty(password)) {
            if (password.equals(storedPassword)) {
                PreferenceStore.getInstance().markUnlocked();
                // 延迟 200ms 通知解锁成功
                ThreadManager.getInstance().runOnMainThreadDelayed(
                        () -> onUnlockSuccess(), 200);
                return true;
            } else {
                if (panelType.equals("pin")) {
                    pinDotView.showError();
                    pinLayout.clearPassword();
                } else {
                    patternView.showWrongPattern(false);
                }
                notifyCallback(3);
                return false;
            }
        }
        return true;
    }

    /**
     * 确认新密码 新密码确认
     */
    private void confirmNewPassword() {
        if (panelType.equals("pin")) {
                confirmPin();
        } else {
            confirmPattern();
        }
    }

    /**
     * 确认 PIN 密码设置的是否正确
     */
    private void confirmPin() {
        if (TextUtils.isEmpty(pinLayout.getPassword())) {
            return;
        }
        // Only the first four digits count, matching the length that finishSetup records.
        String password = pinLayout.getPassword().substring(0, 4);
        if (password.equals(savedPin)) {
            savePassword(password, "pin");
        } else {
            // 两次输入不一致，通知密码输入错误
            if (CHANGE_PASSWORD.equals(mode)) {
                // State 12 reports a mismatch while changing a password, and 7 while setting one.
                notifyCallback(12);
            } else {
                notifyCallback(7);
            }
            pinLayout.setPassword("");
            savedPin        = "";
            resetPinInput();
            // The recorded entry is dropped and pendingConfirm is set, so the user starts the pair
            // over from the first entry.
            pendingConfirm = true;
        }
    }

    /**
     * 确认图案密码设置的是否正确
     */
    private void confirmPattern() {
        if (TextUtils.isEmpty(patternView.getPatternString())) {
            return;
        }
        String password = patternView.getPatternString();
        if (password.equals(savedPattern)) {
            savePassword(password, "pattern");
        } else {
            // 两次输入不一致，通知密码输入错误
            if (CHANGE_PASSWORD.equals(mode)) {
                notifyCallback(12);
            } else {
                notifyCallback(7);
            }

            patternView.showWrongPattern(false);
            savedPattern = "";
            pendingConfirm = true;
        }
    }

    /**
     * The dot view is looked up on the panel itself, while the keypad comes from pinContainer. The
     * listener checks the entry once four digits are typed.
     */
    private void setupPinLayout() {
        pinLayout = pinContainer.findViewById(R.id.sv);

        pinDotView = findViewById(R.id.tw);
        pinLayout.setupKeyboard();
        pinLayout.setTactileFeedbackEnabled(false);
        PinInputListener listener = new PinInputListener();
        pinLayout.setListener(listener);
        resetPinViews();
    }

    private void setupPatternView() {

        patternView = pinContainer.findViewById(R.id.o0);
        patternView.setSize(3);
    }

    private void resetPinViews() {
        pinLayout.clearPassword();
        pinDotView.reset();
    }

    private void initViews() {

        pinContainer = findViewById(R.id.p4);
        footerContainer = findViewById(R.id.we);

        // 如果是设置或者修改模式
        pendingConfirm = (SET_PASSWORD.equals(mode) || CHANGE_PASSWORD.equals(mode));

        setupPinLayout();
        setupPatternView();
    }

    /**
     * 解锁成功
     */
    private void onUnlockSuccess() {
        notifyCallback(2);
    }

    /**
     * 新密码已经输入
     */
    private void onNewPasswordEntered() {
        // A first entry of a pair goes to finishSetup, and a second entry in set or change mode
        // goes to confirmation. Anything else is verified against the stored value.
        if (pendingConfirm) {
            finishSetup();
        } else if (SET_PASSWORD.equals(mode) || CHANGE_PASSWORD.equals(mode)) {
            confirmNewPassword();
        } else {
            verifyPassword();
        }

    }

    /**
     * 保存密码信息
     *
     * @param password 密码信息
     * @param type     密码类型
     */
    private void savePassword(String password, String type) {
        try {
            // The lock type is stored and then the value under that type, which is where
            // verifyPassword later looks it up through panelType.
            PreferenceStore.getInstance().setLockType(type);
            PreferenceStore.getInstance().setStringWithPrefix(type, password);
            if (CHANGE_PASSWORD.equals(mode)) {
                // 修改密码
                notifyCallback(13);
            } else {
                // 设置密码
                notifyCallback(8);
            }
            // Going back to LOG_IN makes the next entries verify against the value just saved.
            mode = LOG_IN;

        } catch (Exception e) {
            // 保存密码失败
        }

    }

    /**
     * 记录第一次输入的新密码，等待再次确认
     */
    private void finishSetup() {
        if (panelType.equals("pin")) {
            // A PIN under four digits, or a pattern under four cells, shows a toast and is cleared
            // without sending a state. pendingConfirm stays true, so the next entry is again a
            // first entry.
            if (pinLayout != null && pinLayout.getPassword().length() < 4) {
                ToastUtils.showShortToast(R.string.cb);
                pinLayout.clearPassword();
                pinDotView.reset();
                return;
            }
            if (pinLayout != null) {
                savedPin = pinLayout.getPassword().substring(0, 4);
                pinLayout.clearPassword();
                pinDotView.reset();
            }
        } else {
            if (patternView != null && patternView.getPattern().size() < 4) {
                ToastUtils.showShortToast(R.string.cb);
                patternView.clearPattern();
                return;
            }
            if (patternView != null) {
                savedPattern = patternView.getPatternString();
                patternView.clearPattern();
            }
        }
        // State 10 asks for the second entry while changing a password, and 5 while setting one.
        if (CHANGE_PASSWORD.equals(mode)) {
            notifyCallback(10);
        } else {
            notifyCallback(5);
        }
        pendingConfirm = false;
    }

    /**
     * 从图案解锁模式切换到 Pin 解锁模式
     * 显示 Pin 解锁模式
     */
    private void showPinMode() {
        if (patternView != null) {
            patternView.setVisibility(GONE);
        }

        resetPinViews();
        pinLayout.setVisibility(VISIBLE);
        // The footer is visible with the keypad but INVISIBLE with the pattern, so its space stays
        // reserved in both modes.
        footerContainer.setVisibility(VISIBLE);
    }

    /**
     * 从 PIN 解锁模式切换到 图案解锁模式
     * 显示 图案解锁模式
     */
    private void showPatternMode() {
        if (pinLayout != null) {
            pinLayout.setVisibility(GONE);
        }

        // Each time pattern mode is shown it gets a new listener, and any leftover pattern is
        // cleared so old cells do not count.
        PatternListener cb = new PatternListener();
        patternView.setOnPatternListener(cb);
        if (!TextUtils.isEmpty(patternView.getPatternString())) {
            patternView.clearPattern();
        }
        patternView.setVisibility(VISIBLE);
        footerContainer.setVisibility(INVISIBLE);
    }

    /**
     * Input is capped at four characters, so "12345" is shown and kept as "1234".
     */
    private void updatePinDisplay(String pin) {
        if (pin.length() > 4) {
            pin = pin.substring(0, 4);
        }
        pinDotView.setText(pin);
        pinLayout.setPassword(pin);
    }

    /**
     * 获取此时的解锁方式
     *
     * @return 获取此时的解锁方式<p>"pin" 或 "pattern"</p>
     */
    public String getCurrentPanelType() {
        return panelType;
    }

    /**
     * 初始化控件
     *
     * @param context  内容
     * @param callback 回调
     */
    public void init(Context context, PanelCallback callback) {

        // The inflated layout is whichever setLayout chose before this call.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
            view = inflater.inflate(layoutRes, null);
        }
        addView(view);
        this.callback = callback;

        // 获取此时的锁的类型
        panelType = PreferenceStore.getInstance().getStringByKey("pattern");

        // initViews needs the inflated children, so it must come after addView.
        initViews();
    }

    /**
     * 设置自定义的布局文件替换默认的布局文件
     *
     * @param layoutRes 布局文件ID
     */
    public void setLayout(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * 重置图案解锁锁屏界面的状态，使状态回归图案解锁系统状态
     */
    public void reset(){
        // Only the pattern side is reset, and PIN input is left as it is. In set or change mode
        // the next pattern is recorded as a fresh first entry.
        if (patternView != null) {
            patternView.clearPattern();
        }

        savedPattern = "";
        pendingConfirm = true;
    }

    /**
     * mode 目前有三种模式
     * 1. 解锁模式 ==> {@link #LOG_IN}
     * 2. 设置模式 ==> {@link #SET_PASSWORD}
     * 3. 修改模式 ==> {@link #CHANGE_PASSWORD}
     *
     * @param mode 需要传入的模式
     */
    public void switchMode(String mode) {
        this.mode = mode;

        // The panel type is read again and reapplied, so the callback learns whether a password
        // exists for the new mode.
        panelType = PreferenceStore.getInstance().getStringByKey("pattern");

        setPanelType(panelType);
    }

    /**
     * 此方法内的内容功能：
     * 1. 状态第一次判断 ==> 确认密码的类型
     * 2. 状态第二次判断 ==> 解锁模式 设置模式 修改模式
     * 3. pin 模式显示
     * 4. 图案模式显示
     * 5. 待确定判定
     *
     * @param type pin 密码类型
     */
    public void setPanelType(String type) {

        /*
        * 无论什么模式都需要进行密码类型检查
        * */
        panelType = type;
        // State 4 is sent when nothing is stored for this type. Otherwise state 1 is sent in
        // log-in mode and 9 in set or change mode.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getStringWithPrefix(panelType))) {
            // 当前用户第一次设置密码
            notifyCallback(4);
        } else {
            // 如果已经设置过密码
            if (LOG_IN.equals(mode)) {
                notifyCallback(1);
            } else {
                notifyCallback(9);
            }
        }

        /*
        * 判断之后就需要使用到密码类型
        * */
        if (panelType.equals("pin")) {
            if (patternView != null) {
                patternView.setVisibility(GONE);
            }
            showPinMode();
        } else {
            if (pinLayout != null) {
                pinLayout.setVisibility(GONE);
            }
            showPatternMode();
        }

        /*
        * 在经过模式的判断之后
        * 就可以进行一些其他的判定方式
        * */
        // 待确定状态
        pendingConfirm = !LOG_IN.equals(mode);

    }

    /**
     * 通知解锁变动
     */
    public interface PanelCallback {
        void onStateChanged(int state);
    }

    private class PinInputListener implements AppLockPwdLayout.OnInputListener {
        @Override
        public void onDelete() {
            updatePinDisplay(pinLayout.getPassword());
        }

        @Override
        public void onClear() {
            updatePinDisplay(pinLayout.getPassword());
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onPasswordChanged(String password) {

            // The display follows every non-empty change. Only a value of exactly four characters
            // triggers a check, and unknown modes are ignored.
            if (password.length() > 0) {
                updatePinDisplay(password);
            }
            if (password.length() == 4) {
                if (LOG_IN.equals(mode)) {
                    verifyPassword();
                } else {
                    if (SET_PASSWORD.equals(mode) || CHANGE_PASSWORD.equals(mode)) {
                        onNewPasswordEntered();
                    }
                }
            }
        }

        @Override
        public void onStart() {

        }
    }

    private class PatternListener implements AppLockPatternView.OnPatternListener {
        @Override
        public void onPatternStart() {

        }

        @Override
        public void onPatternCleared() {

        }

        @Override
        public boolean onPatternDetected() {
            // 图案解锁需要代入判定
            boolean result = true;
            // The result is false only when a log-in check fails. Set and change entries always
            // return true.
            if (LOG_IN.equals(mode)) {
                result = verifyPassword();
            } else {
                if (SET_PASSWORD.equals(mode) || CHANGE_PASSWORD.equals(mode)) {
                    onNewPasswordEntered();
                }
            }
            return result;
        }

        @Override
        public void onPatternCellAdded() {

        }
    }
}
