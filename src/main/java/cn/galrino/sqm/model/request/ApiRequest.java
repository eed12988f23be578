/*
 * Contract for an API call that yields T, either synchronously through execute or through
 * Callback. It also offers cancel, state queries, clone for a fresh call, and access to the OkHttp
 * request.
 */
package cn.galrino.sqm.model.request;

import okhttp3.Request;

public interface ApiRequest<T> extends Cloneable {

    T execute() throws ApiError;

    void enqueue(final Callback<T> callback);

    void enqueue(final Callback<T> callback, long delayMillis);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    ApiRequest<T> clone();

    Request request();

    interface Callback<T> {

        void onResponse(T response);

        void onErrorResponse(ApiError error);
    }
}
