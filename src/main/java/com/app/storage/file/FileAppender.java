/*
 * Adds only its own TAG constant to FileHelper's quiet stream closing.
 */
package com.app.storage.file;

public class FileAppender extends FileHelper {
    public static final String TAG = "FileAppender";
}
