package logging;

import android.app.Application;

import app.module.BaseModule;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;

import java.io.File;

/**
 * Dependency module for Logger API.
 */
public class LoggerModule extends BaseModule implements LoggerFactory {

    public String loggerName;
    public LoggerSink logger;

    public LoggerModule() {
        super("LoggerApi");
    }

    /**
     * Throws until logger has been set, so no caller gets a null sink.
     */
    @Override public LoggerSink get() {
        if (logger == null) {
            throw new IllegalStateException("LoggerModule#init has not been called yet.");
        }
        return logger;
    }

    /**
     * Returns the files in the logs directory.
     *
     * @return the files of the logs directory, or null if the directory does not exist
     */
    @Override public File[] getLogFiles() {

        File logDirectory = null;
        // Logs live under the app's files directory in "logs". Without an app context, null is
        // returned.
        Application app = getAppModule().context;

        if (app != null) {
            logDirectory = new File(app.getFilesDir().getAbsolutePath()
                + File.separator + "logs");

            if (!logDirectory.exists()) {
                logDirectory = null;
            }
        }

        // Null is also returned when the path exists but is not a directory. listFiles itself may
        // still return null on an I/O error.
        if (logDirectory == null || !logDirectory.exists() || !logDirectory.isDirectory()) {
            return null;
        }

        return logDirectory.listFiles();
    }
}
