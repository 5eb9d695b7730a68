package lib.core.network;

/**
 * The request a NetworkWorker reads from its "request_json" input.
 */
public class Request {
}
