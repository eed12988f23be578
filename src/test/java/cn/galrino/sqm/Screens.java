package cn.galrino.sqm;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens opened by a test, destroyed when it ends, once the answers they wait for have arrived:
 * their pages leave the process-wide EventBus and no late answer reaches the next test. Then the
 * session and the IM session end as the app's log-out ends them (the app's singletons and the
 * stand-ins outlive a test), so each test begins with no connection, timer or IM log-in.
 */
public class Screens extends ExternalResource {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    public static <T extends Activity> ActivityController<T> build(Class<T> type) {
        return build(type, null);
    }

    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPEN.add(controller);
        return controller;
    }

    @Override
    protected void after() {
        // answers still on their way reach the screens that asked, not the next test
        StandIns.awaitMain(StandIns::settled);
        for (ActivityController<?> controller : OPEN) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already destroyed, or never created
            }
        }
        OPEN.clear();
        StandIns.awaitMain(() -> true);
        StandIns.endSession();
    }
}
