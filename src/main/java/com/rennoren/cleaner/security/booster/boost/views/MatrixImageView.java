/*
 * Draws a fixed 40dp bitmap beneath this view's image, placed by the same matrix that places the
 * image. init loads the bitmap and creates the matrix once. setImageMatrix copies each matrix it
 * is given into the private one before passing it on, and setScaleType always forces MATRIX.
 * onDraw paints the bitmap first and then lets the superclass draw the image over it.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

/**
 * ImageView that draws a fixed bitmap under its image using the image matrix.
 */
public class MatrixImageView extends AppCompatImageView {
    /**
     * A private copy of the image matrix; set() copies the values, so later changes to the
     * caller's matrix do not move the bitmap.
     */
    private Matrix matrix;
    private Bitmap bitmap;

    /**
     * Instantiates a new Matrix image view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MatrixImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Above Lollipop the drawable is rasterised into a 40dp square ARGB_8888 bitmap, which also
     * handles drawables that BitmapFactory cannot decode. On Lollipop and below, the resource is
     * decoded at its own size.
     */
    private static Bitmap loadBitmap(Context context, int id) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable icon = context.getDrawable(id);
            bitmap = Bitmap.createBitmap(ScreenUtils.dpToPx(40f), ScreenUtils.dpToPx(40f), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        }
        return bitmap;
    }

    private void init(Context context) {
        bitmap = loadBitmap(context, R.drawable.le);
        matrix = new Matrix();
    }

    @Override
    protected void onDraw(@SuppressWarnings("NullableProblems") Canvas canvas) {
        // Drawing the bitmap before super.onDraw puts it underneath the image.
        canvas.drawBitmap(bitmap, matrix, null);
        super.onDraw(canvas);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        super.setImageMatrix(matrix);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The requested type is ignored so that the image is always placed by the matrix that
        // onDraw shares.
        super.setScaleType(ScaleType.MATRIX);
    }
}
