package app.logging.api;

/**
 * Marker for a logger target.
 */
public interface LoggerSink {
}
