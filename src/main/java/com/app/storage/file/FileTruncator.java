/*
 * Extends FileHelper with nothing but its TAG constant.
 */
package com.app.storage.file;

public class FileTruncator extends FileHelper {
    public static final String TAG = "FileTruncator";
}
