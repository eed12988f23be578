/*
 * Logs the first test account in, then checks the profile fields the settings screen shows and the
 * activity each row starts, by class name and extras. It then taps log-out. A second settings
 * screen is built and stopped first, standing for a screen left in the back stack. After log-out,
 * resuming it must start the login screen, and the user and token must be gone.
 */
package cn.galrino.sqm;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.galrino.sqm.model.UserManager;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: what it shows, where each row leads, and log-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Before
    public void setUp() {
        StandIns.api();
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutReturnsToLogin() {
        // Stopped before the screen under test is built, so it stays in the background until
        // log-out has happened.
        ActivityController<SettingActivity> behind = Screens.build(SettingActivity.class).setup().pause().stop();
        SettingActivity a = Screens.build(SettingActivity.class).setup().get();
        assertEquals("小林", text(a, R.id.tv_nickname));
        assertEquals("13800000001", text(a, R.id.tv_phone_number));

        int[] rows = {R.id.fl_contact_us, R.id.fl_reset_password, R.id.fl_go_alipay, R.id.fl_phone, R.id.fl_nickname,
                R.id.fl_avatar, R.id.fl_modify_template, R.id.fl_privacy, R.id.fl_protocol};
        // Each entry is the started activity's short class name without its leading dot, then the
        // "field" extra, or the "url" and "title" extras, when the intent has them.
        String[] opens = {"ContactActivity", "ForgetActivity", "AlipayAccountActivity", "PhoneSetActivity",
                "UserInfoSettingActivity nickname", "UserInfoSettingActivity avatar", "UserInfoSettingActivity share_template",
                "JHWebActivity http://www.appsite.example/privacy.html 隐私政策", "JHWebActivity http://www.appsite.example/protocol.html 用户协议"};
        for (int i = 0; i < rows.length; i++) {
            tap(a, rows[i]);
            // getNextStartedActivity consumes the intent, so each turn of the loop reads only the
            // intent its own tap started.
            Intent next = shadowOf(a).getNextStartedActivity();
            String extras = (next.hasExtra("field") ? " " + next.getStringExtra("field") : "")
                    + (next.hasExtra("url") ? " " + next.getStringExtra("url") + " " + next.getStringExtra("title") : "");
            // substring(1) removes the dot that getShortClassName puts before a class in the app's
            // own package.
            assertEquals(opens[i], next.getComponent().getShortClassName().substring(1) + extras);
        }

        tap(a, R.id.bt_logout);
        assertTrue(a.isFinishing());
        assertNull(UserManager.getInstance().getUserInfoDetail());
        assertNull(UserManager.getInstance().getAuthToken());
        // Coming back to the foreground after log-out is what makes this screen start the login
        // screen.
        behind.start().resume();
        assertEquals(LoginActivity.class.getName(), shadowOf(behind.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
