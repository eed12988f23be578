/*
 * Reuses AuthenticationInterceptor's retry loop for IM requests. It reads the IM access token from
 * UserManager instead and sends it as "bearer <token>".
 */
package cn.galrino.sqm.model.interceptor;

import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.exception.AuthenticationException;

import java.io.IOException;

import okhttp3.Request;

public class IMAuthInterceptor extends AuthenticationInterceptor {

    @Override
    protected String getAuthToken() throws IOException {
        String authToken = UserManager.getInstance().getIMAccessToken();
        // A missing token fails the request before it is sent, both on the first attempt and on a
        // retry.
        if (authToken == null) {
            throw new AuthenticationException("authToken is null !");
        }
        return authToken;
    }

    @Override
    protected Request authenticate(Request request) throws IOException {
        String authToken = getAuthToken();
        return request.newBuilder()
                .header("authorization", "bearer " + authToken)
                .build();
    }

}
