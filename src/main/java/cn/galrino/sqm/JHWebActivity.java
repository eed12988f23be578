package cn.galrino.sqm;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.databinding.ActivityJhwebBinding;

/**
 * In-app web page: loads the extra "url" and shows the optional extra "title" (else the page's own
 * title). Opened from the protocol links before login, so it needs no login.
 */
public class JHWebActivity extends BaseActivity {

    private ActivityJhwebBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        needAuth = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_jhweb);
        setUpDefaultNav(mBinding.toolbar);
        init();
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mBinding.toolbar.builder().title(title).commit();
        }
        WebView webView = mBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // links open inside this page instead of handing over to a browser
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    mBinding.toolbar.builder().title(view.getTitle()).commit();
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mBinding.webView.destroy();
        super.onDestroy();
    }
}
