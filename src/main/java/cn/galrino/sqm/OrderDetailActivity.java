/*
 * Shows the details of one order by forwarding the "orderId", "tmpOrderId" and "from" intent
 * extras to an OrderDetailFragment as its arguments. The FROM_ constants are the values callers
 * put in "from" to say which screen opened this one.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.galrino.sqm.ui.fragment.OrderDetailFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class OrderDetailActivity extends BaseActivity {

    public static final int FROM_ORDER_LIST = 0;
    public static final int FROM_TASK_CART = 1;
    public static final int FROM_TASK_DETAIL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail);

        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpDefaultNav(toolbar);
        toolbar.builder().title("任务详情").commit();

        initView();
    }

    private void initView() {
        // Missing ids default to -1. The long value is boxed into Long here and unboxed again by
        // putLong.
        Long orderId = getIntent().getLongExtra("orderId", -1);
        Long tmpOrderId = getIntent().getLongExtra("tmpOrderId", -1);
        // A missing "from" is treated as coming from the order list.
        int from = getIntent().getIntExtra("from", FROM_ORDER_LIST);

        Fragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putLong("orderId", orderId);
        args.putLong("tmpOrderId", tmpOrderId);
        args.putInt("from", from);
        fragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
