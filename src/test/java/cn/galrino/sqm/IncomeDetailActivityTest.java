/*
 * Tests IncomeDetailActivity for each fund type. The open helper starts the screen with a fund
 * type, checks its title, and waits until that type's path has received exactly one more request
 * and the list holds the expected number of rows. Fund types 0 to 3 map to their titles and paths.
 * Type 3, the combined list, is checked for newest-first order, money labels, and the status text
 * each kind of income shows.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IncomeDetailActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Before
    public void setUp() {
        MoneySession.login("13800000001");
    }

    /**
     * Counting the requests to the path before opening makes the wait prove that this screen, and
     * not an earlier one, asked once, for example 0 asked before means it waits for 1.
     */
    private static RecyclerView open(int fundType, String title, String path, int rows) {
        int asked = MoneySession.bodies(path).size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeDetailActivity.class).putExtra("fund_type", fundType);
        IncomeDetailActivity activity = Screens.build(IncomeDetailActivity.class, intent).setup().get();
        assertEquals(title, text(activity, R.id.title_text_view));
        RecyclerView list = activity.findViewById(R.id.rl_income_detail);
        StandIns.awaitMain(() -> MoneySession.bodies(path).size() == asked + 1 && list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void eachFundTypeListsItsIncome() {
        // The fund type picks both the title and the path asked; for example 0 asks
        // "fund/getSelfTaskIncome" and lists two rows.
        assertEquals(Arrays.asList("每日签到", "淘宝下单任务"), MoneySession.column(open(0, "我的任务收益", "fund/getSelfTaskIncome", 2), R.id.tv_title));
        assertEquals(Arrays.asList("下线阿芳的任务"), MoneySession.column(open(1, "下线收益", "fund/getStaffIncome", 1), R.id.tv_title));
        assertEquals(Arrays.asList("下线阿芳开通会员"), MoneySession.column(open(2, "会员费收益", "fund/getStaffVipIncome", 1), R.id.tv_title));
        // Type 3 merges all kinds of income, so it lists four rows.
        open(3, "我的收益", "fund/getAllIncome", 4);
    }

    @Test
    public void rowsAreNewestFirstWithFundTypeLabels() {
        RecyclerView list = open(3, "我的收益", "fund/getAllIncome", 4);
        // The labels come from each row's fund type, in newest-first order, with today's sign-in
        // first.
        assertEquals(Arrays.asList("每日签到", "下级开通会员", "下级完成任务", "自己完成任务"),
                MoneySession.column(list, R.id.tv_content));
        assertEquals(Arrays.asList("￥0.1", "￥4.0", "￥3.2", "￥12.5"), MoneySession.column(list, R.id.tv_money));
        List<View> rows = MoneySession.rows(list);
        // a task income shows its review state; other income shows the VIP hint only while not available
        assertEquals("成功", ((TextView) rows.get(3).findViewById(R.id.tv_status)).getText().toString());
        // Row 1, staff VIP income, shows the withdraw-for-members hint, while row 0, sign-in
        // income, hides its status field entirely.
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.tv_status).getVisibility());
        assertEquals("会员可提现", ((TextView) rows.get(1).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tv_status).getVisibility());
    }
}
