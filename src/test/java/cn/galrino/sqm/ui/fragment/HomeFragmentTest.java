/*
 * Drives the home feed fragment through its first load, one page of paging, opening a goods
 * detail, an entry's goods list that runs out of pages, and a banner that leads to a topic page.
 * setUp starts the API and goods servers, clears the user cache and logs in, because the
 * commission shown depends on the user's rate. Each step waits on the main looper until an adapter
 * reaches an expected count, then lays the list out so view holders exist before text is read or
 * rows are clicked. Started activities are taken from the host's shadow and built with Screens so
 * the test can continue on the next screen.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import cn.galrino.sqm.Screens;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galrino.sqm.Accounts;
import cn.galrino.sqm.GoodsDetailActivity;
import cn.galrino.sqm.GoodsListActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.StandIns;
import cn.galrino.sqm.TopicGoodsActivity;
import cn.galrino.sqm.model.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed (tab 0): banners, entry panel and high-commission goods from the goods API
 * stand-in; the activity goods lists and the topic page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Before
    public void setUp() {
        StandIns.api();
        StandIns.goods();
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    /**
     * Measures with spec 0, which is UNSPECIFIED mode with size 0, and lays out 200000 px tall, so
     * every row of a long list gets a bound view holder. The list is returned so calls can be
     * chained.
     */
    static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 200000);
        return rv;
    }

    static String text(RecyclerView rv, int position, int id) {
        // The row at position must already be bound by a layout; otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeFeedPagesAndOpensDetailListsAndTopic() {
        FragmentActivity host = Screens.build(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow makes the fragment's view exist on the next line, when the feed list is looked
        // up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView feed = home.getView().findViewById(R.id.rl_entries);
        // banner row + entry panel + 20 goods of page 1, loaded again once the token check has
        // updated the user
        StandIns.awaitMain(() -> StandIns.settled() && feed.getAdapter().getItemCount() == 22);
        // Position 2 is the first goods row, because the banner row takes position 0 and the entry
        // panel position 1.
        laidOut(home.getView(), R.id.rl_entries);
        // highest commission first: 45% × user rate 0.5 → 22.5%
        assertEquals("22.5%", text(feed, 2, R.id.tv_rate));

        ((SmartRefreshLayout) home.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        // One more page adds 4 goods, taking the count from 22 to 26.
        StandIns.awaitMain(() -> feed.getAdapter().getItemCount() == 26);

        // New rows were added, so the list is laid out again before row 2 is clicked.
        laidOut(home.getView(), R.id.rl_entries);
        feed.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("goodsId").startsWith("62"));

        // entry panel: "9.9包邮" opens its activity list, which pages to the stand-in's last page
        View panel = feed.findViewHolderForAdapterPosition(1).itemView;
        // The entry panel holds its own RecyclerView, which is laid out separately before its
        // first entry is read and clicked.
        RecyclerView entries = laidOut(panel, R.id.recycler_view);
        assertEquals("9.9包邮", text(entries, 0, R.id.tv_name));
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent listIntent = shadowOf(host).getNextStartedActivity();
        // The recorded intent is built into a real GoodsListActivity, so the extras the panel set
        // drive its title and its queries.
        GoodsListActivity list = Screens.build(GoodsListActivity.class, listIntent).setup().get();
        RecyclerView goods = list.findViewById(R.id.rl_goods);
        StandIns.awaitMain(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals("9.9包邮", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // The count is kept here so the test can show that the failed load-more added nothing.
        int shown = goods.getAdapter().getItemCount();
        ((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Loading past the last page produces a toast and no rows; the wait ends when any toast
        // has been shown.
        StandIns.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, goods.getAdapter().getItemCount());
        // The list sits in the activity's decor view, which is laid out so row 0 can be read.
        laidOut(list.getWindow().getDecorView(), R.id.rl_goods);
        assertTrue(text(goods, 0, R.id.tv_price_fnl).startsWith("券后￥"));

        // the first banner is a topic (sourceType 2): its page shows the activity's link, and "go" opens it
        Intent topic = clickBanner(host, home.getView().findViewById(R.id.banner));
        assertEquals(TopicGoodsActivity.class.getName(), topic.getComponent().getClassName());
        TopicGoodsActivity t = Screens.build(TopicGoodsActivity.class, topic).setup().get();
        TextView words = t.findViewById(R.id.et_tk_words);
        // The link text arrives asynchronously, so the test waits until the field is no longer
        // empty.
        StandIns.awaitMain(() -> words.getText().length() > 0);
        assertEquals("https://s.click.example/t?e=nhj", words.getText().toString());
        t.findViewById(R.id.bt_go_activity).performClick();
        assertEquals("https://s.click.example/t?e=nhj", shadowOf(t).getNextStartedActivity().getDataString());
    }

    /** Taps the banner's first page, as a finger on the carousel does. */
    private static Intent clickBanner(FragmentActivity host, Banner banner) {
        // The Banner keeps its pages in a ViewPager among its direct children; the loop takes it
        // from there, and if there are several the last match wins.
        ViewPager pager = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        // Laying the pager out at 1080×400 creates its first page view, so there is a child at
        // index 0 to click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        pager.getChildAt(0).performClick();
        return shadowOf(host).getNextStartedActivity();
    }
}
