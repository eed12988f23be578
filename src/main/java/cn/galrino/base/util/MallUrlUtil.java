/*
 * Classifies pasted text into a mall type and an item key. checkPara first tries a strict code
 * match from TkWordUtil. If no host is found in the text, it tries a looser code match; otherwise
 * it looks the host up in the fixed map and takes the item id from a query parameter or from the
 * URL path. The result map holds "type" and "content", or is empty when nothing is recognised.
 */
package cn.galrino.base.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MallUrlUtil {
    public static final String TYPE_TB = "TB";
    public static final String TYPE_JD = "JD";
    public static final String TYPE_PDD = "PDD";
    /**
     * Keys include the scheme, so a host value from getDomainHost selects a type only when it
     * equals one of these strings exactly.
     */
    private static final Map<String, String> sHostMap = new HashMap<>();

    static {
        sHostMap.put("https://detail.tmall.com", TYPE_TB);
        sHostMap.put("http://detail.tmall.com", TYPE_TB);
        sHostMap.put("https://item.taobao.com", TYPE_TB);
        sHostMap.put("http://item.taobao.com", TYPE_TB);
        sHostMap.put("https://chaoshi.detail.tmall.com", TYPE_TB);
        sHostMap.put("http://chaoshi.detail.tmall.com", TYPE_TB);

        sHostMap.put("https://item.jd.com", TYPE_JD);
        sHostMap.put("http://item.jd.com", TYPE_JD);
        sHostMap.put("https://item.m.jd.com", TYPE_JD);
        sHostMap.put("http://item.m.jd.com", TYPE_JD);

        sHostMap.put("https://mobile.yangkeduo.com", TYPE_PDD);
        sHostMap.put("http://mobile.yangkeduo.com", TYPE_PDD);
    }

    public static String getSafeTkWord(String srcWord) {
        String tkCode = TkWordUtil.getValidCodeText(srcWord);
        if (tkCode != null) {
            // A found code is wrapped in dollar signs, so "55fgcAXqe9p" becomes "$55fgcAXqe9p$";
            // null stays null.
            tkCode = "$" + tkCode + "$";
        }
        return tkCode;
    }

    public static String getUnSafeTkWord(String srcWord) {
        String tkCode = TkWordUtil.getPossibleCodeText(srcWord);
        if (tkCode != null) {
            tkCode = "$" + tkCode + "$";
        }
        return tkCode;
    }

    public static Map<String, String> checkPara(String srcWord) {
        String type = "";
        Map<String, String> ret = new HashMap<>();

        String tkWord = getSafeTkWord(srcWord);
        if (tkWord != null) {
            type = TYPE_TB;
            ret.put("type", type);
            ret.put("content", tkWord);
            return ret;
        }
        //[t]$6ZA6bV009h1$ - http://cspromotion.jd.com/xxxxxxxxxx
        String host = UrlDomainUtils.getDomainHost(srcWord);
        // With no host the looser match is tried, and if it finds nothing the empty map is
        // returned.
        if (host == null) {
            tkWord = getUnSafeTkWord(srcWord);
            if (tkWord != null) {
                type = TYPE_TB;
                ret.put("type", type);
                ret.put("content", tkWord);
            }
            return ret;
        }

        String mallType = sHostMap.get(host);
        // Hosts not in the map leave the result empty.
        if (TextUtils.isEmpty(mallType)) {
            return ret;
        }
        Map<String, String> paras = UrlDomainUtils.parseURLParam(srcWord, "id");
        String id = "";
        if (mallType.equals(TYPE_TB)) {
            // "content" is null when the id parameter is absent, but "type" is still set.
            id = paras.get("id");
            type = TYPE_TB;
            ret.put("type", type);
            ret.put("content", id);
        } else if (mallType.equals(TYPE_JD)) {
            // Here the id comes from the path: ".../100012345678.html" matches
            // "/100012345678.html", and stripping "/" and ".html" leaves "100012345678". With no 5
            // to 16 digit match, content is null.
            Pattern pattern = Pattern.compile("/[0-9]{5,16}\\.html");
            Matcher matcher = pattern.matcher(srcWord);
            id = null;
            if (matcher.find()) {
                id = matcher.group();
                id = id.replace("/", "");
                id = id.replace(".html", "");
            }
            type = TYPE_JD;
            ret.put("type", type);
            ret.put("content", id);
        } else if (mallType.equals(TYPE_PDD)) {
            id = paras.get("goods_id");
            type = TYPE_PDD;
            ret.put("type", type);
            ret.put("content", id);
        }
        return ret;
    }

    public static boolean isGoodsTitle(String content) {
        // Text shorter than 20 characters is never a title; a null content throws here.
        if (content.length() < 20) {
            return false;
        }

        //疑问词和语气词。
        String regex = "[\u8c01]|[\u4f55]|([\u4ec0][\u4e48])|([\u54ea][\u513f])|([\u54ea][\u91cc])|([\u54ea][\u4e2a])|([\u51e0][\u65f6])|([\u591a][\u5c11])|[\u600e]|([\u5982][\u4f55])|([\u4ec0][\u4e48])|[\u5417]|[\u554a]|[\u548b]|[\u5565]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        // Any single match marks the text as not a goods title.
        boolean result = matcher.find();
        return !result;
    }
}
