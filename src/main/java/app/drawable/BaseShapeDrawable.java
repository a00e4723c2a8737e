/*
 * Shares one filled, anti-aliased grey Paint among shape drawables; the setters change its colour,
 * alpha and colour filter, and subclasses draw with it.
 */
package app.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseShapeDrawable extends Drawable {

  public Paint paint;

  public BaseShapeDrawable() {
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(0xffaaaaaa);
  }

  public void setColor(int color) {
    paint.setColor(color);
  }

  @Override
  public int getOpacity() {
    // Always reports translucent, whatever alpha or colour is set.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int i) {
    paint.setAlpha(i);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }
}
