/*
 * Tests WeChat sign-in through the app's own screens. setUp clears the cached user and keeps the
 * application shadow, whose started-activity queue each step reads. weChatAnswers delivers an auth
 * answer and runs WXEntryActivity on the intent it produces. A valid openid leads to
 * PhoneBindActivity, where the phone, the SMS code and a third field complete sign-in. The second
 * test checks that a refused auth starts nothing and that a wrong SMS code leaves no user cached.
 */
package cn.galrino.sqm;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.wxapi.WXEntryActivity;
import standin.AccountApi;
import standin.ApiServer;
import standin.WeChatApp;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in from the log-in screen: WeChat (its stand-in) answers through WXEntryActivity, the
 * openid leads to PhoneBindActivity, and binding a phone signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    private ApiServer mServer;
    private ShadowApplication mApp;

    @Before
    public void setUp() {
        mServer = StandIns.api();
        // Cleared so each test starts signed out; the final null check in the second test depends
        // on it.
        UserManager.getInstance().clearCache();
        mApp = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** WeChat answers the auth request: WXEntryActivity gets its intent and runs. */
    private void weChatAnswers(String openid) {
        WeChatApp.answerAuth(RuntimeEnvironment.getApplication(), openid);
        // The answer arrives as an activity start on the application, so it is read from the
        // application shadow and not from an activity's.
        Intent wx = mApp.getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        Screens.build(WXEntryActivity.class, wx).setup();
    }

    @Test
    public void weChatSignInThenBindPhone() {
        Screens.build(LoginActivity.class).setup();
        // Drops whatever LoginActivity started during setup, so the next started intent is the one
        // the WeChat answer produces.
        mApp.clearNextStartedActivities();
        weChatAnswers("oWx0000000000000000000000001");
        StandIns.awaitMain(() -> mApp.peekNextStartedActivity() != null);
        Intent bind = mApp.getNextStartedActivity();
        assertEquals(PhoneBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("oWx0000000000000000000000001", bind.getStringExtra("openid"));

        PhoneBindActivity p = Screens.build(PhoneBindActivity.class, bind).setup().get();
        type(p, R.id.et_input_1, "13500000001");
        tap(p, R.id.bt_get_verify_code);
        StandIns.awaitMain(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads back the code the server recorded as sent and types it, as a user would from the
        // SMS.
        type(p, R.id.et_input_2, AccountApi.sentCode("13500000001"));
        type(p, R.id.et_input_3, "EF34GH");
        tap(p, R.id.bt_submit);
        StandIns.awaitMain(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("13500000001", UserManager.getInstance().getUsername());
        assertEquals(1002L, UserManager.getInstance().getUserInfoDetail().getParentId().longValue());
        // On success the app moves on to HomeActivity.
        assertEquals("cn.galrino.sqm.HomeActivity", mApp.getNextStartedActivity().getComponent().getClassName());
        // The second-to-last request the server received is oauth/token, so exactly one request
        // followed the token fetch.
        assertEquals("oauth/token", mServer.received().get(mServer.received().size() - 2).path);
    }

    @Test
    public void refusedAuthAndWrongCodeSignNobodyIn() {
        Screens.build(LoginActivity.class).setup();
        mApp.clearNextStartedActivities();
        // A null openid makes the answer a refusal: the app toasts the error code and starts no
        // activity.
        weChatAnswers(null);
        StandIns.awaitMain(() -> ShadowToast.showedToast("微信授权结果 errorCode= -4"));
        assertNull(mApp.getNextStartedActivity());

        Intent bind = new Intent(RuntimeEnvironment.getApplication(), PhoneBindActivity.class).putExtra("openid", "oWx0000000000000000000000002");
        PhoneBindActivity p = Screens.build(PhoneBindActivity.class, bind).setup().get();
        type(p, R.id.et_input_1, "13500000002");
        tap(p, R.id.bt_get_verify_code);
        StandIns.awaitMain(() -> AccountApi.sentCode("13500000002") != null);
        // Types whichever of two fixed codes differs from the one sent, so the code is wrong in
        // every case.
        type(p, R.id.et_input_2, AccountApi.sentCode("13500000002").equals("000000") ? "111111" : "000000");
        type(p, R.id.et_input_3, "EF34GH");
        tap(p, R.id.bt_submit);
        StandIns.awaitMain(() -> "msg验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserManager.getInstance().getUserInfoDetail());
    }
}
