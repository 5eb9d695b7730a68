package app.logging.api;

/**
 * Interface for log record element.
 */
public interface LogRecord {

    /**
     * Return priority of log record.
     */
    int getPriority();

    /**
     * Return debugging time in millis.
     */
    long getTimeMillis();
}
