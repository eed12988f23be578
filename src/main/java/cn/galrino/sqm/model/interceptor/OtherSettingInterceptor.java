/*
 * Sets a User-Agent header on every request before passing it down the chain. The value is rebuilt
 * from the app version and device details on each call and reduced to printable ASCII.
 */
package cn.galrino.sqm.model.interceptor;

import cn.galrino.base.util.SystemUtil;
import cn.galrino.sqm.JHApplicationLike;
import cn.galrino.sqm.model.request.ApiConstant.Base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改User-Agent
 */
public class OtherSettingInterceptor implements Interceptor {
    private static final int mMaxNumRetries = Base.MAX_NUM_RETRIES;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = setUp(chain.request());
        return chain.proceed(request);
    }

    private Request reSetUp(Response response) {
        return setUp(response.request());
    }

    private Request setUp(Request request) {
        String userAgent = getUserAgent();
        return request.newBuilder()
                .header("User-Agent", userAgent)
                .build();
    }

    /**
     * Android/版本名/品牌型号/系统版本
     */
    private static String getUserAgent() {
        String appVersion = SystemUtil.getVersionName(JHApplicationLike.getInstance());

        String deviceModel = SystemUtil.getSystemModel();
        String androidVersion = SystemUtil.getSystemVersion();

        String deviceBrand = SystemUtil.getDeviceBrand();
        // Brand and model are joined with no separator. For example, version 1.2, brand B, model
        // M1 and OS 10 give Android/1.2/BM1/10.
        return toHeaderSafe("Android/" + appVersion + "/" + deviceBrand + deviceModel + "/" + androidVersion);
    }

    /**
     * Replaces each char outside 0x20–0x7E with '_', since OkHttp rejects non-ASCII and most
     * control characters in header values. A two-character Chinese brand therefore becomes "__".
     */
    private static String toHeaderSafe(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append(c >= 0x20 && c < 0x7f ? c : '_');
        }
        return sb.toString();
    }

}
