/*
 * Stand-in for the third-party goods API (大淘客开放平台, https://openapi.dataoke.com/), which can't be
 * reached: a small HTTP server on 127.0.0.1 answering every path DTKApi calls (GET, parameters in the
 * query string) in the envelope the app parses ({"code","msg","data"}, code 0 = success, 10006 = no
 * more data), from the goods, categories, banners, activities and topics of goods-seed.json. It
 * checks the sign (md5 of the sorted k=v pairs joined by &amp; plus &amp;key=appSecret, upper-case hex)
 * against the app secrets of the seed, filters by the query and pages by pageId/pageNo, and keeps
 * the gift money (淘礼金) it creates. The seed's pictures (img/…) are served from here as a 1×1 PNG.
 * Start it in-process with start(int) (port 0 = any free
 * port) and point the app at url() with the system property sqm.goods.url, or run
 * main.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class GoodsServer {
    static final Gson GSON = new Gson();
    static final int PAGE_SIZE = 20;
    static final int NO_MORE = 10006;
    static final byte[] PIXEL = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** An answer other than success: code and message in the envelope. */
    static class GoodsException extends Exception {
        final int code;

        GoodsException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(Map<String, String> q) throws GoodsException;
    }

    private final HttpServer mServer;
    private final JsonObject mData;
    private final Map<String, Handler> mPaths = new HashMap<>();
    private final List<Map<String, String>> mReceived = new ArrayList<>();
    private final List<JsonObject> mTljs = new ArrayList<>();

    public static GoodsServer start(int port) throws IOException {
        return new GoodsServer(port);
    }

    public static void main(String[] args) throws IOException {
        GoodsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("goods API stand-in on " + server.url() + " (-Dsqm.goods.url=" + server.url() + ")");
    }

    private GoodsServer(int port) throws IOException {
        try (InputStream in = GoodsServer.class.getResourceAsStream("goods-seed.json")) {
            mData = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        mPaths.put("api/goods/singlePage/list-height-commission", q -> page(sorted(goods(g -> true), "commissionRate", true), q, "pageId"));
        mPaths.put("api/goods/nine/op-goods-list", q -> page(goods(g -> num(g, "actualPrice") <= 9.9), q, "pageId"));
        // this list gives the commission rate as a fraction (0.3 for 30%), the others in percent
        mPaths.put("api/goods/get-history-low-price-list", q -> page(fractionRates(activity("historyLow")), q, "pageId"));
        mPaths.put("api/goods/first-order-gift-money", q -> page(activity("firstOrder"), q, "pageId"));
        mPaths.put("api/goods/super-discount-goods", q -> page(activity("saleOnSale"), q, "pageId"));
        mPaths.put("api/goods/explosive-goods-list", q -> page(activity("todayHottest"), q, "pageId"));
        mPaths.put("api/goods/get-half-price-day", q -> page(goods(g -> num(g, "couponPrice") * 2 >= num(g, "originalPrice")), q, "pageId"));
        mPaths.put("api/category/ddq-goods-list", q -> page(sorted(goods(g -> true), "twoHoursSales", true), q, "pageId"));
        mPaths.put("api/goods/topic/goods-list", this::topicGoods);
        mPaths.put("api/goods/topic/carouse-list", q -> mData.getAsJsonArray("banners"));
        mPaths.put("api/category/get-super-category", q -> mData.getAsJsonArray("categories"));
        mPaths.put("api/etc/search/list-hot-words", q -> {
            JsonObject o = new JsonObject();
            o.add("hotWords", mData.getAsJsonArray("hotWords"));
            return o;
        });
        mPaths.put("api/goods/list-super-goods", this::superSearch);
        mPaths.put("api/tb-service/get-tb-service", this::tbSearch);
        mPaths.put("api/goods/get-ranking-list", this::rankList);
        mPaths.put("api/goods/get-goods-details", q -> goodsById(q.get("goodsId")));
        mPaths.put("api/tb-service/get-privilege-link", this::privilegeLink);
        mPaths.put("api/tb-service/activity-link", this::activityLink);
        mPaths.put("api/dels/taobao/kit/create-tlj", this::createTlj);
        // Answers an empty order list for every query, unlike the dataoke open API, which returns
        // the orders that match the query.
        mPaths.put("api/tb-service/get-order-details", q -> {
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            return o;
        });
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The query of every request received, with its path under the key "path". */
    public synchronized List<Map<String, String>> received() {
        return new ArrayList<>(mReceived);
    }

    /** The gift money created so far, oldest first. */
    public synchronized List<JsonObject> tljs() {
        return new ArrayList<>(mTljs);
    }

    // ---------------------------------------------------------------------------------- endpoints

    private List<JsonObject> goods(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mData.getAsJsonArray("goods")) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private List<JsonObject> activity(String name) {
        return goods(g -> g.getAsJsonArray("activities").contains(new com.google.gson.JsonPrimitive(name)));
    }

    private static List<JsonObject> fractionRates(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) {
            JsonObject c = g.deepCopy();
            c.addProperty("commissionRate", num(g, "commissionRate") / 100);
            out.add(c);
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String key, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparingDouble(g -> num(g, key));
        list.sort(desc ? c.reversed() : c);
        return list;
    }

    /** One page of a list in {"list":[…],"totalNum","pageId"}; 10006 past the last page. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> q, String pageKey) throws GoodsException {
        JsonObject o = new JsonObject();
        o.add("list", slice(all, q, pageKey));
        o.addProperty("totalNum", all.size());
        o.addProperty("pageId", q.get(pageKey));
        return o;
    }

    private static JsonArray slice(List<JsonObject> all, Map<String, String> q, String pageKey) throws GoodsException {
        int page = intParam(q, pageKey, 1);
        int size = intParam(q, "pageSize", PAGE_SIZE);
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size() && (page > 1 || all.isEmpty())) {
            throw new GoodsException(NO_MORE, "暂无更多数据");
        }
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            a.add(all.get(i));
        }
        return a;
    }

    private JsonElement topicGoods(Map<String, String> q) throws GoodsException {
        JsonArray ids = mData.getAsJsonObject("topics").getAsJsonArray(String.valueOf(q.get("topicId")));
        if (ids == null) {
            throw new GoodsException(10007, "专题不存在");
        }
        List<JsonObject> list = goods(g -> ids.contains(g.get("goodsId")));
        return page(list, q, "pageId");
    }

    private static boolean matches(JsonObject g, String keyWords) {
        for (String k : keyWords.trim().split("\\s+")) {
            if (!(str(g, "title") + str(g, "dtitle") + str(g, "shopName") + str(g, "goodsId")).contains(k)) {
                return false;
            }
        }
        return true;
    }

    /** list-super-goods: keyWords, sort (1 sales, 4 rate, 5 price desc, 6 price asc), hasCoupon=1, tmall=1. */
    private JsonElement superSearch(Map<String, String> q) throws GoodsException {
        String kw = q.get("keyWords");
        if (kw == null || kw.trim().isEmpty()) {
            throw new GoodsException(10001, "keyWords不能为空");
        }
        List<JsonObject> list = goods(g -> matches(g, kw)
                && (!"1".equals(q.get("hasCoupon")) || num(g, "couponPrice") > 0)
                && (!"1".equals(q.get("tmall")) || num(g, "shopType") == 1));
        String sort = q.get("sort");
        if ("1".equals(sort)) {
            sorted(list, "monthSales", true);
        } else if ("4".equals(sort)) {
            sorted(list, "commissionRate", true);
        } else if ("5".equals(sort)) {
            sorted(list, "actualPrice", true);
        } else if ("6".equals(sort)) {
            sorted(list, "actualPrice", false);
        }
        return page(list, q, "pageId");
    }

    /** get-tb-service: the same goods in Taobao's own field names, data is an array; pageNo pages. */
    private JsonElement tbSearch(Map<String, String> q) throws GoodsException {
        String kw = q.get("keyWords");
        if (kw == null || kw.trim().isEmpty()) {
            throw new GoodsException(10001, "keyWords不能为空");
        }
        List<JsonObject> list = goods(g -> matches(g, kw)
                && (!"true".equals(q.get("hasCoupon")) || num(g, "couponPrice") > 0)
                && (!"1".equals(q.get("source")) || num(g, "shopType") == 1));
        String sort = q.get("sort");
        if ("total_sales_des".equals(sort)) {
            sorted(list, "monthSales", true);
        } else if ("tk_rate_des".equals(sort)) {
            sorted(list, "commissionRate", true);
        } else if ("price_des".equals(sort)) {
            sorted(list, "actualPrice", true);
        } else if ("price_asc".equals(sort)) {
            sorted(list, "actualPrice", false);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : slice(list, q, "pageNo")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("item_id", str(g, "goodsId"));
            t.addProperty("title", str(g, "title"));
            t.addProperty("short_title", str(g, "dtitle"));
            t.addProperty("pict_url", str(g, "mainPic"));
            t.addProperty("shop_title", str(g, "shopName"));
            t.addProperty("user_type", (int) num(g, "shopType"));
            t.addProperty("zk_final_price", num(g, "actualPrice"));
            t.addProperty("reserve_price", num(g, "originalPrice"));
            t.addProperty("volume", (int) num(g, "monthSales"));
            t.addProperty("coupon_amount", num(g, "couponPrice") > 0 ? String.valueOf((int) num(g, "couponPrice")) : "");
            t.addProperty("commission_rate", num(g, "commissionRate"));
            out.add(t);
        }
        return out;
    }

    /** get-ranking-list: rankType 1 two hours' sales, 2 the day's sales, 3 commission; cid filters; data is an array. */
    private JsonElement rankList(Map<String, String> q) throws GoodsException {
        String cid = q.get("cid");
        List<JsonObject> list = goods(g -> cid == null || cid.equals(str(g, "cid")));
        String type = q.get("rankType");
        sorted(list, "2".equals(type) ? "dailySales" : "3".equals(type) ? "commissionRate" : "twoHoursSales", true);
        JsonArray out = new JsonArray();
        int page = intParam(q, "pageId", 1);
        int rank = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (JsonElement e : slice(list, q, "pageId")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("ranking", ++rank);
            out.add(g);
        }
        return out;
    }

    private JsonObject goodsById(String goodsId) throws GoodsException {
        for (JsonObject g : goods(g -> true)) {
            if (str(g, "goodsId").equals(goodsId)) {
                return g;
            }
        }
        throw new GoodsException(10010, "商品不存在");
    }

    /** get-privilege-link: the promotion link and token of a goods for the pid. */
    private JsonElement privilegeLink(Map<String, String> q) throws GoodsException {
        String pid = q.get("pid");
        if (pid == null || pid.isEmpty() || "null".equals(pid)) {
            throw new GoodsException(10001, "pid不能为空");
        }
        JsonObject g = goodsById(q.get("goodsId"));
        JsonObject o = new JsonObject();
        String id = str(g, "goodsId");
        o.addProperty("itemId", id);
        o.addProperty("itemUrl", "https://s.click.example/i?itemId=" + id + "&pid=" + pid);
        o.addProperty("couponClickUrl", num(g, "couponPrice") > 0 ? "https://uland.example/coupon?itemId=" + id + "&pid=" + pid : "");
        o.addProperty("tpwd", tpwd(id + pid));
        o.addProperty("maxCommissionRate", num(g, "commissionRate"));
        o.addProperty("originalPrice", num(g, "originalPrice"));
        o.addProperty("actualPrice", num(g, "actualPrice"));
        return o;
    }

    private JsonElement activityLink(Map<String, String> q) throws GoodsException {
        JsonElement a = mData.getAsJsonObject("activities").get(String.valueOf(q.get("promotionSceneId")));
        if (a == null) {
            throw new GoodsException(10007, "活动不存在");
        }
        return a;
    }

    /** create-tlj: gift money for a goods; kept for {@link #tljs()}. */
    private JsonElement createTlj(Map<String, String> q) throws GoodsException {
        for (String k : new String[]{"alimamaAppKey", "alimamaAppSecret", "pid", "itemId", "name", "perFace", "totalNum", "winNumLimit", "sendStartTime", "sendEndTime"}) {
            String v = q.get(k);
            if (v == null || v.isEmpty() || "null".equals(v)) {
                throw new GoodsException(10001, k + "不能为空");
            }
        }
        goodsById(q.get("itemId"));
        double perFace;
        int total;
        try {
            perFace = Double.parseDouble(q.get("perFace"));
            total = Integer.parseInt(q.get("totalNum"));
        } catch (NumberFormatException e) {
            throw new GoodsException(10001, "面额或个数不正确");
        }
        if (perFace < 1 || total < 1) {
            throw new GoodsException(10001, "面额不能小于1元");
        }
        JsonObject t = new JsonObject();
        synchronized (this) {
            String rightsId = "tlj" + (mTljs.size() + 1);
            t.addProperty("rightsId", rightsId);
            t.addProperty("sendUrl", "https://uland.example/tlj?rightsId=" + rightsId + "&pid=" + q.get("pid"));
            t.addProperty("tpwd", tpwd(rightsId + q.get("itemId")));
            t.addProperty("itemId", q.get("itemId"));
            t.addProperty("name", q.get("name"));
            t.addProperty("perFace", q.get("perFace"));
            t.addProperty("totalNum", total);
            t.addProperty("campaignType", q.get("campaignType"));
            mTljs.add(t);
        }
        return t;
    }

    /** A token in the ￥…￥ form, the same for the same seed text. */
    private static String tpwd(String seed) {
        // The token is the first 11 hex digits of md5(seed) between ￥ marks, so the same goods and
        // pid always give the same token. The dataoke API instead passes on the token that Taobao
        // issues.
        return "￥" + md5(seed).substring(0, 11) + "￥";
    }

    // ---------------------------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/")) {
            // the seed's pictures: one 1×1 PNG for every path
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, PIXEL.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(PIXEL);
            }
            return;
        }
        Map<String, String> q = new TreeMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        Map<String, String> rec = new TreeMap<>(q);
        rec.put("path", path);
        synchronized (this) {
            mReceived.add(rec);
        }
        JsonObject envelope = new JsonObject();
        Handler h = mPaths.get(path);
        try {
            if (h == null) {
                throw new GoodsException(404, "no such path: " + path);
            }
            checkSign(q);
            JsonElement data = h.handle(q);
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "成功");
            envelope.add("data", data);
        } catch (GoodsException e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        // picture paths of the seed (img/…) become this server's URLs
        byte[] out = GSON.toJson(envelope).replace("\"img/", "\"" + url() + "img/")
                .replace(",img/", "," + url() + "img/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The provider's sign: md5 of k=v&amp;… (keys sorted, sign left out) + "&amp;key=" + appSecret, upper case. */
    private void checkSign(Map<String, String> q) throws GoodsException {
        JsonElement secret = mData.getAsJsonObject("apps").get(String.valueOf(q.get("appKey")));
        if (secret == null) {
            throw new GoodsException(10002, "appKey错误");
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        sb.append("&key=").append(secret.getAsString());
        if (!md5(sb.toString()).toUpperCase().equals(q.get("sign"))) {
            throw new GoodsException(10003, "签名错误");
        }
    }

    private static int intParam(Map<String, String> q, String key, int def) throws GoodsException {
        String v = q.get(key);
        if (v == null || v.isEmpty() || "null".equals(v)) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new GoodsException(10001, key + "参数错误");
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
