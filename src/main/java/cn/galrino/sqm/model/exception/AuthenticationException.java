package cn.galrino.sqm.model.exception;

import java.io.IOException;

/**
 * Thrown by the auth interceptors when there is no token to send. It is an IOException, so OkHttp
 * reports it as the call's failure (ApiRequest.Callback.onErrorResponse) instead of crashing.
 */
public class AuthenticationException extends IOException {

    public AuthenticationException(String message) {
        super(message);
    }
}
