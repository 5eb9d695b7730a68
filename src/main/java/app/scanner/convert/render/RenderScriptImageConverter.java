/*
 * Turns a camera frame into an upright bitmap of just the scan area. convertInto checks the format
 * and clips the crop rectangle to the frame. It then converts that area pixel by pixel, writes it
 * into the caller's bitmap at the same position and returns a rotated copy of that area.
 */
package app.scanner.convert.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Converts a YUV_420_888 camera image to ARGB into a reused bitmap, then crops it to the scan
 * window and rotates it upright (in plain Java; the device version used RenderScript).
 */
public final class RenderScriptImageConverter {

    public RenderScriptImageConverter(Context context) {
    }

    /**
     * Writes the pixels of cropRect (image coordinates) into output, which has the image's size,
     * and returns that area as a new bitmap rotated by rotation degrees.
     */
    public Bitmap convertInto(Bitmap output, Image image, int rotation, Rect cropRect) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only YUV_420_888 is supported, not " + image.getFormat());
        }
        Rect rect = cropRect != null ? new Rect(cropRect) : new Rect(0, 0, image.getWidth(), image.getHeight());
        // intersect clips the rectangle to the frame, so (-10, 0, 100, 80) on a 640 by 480 frame
        // becomes (0, 0, 100, 80); a rectangle lying wholly outside the frame fails here.
        if (!rect.intersect(0, 0, image.getWidth(), image.getHeight()) || rect.isEmpty()) {
            throw new IllegalArgumentException("Crop rect " + cropRect + " is outside the image");
        }
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int uRowStride = planes[1].getRowStride();
        int uPixelStride = planes[1].getPixelStride();
        int vRowStride = planes[2].getRowStride();
        int vPixelStride = planes[2].getPixelStride();
        int width = rect.width();
        int height = rect.height();
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            int y = rect.top + row;
            for (int col = 0; col < width; col++) {
                int x = rect.left + col;
                // Java bytes are signed, so & 0xff maps each one to 0..255 before it is used.
                int luma = yBuffer.get(y * yRowStride + x * yPixelStride) & 0xff;
                // Chroma is subsampled by two in both directions.
                int u = (uBuffer.get((y >> 1) * uRowStride + (x >> 1) * uPixelStride) & 0xff) - 128;
                // Each plane uses its own strides: with a pixel stride of 2 and a row stride of
                // 640, pixel (5, 3) reads chroma byte 1 * 640 + 2 * 2 = 644.
                int v = (vBuffer.get((y >> 1) * vRowStride + (x >> 1) * vPixelStride) & 0xff) - 128;
                // For example, luma 100 with v = 50 gives red 100 + 70.1, which is stored as 170;
                // with u and v both 0, the pixel is grey 100.
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344136f * u - 0.714136f * v);
                int b = clamp(luma + 1.772f * u);
                pixels[row * width + col] = Color.argb(255, r, g, b);
            }
        }
        // output must be at least as large as the image, because the area is written at its own
        // image position.
        output.setPixels(pixels, 0, width, rect.left, rect.top, width, height);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The copy is filtered and sized to the rotated area, so a rotation of 90 or 270 swaps its
        // width and height.
        return Bitmap.createBitmap(output, rect.left, rect.top, width, height, matrix, true);
    }

    private static int clamp(float value) {
        // Values outside the range stop at 0 or 255, and the others are rounded: 254.6 gives 255
        // and -3 gives 0.
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }
}
