/*
 * Each test logs in and puts a share text on the system clipboard. It opens SettingActivity and
 * moves the main looper's clock on by one second so the delayed check runs, then looks up the
 * fragment tagged SharedCodeDialog. The first test follows the dialog's open button to
 * SearchActivity. The second leaves the screen before the second has passed and expects the dialog
 * only after the screen is resumed again.
 */
package cn.galrino.sqm;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.sqm.model.UserManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The clipboard share-code check that every BaseActivity runs a second after it resumes. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Before
    public void setUp() {
        // The API server must exist before the login below sends its requests.
        StandIns.api();
        // Drops any session an earlier test left in the UserManager singleton, so the login below
        // starts from nothing.
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    /** Copies text, opens a screen and lets the check run; returns the dialog it showed, if any. */
    private static DialogFragment resumeWithClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        SettingActivity a = Screens.build(SettingActivity.class).setup().get();
        // Robolectric's main looper is paused, so idleFor advances its clock by one second and
        // runs the tasks posted with a delay up to then; without it the check never fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null when no dialog was shown under that tag; the tests dereference it at once, so a
        // missing dialog fails them with an exception.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SharedCodeDialog");
    }

    @Test
    public void taobaoCodeOnClipboardOpensSearch() {
        DialogFragment dialog = resumeWithClipboard("【好物】(AbCd1234Ef) 打开手机淘宝");
        assertEquals("$AbCd1234Ef$", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        // The clipboard should be emptied once the code is shown; String.valueOf turns null
        // content into "null", which replace removes, so both null and empty text pass.
        assertEquals("", String.valueOf(ClipboardUtil.getClipboardContent(dialog.requireActivity())).replace("null", ""));

        dialog.getView().findViewById(R.id.btn_open).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.galrino.sqm.SearchActivity", search.getComponent().getClassName());
        // The search receives the code in the same $-wrapped form the dialog title shows.
        assertEquals("$AbCd1234Ef$", search.getStringExtra("keyWords"));
        assertEquals("TB", search.getStringExtra("type"));
    }

    @Test
    public void screenLeftWithinASecondShowsTheCodeOnReturn() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "【好物】(AbCd1234Ef) 打开手机淘宝"));
        ActivityController<SettingActivity> screen = Screens.build(SettingActivity.class).setup();
        // The screen is paused and stopped before the one-second delay ends, so idling afterwards
        // must not show a dialog on the stopped screen.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        screen.restart().start().resume();
        // The check runs again after the new resume; the dialog is looked up only after a second
        // full second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("SharedCodeDialog");
        assertEquals("$AbCd1234Ef$", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
