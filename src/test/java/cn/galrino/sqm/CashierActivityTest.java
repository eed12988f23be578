/*
 * Each test logs in and uses VipCenterActivityTest.upgrade to get the intent the VIP centre would
 * start, then builds CashierActivity from it. payWithWeChat taps WeChat pay and waits for one more
 * mall/submitWxOrder body and the install toast. weChatAnswers delivers a PayResp through
 * MMessageActV2, builds the WXPayEntryActivity that was started and advances three seconds.
 * awaitPayQuery then waits on mall/getPayInfo. Request counts are taken before a step and compared
 * after, so requests sent earlier in the same test can't satisfy a wait.
 */
package cn.galrino.sqm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.wxapi.WXPayEntryActivity;
import standin.TestPayments;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cashier as the VIP centre opens it. WeChat is not on the device and WeChat Pay answers
 * unpaid; WeChat's answer to a pay request is played by the test into WXPayEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * The cashier's starting intent, made in setUp; the tests read its orderId extra.
     */
    private Intent mIntent;

    @Before
    public void setUp() {
        MoneySession.login("13800000001");
        mIntent = VipCenterActivityTest.upgrade(Screens.build(VipCenterActivity.class).setup().get());
    }

    /** Opens the cashier and taps WeChat pay (which makes the WeChat order). */
    private CashierActivity payWithWeChat() {
        CashierActivity cashier = Screens.build(CashierActivity.class, mIntent).setup().get();
        // The count before the tap, so the wait below needs exactly one new order body.
        int made = MoneySession.bodies("mall/submitWxOrder").size();
        tap(cashier, R.id.ct_wx_pay);
        StandIns.awaitMain(() -> MoneySession.bodies("mall/submitWxOrder").size() == made + 1);
        // The toast appears because WeChat is not installed on the Robolectric device; waiting for
        // it also lets the tap's handling finish.
        StandIns.awaitMain(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        return cashier;
    }

    /** WeChat answers the pay request through the SDK's channel to WXPayEntryActivity; the pay query is sent 3 s later. */
    private static void weChatAnswers(int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + app.getPackageName();
        // Clearing first makes the started activity read below the one that send produced, not one
        // queued earlier by the cashier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // send turns the Args and bundle into an activity start aimed at WXPayEntryActivity in
        // this package.
        MMessageActV2.send(app, args);
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Setup runs WXPayEntryActivity's lifecycle, which handles the response; the three-second
        // idle then lets the delayed pay query go out.
        Screens.build(WXPayEntryActivity.class, wx).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Waits for the pay query's answer: the loading dialog it shows is gone. */
    private static void awaitPayQuery(int asked) {
        // Both parts are needed: the count shows the query was sent, and the hidden dialog shows
        // its answer, success or failure, was handled.
        StandIns.awaitMain(() -> MoneySession.bodies("mall/getPayInfo").size() == asked + 1
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String confirmDialog(Activity activity) {
        // The dialog is found through the helper WithdrawSubmitActivityTest provides.
        DialogFragment dialog = WithdrawSubmitActivityTest.findDialog((androidx.fragment.app.FragmentActivity) activity);
        String content = ((TextView) dialog.getDialog().findViewById(R.id.content)).getText().toString();
        dialog.getDialog().findViewById(R.id.confirm).performClick();
        // Runs what the confirm click posted, so isFinishing and the result code are settled when
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    @Test
    public void weChatPayStaysUnpaidAndLeavingAsks() {
        CashierActivity cashier = payWithWeChat();
        assertEquals("订单号：" + mIntent.getLongExtra("orderId", 0), text(cashier, R.id.tv_order_id));
        assertEquals("商品名称：VIP会员（一年）", text(cashier, R.id.tv_title));
        assertEquals("￥10.00", text(cashier, R.id.tv_total_fee));
        // Only the 分 unit is checked, so the test doesn't depend on the exact minutes left; the
        // text itself is the failure message.
        assertTrue(text(cashier, R.id.tv_time_duration), text(cashier, R.id.tv_time_duration).contains("分"));

        int asked = MoneySession.bodies("mall/getPayInfo").size();
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        awaitPayQuery(asked);
        // The server still has the order unpaid, so the success panel stays hidden.
        assertEquals(View.GONE, cashier.findViewById(R.id.panel_success).getVisibility());

        // a second tap signs the same prepay id again
        tap(cashier, R.id.ct_wx_pay);
        // The wait is on mall/getSignedAppApi, not on another submitWxOrder body.
        StandIns.awaitMain(() -> MoneySession.bodies("mall/getSignedAppApi").size() > 0);

        tap(cashier, R.id.left_btn);
        StandIns.awaitMain(() -> WithdrawSubmitActivityTest.findDialog(cashier) != null);
        assertEquals("您的订单未支付，是否确定退出？", confirmDialog(cashier));
        assertTrue(cashier.isFinishing());
        // Result code 555 is expected here and after a paid order alike.
        assertEquals(555, shadowOf(cashier).getResultCode());
    }

    @Test
    public void paidOrderShowsSuccessAndLeavesWithoutAsking() {
        CashierActivity cashier = payWithWeChat();
        // markPaid changes the order on the API server before WeChat's answer arrives, so the pay
        // query that follows returns it as paid.
        TestPayments.markPaid(StandIns.api(), mIntent.getLongExtra("orderId", 0));
        int asked = MoneySession.bodies("mall/getPayInfo").size();
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        awaitPayQuery(asked);
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.panel_success).getVisibility());
        tap(cashier, R.id.btn_finish);
        assertTrue(cashier.isFinishing());
        assertEquals(555, shadowOf(cashier).getResultCode());
    }

    @Test
    public void cancelledPayQueriesNothingAndFailedQueryEndsLoading() {
        CashierActivity cashier = payWithWeChat();
        int asked = MoneySession.bodies("mall/getPayInfo").size();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // No wait is needed: weChatAnswers has already idled three seconds, and a cancel must
        // leave the getPayInfo count unchanged.
        assertEquals(asked, MoneySession.bodies("mall/getPayInfo").size());

        // the session has expired on the server: the query is refused, and the loading dialog goes
        UserManager.getInstance().updateToken("expired");
        // Same count as before the cancel, so awaitPayQuery needs exactly one query, the refused
        // one.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        awaitPayQuery(asked);
        assertEquals(View.GONE, cashier.findViewById(R.id.panel_success).getVisibility());
    }

    @Test
    public void expiredPaymentWindowCloses() {
        CashierActivity cashier = Screens.build(CashierActivity.class, mIntent).setup().get();
        // Forty minutes and two seconds after opening is past the time the cashier allows for
        // paying, so its expiry dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40).plusSeconds(2));
        assertEquals("支付已经过期，请重新下单", confirmDialog(cashier));
        assertTrue(cashier.isFinishing());
    }
}
