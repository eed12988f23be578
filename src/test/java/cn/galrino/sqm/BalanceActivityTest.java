/*
 * Each test logs in as seed user 13800000001, opens the balance screen and waits for its answer to
 * fill the amount. It then checks that the two entry rows start their screens and that a tap on
 * the inaccessible tab swaps the amount shown.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Before
    public void setUp() {
        MoneySession.login("13800000001");
    }

    @Test
    public void balanceShowsBothTabsAndOpensIncomeDetailAndRecords() {
        BalanceActivity activity = Screens.build(BalanceActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.tv_balance_amount);
        // The amount arrives asynchronously, so the test waits on the main looper until the text
        // reads 128.0 instead of asserting right after setup.
        StandIns.awaitMain(() -> "128.0".equals(amount.getText().toString()));
        assertEquals("50.0", ((TextView) activity.findViewById(R.id.tv_withdraw_amount)).getText().toString());

        activity.findViewById(R.id.fl_balance_detail_entry).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened with fund_type 3; -1 as the default makes a missing extra
        // fail the check.
        assertEquals(3, detail.getIntExtra("fund_type", -1));

        activity.findViewById(R.id.fl_withdraw_entry).performClick();
        assertEquals(WithdrawDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_inaccessible_balance).performClick();
        // The assert follows the click with no wait, so the switch from 128.0 to 36.5 must happen
        // during the click itself.
        assertEquals("36.5", amount.getText().toString());
    }
}
