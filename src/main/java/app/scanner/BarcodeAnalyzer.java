/*
 * Camera frame analyzer that finds QR codes inside an on-screen scan window. While enabled, each
 * frame has the window mapped from preview-view pixels onto the camera image, with rotation taken
 * into account. The frame is converted to a cropped bitmap, scanned with ML Kit, and the thread
 * blocks for the result. Non-blank raw values go to resultLiveData and trigger a shutter sound,
 * and any converted bitmap goes to bitmapLiveData. analyze closes the frame whether scanning runs,
 * is skipped or fails.
 */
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

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public final BarcodeScanner scanner;
    /**
     * Starts false, so frames are closed unscanned until something sets it to true.
     */
    public boolean analysisEnabled;
    /**
     * Receives each non-empty list of non-blank QR values, posted from the analysis thread.
     */
    public final MutableLiveData<List<String>> resultLiveData;
    public final Lazy shutterSound;
    public final BarcodeScannerOptions options;
    public final ScannerMeasurements measurements;
    public final ScanImageConverter converter;
    /**
     * Receives the converted bitmap of every frame whose conversion produced one.
     */
    public final MutableLiveData<Bitmap> bitmapLiveData;

    public BarcodeAnalyzer(ScannerMeasurements scannerMeasurements, ScanImageConverter scanImageConverter) {
        Intrinsics.checkNotNullParameter(scannerMeasurements, "scannerMeasurements");
        Intrinsics.checkNotNullParameter(scanImageConverter, "scanImageConverter");
        measurements = scannerMeasurements;
        converter = scanImageConverter;
        // Lazy, so the MediaActionSound is only built when the first non-blank result plays the
        // shutter click.
        this.shutterSound = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new MediaActionSound();
            }
        });
        // Restricts detection to QR codes, so other formats are never reported.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
        Intrinsics.checkNotNullExpressionValue(options, "Builder()\n        .setBarcodeFormats(\n//            Barcode.FORMAT_CODE_128,\n//            Barcode.FORMAT_CODE_39,\n//            Barcode.FORMAT_CODE_93,\n//            Barcode.FORMAT_CODABAR,\n//            Barcode.FORMAT_EAN_13,\n//            Barcode.FORMAT_EAN_8,\n//            Barcode.FORMAT_ITF,\n            Barcode.FORMAT_QR_CODE\n//            Barcode.FORMAT_UPC_A,\n//            Barcode.FORMAT_UPC_E,\n//            Barcode.FORMAT_PDF417,\n//            Barcode.FORMAT_AZTEC\n        )\n        .build()");
        this.options = options;
        BarcodeScanner impl = BarcodeScanning.getClient(options);

        Intrinsics.checkNotNullExpressionValue(impl, "getClient(options)");

        this.scanner = impl;
        this.resultLiveData = new MutableLiveData<>();
        this.bitmapLiveData = new MutableLiveData<>();
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    public final void convertAndScan(ImageProxy imageProxy) throws InterruptedException, ExecutionException {
        ScanImageConverter scanImageConverter = this.converter;
        ScannerMeasurements scannerMeasurements = this.measurements;
        Objects.requireNonNull(scanImageConverter);
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        Intrinsics.checkNotNullParameter(scannerMeasurements, "scannerMeasurements");
        // getImage can return null; then no frame is built and the method returns without
        // scanning.
        Image image = imageProxy.getImage();

        ScanFrame scanFrame = null;
        if (image != null) {
            // CameraX gives the clockwise rotation that makes the frame upright. Only 0, 90, 180
            // and 270 are handled, and any other value throws IllegalArgumentException.
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            int width = imageProxy.getWidth();
            int height = imageProxy.getHeight();
            Size imageSize = new Size(width, height);
            Intrinsics.checkNotNullParameter(scannerMeasurements, "scannerMeasurements");
            Intrinsics.checkNotNullParameter(imageSize, "proxySize");
            RectF scannerWindow = scannerMeasurements.scannerWindow;
            int viewWidth = scannerMeasurements.previewSize.getWidth();
            int viewHeight = scannerMeasurements.previewSize.getHeight();
            // Size of the camera image when scaled to cover the preview view
            float previewHeight, previewWidth;
            // At 90 or 270 degrees the image's width runs along the screen's vertical axis. The
            // aspect ratio is therefore applied the opposite way to the 0 and 180 branch.
            if (!(rotationDegrees == 0 || rotationDegrees == 180)) {
                if (!(rotationDegrees == 90 || rotationDegrees == 270)) {
                    throw new IllegalArgumentException("Rotation degree (" + rotationDegrees + ") not supported!");
                }
                // Unless both view and image are landscape, the scaled height is pinned to the
                // view height and the width follows from the ratio; otherwise the width is pinned.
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
            // With the scaled image centred on the view, half the excess, (previewWidth -
            // viewWidth) / 2, is cut off on each side. Adding it moves the window from view pixels
            // into scaled-image pixels. Example: a 1080x1920 view, a 1080x2400 scaled image and
            // window top 660 give 240 + 660 = 900.
            float scannerFrameLeft = ((previewWidth - ((float) viewWidth)) / ((float) 2)) + scannerWindow.left;
            float scannerFrameTop = ((previewHeight - ((float) viewHeight)) / ((float) 2)) + scannerWindow.top;
            // Dividing by the scaled size turns the window into fractions from 0 to 1, independent
            // of resolution. Continuing the example with window left 140, width 800 and height
            // 600: left 140/1080 ≈ 0.13, top 900/2400 = 0.375, widthRatio 800/1080 ≈ 0.74,
            // heightRatio 600/2400 = 0.25.
            float left = scannerFrameLeft / previewWidth;
            float top = scannerFrameTop / previewHeight;
            float widthRatio = scannerWindow.width() / previewWidth;
            float heightRatio = scannerWindow.height() / previewHeight;
            Intrinsics.checkNotNullParameter(image, "image");
            // Map the relative scan window onto the rotated camera image
            Rect cropRect;
            // Each int cast rounds toward zero, so crop edges and sizes can shrink by a fraction
            // of a pixel.
            if (rotationDegrees != 0) {
                // At 90 degrees the screen's vertical axis runs along the image width. So top and
                // heightRatio scale the width, and left and widthRatio scale the height. Example:
                // a 640x480 image with the fractions above gives left 240, top 62, width 160 and
                // height 355, so Rect(240, 62, 400, 417).
                if (rotationDegrees == 90) {
                    int cropLeft = (int) (top * image.getWidth());
                    int cropWidth = (int) (heightRatio * image.getWidth());
                    int cropTop = (int) (left * image.getHeight());
                    int cropHeight = (int) (widthRatio * image.getHeight());
                    cropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
                } else if (rotationDegrees == 180) {
                    int cropWidth = (int) (widthRatio * image.getWidth());
                    int cropLeft = (int) (image.getWidth() - left * image.getWidth() - cropWidth);
                    int cropHeight = (int) (heightRatio * image.getHeight());
                    int cropTop = (int) (image.getHeight() - top * image.getHeight() - cropHeight);
                    cropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
                } else if (rotationDegrees == 270) {
                    int cropWidth = (int) (heightRatio * image.getWidth());
                    int cropHeight = (int) (widthRatio * image.getHeight());
                    int cropLeft = (int) (image.getWidth() - top * image.getWidth() - cropWidth);
                    int cropTop = (int) (left * image.getHeight());
                    cropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
                } else {
                    throw new IllegalArgumentException("Rotation degree (" + rotationDegrees + ") not supported!");
                }
            } else {
                int cropLeft = (int) (left * image.getWidth());
                int cropWidth = (int) (widthRatio * image.getWidth());
                int cropTop = (int) (top * image.getHeight());
                int cropHeight = (int) (heightRatio * image.getHeight());
                cropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
            }
            Bitmap bitmap;
            try {
                // If conversion throws, the next strategies crop and rotate the frame; only when
                // they fail too does bitmap stay null and the uncropped frame get scanned.
                bitmap = scanImageConverter.convertWithRenderScript(image, rotationDegrees, cropRect);
            } catch (Exception e) {
                Log.e("ScanImageConverter", "Error while convering yuv to rgb", e);
                bitmap = scanImageConverter.convertWithStrategyFallback(image, rotationDegrees, cropRect, 1);
            }

            final InputImage inputImage;

            // Without a converted bitmap, ML Kit gets the uncropped frame plus its rotation. A
            // converted bitmap was built from rotationDegrees and cropRect, so it is passed with
            // rotation 0.
            if (bitmap == null) {
                inputImage = InputImage.fromMediaImage(image, rotationDegrees);
            } else {
                inputImage = InputImage.fromBitmap(bitmap, 0);
            }

            Intrinsics.checkNotNullExpressionValue(inputImage, "bitmap?.let { InputImage.fromBitmap(bitmap, 0) }\n            ?: InputImage.fromMediaImage(mediaImage, rotation)");
            scanFrame = new ScanFrame(inputImage, bitmap);
        }

        // Null only when the proxy held no Image.
        if (scanFrame == null) {
            return;
        }

        if (scanFrame.bitmap != null) {
            // postValue hands the bitmap to the main thread; if several frames post before it
            // runs, observers see only the latest.
            this.bitmapLiveData.postValue(scanFrame.bitmap);
        }

        Task<List<Barcode>> task = scanner.process(scanFrame.image);

        Iterable results = null;
        // Blocks this analysis thread until the detection has finished. Throws on the main
        // thread, so this method must run on the analysis executor.
        List barcodes = Tasks.await(task);
        Intrinsics.checkNotNullExpressionValue(barcodes, "detectionResult");
        ArrayList rawValues = new ArrayList<>();
        // Barcodes without a raw value are dropped; if none has one, results stays null and
        // nothing is posted.
        for (Barcode barcode : (Iterable<Barcode>) barcodes) {
            String rawValue = barcode.getRawValue();
            if (rawValue != null) {
                rawValues.add(rawValue);
            }
        }
        if (!rawValues.isEmpty()) {
            results = rawValues;
        }
        if (results != null) {
            // Blank values are removed; when none is left nothing is posted and no sound plays.
            ArrayList nonBlankValues = new ArrayList<>();
            for (Object element : results) {
                if (!StringsKt.isBlank((String) element)) {
                    nonBlankValues.add(element);
                }
            }
            if (!nonBlankValues.isEmpty()) {
                this.resultLiveData.postValue(nonBlankValues);
                ((MediaActionSound) this.shutterSound.getValue()).play(0);
            }
        }
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        try {
            // When analysis is off, the frame skips scanning and is only closed.
            if (this.analysisEnabled) {
                convertAndScan(imageProxy);
                return;
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so analysis continues with the next frame.
            // This includes an unsupported rotation or a failed detection task rethrown by
            // Tasks.await.
            Log.e("ScannerImageAnalyzer", "Error occurred while processing the image", e);
        } finally {
            // Runs on every path, including the early return and after exceptions. CameraX
            // delivers no further frames to this analyzer until the current one is closed.
            imageProxy.close();
        }
    }
}
