/*
 * Tests of JHWebActivity, which loads the URL it is given into its WebView. tapLink fires a text's
 * first ClickableSpan directly and reads the intent it started. On the log-in screen, the protocol
 * dialog's link and the screen's own protocol link each start the web page, and the page opens
 * without asking for log-in. Opened from settings, the page shows the title and loads the URL
 * given in its extras.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galrino.sqm.model.UserManager;

import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page, opened from the agreement links before log-in and from Settings. */
@RunWith(RobolectricTestRunner.class)
public class JHWebActivityTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Before
    public void setUp() {
        // No user is logged in, which the first test needs to show that the page does not send the
        // user to log-in.
        UserManager.getInstance().clearCache();
    }

    /** Taps the first link of a text, as LinkMovementMethod does, and returns the started intent. */
    private static Intent tapLink(TextView view) {
        // Assumes the text is Spanned and holds at least one link; otherwise the cast or links[0]
        // throws.
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        links[0].onClick(view);
        // The started activity is read from the application shadow, since the span may start it
        // from any context.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreementLinksOpenThePageWithoutLogin() {
        LoginActivity login = Screens.build(LoginActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("protocolDialog");
        Intent fromDialog = tapLink(dialog.getView().findViewById(R.id.content));
        // The dialog's link carries its own URL in the "url" extra, different from the screen
        // link's URL.
        assertEquals("http://www.provider.example/protocol.html", fromDialog.getStringExtra("url"));

        Intent intent = tapLink(login.findViewById(R.id.tv_protocol));
        assertEquals(JHWebActivity.class.getName(), intent.getComponent().getClassName());
        JHWebActivity web = Screens.build(JHWebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // The page loads exactly the URL from the intent.
        assertEquals("http://www.app.example/protocol.html", shadowOf(view).getLastLoadedUrl());
        // no log-in asked for
        assertEquals(null, shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void settingsRowShowsItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JHWebActivity.class)
                .putExtra("url", "http://www.appsite.example/privacy.html").putExtra("title", "隐私政策");
        JHWebActivity web = Screens.build(JHWebActivity.class, intent).setup().get();
        // A "title" extra replaces the page title, and the "url" extra is what the WebView loads.
        assertEquals("隐私政策", text(web, R.id.title_text_view));
        assertEquals("http://www.appsite.example/privacy.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
