package cn.galrino.sqm;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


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
        StandIns.awaitMain(() -> "￥40.0".equals(text(activity, R.id.tv_self_month_amount))
                && "7.2".equals(text(activity, R.id.tv_staff_month_amount)));
        assertEquals("我的收益报表", text(activity, R.id.title_text_view));
        assertEquals("￥164.5", text(activity, R.id.tv_market_amount));
        assertEquals("￥12.0", text(activity, R.id.tv_self_auditing));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_staff_income_overview).getVisibility());
        assertEquals(0, detailFundType(activity));

        tap(activity, R.id.tv_tab_staff_income);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_staff_income_overview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_my_income_overview).getVisibility());
        assertEquals("0.5", text(activity, R.id.tv_sub_staff_today));
        assertEquals(1, detailFundType(activity));
    }
}
