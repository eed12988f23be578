/*
 * With the first account logged in through MoneySession, the staff screen loads two lists, one per
 * tab, and a count for each. The test waits until both counts have left the layout's default
 * before reading anything. It then checks each tab's names against its own count and the combined
 * total. Tapping back to the first tab must show the same names in the same order.
 */
package cn.galrino.sqm;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StaffActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Test
    public void staffAndSubStaffTabsWithCounts() {
        MoneySession.login("13800000001");
        StaffActivity activity = Screens.build(StaffActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_market);
        // both answers shown: the counts leave the layout's "0"
        StandIns.awaitMain(() -> !"0".equals(text(activity, R.id.tv_staff_count)) && !"0".equals(text(activity, R.id.tv_sub_staff_count)));
        assertEquals("下线", text(activity, R.id.title_text_view));
        // other tests may register users under these two, so the counts are checked against the lists
        List<String> staff = MoneySession.column(list, R.id.tv_name);
        assertTrue(staff.contains("13800000002"));
        // The count label has to match the rows actually listed, not a fixed number.
        assertEquals(String.valueOf(staff.size()), text(activity, R.id.tv_staff_count));

        // Both tabs use the same RecyclerView, so switching tabs replaces its rows, and column
        // reads them again.
        tap(activity, R.id.ll_sub_staff_tab);
        List<String> subs = MoneySession.column(list, R.id.tv_name);
        assertTrue(subs.contains("13800000003"));
        assertEquals(String.valueOf(subs.size()), text(activity, R.id.tv_sub_staff_count));
        // The total label adds the two tabs' sizes.
        assertEquals("共" + (staff.size() + subs.size()) + "人", text(activity, R.id.tv_market_count));

        tap(activity, R.id.ll_staff_tab);
        assertEquals(staff, MoneySession.column(list, R.id.tv_name));
    }
}
