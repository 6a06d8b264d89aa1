/*
 * Animates seven bitmaps that rise from the lower half of the view toward its top while sliding to
 * the horizontal center. The particles are created once, on the first pre-draw after measuring,
 * from the measured size. Each onDraw moves and paints every particle and posts frameRunnable,
 * whose invalidate brings the next onDraw about 8 ms later.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VacuumCleanerView extends View {

  private static final int FRAME_DURATION = 8;
  private final Runnable frameRunnable = new Runnable() {
    @Override
    public void run() {
      // When animating is false no invalidate is requested, so the frame loop stops.
      if (animating) {
        invalidate();
      }
    }
  };

  private boolean animating = true;
  private List<Particle> particles;
  private int viewWidth;
  private int viewHeight;

  private final int[] bitmapIds = {
      R.drawable.pq,
      R.drawable.pr,
      R.drawable.ps,
      R.drawable.pt,
      R.drawable.pu,
      R.drawable.pv,
      R.drawable.pw
  };

  public VacuumCleanerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    particles = new ArrayList<>();
    registerPreDraw();
  }

  private void registerPreDraw() {
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Removing the listener at once means particles are created only on the first pre-draw,
        // which comes after onMeasure has set viewWidth and viewHeight.
        getViewTreeObserver().removeOnPreDrawListener(this);
        createParticles();
        if (animating) {
          invalidate();
        }
        return true;
      }
    });
  }

  private void createParticles() {
    for (int i = 0; i < bitmapIds.length; i++) {
      Particle particle = new Particle(BitmapFactory.decodeResource(getResources(), bitmapIds[i]), viewWidth, viewHeight);
      particles.add(particle);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!animating) {
      return;
    }
    for (int i = 0; i < particles.size(); i++) {
      particles.get(i).draw(canvas);
    }
    // draw每帧间隔毫秒
    try {
      postDelayed(frameRunnable, FRAME_DURATION);
    } catch (Exception ignored) {
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
  }

  public static class Particle {

    private final int areaWidth;
    private final int areaHeight;
    private float x;
    private float y;
    private float fallSpeed;
    private Bitmap bitmap;
    private Paint paint;
    private Random random;
    // 水平位移
    private float driftX;

    public Particle(Bitmap bitmap, int fullWidth, int fullHeight) {
      this.bitmap = bitmap;
      paint = new Paint();
      random = new Random();

      areaWidth = fullWidth;
      areaHeight = fullHeight;

      // The view must be wider than the bitmap and at least 2 pixels tall, or nextInt throws; y
      // starts in the lower half.
      x = random.nextInt(fullWidth - bitmap.getWidth());
      y = random.nextInt(fullHeight / 2) + fullHeight / 2.0f;
      fallSpeed = 1.0f;
      driftX = computeDrift();
    }

    /**
     * 计算水平位移
     */
    private float computeDrift() {
      // x 坐标向中间移动
      float distanceX = areaWidth / 2.0f - x - bitmap.getWidth() / 2.0f;
      float tempY = y;

      int stepCount = 0;

      // Counts frames until y drops below 0: y 300 at speed 1 takes 301 steps. With width 1000, x
      // 100 and a 100-pixel bitmap, distanceX is 350, so driftX is about 1.16 and the bitmap is
      // centered when it reaches the top.
      do {
        stepCount++;
        tempY -= fallSpeed;
      } while (tempY >= 0);
      // 按当前速度计算移动到顶部所需的步数
      return distanceX / stepCount;
    }

    // 更新位置
    private void update() {
      moveHorizontally();
      fall();
      // 如果移出顶部重新生成
      if (y < 0) {
        reset();
      }
    }
    // 移动 X 坐标
    private void moveHorizontally() {
      x += driftX;
    }
    /**
     * 向上移动
     */
    private void fall() {
      // y goes down here, so the particle moves up the screen.
      y -= fallSpeed;
    }
    /**
     * 重置参数
     */
    private void reset() {
      // Unlike the constructor, this lets x reach the full width.
      x = random.nextInt(areaWidth);
      y = random.nextInt(areaHeight / 2) + areaHeight / 2.0f;
      fallSpeed = 1.0f;
      driftX = computeDrift();
    }
    /**
     * 绘制自己
     */
    public void draw(Canvas canvas) {
      update();
      canvas.drawBitmap(bitmap, x, y, paint);
    }
  }
}
