/*
 * Tests MallUrlUtil.checkPara, which returns a map whose type and content entries name the mall
 * and the token or goods id, or an empty map when nothing is recognised.
 */
package cn.galrino.base.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The clipboard recogniser: Taobao tokens and the goods links of Taobao, Tmall, JD and PDD. */
@RunWith(RobolectricTestRunner.class)
public class MallUrlUtilTest {

    /**
     * The input text is the assertion message, so a failure names the case.
     */
    private static void recognised(String text, String type, String content) {
        Map<String, String> m = MallUrlUtil.checkPara(text);
        assertEquals(text, type, m.get("type"));
        assertEquals(text, content, m.get("content"));
    }

    @Test
    public void tokensInTheirDelimiters() {
        // Whichever delimiter surrounds a token, content carries it wrapped in dollar signs.
        recognised("3￥55fgcAXqe9p￥/ 打开手淘", "TB", "$55fgcAXqe9p$");
        recognised("复制(AbCdEf12345)打开", "TB", "$AbCdEf12345$");
        // without delimiters only a mixed run counts
        recognised("看看 ab12CD34ef 这个", "TB", "$ab12CD34ef$");
        // An all-digit run is not taken as a token.
        assertTrue(MallUrlUtil.checkPara("12345678901 今天").isEmpty());
        assertTrue(MallUrlUtil.checkPara("今天天气不错").isEmpty());
    }

    @Test
    public void goodsLinks() {
        recognised("https://item.taobao.com/item.htm?spm=a1z&id=620000000001", "TB", "620000000001");
        // A link from the second host also reports type TB, and content is the id parameter, not
        // skuId or spm.
        recognised("https://detail.tmall.com/item.htm?id=620000015838&skuId=1", "TB", "620000015838");
        recognised("https://item.jd.com/100012043978.html", "JD", "100012043978");
        recognised("https://mobile.yangkeduo.com/goods.html?goods_id=2345678&from=1", "PDD", "2345678");
        assertTrue(MallUrlUtil.checkPara("https://www.example.com/item?id=1").isEmpty());
    }
}
