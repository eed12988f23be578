/*
 * Shows the user's orders: a toolbar titled "我的订单" above an OrderFragment. The "order_status"
 * intent extra is forwarded to that fragment as its only argument.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.galrino.sqm.databinding.ActivityOrderBinding;
import cn.galrino.sqm.ui.fragment.OrderFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class OrderActivity extends BaseActivity
{

    ActivityOrderBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order);

        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpDefaultNav(toolbar);
        toolbar.builder().title("我的订单").commit();

        initView();
    }

    private void initView() {
        // Without the extra this becomes -1, which is passed on unchanged under the same key.
        // OrderFragment decides what the value means.
        int orderStatus = getIntent().getIntExtra("order_status", -1);
        Fragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("order_status", orderStatus);
        fragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
