/*
 * Checks the notification fragment in its two list types: type 0 is the official list and type 1
 * the process list. Each is hosted through MoneySession after a login. open waits for rows, and
 * MoneySession.column and rows read them back in order. The official test also triggers a pull
 * refresh and inspects the request body the server received. The process test checks each row's
 * icon resource.
 */
package cn.galrino.sqm.ui.fragment;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cn.galrino.sqm.MoneySession;
import cn.galrino.sqm.R;
import cn.galrino.sqm.Screens;
import cn.galrino.sqm.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The official and process notification lists; no code creates the fragment, so it is hosted as Android hosts one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
    @Rule
    public final Screens mScreens = new Screens();

    @Before
    public void setUp() {
        // The login happens before each test hosts the fragment; the refresh request checked below
        // carries userId 1001.
        MoneySession.login("13800000001");
    }

    /**
     * Hosts a new fragment of the given type and returns only once its adapter has at least one
     * row, so callers can read columns at once.
     */
    private static RecyclerView open(int type) {
        FragmentActivity a = MoneySession.host(NotificationFragment.newInstance(type));
        RecyclerView list = a.findViewById(R.id.list);
        StandIns.awaitMain(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void officialListLoadsAndRefreshes() {
        RecyclerView list = open(0);
        assertEquals(Arrays.asList("五一活动"), MoneySession.column(list, R.id.tv_title));
        assertEquals(Arrays.asList("会员费限时 10 元"), MoneySession.column(list, R.id.tv_content));
        // Only the date part of the time is fixed; the clock time may be any two-digit hours,
        // minutes and seconds.
        assertTrue(MoneySession.column(list, R.id.tv_time).get(0).matches("2024年05月01日 \\d\\d:\\d\\d:\\d\\d"));

        // Counting the earlier bodies first lets the wait pick out the one request the refresh
        // sends, which is then read at index asked. The refresh layout is reached through the
        // list's parent view.
        int asked = MoneySession.bodies("notify/getOfficialNotify").size();
        ((SmartRefreshLayout) ((android.view.View) list.getParent()).findViewById(R.id.refresh_layout)).autoRefresh();
        StandIns.awaitMain(() -> MoneySession.bodies("notify/getOfficialNotify").size() == asked + 1);
        String body = MoneySession.bodies("notify/getOfficialNotify").get(asked);
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"pageNum\":1") && body.contains("\"userId\":1001"));
    }

    @Test
    public void processRowsShowSuccessOrFailureFromExtraParam() {
        RecyclerView list = open(1);
        // Rows keep the server's order, with the refused withdrawal first, so the failed icon is
        // expected at index 0 and the success icon at index 1.
        assertEquals(Arrays.asList("提现 30 元被拒绝", "提现 50 元已到账"), MoneySession.column(list, R.id.tv_content));
        List<android.view.View> rows = MoneySession.rows(list);
        assertEquals(R.mipmap.ic_notify_failed, icon(rows.get(0)));
        assertEquals(R.mipmap.ic_notify_success, icon(rows.get(1)));
    }

    private static int icon(android.view.View row) {
        // The shadow gives the resource id the drawable was created from, so icons can be compared
        // as R.mipmap ids rather than as bitmaps.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId();
    }
}
