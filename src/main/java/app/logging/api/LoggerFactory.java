package app.logging.api;

import java.io.File;

import lib.core.module.registry.ModuleRegistry;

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
        return ((LoggerFactory) ModuleRegistry.INSTANCE.getAppModule().getApi("LoggerApi")).get();
    }
}
