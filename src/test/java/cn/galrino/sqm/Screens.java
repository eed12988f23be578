package cn.galrino.sqm;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens opened by a test, destroyed when it ends: their pages leave the process-wide EventBus and
 * their late answers find no live screen in the next test (the app's singletons and the stand-ins
 * outlive a test).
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
        for (ActivityController<?> controller : OPEN) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already destroyed, or never created
            }
        }
        OPEN.clear();
        StandIns.awaitMain(() -> true);
    }
}
