package run;

import backend.BackendServer;

/**
 * The backend replacement (stubs/backend) for the tests: started once per test JVM on backend.port
 * (default 18080, the port the app's local environment points at), and reset to its seed by each test.
 */
public final class Backend {

    private static BackendServer server;

    /** Returns the running backend, reset to its seed. */
    public static synchronized BackendServer fresh() {
        if (server == null) {
            server = BackendServer.start(Integer.getInteger("backend.port", 18080));
        } else {
            server.reset();
        }
        return server;
    }
}
