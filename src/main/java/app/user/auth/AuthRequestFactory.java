/*
 * Builds an AuthenticateUserReq from ApiFactory's consumer key, consumer secret and grant type,
 * passing empty strings for the last two fields.
 */
package app.user.auth;

import anc.feature.user.repository.service.request.AuthenticateUserReq;

import app.restclient.ApiFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRequestFactory {

    public static final AuthenticateUserReq createAuthRequest() {
        String consumerKey = ApiFactory.consumerKey();
        // A null value from ApiFactory fails this check and throws instead of reaching the
        // request.
        Intrinsics.checkNotNullExpressionValue(consumerKey, "getConsumerKey()");

        String consumerSecret = ApiFactory.consumerSecret();
        Intrinsics.checkNotNullExpressionValue(consumerSecret, "getConsumerSecret()");

        String grantType = ApiFactory.client().getUrlByName("grant_type");
        Intrinsics.checkNotNullExpressionValue(grantType, "getGrantType()");

        return new AuthenticateUserReq(consumerKey, consumerSecret, grantType, "", "");
    }
}
