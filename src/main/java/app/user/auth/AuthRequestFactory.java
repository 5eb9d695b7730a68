package app.user.auth;

import anc.feature.user.repository.service.request.AuthenticateUserReq;

import app.restclient.ApiFactory;

import o.q.b.j;

public final class AuthRequestFactory {

    /**
     * Consumer key, consumer secret and grant type come from ApiFactory; the two remaining request
     * fields are always passed empty.
     */
    public static final AuthenticateUserReq createAuthRequest() {
        String consumerKey = ApiFactory.consumerKey();
        j.d(consumerKey, "getConsumerKey()");

        String consumerSecret = ApiFactory.consumerSecret();
        j.d(consumerSecret, "getConsumerSecret()");

        String grantType = ApiFactory.client().getProperty("grant_type");
        j.d(grantType, "getGrantType()");

        return new AuthenticateUserReq(consumerKey, consumerSecret, grantType, "", "");
    }
}
