/*
 * Part of the API stand-in (ApiServer): the agent overview, VIP orders and payment, balance, withdrawals, income, orders, staff, notifications.
 *
 * State lives in the seed under its own keys: "balances" (per user id: availableMoney, unavailableMoney),
 * "withdrawals", "funds" (income rows), "agentOrders" (dbOrderStatus 0 placed, 1 invalid, 2 settled,
 * 3 disputed), "staffExtra" (downline users that don't log in), "notifications", "mallOrders" (made by
 * mall/submitVipOrder). A seed order or income row with "daysAgo" is dated that many days before the
 * stand-in started. The overviews are computed from these records for the caller. WeChat Pay is a
 * billing service that can't be had: a VIP order's payStatus stays "NOTPAY" (nothing here pays it).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class MoneyApi {
    static final String VIP_TITLE = "VIP会员（一年）";
    static final BigDecimal VIP_FEE = new BigDecimal("10");
    static final int ORDER_PLACED = 0;
    static final int ORDER_SETTLED = 2;
    /** fund types of the user's own income (fund/getSelfTaskIncome) */
    static final int[] SELF_FUNDS = {0, 3, 7, 8};
    private static final long DAY = 24 * 3600 * 1000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]");

    private MoneyApi() {
    }

    static void register(ApiServer server) {
        JsonObject data = server.mData;
        long started = System.currentTimeMillis();
        dated(arr(data, "agentOrders"), "dbGmtCreate", started);
        dated(arr(data, "funds"), "gmtModified", started);

        // ------------------------------------------------------------------ personal tab, ranking
        server.authedSqm("agent/dailyOverview", (body, user) -> {
            ZonedDateTime now = ZonedDateTime.now();
            ZonedDateTime today = now.toLocalDate().atStartOfDay(now.getZone());
            ZonedDateTime month = today.withDayOfMonth(1);
            List<JsonObject> paid = ordersOf(data, Set.of(uid(user)), ORDER_PLACED, ORDER_SETTLED);
            JsonObject o = new JsonObject();
            o.add("todayOverview", overview(paid, today, now));
            o.add("yesterdayOverview", overview(paid, today.minusDays(1), today));
            o.add("weeklyOverview", overview(paid, now.minusDays(7), now));
            o.add("monthlyOverview", overview(paid, now.minusDays(30), now));
            o.add("lastMonthOverview", overview(paid, month.minusMonths(1), month));
            o.add("thisMonthOverview", overview(paid, month, now));
            return o;
        });
        server.authedSqm("agent/getOrders", (body, user) -> {
            Integer status = intOrNull(body, "orderStatus");
            List<JsonObject> mine = filter(arr(data, "agentOrders"), o -> o.get("dbUserId").getAsLong() == uid(user)
                    && (status == null || o.get("dbOrderStatus").getAsInt() == status));
            mine.sort(Comparator.comparing((JsonObject o) -> ApiServer.str(o, "dbGmtCreate")).reversed());
            return list(page(mine, body));
        });
        // isMine as DailyRankModel sends it: 1 my list (the caller's orders), 0 my team (the caller
        // and its whole downline), 2 other teams (everyone else); orders in [beginTime, endTime)
        server.authedSqm("agent/dailyRankList", (body, user) -> {
            int isMine = body.has("isMine") ? body.get("isMine").getAsInt() : 0;
            Set<Long> team = team(server, uid(user));
            JsonObject range = body.has("filterInfo") ? body.getAsJsonObject("filterInfo") : new JsonObject();
            long from = range.has("beginTime") ? millis(ApiServer.str(range, "beginTime")) : Long.MIN_VALUE;
            long to = range.has("endTime") ? millis(ApiServer.str(range, "endTime")) : Long.MAX_VALUE;
            List<JsonObject> orders = filter(arr(data, "agentOrders"), o -> {
                long by = o.get("dbUserId").getAsLong();
                long at = millis(ApiServer.str(o, "dbGmtCreate"));
                return at >= from && at < to && (isMine == 1 ? by == uid(user) : isMine == 0 ? team.contains(by) : !team.contains(by));
            });
            Map<String, JsonObject> byItem = new LinkedHashMap<>();
            for (JsonObject o : orders) {
                JsonObject r = byItem.computeIfAbsent(ApiServer.str(o, "itemId"), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("itemId", k);
                    n.addProperty("title", ApiServer.str(o, "title"));
                    n.addProperty("totalMoney", 0d);
                    n.addProperty("totalCommission", 0d);
                    n.addProperty("orderCount", 0);
                    return n;
                });
                r.addProperty("totalMoney", r.get("totalMoney").getAsDouble() + o.get("priceFnl").getAsDouble());
                r.addProperty("totalCommission", r.get("totalCommission").getAsDouble() + o.get("commission").getAsDouble());
                r.addProperty("orderCount", r.get("orderCount").getAsInt() + 1);
            }
            String clause = body.has("filterInfo") ? ApiServer.str(body.getAsJsonObject("filterInfo"), "orderByClause") : null;
            String key = clause == null ? "totalMoney" : clause.startsWith("total_commission") ? "totalCommission"
                    : clause.startsWith("order_count") ? "orderCount" : "totalMoney";
            List<JsonObject> rows = new ArrayList<>(byItem.values());
            rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get(key).getAsDouble()).reversed());
            return list(page(rows, body));
        });

        // ------------------------------------------------------------------ VIP order and WeChat Pay
        server.authed("mall/submitVipOrder", (body, user) -> {
            JsonObject order = new JsonObject();
            order.addProperty("orderId", 20000 + arr(data, "mallOrders").size() + 1);
            order.addProperty("title", VIP_TITLE);
            order.add("totalFee", ApiServer.GSON.toJsonTree(VIP_FEE));
            order.addProperty("buyerId", uid(user));
            order.addProperty("payStatus", "NOTPAY");
            arr(data, "mallOrders").add(order);
            JsonObject out = order.deepCopy();
            out.remove("buyerId");
            out.remove("payStatus");
            return out;
        });
        server.authed("mall/submitWxOrder", (body, user) -> {
            JsonObject order = mallOrder(data, o -> body.has("orderId") && o.get("orderId").getAsLong() == body.get("orderId").getAsLong()
                    && o.get("buyerId").getAsLong() == uid(user));
            if (!order.has("prepayId")) {
                // The prepay id is made here from a random UUID and stored on the order, so
                // repeated calls for the same order return the same id; WeChat Pay's unified order
                // service issues prepay ids itself, and this stub never contacts it.
                order.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            }
            return appApi(ApiServer.str(order, "prepayId"));
        });
        server.authed("mall/getSignedAppApi", (body, user) -> {
            JsonObject order = mallOrder(data, o -> ApiServer.str(body, "prepayId") != null && ApiServer.str(body, "prepayId").equals(ApiServer.str(o, "prepayId")));
            return appApi(ApiServer.str(order, "prepayId"));
        });
        server.authed("mall/getPayInfo", (body, user) -> {
            JsonObject order = mallOrder(data, o -> ApiServer.str(body, "prepayId") != null && ApiServer.str(body, "prepayId").equals(ApiServer.str(o, "prepayId")));
            JsonObject info = new JsonObject();
            info.addProperty("status", ApiServer.str(order, "payStatus"));
            return info;
        });

        // ------------------------------------------------------------------ balance and withdrawals
        server.authed("account/getBalanceOverview", (body, user) -> balance(data, user));
        server.authed("account/getWithdrawRecords", (body, user) -> {
            List<JsonObject> mine = filter(arr(data, "withdrawals"), w -> w.get("userId").getAsLong() == uid(user));
            mine.sort(Comparator.comparing((JsonObject w) -> ApiServer.str(w, "gmtModified")).reversed());
            return list(mine);
        });
        server.authed("account/withdraw", (body, user) -> {
            float money = body.has("money") ? body.get("money").getAsFloat() : 0;
            JsonObject b = obj(data, "balances").getAsJsonObject(id(user));
            float available = b == null ? 0 : b.get("availableMoney").getAsFloat();
            if (money <= 0 || money != Math.floor(money) || money > available || isEmpty(ApiServer.str(user, "alipayNumber"))) {
                return false;
            }
            b.addProperty("availableMoney", available - money);
            JsonObject w = new JsonObject();
            w.addProperty("userId", uid(user));
            w.addProperty("money", money);
            w.addProperty("title", "提现到支付宝");
            w.addProperty("status", 0);
            w.addProperty("gmtModified", java.time.OffsetDateTime.now().withNano(0).toString());
            arr(data, "withdrawals").add(w);
            return true;
        });

        // ------------------------------------------------------------------ income
        server.authed("fund/getSelfOverview", (body, user) -> incomeOverview(server, user, false));
        server.authed("fund/getSubsOverview", (body, user) -> incomeOverview(server, user, true));
        server.authed("fund/getSelfTaskIncome", (body, user) -> funds(data, user, SELF_FUNDS));
        server.authed("fund/getStaffIncome", (body, user) -> funds(data, user, 1, 2, 4));
        server.authed("fund/getStaffVipIncome", (body, user) -> funds(data, user, 5, 6));
        server.authed("fund/getAllIncome", (body, user) -> funds(data, user, 0, 1, 2, 3, 4, 5, 6, 7, 8));

        // ------------------------------------------------------------------ staff
        server.authed("user/getStaffList", (body, user) -> staffList(staffOf(server, uid(user))));
        server.authed("user/getSubStaffList", (body, user) -> {
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject s : staffOf(server, uid(user))) {
                subs.addAll(staffOf(server, s.get("userId").getAsLong()));
            }
            return staffList(subs);
        });

        // ------------------------------------------------------------------ notifications
        server.authed("notify/getOfficialNotify", (body, user) -> notifications(data, user, body, 0));
        server.authed("notify/getProcessNotify", (body, user) -> notifications(data, user, body, 1));
    }

    // ---------------------------------------------------------------------------------- helpers

    private static JsonObject balance(JsonObject data, JsonObject user) {
        JsonObject b = obj(data, "balances").getAsJsonObject(id(user));
        float available = b == null ? 0 : b.get("availableMoney").getAsFloat();
        float unavailable = b == null ? 0 : b.get("unavailableMoney").getAsFloat();
        float done = 0;
        float doing = 0;
        for (JsonObject w : filter(arr(data, "withdrawals"), w -> w.get("userId").getAsLong() == uid(user))) {
            int status = w.get("status").getAsInt();
            if (status == 1) {
                done += w.get("money").getAsFloat();
            } else if (status == 0) {
                doing += w.get("money").getAsFloat();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("availableMoney", available);
        out.addProperty("unavailableMoney", unavailable);
        out.addProperty("totalMoney", available + unavailable);
        out.addProperty("withdrawAmount", done);
        out.addProperty("withdrawingAmount", doing);
        out.add("auditingAmount", commission(ordersOf(data, Set.of(uid(user)), ORDER_PLACED)));
        return out;
    }

    /**
     * The income report: the balance's total, and either the user's own income rows of today and
     * this month, or the commission of its staff's and their staff's orders (placed or settled) of
     * today and this month; placed orders' commission is what is still audited.
     */
    private static JsonObject incomeOverview(ApiServer server, JsonObject user, boolean staff) {
        JsonObject data = server.mData;
        ZonedDateTime now = ZonedDateTime.now();
        ZonedDateTime today = now.toLocalDate().atStartOfDay(now.getZone());
        ZonedDateTime month = today.withDayOfMonth(1);
        JsonObject o = new JsonObject();
        o.add("allAmount", balance(data, user).get("totalMoney"));
        if (!staff) {
            List<JsonObject> own = fundRows(data, user, SELF_FUNDS);
            o.add("todaySelfAmount", sum(within(own, "gmtModified", today, now), "fundMoney"));
            o.add("monthSelfAmount", sum(within(own, "gmtModified", month, now), "fundMoney"));
            o.add("auditingSelfAmount", commission(ordersOf(data, Set.of(uid(user)), ORDER_PLACED)));
            return o;
        }
        Set<Long> staffIds = new HashSet<>();
        Set<Long> subIds = new HashSet<>();
        for (JsonObject s : staffOf(server, uid(user))) {
            staffIds.add(s.get("userId").getAsLong());
            for (JsonObject sub : staffOf(server, s.get("userId").getAsLong())) {
                subIds.add(sub.get("userId").getAsLong());
            }
        }
        List<JsonObject> staffOrders = ordersOf(data, staffIds, ORDER_PLACED, ORDER_SETTLED);
        List<JsonObject> subOrders = ordersOf(data, subIds, ORDER_PLACED, ORDER_SETTLED);
        o.add("staffTodayAmount", commission(within(staffOrders, "dbGmtCreate", today, now)));
        o.add("staffMonthAmount", commission(within(staffOrders, "dbGmtCreate", month, now)));
        o.add("subStaffTodayAmount", commission(within(subOrders, "dbGmtCreate", today, now)));
        o.add("subStaffMonthAmount", commission(within(subOrders, "dbGmtCreate", month, now)));
        Set<Long> downline = new HashSet<>(staffIds);
        downline.addAll(subIds);
        o.add("auditingStaffAmount", commission(ordersOf(data, downline, ORDER_PLACED)));
        return o;
    }

    /** income, count and settled commission of the paid orders (placed or settled) in [from, to) */
    private static JsonObject overview(List<JsonObject> orders, ZonedDateTime from, ZonedDateTime to) {
        List<JsonObject> paid = within(orders, "dbGmtCreate", from, to);
        JsonObject p = new JsonObject();
        p.add("income", commission(paid));
        p.addProperty("payOrderCount", paid.size());
        p.add("checkedCommAmount", commission(filterList(paid, o -> o.get("dbOrderStatus").getAsInt() == ORDER_SETTLED)));
        return p;
    }

    /** The orders of these users in one of these statuses. */
    private static List<JsonObject> ordersOf(JsonObject data, Set<Long> users, int... statuses) {
        return filter(arr(data, "agentOrders"), o -> users.contains(o.get("dbUserId").getAsLong())
                && Arrays.stream(statuses).anyMatch(s -> s == o.get("dbOrderStatus").getAsInt()));
    }

    private static List<JsonObject> within(List<JsonObject> rows, String key, ZonedDateTime from, ZonedDateTime to) {
        long start = from.toInstant().toEpochMilli();
        long end = to.toInstant().toEpochMilli();
        return filterList(rows, r -> millis(ApiServer.str(r, key)) >= start && millis(ApiServer.str(r, key)) < end);
    }

    private static JsonElement commission(List<JsonObject> orders) {
        return sum(orders, "commission");
    }

    private static JsonElement sum(List<JsonObject> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            total = total.add(r.get(key).getAsBigDecimal());
        }
        return ApiServer.GSON.toJsonTree(total);
    }

    /** An ISO time as the seed, this stand-in and TimeUtil.jackSonTime write it. */
    private static long millis(String time) {
        return OffsetDateTime.parse(time, TIME).toInstant().toEpochMilli();
    }

    /** Dates the rows that carry "daysAgo" (under key) that many days before started. */
    private static void dated(JsonArray rows, String key, long started) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("daysAgo")) {
                o.addProperty(key, TaskApi.iso(started - o.remove("daysAgo").getAsLong() * DAY));
            }
        }
    }

    private static JsonObject funds(JsonObject data, JsonObject user, int... types) {
        return list(fundRows(data, user, types));
    }

    private static List<JsonObject> fundRows(JsonObject data, JsonObject user, int... types) {
        return filter(arr(data, "funds"), f -> {
            if (f.get("userId").getAsLong() != uid(user)) {
                return false;
            }
            for (int t : types) {
                if (f.get("fundType").getAsInt() == t) {
                    return true;
                }
            }
            return false;
        });
    }

    /** A user and its whole downline: everyone whose parent chain leads to the user. */
    private static Set<Long> team(ApiServer server, long userId) {
        Set<Long> team = new HashSet<>();
        team.add(userId);
        Deque<Long> todo = new ArrayDeque<>(team);
        while (!todo.isEmpty()) {
            for (JsonObject s : staffOf(server, todo.pop())) {
                if (team.add(s.get("userId").getAsLong())) {
                    todo.add(s.get("userId").getAsLong());
                }
            }
        }
        return team;
    }

    /** The direct downline of a user: users of "users" and "staffExtra" whose parentId is the user. */
    private static List<JsonObject> staffOf(ApiServer server, long userId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : server.mData.getAsJsonArray("users")) {
            all.add(e.getAsJsonObject());
        }
        for (JsonElement e : arr(server.mData, "staffExtra")) {
            all.add(e.getAsJsonObject());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : filterList(all, u -> u.has("parentId") && u.get("parentId").getAsLong() == userId)) {
            out.add(ApiServer.publicUser(u));
        }
        return out;
    }

    private static JsonObject staffList(List<JsonObject> users) {
        JsonObject out = list(users);
        out.addProperty("total", users.size());
        return out;
    }

    private static JsonObject notifications(JsonObject data, JsonObject user, JsonObject body, int type) {
        List<JsonObject> mine = filter(arr(data, "notifications"), n -> n.get("notifyType").getAsInt() == type
                && (n.get("userId").getAsLong() == 0 || n.get("userId").getAsLong() == uid(user)));
        mine.sort(Comparator.comparing((JsonObject n) -> ApiServer.str(n, "gmtCreate")).reversed());
        return list(page(mine, body));
    }

    private static JsonObject mallOrder(JsonObject data, Predicate<JsonObject> which) throws ApiServer.ApiException {
        List<JsonObject> found = filter(arr(data, "mallOrders"), which);
        if (found.isEmpty()) {
            throw new ApiServer.ApiException(404, "订单不存在");
        }
        return found.get(0);
    }

    private static JsonObject appApi(String prepayId) {
        JsonObject a = new JsonObject();
        a.addProperty("appid", "YOUR_WX_APP_ID");
        a.addProperty("partnerid", "1900000109");
        a.addProperty("prepayid", prepayId);
        a.addProperty("package", "Sign=WXPay");
        a.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        a.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is an uppercase MD5 of prepayId plus noncestr only, whereas WeChat Pay
        // signs every field it receives (appid, noncestr, package, partnerid, prepayid,
        // timestamp), sorted and joined with the merchant key, so the WeChat SDK is expected to
        // reject this signature.
        a.addProperty("sign", ApiServer.md5(prepayId + a.get("noncestr").getAsString()).toUpperCase());
        return a;
    }

    /** pageNum (from 1) and pageSize of the body; all when the body has none. */
    private static List<JsonObject> page(List<JsonObject> items, JsonObject body) {
        if (!body.has("pageNum") || !body.has("pageSize") || body.get("pageSize").getAsInt() <= 0) {
            return items;
        }
        int size = body.get("pageSize").getAsInt();
        int from = Math.max(0, body.get("pageNum").getAsInt() - 1) * size;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonObject out = new JsonObject();
        out.add("data", ApiServer.array(items));
        return out;
    }

    private static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> filterList(List<JsonObject> a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : a) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray arr(JsonObject data, String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonObject data, String key) {
        if (!data.has(key)) {
            data.add(key, new JsonObject());
        }
        return data.getAsJsonObject(key);
    }

    private static Integer intOrNull(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsInt() : null;
    }

    private static long uid(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static String id(JsonObject user) {
        return String.valueOf(uid(user));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
