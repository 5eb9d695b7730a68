/*
 * A FileHelper that adds only a TAG constant of its own.
 */
package com.app.storage.file;

public class FileCompressor extends FileHelper {
    public static final String TAG = "FileCompressor";
}
