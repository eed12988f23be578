/*
 * A process-wide holder of one IWXAPI, created and registered with APP_ID once, on the application
 * context. sendAuthReq and sendPayReq each check that WeChat is installed before sending. The
 * answers arrive through WXEntryActivity and WXPayEntryActivity, which use getApi to pass their
 * intents to this same IWXAPI.
 */
package cn.galrino.sqm.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.galrino.sqm.JHApplicationLike;

/**
 * 微信开放平台 SDK 的入口：授权登录和 APP 支付。微信处理完请求后回调 {@link WXEntryActivity}，
 * 授权结果由它以广播 {@link #ACTION_AUTH_RESULT}（errorCode、code）发给登录页。
 */
public class WXManager {
    /**
     * 微信开放平台的 AppID
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String ACTION_AUTH_RESULT = "cn.galrino.jobhunter.ACTION_AUTH_RESULT";
    public static final String ACTION_PAY_RESULT = "cn.galrino.jobhunter.ACTION_PAY_RESULT";
    /**
     * 授权请求的 state，回调时原样带回
     */
    static final String AUTH_STATE = "sqm_wx_login";

    private static WXManager sInstance;

    private final Context mContext;
    private final IWXAPI mApi;

    private WXManager(Context context) {
        mContext = context;
        // The third argument turns on the SDK's signature check of the WeChat app.
        mApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            // Only the application context is stored, so a caller that passes an Activity is not
            // held after that Activity closes.
            sInstance = new WXManager(context.getApplicationContext());
        }
    }

    /**
     * 未调用 init 时用 Application 初始化
     */
    public static synchronized WXManager getInstance() {
        if (sInstance == null) {
            // init takes the same class lock, which is reentrant, so calling it from here cannot
            // deadlock.
            init(JHApplicationLike.getInstance());
        }
        return sInstance;
    }

    /**
     * Package-private so that the two entry activities in this package can reach it.
     */
    IWXAPI getApi() {
        return mApi;
    }

    /**
     * 请求微信授权登录
     */
    public void sendAuthReq() {
        // When WeChat is missing, only a toast is shown and nothing is sent, so no callback or
        // broadcast follows.
        if (!checkInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = AUTH_STATE;
        mApi.sendReq(req);
    }

    /**
     * 用服务端签好的参数调起微信支付
     */
    public void sendPayReq(AppApiVo appApiVo) {
        if (!checkInstalled()) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = appApiVo.getAppid();
        req.partnerId = appApiVo.getPartnerid();
        req.prepayId = appApiVo.getPrepayid();
        req.packageValue = appApiVo.getPackageValue();
        req.nonceStr = appApiVo.getNoncestr();
        req.timeStamp = appApiVo.getTimestamp();
        req.sign = appApiVo.getSign();
        mApi.sendReq(req);
    }

    private boolean checkInstalled() {
        if (!mApi.isWXAppInstalled()) {
            Toast.makeText(mContext, "请先安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
