/*
 * Hosts a WebDetailFragment. It sets up the toolbar, reads the "article_id" long extra, and places
 * the fragment for that id in the container.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galrino.sqm.ui.fragment.WebDetailFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

/**
 * H5详情界面
 */
public class WebDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_detail);

        HLToolBar toolBar = findViewById(R.id.toolbar);
        setUpDefaultNav(toolBar);
        toolBar.builder().title("福利详情").commit();
        setSupportActionBar(toolBar);

        init();
    }

    @Override
    protected void init() {
        // A missing extra yields 0L, which is still passed to the fragment. The primitive result
        // is boxed into a Long here.
        Long articleId = getIntent().getLongExtra("article_id", 0L);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        WebDetailFragment webDetailFragment = WebDetailFragment.newInstance(articleId);

        ft.replace(R.id.container, webDetailFragment);
        ft.commit();
    }

}
