/*
 * Collects a new payout account number, holder name and verification code, then submits them
 * through LoginModelImpl. A tap on the code link starts a VerifyTimer on that view and requests a
 * code for the stored user name. A tap on submit runs checkParam first and calls modifyAliapy only
 * when every field passes. The screen closes itself once the server reports success.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.JHTextUtil;
import cn.galrino.sqm.databinding.ActivityAlipaySettingBinding;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.contacts.LoginContacts;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.ui.widget.VerifyTimer;

public class AlipaySettingActivity extends BaseActivity implements View.OnClickListener {


    private ActivityAlipaySettingBinding mBinding;
    /**
     * Created in init, so it exists only after onCreate has finished.
     */
    private LoginContacts.ILoginMdl mLoginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alipay_setting);
        HLToolBar view = findViewById(R.id.toolbar);
        setSupportActionBar(view);
        setUpDefaultNav(view);
        view.builder().title("绑定支付宝").commit();
        init();
    }

    @Override
    protected void init() {
        mLoginModel = new LoginModelImpl();
        mBinding.tvGetVerifyCode.setOnClickListener(this);
        mBinding.btSubmit.setOnClickListener(this);
        // Builds the phone hint from the stored user name, passed to getStarString with indices 3
        // and 7.
        String verifyPhoneDesc = getString(R.string.desc_alipay_verify_phone,
                JHTextUtil.getStarString(UserManager.getInstance().getUserInfoDetail().getUserName(),3,7));
        mBinding.tvVerifyPhone.setText(verifyPhoneDesc);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvGetVerifyCode) {
            // The timer starts before the request is sent, whatever the request's outcome turns
            // out to be.
            new VerifyTimer(1000, mBinding.tvGetVerifyCode).start();
            getVerifyCode();
        } else if (v == mBinding.btSubmit) {
            if (checkParam()) {
                modifyAliapy();
            }
        }
    }

    private void modifyAliapy() {
        String alipayNumber = mBinding.etAlipayNumber.getText().toString();
        String alipayName = mBinding.etAlipayName.getText().toString();
        String verifyCode = mBinding.etVerifyCode.getText().toString();
        // Sends name, number and code in that order; on success a toast is shown and finish()
        // returns to the account screen, whose onResume then shows the new values.
        mLoginModel.modifyAlipay(alipayName, alipayNumber, verifyCode, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                showToast("修改成功");
                finish();
            }

            @Override
            public void onFailure(Object tag) {

            }
        });
    }

    /**
     * Checks the number, then the name, then the code, and stops at the first failure so only one
     * toast appears; the code must be exactly six characters, so "12345" or "1234567" is rejected.
     */
    private boolean checkParam() {
        String alipayNumber = mBinding.etAlipayNumber.getText().toString();
        String alipayName = mBinding.etAlipayName.getText().toString();
        String verifyCode = mBinding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(alipayNumber)) {
            showToast("请填写支付宝账号");
            return false;
        }

        if (TextUtils.isEmpty(alipayName)) {
            showToast("请填写名字");
            return false;
        }

        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            showToast("请输入正确验证码");
            return false;
        }
        return true;
    }

    private void getVerifyCode() {
        // The stored user name is the target of the code request; the same value is shown on
        // screen as the phone hint.
        String userName = UserManager.getInstance().getUserInfoDetail().getUserName();
        mLoginModel.getVerifyCode(userName, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                showToast("验证码发送成功");
            }

            @Override
            public void onFailure(Object tag) {

            }
        });
    }

    public void onSubmit(View view) {
    }
}
