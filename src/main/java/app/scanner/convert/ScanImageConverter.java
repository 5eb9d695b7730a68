/*
 * Turns a camera Image into a cropped, rotated Bitmap by trying up to three conversions in order:
 * RenderScript into a reused buffer, a full-frame JPEG conversion that is then cropped and
 * rotated, and a JPEG conversion cropped on the fly. convertWithStrategyFallback is the entry
 * point; when a strategy throws, it logs the error and retries with the next index. An index past
 * 2 yields null. The bitmapBuffer field is state kept across calls by the RenderScript path.
 */
package app.scanner.convert;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.util.Log;

import app.scanner.convert.render.RenderScriptImageConverter;
import app.scanner.convert.render.YuvJpegConverter;

import java.io.IOException;

public final class ScanImageConverter {

    public final RenderScriptImageConverter renderScriptConverter;

    public final YuvJpegConverter onFlyCropConverter;

    /**
     * Created on the first RenderScript conversion at that image's width and height, then reused
     * by every later call.
     */
    public Bitmap bitmapBuffer;

    public ScanImageConverter(RenderScriptImageConverter imageRenderScriptConverter,
                              YuvJpegConverter imageOnFlyCropConverter) {
        renderScriptConverter = imageRenderScriptConverter;
        onFlyCropConverter = imageOnFlyCropConverter;
    }

    // Tries each conversion strategy in turn, moving on to the next one when a strategy throws
    public final Bitmap convertWithStrategyFallback(Image mediaImage, int rotation, Rect rect,
                                                    int strategyIndex) {
        Bitmap bitmap;
        try {
            // For example, if index 0 throws, index 1 runs; if that throws too, index 2 runs; if
            // index 2 throws, index 3 reaches default and returns null without throwing, which
            // ends the recursion.
            switch (strategyIndex) {
                case 0:
                    bitmap = convertWithRenderScript(mediaImage, rotation, rect);
                    break;
                case 1:
                    bitmap = cropAndRotate(mediaImage, rotation, rect);
                    break;
                case 2:
                    bitmap = onFlyCropConverter.convert(mediaImage, rotation, rect);
                    break;
                default:
                    bitmap = null;
                    break;
            }
        } catch (Exception e) {
            Log.e("ScanImageConverter", "Error while convering yuv to rgb", e);
            // Recursion depth is bounded because only indices 0 to 2 can throw.
            bitmap = convertWithStrategyFallback(mediaImage, rotation, rect, strategyIndex + 1);
        }
        return bitmap;
    }

    /**
     * Allocates the ARGB_8888 buffer only on first use, then passes it to the RenderScript
     * converter together with the frame, rotation and crop.
     */
    public final Bitmap convertWithRenderScript(Image mediaImage, int rotation, Rect rect) {
        if (bitmapBuffer == null) {
            bitmapBuffer = Bitmap.createBitmap(
                    mediaImage.getWidth(), mediaImage.getHeight(), Bitmap.Config.ARGB_8888
            );
        }

        return renderScriptConverter.convertInto(
                bitmapBuffer,
                mediaImage,
                rotation,
                rect
        );
    }


    public final Bitmap cropAndRotate(Image image, int rotation, Rect cropRect) throws IOException {
        // Rotation 0 and a null crop give the whole frame unrotated, so cropRect is read in
        // unrotated source pixels. createBitmap then cuts that region and rotates only the cut. A
        // rect outside the frame makes createBitmap throw, and the fallback above catches that.
        Bitmap sourceBitmap = onFlyCropConverter.convert(image, 0, null);
        Matrix matrix = new Matrix();
        matrix.preRotate(rotation);
        return Bitmap.createBitmap(
                sourceBitmap,
                cropRect.left,
                cropRect.top,
                cropRect.width(),
                cropRect.height(),
                matrix,
                true
        );
    }
}
