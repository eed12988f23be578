/*
 * Holds the signed-in user's session in memory and mirrors it to preferences so it survives
 * restarts. The single instance loads the tokens and both profiles from preferences when it is
 * created, and each setter then updates its field and writes the matching key. Profile updates are
 * broadcast both as a UserInfoUpdateEvent on the default EventBus and to callbacks registered with
 * postCallback. The IM token and profile are cleared separately from the main session, through
 * clearCacheIM.
 */
package cn.galrino.sqm.model;

import android.text.TextUtils;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.JHApplicationLike;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.bean.AccessToken;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.bean.im.ImUser;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserManager {
    /**
     * Created eagerly when the class loads, so the preference reads in initCache happen on the
     * first getInstance call.
     */
    private static final UserManager sInstance = new UserManager();
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_PUSH_TOKEN = "push_token";
    public static final String KEY_ACCESS_TOKEN_IM = "access_token_im";
    public static final String KEY_USER_INFO_IM = "user_info_im";
    
    private String authToken;
    private String imAccessToken;
    private String refreshToken;
    private UserInfoDetail userInfoDetail;
    private ImUser userInfoIM;
    /**
     * Listeners for profile changes; they are called in registration order, and the same callback
     * can be added twice.
     */
    private List<UserInfoCallback> mCallbacks = new ArrayList<>();
    
    public static UserManager getInstance() {
        return sInstance;
    }
    
    private UserManager() {
        initCache();
    }
    
    private void initCache() {
        authToken = PreferenceUtil.getPrefString(JHApplicationLike.getInstance(), KEY_ACCESS_TOKEN, null);
        refreshToken = PreferenceUtil.getPrefString(JHApplicationLike.getInstance(), KEY_REFRESH_TOKEN, null);
        imAccessToken = PreferenceUtil.getPrefString(JHApplicationLike.getInstance(), KEY_ACCESS_TOKEN_IM, null);
        readUserInfoFromLocal();
        readImUserInfoFromLocal();
    }
    
    /**
     * Both tokens from the AccessToken replace the cached ones and are written to their own keys.
     */
    public void updateToken(AccessToken token) {
        authToken = token.getAccessToken();
        refreshToken = token.getRefreshToken();
        PreferenceUtil.setPrefString(JHApplicationLike.getInstance(), KEY_ACCESS_TOKEN, authToken);
        PreferenceUtil.setPrefString(JHApplicationLike.getInstance(), KEY_REFRESH_TOKEN, refreshToken);
    }
    
    public String getAuthToken() {
        return authToken;
    }
    
    public void updateUserInfo(UserInfoDetail userInfoDetail) {
        // The field is set even when the value is null, but only a non-null profile is saved, so
        // passing null keeps the last saved JSON in preferences. Observers are notified in both
        // cases, the EventBus first and then the callbacks in registration order.
        this.userInfoDetail = userInfoDetail;
        if (userInfoDetail != null) {
            String userInfoStr = new Gson().toJson(userInfoDetail);
            PreferenceUtil.setPrefString(JHApplicationLike.getInstance(), KEY_USER_INFO, userInfoStr);
        }
        EventBus.getDefault().post(new UserInfoUpdateEvent());
        for (UserInfoCallback callback : mCallbacks) {
            callback.onUserInfoUpdate();
        }
    }
    
    public UserInfoDetail getUserInfoDetail() {
        return userInfoDetail;
    }
    
    public Long getUserId() {
        // Returns 0 when no profile is loaded, so requests built from it carry user id 0.
        return userInfoDetail == null ? 0L : userInfoDetail.getUserId().longValue();
    }
    
    public String getUsername() {
        return userInfoDetail == null ? null : userInfoDetail.getUserName();
    }
    
    private void readUserInfoFromLocal() {
        String userInfo = PreferenceUtil.getPrefString(JHApplicationLike.getInstance(), KEY_USER_INFO, null);
        // An empty or missing string leaves the profile null; otherwise Gson rebuilds it from the
        // JSON written by updateUserInfo.
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            userInfoDetail = gson.fromJson(userInfo, UserInfoDetail.class);
        }
    }
    
    private void readImUserInfoFromLocal() {
        String userInfo = PreferenceUtil.getPrefString(JHApplicationLike.getInstance(), KEY_USER_INFO_IM, null);
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            userInfoIM = gson.fromJson(userInfo, ImUser.class);
        }
    }
    
    public void savePushToken(String token) {
        PreferenceUtil.setPrefString(JHApplicationLike.getInstance(), KEY_PUSH_TOKEN, token);
    }
    
    public void clearPushToken() {
        PreferenceUtil.remove(JHApplicationLike.getInstance(), KEY_PUSH_TOKEN);
    }
    
    public void clearCache() {
        // Drops only the access token and the profile; the refresh token, the push token and the
        // IM data stay in memory and in preferences.
        authToken = null;
        userInfoDetail = null;
        PreferenceUtil.remove(JHApplicationLike.getInstance(), KEY_ACCESS_TOKEN);
        PreferenceUtil.remove(JHApplicationLike.getInstance(), KEY_USER_INFO);
    }
    
    public void syncUserInfo(final HttpResponseListener<UserInfoDetail> listener) {
        ApiService.getInstance().myUserInfo().enqueue(new ApiRequest.Callback<JHResponse<UserInfoDetail>>() {
            @Override
            public void onResponse(JHResponse<UserInfoDetail> response) {
                // A response with data updates the cached profile, which notifies observers,
                // before the listener is told.
                if (response != null && response.getData() != null) {
                    getInstance().updateUserInfo(response.getData());
                    if (listener != null) {
                        listener.onSuccess(response.getData());
                    }
                }
            }
    
            @Override
            public void onErrorResponse(ApiError error) {
        
            }
        });
    }
    
    /**
     * Replaces only the access token; the current refreshToken field is written back to its key
     * unchanged.
     */
    public void updateToken(String token) {
        authToken = token;
        PreferenceUtil.setPrefString(JHApplicationLike.getInstance(), KEY_ACCESS_TOKEN, authToken);
        PreferenceUtil.setPrefString(JHApplicationLike.getInstance(), KEY_REFRESH_TOKEN, refreshToken);
    }
    
    public void setIMAccessToken(String imAccessToken) {
        this.imAccessToken = imAccessToken;
        PreferenceUtil.setPrefString(JHApplicationLike.getInstance(), KEY_ACCESS_TOKEN_IM, this.imAccessToken);
    }
    
    public String getIMAccessToken() {
        return imAccessToken;
    }
    
    public ImUser getUserInfoIM() {
        return userInfoIM;
    }
    
    public void updateIMUserInfo(ImUser userInfo) {
        // As in updateUserInfo, null clears the field but not the stored JSON; IM changes notify
        // no observers.
        this.userInfoIM = userInfo;
        if (userInfo != null) {
            String userInfoStr = new Gson().toJson(userInfo);
            PreferenceUtil.setPrefString(JHApplicationLike.getInstance(), KEY_USER_INFO_IM, userInfoStr);
        }
    }
    
    public void clearCacheIM() {
        userInfoIM = null;
        imAccessToken = null;
        PreferenceUtil.remove(JHApplicationLike.getInstance(), KEY_ACCESS_TOKEN_IM);
        PreferenceUtil.remove(JHApplicationLike.getInstance(), KEY_USER_INFO_IM);
    }
    
    /**
     * Adds to the list that updateUserInfo calls. Pair each call with removeCallback, since the
     * singleton otherwise keeps the callback reachable.
     */
    public void postCallback(UserInfoCallback callback) {
        mCallbacks.add(callback);
    }
    
    public void removeCallback(UserInfoCallback callback) {
        mCallbacks.remove(callback);
    }
    
    public interface UserInfoCallback {
        void onUserInfoUpdate();
    }
}
