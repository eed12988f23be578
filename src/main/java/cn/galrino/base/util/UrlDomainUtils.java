/*
 * Finds the first http or https URL in free text with a single regex, then either reduces it to
 * scheme and host or splits its query into decoded parameters. Both public methods match the same
 * pattern, whose groups are the scheme, the host, an optional port and the rest up to whitespace.
 */
package cn.galrino.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从一段文字（可能夹杂淘口令等其它内容）里找出第一个网址，取其域名或参数。
 */
public class UrlDomainUtils {

    /**
     * 第一个 http/https 网址：scheme、host，其余部分到空白为止
     */
    private static final Pattern URL_PATTERN =
            Pattern.compile("(https?)://([^\\s/?#:]+)(:\\d+)?([^\\s]*)", Pattern.CASE_INSENSITIVE);

    /**
     * 返回 "scheme://host"（小写、无端口、无结尾斜杠），例如 "https://item.jd.com"；文字中没有网址时返回 null。
     */
    public static String getDomainHost(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(1).toLowerCase(Locale.US) + "://" + matcher.group(2).toLowerCase(Locale.US);
    }

    /**
     * 返回文字中第一个网址的全部查询参数（值已 URL 解码），没有网址或参数时为空 Map。
     * key 是调用方要取的参数：查询串里没有它时（例如写在 # 之后），再从整段文字中按 key=value 找一次。
     */
    public static Map<String, String> parseURLParam(String url, String key) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        Matcher matcher = URL_PATTERN.matcher(url);
        if (matcher.find()) {
            String rest = matcher.group(4);
            // Only the first '?' in the rest starts the query, and everything from '#' on is cut
            // off, so "a=1#b=2" keeps just a.
            int query = rest.indexOf('?');
            if (query >= 0) {
                String queryString = rest.substring(query + 1);
                int fragment = queryString.indexOf('#');
                if (fragment >= 0) {
                    queryString = queryString.substring(0, fragment);
                }
                for (String pair : queryString.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    // A pair without '=' maps its name to an empty value, so "flag" becomes flag →
                    // "".
                    String name = decode(eq >= 0 ? pair.substring(0, eq) : pair);
                    String value = eq >= 0 ? pair.substring(eq + 1) : "";
                    // 同名参数取第一个
                    if (!params.containsKey(name)) {
                        params.put(name, decode(value));
                    }
                }
            }
        }
        if (key != null && !params.containsKey(key)) {
            // The fallback searches the whole input, not just the matched URL, for the key after
            // '?', '&' or '#'. Pattern.quote keeps regex characters in the key literal, and the
            // value stops at '&', '#' or whitespace.
            Matcher keyMatcher = Pattern.compile("[?&#]" + Pattern.quote(key) + "=([^&#\\s]*)").matcher(url);
            if (keyMatcher.find()) {
                params.put(key, decode(keyMatcher.group(1)));
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as a lone '%' makes URLDecoder throw
            // IllegalArgumentException, so the raw text is kept instead.
            return s;
        }
    }
}
