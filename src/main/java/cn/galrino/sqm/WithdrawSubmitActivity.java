/*
 * Opens a screen whose layout holds a titled toolbar and a container, then puts a new
 * WithdrawSubmitFragment in it; init runs last so the container already exists.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import cn.galrino.sqm.ui.fragment.WithdrawSubmitFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

/**
 * 提现页
 */
public class WithdrawSubmitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_submit);
        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpDefaultNav(toolbar);
        toolbar.builder()
                .title("提现")
                .commit();
        init();
    }



    @Override
    protected void init() {
        WithdrawSubmitFragment fragment = WithdrawSubmitFragment.newInstance();
        // commit only schedules the transaction, so the fragment attaches after this method
        // returns rather than during it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commit();
    }
}
