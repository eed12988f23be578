/*
 * Handles username login, WeChat login and registration, and sends every successful token into
 * onSuccess(String). That method fetches the user profile, stores it in UserManager, then reports
 * login success. WeChat login first exchanges a code for an openid and asks the view to bind a
 * phone. registerByWx then trades the openid, phone and verify code for a token. Login,
 * code-exchange, verify-code and profile failures all reach onFailure, while registration failures
 * use their own message.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.base.util.MD5Util;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.AccessToken;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.contacts.LoginContacts;
import cn.galrino.sqm.model.request.ApiConstant;
import cn.galrino.sqm.wxapi.WxAccessToken;

public class LoginPresenter extends BasePresenter<LoginContacts.ILoginView>
        implements LoginContacts.ILoginPtr, HttpResponseListener<String> {

    private LoginContacts.ILoginMdl mLoginMdl = new LoginModelImpl();
    /**
     * Openid from the latest code exchange or loginByWx call.
     */
    private String mWxOpenId;

    public LoginPresenter(LoginContacts.ILoginView view) {
        super(view);
    }

    @Override
    public void loginByUsername(String username, String password) {
        // The password reaches the model unchanged, while registration hashes it with
        // MD5Util.encode first.
        mLoginMdl.login(username, password, this);
    }

    @Override
    public void loginByPhone(String phone, String verifyCode, String relationCode) {

    }

    @Override
    public void loginByWx(String wxOpenId) {
        mWxOpenId = wxOpenId;
        // 微信账号需先绑定手机号
        if (isViewAttach()) {
            getView().showBindPhoneView(wxOpenId);
        }
    }

    @Override
    public void registerByUsername(String account, String password, String verifyCode, String relationCode) {
        // Only a true result reaches the view; a false result shows neither success nor failure.
        // The failure tag goes through String.valueOf, so null becomes "null".
        mLoginMdl.register(account, MD5Util.encode(password), verifyCode, relationCode, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success && isViewAttach()) {
                    getView().showRegisterSuccess();
                }
            }

            @Override
            public void onFailure(Object tag) {
                if (isViewAttach()) {
                    getView().showRegisterFailure(String.valueOf(tag));
                }
            }
        });
    }

    @Override
    public void registerByWx(String openId, String phone, String verifyCode, String relationCode) {
        // 微信授权方式换取token：openid、手机号、验证码、邀请码；成功后同用户名登录一样拉取用户信息
        mLoginMdl.login(openId, phone, verifyCode, ApiConstant.AuthType.AUTH_WX.getCode(), relationCode,
                new HttpResponseListener<AccessToken>() {
                    @Override
                    public void onSuccess(AccessToken accessToken) {
                        // Forwarding the token to the shared onSuccess makes WeChat registration
                        // finish exactly like username login.
                        LoginPresenter.this.onSuccess(accessToken.getAccessToken());
                    }

                    @Override
                    public void onFailure(Object tag) {
                        LoginPresenter.this.onFailure(tag);
                    }
                });
    }

    @Override
    public void getWxOpenId(String code) {
        mLoginMdl.getWxAccessToken(code, new HttpResponseListener<WxAccessToken>() {
            @Override
            public void onSuccess(WxAccessToken wxAccessToken) {
                mWxOpenId = wxAccessToken.getOpenid();
                // A successful exchange does not log in; loginByWx only asks the view to bind a
                // phone.
                loginByWx(mWxOpenId);
            }

            @Override
            public void onFailure(Object tag) {
                LoginPresenter.this.onFailure(tag);
            }
        });
    }

    @Override
    public void getVerifyCode(String phone) {
        mLoginMdl.getVerifyCode(phone, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success && isViewAttach()) {
                    getView().showGetVerifySuccess();
                }
            }

            @Override
            public void onFailure(Object tag) {
                // Verify-code failures are shown as login failures.
                LoginPresenter.this.onFailure(tag);
            }
        });
    }

    @Override
    public void onSuccess(String token) {

        // The token argument is not passed on; the profile is requested through getMyInfo without
        // it.
        mLoginMdl.getMyInfo(new HttpResponseListener<UserInfoDetail>() {
            @Override
            public void onSuccess(UserInfoDetail userInfoDetail) {
                // User info is stored before the attachment check, so it is saved even if the
                // screen has gone.
                UserManager.getInstance().updateUserInfo(userInfoDetail);
                if (isViewAttach()) {
                    getView().showLoginSuccess();
                }
            }

            @Override
            public void onFailure(Object tag) {
                LoginPresenter.this.onFailure(tag);
            }
        });
    }

    @Override
    public void onFailure(Object tag) {
        if (isViewAttach()) {
            // The message is "msg" joined to the tag's string form, e.g. tag "timeout" gives
            // "msgtimeout" and a null tag gives "msgnull".
            getView().showLoginFailure("msg" + tag);
        }
    }

}
