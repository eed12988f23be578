/*
 * Builds and sends signed requests to a remote goods, coupon and order API, with one static method
 * per endpoint. Each method fills a TreeMap with the app key, an endpoint-specific version string
 * and its own parameters. It then signs that map with the app secret through
 * SignMD5Util.getSignStr, stores the result under "sign", and passes the map and the ApiKey URL to
 * ApiClient.sendReq, returning its string unchanged. The key, secret and pid are read from
 * UserManager's current user detail on every call, so they are null whenever no detail is loaded.
 * SortType turns one sort choice into the two different forms the two search methods send.
 */
package cn.galrino.sqm.dtk;

import cn.galrino.sqm.dtk.util.SignMD5Util;
import cn.galrino.sqm.model.UserManager;

import java.util.TreeMap;

/**
 * Holds no state of its own: every credential is looked up again per request, so a user switch in
 * UserManager takes effect on the next call without any reset here.
 */
public class DTKApi {

    /**
     * Returns null rather than throwing when no user detail is loaded; TreeMap accepts null
     * values, so callers still build and sign a map, and the key is sent as null.
     */
    private static String dtkAppKey() {
        if (UserManager.getInstance().getUserInfoDetail() == null) {
            return null;
        }
        return UserManager.getInstance().getUserInfoDetail().getAppKey();
    }

    /**
     * Same null guard as the key: with no user detail, getSignStr receives a null secret.
     */
    private static String dtkAppSecret() {
        if (UserManager.getInstance().getUserInfoDetail() == null) {
            return null;
        }
        return UserManager.getInstance().getUserInfoDetail().getAppSecret();
    }

    /**
     * Only the null check depends on the user; otherwise it returns a fixed constant, not a
     * per-user value.
     */
    private static String aliAppKey() {
        if (UserManager.getInstance().getUserInfoDetail() == null) {
            return null;
        }
        return "YOUR_ALI_APP_KEY";
    }

    private static String aliAppSecret() {
        if (UserManager.getInstance().getUserInfoDetail() == null) {
            return null;
        }
        return "YOUR_ALI_APP_SECRET";
    }

    /**
     * The pid is the promotion position id that promoteLink attaches to each generated link, taken
     * from the current user detail, or null when none is loaded.
     */
    private static String getPid() {
        if (UserManager.getInstance().getUserInfoDetail() == null) {
            return null;
        }
        return UserManager.getInstance().getUserInfoDetail().getPid();
    }

    /**
     * Ranking kinds numbered 1 to 4; code() exposes the number, for example AllDay gives 2.
     * rankList takes a plain Integer, so a caller converts with code() first.
     */
    public enum RankType {
        TwoHours(1),
        AllDay(2),
        HotPromote(3),
        ReBuy(4);
        int code;

        private RankType(int code) {
            this.code = code;
        }

        public int code() {
            return this.code;
        }
    }

