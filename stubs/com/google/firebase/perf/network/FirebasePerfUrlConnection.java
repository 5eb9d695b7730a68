/*
 * Firebase itself wraps HTTP connections to time them.
 */
package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance Monitoring's URLConnection instrumentation (not served; see
 * README): a plain pass-through, no request is recorded. Built into the app from stubs/.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection as given. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
