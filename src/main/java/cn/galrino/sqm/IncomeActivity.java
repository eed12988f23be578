/*
 * Shows the income report screen: a toolbar with a fixed title above an IncomeFragment placed in
 * R.id.container. The layout is set before init, because init's fragment replace needs that
 * container to exist.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import cn.galrino.sqm.ui.fragment.IncomeFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class IncomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_income);

        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpDefaultNav(toolbar);
        toolbar.builder()
                .title("我的收益报表")
                .commit();

        init();
    }

    @Override
    protected void init() {
        // Always opened with the self-task type, reusing the constant defined in
        // IncomeDetailActivity.
        IncomeFragment fragment = IncomeFragment.newInstance(IncomeDetailActivity.INCOME_TYPE_SELF_TASK);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
