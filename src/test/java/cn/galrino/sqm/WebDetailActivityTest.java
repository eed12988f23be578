/*
 * Opens WebDetailActivity with article_id 201 after a seed login, waits for the title from
 * article/getArticleDetail, and checks the HTML given to the RichTextView through
 * loadDataWithBaseURL. It then drives the three ways off the page by calling the WebView's hooks
 * directly. A link goes through the WebViewClient, a picture through the JavaScript interface
 * registered as richText and called by reflection, and share through its button. Each resulting
 * Intent is read off the activity's shadow.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import cn.galrino.sqm.ui.widget.webview.RichTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An article from WebDetailActivity's Intent (as a course tap opens it): title, stars, the HTML in
 * the RichTextView; a link opens JHWebActivity, a picture the picture browser, share ShareActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDetailActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    @Test
    public void showsTheArticleAndOpensLinksPicturesAndShare() throws Exception {
        TaskSession.login("13800000001");
        WebDetailActivity activity = Screens.build(WebDetailActivity.class, new Intent().putExtra("article_id", 201L)).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // The title matches only once the detail answer has been applied, so the checks after this
        // run on a loaded page.
        StandIns.awaitMain(() -> "新手推广攻略".equals(title.getText().toString()));
        assertTrue(TaskSession.lastBody("article/getArticleDetail").contains("\"articleId\":201"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.star_bar).getVisibility());
        RichTextView rich = activity.findViewById(R.id.rich_web_view);
        ShadowWebView web = Shadows.shadowOf(rich);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>第一步：挑选高佣任务。</p>"));

        // a tapped link: the page's navigation reaches the WebViewClient
        web.getWebViewClient().shouldOverrideUrlLoading(rich, "https://help.example/guide");
        StandIns.awaitMain(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent link = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(JHWebActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://help.example/guide", link.getStringExtra("url"));

        // a tapped picture: the page's script calls the JS bridge
        Object bridge = web.getJavascriptInterface("richText");
        // The bridge's class is known only at run time, so onImageClicked is looked up by name
        // with two String parameters, url then title. setAccessible covers a class that isn't
        // public.
        Method onImage = bridge.getClass().getMethod("onImageClicked", String.class, String.class);
        onImage.setAccessible(true);
        onImage.invoke(bridge, "http://127.0.0.1/img/a201.png", "示意图");
        StandIns.awaitMain(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent pic = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PicBrowseActivity.class.getName(), pic.getComponent().getClassName());
        // The picture browser receives the url as the first entry of the data string list.
        assertEquals("http://127.0.0.1/img/a201.png", pic.getStringArrayListExtra("data").get(0));

        activity.findViewById(R.id.btn_share).performClick();
        // The share Intent is read right after the click with no wait, so the activity must start
        // it during the click itself.
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(201L, share.getLongExtra("articleId", 0));
        assertEquals("新手推广攻略", share.getStringExtra("title"));
    }
}
