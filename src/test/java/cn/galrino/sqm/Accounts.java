package cn.galrino.sqm;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import standin.AccountApi;

/**
 * Sessions for the account tests, made as the app makes them against the API stand-in: a seed
 * user's log-in, or a new user registered with the code the stand-in sent (for tests that change
 * the user); and typing and tapping on a screen.
 */
public final class Accounts {
    private static final AtomicInteger sPhones = new AtomicInteger();

    private Accounts() {
    }

    /** Logs in as the app does (agent/login, agent/getMyInfo); the session holds the user. */
    public static UserInfoDetail login(String phone, String password) {
        Object[] done = new Object[1];
        new LoginModelImpl().login(phone, password, listener(done));
        StandIns.awaitMain(() -> done[0] != null);
        done[0] = null;
        new LoginModelImpl().getMyInfo(listener(done));
        StandIns.awaitMain(() -> done[0] != null);
        return UserManager.getInstance().getUserInfoDetail();
    }

    /** Registers a new user (password 123456, invited by 13800000001) and logs in as it. */
    public static UserInfoDetail newUser() {
        StandIns.api();
        String phone = String.format("1370000%04d", sPhones.incrementAndGet());
        Object[] done = new Object[1];
        new LoginModelImpl().getVerifyCode(phone, listener(done));
        StandIns.awaitMain(() -> done[0] != null);
        done[0] = null;
        new LoginModelImpl().register(phone, "e10adc3949ba59abbe56e057f20f883e", AccountApi.sentCode(phone), "AB12CD", listener(done));
        StandIns.awaitMain(() -> done[0] != null);
        return login(phone, "123456");
    }

    private static <T> HttpResponseListener<T> listener(Object[] done) {
        return new HttpResponseListener<T>() {
            @Override
            public void onSuccess(T data) {
                done[0] = data;
            }

            @Override
            public void onFailure(Object tag) {
                throw new AssertionError("stand-in refused: " + tag);
            }
        };
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
