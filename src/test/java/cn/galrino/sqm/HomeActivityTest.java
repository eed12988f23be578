/*
 * Tests of HomeActivity as the launcher screen, each against the API server from StandIns.api()
 * with a cleared user cache. With no user logged in, the home starts LoginActivity. After log-in
 * and a pause/resume, it shows five tabs that stay in step with the pager. For a logged-in user it
 * shows the version dialog, the notify button, the daily sign-in dialog and the unread dot. Tests
 * that are not about sign-in first mark today's sign-in done, so no sign-in dialog or request gets
 * in their way. Sign-in requests are counted from the server's received list.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.event.UnReadNotifyEvent;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.ui.widget.TabIndicator;
import standin.ApiServer;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home shell from the launcher: log-in gate, the five tabs, the version check, the daily
 * sign-in, the notify button, the unread dot and the exit intent.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * Kept so tests can count the requests the home sent, above all daily sign-ins.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = StandIns.api();
        UserManager.getInstance().clearCache();
    }

    /** Today's sign-in already done for this user, so the home sends none (tests of other rules). */
    private static void signedInToday(String username) {
        // The key holds the username, so a mark for one user leaves other users still due a
        // sign-in, as the daily test checks.
        PreferenceUtil.setPreLong(RuntimeEnvironment.getApplication(), "last_daily_sign_in_time_" + username,
                System.currentTimeMillis());
    }

    /**
     * Returns the controller, not the activity, so tests can drive pause, resume and newIntent on
     * the same home.
     */
    private static ActivityController<HomeActivity> open() {
        return Screens.build(HomeActivity.class).setup();
    }

    /**
     * The tab order is fixed by index: 0 home, 1 make money, 2 notification, 3 message, 4
     * personal, matching the labels checked below.
     */
    private static View tab(HomeActivity home, int index) {
        return ((TabIndicator) home.findViewById(R.id.tab_indicator)).getChildAt(index);
    }

    /**
     * Counts only "user/dailySignIn" paths, so other requests from the home do not change the
     * total.
     */
    private long signIns() {
        return mServer.received().stream().filter(r -> r.path.equals("user/dailySignIn")).count();
    }

    @Test
    public void launcherLogsInThenShowsFiveTabsInStepWithPages() {
        ActivityController<HomeActivity> controller = open();
        HomeActivity home = controller.get();
        // No user is logged in after clearCache, so the home's first act is to start the log-in
        // screen.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity a = Screens.build(LoginActivity.class, login).setup().get();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("protocolDialog"))
                .getView().findViewById(R.id.confirm).performClick();
        // Marked before log-in so the home, when resumed, does not open a sign-in dialog for this
        // user.
        signedInToday("13800000002");
        type(a, R.id.et_input_1, "13800000002");
        type(a, R.id.et_input_2, "123456");
        tap(a, R.id.bt_login);
        StandIns.awaitMain(a::isFinishing);
        // Pausing and resuming the home stands for coming back from the log-in screen, after which
        // the tabs are checked.
        controller.pause().resume();

        ViewPager pager = home.findViewById(R.id.view_page);
        assertEquals(5, pager.getAdapter().getCount());
        int[] labels = {R.string.str_home, R.string.str_make_money, R.string.str_notification, R.string.str_message, R.string.str_personal};
        for (int i = 0; i < 5; i++) {
            assertEquals(home.getString(labels[i]), ((TextView) tab(home, i).findViewById(R.id.tv_title)).getText().toString());
        }
        // Tab to pager: tapping tab 3 moves the pager to page 3.
        tab(home, 3).performClick();
        assertEquals(3, pager.getCurrentItem());
        // Pager to tab: moving the pager to page 1 gives tab 1's title the accent color, so the
        // link works both ways.
        pager.setCurrentItem(1);
        assertEquals(home.getResources().getColor(R.color.colorAccent),
                ((TextView) tab(home, 1).findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    @Test
    public void newerVersionDialogOpensAboutAndNotifyButtonOpensNotifications() {
        Accounts.login("13800000001", "123456");
        signedInToday("13800000001");
        HomeActivity home = open().get();
        // The version check answers asynchronously, so the test waits for the "CommonDialog"
        // fragment before reading it.
        StandIns.awaitMain(() -> home.getSupportFragmentManager().findFragmentByTag("CommonDialog") != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        assertTrue(((TextView) dialog.getView().findViewById(R.id.content)).getText().toString().startsWith("应用有最新版本"));
        // Confirming the newer-version dialog starts ContactActivity.
        dialog.getView().findViewById(R.id.confirm).performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.right_btn).performClick();
        assertEquals(NotifyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailySignInOnceADayPerUserAndItsDialogLeadsToBalance() {
        // A fresh user has no sign-in mark, so the home must send one sign-in request and show its
        // dialog.
        Accounts.newUser();
        // Baseline count, so the later checks measure only this test's requests.
        long before = signIns();
        HomeActivity home = open().get();
        StandIns.awaitMain(() -> home.getSupportFragmentManager().findFragmentByTag("dailySignIn") != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dailySignIn");
        // The dialog shows the reward the server returned; 0.1 is expected here.
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_money)).getText().toString().contains("0.1"));
        dialog.getView().findViewById(R.id.btn_go).performClick();
        assertEquals(BalanceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before + 1, signIns());

        // the same user today: no second request, from this home or a new one
        open();
        // Waits until pending work settles, so a late sign-in request could not slip in after the
        // check.
        StandIns.awaitMain(StandIns::settled);
        // Still before + 1: the stored mark for this user blocked the second home's request.
        assertEquals(before + 1, signIns());
        // another user signs in on the same day
        Accounts.newUser();
        HomeActivity other = open().get();
        StandIns.awaitMain(() -> other.getSupportFragmentManager().findFragmentByTag("dailySignIn") != null);
        // A second new user on the same day raises the count to before + 2, which shows the mark
        // is kept per user.
        assertEquals(before + 2, signIns());
    }

    @Test
    public void unreadDotShownThenClearedByTappingItsTab() {
        Accounts.login("13800000001", "123456");
        signedInToday("13800000001");
        HomeActivity home = open().get();
        // The dot belongs to tab 2, the notification tab.
        TextView dot = tab(home, 2).findViewById(R.id.tv_red_dot);
        assertEquals(View.GONE, dot.getVisibility());

        // The count is stored first, then the event tells the home to read it; the dot shows the
        // stored value, here 3.
        PreferenceUtil.setPrefInt(home, "un_read_notify_count", 3);
        EventBus.getDefault().post(new UnReadNotifyEvent());
        // The event may be handled after post returns, so the test waits for the dot to appear.
        StandIns.awaitMain(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals("3", dot.getText().toString());

        tab(home, 2).performClick();
        assertEquals(View.GONE, dot.getVisibility());
        // Tapping the tab both hides the dot and resets the stored count to 0; -1 as the default
        // shows that a value was written.
        assertEquals(0, PreferenceUtil.getPrefInt(home, "un_read_notify_count", -1));
    }

    @Test
    public void exitFromBindPhoneFinishesHome() {
        Accounts.login("13800000001", "123456");
        signedInToday("13800000001");
        ActivityController<HomeActivity> home = open();
        // The bind screen is given an openid extra, as it would get after a third-party log-in.
        PhoneBindActivity bind = Screens.build(PhoneBindActivity.class,
                new Intent().putExtra("openid", "wx-openid")).setup().get();
        // Two back presses are needed before the bind screen starts the exit intent aimed at
        // HomeActivity.
        bind.onBackPressed();
        bind.onBackPressed();
        Intent exit = shadowOf(bind).getNextStartedActivity();
        assertNotNull(exit);
        assertEquals(HomeActivity.class.getName(), exit.getComponent().getClassName());

        // Delivering that intent to the running home makes it finish.
        home.newIntent(exit);
        assertTrue(home.get().isFinishing());
    }
}
