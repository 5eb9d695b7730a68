/*
 * WorkManager worker that reads a JSON request from the input key request_json, parses it with
 * Gson and performs it over a connection from createConnection. The response code picks the
 * outcome: 2xx is success, any other code is failure and an IOException is retry. The stream is
 * closed in finally on every path. createConnection permits only https, applies 15000 ms connect
 * and 10000 ms read timeouts, disables redirects and wraps the connection with Firebase
 * Performance instrumentation.
 */
package com.pelvivio.urlconnection;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lib.core.network.Request;
import lib.core.network.StreamUtils;

public class NetworkWorker<T> extends Worker {

    /** The default connection timeout. */
    public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);

    /** The default read timeout. */
    public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    public NetworkWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Get the input
        Object input = getInputData().getKeyValueMap().get("request_json");
        // A missing key or a non-String value gives null json; Gson returns null for null input,
        // so requireNonNull then throws out of doWork instead of producing a result.
        String json = input instanceof String ? (String) input : null;
        Request request = new Gson().fromJson(json, Request.class);
        Objects.requireNonNull(request);

        InputStream inputStream = null;
        // Starts as success and is only ever downgraded, to failure for a non-2xx code or to retry
        // for an IOException.
        ListenableWorker.Result result = ListenableWorker.Result.success();

        try {

            // Establish connection.
            HttpURLConnection conn = createConnection(buildRequestUri(null, request));
            conn.setRequestMethod(null);

            // Read the response, getting either success or error stream based on the response code.
            int responseCode = conn.getResponseCode();
            Log.i("NetworkWorker", responseCode + " <--- " + conn.getURL());
            // For example, 204 reads the input stream and stays success, while 404 reads the error
            // stream and fails; because redirects are off, a 302 also lands here as failure.
            if (responseCode >= 200 && responseCode < 300) {
                inputStream = conn.getInputStream();
            } else {
                inputStream = conn.getErrorStream();
                result = ListenableWorker.Result.failure();
            }
            StreamUtils.read(inputStream);

        } catch (IOException e) {
            Log.e("NetworkWorker", "IOException", e);
            // Retry asks WorkManager to run the work again under its backoff policy.
            result = ListenableWorker.Result.retry();
        } finally {
            // The stream stays null when an exception occurs before one is taken, and
            // getErrorStream returns null when the error has no body.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        return result;
    }

    public final Uri buildRequestUri(String json, Request request) {
        new StringBuilder(json);
        throw null;
    }

    /**
     * Opens an https-only connection with the default timeouts and redirects disabled.
     */
    public HttpURLConnection createConnection(Uri uri) throws IOException {
        Objects.requireNonNull(uri, "url must not be null");
        // The comparison is exact and case-sensitive, so a scheme such as HTTPS or http throws
        // IllegalArgumentException; that is not an IOException, so doWork's catch does not turn it
        // into a retry.
        if (!"https".equals(uri.getScheme())) {
            throw new IllegalArgumentException("only https connections are permitted");
        }

        java.net.URL url;
        url = new java.net.URL(uri.toString());

        // The cast holds because the scheme check admits only https URLs, whose connections are
        // HttpURLConnection instances.
        HttpURLConnection conn =
                (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);
        conn.setInstanceFollowRedirects(false);
        return conn;
    }
}
