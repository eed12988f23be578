/*
 * Tests of log-in and registration on LoginActivity against the API server from StandIns.api().
 * Each test first confirms the protocol dialog, since without the agreement the screen refuses to
 * log in. The register tests switch fragments with tv_switch and flush the fragment manager so the
 * new fields exist before typing. Verify codes are read back from AccountApi.sentCode, and
 * requests are checked on the server's received list. Local form checks are shown to send nothing,
 * and server refusals appear as toasts.
 */
package cn.galrino.sqm;

import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galrino.base.util.MD5Util;
import cn.galrino.sqm.model.UserManager;
import standin.AccountApi;
import standin.ApiServer;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Log-in and registration on LoginActivity (LoginFragment / RegisterFragment) against the API
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * Kept to inspect the path, headers and body of the requests the screen sent.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = StandIns.api();
        UserManager.getInstance().clearCache();
    }

    private LoginActivity open() {
        return Screens.build(LoginActivity.class).setup().get();
    }

    /**
     * Confirms the protocol dialog, which also checks the agree box; log-in and register depend on
     * this.
     */
    private static void agree(LoginActivity a) {
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("protocolDialog");
        dialog.getView().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void logInWithUsernameAndPassword() {
        LoginActivity a = open();
        agree(a);
        assertTrue(((CompoundButton) a.findViewById(R.id.rb_agree)).isChecked());
        type(a, R.id.et_input_1, "13800000001");
        type(a, R.id.et_input_2, "123456");
        tap(a, R.id.bt_login);
        StandIns.awaitMain(a::isFinishing);

        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // The server maps this account to user id 1001.
        assertEquals(1001L, UserManager.getInstance().getUserId().longValue());
        // After log-in the last request fetches the user's info, authorized with the token just
        // stored.
        ApiServer.Received last = mServer.received().get(mServer.received().size() - 1);
        assertEquals("agent/getMyInfo", last.path);
        assertEquals(UserManager.getInstance().getAuthToken(), last.headers.get("authorization"));
        // the agreement stays given: the next log-in screen asks nothing
        LoginActivity again = open();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("protocolDialog"));
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_agree)).isChecked());
    }

    @Test
    public void registerWithVerifyAndInviteCodeThenLogIn() {
        LoginActivity a = open();
        agree(a);
        // executePendingTransactions makes the register fragment's fields exist at once; without
        // it, the typing below would miss them.
        tap(a, R.id.tv_switch);
        a.getSupportFragmentManager().executePendingTransactions();
        type(a, R.id.et_input_1, "13600000001");
        type(a, R.id.et_input_2, "secret88");
        type(a, R.id.et_input_3, "secret88");
        tap(a, R.id.bt_get_verify_code);
        StandIns.awaitMain(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server's record, so the test uses whatever code was
        // actually sent.
        type(a, R.id.et_input_4, AccountApi.sentCode("13600000001"));
        // The invite code here is lower case; the refused-answer test uses upper case, and each
        // answer is driven by the server.
        type(a, R.id.et_invite_code, "ab12cd");
        tap(a, R.id.bt_register);
        StandIns.awaitMain(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // The body holds the MD5 of the password, not the plain text.
        assertTrue(mServer.received().get(mServer.received().size() - 1).body.contains("\"password\":\"" + MD5Util.encode("secret88")));

        tap(a, R.id.tv_switch);
        a.getSupportFragmentManager().executePendingTransactions();
        type(a, R.id.et_input_1, "13600000001");
        type(a, R.id.et_input_2, "secret88");
        tap(a, R.id.bt_login);
        StandIns.awaitMain(a::isFinishing);
        assertEquals("13600000001", UserManager.getInstance().getUsername());
        // The new user's parent id is 1001, which ties the invite code to that user.
        assertEquals(1001L, UserManager.getInstance().getUserInfoDetail().getParentId().longValue());
    }

    @Test
    public void formRulesAndRefusedAnswers() {
        LoginActivity a = open();
        type(a, R.id.et_input_1, "13800000001");
        type(a, R.id.et_input_2, "123456");
        tap(a, R.id.bt_login);
        // Without the agreement the tap only shows a toast; no log-in request is sent.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策", ShadowToast.getTextOfLatestToast());

        agree(a);
        type(a, R.id.et_input_1, "13999999999");
        tap(a, R.id.bt_login);
        // The server's refusal message reaches the toast, and the screen stays open.
        StandIns.awaitMain(() -> "msg用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        tap(a, R.id.tv_switch);
        a.getSupportFragmentManager().executePendingTransactions();
        // Baseline for proving that the next two local checks send nothing.
        int sent = mServer.received().size();
        // An empty form fails on the phone number before any request is made.
        tap(a, R.id.bt_register);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_input_1, "13600000002");
        type(a, R.id.et_input_2, "secret88");
        type(a, R.id.et_input_3, "secret89");
        tap(a, R.id.bt_get_verify_code);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The count is unchanged: the wrong-number check and the mismatched-password check both
        // stopped before the server.
        assertEquals(sent, mServer.received().size());

        type(a, R.id.et_input_3, "secret88");
        tap(a, R.id.bt_get_verify_code);
        StandIns.awaitMain(() -> AccountApi.sentCode("13600000002") != null);
        // Picks a code that cannot match the sent one: "111111" if the sent code is "000000",
        // otherwise "000000".
        String wrong = AccountApi.sentCode("13600000002").equals("000000") ? "111111" : "000000";
        type(a, R.id.et_input_4, wrong);
        type(a, R.id.et_invite_code, "AB12CD");
        tap(a, R.id.bt_register);
        StandIns.awaitMain(() -> "code: 1001验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
