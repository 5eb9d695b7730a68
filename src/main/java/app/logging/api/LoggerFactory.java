package app.logging.api;

import java.io.File;

import app.module.ServiceLocator;

/**
 * Provides the logger registered as "LoggerApi".
 */
public interface LoggerFactory {

    /**
     * Return the logger sink.
     */
    LoggerSink get();

    /**
     * Return all log files.
     * @return list of log files
     */
    File[] getLogFiles();

    /**
     * Throws ClassCastException if the service registered as "LoggerApi" is not a LoggerFactory.
     */
    static LoggerSink getInstance() {
        return ((LoggerFactory) ServiceLocator.getService("LoggerApi")).get();
    }
}
