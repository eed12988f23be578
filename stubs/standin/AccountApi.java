package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the API stand-in ({@link ApiServer}): log-in, registration, verification codes, the
 * user's own info and its changes, app version.
 */
final class AccountApi {
    /** phone → the verification code last issued for it */
    static final Map<String, String> VERIFY_CODES = new ConcurrentHashMap<>();

    private AccountApi() {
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
    }
}
