/*
 * Animates one bitmap that sinks down a drawing area while swaying sideways. The constructor
 * scales it to a random width within the size limits and picks a random start above the area, a
 * speed, a sway angle and an alpha. Each draw call advances one step and then paints it. When it
 * leaves the bottom or drifts more than its own width past a side, it is sent back above the top
 * with a new speed, angle and alpha.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class DriftingBitmap {

  private final float PI_180 = (float)(Math.PI / 2.0);

  private float x;
  private float y;
  private final float bitmapWidth;
  private final float bitmapHeight;

  private float angle;
  private Random random;

  private final int areaWidth;
  private final int areaHeight;

  private final int maxSpeed;
  private final int minSpeed;
  private float speed;

  private final int maxAngle;
  private final int swayAmplitude;

  private Bitmap bitmap;
  private Paint paint;
  private final float alpha;

  /**
   * 描述框架里每个漂浮的 item bitmap
   * <p>会在两侧来回移动
   * @param bitmap 原始 bitmap
   * @param fullWidth View 宽
   * @param fullHeight View 高
   * @param minSize 最小的 width
   * @param maxSize 最大的 width
   * @param minSpeed 最小的速度
   * @param maxSpeed 最大的速度
   * @param maxAngle 扭动的角度
   * @param alpha 最低透明度值
   */
  public DriftingBitmap(Bitmap bitmap,
      int fullWidth, int fullHeight,
      int minSize, int maxSize,
      int minSpeed, int maxSpeed,
      int maxAngle, float alpha) {

    random = new Random();

    areaWidth = fullWidth;
    areaHeight = fullHeight;

    x = random.nextInt(fullWidth);
    // 初始位置在视图上方随机分布
    y = random.nextInt(fullHeight) - fullHeight;

    this.bitmap = bitmap;

    // Uses integer percentages: a 100-pixel source with minSize 20 and maxSize 60 gives 20 plus
    // 0..39, so a scale of 0.20 to 0.59; the range must be positive or nextInt throws.
    int scalePercent = (minSize * 100) / this.bitmap.getWidth() +
        random.nextInt(maxSize * 100 / this.bitmap.getWidth() - minSize * 100 / this.bitmap.getWidth());
    float scaleFactor = scalePercent / 100f;

    // The source may be recycled here, so the caller gives up the bitmap and must not reuse or
    // share it.
    this.bitmap = scaleBitmap(this.bitmap, scaleFactor);

    bitmapWidth = this.bitmap.getWidth();
    bitmapHeight = this.bitmap.getHeight();

    this.minSpeed = minSpeed;
    this.maxSpeed = maxSpeed;
    randomizeSpeed();

    this.maxAngle = maxAngle;
    this.swayAmplitude = 10;

    randomizeAngle();

    paint = new Paint();
    this.alpha = alpha;
    applyAlpha();
  }

  private void update() {
    sway();
    moveDown();
    if (y > areaHeight
        ||
        x < -bitmapWidth || x > areaWidth + bitmapWidth) {
      reset();
    }
  }

  /**
   * 整体往下移动
   */
  private void moveDown() {
    y += speed;
  }

  /**
   * 左右扭动
   */
  private void sway() {
    // With angle 0.5, x moves about 4.8 pixels this frame; the angle then drifts by up to 0.0025
    // either way.
    x = (float) (x + swayAmplitude * Math.sin(angle));
    angle = (float) (angle + (float) (random.nextBoolean() ? -1 : 1) * Math.random() * 0.0025);
  }

  private void randomizeAngle() {
    // The size can reach maxAngle/50 radians, so maxAngle 30 gives up to 0.6; the clamp to π/2
    // only applies once maxAngle is above about 78.
    angle = (float) ((random.nextBoolean() ? -1 : 1) * Math.random() * maxAngle / 50.0);
    if (angle > PI_180) {
      angle = PI_180;
    } else if (angle < -PI_180) {
      angle = -PI_180;
    }
  }

  /**
   * 重置参数
   */
  private void reset() {
    y = -bitmapHeight;
    randomizeSpeed();
    randomizeAngle();
    applyAlpha();
  }

  private void randomizeSpeed() {
    // Gives minSpeed up to maxSpeed - 1 pixels per frame; maxSpeed must be greater than minSpeed.
    speed = this.minSpeed + random.nextInt(this.maxSpeed - this.minSpeed);
  }

  private void applyAlpha() {
    if (alpha < 1.0f) {
      // With alpha 0.4 the floor is 102 and the paint alpha falls in 102..254; at 1.0 or above the
      // paint stays opaque.
      paint.setAlpha(this.random.nextInt(255 - (int) (this.alpha * 255)) + (int) (this.alpha * 255));
    }
  }

  private Bitmap scaleBitmap(Bitmap bitmap, float factor) {
    if (bitmap == null) {
      return null;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    matrix.preScale(factor, factor);
    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    // When createBitmap returns the source itself, that object is the result and must not be
    // recycled.
    if (resizedBitmap.equals(bitmap)) {
      return resizedBitmap;
    }
    bitmap.recycle();
    return resizedBitmap;
  }

  public void recycle() {
    // draw must not be called afterwards, since update needs random and the bitmap is gone.
    bitmap.recycle();
    bitmap = null;
    random = null;
    paint = null;
  }

  public void draw(Canvas canvas) {
    update();
    canvas.drawBitmap(bitmap, x, y, paint);
  }
}
