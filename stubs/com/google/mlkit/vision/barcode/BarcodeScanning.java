/*
 * Decoding runs synchronously, so each task is already complete, unlike ML Kit's background
 * detection.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's BarcodeScanning (the device's barcode decoder, stubs/README): its client
 * decodes the QR code in each image for real with ZXing core (bitmap images by their pixels,
 * camera images by their Y plane) and answers with a completed task. Only the members the app
 * calls.
 */
public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    /**
     * The options are ignored: only QR codes are sought, whatever formats the options name.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return image -> Tasks.forResult(decode(image));
    }

    private static List<Barcode> decode(InputImage image) {
        LuminanceSource source;
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        } else {
            Image media = image.getMediaImage();
            Image.Plane luma = media.getPlanes()[0];
            ByteBuffer buffer = luma.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            source = new PlanarYUVLuminanceSource(data, luma.getRowStride(), media.getHeight(), 0, 0,
                    media.getWidth(), media.getHeight(), false);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            // At most one code per image, where ML Kit can return several.
            return Collections.singletonList(new Barcode(result.getText()));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
