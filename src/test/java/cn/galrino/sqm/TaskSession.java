package cn.galrino.sqm;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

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

    static void login(String phone) {
        StandIns.api();
        UserManager.getInstance().clearCache();
        Accounts.login(phone, "123456");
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
