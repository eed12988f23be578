/*
 * Checks VipCenterActivity for two seed users logged in through MoneySession. A VIP sees the
 * expiry, a renew label and the invite code; a plain user is offered the paid upgrade. The upgrade
 * helper taps the button, waits for a started Intent and takes it. The VIP test then follows that
 * Intent through a returned result to a fresh getMyInfo request.
 */
package cn.galrino.sqm;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    /** Taps the upgrade button and returns the cashier intent it opens. */
    static Intent upgrade(VipCenterActivity vip) {
        tap(vip, R.id.btn_up_vip_now);
        // peek leaves the Intent queued, so the condition doesn't consume it and the following get
        // can take it.
        StandIns.awaitMain(() -> shadowOf(vip).peekNextStartedActivity() != null);
        return shadowOf(vip).getNextStartedActivity();
    }

    @Test
    public void vipSeesExpiryCopiesInviteCodeAndRenews() {
        MoneySession.login("13800000002");
        VipCenterActivity vip = Screens.build(VipCenterActivity.class).setup().get();
        assertTrue(text(vip, R.id.tv_expire_time), text(vip, R.id.tv_expire_time).startsWith("到期时间：2027-12-31"));
        assertEquals("续费", text(vip, R.id.btn_up_vip_now));
        assertEquals("邀请码：EF34GH", text(vip, R.id.tv_invite_code));

        tap(vip, R.id.tv_invite_code_cp);
        ClipboardManager clip = (ClipboardManager) vip.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds only the code, without the 邀请码： prefix shown in the label.
        assertEquals("EF34GH", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        Intent cashier = upgrade(vip);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("VIP会员（一年）", cashier.getStringExtra("title"));
        assertEquals(10f, cashier.getFloatExtra("totalFee", 0), 0);
        // The order id comes back from mall/submitVipOrder, so only a lower bound is checked.
        assertTrue(cashier.getLongExtra("orderId", 0) > 20000);
        assertEquals("mall/submitVipOrder", StandIns.api().received().get(StandIns.api().received().size() - 1).path);

        // leaving the cashier (result 555) syncs the user's level
        int synced = MoneySession.bodies("agent/getMyInfo").size();
        shadowOf(vip).receiveResult(cashier, 555, null);
        StandIns.awaitMain(() -> MoneySession.bodies("agent/getMyInfo").size() == synced + 1);
    }

    @Test
    public void plainUserIsOfferedTheUpgradeWithoutExpiry() {
        MoneySession.login("13800000001");
        VipCenterActivity vip = Screens.build(VipCenterActivity.class).setup().get();
        assertEquals("立即升级会员（10元）", text(vip, R.id.btn_up_vip_now));
        // A plain user has no expiry, so the label's text is empty.
        assertEquals("", text(vip, R.id.tv_expire_time));
    }
}
