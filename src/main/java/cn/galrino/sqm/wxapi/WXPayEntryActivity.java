/*
 * The pay callback Activity. It passes each incoming intent to WXManager's IWXAPI, which calls
 * onResp. A pay response becomes an ACTION_PAY_RESULT broadcast limited to this app.
 */
package cn.galrino.sqm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页（SDK 约定的 包名.wxapi.WXPayEntryActivity）：把支付结果转成
 * ACTION_PAY_RESULT 广播（extra errorCode，0 为成功），由收银台查询订单的支付状态。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXManager.getInstance().getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest callback intent.
        setIntent(intent);
        WXManager.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded; other response types produce no broadcast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(WXManager.ACTION_PAY_RESULT);
            intent.setPackage(getPackageName());
            intent.putExtra("errorCode", resp.errCode);
            sendBroadcast(intent);
        }
    }
}
