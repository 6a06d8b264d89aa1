/*
 * A text view that never draws its text and instead draws a row of evenly spaced circles, one per
 * expected PIN digit, using filledColor for each typed character and dotColor for the rest. It
 * registers itself as its own text watcher, so each text change is copied into inputText and
 * triggers a redraw. digitCount sets both the number of circles and the input length limit.
 * showError paints every circle in errorColor, and half a second later clearError empties the text
 * and sets the count back to four.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

public class AppLockPwdDotView extends AppCompatTextView implements TextWatcher {

    /**
     * These are defaults; the constructor overrides them from the PasswordDotText styleable at
     * indexes 0, 1 and 2, in that order.
     */
    private int dotColor = getResources().getColor(android.R.color.black);
    private int errorColor = getResources().getColor(android.R.color.holo_red_dark);
    private int filledColor = getResources().getColor(android.R.color.white);
    private boolean showingError;
    private int digitCount;
    private String inputText = "";
    /**
     * Comes from ScreenUtils and scales the paint stroke and the circle radius of 6.
     */
    private final float density;
    Paint paint;

    public AppLockPwdDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordDotText);
            dotColor = a.getColor(0, dotColor);
            errorColor = a.getColor(1, errorColor);
            filledColor = a.getColor(2, filledColor);
            a.recycle();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        density = ScreenUtils.getDensity();
        paint = new Paint();
        paint.setStrokeWidth(1 * density);
        paint.setAntiAlias(true);
        // Listening to itself routes every setText call and typed character through onTextChanged.
        addTextChangedListener(this);
    }

    private void clearError() {
        showingError = false;
        reset();
    }

    private int getPasswordLength() {
        // The result is the length of the stored "pin" value, or 0 when no value is stored.
        String pass = PreferenceStore.getInstance().getStringWithPrefix("pin");
        if (pass != null) {
            return pass.length();
        } else {
            return 0;
        }
    }

    public void reset() {
        setText("");// 触发监听
        // This calls the class's own setTextSize(int), not a font size, so it sets four circles
        // and a four-character limit.
        setTextSize(4);
        invalidate();
    }

    public void showError() {
        showingError = true;
        invalidate();
        // The flag stays set for 500 ms, then clearError drops it and empties the input.
        postDelayed(() -> clearError(), 500);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A count of zero, meaning nothing has set it yet, falls back to four circles.
        if (digitCount == 0) {
            digitCount = 4;
        }
        // Each circle is centred in an equal-width slot; for example, a width of 400 with 4 digits
        // gives slots of 100 and centres at 50, 150, 250 and 350.
        float dotStartX = (float) width / (float) digitCount;
        int len = inputText.length();
        for (int i = 0; i < digitCount; i++) {
            if (showingError) {
                paint.setColor(errorColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(i * dotStartX + dotStartX / 2, height / 2F, 6 * density, paint);
            } else {
                // With 2 characters typed and 4 slots, slots 0 and 1 use filledColor and slots 2
                // and 3 use dotColor.
                if (i >= len) {
                    paint.setColor(dotColor);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(i * dotStartX + dotStartX / 2, height / 2F, 6 * density, paint);
                } else {
                    paint.setColor(filledColor);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(i * dotStartX + dotStartX / 2, height / 2F, 6 * density, paint);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        inputText = "" + s;
        invalidate();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public void setPrefType(int type) {
        // The circle count follows the stored PIN length; with no stored PIN the limit is six
        // characters while digitCount stays 0, so onDraw still draws four circles.
        digitCount = getPasswordLength();
        if (digitCount == 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(digitCount)});
        }
    }

    public void setTextSize(int size) {
        // Zero is skipped, so it never clears digitCount or the length filter.
        if (size != 0) {
            digitCount = size;
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(digitCount)});
            invalidate();
        }
    }
}
