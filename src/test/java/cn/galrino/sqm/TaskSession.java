package cn.galrino.sqm;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * For the task screens' tests: logs a seed user in against the API stand-in as the app does
 * (agent/login, then agent/getMyInfo), finds what the stand-in received, and taps a dialog's
 * button.
 */
final class TaskSession {
    private TaskSession() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void login(String phone) {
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

    /** the body of the last request the stand-in received on path */
    static String lastBody(String path) {
        List<ApiServer.Received> all = StandIns.api().received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i).body;
            }
        }
        return null;
    }

    static int count(String path) {
        int n = 0;
        for (ApiServer.Received r : StandIns.api().received()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** taps the button of the dialog shown under tag (the dialog's content holds the id) */
    static void tapDialog(FragmentManager fm, String tag, int buttonId) {
        fm.executePendingTransactions();
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        assertNotNull("dialog " + tag, dialog);
        View button = dialog.getView().findViewById(buttonId);
        button.performClick();
    }
}
