/*
 * Tests of the goods detail screen against the goods server from StandIns.goods(). The happy path
 * loads the seed goods and checks its labels and share earnings. It then follows the share intent
 * into ShareGoodsActivity, and the buy intent into TljCreateActivity, where a gift money record is
 * created. The test ends in TljHistoryActivity, whose first row must show the new token. Each next
 * screen is built from the intent the previous one started, so the steps only work in this order.
 * A second test opens an id the server does not know.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.galrino.sqm.model.UserManager;
import standin.GoodsServer;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods detail → share goods, and → create gift money → its history, against the goods API
 * stand-in (seed goods 620000000001: Tmall, 89.0, commission 30%, direct 40%; user rate 0.5).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * Matches the seed goods the server is preloaded with; other ids are unknown to it, as the
     * second test relies on.
     */
    static final String GOODS = "620000000001";
    /**
     * Keeps the goods server so tests can read the requests it received and the gift money records
     * it holds.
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
     * The activity reads the goods id only from the "goodsId" extra; each test chooses which goods
     * by this one argument.
     */
    private static GoodsDetailActivity detail(String goodsId) {
        Intent intent = new Intent().putExtra("goodsId", goodsId);
        return Screens.build(GoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsGoodsThenShareAndGiftMoney() {
        GoodsDetailActivity a = detail(GOODS);
        // Details load asynchronously, so the test waits until the title is filled before reading
        // any field.
        StandIns.awaitMain(() -> text(a, R.id.tv_d_title).length() > 0);
        assertEquals("纯棉短袖T恤女宽松", text(a, R.id.tv_d_title));
        assertEquals("券后￥89.0", text(a, R.id.tv_price_fnl));
        assertEquals("天猫", text(a, R.id.tv_platform));
        assertEquals("宝贝描述 4.8", text(a, R.id.tv_desc_score));
        assertEquals("卖家服务 4.6", text(a, R.id.tv_service_score));
        assertEquals("物流服务 4.8", text(a, R.id.tv_ship_score));
        // direct rate 40 × 0.5 = 20% of 89.0
        assertEquals("分享赚￥17.8", text(a, R.id.tv_share));

        // share: the promotion link's token in the share text
        tap(a, R.id.ll_share);
        // getNextStartedActivity removes the intent it returns, so the buy step below sees only
        // the intent started by its own tap.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareGoodsActivity.class.getName(), share.getComponent().getClassName());
        ShareGoodsActivity s = Screens.build(ShareGoodsActivity.class, share).setup().get();
        StandIns.awaitMain(() -> text(s, R.id.et_tk_words).length() > 0);
        assertTrue(text(s, R.id.et_tk_words).contains("￥"));
        assertTrue(text(s, R.id.tv_max_commission).length() > 0);
        assertEquals(3, ((RecyclerView) s.findViewById(R.id.rl_list)).getAdapter().getItemCount());
        // The last request the goods server received must carry pid mm_1_2_3, which ties the share
        // link to that promotion id.
        assertEquals("mm_1_2_3", mGoods.received().get(mGoods.received().size() - 1).get("pid"));

        // buy: create gift money for the goods; the token comes back and goes into the history
        tap(a, R.id.tv_buy);
        Intent buy = shadowOf(a).getNextStartedActivity();
        TljCreateActivity t = Screens.build(TljCreateActivity.class, buy).setup().get();
        // Counting records first makes the +1 check hold whatever earlier tests left on the
        // server.
        int before = mGoods.tljs().size();
        tap(t, R.id.tv_create);
        StandIns.awaitMain(() -> text(t, R.id.et_tk_words).length() > 0);
        List<JsonObject> tljs = mGoods.tljs();
        assertEquals(before + 1, tljs.size());
        JsonObject made = tljs.get(tljs.size() - 1);
        assertEquals(GOODS, made.get("itemId").getAsString());
        // The record's token is compared with its "￥" stripped, so the check holds however the
        // screen frames the token.
        assertTrue(text(t, R.id.et_tk_words).contains(made.get("tpwd").getAsString().replace("￥", "")));
        assertTrue(ShadowToast.showedToast("生成淘礼金成功"));
        // the form's picture is saved beside the request, its toast in either order
        StandIns.awaitMain(() -> ShadowToast.showedToast("图片已保存"));

        TljHistoryActivity h = Screens.build(TljHistoryActivity.class).setup().get();
        RecyclerView rv = h.findViewById(R.id.rl_history);
        StandIns.awaitMain(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The list is measured and laid out with a very tall height so row 0 gets a view holder;
        // without layout, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        TextView tkwd = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tkwd);
        assertEquals("淘口令：" + made.get("tpwd").getAsString(), tkwd.getText().toString());
    }

    @Test
    public void unknownGoodsIsReported() {
        // Id "1" is not seeded, so the server answers that the goods does not exist.
        GoodsDetailActivity a = detail("1");
        StandIns.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        // After the error, the title stays empty while the buy button remains in the layout.
        assertEquals("", text(a, R.id.tv_d_title));
        assertNotNull(a.findViewById(R.id.tv_buy));
    }
}
