/*
 * Shows a task list built by MKFragment for the task ids passed in the intent. init optionally
 * replaces the default toolbar title with the intent's title, then hands the ids to the fragment
 * with the is_group flag set.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.galrino.sqm.ui.fragment.MKFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class TaskListActivity extends BaseActivity {

    private HLToolBar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        setUpDefaultNav(mToolbar);
        mToolbar.builder().title("任务列表").commit();
        init();
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        // An absent or empty title keeps the "任务列表" title set in onCreate.
        if (!TextUtils.isEmpty(title)) {
            mToolbar.builder().title(title).commit();
        }
        // Null when the extra is absent, and passed on to the fragment unchanged.
        long[] tasks = getIntent().getLongArrayExtra("taskIds");
        Fragment fragment = new MKFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_group", true);
        bundle.putLongArray("taskIds", tasks);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
