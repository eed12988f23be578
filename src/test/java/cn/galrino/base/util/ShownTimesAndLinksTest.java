package cn.galrino.base.util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * The times the screens show (TimeUtil: chat list and message times, countdowns, list dates, the Jackson time the
 * rank query sends) and what a copied goods link is recognised as (UrlDomainUtils through MallUrlUtil.checkPara,
 * which decides the shared-code dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class ShownTimesAndLinksTest {
    private TimeZone mZone;

    @Before
    public void setUp() {
        mZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mZone);
    }

    @Test
    public void chatTimesReadRelativeToToday() {
        long today = at(0, 0, 5);
        long yesterday = at(-1, 23, 59);
        long old = new Date(119, 0, 2, 13, 4).getTime();
        assertEquals("00:05", TimeUtil.timeStamp2DateHuman(today));
        assertEquals("昨天", TimeUtil.timeStamp2DateHuman(yesterday));
        assertEquals("2019-01-02", TimeUtil.timeStamp2DateHuman(old));
        assertEquals("", TimeUtil.timeStamp2DateHuman(0));
        assertEquals("昨天 23:59", TimeUtil.timeStamp2DateTimeHuman(yesterday));
        assertEquals("2019-01-02 13:04", TimeUtil.timeStamp2DateTimeHuman(old));

        Calendar before = Calendar.getInstance();
        before.setTimeInMillis(at(-2, 8, 30));
        String expected = before.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                ? String.format("%02d-%02d", before.get(Calendar.MONTH) + 1, before.get(Calendar.DAY_OF_MONTH))
                : String.format("%d-%02d-%02d", before.get(Calendar.YEAR), before.get(Calendar.MONTH) + 1,
                before.get(Calendar.DAY_OF_MONTH));
        assertEquals(expected, TimeUtil.timeStamp2DateHuman(before.getTimeInMillis()));
        assertEquals(expected + " 08:30", TimeUtil.timeStamp2DateTimeHuman(before.getTimeInMillis()));
    }

    @Test
    public void datesAndCountdownsInTheirScreenFormats() {
        Date date = new Date(120, 0, 2, 13, 4, 5);
        assertEquals("2020年01月02日 13:04", TimeUtil.date2String(date));
        assertEquals("2020年01月02日 13:04:05", TimeUtil.date2StringWithSecond(date));
        assertEquals("2020-01-02 13:04", TimeUtil.date2StringFullEN(date));
        assertEquals("2020-01-02 13:04:05", TimeUtil.date2StringFullWithSecondEN(date));
        assertEquals("2020年01月02日 星期四", TimeUtil.date2StringWithWeek(date));
        assertEquals("", TimeUtil.date2String(null));
        assertEquals("2020-01-02T05:04:05.000+0000", TimeUtil.jackSonTime(date));

        assertEquals("39分59秒", TimeUtil.time2DurationCN(2_399_999));
        assertEquals("1小时05分09秒", TimeUtil.time2DurationCN(3_909_000));
        assertEquals("00:39:59", TimeUtil.time2DurationEN(2_399_999));
        assertEquals("00:00:00", TimeUtil.time2DurationEN(-5));

        assertEquals(at(0, 0, 0), TimeUtil.todayTimeStamp().getTime());
        assertEquals(at(1, 0, 0), TimeUtil.tomorrowTimeStamp().getTime());
    }

    @Test
    public void copiedGoodsLinksAreRecognisedByHost() {
        assertEquals(found("TB", "598765432101"),
                MallUrlUtil.checkPara("看看这个 https://item.taobao.com/item.htm?spm=a1z10&id=598765432101&ns=1 好物"));
        assertEquals(found("TB", "42"), MallUrlUtil.checkPara("HTTPS://Detail.Tmall.com:443/item.htm?id=42"));
        assertEquals(found("JD", "100012043978"),
                MallUrlUtil.checkPara("【京东】https://item.m.jd.com/product/100012043978.html?utm_source=share"));
        assertEquals(found("PDD", "1234567"),
                MallUrlUtil.checkPara("https://mobile.yangkeduo.com/goods.html?goods_id=1234567&refer_share=1"));
        assertEquals(Collections.emptyMap(), MallUrlUtil.checkPara("https://www.example.com/a?id=1"));
        assertEquals(null, UrlDomainUtils.getDomainHost("没有网址"));
        assertEquals("a b", UrlDomainUtils.parseURLParam("https://x.example/p?q=a%20b&q=c", "id").get("q"));
    }

    private static Map<String, String> found(String type, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("content", content);
        return map;
    }

    /** Today (+days) at hour:minute, device time. */
    private static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
