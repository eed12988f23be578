package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.RankItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily sales ranking (agent/dailyRankList on the API stand-in): mine and all, sorts, opening a goods. */
@RunWith(RobolectricTestRunner.class)
public class DailyRankActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    @Before
    public void setUp() {
        StandIns.api();
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    private static DailyRankActivity open(boolean mine, boolean others, String title) {
        Intent intent = new Intent().putExtra("isMine", mine).putExtra("isOthers", others).putExtra("title", title);
        return Screens.build(DailyRankActivity.class, intent).setup().get();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void myRankingSortsAndOpensGoodsThenAll() {
        DailyRankActivity a = open(true, false, "我的榜单");
        ListView left = a.findViewById(R.id.left_list);
        StandIns.awaitMain(() -> left.getAdapter().getCount() > 0);
        int mine = left.getAdapter().getCount();

        int asked = StandIns.api().received().size();
        a.findViewById(R.id.tv_comm).performClick();
        StandIns.awaitMain(() -> StandIns.api().received().size() > asked && left.getAdapter().getCount() == mine);
        assertTrue(StandIns.api().received().get(asked).body.contains("total_commission desc"));
        RankItem last = (RankItem) left.getAdapter().getItem(mine - 1);
        assertTrue(((RankItem) left.getAdapter().getItem(0)).getTotalCommission() >= last.getTotalCommission());
        RankItem first = (RankItem) left.getAdapter().getItem(0);
        assertEquals(first.getTitle(), ((TextView) row(left, 0).findViewById(R.id.tv_title)).getText().toString());

        row(left, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getItemId(), detail.getStringExtra("goodsId"));

        DailyRankActivity all = open(false, true, "其他团队榜单");
        ListView allLeft = all.findViewById(R.id.left_list);
        StandIns.awaitMain(() -> allLeft.getAdapter().getCount() > 0);
        assertTrue(allLeft.getAdapter().getCount() >= mine);
    }
}
