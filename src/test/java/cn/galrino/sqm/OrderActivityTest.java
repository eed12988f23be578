/*
 * Drives OrderActivity against the test API server: the list loads from agent/getOrders, and the
 * tests check both the rows shown and the JSON bodies the screen sent. The first test covers the
 * unfiltered list with paging, refresh and a failed load-more. The second covers the order_status
 * extra as a filter and a refresh that returns nothing. Each test logs a seed user in first,
 * because the screen needs a token and a cached user.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.galrino.sqm.model.UserManager;

import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    /**
     * A null status leaves the extra out entirely, and the first test relies on that to check that
     * no orderStatus field is sent.
     */
    private static OrderActivity open(Integer status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        if (status != null) {
            intent.putExtra("order_status", status);
        }
        return Screens.build(OrderActivity.class, intent).setup().get();
    }

    /**
     * Returns the most recent getOrders body and throws if none was sent yet, so callers wait for
     * a request first.
     */
    private static String lastOrdersBody() {
        List<String> bodies = MoneySession.bodies("agent/getOrders");
        return bodies.get(bodies.size() - 1);
    }

    @Test
    public void allOrdersWithStatusLabelsPageAndRefresh() {
        MoneySession.login("13800000001");
        OrderActivity activity = open(null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for the first page, which holds four rows for this seed user.
        StandIns.awaitMain(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("我的订单", text(activity, R.id.title_text_view));
        assertEquals(Arrays.asList("已下单", "已下单", "已结算", "已失效"), MoneySession.column(list, R.id.bt_status));
        assertEquals("订单号：T1001", MoneySession.column(list, R.id.tv_order_id).get(0));
        assertEquals("￥39.9", MoneySession.column(list, R.id.tv_pay_price).get(0));
        // The first request is page 1 with size 15. With no status extra, the body has no
        // orderStatus key at all.
        assertTrue(lastOrdersBody(), lastOrdersBody().contains("\"pageNum\":1") && lastOrdersBody().contains("\"pageSize\":15")
                && !lastOrdersBody().contains("orderStatus"));

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // Counting the requests so far lets each wait below key on exactly one more request plus
        // the screen settling.
        int asked = MoneySession.bodies("agent/getOrders").size();
        refresh.autoLoadMore();
        StandIns.awaitMain(() -> MoneySession.bodies("agent/getOrders").size() == asked + 1 && StandIns.settled());
        assertTrue(lastOrdersBody(), lastOrdersBody().contains("\"pageNum\":2"));
        // Page 2 adds no rows for this user, so the count stays at 4 instead of growing.
        assertEquals(4, list.getAdapter().getItemCount());

        refresh.autoRefresh();
        StandIns.awaitMain(() -> MoneySession.bodies("agent/getOrders").size() == asked + 2 && StandIns.settled());
        assertTrue(lastOrdersBody(), lastOrdersBody().contains("\"pageNum\":1"));
        // A refresh restarts at page 1 and replaces the rows, so the count is still 4 and not 8.
        assertEquals(4, list.getAdapter().getItemCount());

        // a load-more the server refuses ends as failed, and the next one asks for the same page
        String token = UserManager.getInstance().getAuthToken();
        // With an invalid token the server refuses the next request, which makes this load-more
        // fail.
        UserManager.getInstance().updateToken("expired");
        refresh.autoLoadMore();
        StandIns.awaitMain(() -> MoneySession.bodies("agent/getOrders").size() == asked + 3 && StandIns.settled());
        // Lets six seconds of main-looper time pass, so delayed work that the failure scheduled
        // has run before the next load-more.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        UserManager.getInstance().updateToken(token);
        // autoLoadMore returns whether it started a load, so this also checks that the failed load
        // did not leave the layout busy.
        assertTrue("the failed load-more is still running", refresh.autoLoadMore());
        StandIns.awaitMain(() -> MoneySession.bodies("agent/getOrders").size() == asked + 4 && StandIns.settled());
        // The failed page-2 request did not move the page on, so the retry asks for page 2 again.
        assertTrue(lastOrdersBody(), lastOrdersBody().contains("\"pageNum\":2"));
    }

    @Test
    public void statusFilterAndAnEmptyRefreshClearsOldRows() {
        MoneySession.login("13800000001");
        // Status 2 filters the list, and one of this user's orders matches.
        OrderActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandIns.awaitMain(() -> list.getAdapter().getItemCount() == 1);
        // The filter reaches the server as an orderStatus field in the request body.
        assertTrue(lastOrdersBody(), lastOrdersBody().contains("\"orderStatus\":2"));
        assertEquals(Arrays.asList("已结算"), MoneySession.column(list, R.id.bt_status));

        // another user, with no settled order, signs in; the refresh leaves no old row behind
        MoneySession.login("13800000002");
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        // The empty view appearing marks the refresh as done. The adapter must then hold zero
        // rows, not the previous user's one.
        StandIns.awaitMain(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // A new screen with status 3 opens for the second user, whose single matching order shows
        // the rights status label.
        OrderActivity rights = open(3);
        RecyclerView rightsList = rights.findViewById(R.id.recycler_view);
        StandIns.awaitMain(() -> rightsList.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("已维权"), MoneySession.column(rightsList, R.id.bt_status));
    }
}
