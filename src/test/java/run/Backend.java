/*
 * Gives the tests one BackendServer per Robolectric sandbox, and passes the port from one sandbox
 * to the next through the JVM-wide system properties. fresh starts the server on first use, after
 * running whatever stopper the previous owner left, and resets it on later calls. It is
 * synchronized so two callers in one sandbox cannot both start a server.
 */
package run;

import backend.BackendServer;

/**
 * The backend replacement (stubs/backend) for the tests: started once per sandbox on backend.port
 * (default 18080, the port the app's local environment points at), and reset to its seed by each test.
 */
public final class Backend {

    private static BackendServer server;

    /**
     * Each Robolectric sandbox (one per graphics mode) loads its own copy of this class; the copy that runs a test
     * takes the port over from the last one, through a stopper kept in the JVM-wide system properties.
     */
    private static final String PORT_OWNER = "run.Backend.stopper";
    /**
     * Stops and forgets this copy's server, so this copy's next fresh call starts a new one.
     */
    private static final Runnable STOPPER = () -> {
        server.stop();
        server = null;
    };

    /** Returns the running backend, reset to its seed. */
    public static synchronized BackendServer fresh() {
        if (server == null) {
            // The stopper left by the last copy that started a server frees the port first.
            if (System.getProperties().get(PORT_OWNER) instanceof Runnable other) {
                other.run();
            }
            server = startWhenPortIsFree(Integer.getInteger("backend.port", 18080));
            // Registers this copy as the port's owner, for whichever copy starts a server next.
            System.getProperties().put(PORT_OWNER, STOPPER);
        } else {
            server.reset();
        }
        return server;
    }

    /** Another test run on this machine may hold the port: wait for it (up to 10 minutes). */
    private static BackendServer startWhenPortIsFree(int port) {
        // One attempt a second, 601 attempts in all, about 10 minutes, before the last failure is
        // thrown.
        for (int attempt = 0; ; attempt++) {
            try {
                return BackendServer.start(port);
            } catch (java.io.UncheckedIOException e) {
                if (attempt == 600) {
                    throw e;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    // An interrupt ends the wait by throwing the bind failure rather than the
                    // InterruptedException.
                    throw e;
                }
            }
        }
    }
}
