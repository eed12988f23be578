/*
 * Adds an authorization header to each OkHttp request. If the server answers with one of four
 * token error codes, it rebuilds the header from a re-read token and sends the request again.
 * authenticate and getAuthToken build the header, and subclasses override them.
 * retryAuthentication and shouldRetryAuthentication decide whether a failed response earns another
 * attempt. The last failed response is returned to the caller, not thrown.
 */
package cn.galrino.sqm.model.interceptor;

import cn.galrino.sqm.model.Http;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.exception.AuthenticationException;
import cn.galrino.sqm.model.request.ApiConstant.Base;
import cn.galrino.sqm.model.request.ApiConstant.Response.Error;
import cn.galrino.sqm.model.request.ApiError;

import java.io.IOException;
import java.net.HttpRetryException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.UnrepeatableRequestBody;

public class AuthenticationInterceptor implements Interceptor {

    /**
     * Counts total attempts. With 2, attempt 0 fails and the token is re-read, then attempt 1
     * fails and its response is returned. Zero skips the loop and returns null.
     */
    private int mMaxNumRetries = Base.MAX_NUM_RETRIES;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = authenticate(chain.request());
        Response response = null;

        for (int retryCount = 0; retryCount < mMaxNumRetries; retryCount++) {
            response = chain.proceed(request);

            // If successful, return this response; don't retry.
            if (response.isSuccessful()) {
                return response;
            }

            // Fix the request so we can retry authentication; return the response if we shouldn't
            // retry authentication.
            request = retryAuthentication(response);
            // The failed response is returned still open, so the caller owns its body.
            if (request == null || retryCount + 1 >= mMaxNumRetries) {
                return response;
            }

            // Close the previous response body before retrying.
            ResponseBody body = response.body();
            if (body != null) {
                body.close();
            }

            // Ensure the request body can be sent again, or abort.
            if (request.body() instanceof UnrepeatableRequestBody) {
                throw new HttpRetryException("Cannot retry streamed HTTP body", response.code());
            }
        }

        return response;
    }

    protected Request authenticate(Request request) throws IOException {
        String authToken = getAuthToken();
        // header() replaces any existing authorization value, so a retry overwrites the stale
        // token instead of adding a second one.
        return request.newBuilder().header("authorization", authToken).build();
    }

    private Request retryAuthentication(Response response) throws IOException {
        if (!shouldRetryAuthentication(response)) {
            return null;
        }

        Request request = response.request();
        String oldToken = Http.Headers.getTokenFromBearerAuthorization(request.header("authorization"));

        if (oldToken != null) {
            invalidateAuthToken(oldToken);
        }

        return authenticate(request);
    }

    private boolean shouldRetryAuthentication(Response response) {
        // Response class does not expose getBody() so we have to peek
        ResponseBody responseBody;
        try {
            // peekBody copies the whole body without consuming it, so the same response can still
            // be handed back to the caller unread. Any failure here counts as not retryable.
            responseBody = response.peekBody(Long.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        ApiError apiError = new ApiError(response, responseBody);
        int code = apiError.code;
        return code == Error.Codes.Token.INVALID_ACCESS_TOKEN
                || code == Error.Codes.Token.ACCESS_TOKEN_HAS_EXPIRED
                || code == Error.Codes.Token.INVALID_REFRESH_TOKEN
                || code
                        == Error.Codes.Token
                                .ACCESS_TOKEN_HAS_EXPIRED_SINCE_PASSWORD_CHANGED;
    }

    protected String getAuthToken() throws IOException {
        String authToken = UserManager.getInstance().getAuthToken();
        if (authToken == null) {
            throw new AuthenticationException("authToken is null !");
        }
        return authToken;
    }

    private void invalidateAuthToken(String authToken) {
    }

}
