package cn.galrino.sqm;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;

import static org.junit.Assert.assertEquals;

/**
 * Logs a seed user in against the API stand-in as the app does (agent/login, then agent/getMyInfo), so the
 * money screens find a token and a cached user.
 */
public final class MoneySession {
    private MoneySession() {
    }

    @SuppressWarnings("unchecked")
    public static void login(String phone) {
        StandIns.api();
        UserManager.getInstance().clearCache();
        List<Object> done = new ArrayList<>();
        HttpResponseListener listener = new HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                done.add(data);
            }

            @Override
            public void onFailure(Object data) {
                done.add(null);
            }
        };
        LoginModelImpl model = new LoginModelImpl();
        model.login(phone, "123456", listener);
        StandIns.awaitMain(() -> done.size() == 1);
        model.getMyInfo(listener);
        StandIns.awaitMain(() -> done.size() == 2);
        assertEquals(phone, UserManager.getInstance().getUserInfoDetail().getUserName());
    }
}
