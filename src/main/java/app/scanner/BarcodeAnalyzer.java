package app.scanner;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;
import android.media.MediaActionSound;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;

import app.scanner.convert.ScanImageConverter;
import app.scanner.measure.ScanFrame;
import app.scanner.measure.ScannerMeasurements;
import app.restclient.SizeUtils;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import d.f.b.h1;
import d.f.b.m1;
import d.v.c0;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import m.d.a.b.g.g.ea;
import m.d.a.b.g.g.u9;
import m.d.a.b.k.n_2;
import m.d.c.v.l.f;
import m.d.e.a.d.h;
import m.d.e.b.a.c_2;
import m.d.e.b.a.e.e;

import o.d_2;
import o.q.b.j;

/**
 * Crops each camera frame to the on-screen scan window and runs the barcode scanner on it.
 * Publishes the cropped bitmap and the raw values, and plays a shutter sound on a hit.
 */
public final class BarcodeAnalyzer implements h1.a {
    public final m.d.e.b.a.b scanner;
    /**
     * While false, frames are closed without being scanned.
     */
    public boolean analysisEnabled;
    public final c0<List<String>> resultLiveData;
    public final d_2 shutterSound;
    public final c_2 options;
    public final ScannerMeasurements measurements;
    public final ScanImageConverter converter;
    public final c0<Bitmap> bitmapLiveData;

