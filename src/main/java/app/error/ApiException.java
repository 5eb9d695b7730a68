/*
 * Wraps a failed response as an IOException that carries the status code, using the response's
 * toString as its message.
 */
package app.error;

import anc.foundation.restclient.Resp;

import java.io.IOException;

public final class ApiException extends IOException {

    public final int code;

    public final Resp<Void> response;

    public ApiException(int code, Resp<Void> resp) {
        super(resp.toString());
        this.code = code;
        this.response = resp;
    }
}
