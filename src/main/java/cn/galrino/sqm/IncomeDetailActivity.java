/*
 * Shows one income detail list chosen by the "fund_type" int extra. Both the toolbar title and the
 * IncomeDetailFragment follow that type. The four constants are the type codes that callers put in
 * the extra.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galrino.sqm.ui.fragment.IncomeDetailFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class IncomeDetailActivity extends BaseActivity {
    /**
     * Also used by IncomeActivity as the type for its IncomeFragment.
     */
    public static final int INCOME_TYPE_SELF_TASK = 0;
    public static final int INCOME_TYPE_STAFF = 1;
    public static final int INCOME_TYPE_VIP = 2;
    public static final int INCOME_TYPE_ALL = 3;

    private HLToolBar   mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_income_detail);
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        setUpDefaultNav(mToolBar);

        init();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        int type = INCOME_TYPE_SELF_TASK;
        if (intent != null) {
            // A missing extra falls back to the self-task type.
            type = intent.getIntExtra("fund_type", INCOME_TYPE_SELF_TASK);
        }

        // INCOME_TYPE_ALL and any unrecognized value keep this default title, while the fragment
        // still receives the raw type.
        String title = "我的收益";
        if (type == INCOME_TYPE_SELF_TASK) {
            title = "我的任务收益";
        } else if (type == INCOME_TYPE_STAFF) {
            title = "下线收益";
        } else if (type == INCOME_TYPE_VIP) {
            title = "会员费收益";
        }

        mToolBar.builder()
                .title(title)
                .commit();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        trans.replace(R.id.container, IncomeDetailFragment.newInstance(type));

        trans.commit();
    }
}
