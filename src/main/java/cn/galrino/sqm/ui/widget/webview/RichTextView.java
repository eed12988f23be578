/*
 * A WebView that wraps an HTML fragment in a full page with a width-fitting style and a click
 * script, then routes clicks back to one OnJsElementListener. The script calls JsBridge, which
 * forwards to the notify methods. Navigations the script does not stop reach
 * shouldOverrideUrlLoading, which reports them the same way and cancels them. Both paths post to
 * the view's thread before calling the listener, so the listener runs there.
 */
package cn.galrino.sqm.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 富文本（文章 HTML）展示控件。页面里的点击由注入的脚本交给 JS 桥：点图片回调 onImageClicked，
 * 点链接回调 onUrlClicked；脚本没拦住的跳转由 WebViewClient 当作链接点击回调，页面本身不跳走。
 */
public class RichTextView extends WebView {

    /**
     * Name under which the bridge is visible to the page's script.
     */
    private static final String JS_BRIDGE = "richText";

    /**
     * The script listens in the capture phase and walks from the clicked node up through its
     * parents to the nearest IMG or A. A click on a span inside a link reports the link's href and
     * text; an image inside a link reports the image, because the image is met first. A click with
     * neither ancestor returns without preventDefault, so the page handles it normally.
     */
    private static final String CLICK_SCRIPT = "<script>"
            + "document.addEventListener('click',function(e){"
            + "var t=e.target;"
            + "while(t&&t.tagName!='IMG'&&t.tagName!='A'){t=t.parentNode;}"
            + "if(!t)return;"
            + "e.preventDefault();"
            + "if(t.tagName=='IMG'){" + JS_BRIDGE + ".onImageClicked(t.src,t.alt||'');}"
            + "else{" + JS_BRIDGE + ".onUrlClicked(t.href,t.innerText||'');}"
            + "},true);"
            + "</script>";

    private static final String STYLE = "<style>"
            + "body{margin:0;padding:0;word-wrap:break-word;}"
            + "img{max-width:100%;height:auto;}"
            + "</style>";

    private OnJsElementListener mOnJsElementListener;

    public RichTextView(Context context) {
        super(context);
        init();
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        addJavascriptInterface(new JsBridge(), JS_BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Info is null on this path, unlike the bridge path, which passes alt text, link
                // text or an empty string.
                notifyUrlClicked(url, null);
                // Returning true keeps the WebView on the current page.
                return true;
            }
        });
    }

    public void setOnOnJsElementListener(OnJsElementListener listener) {
        mOnJsElementListener = listener;
    }

    /**
     * Shows the HTML fragment (a null one as an empty page), with images fitted to the width.
     */
    public void setHtml(String html) {
        // The click script goes at the end of body, after the fragment; because it listens on
        // document, its position does not limit which elements it covers.
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + STYLE + "</head><body>"
                + (html == null ? "" : html)
                + CLICK_SCRIPT + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    private void notifyUrlClicked(final String url, final String info) {
        // 桥接方法在 JS 线程回调，统一切回主线程
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnJsElementListener != null) mOnJsElementListener.onUrlClicked(url, info);
            }
        });
    }

    private void notifyImageClicked(final String url, final String info) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnJsElementListener != null) mOnJsElementListener.onImageClicked(url, info);
            }
        });
    }

    /**
     * Methods the page's click script calls.
     */
    private class JsBridge {

        @JavascriptInterface
        public void onUrlClicked(String url, String info) {
            notifyUrlClicked(url, info);
        }

        @JavascriptInterface
        public void onImageClicked(String url, String info) {
            notifyImageClicked(url, info);
        }
    }

    public interface OnJsElementListener {
        void onUrlClicked(String url, String info);

        void onImageClicked(String url, String info);
    }
}
