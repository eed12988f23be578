/*
 * Finishes a WeChat sign-up by binding a phone number. The WeChat openid arrives through the
 * fragment arguments. The user enters a phone number, a verification code and an invite code.
 * Requesting a code first checks the phone number, then asks LoginPresenter to send it and starts
 * a VerifyTimer on the button. Submitting validates the code and the invite code, then asks the
 * presenter to register with the openid. Results come back through the ILoginView callbacks, and
 * success leads to the root activity.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentPhoneBindBinding;
import cn.galrino.sqm.model.contacts.LoginContacts;
import cn.galrino.sqm.presenter.LoginPresenter;
import cn.galrino.sqm.ui.widget.VerifyTimer;

public class PhoneBindFragment extends BaseMVPFragment<LoginContacts.ILoginPtr> implements View.OnClickListener, LoginContacts.ILoginView {

    private FragmentPhoneBindBinding mBinding;

    /**
     * Bundle key shared by newInstance, which writes the openid, and init, which reads it.
     */
    private static final String KEY_OPENID = "key_openid";

    /**
     * 微信的openid
     */
    private String mWxOpenId;

    /**
     * The openid is stored in the arguments rather than a field, so the framework restores it when
     * the fragment is recreated.
     */
    public static PhoneBindFragment newInstance(String openid) {
        PhoneBindFragment fragment = new PhoneBindFragment();
        Bundle args = new Bundle();
        args.putString(KEY_OPENID, openid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_bind, container, false);
        init();
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void init() {
        // Without arguments, or without the key, mWxOpenId stays null, and submit then sends no
        // registration request.
        mWxOpenId = getArguments() != null ? getArguments().getString(KEY_OPENID) : null;
    }

    @Override
    protected void initView() {
        mBinding.btSubmit.setOnClickListener(this);
        mBinding.btGetVerifyCode.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btSubmit) {
            String mobile = mBinding.etInput1.getText().toString();
            String verifyCode = mBinding.etInput2.getText().toString();
            String inviteCode = mBinding.etInput3.getText().toString();

            // The verification code is checked before the invite code; the first failing check
            // shows its toast and stops the submit.
            if (!checkVerifyCode() || !checkInviteCode()) {
                return;
            }
            // Registration is requested only when an openid is present.
            if (!TextUtils.isEmpty(mWxOpenId)) {
                getPresenter().registerByWx(mWxOpenId, mobile, verifyCode, inviteCode);
            }
        } else if (v == mBinding.btGetVerifyCode) {
            if (checkPhoneValid()) {
                fetchVerifyCode();
            }
        }
    }

    // validate phone number
    private boolean checkPhoneValid() {
        String mobile = mBinding.etInput1.getText().toString();
        // Only length is checked: exactly 11 characters, with no check that they are digits.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            showToast("请输入正确手机号");
            return false;
        }
        return true;
    }

    private void fetchVerifyCode() {
        String mobile = mBinding.etInput1.getText().toString();
        getPresenter().getVerifyCode(mobile);
        // The timer starts as soon as the request is handed to the presenter, without waiting for
        // showGetVerifySuccess.
        VerifyTimer timer = new VerifyTimer(1000, mBinding.btGetVerifyCode);
        timer.start();
    }

    private boolean checkInviteCode() {
        Editable inviteCode = mBinding.etInput3.getText();
        // The invite code needs at least 6 characters and has no upper bound; the verification
        // code below needs exactly 6.
        if (TextUtils.isEmpty(inviteCode) || inviteCode.length() < 6) {
            showToast("请输入正确邀请码");
            return false;
        }
        return true;
    }

    private boolean checkVerifyCode() {
        String verifyCode = mBinding.etInput2.getText().toString();
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            showToast("请输入正确验证码");
            return false;
        }
        return true;
    }

    @Override
    public LoginContacts.ILoginPtr onBindPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showBindPhoneView(String openid) {

    }

    @Override
    public void showLoginSuccess() {
        showToast("登录成功！");
        // Confirms with a toast, then leaves for the root activity through the base fragment.
        goRootActivity();
    }

    @Override
    public void showLoginFailure(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void showGetVerifySuccess() {
        showToast("验证码发送成功");
    }

    @Override
    public void showRegisterFailure(String message) {

    }

    @Override
    public void showRegisterSuccess() {

    }

}
