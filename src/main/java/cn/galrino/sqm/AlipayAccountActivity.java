/*
 * Shows the signed-in user's stored payout account name and number and opens AlipaySettingActivity
 * to add or change them. init binds the views once from onCreate, while setUp runs again on every
 * onResume, so values saved on the setting screen appear when the user comes back. One empty check
 * on the stored number decides both whether the empty hint is shown and what the button says.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.galrino.base.util.JHTextUtil;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class AlipayAccountActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTvAlipayName;
    private TextView mTvAlipayNumber;
    private TextView mTvAlipayEmpty;
    private Button mBtSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account);
        HLToolBar view = findViewById(R.id.toolbar);
        setSupportActionBar(view);
        setUpDefaultNav(view);
        view.builder().title("支付宝账号").commit();

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUp();
    }

    /**
     * Reads the cached UserInfoDetail from UserManager each time, so it always reflects the latest
     * stored values rather than values copied at creation.
     */
    private void setUp() {
        UserInfoDetail userInfoDetail = UserManager.getInstance().getUserInfoDetail();
        String alipayNumber = userInfoDetail.getAlipayNumber();
        String alipayName = userInfoDetail.getAlipayName();
        // The empty hint is visible only when no number is stored; the button then reads 添加, and
        // 修改 otherwise.
        mTvAlipayEmpty.setVisibility(TextUtils.isEmpty(alipayNumber) ? View.VISIBLE : View.GONE);
        mBtSubmit.setOnClickListener(this);
        mBtSubmit.setText(TextUtils.isEmpty(alipayNumber) ? "添加" : "修改");
        // An empty name becomes "" so the format string never receives null; a non-empty name
        // passes indices 0 to length-1 to getStarString, e.g. 0 and 2 for a three-character name.
        alipayName = !TextUtils.isEmpty(alipayName) ? JHTextUtil.getStarString(alipayName, 0
                , alipayName.length() -1 ) : "";
        mTvAlipayName.setText(getString(R.string.desc_alipay_name, alipayName));
        // The number always passes the fixed indices 3 and 7, the same range AlipaySettingActivity
        // uses for the phone hint.
        alipayNumber = !TextUtils.isEmpty(alipayNumber) ? JHTextUtil.getStarString(alipayNumber, 3
                , 7) : "";
        mTvAlipayNumber.setText(getString(R.string.desc_alipay_account, alipayNumber));
    }

    @Override
    protected void init() {
        mTvAlipayName = findViewById(R.id.tv_alipy_name);
        mTvAlipayNumber = findViewById(R.id.tv_alipay_number);
        mTvAlipayEmpty = findViewById(R.id.tv_alipay_empty);
        mBtSubmit = findViewById(R.id.bt_submit);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtSubmit) {
            startActivity(new Intent(this, AlipaySettingActivity.class));
        }
    }
}
