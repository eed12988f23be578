/*
 * Loads the withdraw records for a seed user and checks that a rejected record opens a dialog with
 * its reason and a finished one opens none. Rows come from MoneySession.rows and the dialog
 * helpers from WithdrawSubmitActivityTest.
 */
package cn.galrino.sqm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawDetailActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Test
    public void recordsShowStatusesAndARejectedRowItsReason() {
        MoneySession.login("13800000001");
        WithdrawDetailActivity activity = Screens.build(WithdrawDetailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_in_withdraw);
        // At least two items are needed so that a finished and a rejected record can both be
        // present.
        StandIns.awaitMain(() -> list.getAdapter().getItemCount() >= 2);
        assertTrue(MoneySession.column(list, R.id.tv_status).containsAll(java.util.Arrays.asList("已完成", "已拒绝")));

        View rejected = null;
        for (View row : MoneySession.rows(list)) {
            String status = ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
            if (status.equals("已拒绝")) {
                rejected = row;
                assertEquals("￥30.0", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
            } else if (status.equals("已完成")) {
                row.performClick();
                // A finished row's click must leave no dialog, and findDialog checks this at once.
                assertNull(WithdrawSubmitActivityTest.findDialog(activity));
            }
        }
        // rejected is set inside the loop. The status check above has already required a 已拒绝 row.
        rejected.performClick();
        // The record's reason is shown after the 拒绝理由: prefix.
        assertEquals("拒绝理由:支付宝账号与实名不符", WithdrawSubmitActivityTest.dialogText(activity));
    }
}
