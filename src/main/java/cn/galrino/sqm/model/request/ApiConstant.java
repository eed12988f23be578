package cn.galrino.sqm.model.request;

public class ApiConstant {

    public static final String BASE_URL = "https://api.example/";//正式地址

    public static final String BASE_IM_URL="https://im.example/";

    public interface Base {
        /** 鉴权重试次数 */
        int MAX_NUM_RETRIES = 2;
    }

    public enum AuthType {
        /** 用户名密码登录 */
        AUTH_USERNAME("username_auth_type"),
        /** 微信授权登录 */
        AUTH_WX("wx_auth_type"),
        /** 手机验证码登录 */
        AUTH_SMS("sms_auth_type");

        private String code;

        public String getCode() {
            return code;
        }

        AuthType(String code) {
            this.code = code;
        }
    }


    public interface Response {
        interface Error {

            String CODE = "code";

            String MSG = "msg";

            String LOCALIZED_MESSAGE = "localized_message";

            String REQUEST = "request";
            interface Codes {
                interface Custom {
                    int INVALID_ERROR_RESPONSE = -1;
                }
                interface Token {
                    /** Invalid (未授权的) Request's Scheme */
                    int INVALID_REQUEST_SCHEME = 100;
                    /** Invalid Request's Method */
                    int INVALID_REQUEST_METHOD = 101;
                    /** Access token is missing */
                    int ACCESS_TOKEN_IS_MISSING = 102;
                    /** Invalid access token */
                    int INVALID_ACCESS_TOKEN = 103;
                    /** Invalid Apikey */
                    int INVALID_APIKEY = 104;
                    /** Apikey is blocked */
                    int APIKEY_IS_BLOCKED = 105;
                    /** Access token has expired */
                    int ACCESS_TOKEN_HAS_EXPIRED = 106;
                    /** Invalid Request's URI */
                    int INVALID_REQUEST_URI = 107;
                    /** Required credential is missing */
                    int INVALID_CREDENCIAL1 = 108;
                    /** Invalid credential passed */
                    int INVALID_CREDENCIAL2 = 109;
                    /** This user does not have a valid trial version */
                    int NOT_TRIAL_USER = 110;
                    /** Rate Limit Exceeded */
                    int RATE_LIMIT_EXCEEDED1 = 111;
                    /** Rate Limit Exceeded */
                    int RATE_LIMIT_EXCEEDED2 = 112;
                    /** Required parameter is missing */
                    int REQUIRED_PARAMETER_IS_MISSING = 113;
                    /** grant_type is not supported */
                    int UNSUPPORTED_GRANT_TYPE = 114;
                    /** response_type is not supported */
                    int UNSUPPORTED_RESPONSE_TYPE = 115;
                    /** client_secret mismatch */
                    int CLIENT_SECRET_MISMATCH = 116;
                    /** redirect_uri mismatch */
                    int REDIRECT_URI_MISMATCH = 117;
                    /** Invalid authorization code */
                    int INVALID_AUTHORIZATION_CODE = 118;
                    /** Invalid refresh token */
                    int INVALID_REFRESH_TOKEN = 119;
                    /** Username / password mismatch */
                    int USERNAME_PASSWORD_MISMATCH = 120;
                    /** User is invalid */
                    int INVALID_USER = 121;
                    /** User has blocked these api client */
                    int USER_HAS_BLOCKED = 122;
                    /** Access token has expired since password changed */
                    int ACCESS_TOKEN_HAS_EXPIRED_SINCE_PASSWORD_CHANGED = 123;
                    /** Access token has not expired */
                    int ACCESS_TOKEN_HAS_NOT_EXPIRED = 124;
                    /** 授权范围无效 */
                    int INVALID_REQUEST_SCOPE = 125;
                    /** 授权渠道无效 无效的前端请求 */
                    int INVALID_REQUEST_SOURCE = 126;
                    /** 第三方登录授权失败 */
                    int THIRDPARTY_LOGIN_AUTH_FAILED = 127;
                    /** 用户锁定 */
                    int USER_LOCKED = 128;
                }
            }
        }
    }

    public class PersistenceKey {
        public static final String LAST_DAILY_SIGN_IN_TIME = "last_daily_sign_in_time_";
        public static final String SWITCH_LOG = "switch_log";
        public static final String SHARE_TEMPLATE = "share_template";

        public static final String TLJ_HISTORY_LIST = "tlj_history_list";
        public static final String TLJ_CONFIG = "tlj_config";
        public static final String UN_READ_NOTIFY_COUNT = "un_read_notify_count";
    }
}
