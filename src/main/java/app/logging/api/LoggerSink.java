package app.logging.api;

/**
 * Marker for a logger target.
 */
public interface LoggerSink {

    void log(String message);

    void log(Class<?> cls, String message);

    void debug(String message);

    void info(String message);

    void warn(String message);

    void error(String message);

    void error(Throwable throwable, String message);
}
