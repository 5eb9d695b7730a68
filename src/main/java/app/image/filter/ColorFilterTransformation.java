/*
 * Image transformation that darkens a bitmap toward one color. It takes a same-size ARGB_8888
 * bitmap from the pool and draws the source onto it through a DARKEN color filter. equals and
 * hashCode depend only on the color, so two instances with the same color compare equal and hash
 * alike.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import glide.ext.TransformedBitmap;

import imageloader.api.ImageResult;
import imageloader.api.Transformer;

import kotlin.jvm.internal.Intrinsics;

public final class ColorFilterTransformation extends Transformer {
  public final int filterColor;

  public ColorFilterTransformation(int filterColor) {
    this.filterColor = filterColor;
  }

  @Override
  public Bitmap transform(Bitmap source, ImageResult imagePool) {
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(imagePool, "imagePool");

    int width = source.getWidth();
    int height = source.getHeight();
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    // The new bitmap is ARGB_8888 and the same size as the source. The cast requires imagePool to
    // be a TransformedBitmap.
    Bitmap bitmap = ((TransformedBitmap) imagePool).pool.get(width, height, config);
    // Copies the density of the TransformedBitmap's own bitmap so the result is scaled the same
    // way when drawn.
    bitmap.setDensity(((TransformedBitmap) imagePool).bitmap.getDensity());

    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // Android Q and later use BlendModeColorFilter, and older versions use PorterDuffColorFilter
    // with the same DARKEN mode. DARKEN keeps the darker of pixel and filter color per channel.
    // For example, filter 0xFF808080 turns a white pixel into about 0xFF808080 and leaves black
    // unchanged.
    paint.setColorFilter(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
            BlendMode.DARKEN != null ? new BlendModeColorFilter(filterColor, BlendMode.DARKEN) : null
            : PorterDuff.Mode.DARKEN != null ? new PorterDuffColorFilter(filterColor, PorterDuff.Mode.DARKEN) : null);
    // Drawing at 0,0 without scaling fills the target exactly, because both bitmaps have the same
    // size.
    canvas.drawBitmap(source, 0f, 0f, paint);

    Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");

    return bitmap;
  }

  @Override
  public boolean equals(Object other) {
    // instanceof also rejects null.
    if (!(other instanceof ColorFilterTransformation)) {
      return false;
    }

    ColorFilterTransformation otherTransform = (ColorFilterTransformation) other;

    return otherTransform.filterColor == filterColor;
  }

  @Override
  public int hashCode() {
    String beginId = "anc.foundation.restclient.image.transformation.SignatureTransformation1";

    // Appending the color to a fixed prefix keeps the hash consistent with equals, since equal
    // colors build equal strings. For example, filterColor 5 hashes the prefix followed by "5".
    return Intrinsics.stringPlus(beginId, filterColor).hashCode();
  }
}
