/*
 * Converts a YUV camera Image into a rotated Bitmap by way of JPEG. The crop rect is set on the
 * image, and toByteArray copies the cropped Y, U and V planes into one packed NV21 array. YuvImage
 * compresses that array to JPEG at quality 80, BitmapFactory decodes it, and a matrix applies the
 * rotation. The plane copy honours each plane's row and pixel stride, so padded or interleaved
 * buffers still yield a tightly packed array.
 */
package app.scanner.convert.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import app.camera.frame.FrameMetadata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class YuvJpegConverter implements ImageToBitmapConverter {

    private static final int JPEG_QUALITY = 80;

    @Override
    public Bitmap convert(Image image, int rotation, Rect cropRect) throws IOException {
        // Must come before toByteArray, which reads the crop back from the image; with null, the
        // crop covers the whole image.
        image.setCropRect(cropRect);

        FrameMetadata frameMetaData = null;
        if (cropRect != null) {
            frameMetaData = new FrameMetadata(cropRect.width(), cropRect.height(), rotation);
        }
        // Reached only when no crop was given, so the size then matches the full-image crop set
        // above.
        if (frameMetaData == null) {
            frameMetaData = new FrameMetadata(image.getWidth(), image.getHeight(), rotation);
        }

        byte[] imageByteArrayFull = toByteArray(image);

        // Null strides mean rows are packed back to back, which matches how toByteArray writes
        // them at exactly the crop width.
        YuvImage imageByteArray = new YuvImage(
                imageByteArrayFull,
                ImageFormat.NV21,
                frameMetaData.width, frameMetaData.height, null
        );

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        imageByteArray.compressToJpeg(
                new Rect(
                        0, 0,
                        frameMetaData.width, frameMetaData.height
                ), JPEG_QUALITY, baos
        );
        byte[] jpegArray = baos.toByteArray();
        Bitmap jpegImage = BitmapFactory.decodeByteArray(jpegArray, 0, baos.size());
        baos.close();
        Matrix matrix = new Matrix();
        matrix.postRotate(frameMetaData.rotation);
        Bitmap bitmap = Bitmap.createBitmap(jpegImage, 0, 0, jpegImage.getWidth(), jpegImage.getHeight(), matrix, true);
        // With rotation 0, createBitmap can return jpegImage itself, so the source is recycled
        // only when a new bitmap was made.
        if (!bitmap.equals(jpegImage)) {
            jpegImage.recycle();
        }
        return bitmap;
    }

    // Copies the cropped planes of the image into one NV21 byte array
    private static byte[] toByteArray(Image image) {
        Rect cropRect = image.getCropRect();
        byte[] frameByteArray;

        int width;
        int height;

        width = cropRect.width();
        height = cropRect.height();

        // For a 12-bits-per-pixel format such as YUV_420_888, a 640x480 crop gives 12 * 307200 / 8
        // = 460800 bytes: 307200 for Y and 153600 for the interleaved chroma.
        frameByteArray =
                new byte[
                        ImageFormat.getBitsPerPixel(image.getFormat()) *
                                (width * height) / 8
                        ];

        Image.Plane[] planes = image.getPlanes();


        // Add the size of rows to get in one loop all smaller buffer
        byte[] rowData = new byte[planes[0].getRowStride()];

        // Carried across rows within a plane, so each row lands right after the previous one.
        int channelOffset = 0;
        int outputStride = 1;
        for (int i = 0; i < planes.length; i++) {
            // Y is copied as is, U and V are interleaved after it (V first, as NV21 expects)
            switch (i) {
                case 0:
                    channelOffset = 0;
                    outputStride = 1;
                    break;
                case 1:
                    channelOffset = width * height + 1;
                    outputStride = 2;
                    break;
                case 2:
                    channelOffset = width * height;
                    outputStride = 2;
                    break;
            }

            ByteBuffer buffer = planes[i].getBuffer();
            int rowStride = planes[i].getRowStride();
            int pixelStride = planes[i].getPixelStride();

            // Chroma planes are subsampled by 2 in both directions, so their size and crop origin
            // are halved.
            int shift = i == 0 ? 0 : 1;
            int w = width >> shift;
            int h = height >> shift;
            ((Buffer) buffer).position(rowStride * (cropRect.top >> shift) + pixelStride * (cropRect.left >> shift));
            for (int row = 0; row < h; row++) {
                int length;
                // A bulk copy applies only when both source and destination pixels are contiguous,
                // which in practice means the Y plane.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w;

                    buffer.get(frameByteArray, channelOffset, length);
                    channelOffset += length;
                } else {
                    // Reads only up to the last needed sample; for example, w 320 and pixelStride
                    // 2 give 639 bytes, not 640.
                    length = (w - 1) * pixelStride + 1;

                    buffer.get(rowData, 0, length);
                    for (int col = 0; col < w; col++) {
                        frameByteArray[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }

                // The last row skips this step so the position never moves past the end of the
                // plane's data.
                if (row < h - 1) {
                    ((Buffer) buffer).position(buffer.position() + rowStride - length);
                }
            }
        }
        return frameByteArray;
    }
}
