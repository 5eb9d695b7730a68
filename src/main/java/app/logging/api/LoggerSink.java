/*
 * Logging target with plain, format-with-args and level-specific calls for debug, info, warn and
 * error, each also taking a class, plus error variants that attach a Throwable.
 */
package app.logging.api;

/**
 * Marker for a logger target.
 */
public interface LoggerSink {

    void log(String message);

    void log(Class<?> cls, String message);

    /**
     * Formats message with args (String.format) when args are given.
     */
    void log(String message, Object... args);

    void debug(String message);

    void info(String message);

    void warn(String message);

    void error(String message);

    void error(Throwable throwable, String message);

    void debug(Class<?> cls, String message);

    void info(Class<?> cls, String message);

    void warn(Class<?> cls, String message);

    void error(Class<?> cls, String message);

    /**
     * Two class-tagged overloads take the Throwable after or before the message.
     */
    void error(Class<?> cls, String message, Throwable throwable);

    void error(Class<?> cls, Throwable throwable, String message);
}
