/*
 * Part of the API stand-in (ApiServer): tasks, the task cart (temporary orders), task
 * orders, shared codes, articles, and the pictures the seed's articles and task steps show.
 *
 * <p>Seed keys: "tasks" (TaskInfo fields plus tips, vitalParamHint, stepDesc), "taskTmpOrders"
 * (a user's cart: tmpOrderId, userId, taskId, status, ageMinutes = minutes since it was last
 * touched), "taskOrders" and "articles" (ArticleInfo fields; medias a JSON string array). In texts
 * "{api}" stands for this server's own address; "img/&lt;name&gt;.png" answers a small picture.
 *
 * <p>A cart item stays valid for 20 minutes after enrolling or re-occupying; enrolling takes one
 * of the task's remaining places, and deleting or abandoning a valid item gives it back.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

final class TaskApi {
    /** a temporary order that waits for submission */
    static final int TMP_OCCUPIED = 0;
    /** a submitted temporary order (it has left the cart) */
    static final int TMP_SUBMITTED = 1;
    /** same value as TmpOrderInfo.TMP_ORDER_STATUS_EXPIRE */
    static final int TMP_EXPIRED = 2;
    static final long VALID_MILLIS = 20 * 60 * 1000L;

    private TaskApi() {
    }

    static void register(ApiServer server) {
        JsonObject data = server.mData;
        JsonArray tasks = array(data, "tasks");
        JsonArray tmpOrders = array(data, "taskTmpOrders");
        JsonArray orders = array(data, "taskOrders");
        JsonArray articles = array(data, "articles");
        JsonArray codes = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : tmpOrders) {
            JsonObject o = e.getAsJsonObject();
            long at = now - (o.has("ageMinutes") ? o.remove("ageMinutes").getAsLong() : 0) * 60_000L;
            o.addProperty("gmtCreate", iso(at));
            o.addProperty("gmtModified", iso(at));
        }
        AtomicLong ids = new AtomicLong(90000);

        server.file("img/", TaskApi::picture);

        // ------------------------------------------------------------------------------- tasks
        server.authed("task/getAllTask", (body, user) -> {
            List<JsonObject> found = new ArrayList<>();
            Integer category = integer(body, "category");
            Long start = longOf(body, "start");
            Long end = longOf(body, "end");
            for (JsonElement e : tasks) {
                JsonObject t = e.getAsJsonObject();
                double comm = t.get("commission").getAsDouble();
                if ((category == null || category == t.get("category").getAsInt())
                        && (start == null || comm >= start) && (end == null || comm < end)) {
                    found.add(t);
                }
            }
            Integer orderType = integer(body, "orderType");
            if (orderType != null && orderType == 1) {
                found.sort(Comparator.comparingDouble((JsonObject t) -> t.get("commission").getAsDouble()).reversed());
            }
            return taskList(server, page(found, body));
        });
        server.authed("task/getAllTaskByIdGroup", (body, user) -> {
            List<JsonObject> found = new ArrayList<>();
            JsonArray wanted = body.has("taskIds") ? body.getAsJsonArray("taskIds") : new JsonArray();
            for (JsonElement id : wanted) {
                JsonObject t = byId(tasks, "taskId", id.getAsLong());
                if (t != null) {
                    found.add(t);
                }
            }
            return taskList(server, page(found, body));
        });
        server.authed("task/getTaskDetail", (body, user) -> {
            JsonObject t = task(tasks, longOf(body, "taskId"));
            JsonObject detail = self(server, t);
            detail.remove("publisherType");
            return detail;
        });

        // -------------------------------------------------------------------------------- cart
        server.authed("cart/getAllCartTask", (body, user) -> {
            JsonArray cart = new JsonArray();
            for (JsonElement e : tmpOrders) {
                JsonObject o = e.getAsJsonObject();
                if (owned(o, user) && o.get("status").getAsInt() != TMP_SUBMITTED) {
                    cart.add(cartItem(o, tasks));
                }
            }
            JsonObject res = new JsonObject();
            res.add("data", cart);
            return res;
        });
        server.authed("cart/addToCart", (body, user) -> {
            JsonObject t = task(tasks, longOf(body, "taskId"));
            synchronized (tasks) {
                for (JsonElement e : tmpOrders) {
                    JsonObject o = e.getAsJsonObject();
                    if (owned(o, user) && o.get("taskId").getAsLong() == t.get("taskId").getAsLong() && valid(o)) {
                        throw new ApiServer.ApiException(409, "任务车中已有该任务，请先完成");
                    }
                }
                if (t.get("remain").getAsInt() <= 0) {
                    throw new ApiServer.ApiException(410, "任务已被抢完");
                }
                t.addProperty("remain", t.get("remain").getAsInt() - 1);
                JsonObject o = new JsonObject();
                o.addProperty("tmpOrderId", ids.incrementAndGet());
                o.addProperty("userId", user.get("userId").getAsLong());
                o.addProperty("taskId", t.get("taskId").getAsLong());
                Long source = longOf(body, "source");
                o.addProperty("source", source == null ? 0 : source);
                o.addProperty("status", TMP_OCCUPIED);
                o.addProperty("gmtCreate", iso(System.currentTimeMillis()));
                o.addProperty("gmtModified", iso(System.currentTimeMillis()));
                tmpOrders.add(o);
                return cartItem(o, tasks);
            }
        });
        server.authed("cart/deleteFromCart", (body, user) -> {
            JsonObject o = tmpOrder(tmpOrders, body, user);
            synchronized (tasks) {
                release(o, tasks);
                tmpOrders.remove(o);
            }
            return true;
        });
        server.authed("cart/getTmpOrderDetail", (body, user) -> {
            JsonObject o = tmpOrder(tmpOrders, body, user);
            JsonObject res = new JsonObject();
            res.add("tmpOrderId", o.get("tmpOrderId"));
            res.add("taskId", o.get("taskId"));
            res.addProperty("expireTime", remaining(o));
            return res;
        });
        server.authed("cart/getExpiredTime", (body, user) -> remaining(tmpOrder(tmpOrders, body, user)));
        server.authed("cart/abandonTmpOrder", (body, user) -> {
            JsonObject o = tmpOrder(tmpOrders, body, user);
            synchronized (tasks) {
                release(o, tasks);
                o.addProperty("status", TMP_EXPIRED);
            }
            return true;
        });
        server.authed("cart/reOccupyTask", (body, user) -> {
            JsonObject o = tmpOrder(tmpOrders, body, user);
            synchronized (tasks) {
                if (!valid(o)) {
                    JsonObject t = task(tasks, o.get("taskId").getAsLong());
                    if (t.get("remain").getAsInt() <= 0) {
                        throw new ApiServer.ApiException(410, "任务已被抢完");
                    }
                    t.addProperty("remain", t.get("remain").getAsInt() - 1);
                }
                o.addProperty("status", TMP_OCCUPIED);
                o.addProperty("gmtModified", iso(System.currentTimeMillis()));
            }
            return true;
        });

        // ------------------------------------------------------------------------ task orders
        server.authed("order/submitOrder", (body, user) -> {
            JsonObject o = tmpOrder(tmpOrders, body, user);
            if (!valid(o)) {
                throw new ApiServer.ApiException(411, "任务已过期，请重新报名");
            }
            JsonObject t = task(tasks, o.get("taskId").getAsLong());
            o.addProperty("status", TMP_SUBMITTED);
            JsonObject order = new JsonObject();
            order.addProperty("id", ids.incrementAndGet());
            order.add("taskId", o.get("taskId"));
            order.add("title", t.get("title"));
            order.add("commission", t.get(user.get("level").getAsInt() > 0 ? "commissionVip" : "commission"));
            order.addProperty("dbStatus", 0);
            order.add("dbUserId", user.get("userId"));
            order.add("dbUserName", user.get("userName"));
            order.add("submission", body.get("submission"));
            order.addProperty("dbGmtCreate", iso(System.currentTimeMillis()));
            order.addProperty("dbStatusTime", iso(System.currentTimeMillis()));
            orders.add(order);
            return order;
        });
        server.authed("order/getAllOrderDetails", (body, user) -> {
            JsonObject res = new JsonObject();
            res.add("data", ApiServer.array(page(userOrders(orders, user, integer(body, "orderStatus")), body)));
            return res;
        });
        server.authed("order/getOrderDetailsAuditing", (body, user) -> {
            JsonObject res = new JsonObject();
            res.add("data", ApiServer.array(page(userOrders(orders, user, 0), body)));
            return res;
        });
        server.authed("order/getOrderDetail", (body, user) -> order(orders, body, user));
        server.authed("order/modifyOrder", (body, user) -> {
            JsonObject order = order(orders, body, user);
            order.add("submission", body.get("submission"));
            order.addProperty("dbStatus", 0);
            order.addProperty("dbStatusTime", iso(System.currentTimeMillis()));
            return true;
        });
        server.authed("order/abandonOrder", (body, user) -> orders.remove(order(orders, body, user)));

        // ---------------------------------------------------------------------- shared codes
        server.authed("user/generateSharedCode", (body, user) -> {
            Long taskId = longOf(body, "taskId");
            Long articleId = longOf(body, "articleId");
            JsonObject target = taskId != null ? task(tasks, taskId) : byId(articles, "articleId", articleId);
            if (target == null) {
                throw new ApiServer.ApiException(404, "文章不存在");
            }
            long sharer = user.get("userId").getAsLong();
            synchronized (codes) {
                for (JsonElement e : codes) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("sharerId").getAsLong() == sharer && same(c, "taskId", taskId) && same(c, "articleId", articleId)) {
                        return c;
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("codeId", ids.incrementAndGet());
                c.addProperty("taskId", taskId);
                c.addProperty("articleId", articleId);
                c.addProperty("sharerId", sharer);
                c.add("title", target.get("title"));
                c.add("commission", target.get("commission"));
                c.add("commissionVip", target.get("commissionVip"));
                // 口令：分享者邀请码 + 序号，在分享文案里原样出现
                c.addProperty("codeContent", "#" + ApiServer.str(user, "inviteCode") + c.get("codeId").getAsLong() % 1000 + "#");
                c.addProperty("link", "http://share.example/?sourceId=" + sharer
                        + (taskId != null ? "&&taskId=" + taskId : "&&articleId=" + articleId));
                codes.add(c);
                return c;
            }
        });
        server.authed("user/getSharedDetail", (body, user) -> {
            String code = ApiServer.str(body, "sharedCode");
            for (JsonElement e : codes) {
                if (e.getAsJsonObject().get("codeContent").getAsString().equals(code)) {
                    return e;
                }
            }
            throw new ApiServer.ApiException(404, "口令不存在");
        });

        // -------------------------------------------------------------------------- articles
        server.authed("article/getAllArticle", (body, user) -> {
            List<JsonObject> found = new ArrayList<>();
            Integer type = integer(body, "articleType");
            Integer category = integer(body, "category");
            for (JsonElement e : articles) {
                JsonObject a = e.getAsJsonObject();
                if ((type == null || type == a.get("articleType").getAsInt())
                        && (category == null || (a.has("category") && category == a.get("category").getAsInt()))) {
                    found.add(self(server, a));
                }
            }
            // 页码从 0 开始：第 pageNum 页
            Integer pageNum = integer(body, "pageNum");
            Integer pageSize = integer(body, "pageSize");
            int size = pageSize == null ? 20 : pageSize;
            int from = Math.min(found.size(), (pageNum == null ? 0 : pageNum) * size);
            JsonObject res = new JsonObject();
            res.addProperty("pageNum", pageNum == null ? 0 : pageNum);
            res.add("data", ApiServer.array(found.subList(from, Math.min(found.size(), from + size))));
            return res;
        });
        server.authed("article/getArticleDetail", (body, user) -> {
            JsonObject a = byId(articles, "articleId", longOf(body, "articleId"));
            if (a == null) {
                throw new ApiServer.ApiException(404, "文章不存在");
            }
            return self(server, a);
        });
    }

    // ------------------------------------------------------------------------------- helpers

    private static JsonArray array(JsonObject data, String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    private static JsonObject taskList(ApiServer server, List<JsonObject> tasks) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks) {
            JsonObject info = self(server, t);
            for (String key : new String[]{"tips", "vitalParamHint", "stepDesc"}) {
                info.remove(key);
            }
            list.add(info);
        }
        JsonObject res = new JsonObject();
        res.add("data", list);
        return res;
    }

    /** pageNum (from 1) and pageSize of the body; all when absent */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject body) {
        Integer pageNum = integer(body, "pageNum");
        Integer pageSize = integer(body, "pageSize");
        if (pageSize == null || pageSize <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (Math.max(1, pageNum == null ? 1 : pageNum) - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** a copy with "{api}" replaced by this server's address in every text */
    private static JsonObject self(ApiServer server, JsonObject o) {
        return ApiServer.GSON.fromJson(ApiServer.GSON.toJson(o).replace("{api}", server.url()), JsonObject.class);
    }

    private static JsonObject task(JsonArray tasks, Long taskId) throws ApiServer.ApiException {
        JsonObject t = byId(tasks, "taskId", taskId);
        if (t == null) {
            throw new ApiServer.ApiException(404, "任务不存在");
        }
        return t;
    }

    private static JsonObject tmpOrder(JsonArray tmpOrders, JsonObject body, JsonObject user) throws ApiServer.ApiException {
        JsonObject o = byId(tmpOrders, "tmpOrderId", longOf(body, "tmpOrderId"));
        if (o == null || !owned(o, user)) {
            throw new ApiServer.ApiException(404, "任务车中没有该任务");
        }
        return o;
    }

    private static JsonObject order(JsonArray orders, JsonObject body, JsonObject user) throws ApiServer.ApiException {
        Long id = longOf(body, "orderId");
        JsonObject o = byId(orders, "id", id == null ? longOf(body, "id") : id);
        if (o == null || o.get("dbUserId").getAsLong() != user.get("userId").getAsLong()) {
            throw new ApiServer.ApiException(404, "订单不存在");
        }
        return o;
    }

    private static List<JsonObject> userOrders(JsonArray orders, JsonObject user, Integer status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("dbUserId").getAsLong() == user.get("userId").getAsLong()
                    && (status == null || status == o.get("dbStatus").getAsInt())) {
                found.add(o);
            }
        }
        return found;
    }

    /** a cart entry as TmpOrderInfo: the order plus its task's title and commission */
    private static JsonObject cartItem(JsonObject o, JsonArray tasks) {
        JsonObject item = o.deepCopy();
        JsonObject t = byId(tasks, "taskId", o.get("taskId").getAsLong());
        if (t != null) {
            item.add("title", t.get("title"));
            item.add("commission", t.get("commission"));
        }
        return item;
    }

    private static boolean valid(JsonObject o) {
        return o.get("status").getAsInt() == TMP_OCCUPIED && remaining(o) > 0;
    }

    private static long remaining(JsonObject o) {
        if (o.get("status").getAsInt() != TMP_OCCUPIED) {
            return 0;
        }
        return millis(o.get("gmtModified").getAsString()) + VALID_MILLIS - System.currentTimeMillis();
    }

    /** gives a still-valid cart item's place back to its task */
    private static void release(JsonObject o, JsonArray tasks) {
        JsonObject t = byId(tasks, "taskId", o.get("taskId").getAsLong());
        if (t != null && valid(o)) {
            t.addProperty("remain", t.get("remain").getAsInt() + 1);
        }
    }

    private static boolean owned(JsonObject o, JsonObject user) {
        return o.get("userId").getAsLong() == user.get("userId").getAsLong();
    }

    private static boolean same(JsonObject o, String key, Long value) {
        Long mine = longOf(o, key);
        return mine == null ? value == null : mine.equals(value);
    }

    private static JsonObject byId(JsonArray items, String key, Long id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    private static Integer integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private static Long longOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f;
    }

    static String iso(long millis) {
        return isoFormat().format(new Date(millis));
    }

    private static long millis(String iso) {
        try {
            return isoFormat().parse(iso).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** a 64×64 PNG in a colour taken from the name, so each picture differs */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(name.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, (x + y) % 16 < 8 ? c.getRGB() : Color.WHITE.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
