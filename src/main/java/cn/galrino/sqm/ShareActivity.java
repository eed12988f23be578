/*
 * Hosts one of two share screens inside R.id.container, chosen from the launching intent's extras.
 * onCreate sets up the toolbar and then calls init. init reads taskId and articleId, builds either
 * a ShareTaskFragment or a ShareArticleFragment with an argument bundle copied from the extras,
 * and commits it with replace. When the intent is missing, or the ids do not select exactly one
 * kind of share, the activity finishes itself without showing anything.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.galrino.sqm.ui.fragment.ShareArticleFragment;
import cn.galrino.sqm.ui.fragment.ShareTaskFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

/**
 * 分享界面
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_share);
        HLToolBar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        setUpDefaultNav(toolBar);
        toolBar.builder().title("分享赚钱").commit();
        init();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Zero is the default for both ids, so an explicit id of 0 in the extras is treated the
        // same as no id at all.
        long taskId = intent.getLongExtra("taskId", 0);
        long articleId = intent.getLongExtra("articleId", 0);
        String title = intent.getStringExtra("title");
        Fragment fragment = null;
        // Exactly one of the two ids must be non-zero. For example, taskId=5 with articleId=0
        // picks the task screen, while both non-zero or both zero leave fragment null.
        if (taskId != 0 && articleId == 0) {
            float commission = intent.getFloatExtra("commission", 0);
            float sharedCommission = intent.getFloatExtra("shareCommission", 0);
            String time = intent.getStringExtra("time");
            fragment = ShareTaskFragment.newInstance(taskId);
            Bundle bundle = new Bundle();
            bundle.putLong("taskId", taskId);
            bundle.putFloat("commission", commission);
            bundle.putFloat("shareCommission", sharedCommission);
            bundle.putString("title", title);
            bundle.putString("time", time);
            // setArguments replaces the fragment's argument bundle, so the fragment sees exactly
            // these keys.
            fragment.setArguments(bundle);
        } else if (articleId != 0 && taskId == 0) {
            fragment = ShareArticleFragment.newInstance(articleId);
            Bundle bundle = new Bundle();
            bundle.putLong("articleId", articleId);
            bundle.putString("title", title);
            fragment.setArguments(bundle);
        }
        // Reached with null when both ids are set or neither is.
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
