/*
 * Delivers network results: typed data on success, an untyped reason on failure.
 */
package cn.galrino.sqm.model;

/**
 * 网络请求结果回调
 */
public interface HttpResponseListener<T> {
    void onSuccess(T data);
    void onFailure(Object reason);
}
