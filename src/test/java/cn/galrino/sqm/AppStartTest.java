package cn.galrino.sqm;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.galrino.sqm.common.MyCatchException;
import cn.galrino.sqm.model.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The app starts as Android starts it: JhTinkerApplication (Tinker's loader) hands its lifecycle to
 * JHApplicationLike, whose onCreate restores the stored session. Runs in its own JVM (pom.xml): the
 * session is read once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StoredSessionApplication.class)
public class AppStartTest {

    /** JhTinkerApplication over preferences that an earlier run of the app left behind. */
    public static class StoredSessionApplication extends JhTinkerApplication {
        @Override
        protected void attachBaseContext(Context base) {
            PreferenceManager.getDefaultSharedPreferences(base).edit()
                    .putString(UserManager.KEY_ACCESS_TOKEN, "stored-token")
                    .putString(UserManager.KEY_USER_INFO, "{\"userId\":1002,\"userName\":\"13800000002\",\"nickName\":\"阿芳\"}")
                    .commit();
            super.attachBaseContext(base);
        }
    }

    @Test
    public void startRestoresStoredSessionAndInstallsCrashHandler() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JhTinkerApplication);
        assertSame(app, JHApplicationLike.getInstance());

        UserManager users = UserManager.getInstance();
        assertEquals("stored-token", users.getAuthToken());
        assertEquals(1002L, users.getUserId().longValue());
        assertEquals("阿芳", users.getUserInfoDetail().getNickName());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyCatchException);
    }
}
