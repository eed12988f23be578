/*
 * Retrofit call adapter. Its Factory claims only methods that return ApiRequest, and takes T from
 * the type argument as the body type Retrofit must convert. adapt then wraps each Call in a
 * CallApiRequest.
 */
package cn.galrino.sqm.model.request;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets the Retrofit interfaces of ApiService return ApiRequest&lt;T&gt;: each Call&lt;T&gt; is wrapped in
 * a CallApiRequest, which delivers results on the main thread through HttpErrorHandler.
 */
public class ApiCallAdapter<T> implements CallAdapter<T, ApiRequest<T>> {

    private final Type mResponseType;

    private ApiCallAdapter(Type responseType) {
        mResponseType = responseType;
    }

    @Override
    public Type responseType() {
        // Retrofit converts the response body to this type before adapt receives the Call.
        return mResponseType;
    }

    @Override
    public ApiRequest<T> adapt(Call<T> call) {
        return new CallApiRequest<>(call);
    }

    public static class Factory extends CallAdapter.Factory {

        public static Factory create() {
            return new Factory();
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its other factories for any other return type.
            if (getRawType(returnType) != ApiRequest.class) {
                return null;
            }
            // A raw ApiRequest has no T to convert the body into, so the method is rejected when
            // Retrofit first sets it up.
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("ApiRequest must be parameterized as ApiRequest<T>");
            }
            // Takes the upper bound of the first argument, so ApiRequest<? extends Foo> yields
            // Foo.
            return new ApiCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) returnType));
        }
    }
}
