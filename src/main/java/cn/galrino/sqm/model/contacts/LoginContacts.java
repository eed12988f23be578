/*
 * Declares the account contract. ILoginMdl covers login, logout, verification codes, the
 * WxAccessToken exchange, registration, sign-in and profile edits, and each reports through an
 * HttpResponseListener. ILoginPtr exposes only the login, verification and registration entry
 * points, so the profile-edit calls are reached from other code. ILoginView receives success and
 * failure outcomes and the bind-phone step.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.AccessToken;
import cn.galrino.sqm.model.bean.DailySignIn;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.presenter.IBasePresenter;
import cn.galrino.sqm.wxapi.WxAccessToken;

public final class LoginContacts {

  public interface ILoginMdl {

    /**
     * The phone login also carries openid, phoneType and inviteCode and yields an AccessToken,
     * whereas the username overload below yields a plain String.
     */
    void login(String phone, String verifyCode, String openid, String phoneType,String inviteCode,
      HttpResponseListener<AccessToken> callback);

    void login(String username, String pwd, HttpResponseListener<String> callback);

    void logout(HttpResponseListener<Boolean> callback);

    void getVerifyCode(String phone, HttpResponseListener<Boolean> callback);

    void getWxAccessToken(String code, HttpResponseListener<WxAccessToken> callback);

    /**
     * registerByWx and registerByUsername on ILoginPtr both take these same four values, phone,
     * verifyCode, username and pwd.
     */
    void register(String phone, String verifyCode, String username, String pwd,
      HttpResponseListener<Boolean> callback);

    void getMyInfo(HttpResponseListener<UserInfoDetail> callback);

    void modifyPassword(String key, String pwd, String repeatPwd,
      HttpResponseListener<Boolean> callback);

    void dailySignIn(HttpResponseListener<DailySignIn> callback);

    void modifyAlipay(String account, String name, String phone,
      HttpResponseListener<Boolean> callback);

    void modifyNickname(String name, HttpResponseListener<Boolean> callback);

    void modifyAvatar(String url, HttpResponseListener<Boolean> callback);

    void modifyPhone(String verifyCode, String phone, HttpResponseListener<Boolean> callback);

  }


  public interface ILoginPtr extends IBasePresenter {

    void loginByPhone(String phone, String verifyCode, String phoneType);

    void loginByUsername(String username, String pwd);

    void getWxOpenId(String code);

    void getVerifyCode(String phone);

    void loginByWx(String code);

    void registerByWx(String phone, String verifyCode, String username, String pwd);

    void registerByUsername(String phone, String verifyCode, String username, String pwd);
  }

  public interface ILoginView {

    void showLoginSuccess();

    /**
     * Login failure passes a code String while showRegisterFailure passes a message String.
     */
    void showLoginFailure(String code);

    void showGetVerifySuccess();

    void showRegisterFailure(String msg);

    void showRegisterSuccess();

    void showBindPhoneView(String openId);
  }
}
