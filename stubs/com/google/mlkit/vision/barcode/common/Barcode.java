/*
 * Holds only the decoded text string.
 */
package com.google.mlkit.vision.barcode.common;

/**
 * Stand-in for ML Kit's Barcode (the device's barcode decoder, stubs/README): one code the
 * decoder found. Only the members the app calls.
 */
public class Barcode {

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
