/*
 * Creates one shared ApiService holding five Retrofit clients for an API host and an IM host. Its
 * public methods turn caller arguments into request bodies and return the ApiRequest produced by
 * the matching interface method. The clients differ only in base URL and in the OkHttp network
 * interceptors they carry. The oauth/token and no-auth endpoints get OtherSettingInterceptor
 * alone, the main API gets AuthenticationInterceptor followed by OtherSettingInterceptor, and the
 * IM API gets IMAuthInterceptor. Request bodies are sent as Gson-serialized beans, as JSON
 * RequestBody objects built by hand, or as form fields for the two oauth/token calls. The service
 * fields are assigned only in the constructor, and all callers reach them through getInstance().
 */
package cn.galrino.sqm.model.request;

import cn.galrino.sqm.model.bean.AccessToken;
import cn.galrino.sqm.model.bean.AppInfo;
import cn.galrino.sqm.model.bean.ArticleInfo;
import cn.galrino.sqm.model.bean.ArticleList;
import cn.galrino.sqm.model.bean.ArticleReq;
import cn.galrino.sqm.model.bean.BalanceOverview;
import cn.galrino.sqm.model.bean.BannerList;
import cn.galrino.sqm.model.bean.CommParam;
import cn.galrino.sqm.model.bean.DailyOverview;
import cn.galrino.sqm.model.bean.DailyRankReq;
import cn.galrino.sqm.model.bean.DailySignIn;
import cn.galrino.sqm.model.bean.IncomeDetailList;
import cn.galrino.sqm.model.bean.IncomeOverview;
import cn.galrino.sqm.model.bean.MallOrder;
import cn.galrino.sqm.model.bean.NotifyList;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.OrderDetailReq;
import cn.galrino.sqm.model.bean.OrderList;
import cn.galrino.sqm.model.bean.PageResult;
import cn.galrino.sqm.model.bean.PayInfo;
import cn.galrino.sqm.model.bean.RankItemList;
import cn.galrino.sqm.model.bean.SharedDetailRes;
import cn.galrino.sqm.model.bean.StaffList;
import cn.galrino.sqm.model.bean.TaskCartDetail;
import cn.galrino.sqm.model.bean.TaskDetail;
import cn.galrino.sqm.model.bean.TaskList;
import cn.galrino.sqm.model.bean.TaskParam;
import cn.galrino.sqm.model.bean.TmpOrderInfo;
import cn.galrino.sqm.model.bean.TmpOrderInfoReq;
import cn.galrino.sqm.model.bean.TmpOrderInfoRes;
import cn.galrino.sqm.model.bean.UploadToken;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.bean.UserInfoParam;
import cn.galrino.sqm.model.bean.UserLogin;
import cn.galrino.sqm.model.bean.WithdrawInfo;
import cn.galrino.sqm.model.bean.im.IMInitialInfo;
import cn.galrino.sqm.model.bean.im.ImGroup;
import cn.galrino.sqm.model.bean.im.ImUser;
import cn.galrino.sqm.model.bean.rebate.AgentOverview;
import cn.galrino.sqm.model.interceptor.AuthenticationInterceptor;
import cn.galrino.sqm.model.interceptor.IMAuthInterceptor;
import cn.galrino.sqm.model.interceptor.OtherSettingInterceptor;
import cn.galrino.sqm.model.response.JHResponse;
import cn.galrino.sqm.model.response.SqmResponse;
import cn.galrino.sqm.wxapi.AppApiVo;
import cn.galrino.sqm.wxapi.WxAccessToken;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Eagerly built singleton: the private constructor and the static final instance mean every caller
 * shares the same five Retrofit proxies and the OkHttp clients behind them.
 */
public class ApiService {

    // 单例
    private static final ApiService sInstance = new ApiService();
    /**
     * Main API proxy whose client attaches AuthenticationInterceptor as well as
     * OtherSettingInterceptor; used by every wrapper that calls a JHService method.
     */
    private JHService mJHService;
    /**
     * API proxy whose client carries only OtherSettingInterceptor; used for registration, verify
     * codes, banners, password reset, agent login and version checks.
     */
    private JHNoAuthService mJHNoAuthService;
    /**
     * Proxy for the form-encoded oauth/token call on the API host, used only by authenticate().
     */
    private JHAuthenticationService mJHAuthenticationService;
    /**
     * Proxy for the form-encoded oauth/token call on the IM host, used only by loginIM().
     */
    private JHIMAuthenticationService mJHIMAuthenticationService;
    /**
     * IM API proxy whose client carries IMAuthInterceptor; used by the IM wrappers at the end of
     * the class.
     */
    private JHIMService mJHIMService;


    /**
     * Returns the instance created during class initialization, so the constructor's system
     * property lookups have already run by the time any caller gets it.
     */
    public static ApiService getInstance() {
        return sInstance;
    }

