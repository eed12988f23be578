/*
 * Hosts TaskCartFragment in R.id.container under a toolbar titled "任务车". onCreate binds the layout
 * and sets up the toolbar's navigation, then calls initView, which commits the fragment.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.databinding.ActivityTaskCartBinding;
import cn.galrino.sqm.ui.fragment.TaskCartFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class TaskCartActivity extends BaseActivity implements View.OnClickListener {

    ActivityTaskCartBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_task_cart);
        HLToolBar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        setUpDefaultNav(toolBar);

        toolBar.builder().title("任务车").commit();
        // Runs after the content view is bound, because the transaction targets R.id.container
        // from that layout.
        initView();
    }

    private void initView() {
        TaskCartFragment fragment = new TaskCartFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }



    @Override
    public void onClick(View v) {

    }
}
