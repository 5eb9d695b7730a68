/*
 * Returns a File in the app's private files directory that is ready to be written.
 */
package com.app.storage.file;

import android.app.Application;

import java.io.File;
import java.io.IOException;

/**
 * Finds a log file by name in the app's files/logs directory, creating it when missing.
 */
public final class LogFileLocator {

    /**
     * Returns null when there is no application or the file can't be created.
     */
    public static File get(Application app, String fileName) {
        if (app == null) {
            return null;
        }
        File dir = new File(app.getFilesDir(), "logs");
        File file = new File(dir, fileName);
        try {
            // The short-circuit order matters: the directory must exist or be made before the file
            // is tried, and an existing file is reused rather than created again.
            if ((dir.isDirectory() || dir.mkdirs()) && (file.exists() || file.createNewFile())) {
                return file;
            }
        } catch (IOException ignored) {
        }
        return null;
    }
}
