/*
 * Gives its subclasses closeQuietly, which skips null and swallows a failing close.
 */
package com.app.storage.file;

import java.io.Closeable;
import java.io.IOException;

/**
 * Base of the log file helpers: closes streams without throwing.
 */
public class FileHelper {

    public void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is caught here, so a runtime exception thrown by close still
            // propagates.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
