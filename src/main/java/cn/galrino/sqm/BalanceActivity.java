/*
 * Hosts a BalanceFragment under a titled toolbar whose back icon closes the screen.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import cn.galrino.sqm.ui.fragment.BalanceFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class BalanceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        HLToolBar view = findViewById(R.id.toolbar);
        setSupportActionBar(view);
        setUpDefaultNav(view);
        view.builder().title("账户余额").commit();

        init();
    }

    @Override
    protected void init() {
        // Each onCreate builds a fresh fragment and replaces whatever the container holds,
        // including one restored from saved state.
        BalanceFragment instance = BalanceFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, instance).commit();
    }
}