    /**
     * Reads each base URL from its system property once, at class initialization. Setting
     * sqm.api.url or sqm.im.url after ApiService has loaded has no effect on the existing proxies.
     */
    private ApiService() {
        // All base URLs end with "/". Retrofit resolves the relative paths in the annotations,
        // such as "oauth/token", against the base, and it rejects a base URL without the trailing
        // slash. The system properties sqm.api.url and sqm.im.url point them at another host (the
        // stand-ins in stubs/); the hosts below are the defaults.
        mJHAuthenticationService = createAuthenticationService(System.getProperty("sqm.api.url", "https://api.example/"), JHAuthenticationService.class);

        // Same base URL as the authentication proxy, but this builder adds
        // AuthenticationInterceptor, so requests made through mJHService pass through one more
        // interceptor than those made through mJHNoAuthService.
        mJHService = createApiService(System.getProperty("sqm.api.url", "https://api.example/"), JHService.class);

        // Uses the same host as mJHService, but its client has no AuthenticationInterceptor. This
        // split decides which endpoints go out through that interceptor.
        mJHNoAuthService = createNoAuthService(System.getProperty("sqm.api.url", "https://api.example/"), JHNoAuthService.class);

        // The IM token endpoint shares the relative path oauth/token with the API one. Only the
        // base URL from sqm.im.url sends it to the other host.
        mJHIMAuthenticationService = createIMAuthenticationService(System.getProperty("sqm.im.url", "https://im.example/"),
                JHIMAuthenticationService.class);
        // Both IM proxies resolve against the same IM base URL, but only this one carries
        // IMAuthInterceptor.
        mJHIMService = createIMService(System.getProperty("sqm.im.url", "https://im.example/"),
                JHIMService.class);
    }


