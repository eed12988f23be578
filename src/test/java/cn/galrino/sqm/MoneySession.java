package cn.galrino.sqm;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.model.UserManager;

import static org.junit.Assert.assertEquals;

/**
 * Logs a seed user in against the API stand-in as the app does (agent/login, then agent/getMyInfo), so the
 * money screens find a token and a cached user.
 */
public final class MoneySession {
    private MoneySession() {
    }

    public static void login(String phone) {
        StandIns.api();
        UserManager.getInstance().clearCache();
        Accounts.login(phone, "123456");
        assertEquals(phone, UserManager.getInstance().getUserInfoDetail().getUserName());
    }

    /** Hosts a fragment as an activity does: a plain FragmentActivity with the fragment as its content. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Screens.build(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Lays a list out on a tall screen and returns its rows. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of one view id in each row. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The requests the API stand-in got for a path so far. */
    public static List<String> bodies(String path) {
        List<String> out = new ArrayList<>();
        for (standin.ApiServer.Received r : StandIns.api().received()) {
            if (r.path.equals(path)) {
                out.add(r.body);
            }
        }
        return out;
    }
}
