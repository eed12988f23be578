/*
 * Registration screen that checks the phone, password, confirmation, verification code and invite
 * code fields, then passes them to a LoginPresenter bound through onBindPresenter. The register
 * button, the verification-code button and the underlined text link all send their clicks to
 * onClick, which tells them apart by comparing the clicked view with the bound views. Checking
 * stops at the first bad field and shows a toast. The presenter answers through the ILoginView
 * callbacks, and only the register and verification-code results show anything here. The host
 * activity gets the switch-to-login request if it implements OnFragmentInteractionListener.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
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
import cn.galrino.sqm.databinding.FragmentRegisterBinding;
import cn.galrino.sqm.model.contacts.LoginContacts;
import cn.galrino.sqm.presenter.LoginPresenter;
import cn.galrino.sqm.ui.widget.VerifyTimer;
import cn.galrino.sqm.ui.widget.common.AlphabetReplaceMethod;

public class RegisterFragment extends BaseMVPFragment<LoginContacts.ILoginPtr> implements LoginContacts.ILoginView, View.OnClickListener {


    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the layout is inflated.
     */
    private FragmentRegisterBinding mRegisterBinding;
    /**
     * Stays null unless the host activity implements the interface; onClick checks for null before
     * using it.
     */
    private OnFragmentInteractionListener mOnFragmentInteractionListener;

    /**
     * Callback the host implements to learn that the user wants the login screen instead.
     */
    public static interface OnFragmentInteractionListener {
        void onGoLoginClicked();
    }

    public RegisterFragment() {
        // Required empty public constructor
    }


    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRegisterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container,
                false);
        // mRootView is inherited, and the same root is returned as this fragment's view.
        mRootView = mRegisterBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView and init only attach listeners and styling and do not depend on each other, so
        // their order does not change behavior.
        initView();
        init();
    }

    @Override
    protected void initView() {
        mRegisterBinding.tvRegister.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // setFlags replaces the paint's flags with the underline flag alone rather than adding it
        // to the existing ones.
        mRegisterBinding.tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // A transformation method changes only how the invite code is displayed; getText, which
        // register sends, still returns the typed text.
        mRegisterBinding.etInviteCode.setTransformationMethod(new AlphabetReplaceMethod());
        mRegisterBinding.btRegister.setOnClickListener(this);
        mRegisterBinding.btGetVerifyCode.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface is kept; otherwise a tap on the link does
        // nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public LoginContacts.ILoginPtr onBindPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity, so each branch fires only for that exact bound view.
        if (v == mRegisterBinding.tvRegister) {
            if (mOnFragmentInteractionListener != null) {
                mOnFragmentInteractionListener.onGoLoginClicked();
            }
        } else if (v == mRegisterBinding.btRegister) {
            register();
        } else if (v == mRegisterBinding.btGetVerifyCode) {
            getVerifyCode();
        }
    }

    /**
     * Runs the same phone and password checks as checkParam but not the code and invite checks,
     * since no code has been sent yet.
     */
    private void getVerifyCode() {
        Editable phone = mRegisterBinding.etInput1.getText();
        // The phone must be exactly 11 characters, so 10 or 12 digits fail; isEmpty also covers a
        // null Editable.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("手机号不正确");
            return;
        }
        Editable password = mRegisterBinding.etInput2.getText();
        Editable passwordConfirm = mRegisterBinding.etInput3.getText();
        // The password needs at least 6 characters, and TextUtils.equals compares the confirmation
        // with it character by character.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showToast("密码格式不正确");
            return;
        } else if (!TextUtils.equals(password, passwordConfirm)) {
            showToast("两次密码不一致");
            return;
        }
        // 开始倒计时
        new VerifyTimer(1000L, mRegisterBinding.btGetVerifyCode).start();
        // phone is non-empty and 11 characters long here.
        getPresenter().getVerifyCode(String.valueOf(phone));
    }

    /**
     * The four texts are read as Strings only after checkParam passes; the confirmation field is
     * checked but not sent.
     */
    private void register() {
        if (checkParam()) {
            String phone = mRegisterBinding.etInput1.getText().toString();
            String password = mRegisterBinding.etInput2.getText().toString();
            String verifyCode = mRegisterBinding.etInput4.getText().toString();
            String inviteCode = mRegisterBinding.etInviteCode.getText().toString();
            getPresenter().registerByUsername(phone, password, verifyCode, inviteCode);
        }
    }

    /**
     * Checks fields from top to bottom and returns at the first failure, so only one toast shows
     * per tap. For example, an 11-digit phone, the password abc123 typed twice, code 123456 and
     * invite ABCDEF pass, while invite ABC fails the 6-character minimum.
     */
    private boolean checkParam() {
        Editable phone = mRegisterBinding.etInput1.getText();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("手机号不正确");
            return false;
        }
        Editable password = mRegisterBinding.etInput2.getText();
        Editable passwordConfirm = mRegisterBinding.etInput3.getText();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showToast("密码格式不正确");
            return false;
        } else if (!TextUtils.equals(password, passwordConfirm)) {
            showToast("两次密码不一致");
            return false;
        }
        Editable verifyCode = mRegisterBinding.etInput4.getText();
        // The verification code must be exactly 6 characters, while the invite code below only
        // needs at least 6.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            showToast("验证码不对");
            return false;
        }
        Editable inviteCode = mRegisterBinding.etInviteCode.getText();
        if (TextUtils.isEmpty(inviteCode) || inviteCode.length() < 6) {
            showToast("请输入正确邀请码");
            return false;
        }
        return true;
    }

    @Override
    public void showRegisterSuccess() {
        showToast("注册成功");
    }

    @Override
    public void showRegisterFailure(String msg) {
        showToast(msg);
    }

    /**
     * Part of ILoginView but not used by registration, so this and the login callbacks below are
     * left empty.
     */
    @Override
    public void showBindPhoneView(String openid) {
        // 此处不需要处理
    }

    @Override
    public void showLoginSuccess() {
        // nothing
    }

    @Override
    public void showLoginFailure(String msg) {
        // nothing
    }

    @Override
    public void showGetVerifySuccess() {
        // The countdown already started when the request was sent; this only confirms delivery.
        showToast("验证码已发送");
    }

}
