/*
 * Part of the API stand-in (ApiServer): log-in, registration, verification codes, the
 * user's own info and its changes, WeChat sign-in, app version.
 *
 * <p>A verification code is issued per phone by public/getVerifyCode (what the SMS would carry:
 * sentCode) and is accepted once, for that phone only. Passwords are stored as the MD5 hex
 * that register and reset send; agent/login gets the plain password and hashes it before comparing.
 * A WeChat auth code comes from the WeChat stand-in (WeChatApp); public/getWxAccessToken
 * turns it into the openid, and oauth/token (auth_type wx_auth_type) binds that openid to a phone,
 * creating the user if none has that phone.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AccountApi {
    /** phone → the verification code last issued for it */
    static final Map<String, String> VERIFY_CODES = new ConcurrentHashMap<>();
    /** WeChat auth code → openid, issued by the WeChat stand-in, good once */
    static final Map<String, String> WX_CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    /** The verification code last sent to a phone (what the phone's SMS shows), or null. */
    public static String sentCode(String phone) {
        return VERIFY_CODES.get(phone);
    }

    static void register(ApiServer server) {
        server.openSqm("agent/login", (body, user) -> {
            JsonObject u = server.userByName(ApiServer.str(body, "userName"));
            if (u == null || !ApiServer.md5(ApiServer.str(body, "password")).equalsIgnoreCase(ApiServer.str(u, "password"))) {
                throw new ApiServer.ApiException(120, "用户名或密码错误");
            }
            return server.issueToken(u);
        });
        server.authed("agent/getMyInfo", (body, user) -> ApiServer.publicUser(user));

        server.open("public/getVerifyCode", (body, user) -> {
            String phone = ApiServer.str(body, "phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ApiServer.ApiException(400, "手机号格式不正确");
            }
            VERIFY_CODES.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return true;
        });

        server.open("public/userRegister", (body, user) -> {
            String phone = ApiServer.str(body, "userName");
            String password = ApiServer.str(body, "password");
            if (phone == null || password == null || !password.matches("[0-9a-fA-F]{32}")) {
                throw new ApiServer.ApiException(400, "参数错误");
            }
            synchronized (server) {
                if (server.userByName(phone) != null) {
                    throw new ApiServer.ApiException(1002, "该手机号已注册");
                }
                JsonObject parent = byInviteCode(server, ApiServer.str(body, "inviteCode"));
                checkCode(phone, ApiServer.str(body, "verifyCode"));
                JsonObject u = newUser(server, phone, parent);
                u.addProperty("password", password.toLowerCase());
            }
            return true;
        });

        server.open("public/modifyPassword", (body, user) -> {
            String phone = ApiServer.str(body, "userName");
            String password = ApiServer.str(body, "password");
            JsonObject u = server.userByName(phone);
            if (u == null) {
                throw new ApiServer.ApiException(1004, "用户不存在");
            }
            if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
                throw new ApiServer.ApiException(400, "参数错误");
            }
            checkCode(phone, ApiServer.str(body, "verifyCode"));
            u.addProperty("password", password.toLowerCase());
            return true;
        });

        server.open("public/getWxAccessToken", (body, user) -> {
            String code = ApiServer.str(body, "code");
            String openid = code == null ? null : WX_CODES.remove(code);
            if (openid == null) {
                throw new ApiServer.ApiException(40029, "invalid code");
            }
            JsonObject token = new JsonObject();
            token.addProperty("openid", openid);
            return token;
        });

        // OAuth2 password grant (form body, bare answer); the app sends it for the WeChat
        // sign-in: username = openid, phone_number, password = the verification code
        server.openBare("oauth/token", (body, user) -> {
            if (!"wx_auth_type".equals(ApiServer.str(body, "auth_type"))) {
                throw new ApiServer.ApiException(400, "unsupported auth_type");
            }
            String openid = ApiServer.str(body, "username");
            String phone = ApiServer.str(body, "phone_number");
            if (openid == null || phone == null) {
                throw new ApiServer.ApiException(400, "参数错误");
            }
            JsonObject u;
            synchronized (server) {
                u = byField(server, "wxOpenid", openid);
                if (u == null) {
                    u = server.userByName(phone);
                }
                JsonObject parent = null;
                if (u == null) {
                    if ("true".equals(ApiServer.str(body, "disable_account_create"))) {
                        throw new ApiServer.ApiException(1004, "用户不存在");
                    }
                    parent = byInviteCode(server, ApiServer.str(body, "invite_code"));
                }
                checkCode(phone, ApiServer.str(body, "password"));
                if (u == null) {
                    u = newUser(server, phone, parent);
                }
                u.addProperty("wxOpenid", openid);
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", server.issueToken(u));
            token.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("token_type", "bearer");
            token.addProperty("expires_in", 7 * 24 * 3600);
            return token;
        });

        server.authed("user/modifyPhone", (body, user) -> {
            String phone = ApiServer.str(body, "userName");
            synchronized (server) {
                JsonObject other = server.userByName(phone);
                if (other != null && other != user) {
                    throw new ApiServer.ApiException(1002, "该手机号已注册");
                }
                checkCode(phone, ApiServer.str(body, "verifyCode"));
                user.addProperty("userName", phone);
                user.addProperty("phoneNumber", phone);
            }
            return true;
        });

        server.authed("user/modifyAlipay", (body, user) -> {
            String name = ApiServer.str(body, "alipayName");
            String number = ApiServer.str(body, "alipayNumber");
            if (name == null || name.isEmpty() || number == null || number.isEmpty()) {
                throw new ApiServer.ApiException(400, "参数错误");
            }
            checkCode(ApiServer.str(user, "userName"), ApiServer.str(body, "verifyCode"));
            user.addProperty("alipayName", name);
            user.addProperty("alipayNumber", number);
            return true;
        });

        // sets the fields it is sent (nickName, iconUrl)
        server.authed("user/modifyUserInfo", (body, user) -> {
            String nickName = ApiServer.str(body, "nickName");
            String iconUrl = ApiServer.str(body, "iconUrl");
            if ((nickName == null || nickName.trim().isEmpty()) && (iconUrl == null || iconUrl.isEmpty())) {
                throw new ApiServer.ApiException(400, "参数错误");
            }
            if (nickName != null) {
                user.addProperty("nickName", nickName);
            }
            if (iconUrl != null) {
                user.addProperty("iconUrl", iconUrl);
            }
            return true;
        });

        // the daily sign-in reward: 10 cents, once a day per user
        server.authed("user/dailySignIn", (body, user) -> {
            String today = java.time.LocalDate.now().toString();
            if (today.equals(ApiServer.str(user, "lastSignInDay"))) {
                throw new ApiServer.ApiException(409, "今日已签到");
            }
            user.addProperty("lastSignInDay", today);
            JsonObject reward = new JsonObject();
            reward.addProperty("integral", 10);
            return reward;
        });

        // the newest version; its download is served by this server under downloadPath
        server.openSqm("agent/checkVersion", (body, user) -> {
            JsonObject version = server.mData.getAsJsonObject("appVersion").deepCopy();
            version.addProperty("downloadUrl", server.url() + version.remove("downloadPath").getAsString());
            return version;
        });
        server.file("download/", name -> {
            JsonObject version = server.mData.getAsJsonObject("appVersion");
            return ("download/" + name).equals(ApiServer.str(version, "downloadPath")) ? apk(version) : null;
        });
    }

    /** The update's package: a zip, as an APK is, holding the version it carries. */
    private static byte[] apk(JsonObject version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((version.get("versionCode") + " " + ApiServer.str(version, "versionName")).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Accepts the code last issued for the phone, once; anything else is an error. */
    private static void checkCode(String phone, String code) throws ApiServer.ApiException {
        if (phone == null || code == null || !code.equals(VERIFY_CODES.get(phone))) {
            throw new ApiServer.ApiException(1001, "验证码错误");
        }
        VERIFY_CODES.remove(phone);
    }

    /** The user whose invite code this is (case doesn't matter: the app shows it upper-case). */
    private static JsonObject byInviteCode(ApiServer server, String inviteCode) throws ApiServer.ApiException {
        for (JsonElement e : server.mData.getAsJsonArray("users")) {
            String own = ApiServer.str(e.getAsJsonObject(), "inviteCode");
            if (own != null && own.equalsIgnoreCase(inviteCode)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiException(1003, "邀请码无效");
    }

    private static JsonObject byField(ApiServer server, String key, String value) {
        for (JsonElement e : server.mData.getAsJsonArray("users")) {
            if (value.equals(ApiServer.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A level-0 user under parent, with a fresh id (past the downline that doesn't log in too), invite
     * code and IM account, joined now.
     */
    private static JsonObject newUser(ApiServer server, String phone, JsonObject parent) {
        long id = 0;
        for (JsonElement e : server.mData.getAsJsonArray("users")) {
            id = Math.max(id, e.getAsJsonObject().get("userId").getAsLong());
        }
        if (server.mData.has("staffExtra")) {
            for (JsonElement e : server.mData.getAsJsonArray("staffExtra")) {
                id = Math.max(id, e.getAsJsonObject().get("userId").getAsLong());
            }
        }
        String inviteCode;
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            }
            inviteCode = code.toString();
        } while (byField(server, "inviteCode", inviteCode) != null);
        JsonObject u = new JsonObject();
        u.addProperty("userId", id + 1);
        u.addProperty("userName", phone);
        u.addProperty("phoneNumber", phone);
        u.addProperty("inviteCode", inviteCode);
        u.addProperty("parentId", parent.get("userId").getAsLong());
        u.addProperty("teamName", ApiServer.str(parent, "teamName"));
        u.addProperty("level", 0);
        u.addProperty("ownerId", 0);
        u.addProperty("gmtCreate", TaskApi.iso(System.currentTimeMillis()));
        u.addProperty("imUsername", "im" + phone);
        u.addProperty("imPassword", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        server.mData.getAsJsonArray("users").add(u);
        return u;
    }
}
