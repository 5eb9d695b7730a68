/*
 * Rotation is stored unchecked, unlike ML Kit's 0/90/180/270 check, and the decoder never reads
 * it.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

/**
 * Stand-in for ML Kit's InputImage (the device's barcode decoder, stubs/README): holds the bitmap
 * or camera image the app hands to the barcode scanner stand-in. Only the members the app and that
 * stand-in call.
 */
public final class InputImage {

    private final Bitmap bitmap;
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, Image mediaImage, int rotationDegrees) {
        this.bitmap = bitmap;
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, rotationDegrees);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, image, rotationDegrees);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
