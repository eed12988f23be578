/*
 * Robolectric tests of two debug screens. The first test logs a user in, then checks three things
 * on TestActivity: the info text shows the keys, the log button flips its label and saves a
 * preference, and the auth button stops at a toast. The second test draws ViewTestActivity's image
 * view before and after the start button. It reads the region the view logs under the BigImageView
 * tag and checks it against the view's size.
 */
package cn.galrino.sqm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.ui.fragment.ChatListFragmentTest;
import cn.galrino.sqm.viewmodel.ChatEngineTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The debug screens: TestActivity (keys, log switch, WeChat auth) and ViewTestActivity (big image). */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Test
    public void testScreenShowsKeysSwitchesLogAndAsksForWeChat() {
        // The API server is set up and the user cache cleared before log-in, so the screen reads
        // this test's user and not one left over from an earlier test.
        StandIns.api();
        UserManager.getInstance().clearCache();
        ChatEngineTest.logIn("13800000001");
        TestActivity activity = Screens.build(TestActivity.class).setup().get();
        String info = ((TextView) activity.findViewById(R.id.tv_user_info)).getText().toString();
        // Passing the whole text as the assert message means a failure prints what the screen
        // actually showed.
        assertTrue(info, info.contains("appKey:dtk-app-key") && info.contains("淘礼金AppSecret:am-secret"));

        TextView log = activity.findViewById(R.id.btn_open_log);
        assertEquals("LOG已关闭", log.getText().toString());
        log.performClick();
        assertEquals("LOG已打开", log.getText().toString());
        // The click changes more than the label: the switch is stored under "switch_log", so the
        // setting persists past this screen.
        assertTrue(PreferenceUtil.getPrefBoolean(activity, "switch_log", false));

        // no WeChat app on the device: the auth request stops at the install hint
        activity.findViewById(R.id.btn_auth).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewTestStartShowsTheBigPicture() {
        ViewTestActivity activity = Screens.build(ViewTestActivity.class).setup().get();
        View image = activity.findViewById(R.id.container_img);
        ChatListFragmentTest.layout(activity.getWindow().getDecorView());
        image.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        // Before start, a draw must log no "rect:" line; any such line here would make the later
        // positive check meaningless.
        assertFalse(ShadowLog.getLogsForTag("BigImageView").stream().anyMatch(l -> l.msg.startsWith("rect:")));

        activity.findViewById(R.id.bt_start).performClick();
        image.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        assertTrue(ShadowLog.getLogsForTag("BigImageView").stream().anyMatch(l -> l.msg.startsWith("rect:")));
        // the 2000×1500 picture is enlarged to the view's height: the region drawn is its full
        // height and the view's width at that scale, so nothing falls off the view
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BigImageView");
        String rect = logs.get(logs.size() - 1).msg;
        // The regex keeps the last two numbers of an android Rect string, so "rect:Rect(0, 0 -
        // 844, 1500)" becomes "844 1500" and splits into right and bottom.
        String[] corner = rect.replaceAll(".*- (\\d+), (\\d+)\\)", "$1 $2").split(" ");
        // The expected right edge is width × 1500 / height. A 1080×1920 view gives 843.75, so a
        // tolerance of 1 absorbs the rounding.
        assertTrue(rect, Math.abs(Integer.parseInt(corner[0]) - image.getWidth() * 1500f / image.getHeight()) <= 1
                && Math.abs(Integer.parseInt(corner[1]) - 1500) <= 1);
        activity.findViewById(R.id.bt_stop).performClick();
    }
}
