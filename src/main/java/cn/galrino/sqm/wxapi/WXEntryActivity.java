/*
 * The Activity the WeChat SDK opens with its callback intent. handle passes the intent to the
 * shared IWXAPI, which calls back onReq or onResp on this activity. Only an auth response becomes
 * an app-private broadcast; each callback, and an intent the API does not handle, ends in finish.
 */
package cn.galrino.sqm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页（微信 SDK 约定的 &lt;包名&gt;.wxapi.WXEntryActivity）：把授权结果转成广播
 * {@link WXManager#ACTION_AUTH_RESULT}，extras errorCode 和 code，只发给本应用，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent now being handled when the activity is
        // reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // 不是微信发来的消息时直接关闭
        if (!WXManager.getInstance().getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            Intent result = new Intent(WXManager.ACTION_AUTH_RESULT);
            // setPackage limits delivery to receivers in this app.
            result.setPackage(getPackageName());
            result.putExtra("errorCode", authResp.errCode);
            result.putExtra("code", authResp.code);
            sendBroadcast(result);
        }
        finish();
    }
}