    public static String tljCreate(String alimamaAppKey, String alimamaAppSecret, String pid, String goodsId,
                                   String name, String perFace, String totalNum, String numLimit, Integer campaignType,
                                   String startTime, String endTime) {
        // A TreeMap keeps its keys in natural String order, so the map reaches the signer in one
        // fixed order no matter which order the puts run in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.0.0");
        // The alimama key, secret and pid come from the caller here, not from the current user
        // detail as in the other methods.
        map.put("alimamaAppKey", alimamaAppKey);
        map.put("alimamaAppSecret", alimamaAppSecret);
        map.put("pid", pid);
        map.put("name", name);
        map.put("itemId", goodsId);
        map.put("perFace", perFace);
        map.put("totalNum", totalNum);
        map.put("winNumLimit", numLimit);
        // campaignType is optional: when null it is left out entirely instead of being sent as the
        // text "null".
        if (campaignType != null) {
            map.put("campaignType", String.valueOf(campaignType));
        }
        map.put("sendStartTime", startTime);
        map.put("sendEndTime", endTime);
        // The sign must be computed last, after every other parameter is in place, so it covers
        // them all; it is not part of its own input because it is added after getSignStr returns.
        // Adding a parameter after this line would leave it outside the signature.
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.TljCreate.url(), map);
    }

    /**
     * 订单查询接口
     *
     * @return
     */
    public static String orderQuery() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.0.0");
        // Page size and both time bounds are fixed here; orderQuery accepts no arguments to change
        // them.
        map.put("pageSize", "2");
        map.put("startTime", "2021-03-11 11:50:00");
        map.put("endTime", "2021-03-11 11:59:00");
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.OrderQuery.url(), map);
    }

    /**
     * topic商品列表
     *
     * @param pageId
     * @return
     */
    public static String topicGoodsList(Integer pageId, String topicId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.2.2");
        // String.valueOf on a null Integer yields the four-letter text "null", so a null pageId is
        // sent and signed as that string rather than failing.
        map.put("pageId", String.valueOf(pageId));
        // The page size is fixed at 20 in this and most other list methods; halfPriceList,
        // grabList and rankList send no page size.
        map.put("pageSize", String.valueOf(20));
        map.put("topicId", topicId);
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.TopicGoodsList.url(), map);
    }

    /**
     * 淘宝活动推广链接
     *
     * @return
     */
    public static String tbActivity(String activityId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.0.0");
        map.put("promotionSceneId", activityId);
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.TbActivity.url(), map);
    }


    /**
     * 历史最低价列表接口
     *
     * @return
     */
    public static String historyLowList(Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.1.0");
        map.put("pageId", String.valueOf(pageId));
        map.put("pageSize", String.valueOf(20));
        // Sort is sent as the literal "0" and cannot be chosen by the caller.
        map.put("sort", "0");
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.HistoryLowList.url(), map);
    }

    /**
     * 首单有礼
     *
     * @return
     */
    public static String firstOrderList(Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.1.0");
        map.put("pageId", String.valueOf(pageId));
        map.put("pageSize", String.valueOf(20));
        map.put("sort", "0");
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.FirstOrderList.url(), map);
    }

    /**
     * 限时半价列表
     *
     * @return
     */
    public static String halfPriceList(Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.0.0");
        map.put("pageId", String.valueOf(pageId));
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.HalfPriceList.url(), map);
    }

    /**
     * 大额券在售列表
     *
     * @return
     */
    public static String saleOnSaleList(Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.0.0");
        map.put("pageId", String.valueOf(pageId));
        map.put("pageSize", String.valueOf(20));
        map.put("sort", "0");
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.SaleOnSaleList.url(), map);
    }

    /**
     * 抢购列表
     *
     * @return
     */
    public static String grabList(Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.2.1");
        map.put("pageId", String.valueOf(pageId));
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.GrabList.url(), map);
    }
    /**
     * 今日最热
     *
     * @return
     */
    public static String todayHottestList(Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.0.0");
        map.put("pageId", String.valueOf(pageId));
        map.put("pageSize", String.valueOf(20));
        // PriceCid is fixed at 1 for every call to todayHottestList.
        map.put("PriceCid", String.valueOf(1));
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.TodayHottestList.url(), map);
    }
    /**
     * 9.9包邮列表
     *
     * @return
     */
    public static String ninePNineList(Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v2.0.0");
        map.put("pageId", String.valueOf(pageId));
        map.put("pageSize", String.valueOf(20));
        // nineCid is fixed at -1, so this method never narrows the list by a nine-category id.
        map.put("nineCid", String.valueOf(-1));
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.NinePNineList.url(), map);
    }

    /**
     * 高佣榜单
     *
     * @return
     */
    public static String highComm(Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.0.0");
        map.put("pageId", String.valueOf(pageId));
        map.put("pageSize", String.valueOf(20));
        map.put("sort", String.valueOf(1));
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.HighComm.url(), map);
    }

    /**
     * 轮播图商品列表
     *
     * @return
     */
    public static String bannerList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        // Only the key, the version and the sign are sent; the endpoint takes no paging parameters
        // here.
        map.put("version", "v2.0.0");
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.BannerList.url(), map);
    }


    /**
     * 超级搜索接口(淘宝，天猫)
     *
     * @param keyWords   ：关键词
     * @param sortType
     * @param hasCoupon  :是否有券
     * @param mallOnly   :仅显示天猫商品
     * @param pageNo
     * @return
     */
    public static String superSearch(String keyWords,
                                     SortType sortType,
                                     Boolean hasCoupon,
                                     Boolean mallOnly,
                                     Integer pageNo) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v2.1.0");
        map.put("keyWords", keyWords);
        // superSearch sends the page under "pageId", while tbSearch sends it under "pageNo"; the
        // two endpoints use different names.
        map.put("pageId", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));
        map.put("type", "0");
        // Uses the numeric code of SortType, for example price_asc sends "6"; with no sortType the
        // key is omitted.
        if (sortType != null) {
            map.put("sort", String.valueOf(sortType.code));
        }
        // The null check guards the Boolean unboxing; false and null both leave the flag out, and
        // true sends "1".
        if (hasCoupon != null && hasCoupon) {
            map.put("hasCoupon", "1");
        }
        if (mallOnly != null && mallOnly) {
            map.put("tmall", "1");
        }
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.SuperSearch.url(), map);
    }


    /**
     * 排序方式：value 用于淘宝搜索，code 用于超级搜索
     */
    public enum SortType {
        /**
         * Each constant carries two encodings of the same order, for example total_sales is
         * "total_sales_des" for tbSearch and 1 for superSearch.
         */
        total_sales("total_sales_des", 1),
        tk_rate("tk_rate_des", 4),
        price_asc("price_asc", 6),
        price_desc("price_des", 5);

        String value;
        int code;

        /**
         * value and code are fixed per constant; adding a constant needs both, since each search
         * method reads only one of them.
         */
        SortType(String value, int code) {
            this.value = value;
            this.code = code;
        }
    }


    /**
     * 淘宝搜索接口
     *
     * @param keyWords
     * @param sortType
     * @param hasCoupon ：是否有券
     * @param source    ：商品来源，仅大于0时传入
     * @param pageNo
     * @return
     */
    public static String tbSearch(String keyWords,
                                  SortType sortType,
                                  Boolean hasCoupon,
                                  Integer source,
                                  Integer pageNo) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v2.1.0");
        map.put("keyWords", keyWords);
        if (sortType != null) {
            // tbSearch sends the string value, not the numeric code that superSearch sends.
            map.put("sort", sortType.value);
        }
        if (hasCoupon != null && hasCoupon) {
            // This endpoint receives the text "true", while superSearch marks the same filter with
            // "1".
            map.put("hasCoupon", String.valueOf(true));
        }
        // Zero, negative and null sources are all left out; only a positive source, for example 3,
        // is sent as "3".
        if (source != null && source > 0) {
            map.put("source", String.valueOf(source));
        }
        // pageNo is put after the optional fields, but the TreeMap order, not the order of these
        // calls, decides the order the signer sees.
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));

        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));

        return ApiClient.sendReq(ApiKey.TBSearch.url(), map);
    }

    /**
     * 商品详情
     *
     * @param goodsId
     * @return
     */
    public static String goodsDetail(String goodsId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.2.3");
        map.put("goodsId", goodsId);
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.GoodsDetail.url(), map);
    }

    /**
     * 通过商品id生成优惠券及推广链接
     *
     * @return
     */
    public static String promoteLink(String goodsId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.3.1");
        map.put("goodsId", goodsId);
        // The pid comes from the current user detail, so the promotion link is made for whichever
        // user is loaded at call time, or with a null pid when none is.
        map.put("pid", getPid());
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.PromoteLink.url(), map);
    }

    /**
     * 超级分类列表
     *
     * @return
     */
    public static String categoryList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());
        map.put("version", "v1.1.0");
        // Only the key, the version and the sign are sent.
        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));
        return ApiClient.sendReq(ApiKey.CategoryList.url(), map);
    }

    /**
     * 商品榜单列表
     *
     * @param rankType
     * @param cid
     * @param pageId
     * @return
     */
    public static String rankList(Integer rankType,
                                  Integer cid,
                                  Integer pageId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appKey", dtkAppKey());

        map.put("version", "v1.3.0");
        // rankType and pageId are always put, so null values travel as "null"; only cid is
        // optional.
        map.put("rankType", String.valueOf(rankType));
        map.put("pageId", String.valueOf(pageId));
        // A null cid leaves the category filter off entirely.
        if (cid != null) {
            map.put("cid", String.valueOf(cid));
        }

        map.put("sign", SignMD5Util.getSignStr(map, dtkAppSecret()));

        return ApiClient.sendReq(ApiKey.RankList.url(), map);
    }


    /**
     * 大淘客 api list
     */
    public enum ApiKey {

        /**
         * Each constant holds the full endpoint URL that its request method passes to
         * ApiClient.sendReq through url(); HotWords has no request method in this class.
         */
        PromoteLink("https://openapi.dataoke.com/api/tb-service/get-privilege-link"),
        GoodsDetail("https://openapi.dataoke.com/api/goods/get-goods-details"),
        RankList("https://openapi.dataoke.com/api/goods/get-ranking-list"),
        CategoryList("https://openapi.dataoke.com/api/category/get-super-category"),
        TBSearch("https://openapi.dataoke.com/api/tb-service/get-tb-service"),
        SuperSearch("https://openapi.dataoke.com/api/goods/list-super-goods"),
        BannerList("https://openapi.dataoke.com/api/goods/topic/carouse-list"),
        HighComm("https://openapi.dataoke.com/api/goods/singlePage/list-height-commission"),
        HotWords("https://openapi.dataoke.com/api/etc/search/list-hot-words"),
        NinePNineList("https://openapi.dataoke.com/api/goods/nine/op-goods-list"),
        GrabList("https://openapi.dataoke.com/api/category/ddq-goods-list"),
        HistoryLowList("https://openapi.dataoke.com/api/goods/get-history-low-price-list"),
        FirstOrderList("https://openapi.dataoke.com/api/goods/first-order-gift-money"),
        HalfPriceList("https://openapi.dataoke.com/api/goods/get-half-price-day"),
        SaleOnSaleList("https://openapi.dataoke.com/api/goods/super-discount-goods"),
        TodayHottestList("https://openapi.dataoke.com/api/goods/explosive-goods-list"),
        TopicGoodsList("https://openapi.dataoke.com/api/goods/topic/goods-list"),
        TbActivity("https://openapi.dataoke.com/api/tb-service/activity-link"),
        OrderQuery("https://openapi.dataoke.com/api/tb-service/get-order-details"),
        TljCreate("https://openapi.dataoke.com/api/dels/taobao/kit/create-tlj");
        ;

        /**
         * The URL is set once in the constructor and is never changed afterwards.
         */
        ApiKey(String url) {
            this.url = url;
        }

        public String url() {
            return url;
        }

        /**
         * Private and set only by the constructor, so url() is the only way to read it.
         */
        private String url;
    }
}