    private static <T> T createIMService(String baseImUrl, Class<T> _class) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(ApiCallAdapter.Factory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseImUrl)
                .client(createHttpClient(new IMAuthInterceptor()))
                .build()
                .create(_class);
    }

    /**
     * Identical to the no-auth and authentication builders apart from the parameter name. Each
     * call still creates its own Retrofit instance and its own OkHttpClient.
     */
    private static <T> T createIMAuthenticationService(String baseImUrl, Class<T> _class) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(ApiCallAdapter.Factory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseImUrl)
                .client(createHttpClient(new OtherSettingInterceptor()))
                .build()
                .create(_class);
    }


    /**
     * Same configuration as createNoAuthService, kept as a separate factory for the oauth/token
     * interface on the API host.
     */
    private static <T> T createAuthenticationService(String baseUrl, Class<T> _class) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(ApiCallAdapter.Factory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(createHttpClient(new OtherSettingInterceptor()))
                .build()
                .create(_class);
    }

    /**
     * Builds a proxy whose client has only OtherSettingInterceptor, so its requests never pass
     * through AuthenticationInterceptor.
     */
    private static <T> T createNoAuthService(String baseUrl, Class<T> _class) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(ApiCallAdapter.Factory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(createHttpClient(new OtherSettingInterceptor()))
                .build()
                .create(_class);
    }

    /**
     * Interceptor order matters here. AuthenticationInterceptor is registered first, so it sees
     * each outgoing request before OtherSettingInterceptor and sees the response after it.
     */
    private static <T> T createApiService(String baseUrl, Class<T> _class) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(ApiCallAdapter.Factory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(createHttpClient(new AuthenticationInterceptor(), new OtherSettingInterceptor()))
                .build()
                .create(_class);
    }


    /**
     * Builds a new OkHttpClient for every proxy, so the five proxies share no connection pool or
     * dispatcher. Network interceptors run only for requests that reach the network, and they see
     * redirects as separate requests.
     */
    private static OkHttpClient createHttpClient(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 网络拦截器
        for (Interceptor interceptor : interceptors) {
            // Interceptors are added in argument order, and OkHttp runs network interceptors in
            // the order they were added.
            builder.addNetworkInterceptor(interceptor);
        }

        // With no interceptors passed, the result is a plain default client. None of the factories
        // in this class calls it that way.
        return builder.build();
    }


    public interface JHAuthenticationService {

        @FormUrlEncoded
        @POST("oauth/token")
        ApiRequest<AccessToken> authenticate(
                @Field("client_id") String client_id,
                @Field("client_secret") String client_secret,
                @Field("redirect_uri") String redirect_uri,
                @Field("disable_account_create") Boolean disable_account_create,
                @Field("grant_type") String grant_type,
                @Field("auth_type") String auth_type,
                @Field("username") String username,
                @Field("phone_number") String phone_number,
                @Field("password") String password,
                @Field("invite_code") String invite_code);

    }

    /**
     * Requests an access token using the password grant. Client id, secret and redirect_uri are
     * fixed here, and the caller supplies the auth type, identity fields, password and invite
     * code.
     */
    public ApiRequest<AccessToken> authenticate(String auth_type, String username, String phone_number, String password, String inviteCode) {

        // Arguments are positional and must follow the interface's @Field order. redirect_uri is
        // null, so it is left out of the form body, and disable_account_create is sent as "false".
        return mJHAuthenticationService.authenticate(
                "YOUR_CLIENT_ID",
                "",
                null,
                false,
                "password",
                auth_type,
                username,
                phone_number,
                password,
                inviteCode);
    }

    /***************************** 无授权请求 ************************************/
    public interface JHNoAuthService {

        /**
         * Posts the UserLogin bean as Gson JSON; register() fills it with user name, password,
         * verify code and invite code.
         */
        @POST("public/userRegister")
        ApiRequest<JHResponse<Boolean>> register(@Body UserLogin req);

        /**
         * Takes a raw RequestBody, which Retrofit sends unchanged, bypassing the Gson converter;
         * verifyCode() builds it by hand.
         */
        @POST("public/getVerifyCode")
        ApiRequest<JHResponse<Boolean>> verifyCode(@Body RequestBody req);

        /**
         * Banner list comes back wrapped in JHResponse; getBannerList() asks for one large page.
         */
        @POST("public/getAllBannerOnline")
        ApiRequest<JHResponse<BannerList>> getBannerList(@Body CommParam req);

        @POST("public/getWxAccessToken")
        ApiRequest<JHResponse<WxAccessToken>> getWxAccessToken(@Body CommParam req);

        @POST("public/modifyPassword")
        ApiRequest<JHResponse<Boolean>> modifyPassword(@Body UserLogin req);

        /**
         * Unlike the other no-auth calls, agent login is parsed into SqmResponse carrying a String
         * payload.
         */
        @POST("agent/login")
        ApiRequest<SqmResponse<String>> login(@Body UserLogin req);

        /**
         * Sends a POST with no body parameter and parses the reply as SqmResponse<AppInfo>.
         */
        @POST("agent/checkVersion")
        ApiRequest<SqmResponse<AppInfo>> checkVersion();
    }

    /**
     * Fills a UserLogin with the four caller values and posts it without
     * AuthenticationInterceptor; any fields left unset follow Gson's default handling of nulls.
     */
    public ApiRequest<JHResponse<Boolean>> register(String userName, String password, String verifyCode, String inviteCode) {
        UserLogin user = new UserLogin();
        user.setUserName(userName);
        user.setPassword(password);
        user.setVerifyCode(verifyCode);
        user.setInviteCode(inviteCode);
        return mJHNoAuthService.register(user);
    }

    /**
     * Builds the JSON body {"phoneNumber": ...} by hand instead of through a bean, then posts it
     * as a raw RequestBody.
     */
    public ApiRequest<JHResponse<Boolean>> verifyCode(String phoneNumber) {
        JSONObject req = new JSONObject();
        try {
            // A JSONException from put is only printed. The method still builds a body from
            // whatever req holds at that point and returns a request.
            req.put("phoneNumber", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The explicit media type makes the server receive this hand-built body as UTF-8 JSON, the
        // same as bodies serialized by Gson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHNoAuthService.verifyCode(body);
    }


    /***************************** 请求 ************************************/
    public interface JHService {
        /**
         * Main API interface; every call made through it passes AuthenticationInterceptor then
         * OtherSettingInterceptor. Most replies are JHResponse, while the three agent/ endpoints
         * at its end reply with SqmResponse.
         */
        @POST("task/getAllTask")
        ApiRequest<JHResponse<TaskList>> allTaskList(@Body TaskParam param);

        @POST("task/getTaskDetail")
        ApiRequest<JHResponse<TaskDetail>> taskDetail(@Body RequestBody param);

        /**
         * Takes no body. The same relative path under the IM host is declared separately in
         * JHIMService.
         */
        @POST("oss/getUploadToken")
        ApiRequest<JHResponse<UploadToken>> uploadToken();

        @POST("user/getStaffList")
        ApiRequest<JHResponse<StaffList>> staffList(@Body RequestBody param);

        @POST("user/getSubStaffList")
        ApiRequest<JHResponse<StaffList>> subStaffList(@Body RequestBody param);

        @POST("agent/getMyInfo")
        ApiRequest<JHResponse<UserInfoDetail>> myUserInfo();

        /**
         * Submits an order from a TmpOrderInfoReq and gets back the created OrderDetail.
         */
        @POST("order/submitOrder")
        ApiRequest<JHResponse<OrderDetail>> submitOrder(@Body TmpOrderInfoReq param);

        @POST("user/getDailyOverview")
        ApiRequest<JHResponse<DailyOverview>> dailyOverview();

        /**
         * Body carries the id list plus paging values that tasksByIds() sets on a CommParam.
         */
        @POST("task/getAllTaskByIdGroup")
        ApiRequest<JHResponse<TaskList>> tasksByIds(@Body CommParam param);

        @POST("fund/getSelfOverview")
        ApiRequest<JHResponse<IncomeOverview>> selfIncomeOverview(@Body RequestBody param);

        @POST("fund/getSubsOverview")
        ApiRequest<JHResponse<IncomeOverview>> staffIncomeOverview(@Body RequestBody param);

        @POST("fund/getSelfTaskIncome")
        ApiRequest<JHResponse<IncomeDetailList>> selfTaskIncome(@Body RequestBody param);

        @POST("fund/getStaffIncome")
        ApiRequest<JHResponse<IncomeDetailList>> staffIncome(@Body RequestBody param);

        @POST("fund/getStaffVipIncome")
        ApiRequest<JHResponse<IncomeDetailList>> staffVipIncome(@Body RequestBody param);

        @POST("fund/getAllIncome")
        ApiRequest<JHResponse<IncomeDetailList>> allIncome(@Body RequestBody param);

        /**
         * Returns a paged result of OrderDetail, unlike loadOrder, which returns OrderList.
         */
        @POST("order/getOrderDetailsAuditing")
        ApiRequest<JHResponse<PageResult<OrderDetail>>> selfOrderAuditing(@Body RequestBody param);

        @POST("account/getBalanceOverview")
        ApiRequest<JHResponse<BalanceOverview>> balanceOverview(@Body RequestBody param);

        @POST("account/getWithdrawRecords")
        ApiRequest<JHResponse<PageResult<WithdrawInfo>>> withdrawRecords(@Body RequestBody param);

        /**
         * Posts a WithdrawInfo bean whose user id and amount are set by submitWithdraw().
         */
        @POST("account/withdraw")
        ApiRequest<JHResponse<Boolean>> submitWithdraw(@Body WithdrawInfo param);

        @POST("user/modifyUserInfo")
        ApiRequest<JHResponse<Boolean>> modifyUserInfo(@Body UserInfoParam param);

        @POST("user/modifyPhone")
        ApiRequest<JHResponse<Boolean>> modifyPhone(@Body UserLogin param);

        @POST("user/modifyAlipay")
        ApiRequest<JHResponse<Boolean>> modifyAlipay(@Body UserInfoParam param);

        @POST("cart/getAllCartTask")
        ApiRequest<JHResponse<TaskCartDetail>> getAllCartTask(@Body RequestBody param);

        @POST("cart/addToCart")
        ApiRequest<JHResponse<TmpOrderInfo>> addToCart(@Body TmpOrderInfo param);

        @POST("cart/deleteFromCart")
        ApiRequest<JHResponse<Boolean>> deleteFromCart(@Body TmpOrderInfo param);

        @POST("order/getAllOrderDetails")
        ApiRequest<JHResponse<OrderList>> loadOrder(@Body OrderDetailReq param);

        @POST("order/getOrderDetail")
        ApiRequest<JHResponse<OrderDetail>> orderDetail(@Body OrderDetailReq param);

        @POST("cart/getTmpOrderDetail")
        ApiRequest<JHResponse<TmpOrderInfoRes>> tmpOrderDetail(@Body TmpOrderInfo param);

        @POST("order/modifyOrder")
        ApiRequest<JHResponse<Boolean>> modifyOrder(@Body OrderDetailReq param);

        @POST("cart/abandonTmpOrder")
        ApiRequest<JHResponse<Boolean>> abandonTmpOrder(@Body TmpOrderInfoReq param);

        @POST("cart/reOccupyTask")
        ApiRequest<JHResponse<Boolean>> reOccupyTask(@Body TmpOrderInfo param);

        @POST("order/abandonOrder")
        ApiRequest<JHResponse<Boolean>> abandonOrder(@Body OrderDetailReq param);

        /**
         * The payload is a bare Long, so JHResponse is parameterized directly with a boxed number.
         */
        @POST("cart/getExpiredTime")
        ApiRequest<JHResponse<Long>> getExpiredTime(@Body TmpOrderInfo param);

        @POST("notify/getOfficialNotify")
        ApiRequest<JHResponse<NotifyList>> loadOfficialNotify(@Body CommParam param);

        @POST("notify/getProcessNotify")
        ApiRequest<JHResponse<NotifyList>> loadProcessNotify(@Body CommParam param);

        @POST("mall/submitVipOrder")
        ApiRequest<JHResponse<MallOrder>> submitVipOrder(@Body RequestBody param);

        @POST("mall/getPayInfo")
        ApiRequest<JHResponse<PayInfo>> getPayInfo(@Body RequestBody param);

        /**
         * Both submitWxOrder and getSignedAppApi return AppApiVo. One is keyed by order id and the
         * other by prepay id.
         */
        @POST("mall/submitWxOrder")
        ApiRequest<JHResponse<AppApiVo>> submitWxOrder(@Body CommParam param);

        @POST("user/generateSharedCode")
        ApiRequest<JHResponse<SharedDetailRes>> generateSharedCode(@Body CommParam param);

        @POST("user/getSharedDetail")
        ApiRequest<JHResponse<SharedDetailRes>> getSharedDetail(@Body CommParam param);

        @POST("mall/getSignedAppApi")
        ApiRequest<JHResponse<AppApiVo>> getSignedAppApi(@Body CommParam param);

        @POST("article/getAllArticle")
        ApiRequest<JHResponse<ArticleList>> loadAllArticleList(@Body ArticleReq param);

        @POST("article/getArticleDetail")
        ApiRequest<JHResponse<ArticleInfo>> getArticleDetail(@Body ArticleReq param);

        /**
         * Uses the UserLogin bean for push registration, so the push id travels in its accessToken
         * field (see bindPushToken()).
         */
        @POST("user/bindToken")
        ApiRequest<JHResponse<Boolean>> bindToken(@Body UserLogin param);

        /**
         * Takes no body; only the interceptors add anything to this request.
         */
        @POST("user/logout")
        ApiRequest<JHResponse<Boolean>> logout();

        @POST("user/dailySignIn")
        ApiRequest<JHResponse<DailySignIn>> dailySignIn(@Body CommParam param);

        /**
         * Agent endpoints on the authenticated client; their replies use SqmResponse instead of
         * JHResponse.
         */
        @POST("agent/dailyOverview")
        ApiRequest<SqmResponse<AgentOverview>> dailyOverviewAgent();

        @POST("agent/getOrders")
        ApiRequest<SqmResponse<OrderList>> fetchOrders(@Body OrderDetailReq req);

        @POST("agent/dailyRankList")
        ApiRequest<SqmResponse<RankItemList>> dailyRankList(@Body DailyRankReq req);

    }

    /**
     * Passes the caller's TaskParam through unchanged; all filtering and paging is whatever the
     * caller put in it.
     */
    public ApiRequest<JHResponse<TaskList>> allTaskList(TaskParam param) {
        return mJHService.allTaskList(param);
    }


    /**
     * The builder sets only paging. The id list is attached after build() through the setter, so a
     * null or empty list is sent as given.
     */
    public ApiRequest<JHResponse<TaskList>> tasksByIds(List<Long> ids, int pageNum, int pageSize) {
        CommParam param = new CommParam.Builder()
                .pageNum(pageNum)
                .pageSize(pageSize)
                .build();
        param.setTaskIds(ids);
        return mJHService.tasksByIds(param);
    }

    /**
     * Asks for page 0 with a page size of 1000, so one call is meant to return every banner in a
     * single page. The request goes through the no-auth client.
     */
    public ApiRequest<JHResponse<BannerList>> getBannerList() {
        CommParam param = new CommParam.Builder()
                .pageNum(0)
                .pageSize(1000)
                .build();
        return mJHNoAuthService.getBannerList(param);
    }

    /**
     * Hand-builds {"taskId": ...} as JSON; the other single-id wrappers that use RequestBody
     * follow the same pattern.
     */
    public ApiRequest<JHResponse<TaskDetail>> taskDetail(Long taskId) {
        JSONObject req = new JSONObject();
        try {
            req.put("taskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.taskDetail(body);
    }

    /**
     * Token for the API host; uploadTokenIM() requests the IM host's version of the same path.
     */
    public ApiRequest<JHResponse<UploadToken>> uploadToken(){
        return mJHService.uploadToken();
    }


    public ApiRequest<JHResponse<UserInfoDetail>> myUserInfo(){
        return mJHService.myUserInfo();
    }

    /**
     * Forwards the caller's request object without adding or checking anything.
     */
    public ApiRequest<JHResponse<OrderDetail>> submitOrder(TmpOrderInfoReq param){
        return mJHService.submitOrder(param);
    }

    public ApiRequest<JHResponse<DailyOverview>> dailyOverview(){
        return mJHService.dailyOverview();
    }

    /**
     * Same body shape as getSubStaff ({"userId": ...}); only the endpoint differs (getStaffList vs
     * getSubStaffList).
     */
    public ApiRequest<JHResponse<StaffList>> getStaff(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());

        return mJHService.staffList(body);
    }

    public ApiRequest<JHResponse<StaffList>> getSubStaff(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());

        return mJHService.subStaffList(body);
    }

    /**
     * The eight userId-only wrappers from here through withdrawRecords are built the same way and
     * differ only in the JHService method they call. A change to the body format has to be
     * repeated in each.
     */
    public ApiRequest<JHResponse<IncomeOverview>> selfIncomeOverview(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.selfIncomeOverview(body);
    }

    public ApiRequest<JHResponse<IncomeOverview>> staffIncomeOverview(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.staffIncomeOverview(body);
    }

    /**
     * Reports task income for the given user id through fund/getSelfTaskIncome.
     */
    public ApiRequest<JHResponse<IncomeDetailList>> selfTaskIncome(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.selfTaskIncome(body);
    }

    public ApiRequest<JHResponse<IncomeDetailList>> staffIncome(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.staffIncome(body);
    }

    public ApiRequest<JHResponse<IncomeDetailList>> staffVipIncome(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.staffVipIncome(body);
    }

    /**
     * Sends the user id to fund/getAllIncome, whose reply has the same IncomeDetailList type as
     * the per-source income calls.
     */
    public ApiRequest<JHResponse<IncomeDetailList>> allIncome(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.allIncome(body);
    }

    /**
     * Reply is a PageResult, but the body sends no paging fields, only the user id.
     */
    public ApiRequest<JHResponse<PageResult<OrderDetail>>> selfOrderAuditing(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.selfOrderAuditing(body);
    }

    public ApiRequest<JHResponse<BalanceOverview>> balanceOverview(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.balanceOverview(body);
    }

    /**
     * Also returns a PageResult with no page number or size in the request.
     */
    public ApiRequest<JHResponse<PageResult<WithdrawInfo>>> withdrawRecords(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.withdrawRecords(body);
    }


    /**
     * The amount is a Float, so Gson serializes it in its float form; the server gets whatever
     * precision the float holds.
     */
    public ApiRequest<JHResponse<Boolean>> submitWithdraw(Long userId, Float money){
        WithdrawInfo param = new WithdrawInfo();
        param.setUserId(userId);
        param.setMoney(money);
        return mJHService.submitWithdraw(param);
    }

    /**
     * Uses the no-auth client even though JHService also exists. Password reset relies on the
     * verify code rather than an authenticated session.
     */
    public ApiRequest<JHResponse<Boolean>> modifyPassword(String userName, String password, String verifyCode) {
        UserLogin param = new UserLogin();
        param.setUserName(userName);
        param.setPassword(password);
        param.setVerifyCode(verifyCode);
        return mJHNoAuthService.modifyPassword(param);
    }

    /**
     * The new phone number is carried in UserLogin's userName field, and it goes through the
     * authenticated client, unlike modifyPassword.
     */
    public ApiRequest<JHResponse<Boolean>> modifyPhone(String phone, String verifyCode) {
        UserLogin param = new UserLogin();
        param.setUserName(phone);
        param.setVerifyCode(verifyCode);
        return mJHService.modifyPhone(param);
    }

    /**
     * Alipay name, number and verify code travel in a UserInfoParam and are posted to
     * user/modifyAlipay.
     */
    public ApiRequest<JHResponse<Boolean>> modifyAlipay(String name, String number, String verifyCode) {
        UserInfoParam param = new UserInfoParam();
        param.setAlipayName(name);
        param.setAlipayNumber(number);
        param.setVerifyCode(verifyCode);
        return mJHService.modifyAlipay(param);
    }

    /**
     * modifyNickname and modifyAvatar share user/modifyUserInfo. Each sets one field and leaves
     * the rest of the UserInfoParam unset.
     */
    public ApiRequest<JHResponse<Boolean>> modifyNickname(String nickname){
        UserInfoParam param = new UserInfoParam();
        param.setNickName(nickname);
        return mJHService.modifyUserInfo(param);
    }

    public ApiRequest<JHResponse<Boolean>> modifyAvatar(String url){
        UserInfoParam param = new UserInfoParam();
        param.setIconUrl(url);
        return mJHService.modifyUserInfo(param);
    }

    /**
     * Builds {"userId": ...} and fetches the cart contents for that user.
     */
    public ApiRequest<JHResponse<TaskCartDetail>> getAllCartTask(Long userId){
        JSONObject req = new JSONObject();
        try {
            req.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.getAllCartTask(body);
    }

    /**
     * The reply carries a TmpOrderInfo, so the server's version of the cart entry comes back to
     * the caller.
     */
    public ApiRequest<JHResponse<TmpOrderInfo>> addToCart(TmpOrderInfo param) {
        return mJHService.addToCart(param);
    }

    public ApiRequest<JHResponse<Boolean>> deleteFromCart(TmpOrderInfo param) {
        return mJHService.deleteFromCart(param);
    }

    /**
     * The public name is plural while the interface method is loadOrder; both post to
     * order/getAllOrderDetails.
     */
    public ApiRequest<JHResponse<OrderList>> loadOrders(OrderDetailReq param) {
        return mJHService.loadOrder(param);
    }

    /**
     * Wraps the single order id in an OrderDetailReq with all other fields unset.
     */
    public ApiRequest<JHResponse<OrderDetail>> orderDetail(Long orderId) {
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        return mJHService.orderDetail(req);
    }

    /**
     * Wraps the temporary order id in a TmpOrderInfo; the reply type is TmpOrderInfoRes, not
     * TmpOrderInfo.
     */
    public ApiRequest<JHResponse<TmpOrderInfoRes>> tmpOrderDetail(Long tmpOrderId) {
        TmpOrderInfo param = new TmpOrderInfo();
        param.setTmpOrderId(tmpOrderId);
        return mJHService.tmpOrderDetail(param);
    }


    /**
     * modifyOrder and abandonOrder both take the caller's OrderDetailReq as is and return only a
     * Boolean result.
     */
    public ApiRequest<JHResponse<Boolean>> modifyOrder(OrderDetailReq param) {
        return mJHService.modifyOrder(param);
    }

    public ApiRequest<JHResponse<Boolean>> abandonOrder(OrderDetailReq param) {
        return mJHService.abandonOrder(param);
    }

    public ApiRequest<JHResponse<Boolean>> abandonTmpOrder(TmpOrderInfoReq param) {
        return mJHService.abandonTmpOrder(param);
    }

    /**
     * Asks cart/getExpiredTime for the given TmpOrderInfo, and the answer comes back as a Long
     * inside JHResponse.
     */
    public ApiRequest<JHResponse<Long>> getExpiredTime(TmpOrderInfo param) {
        return mJHService.getExpiredTime(param);
    }

    /**
     * Passes its argument to reOccupyTask on the authenticated client.
     */
    public ApiRequest<JHResponse<Boolean>> reOccupyTask(TmpOrderInfoReq param) {
        return mJHService.reOccupyTask(param);
    }

    /**
     * Paging is set through the builder and the user id through a setter afterwards.
     * loadProcessNotify below builds the same body for a different endpoint.
     */
    public ApiRequest<JHResponse<NotifyList>> loadOfficialNotify(Long userId, int pageNum, int pageSize) {
        CommParam param = new CommParam.Builder()
                .pageNum(pageNum)
                .pageSize(pageSize)
                .build();
        param.setUserId(userId);
        return mJHService.loadOfficialNotify(param);
    }

    public ApiRequest<JHResponse<NotifyList>> loadProcessNotify(Long userId, int pageNum, int pageSize) {
        CommParam param = new CommParam.Builder()
                .pageNum(pageNum)
                .pageSize(pageSize)
                .build();
        param.setUserId(userId);
        return mJHService.loadProcessNotify(param);
    }

    /**
     * The id goes into the key "buyerId", not "userId" as in the other hand-built bodies.
     */
    public ApiRequest<JHResponse<MallOrder>> submitVipOrder(Long userId) {
        JSONObject req = new JSONObject();
        try {
            req.put("buyerId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.submitVipOrder(body);
    }

    /**
     * Looks up payment state by prepay id through mall/getPayInfo; the public name differs from
     * the endpoint name.
     */
    public ApiRequest<JHResponse<PayInfo>> queryVipOrder(String prepayId) {
        JSONObject req = new JSONObject();
        try {
            req.put("prepayId", prepayId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), req.toString());
        return mJHService.getPayInfo(body);
    }

    /**
     * Builds a CommParam with only orderId set and posts it to mall/submitWxOrder.
     */
    public ApiRequest<JHResponse<AppApiVo>> submitWxOrder(Long orderId) {
        CommParam param = new CommParam.Builder()
                .orderId(orderId)
                .build();
        return mJHService.submitWxOrder(param);
    }

    /**
     * Posts only the prepay id and receives an AppApiVo, the same reply type as submitWxOrder.
     */
    public ApiRequest<JHResponse<AppApiVo>> getSignedAppApi(String prepayId){
        CommParam param = new CommParam.Builder()
                .prepayId(prepayId)
                .build();
        return mJHService.getSignedAppApi(param);
    }

    /**
     * The caller's user id is sent as sharerId. taskId and articleId are both set, whether or not
     * either is null.
     */
    public ApiRequest<JHResponse<SharedDetailRes>> generateSharedCode(Long taskId, Long articleId, Long userId) {
        CommParam param = new CommParam.Builder()
                .taskId(taskId)
                .articleId(articleId)
                .sharerId(userId)
                .build();
        return mJHService.generateSharedCode(param);
    }

    /**
     * Only the shared code is set; the reply has the same SharedDetailRes type that
     * generateSharedCode returns.
     */
    public ApiRequest<JHResponse<SharedDetailRes>> loadSharedDetail(String sharedCode) {
        CommParam param = new CommParam.Builder()
                .sharedCode(sharedCode)
                .build();
        return mJHService.getSharedDetail(param);
    }

    /**
     * Exchanges the code for a WxAccessToken through the no-auth client, so it can run before the
     * app holds its own token.
     */
    public ApiRequest<JHResponse<WxAccessToken>> getWxAccessToken(String code) {
        CommParam param = new CommParam.Builder()
                .code(code)
                .build();
        return mJHNoAuthService.getWxAccessToken(param);
    }

    /**
     * Paging comes in as int and the two filters as Integer, so the caller can pass null for a
     * filter.
     */
    public ApiRequest<JHResponse<ArticleList>> loadAllArticleList(Integer articleType,Integer category, int pageNum, int pageSize) {
        ArticleReq param = new ArticleReq();
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setArticleType(articleType);
        param.setCategory(category);
        return mJHService.loadAllArticleList(param);
    }

    /**
     * Reuses ArticleReq with only articleId set, leaving the paging and filter fields unset.
     */
    public ApiRequest<JHResponse<ArticleInfo>> loadArticleDetail(Long articleId){
        ArticleReq param = new ArticleReq();
        param.setArticleId(articleId);
        return mJHService.getArticleDetail(param);
    }

    /**
     * The push registration id is stored in UserLogin's accessToken field and deviceType is fixed
     * to 0 before posting to user/bindToken.
     */
    public ApiRequest<JHResponse<Boolean>> bindPushToken(String userName, String registrationId){
        UserLogin param = new UserLogin();
        param.setUserName(userName);
        param.setAccessToken(registrationId);
        param.setDeviceType(0);
        return mJHService.bindToken(param);
    }

    public ApiRequest<JHResponse<Boolean>> logout(){
        return mJHService.logout();
    }

    /**
     * Builds the body with the builder's userId method, unlike the notify wrappers, which use the
     * setter after build().
     */
    public ApiRequest<JHResponse<DailySignIn>> dailySignIn(Long userId){
        CommParam param = new CommParam.Builder().userId(userId).build();
        return mJHService.dailySignIn(param);
    }

    /**
     * The public name differs from both the interface method dailyOverviewAgent and the endpoint
     * agent/dailyOverview.
     */
    public ApiRequest<SqmResponse<AgentOverview>> tkOverView(){
        return mJHService.dailyOverviewAgent();
    }
    /**
     * fetchOrders and dailyRankList forward the caller's request beans and return SqmResponse
     * replies.
     */
    public ApiRequest<SqmResponse<OrderList>> fetchOrders(OrderDetailReq req){
        return mJHService.fetchOrders(req);
    }

    public ApiRequest<SqmResponse<RankItemList>> dailyRankList(DailyRankReq req){
        return mJHService.dailyRankList(req);
    }

    /**
     * Uses setUsername, not setUserName as register() and modifyPassword() do, and posts to
     * agent/login on the no-auth client.
     */
    public ApiRequest<SqmResponse<String>> login(String userName, String password){
        UserLogin param = new UserLogin();
        param.setUsername(userName);
        param.setPassword(password);
        return mJHNoAuthService.login(param);
    }

    /**
     * Version check needs no body and no authentication interceptor.
     */
    public ApiRequest<SqmResponse<AppInfo>> checkVersion(){
        return mJHNoAuthService.checkVersion();
    }

    /***************************** IM ************************************/

    public interface JHIMAuthenticationService {

        /**
         * Form-encoded password grant on the IM host with a fixed scope field. It returns a bare
         * AccessToken with no JHResponse wrapper.
         */
        @FormUrlEncoded
        @POST("oauth/token")
        ApiRequest<AccessToken> login(
                @Field("client_id") String client_id,
                @Field("client_secret") String client_secret,
                @Field("grant_type") String grant_type,
                @Field("scope") String scope,
                @Field("username") String username,
                @Field("password") String password);

    }

    /**
     * Only userName and password from the arguments reach the request. They are passed straight
     * into the form fields after the fixed client id, secret, grant type and scope.
     */
    public ApiRequest<AccessToken> loginIM(String userName, String password) {
        UserLogin param = new UserLogin();
        param.setUsername(userName);
        param.setPassword(password);
        return mJHIMAuthenticationService.login(
                "YOUR_IM_CLIENT_ID",
                "YOUR_IM_CLIENT_SECRET",
                "password",
                "select",
                userName,
                password);
    }

    /**
     * IM endpoints under api/ on the IM host; all go through IMAuthInterceptor, and most replies
     * are parsed directly into their types without a response wrapper.
     */
    public interface JHIMService {

        @POST("api/user/init")
        ApiRequest<IMInitialInfo> initVim();

        @POST("api/user/getMyInfo")
        ApiRequest<ImUser> getMyInfo();

        @POST("api/user/getFriends")
        ApiRequest<List<ImGroup>> getFriends();

        /**
         * Form-encoded, so the id goes in the body as id=<value> rather than as JSON.
         */
        @FormUrlEncoded
        @POST("api/user/getUserInfo")
        ApiRequest<ImUser> getUserInfo(@Field("id")String id);

        /**
         * Exception within this interface: the reply is wrapped in JHResponse like the API host's
         * uploadToken.
         */
        @POST("api/getUploadToken")
        ApiRequest<JHResponse<UploadToken>> uploadToken();


    }

    /**
     * Calls api/user/init on the IM host and returns the IMInitialInfo reply.
     */
    public ApiRequest<IMInitialInfo> initVim() {
        return mJHIMService.initVim();
    }


    public ApiRequest<ImUser> fetchMyInfoIM() {
        return mJHIMService.getMyInfo();
    }

    /**
     * The reply is a JSON array parsed straight into a List of ImGroup.
     */
    public ApiRequest<List<ImGroup>> fetchFriends() {
        return mJHIMService.getFriends();
    }

    /**
     * The caller's user id is sent as the form field "id".
     */
    public ApiRequest<ImUser> fetchImUser(String userId) {
        return mJHIMService.getUserInfo(userId);
    }

    public ApiRequest<JHResponse<UploadToken>> uploadTokenIM(){
        return mJHIMService.uploadToken();
    }


}
