package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import m.a.a.b.a.b;
import m.a.a.b.a.c_2;

import o.q.b.j;

/**
 * Draws the source through a DARKEN color filter in filterColor. Two instances are equal exactly
 * when their colors match.
 */
public final class ColorFilterTransformation extends c_2 {
  public final int filterColor;

  public ColorFilterTransformation(int filterColor) {
    this.filterColor = filterColor;
  }

  @Override
  public Bitmap a(Bitmap source, b imagePool) {
    j.e(source, "source");
    j.e(imagePool, "imagePool");

    int width = source.getWidth();
    int height = source.getHeight();
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    // The new bitmap is ARGB_8888 and the same size as the source. The cast requires imagePool to
    // be an m.a.a.a.a.
    Bitmap bitmap = ((m.a.a.a.a) imagePool).a.d(width, height, config);
    bitmap.setDensity(((m.a.a.a.a) imagePool).b.getDensity());

    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // BlendModeColorFilter needs API 29 (Q), so older devices get the PorterDuff filter with the
    // same DARKEN mode.
    paint.setColorFilter(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
            BlendMode.DARKEN != null ? new BlendModeColorFilter(filterColor, BlendMode.DARKEN) : null
            : PorterDuff.Mode.DARKEN != null ? new PorterDuffColorFilter(filterColor, PorterDuff.Mode.DARKEN) : null);
    canvas.drawBitmap(source, 0f, 0f, paint);

    j.d(bitmap, "bitmap");

    return bitmap;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ColorFilterTransformation)) {
      return false;
    }

    ColorFilterTransformation otherTransform = (ColorFilterTransformation) other;

    return otherTransform.filterColor == filterColor;
  }

  @Override
  public int hashCode() {
    String beginId = "anc.foundation.restclient.image.transformation.SignatureTransformation1";

    // The hash comes only from a fixed id string and filterColor, so it agrees with equals.
    return j.j(beginId, filterColor).hashCode();
  }
}
