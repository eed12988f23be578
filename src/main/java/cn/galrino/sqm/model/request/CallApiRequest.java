/*
 * Adapts a Retrofit Call to ApiRequest. execute runs the call on the calling thread and turns I/O
 * failures and non-2xx responses into thrown ApiErrors. enqueue runs the call asynchronously and
 * posts every outcome to the main thread. There, the shared HttpErrorHandler sees the body or
 * throwable first and may show a toast; only a true result from it suppresses the caller's
 * callback. The remaining methods delegate to the wrapped Call, which clone replaces with a fresh
 * copy.
 */
package cn.galrino.sqm.model.request;

import android.os.Handler;
import android.os.Looper;

import cn.galrino.base.util.LogUtil;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public class CallApiRequest<T> implements ApiRequest<T> {
    private final static String TAG = "CallApiRequest";

    /**
     * Built on the main Looper, so callbacks and the toasts shown by HttpErrorHandler run on the
     * UI thread, whichever thread delivered the response.
     */
    private static Handler sMainThreadHandler = new Handler(Looper.getMainLooper());

    private static HttpErrorHandler sHttpErrorHandler = new HttpErrorHandler();

    private Call<T> mCall;

    public CallApiRequest(Call<T> call) {
        mCall = call;
    }

    @Override
    public T execute() throws ApiError {
        Response<T> response;
        try {
            response = mCall.execute();
        } catch (IOException e) {
            throw new ApiError(e);
        }

        if (!response.isSuccessful()) {
            throw new ApiError(response);
        }

        // Retrofit gives a null body for successful 204 and 205 responses, so callers may receive
        // null.
        return response.body();
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        LogUtil.d(TAG, "url_is :" + mCall.request().url().toString());

        mCall.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                LogUtil.d(TAG, "response_is :" + response.toString());

                if (response.isSuccessful()) {
                    sMainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (sHttpErrorHandler.process(response.body())) {
                                return;
                            }
                            callback.onResponse(response.body());
                        }
                    });
                    return;
                }

                // Retrofit's body() is null for non-2xx responses, so process receives null,
                // matches neither type and returns false. The error then reaches onErrorResponse.
                sMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sHttpErrorHandler.process(response.body())) {
                            return;
                        }
                        callback.onErrorResponse(new ApiError(response));
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                sMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sHttpErrorHandler.process(t)) {
                            return;
                        }
                        callback.onErrorResponse(new ApiError(t));
                    }
                });
            }
        });
    }

    @Override
    public void enqueue(final Callback<T> callback, long delayMillis) {
        sMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enqueue(callback);
            }
        }, delayMillis);
    }

    @Override
    public boolean isExecuted() {
        return mCall.isExecuted();
    }

    @Override
    public void cancel() {
        mCall.cancel();
    }

    @Override
    public boolean isCanceled() {
        return mCall.isCanceled();
    }

    @Override
    public CallApiRequest<T> clone() {
        CallApiRequest<T> result;
        try {
            result = (CallApiRequest<T>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        // A Retrofit Call can run only once, so the copy needs its own Call; the shallow
        // super.clone would otherwise share it.
        result.mCall = mCall.clone();
        return result;
    }

    @Override
    public Request request() {
        return mCall.request();
    }
}
