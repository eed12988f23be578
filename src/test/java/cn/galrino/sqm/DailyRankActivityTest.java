/*
 * Opens DailyRankActivity with isMine, isOthers and title extras, waits for the left list to fill
 * from the API server's answers, and reads titles off the adapter's RankItems. range taps a time
 * tab and waits for both a new request and the expected row count. The sort tap is checked through
 * the body of the request it sent. The first test opens a row into GoodsDetailActivity. The second
 * compares team and other-team lists as sets, since their order isn't asserted.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.RankItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily sales ranking (agent/dailyRankList on the API stand-in): mine, my team and other teams by time range, sorts, opening a goods. */
@RunWith(RobolectricTestRunner.class)
public class DailyRankActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Before
    public void setUp() {
        // The API server must exist before clearing the cached user and logging in as the seed
        // account.
        StandIns.api();
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    // the seed's orders (goods of the goods stand-in), dated from the stand-in's start
    private static final String CUP = "儿童保温杯带吸管316不锈钢";
    /**
     * These titles match the RankItem titles the ranking answers carry for the seed's orders.
     */
    private static final String CABLE = "Type-C快充数据线2米";
    private static final String BRUSH = "声波电动牙刷成人款";
    private static final String EARPHONES = "无线蓝牙耳机半入耳式降噪";

    /**
     * mine true lists my own sales; both false lists my team; others true lists other teams.
     */
    private static DailyRankActivity open(boolean mine, boolean others, String title) {
        Intent intent = new Intent().putExtra("isMine", mine).putExtra("isOthers", others).putExtra("title", title);
        return Screens.build(DailyRankActivity.class, intent).setup().get();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row for the position, so rows can be
        // read and clicked without laying out the list.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a time range of the bar (今日, 昨日, 近7天, 近30天) and waits for the answer's rows. */
    private static List<String> range(DailyRankActivity a, int index, int rows) {
        ListView left = a.findViewById(R.id.left_list);
        // The request count before the tap; requiring a new request stops the previous range's
        // rows from passing when the row count is the same.
        int asked = StandIns.api().received().size();
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.select_tab_bar)).getChildAt(0)).getChildAt(index).performClick();
        // Both conditions are needed: a new request alone could pass before the adapter is
        // refilled.
        StandIns.awaitMain(() -> StandIns.api().received().size() > asked && left.getAdapter().getCount() == rows);
        return titles(a);
    }

    private static List<String> titles(DailyRankActivity a) {
        ListView left = a.findViewById(R.id.left_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < left.getAdapter().getCount(); i++) {
            titles.add(((RankItem) left.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void myRankingByTimeRangeSortsAndOpensGoods() {
        DailyRankActivity a = open(true, false, "我的榜单");
        ListView left = a.findViewById(R.id.left_list);
        // The default range shows one row, the cup.
        StandIns.awaitMain(() -> left.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList(CUP), titles(a));
        // Index 1 of the bar gives a single row, the cable.
        assertEquals(Arrays.asList(CABLE), range(a, 1, 1));
        // 近30天: the cup twice, the cable once; the 40-day-old order stays out
        assertEquals(2, range(a, 3, 2).size());

        int asked = StandIns.api().received().size();
        // Tapping the commission header sends a new request and refills the list with the same two
        // rows.
        a.findViewById(R.id.tv_comm).performClick();
        StandIns.awaitMain(() -> StandIns.api().received().size() > asked && left.getAdapter().getCount() == 2);
        // received().get(asked) is the first request after the tap; its body must name the
        // commission sort.
        assertTrue(StandIns.api().received().get(asked).body.contains("total_commission desc"));
        RankItem first = (RankItem) left.getAdapter().getItem(0);
        assertEquals(CUP, first.getTitle());
        // 8.0 is compared with a 0.001 tolerance, since the commission is a floating-point number.
        assertEquals(8.0, first.getTotalCommission(), 0.001);
        assertEquals(2, first.getOrderCount().intValue());
        assertEquals(CUP, ((TextView) row(left, 0).findViewById(R.id.tv_title)).getText().toString());

        // the row opens the goods that the goods stand-in holds
        row(left, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        GoodsDetailActivity detail = Screens.build(GoodsDetailActivity.class, next).setup().get();
        // The title is filled only when the goods answer arrives, so the test waits until it is
        // non-empty.
        StandIns.awaitMain(() -> ((TextView) detail.findViewById(R.id.tv_d_title)).length() > 0);
        assertEquals("儿童保温杯", ((TextView) detail.findViewById(R.id.tv_d_title)).getText().toString());
    }

    @Test
    public void teamAndOtherTeamsRankings() {
        // my team: 13800000001, its staff 13800000002 and their staff 13800000003
        DailyRankActivity team = open(false, false, "我的团队榜单");
        // Three rows, one for each product sold across the three team members.
        StandIns.awaitMain(() -> ((ListView) team.findViewById(R.id.left_list)).getAdapter().getCount() == 3);
        assertEquals(new HashSet<>(Arrays.asList(CUP, CABLE, BRUSH)), new HashSet<>(titles(team)));
        // Index 1 for the team gives two rows, compared as a set.
        assertEquals(new HashSet<>(Arrays.asList(CABLE, EARPHONES)), new HashSet<>(range(team, 1, 2)));

        DailyRankActivity others = open(false, true, "其他团队榜单");
        StandIns.awaitMain(() -> ((ListView) others.findViewById(R.id.left_list)).getAdapter().getCount() == 1);
        assertEquals(Arrays.asList(BRUSH), titles(others));
        // For other teams, index 1 gives a single row, the cup.
        assertEquals(Arrays.asList(CUP), range(others, 1, 1));
    }
}
