/*
 * Gson TypeToken that captures the generic type Resp<List> so the type is still known at runtime
 * despite erasure.
 */
package app.restclient;

import anc.foundation.restclient.Resp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ResponseListType extends TypeToken<Resp<List>> {
    public ResponseListType(ApiConfig apiConfig) {
    }
}
