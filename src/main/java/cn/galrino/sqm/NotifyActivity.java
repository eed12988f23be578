/*
 * Shows the notification list on its own screen: a toolbar titled "通知" above a NotifyFragment.
 * HomeActivity's toolbar icon opens this screen. The layout is inflated through data binding, but
 * the toolbar is looked up by id.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.databinding.ActivityNotifyBinding;
import cn.galrino.sqm.ui.fragment.NotifyFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class NotifyActivity extends BaseActivity
        implements View.OnClickListener
{
    ActivityNotifyBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notify);

        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpDefaultNav(toolbar);
        toolbar.builder().title("通知").commit();

        initView();
    }

    private void initView() {
        NotifyFragment fragment = new NotifyFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void onClick(View view) {

    }
}
