/*
 * Runs a login screen that sends username and password to the presenter only after the agreement
 * checkbox is ticked. The agreement flag lives in preferences under agree_protocol, and the
 * checkbox, the protocol dialog and the startup check all keep it in step. From attach to detach
 * the fragment also listens for a broadcast with a WeChat authorization result and passes a
 * successful code to the presenter to fetch an open id. The presenter replies through the view
 * callbacks, which show toasts, close the activity on success or open phone binding.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.InputMethodUtils;
import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.JHWebActivity;
import cn.galrino.sqm.PhoneBindActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentLoginBinding;
import cn.galrino.sqm.model.contacts.LoginContacts;
import cn.galrino.sqm.presenter.LoginPresenter;
import cn.galrino.sqm.ui.widget.CommonDialog;
import cn.galrino.sqm.ui.widget.ProtocolDialog;

public class LoginFragment extends BaseMVPFragment<LoginContacts.ILoginPtr> implements LoginContacts.ILoginView, View.OnClickListener{

    /**
     * Set only when the host context implements the interface, and cleared again in onDetach.
     */
    OnFragmentInteractionListener mOnFragmentInteractionListener;
    FragmentLoginBinding mLoginBinding;

    /**
     * Starts true, but onViewCreated switches to username mode at once. The login button acts only
     * while this is false.
     */
    private boolean isPhoneLogin = true;
    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLoginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        mRootView = mLoginBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The input mode is set before initView attaches the listeners and runs the agreement
        // check.
        showLoginPanel(false);
        initView();
    }

    @Override
    protected void initView() {
        mLoginBinding.getRoot().setOnClickListener(this);
        mLoginBinding.tvUsernameTab.setOnClickListener(this);
        mLoginBinding.btLogin.setOnClickListener(this);
        // 已同意过协议的用户不必再勾选
        mLoginBinding.rbAgree.setChecked(PreferenceUtil.getPrefBoolean(getActivity(), "agree_protocol", false));
        mLoginBinding.rbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking opens the protocol dialog and records non-agreement. Ticking records
                // agreement.
                if (!isChecked){
                    showProtocolDialog();
                    PreferenceUtil.setPrefBoolean(getActivity(), "agree_protocol", false);
                }else {
                    PreferenceUtil.setPrefBoolean(getActivity(), "agree_protocol", true);
                }
            }
        });
        initProtocolAndPrivacy();
    }

    private void initProtocolAndPrivacy(){
        // Users who never agreed, or who declined last time, see the dialog as soon as the view is
        // set up.
        if (!PreferenceUtil.getPrefBoolean(getActivity(), "agree_protocol", false)){
            showProtocolDialog();
        }
        // The ClickableSpans made by setTextLink only receive taps when LinkMovementMethod is set.
        mLoginBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mLoginBinding.tvProtocol.setText(setTextLink(getContext(), "我已阅读并同意<a href='http://www.app.example/protocol.html'>《又开薪用户协议》</a>和<a href='http://www.app.example/privacy.html'>《又开薪隐私政策》</a>"));
    }

    private void showProtocolDialog(){
        ProtocolDialog protocolDialog = new ProtocolDialog();
        protocolDialog.setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener() {
            @Override
            public void onCertainButtonClick() {
                PreferenceUtil.setPrefBoolean(getActivity(), "agree_protocol", true);
                // Ticking the box here also triggers the checkbox listener if the state changes,
                // and that writes the same true value.
                mLoginBinding.rbAgree.setChecked(true);
            }
        }).setOnCancelClickListener(new CommonDialog.onCancelClickListener() {
            @Override
            public void onCancelClick() {
                PreferenceUtil.setPrefBoolean(getActivity(), "agree_protocol", false);
                // setChecked only notifies the listener when the state actually changes, so this
                // does nothing more if the box is already unticked.
                mLoginBinding.rbAgree.setChecked(false);
            }
        });
        protocolDialog.show(getFragmentManager(), "protocolDialog");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnFragmentInteractionListener){
            mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
        }
        // The receiver is registered on attach and unregistered in onDetach, so auth results
        // arrive only while the fragment is attached. Registration is skipped when there is no
        // activity.
        registerWxAuthReceiver();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnFragmentInteractionListener = null;
        if(getActivity() != null) {
            getActivity().unregisterReceiver(mWxAuthReceiver);
        }
    }

    private void showLoginPanel(boolean showPhoneLogin){
        // Mirrors the panel shown; false means username and password mode.
        isPhoneLogin = showPhoneLogin;
        Resources resources = getResources();
        if (showPhoneLogin) {
            resources.getColor(R.color.common_text_red);
        } else {
            resources.getColor(R.color.common_text_grey);
        }
        // Only the username tab's color is set: grey in phone mode, red otherwise.
        mLoginBinding.tvUsernameTab.setTextColor(showPhoneLogin ? getResources().getColor(R.color.common_text_grey) : getResources().getColor(R.color.common_text_red));

        String desc = getString(showPhoneLogin ? R.string.str_verify_code : R.string.str_password);
        String hint = getString(showPhoneLogin ? R.string.verify_code_hint : R.string.password_hint);
        mLoginBinding.tvInputDesc2.setText(desc);
        mLoginBinding.etInput2.setHint(hint);
        // Phone mode gives a numeric keyboard for the code. In username mode,
        // TYPE_TEXT_VARIATION_PASSWORD together with TYPE_CLASS_TEXT masks the typed characters.
        mLoginBinding.etInput2.setInputType(showPhoneLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Clearing the field stops a code typed in one mode from carrying over into the other.
        mLoginBinding.etInput2.setText("");
    }

    @Override
    public void onClick(View v) {
        if(v == mLoginBinding.tvUsernameTab){
            showLoginPanel(false);
        }else if(v == mLoginBinding.btLogin){
            String username = mLoginBinding.etInput1.getText().toString();
            String password = mLoginBinding.etInput2.getText().toString();
            // Only username mode sends a request. In phone mode this branch does nothing.
            if(!isPhoneLogin){
                if (mLoginBinding.rbAgree.isChecked()){
                    getPresenter().loginByUsername(username, password);
                }else {
                    showToast("请先阅读并同意《用户协议》和《隐私政策");
                }
            }
        }else if (v == mLoginBinding.getRoot()){
            // Tapping the background outside the inputs dismisses the soft keyboard.
            hideInputMethod();
        }
    }

    private void hideInputMethod(){
        InputMethodUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * Held in a field, so onAttach and onDetach register and unregister the same instance.
     */
    private BroadcastReceiver mWxAuthReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("cn.galrino.jobhunter.ACTION_AUTH_RESULT".equals(intent.getAction())){
                // A missing extra gives -5. Only 0 counts as success, so a broadcast without an
                // error code is treated as a failure.
                int errorCode = intent.getIntExtra("errorCode", -5);
                showToast("微信授权结果 errorCode= " + errorCode);
                if(errorCode == 0){
                    String authCode = intent.getStringExtra("code");
                    // The presenter exchanges the code for an open id, and the answer can come
                    // back through showBindPhoneView.
                    fetchWxUserInfo(authCode);
                }else {
                    Log.d("LoginFragment", "授权结果 errorCode= " + errorCode);
                }

            }
        }
    };

    private void registerWxAuthReceiver(){
        if(getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter("cn.galrino.jobhunter.ACTION_AUTH_RESULT");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
            ContextCompat.registerReceiver(getActivity(), mWxAuthReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    private void fetchWxUserInfo(String authCode){
        getPresenter().getWxOpenId(authCode);
    }

    @Override
    public LoginContacts.ILoginPtr onBindPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showLoginSuccess() {
        showToast("登录成功！");
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showLoginFailure(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showRegisterSuccess() {

    }

    @Override
    public void showRegisterFailure(String errorMsg) {

    }

    @Override
    public void showGetVerifySuccess() {
        showToast("验证码已发送");
    }

    @Override
    public void showBindPhoneView(String openId) {
        Intent intent = new Intent(getActivity(), PhoneBindActivity.class);
        // The phone-binding screen receives the open id under the key openid.
        intent.putExtra("openid", openId);
        startActivity(intent);
    }

    public interface OnFragmentInteractionListener {
        void onGoRegisterClicked();
    }

    /**
     * Parses the HTML-like text into spans and replaces each URLSpan with a ClickableSpan over the
     * same range. Tapping that span opens the link inside JHWebActivity rather than through the
     * URLSpan's default handling.
     */
    public SpannableStringBuilder setTextLink(final Context context, String data) {
        if (!TextUtils.isEmpty(data)) {
            // 转换文本中的html标签到TextView中
            Spanned spanned = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT);
            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
                // 获取所有URLSpan
                int end = ssb.length();
                Object[] spans = ssb.getSpans(0, end, URLSpan.class);
                if (!(spans == null || spans.length == 0)) {
                    // 将所有URLSpan替换为打开内置网页的点击事件
                    for (Object span : spans) {
                        // Start and end are read before removeSpan, because a span that has been
                        // removed no longer reports its range.
                        int spanstart = ssb.getSpanStart(span);
                        int spanend = ssb.getSpanEnd(span);
                        if (span instanceof URLSpan) {
                            final String url = ((URLSpan) span).getURL();
                            //添加点击事件
                            ssb.removeSpan(span);
                            ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Intent intent = new Intent(getActivity(), JHWebActivity.class);
                                    // Each click span captures its own url, so the two links in
                                    // the agreement text open two different pages.
                                    intent.putExtra("url",url);
                                    startActivity(intent);
                                }

                            }, spanstart, spanend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return ssb;
            }
        }
        // Reached for empty input, or when parsing returns another Spanned type. The raw string is
        // then returned with no link spans.
        return new SpannableStringBuilder(data);

    }
}
