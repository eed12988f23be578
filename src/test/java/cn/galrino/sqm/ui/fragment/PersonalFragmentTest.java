/*
 * Hosts the personal fragment for a logged-in user and checks the profile and income overview it
 * loads. It also checks that a pull refresh sends one more overview request and that each button
 * starts the expected screen. The text helper reads a view's text, and tap clicks a view and
 * returns the next activity the host started. The four order buttons all open the orders screen
 * and differ only in the order_status extra.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galrino.sqm.MoneySession;
import cn.galrino.sqm.OrderActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.Screens;
import cn.galrino.sqm.SettingActivity;
import cn.galrino.sqm.StandIns;
import cn.galrino.sqm.VipCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The personal tab (HomeActivity's fifth page), hosted as a plain activity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    @Rule
    public final Screens mScreens = new Screens();

    private static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent tap(FragmentActivity a, int id) {
        a.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap checks only the
        // activity its own click started, and gets null if the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsUserAndOverviewRefreshesAndOpensScreens() {
        MoneySession.login("13800000001");
        FragmentActivity a = MoneySession.host(new PersonalFragment());
        // the seed's orders: one placed today, one yesterday, one settled 5 days ago (one invalid)
        StandIns.awaitMain(() -> "4.0元".equals(text(a, R.id.tv_today_income)));
        assertEquals("ID：1001", text(a, R.id.tv_userid));
        assertEquals("小林", text(a, R.id.tv_username));
        assertEquals("(先锋队)", text(a, R.id.tv_team_name));
        assertEquals("3笔", text(a, R.id.tv_monthly_count));
        assertEquals("12.0元", text(a, R.id.tv_weekly_income));

        // The count before the refresh lets the wait require exactly one new overview request.
        int asked = MoneySession.bodies("agent/dailyOverview").size();
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoRefresh();
        StandIns.awaitMain(() -> MoneySession.bodies("agent/dailyOverview").size() == asked + 1);

        assertEquals(VipCenterActivity.class.getName(), tap(a, R.id.bt_up_vip).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(a, R.id.fl_setting).getComponent().getClassName());
        Intent all = tap(a, R.id.btn_submit);
        assertEquals(OrderActivity.class.getName(), all.getComponent().getClassName());
        // -1 is also the default given to getIntExtra, so this holds whether the all-orders intent
        // carries -1 or no status at all.
        assertEquals(-1, all.getIntExtra("order_status", -1));
        // The auditing, done and failed buttons pass statuses 1, 2 and 3.
        assertEquals(1, tap(a, R.id.btn_order_auditing).getIntExtra("order_status", -1));
        assertEquals(2, tap(a, R.id.btn_order_done).getIntExtra("order_status", -1));
        assertEquals(3, tap(a, R.id.btn_order_failed).getIntExtra("order_status", -1));
    }
}
