/*
 * Draws a twelve-petal spinner that turns in 30-degree steps. start registers this object as
 * update listener and runs the animator; each update snaps the animated value to a multiple of 30,
 * stores it in rotation and invalidates, so draw repaints the cached petal path twelve times round
 * the centre with rising alpha. stop removes all listeners and cancels.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BaseShapeDrawable implements Animatable,
    ValueAnimator.AnimatorUpdateListener {

  public int lastWidth = 0;
  public int lastHeight = 0;
  public int rotation = 0;
  public Path petalPath = new Path();
  public ValueAnimator animator;

  public SpinnerDrawable() {
    // Values run linearly from 30 to 3600 over ten seconds and then restart, so each cycle turns
    // 3570 degrees, just under ten full turns.
    animator = ValueAnimator.ofInt(30, 30 * 120);
    animator.setDuration(10000);
    animator.setInterpolator(null);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    int width = bounds.width();

    // Petal radius is width/22 but at least 1; width 220 gives 10, so a petal reaches from x 160
    // to 220 at mid-height.
    float margin = Math.max(1f, width / 22f);
    if (lastWidth != bounds.width() || lastHeight != bounds.height()) {
      petalPath.reset();
      float posX = width - margin;
      float posY = bounds.height() / 2f;
      petalPath.addCircle(posX, posY, margin, Path.Direction.CW);
      petalPath.addRect(width - margin * 5, posY - margin,
          width - margin, posY + margin, Path.Direction.CW);
      petalPath.addCircle(width - margin * 5, posY, margin, Path.Direction.CW);
      lastWidth = bounds.width();
      lastHeight = bounds.height();
    }
    canvas.save();
    canvas.rotate(rotation, width / 2f, bounds.height() / 2f);
    // Twelve petals, each one step further round and more opaque
    for (int angle = 0; angle < 360; angle += 30) {
      // Alpha starts at 68 and rises by 17 with each petal, reaching 255 on the last.
      int alpha = (angle / 30 + 4) * 17;
      paint.setAlpha(alpha);
      // Rotating before drawing puts the first petal 30 degrees past rotation and the last, fully
      // opaque one at a full turn.
      canvas.rotate(30, width / 2f, bounds.height() / 2f);
      canvas.drawPath(petalPath, paint);
    }
    canvas.restore();
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    int r = (int) valueAnimator.getAnimatedValue();
    // Snap the rotation to whole 30-degree steps
    rotation = (r / 30) * 30;
    invalidateSelf();
  }

  @Override
  public void start() {
    if (!animator.isRunning()) {
      // The listener is added only when the animator is idle, so calling start twice registers it
      // just once.
      animator.addUpdateListener(this);
      animator.start();
    }
  }

  @Override
  public void stop() {
    if (animator.isRunning()) {
      animator.removeAllListeners();
      animator.removeAllUpdateListeners();
      animator.cancel();
    }
  }

}