    public BarcodeAnalyzer(ScannerMeasurements scannerMeasurements, ScanImageConverter scanImageConverter) {
        j.e(scannerMeasurements, "scannerMeasurements");
        j.e(scanImageConverter, "scanImageConverter");
        measurements = scannerMeasurements;
        converter = scanImageConverter;
        // The sound player is created only on the first successful scan.
        this.shutterSound = f.h0(new o.q.a.a() {
            @Override
            public Object b() {
                return new MediaActionSound();
            }
        });
        c_2 options = new c_2(256, null);
        j.d(options, "Builder()\n        .setBarcodeFormats(\n//            Barcode.FORMAT_CODE_128,\n//            Barcode.FORMAT_CODE_39,\n//            Barcode.FORMAT_CODE_93,\n//            Barcode.FORMAT_CODABAR,\n//            Barcode.FORMAT_EAN_13,\n//            Barcode.FORMAT_EAN_8,\n//            Barcode.FORMAT_ITF,\n            Barcode.FORMAT_QR_CODE\n//            Barcode.FORMAT_UPC_A,\n//            Barcode.FORMAT_UPC_E,\n//            Barcode.FORMAT_PDF417,\n//            Barcode.FORMAT_AZTEC\n        )\n        .build()");
        this.options = options;
        m.a.j.a.k(options, "You must provide a valid BarcodeScannerOptions.");
        e registry = h.c().a(e.class);
        Objects.requireNonNull(registry);
        m.d.e.b.a.e.h client = (m.d.e.b.a.e.h) registry.a.b(options);
        m.d.e.a.d.d_2 executorProvider = registry.b;
        Objects.requireNonNull(executorProvider);
        Executor executor = executorProvider.a.get();
        u9 taskRunner = ea.a(m.d.e.b.a.e.b.b());
        // One scanner is built here and reused for every frame.
        BarcodeScannerImpl impl = new BarcodeScannerImpl(options, client, executor, taskRunner);

        j.d(impl, "getClient(options)");

        this.scanner = impl;
        this.resultLiveData = new c0<>();
        this.bitmapLiveData = new c0<>();
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    public final void convertAndScan(m1 imageProxy) throws InterruptedException, ExecutionException {
        ScanImageConverter scanImageConverter = this.converter;
        ScannerMeasurements scannerMeasurements = this.measurements;
        Objects.requireNonNull(scanImageConverter);
        j.e(imageProxy, "imageProxy");
        j.e(scannerMeasurements, "scannerMeasurements");
        // A frame without a media image is skipped, and the caller still closes it.
        Image image = imageProxy.N();

        ScanFrame scanFrame = null;
        if (image != null) {
            int rotationDegrees = imageProxy.s().a();
            int width = imageProxy.b0();
            int height = imageProxy.z();
            Size imageSize = new Size(width, height);
            j.e(scannerMeasurements, "scannerMeasurements");
            j.e(imageSize, "proxySize");
            RectF scannerWindow = scannerMeasurements.scanRect;
            int viewWidth = scannerMeasurements.preview.getWidth();
            int viewHeight = scannerMeasurements.preview.getHeight();
            // Size of the camera image when scaled to cover the preview view
            float previewHeight, previewWidth;
            // At 90 or 270 degrees the image axes are swapped relative to the view, so the aspect
            // ratio is applied inverted.
            if (!(rotationDegrees == 0 || rotationDegrees == 180)) {
                if (!(rotationDegrees == 90 || rotationDegrees == 270)) {
                    // Only 0, 90, 180 and 270 are accepted. Any other rotation throws.
                    throw new IllegalArgumentException(m.b.a.a.a.k("Rotation degree (", rotationDegrees, ") not supported!"));
                }
                // The scaled preview fills the view height and derives its width, unless the view
                // and image are both landscape, in which case width leads.
                if (viewWidth <= viewHeight || imageSize.getWidth() <= imageSize.getHeight()) {
                    previewHeight = (float) viewHeight;
                    previewWidth = previewHeight / SizeUtils.aspectRatio(imageSize);
                } else {
                    previewWidth = (float) viewWidth;
                    previewHeight = SizeUtils.aspectRatio(imageSize) * previewWidth;
                }
            } else if (viewWidth <= viewHeight || imageSize.getWidth() <= imageSize.getHeight()) {
                previewHeight = (float) viewHeight;
                previewWidth = SizeUtils.aspectRatio(imageSize) * previewHeight;
            } else {
                previewWidth = (float) viewWidth;
                previewHeight = previewWidth / SizeUtils.aspectRatio(imageSize);
            }
            // The overflow is split evenly on both sides. For example, previewWidth 1200 and
            // viewWidth 1080 give an offset of 60, so a scan window left of 100 becomes 160.
            float scannerFrameLeft = ((previewWidth - ((float) viewWidth)) / ((float) 2)) + scannerWindow.left;
            float scannerFrameTop = ((previewHeight - ((float) viewHeight)) / ((float) 2)) + scannerWindow.top;
            // These are fractions of the scaled preview, so 160 / 1200 ≈ 0.133 is independent of
            // camera pixel size.
            float left = scannerFrameLeft / previewWidth;
            float top = scannerFrameTop / previewHeight;
            float widthRatio = scannerWindow.width() / previewWidth;
            float heightRatio = scannerWindow.height() / previewHeight;
            j.e(image, "image");
            // Map the relative scan window onto the rotated camera image
            Rect cropRect;
            // At 90 degrees the view's top maps to image x and its left maps to image y. For
            // example, top 0.25 on a 640-wide image gives cropLeft 160.
            if (rotationDegrees != 0) {
                if (rotationDegrees == 90) {
                    int cropLeft = (int) (top * image.getWidth());
                    int cropWidth = (int) (heightRatio * image.getWidth());
                    int cropTop = (int) (left * image.getHeight());
                    int cropHeight = (int) (widthRatio * image.getHeight());
                    cropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
                } else if (rotationDegrees == 180) {
                    int cropWidth = (int) (widthRatio * image.getWidth());
                    // At 180 degrees both offsets are measured back from the right and bottom
                    // edges.
                    int cropLeft = (int) (image.getWidth() - left * image.getWidth() - cropWidth);
                    int cropHeight = (int) (heightRatio * image.getHeight());
                    int cropTop = (int) (image.getHeight() - top * image.getHeight() - cropHeight);
                    cropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
                } else if (rotationDegrees == 270) {
                    int cropWidth = (int) (heightRatio * image.getWidth());
                    int cropHeight = (int) (widthRatio * image.getHeight());
                    // At 270 degrees x is measured from the right edge and y from the top.
                    int cropLeft = (int) (image.getWidth() - top * image.getWidth() - cropWidth);
                    int cropTop = (int) (left * image.getHeight());
                    cropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
                } else {
                    throw new IllegalArgumentException(m.b.a.a.a.k("Rotation degree (", rotationDegrees, ") not supported!"));
                }
            } else {
                int cropLeft = (int) (left * image.getWidth());
                int cropWidth = (int) (widthRatio * image.getWidth());
                int cropTop = (int) (top * image.getHeight());
                int cropHeight = (int) (heightRatio * image.getHeight());
                // The (int) casts truncate every edge toward zero.
                cropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
            }
            Bitmap bitmap;
            try {
                // If conversion throws, bitmap stays null and the uncropped frame is scanned
                // instead.
                bitmap = scanImageConverter.convertWithRenderScript(image, rotationDegrees, cropRect);
            } catch (Exception e) {
                Log.e("ScanImageConverter", "Error while convering yuv to rgb", e);
                scanImageConverter.convertWithFallback(image, rotationDegrees, cropRect, 1);
                bitmap = null;
            }

            final m.d.e.b.b.a inputImage;

            if (bitmap == null) {
                long frameStartMs = SystemClock.elapsedRealtime();
                m.a.j.a.k(image, "Please provide a valid image");
                boolean validRotation = rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270;
                m.a.j.a.e(validRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
                // Only JPEG and YUV_420_888 frames get past this check. Any other format throws.
                boolean isSupportedFormat = image.getFormat() == 256 || image.getFormat() == 35;
                m.a.j.a.e(isSupportedFormat, "Only JPEG and YUV_420_888 are supported now");
                Image.Plane[] planes = image.getPlanes();
                int byteCount;
                // A JPEG frame is decoded and rotated into a bitmap here, so it is passed with
                // rotation 0.
                if (image.getFormat() == 256) {
                    byteCount = image.getPlanes()[0].getBuffer().limit();
                    m.a.j.a.e(image.getFormat() == 256, "Only JPEG and YUV_420_888 are supported now");
                    Image.Plane[] jpegPlanes = image.getPlanes();
                    if (jpegPlanes == null || jpegPlanes.length != 1) {
                        throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                    }
                    ByteBuffer buffer = jpegPlanes[0].getBuffer();
                    ((Buffer) buffer).rewind();
                    int remaining = buffer.remaining();
                    byte[] bytes = new byte[remaining];
                    buffer.get(bytes);
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                    int imageWidth = image.getWidth();
                    int imageHeight = image.getHeight();
                    Bitmap rotated;
                    if (rotationDegrees == 0) {
                        rotated = Bitmap.createBitmap(decoded, 0, 0, imageWidth, imageHeight);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationDegrees);
                        rotated = Bitmap.createBitmap(decoded, 0, 0, imageWidth, imageHeight, matrix, true);
                    }
                    inputImage = new m.d.e.b.b.a(rotated, 0);
                } else {
                    // Rewinding lets reading start at position 0 even if the buffers were already
                    // read.
                    for (Image.Plane plane : planes) {
                        if (plane.getBuffer() != null) {
                            ((Buffer) plane.getBuffer()).rewind();
                        }
                    }
                    int imageWidth = image.getWidth();
                    int imageHeight = image.getHeight();
                    inputImage = new m.d.e.b.b.a(image, imageWidth, imageHeight, rotationDegrees);
                    // The estimate is 1.5 times the first plane. For example, a limit of 307200
                    // gives 460800.
                    byteCount = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
                }

                m.d.e.b.b.a.b(image.getFormat(), 5, frameStartMs, image.getHeight(), image.getWidth(), byteCount, rotationDegrees);
            } else {
                long frameStartMs = SystemClock.elapsedRealtime();
                // Rotation 0 is used because the converter was already given rotationDegrees.
                inputImage = new m.d.e.b.b.a(bitmap, 0);
                m.d.e.b.b.a.b(-1, 1, frameStartMs, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), 0);
            }

            j.d(inputImage, "bitmap?.let { InputImage.fromBitmap(bitmap, 0) }\n            ?: InputImage.fromMediaImage(mediaImage, rotation)");
            scanFrame = new ScanFrame(inputImage, bitmap);
        }

        if (scanFrame == null) {
            return;
        }

        if (scanFrame.bitmap != null) {
            // Published only when conversion produced a bitmap.
            this.bitmapLiveData.j(scanFrame.bitmap);
        }

        m.d.a.b.k.j task = scanner.c0(scanFrame.inputImage);
        // Throws on the main thread. This method must run on the analysis executor.
        m.a.j.a.j("Must not be called on the main application thread");
        m.a.j.a.k(task, "Task must not be null");

        Iterable results = null;
        // A task that has already finished skips the wait.
        if (!task.j()) {
            // Block this analysis thread until the detection has finished
            n_2 latch = new n_2(null);
            m.a.j.a.j1(task, latch);
            latch.a.await();
        }

        List barcodes = (List) m.a.j.a.E0(task);
        j.d(barcodes, "detectionResult");
        ArrayList rawValues = new ArrayList<>();
        for (m.d.e.b.a.a barcode : (Iterable<m.d.e.b.a.a>) barcodes) {
            // Barcodes without a raw value are dropped.
            String rawValue = barcode.a.m();
            if (rawValue != null) {
                rawValues.add(rawValue);
            }
        }
        // results stays null when there are no values, so nothing is posted and no sound plays.
        if (!rawValues.isEmpty()) {
            results = rawValues;
        }
        if (results != null) {
            // Values for which o.v.e.p is true are removed after the emptiness check. An empty
            // list can therefore still be posted, and the sound still plays.
            ArrayList nonBlankValues = new ArrayList<>();
            for (Object element : results) {
                if (!o.v.e.p((String) element)) {
                    nonBlankValues.add(element);
                }
            }
            this.resultLiveData.j(nonBlankValues);
            ((MediaActionSound) this.shutterSound.getValue()).play(0);
        }
    }

    @Override
    public void a(m1 imageProxy) {
        j.e(imageProxy, "imageProxy");
        try {
            // While analysis is disabled, the frame is only closed.
            if (this.analysisEnabled) {
                convertAndScan(imageProxy);
                return;
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so one bad frame does not escape this method.
            Log.e("ScannerImageAnalyzer", "Error occurred while processing the image", e);
        } finally {
            // Closed on every path, including disabled, skipped and failed frames.
            imageProxy.close();
        }
    }
}
