/*
 * Drives the search screen from the keyboard and its buttons, then checks both the rendered rows
 * and the parameters of the last request the goods server received. Each step waits on the main
 * looper for its answer. Every test starts from a reset API server and a cleared user cache, then
 * logs the first test account in. The list helpers lay the RecyclerView out so rows have view
 * holders to read, and the Screens rule destroys each built screen after the test.
 */
package cn.galrino.sqm;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.galrino.sqm.model.UserManager;
import standin.GoodsServer;

import static cn.galrino.sqm.Accounts.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods search (SearchActivity + SearchModel) against the goods API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Every screen built through Screens.build is destroyed after the test, once pending answers
     * have been handled.
     */
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * Shared by all tests in the sandbox; its received() list keeps growing with every request, so
     * the tests only read its last entry.
     */
    private GoodsServer mGoods;

    @Before
    public void setUp() {
        // Called first so that, in a new test Application, the API server goes back to its seed
        // before the login below.
        StandIns.api();
        mGoods = StandIns.goods();
        // Drops whatever user a previous test left in the singleton, so the login below starts
        // from no session.
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    static RecyclerView list(SearchActivity a) {
        RecyclerView rv = a.findViewById(R.id.rl_search);
        // A measure and layout pass binds the rows into a 1080 by 100000 area; without it
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

    /**
     * Precondition: list() was called after the adapter last changed, or the holder for that
     * position may be null and this throws.
     */
    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private Map<String, String> lastQuery() {
        List<Map<String, String>> r = mGoods.received();
        // Throws if the server has received nothing yet.
        return r.get(r.size() - 1);
    }

    @Test
    public void searchByKeyboardThenSortFilterAndPage() {
        SearchActivity a = Screens.build(SearchActivity.class).setup().get();
        EditText input = a.findViewById(R.id.et_search_input);
        input.setText("充电宝");
        // Fires the keyboard's search action rather than tapping a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIns.awaitMain(() -> a.mAdapter.getItemCount() == 1);
        RecyclerView rv = list(a);
        assertEquals("充电宝20000", rowText(rv, 0, R.id.tv_title));
        assertTrue(rowText(rv, 0, R.id.tv_price_fnl).startsWith("券后￥"));
        // A keyboard search uses the normal goods path, not the super search path checked below.
        assertEquals("api/tb-service/get-tb-service", lastQuery().get("path"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // super search, sorted by price (ascending first), coupon only: every row has a coupon
        input.setText("女");
        // Each tap sends a new request. Waiting for the loading dialog to close after each tap
        // keeps the answers in order, so the last query carries all three choices.
        for (int id : new int[]{R.id.tv_super_search, R.id.btn_price, R.id.tv_coupon_only}) {
            tap(a, id);
            StandIns.awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals("1", lastQuery().get("hasCoupon"));
        assertEquals("api/goods/list-super-goods", lastQuery().get("path"));
        assertEquals("6", lastQuery().get("sort"));
        rv = list(a);
        // Prices must not go down from row to row, and 0 lets any first price pass. For example
        // 9.9, 12.5, 12.5 passes, but 12.5 followed by 9.9 fails.
        double last = 0;
        for (int i = 0; i < a.mAdapter.getItemCount(); i++) {
            String price = rowText(rv, i, R.id.tv_price_fnl).replace("券后￥", "");
            assertTrue(Double.parseDouble(price) >= last);
            last = Double.parseDouble(price);
            assertFalse(rowText(rv, i, R.id.tv_coupon).equals("券￥0.0"));
        }

        // load more past the last page: the stand-in's 10006 reaches the user
        int shown = a.mAdapter.getItemCount();
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The toast only comes once the failed page answer is handled, so the row count below is
        // read after that answer.
        StandIns.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        // The failed page leaves the rows already shown in place.
        assertEquals(shown, a.mAdapter.getItemCount());
    }

    @Test
    public void emptyKeywordClosesTheLoadingDialogInBothModes() {
        SearchActivity a = Screens.build(SearchActivity.class).setup().get();
        tap(a, R.id.tv_search_normal);
        // With an empty keyword the dialog still has to close, even though only a toast follows.
        StandIns.awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.tv_super_search);
        StandIns.awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        // In super search mode an empty keyword leaves the list empty.
        assertEquals(0, a.mAdapter.getItemCount());
    }
}
