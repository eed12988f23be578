/*
 * Opens a screen with a titled toolbar whose container holds a WithdrawFragment; the layout is set
 * first because the toolbar lookup and init both need its views.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.galrino.sqm.ui.fragment.WithdrawFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class WithdrawDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpDefaultNav(toolbar);
        toolbar.builder()
                .title("提现记录")
                .commit();
        init();
    }


    @Override
    protected void init() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, such as one the fragment manager
        // restored after recreation, so only one WithdrawFragment is shown.
        ft.replace(R.id.container, WithdrawFragment.newInstance());
        ft.commit();
    }
}
