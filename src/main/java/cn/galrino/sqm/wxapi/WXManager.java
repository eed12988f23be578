package cn.galrino.sqm.wxapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.galrino.sqm.JHApplicationLike;

/**
 * 微信开放平台 SDK 的封装：登录授权（SendAuth）和 APP 支付（PayReq）。
 * 请求交给微信客户端，结果由微信回调 WXEntryActivity / WXPayEntryActivity，
 * 再以广播 ACTION_AUTH_RESULT / ACTION_PAY_RESULT 转给等待的页面。
 */
public class WXManager {
    /** 微信开放平台应用 id（占位，发布时替换） */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String ACTION_AUTH_RESULT = "cn.galrino.jobhunter.ACTION_AUTH_RESULT";
    public static final String ACTION_PAY_RESULT = "cn.galrino.jobhunter.ACTION_PAY_RESULT";

    private static WXManager sInstance;

    private final IWXAPI mApi;

    private WXManager(Context context) {
        mApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new WXManager(context.getApplicationContext());
        }
    }

    /**
     * 未 init 时用 Application 初始化（收银台直接调用 getInstance）。
     */
    public static synchronized WXManager getInstance() {
        if (sInstance == null) {
            init(JHApplicationLike.getInstance());
        }
        return sInstance;
    }

    /** 微信登录授权，结果回到 WXEntryActivity */
    public void sendAuthReq() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sqm_login";
        mApi.sendReq(req);
    }

    /** 用服务端签好的参数调起微信支付，结果回到 WXPayEntryActivity */
    public void sendPayReq(AppApiVo appApiVo) {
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

    /** 微信回调页把收到的 Intent 交给 SDK 解析 */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return mApi.handleIntent(intent, handler);
    }
}
