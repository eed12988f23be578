/*
 * Builds a request URL from a base address and a key-sorted parameter map, then runs one blocking
 * GET through a single shared OkHttp client with 15-second connect and read timeouts.
 */
package cn.galrino.sqm.dtk;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 大淘客开放平台的请求：参数拼进查询串，GET，阻塞到返回报文。失败时返回 null（调用方按空报文处理）。
 * 主机可由系统属性 sqm.goods.url 改写（测试指向本机的替身），默认即接口自己的地址。
 */
class ApiClient {
    static final String HOST = "https://openapi.dataoke.com/";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    static String sendReq(String url, TreeMap<String, String> params) {
        String base = System.getProperty("sqm.goods.url", HOST);
        // A base without a trailing slash gets one, so the path that followed HOST stays its own
        // segment under the new base.
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        // A URL that does not start with HOST is sent unchanged.
        if (url.startsWith(HOST)) {
            url = base + url.substring(HOST.length());
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Parameters go out in TreeMap key order. A null value is sent as the text "null", the
            // same text StringBuilder writes in SignMD5Util.
            builder.addQueryParameter(e.getKey(), e.getValue() == null ? "null" : e.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        // try-with-resources closes the response. Any status with a body returns that body's text,
        // and only an IOException from the call or the read gives null.
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            return null;
        }
    }
}
