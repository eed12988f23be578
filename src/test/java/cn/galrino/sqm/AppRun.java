package cn.galrino.sqm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as its host does and prints what the screen shows: the stand-ins of stubs/ on
 * 127.0.0.1 with the host settings pointing at them, then under Robolectric the manifest's
 * Application and its launcher activity, following the screens it opens. Not a test (the test
 * command doesn't run it): the README's start command runs its main.
 */
public class AppRun {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws ClassNotFoundException {
            StandIns.all();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = null;
            // the launcher, then each screen it opens on its own (e.g. the login screen)
            ComponentName next = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            while (next != null) {
                Class<? extends Activity> type = Class.forName(next.getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, intent).setup().get();
                StandIns.awaitMain(() -> true);
                intent = shadowOf(screen).getNextStartedActivity();
                next = intent == null ? null : intent.getComponent();
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            List<TextView> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            texts.sort((a, b) -> {
                int[] pa = new int[2], pb = new int[2];
                a.getLocationOnScreen(pa);
                b.getLocationOnScreen(pb);
                return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
            });
            for (TextView text : texts) {
                System.out.println(text.getText());
            }
            // a dialog open over the screen (e.g. the agreement on first start)
            if (screen instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                            && ((DialogFragment) f).getDialog().isShowing()) {
                        System.out.println("== dialog");
                        List<TextView> dialogTexts = new ArrayList<>();
                        collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), dialogTexts);
                        for (TextView text : dialogTexts) {
                            System.out.println(text.getText());
                        }
                    }
                }
            }
        }

        private static void collect(View view, List<TextView> out) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add((TextView) view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }
}
