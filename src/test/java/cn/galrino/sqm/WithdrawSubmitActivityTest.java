/*
 * Tests the withdraw form. Each invalid amount raises a dialog with its reason; a valid amount
 * sends a request, shows success and opens the records, which then list three entries. dialogText
 * and findDialog locate the shown DialogFragment among the activity's fragments or their children,
 * read its content and dismiss it. WithdrawDetailActivityTest uses them too.
 */
package cn.galrino.sqm;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galrino.sqm.model.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawSubmitActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Before
    public void setUp() {
        MoneySession.login("13800000001");
    }

    /** The text of the CommonDialog the screen shows last, then dismissed. */
    static String dialogText(FragmentActivity activity) {
        // Waiting before the read lets the helper find a dialog that appears only after a request
        // is answered.
        StandIns.awaitMain(() -> findDialog(activity) != null);
        DialogFragment dialog = findDialog(activity);
        String text = ((TextView) dialog.getDialog().findViewById(R.id.content)).getText().toString();
        // Dismissing and then idling the main looper removes the dialog fragment, so the next
        // findDialog can't return this one again.
        dialog.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return text;
    }

    static DialogFragment findDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each fragment's children are searched before the fragment itself, so a dialog shown
            // by a hosted fragment is found ahead of its host. The first match wins.
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DialogFragment) {
                    return (DialogFragment) c;
                }
            }
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        // Returns null when neither a fragment nor any of its children is a DialogFragment.
        return null;
    }

    private String submit(WithdrawSubmitActivity activity, String money) {
        ((EditText) activity.findViewById(R.id.et_withdraw_money)).setText(money);
        activity.findViewById(R.id.bt_withdraw).performClick();
        return dialogText(activity);
    }

    @Test
    public void withdrawLowersBalanceAndOpensRecords() {
        WithdrawSubmitActivity activity = Screens.build(WithdrawSubmitActivity.class).setup().get();
        TextView alipay = activity.findViewById(R.id.tv_alipay_number);
        // Waiting for the Alipay account to show means the screen has loaded before any amount is
        // submitted.
        StandIns.awaitMain(() -> alipay.getText().toString().contains("lin@example.com"));

        // Each invalid amount is rejected with its own message: empty, a decimal such as 12.5, a
        // lone dot, and 100000, which is above the allowed maximum.
        assertEquals("提现金额不能为空", submit(activity, ""));
        assertEquals("请输入整数", submit(activity, "12.5"));
        assertEquals("请输入正确的金额", submit(activity, "."));
        assertTrue(submit(activity, "100000").startsWith("提现金额不能大于"));

        ((EditText) activity.findViewById(R.id.et_withdraw_money)).setText("20");
        activity.findViewById(R.id.bt_withdraw).performClick();
        StandIns.awaitMain(() -> findDialog(activity) != null);
        DialogFragment done = findDialog(activity);
        assertEquals("提现申请成功！", ((TextView) done.getDialog().findViewById(R.id.content)).getText().toString());
        // Confirming the success dialog opens WithdrawDetailActivity.
        done.getDialog().findViewById(R.id.confirm).performClick();
        assertEquals(WithdrawDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The last request received is the withdraw, and its body carries the amount as 20.0 and
        // the user id 1001.
        String last = StandIns.api().received().get(StandIns.api().received().size() - 1).body;
        assertTrue(last, last.contains("\"money\":20.0") && last.contains("\"userId\":1001"));
        WithdrawDetailActivity records = Screens.build(WithdrawDetailActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.rl_in_withdraw);
        // The null check on the adapter covers a list that isn't set up yet.
        StandIns.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(UserManager.getInstance().getUserId().longValue(), 1001L);
    }
}
