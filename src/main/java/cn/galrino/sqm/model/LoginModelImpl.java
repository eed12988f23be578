/*
 * Wraps account calls to ApiService for presenters: login, profile fetch, registration,
 * verification codes, profile edits, WeChat token exchange, logout and daily sign-in. Each method
 * enqueues one request and turns its asynchronous callback into onSuccess or onFailure on the
 * given HttpResponseListener. Results that change the account are pushed into the UserManager
 * singleton before the listener is told, so code reacting to the listener reads fresh state.
 * Methods differ in how they judge success (isSuccess versus non-null data) and in whether they
 * call the listener at all on a bad result, so check each one before relying on a callback.
 */
package cn.galrino.sqm.model;

import android.text.TextUtils;
import android.util.Log;

import cn.galrino.base.util.MD5Util;
import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.JHApplicationLike;
import cn.galrino.sqm.common.rxbus.RxBus;
import cn.galrino.sqm.event.LogoutEvent;
import cn.galrino.sqm.model.bean.AccessToken;
import cn.galrino.sqm.model.bean.DailySignIn;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.contacts.LoginContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;
import cn.galrino.sqm.model.response.SqmResponse;
import cn.galrino.sqm.wxapi.WxAccessToken;

public class LoginModelImpl implements LoginContacts.ILoginMdl {
    /**
     * Argument order differs from the API call: authenticate takes authType first, then username,
     * phoneNumber, password and inviteCode. The response is a bare AccessToken rather than a
     * wrapped response, so there is no status to check.
     */
    @Override
    public void login(String username, String phoneNumber, String password, String authType, String inviteCode, final HttpResponseListener<AccessToken> listener) {
        ApiService.getInstance().authenticate(authType, username, phoneNumber, password, inviteCode).enqueue(new ApiRequest.Callback<AccessToken>() {
            @Override
            public void onResponse(AccessToken accessToken) {
                // A null token reaches neither onSuccess nor onFailure.
                if (accessToken != null) {
                    // 缓存用户token到本地.
                    UserManager.getInstance().updateToken(accessToken);
                    // Because the token is stored first, UserManager already holds the new token
                    // when onSuccess runs.
                    listener.onSuccess(accessToken);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                if (error != null) {
                    // Only the error's description string reaches the listener; a null error calls
                    // no listener method.
                    listener.onFailure(error.getErrorDescription());
                }
            }
        });
    }

    /**
     * Unlike most calls here, the listener may be null; the fetch then only refreshes the user
     * info held by UserManager.
     */
    @Override
    public void getMyInfo(final HttpResponseListener<UserInfoDetail> listener) {
        ApiService.getInstance().myUserInfo().enqueue(new ApiRequest.Callback<JHResponse<UserInfoDetail>>() {
            @Override
            public void onResponse(JHResponse<UserInfoDetail> response) {
                if (response != null && response.isSuccess()) {
                    // The profile is stored before the listener runs.
                    UserManager.getInstance().updateUserInfo(response.getData());
                    if (listener != null) {
                        listener.onSuccess(response.getData());
                    }
                } else {
                    if (listener != null) {
                        // Reached both for a non-success response and for a null one, so onFailure
                        // can receive null here.
                        listener.onFailure(response);
                    }
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                if (error != null) {
                    if (listener != null) {
                        listener.onFailure(error.getErrorDescription());
                    }
                }
            }
        });
    }

    /**
     * Success needs isSuccess(); a non-success response calls no listener method, while transport
     * errors pass the whole ApiError rather than its description.
     */
    @Override
    public void register(String userName, String password, String verifyCode, String inviteCode, final HttpResponseListener<Boolean> listener) {
        ApiService.getInstance().register(userName, password, verifyCode, inviteCode).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * Same callback shape as register: the listener hears only successful data or a transport
     * error.
     */
    @Override
    public void getVerifyCode(String userName, final HttpResponseListener<Boolean> listener) {
        ApiService.getInstance().verifyCode(userName).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * An empty or null userName falls back to the signed-in user's name, so "" becomes the name
     * stored in UserManager; that path needs getUserInfoDetail() to be non-null or it throws.
     */
    @Override
    public void modifyPassword(String userName, String newPassword, String verifyCode, final HttpResponseListener<Boolean> listener) {
        String name = TextUtils.isEmpty(userName) ? UserManager.getInstance().getUserInfoDetail().getUserName() : userName;
        // Only the new password is replaced by the MD5Util.encode result; the name and verifyCode
        // are sent as given.
        newPassword = MD5Util.encode(newPassword);
        ApiService.getInstance().modifyPassword(name, newPassword, verifyCode).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    @Override
    public void modifyPhone(String newPhone, String verifyCode, final HttpResponseListener<Boolean> listener) {
        ApiService.getInstance().modifyPhone(newPhone, verifyCode).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    @Override
    public void modifyAlipay(final String newApName, final String newApAccount, String verifyCode, final HttpResponseListener<Boolean> listener) {
        // After a successful change, syncUserInfo(null) is called before onSuccess, so UserManager
        // is asked to refresh its copy of the profile first.
        ApiService.getInstance().modifyAlipay(newApName, newApAccount, verifyCode).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    UserManager.getInstance().syncUserInfo(null);
                    listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    @Override
    public void modifyNickname(String name, final HttpResponseListener<Boolean> listener) {
        ApiService.getInstance().modifyNickname(name).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                // Success here rests on non-null data, not isSuccess(): a body whose data is
                // Boolean false still reaches onSuccess(false). A null listener falls to the else
                // branch, whose own check then skips the call.
                if (result != null && result.getData() != null && listener != null) {
                    UserManager.getInstance().syncUserInfo(null);
                    listener.onSuccess(result.getData());
                } else {
                    if (listener != null) {
                        listener.onFailure(result);
                    }
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    @Override
    public void modifyAvatar(String path, final HttpResponseListener<Boolean> listener) {
        // Same rules as modifyNickname: the path string goes to the API unchanged, and non-null
        // data counts as success.
        ApiService.getInstance().modifyAvatar(path).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.getData() != null && listener != null) {
                    UserManager.getInstance().syncUserInfo(null);
                    listener.onSuccess(result.getData());
                } else {
                    if (listener != null) {
                        listener.onFailure(result);
                    }
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    @Override
    public void getWxAccessToken(String code, final HttpResponseListener<WxAccessToken> listener) {
        ApiService.getInstance().getWxAccessToken(code).enqueue(new ApiRequest.Callback<JHResponse<WxAccessToken>>() {
            @Override
            public void onResponse(JHResponse<WxAccessToken> response) {
                // Non-null data counts as success; a response without data calls no listener
                // method.
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    @Override
    public void logout(HttpResponseListener<Boolean> listener) {
        // Logout is purely local and sends no request. The cache is cleared before LogoutEvent is
        // posted on RxBus, so the event follows the cleared state, and onSuccess(true) then runs
        // synchronously on the caller's thread.
        UserManager.getInstance().clearCache();
        RxBus.getInstance().post(new LogoutEvent());
        listener.onSuccess(true);
    }

    @Override
    public void dailySignIn(final HttpResponseListener<DailySignIn> listener) {
        // The user id is read from UserManager at call time and passed as a boxed Long, null
        // included. Unlike the register family, a response without data goes to onFailure.
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().dailySignIn(userId).enqueue(new ApiRequest.Callback<JHResponse<DailySignIn>>() {
            @Override
            public void onResponse(JHResponse<DailySignIn> response) {
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                } else {
                    listener.onFailure(response);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * Sends the current user name and auth token to bind push delivery; the outcome is only logged
     * and never reported to a caller. It needs getUserInfoDetail() to be non-null.
     */
    private void registerPushByToken() {
        String userName = UserManager.getInstance().getUserInfoDetail().getUserName();
        String accessToken = UserManager.getInstance().getAuthToken();
        ApiService.getInstance().bindPushToken(userName, accessToken).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> response) {
                if (response != null && response.getData() != null) {
                    Log.d("LoginModelImpl", "后台token注册成功!");
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                Log.d("LoginModelImpl", "后台token注册失败!");
            }
        });
        TextUtils.isEmpty(PreferenceUtil.getPrefString(JHApplicationLike.getInstance(), "push_token", null));
    }

    private void unregisterPush() {
    }

    /**
     * Second login variant: the token arrives as the String data of a SqmResponse and is judged by
     * isSuccess(). On failure the listener gets the server message, or null when the response
     * itself is null; a null transport error is dropped.
     */
    @Override
    public void login(String username, String password, final HttpResponseListener<String> listener) {
        ApiService.getInstance().login(username, password).enqueue(new ApiRequest.Callback<SqmResponse<String>>() {
            @Override
            public void onResponse(SqmResponse<String> response) {
                if (response != null && response.isSuccess()) {
                    // 缓存用户token到本地.
                    UserManager.getInstance().updateToken(response.getData());
                    listener.onSuccess(response.getData());
                } else {
                    listener.onFailure(response != null ? response.getMessage() : null);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                if (error != null) {
                    listener.onFailure(error.getErrorDescription());
                }
            }
        });
    }
}
