/*
 * Lets the user set a new password after confirming a verification code sent to their phone
 * number. The number comes from the launching Intent or, when that extra is empty, from the stored
 * user info, and it is shown partly masked. Both buttons route to onClick. One starts a countdown
 * on the button and requests a code. The other validates the three inputs with checkParam and
 * sends the number, password and code to LoginModelImpl. Outcomes are reported only by toasts.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.JHTextUtil;
import cn.galrino.sqm.databinding.ActivityForgetBinding;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.contacts.LoginContacts;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.ui.widget.VerifyTimer;

public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    private ActivityForgetBinding mBinding;

    private String mPhoneNumber;
    private LoginContacts.ILoginMdl mLoginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget);

        //toolbar
        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpDefaultNav(toolbar);
        toolbar.builder()
                .title("找回密码")
                .commit();

        // needAuth is inherited from BaseActivity; this screen sets it false before init.
        needAuth = false;

        init();
    }

    @Override
    protected void init() {
        mLoginModel = new LoginModelImpl();

        mPhoneNumber = getIntent().getStringExtra("phone_number");
        // An empty or missing phone_number extra falls back to the logged-in user's name, which is
        // then used as the phone number.
        if(TextUtils.isEmpty(mPhoneNumber)){
            mPhoneNumber = UserManager.getInstance().getUserInfoDetail().getUserName();
        }

        //显示电话号码
        String desc = getString(R.string.desc_verify_phone_forget, JHTextUtil.getStarString(mPhoneNumber, 3, 7));
        mBinding.tvVerifyCodeTip.setText(desc);

        //设置监听器
        mBinding.btGetVerifyCode.setOnClickListener(this);
        mBinding.btSubmit.setOnClickListener(this);

    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty password,
     * mismatched confirmation, then a code that is not exactly 6 characters (e.g. "12345" fails,
     * "123456" passes).
     */
    private boolean checkParam(){
        if(TextUtils.isEmpty(mBinding.etInput1.getText())){
            showToast("密码不能为空");
            return false;
        }

        if(!TextUtils.equals(mBinding.etInput1.getText(), mBinding.etInput2.getText())){
            showToast("两次密码不一致");
            return false;
        }

        Editable code = mBinding.etInput3.getText();
        if(TextUtils.isEmpty(code) || code.length()!=6){
            showToast("验证码不对");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.btGetVerifyCode) { //获取验证码
            // Requesting a code only requires the two password fields to match; two empty fields
            // are equal, so a code can be requested before any password is typed.
            if (!TextUtils.equals(mBinding.etInput1.getText(), mBinding.etInput2.getText())) {
                showToast("两次密码不一致");
            }else {
                // The timer is given 1000L and the button, and it starts before the request
                // regardless of whether sending succeeds.
                VerifyTimer timer = new VerifyTimer(1000L,mBinding.btGetVerifyCode);
                timer.start();
                mLoginModel.getVerifyCode(mPhoneNumber, new HttpResponseListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        showToast("验证码发送成功");
                    }

                    @Override
                    public void onFailure(Object err) {
                        showToast("验证码发送失败");
                    }
                });
            }

        }else if(v == mBinding.btSubmit){ //提交
            // The text is read before validation but only used if checkParam passes.
            String password = mBinding.etInput1.getText().toString();
            String code = mBinding.etInput3.getText().toString();
            if(checkParam()){
                mLoginModel.modifyPassword(mPhoneNumber, password, code, new HttpResponseListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Success is only announced; the screen stays open.
                        showToast("密码修改成功");
                    }

                    @Override
                    public void onFailure(Object err) {
                        showToast("修改失败");
                    }
                });
            }

        }
    }

}
