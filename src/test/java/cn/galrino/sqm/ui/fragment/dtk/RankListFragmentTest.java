/*
 * Checks the goods ranking fragment against the goods server. The first test covers a first page
 * of 20 goods, a category strip of 8 entries, switching to category 6 and then to rank type 2, a
 * load-more past the last page, and opening a goods detail. lastQuery returns the newest query the
 * server received, so the assertions check what the fragment asked for, not only what it shows.
 * The second test posts a user-info update while the first load is running and checks that the two
 * overlapping page-1 loads end with 20 rows.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import cn.galrino.sqm.Screens;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.galrino.sqm.Accounts;
import cn.galrino.sqm.GoodsDetailActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.StandIns;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.UserManager;
import standin.GoodsServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The goods ranking tab: categories, rank types, paging and opening a goods. */
@RunWith(RobolectricTestRunner.class)
public class RankListFragmentTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * Its received() list holds each query as a map of parameter names to values, in the order
     * they arrived.
     */
    private GoodsServer mGoods;

    @Before
    public void setUp() {
        StandIns.api();
        mGoods = StandIns.goods();
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    /**
     * Unspecified height and a 200000 px layout bind every row, so any position can be read or
     * clicked.
     */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 200000);
        return rv;
    }

    private Map<String, String> lastQuery() {
        List<Map<String, String>> r = mGoods.received();
        // Throws if no query has arrived yet, so it is only called after a load has been waited
        // on.
        return r.get(r.size() - 1);
    }

    @Test
    public void categoriesRankTypesPagingAndDetail() {
        FragmentActivity host = Screens.build(FragmentActivity.class).setup().get();
        RankListFragment rank = new RankListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        View root = rank.getView();
        RecyclerView goods = root.findViewById(R.id.rl_rank_list);
        // The first page of the default ranking is 20 goods.
        StandIns.awaitMain(() -> goods.getAdapter().getItemCount() == 20);
        RecyclerView cats = laidOut(root, R.id.rl_category);
        assertEquals(8, cats.getAdapter().getItemCount());
        assertEquals("全部", ((TextView) cats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText());

        // "美食" (cid 6): four goods, one page; the next page is the stand-in's 10006
        cats.findViewHolderForAdapterPosition(6).itemView.performClick();
        // Row 6 of the strip is the category with four goods, so the list shrinks from 20 to 4.
        StandIns.awaitMain(() -> goods.getAdapter().getItemCount() == 4);
        assertEquals("6", lastQuery().get("cid"));
        // Both conditions are needed: the query must show rankType 2, and the list must again hold
        // the category's 4 goods.
        root.findViewById(R.id.tv_today_all).performClick();
        StandIns.awaitMain(() -> "2".equals(lastQuery().get("rankType")) && goods.getAdapter().getItemCount() == 4);
        laidOut(root, R.id.rl_rank_list);
        // Ranking labels count from "1" at the top row.
        assertEquals("1", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ranking)).getText());

        ((SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoLoadMore();
        // A load-more past the only page shows a toast. The query asked for pageId 2, and the
        // count stays at 4.
        StandIns.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("2", lastQuery().get("pageId"));
        assertEquals(4, goods.getAdapter().getItemCount());

        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // mGoodsCid maps the opened goods id back to its category, which should be 6.
        assertEquals(6, mGoodsCid(detail.getStringExtra("goodsId")));
    }

    @Test
    public void overlappingFreshLoadsShowPageOneOnce() throws Exception {
        FragmentActivity host = Screens.build(FragmentActivity.class).setup().get();
        RankListFragment rank = new RankListFragment();
        // Queries sent before the fragment attaches are counted first, so the filter below looks
        // only at this test's queries.
        int sent = mGoods.received().size();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        // the start's user-info update rebuilds the category strip while the first strip loads:
        // both strips' onLoaded wait on the main looper, so their two fresh loads overlap
        EventBus.getDefault().post(new UserInfoUpdateEvent());
        // Background work finishes first, so both loads have reached the server or the main looper
        // before the count is checked.
        StandIns.awaitBackground();
        // Two page-1 queries after the starting point show that both fresh loads really ran.
        StandIns.awaitMain(() -> mGoods.received().subList(sent, mGoods.received().size()).stream()
                .filter(q -> "1".equals(q.get("pageId"))).count() == 2);
        StandIns.awaitMain(StandIns::settled);
        // 20 rather than 40 shows that the second fresh load replaced page 1 instead of adding it
        // a second time.
        assertEquals(20, ((RecyclerView) rank.getView().findViewById(R.id.rl_rank_list)).getAdapter().getItemCount());
    }

    private int mGoodsCid(String goodsId) {
        // the seed's goods ids of cid 6 are the 17th to 20th
        long index = (Long.parseLong(goodsId) - 620000000001L) / 7919;
        return index >= 16 && index <= 19 ? 6 : -1;
    }
}
