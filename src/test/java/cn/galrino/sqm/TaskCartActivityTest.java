/*
 * Reads the cart screen's rows as "title|status" pairs and checks their order and states, then
 * that only a valid row opens the order screen with its cart id. The second test first adds a task
 * to the second account's cart through the task detail screen. It then deletes that item from the
 * cart with a confirmed long press and checks the request and the toast.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The task cart from its Intent: valid items first, then the expired ones (by status, or last
 * touched over 20 minutes ago); a tap opens the order screen, a long press deletes after asking.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCartActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * Reads only the child views currently attached, in screen order, so it sees the rows as laid
     * out.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_title)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_status)).getText());
        }
        return rows;
    }

    @Test
    public void listsValidThenExpiredAndOpensAValidOne() {
        TaskSession.login("13800000001");
        TaskCartActivity activity = Screens.build(TaskCartActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three attached rows means the cart answer has been rendered.
        StandIns.awaitMain(() -> list.getChildCount() == 3);
        // 5001 (5 min old) valid; 5002 (30 min old) and 5003 (status expired) expired
        assertEquals(List.of("注册App体验|待提交", "实名注册理财账户|已过期", "关注公众号领红包|已过期"), rows(list));
        // The commission is shown with two decimals.
        assertEquals("佣金￥12.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_comm)).getText().toString());

        list.getChildAt(1).performClick(); // an expired one does not open
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order screen gets the cart item's id as tmpOrderId; 0 would mean the extra is
        // missing.
        assertEquals(5001L, next.getLongExtra("tmpOrderId", 0));
        // from 1 marks the cart as where the order screen was opened from.
        assertEquals(1, next.getIntExtra("from", 0));
    }

    @Test
    public void longPressDeletesAfterAsking() {
        // The test expects this account's cart to hold only the item it adds below.
        TaskSession.login("13800000002");
        TaskDetailActivity detail = Screens.build(TaskDetailActivity.class,
                new Intent().putExtra("taskId", 102L)).setup().get();
        // Waits until the enrol button exists and the detail request has been sent, so the tap
        // below acts on a loaded task.
        StandIns.awaitMain(() -> detail.findViewById(R.id.tv_add_to_cart) != null && TaskSession.lastBody("task/getTaskDetail") != null);
        // Counted before the tap, so the wait below looks for exactly one more add request
        // whatever earlier tests sent.
        int enrolled = TaskSession.count("cart/addToCart");
        detail.findViewById(R.id.tv_add_to_cart).performClick();
        TaskSession.tapDialog(detail.getSupportFragmentManager(), "CommonDialog", R.id.confirm);
        // The order screen starting is the sign that the add succeeded, so the cart is read only
        // after that.
        StandIns.awaitMain(() -> TaskSession.count("cart/addToCart") == enrolled + 1 && Shadows.shadowOf(detail).peekNextStartedActivity() != null);

        TaskCartActivity activity = Screens.build(TaskCartActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandIns.awaitMain(() -> list.getChildCount() == 1);
        // performLongClick returns true only if a long-click handler took the press.
        assertTrue(list.getChildAt(0).performLongClick());
        TaskSession.tapDialog(activity.getSupportFragmentManager(), "CommonDialog", R.id.confirm);
        StandIns.awaitMain(() -> list.getChildCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete request names the item by tmpOrderId.
        assertTrue(TaskSession.lastBody("cart/deleteFromCart").contains("\"tmpOrderId\""));
        // Once the deletion is done, the delete hint stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delete_hint).getVisibility());
    }
}
