/*
 * Hosts a CashierFragment built from the intent's title, totalFee and orderId extras, and refuses
 * to close until the fragment reports that quitting is allowed. finish is overridden so the back
 * icon first asks the user to confirm leaving an unpaid order. Once leaving is allowed or
 * confirmed, the screen returns result code 555.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.view.View;

import cn.galrino.sqm.ui.fragment.CashierFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class CashierActivity extends BaseActivity implements CashierFragment.OnFragmentInteractionListener, View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        HLToolBar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        setUpDefaultNav(toolBar);
        toolBar.builder().title("收银台").commit();
        init();
    }

    @Override
    protected void init() {
        // Missing extras default to a null title, a fee of 0 and an order id of 0.
        CashierFragment cashierFragment = CashierFragment.newInstance(
                getIntent().getStringExtra("title"),
                getIntent().getFloatExtra("totalFee", 0),
                getIntent().getLongExtra("orderId", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, cashierFragment).commit();
    }

    @Override
    public void onFragmentCanQuit(boolean canQuit) {
        mCanQuit = canQuit;
    }

    private boolean mCanQuit = false;

    @Override
    public void finish() {
        // While mCanQuit is false the confirm dialog shows instead; its confirm sets the flag and
        // calls finish again, which then takes this branch.
        if (mCanQuit) {
            setResult(555);
            super.finish();
        } else {
            showDialogTip("您的订单未支付，是否确定退出？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanQuit = true;
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }
}
