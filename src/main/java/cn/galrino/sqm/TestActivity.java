/*
 * Debug screen that starts a WXManager auth request, toggles a stored "switch_log" boolean, and
 * shows the current user's key, secret and pid fields read from UserManager. Every click path ends
 * in updateViews, so the log label and the info text are redrawn after the toggle writes its
 * preference.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.databinding.ActivityTestBinding;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.wxapi.WXManager;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    ActivityTestBinding mBinding;
    private Button btnAuth;
    private Button btnPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // mBinding is what init and updateViews use for btnOpenLog and tvUserInfo, and the later
        // findViewById calls find views inside the layout it inflates.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test);

        HLToolBar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        setUpDefaultNav(toolBar);
        toolBar.builder().title("测试").commit();

        btnAuth = findViewById(R.id.btn_auth);

        init();
    }

    @Override
    protected void init() {

        // WXManager is initialised with the application context before the auth button's listener
        // is attached.
        WXManager.init(getApplicationContext());

        btnAuth.setOnClickListener(this);

        mBinding.btnOpenLog.setOnClickListener(this);

        updateViews();
    }

    private void updateViews() {
        // A missing "switch_log" preference reads as false, so a fresh install shows the
        // closed-log label.
        boolean switchLog = PreferenceUtil.getPrefBoolean(this, "switch_log", false);
        mBinding.btnOpenLog.setText(switchLog ? "LOG已打开" : "LOG已关闭");

        // Java string concatenation prints any null field below as the text "null" rather than
        // failing.
        String appSecret = UserManager.getInstance().getUserInfoDetail().getAppSecret();
        String appKey = UserManager.getInstance().getUserInfoDetail().getAppKey();
        String pid = UserManager.getInstance().getUserInfoDetail().getPid();
        String alimamaAppKey = UserManager.getInstance().getUserInfoDetail().getAlimamaAppKey();
        String alimamaAppSecret = UserManager.getInstance().getUserInfoDetail().getAlimamaAppSecret();

        mBinding.tvUserInfo.setText("appKey:" + appKey + "\n" + "appSecret:" + appSecret + "\npid:" + pid
        + "\n淘礼金AppKey:" + alimamaAppKey + "\n淘礼金AppSecret:" + alimamaAppSecret);
    }

    @Override
    public void onClick(View v) {
        if (v == btnAuth) {
            WXManager.getInstance().sendAuthReq();
        } else if (v == btnPay) {

        } else if (mBinding.btnOpenLog == v) {
            // Reads the flag and then writes its negation: false becomes true on the first tap and
            // false again on the second.
            boolean switchLog = PreferenceUtil.getPrefBoolean(this, "switch_log", false);
            PreferenceUtil.setPrefBoolean(this, "switch_log", !switchLog);
        }

        // Runs for every branch, so the label reflects the value just written.
        updateViews();
    }
}
