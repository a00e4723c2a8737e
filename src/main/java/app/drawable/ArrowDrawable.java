/*
 * Fills a downward-pointing arrow sized to the bounds with the shared paint, keeping the outline
 * in path and rebuilding it only when width or height differ from the last draw.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BaseShapeDrawable {

  public int lastWidth = 0;
  public int lastHeight = 0;

  public Path path = new Path();

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    int w = bounds.width();
    int h = bounds.height();
    // Rebuild the path only when the bounds change
    if (lastWidth != w || lastHeight != h) {
      // Shaft width is 30/225 of the width, truncated by integer division: a 225-pixel width gives
      // 30 and an offset of about 21.2.
      int shortRodWidth = 30 * w / 225;
      path.reset();
      float offset = shortRodWidth * 0.70710677f;
      // The outline starts at the tip, bottom centre, and runs round the left head edge, the shaft
      // to the top edge and the right head edge.
      path.moveTo(w / 2f, h);
      path.lineTo(0, h / 2f);
      path.lineTo(offset, h / 2f - offset);

      float arrowHalfWidth = shortRodWidth / 2f;
      float arrowHeight = shortRodWidth / 0.70710677f;
      path.lineTo(w / 2f - arrowHalfWidth, h - arrowHeight - shortRodWidth / 2f);

      path.lineTo(w / 2f - arrowHalfWidth, 0);
      path.lineTo(w / 2f + arrowHalfWidth, 0);
      path.lineTo(w / 2f + arrowHalfWidth, h - arrowHeight - shortRodWidth / 2f);
      path.lineTo(w - offset, h / 2f - offset);
      path.lineTo(w, h / 2f);
      path.close();

      lastWidth = w;
      lastHeight = h;
    }
    canvas.drawPath(path, paint);
  }
}
