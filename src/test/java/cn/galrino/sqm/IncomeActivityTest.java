/*
 * Tests of IncomeActivity's two panels. With a seeded money user, the own panel shows sign-in
 * income, balance and auditing amounts, and its detail entry opens IncomeDetailActivity with fund
 * type 0. Switching tabs swaps panel visibility, shows the staff figures, and makes the same
 * detail entry pass fund type 1. A new user's report shows zeros in every field. Own amounts carry
 * a "￥" prefix and staff figures do not.
 */
package cn.galrino.sqm;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galrino.sqm.model.UserManager;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    /**
     * Taps the one detail entry and returns the fund_type extra of the intent it starts; -1 would
     * mean the extra was missing.
     */
    private static int detailFundType(IncomeActivity activity) {
        tap(activity, R.id.fl_income_detail);
        android.content.Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getIntExtra("fund_type", -1);
    }

    @Test
    public void ownAndStaffPanelsWithTheirDetailEntries() {
        MoneySession.login("13800000001");
        IncomeActivity activity = Screens.build(IncomeActivity.class).setup().get();
        // figures from the stand-in's records: today's sign-in income, the placed orders' commission,
        // the balance; the staff's orders of today and the downline's placed orders
        StandIns.awaitMain(() -> "￥0.1".equals(text(activity, R.id.tv_self_month_amount))
                && "2.7".equals(text(activity, R.id.tv_staff_month_amount)));
        assertEquals("我的收益报表", text(activity, R.id.title_text_view));
        assertEquals("￥164.5", text(activity, R.id.tv_market_amount));
        assertEquals("￥0.1", text(activity, R.id.tv_self_today_amount));
        assertEquals("￥8.0", text(activity, R.id.tv_self_auditing));
        // Only the own panel shows at first; the staff panel is hidden until its tab is tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_staff_income_overview).getVisibility());
        assertEquals(0, detailFundType(activity));

        // After the tab switch the visibility swaps, and the detail entry passes 1 instead of 0.
        tap(activity, R.id.tv_tab_staff_income);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_staff_income_overview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_my_income_overview).getVisibility());
        assertEquals("2.7", text(activity, R.id.tv_staff_today));
        assertEquals("0.0", text(activity, R.id.tv_sub_staff_today));
        assertEquals("14.7", text(activity, R.id.tv_staff_auditing));
        assertEquals(1, detailFundType(activity));
    }

    @Test
    public void aNewUsersReportShowsZeros() {
        // Clears the cached user before creating a new one, so the report is loaded for the new
        // user and not the money user.
        UserManager.getInstance().clearCache();
        Accounts.newUser();
        IncomeActivity activity = Screens.build(IncomeActivity.class).setup().get();
        // Waits on both auditing fields, since they belong to the two panels, which fill
        // separately.
        StandIns.awaitMain(() -> text(activity, R.id.tv_staff_auditing).length() > 0
                && text(activity, R.id.tv_self_auditing).length() > 0);
        for (int id : new int[]{R.id.tv_market_amount, R.id.tv_self_month_amount, R.id.tv_self_today_amount, R.id.tv_self_auditing}) {
            assertEquals("￥0.0", text(activity, id));
        }
        for (int id : new int[]{R.id.tv_staff_month_amount, R.id.tv_sub_staff_month, R.id.tv_staff_today, R.id.tv_sub_staff_today,
                R.id.tv_staff_auditing}) {
            assertEquals("0.0", text(activity, id));
        }
    }
}
