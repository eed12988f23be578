/*
 * Stand-in for the WeChat app, which is not on the device (WeChat is a sign-in service): answers an
 * auth request as WeChat does, by starting the app's &lt;package&gt;.wxapi.WXEntryActivity with a
 * SendAuth.Resp through the WeChat SDK's own message channel (MMessageActV2, which adds the
 * checksum that IWXAPI.handleIntent verifies). The auth code it hands out is registered with the
 * API stand-in, whose public/getWxAccessToken exchanges it, once, for the openid.
 */
package standin;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WeChatApp {
    private WeChatApp() {
    }

    /**
     * The user signs in to WeChat as openid and allows the app's request (openid null: the user
     * refuses). Returns the auth code, or null when refused.
     */
    public static String answerAuth(Context context, String openid) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "sqm_wx_login";
        if (openid == null) {
            resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = UUID.randomUUID().toString().replace("-", "");
            AccountApi.WX_CODES.put(resp.code, openid);
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + context.getPackageName();
        MMessageActV2.send(context, args);
        return resp.code;
    }
}
