/*
 * Tests the request path from LoginModelImpl down to the listener against the ApiServer from
 * StandIns. Each listener call adds its argument to mSuccess or mFailure, and tests wait on the
 * sizes of those lists. The cases are a login followed by getMyInfo with the token and user-agent
 * headers, an error code answer, a call with no token, a wrong password, and a read timeout. The
 * timeout case drives CallApiRequest directly against a loopback socket that never answers. setUp
 * clears the user cache before every test so no token carries over.
 */
package cn.galrino.sqm.model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.galrino.sqm.StandIns;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.CallApiRequest;
import cn.galrino.sqm.model.response.JHResponse;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A model's call goes ApiService → Retrofit → ApiCallAdapter → CallApiRequest → HttpErrorHandler →
 * the model's listener, with the interceptors' headers, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {
    private ApiServer mServer;
    /**
     * Both lists fill in the order the callbacks arrive, and the tests index them in that order.
     */
    private final List<Object> mSuccess = new ArrayList<>();
    private final List<Object> mFailure = new ArrayList<>();

    private <T> HttpResponseListener<T> listener() {
        return new HttpResponseListener<T>() {
            @Override
            public void onSuccess(T data) {
                mSuccess.add(data);
            }

            @Override
            public void onFailure(Object tag) {
                mFailure.add(tag);
            }
        };
    }

    @Before
    public void setUp() {
        mServer = StandIns.api();
        UserManager.getInstance().clearCache();
    }

    @Test
    public void loggedInCallSendsTokenAndDeliversParsedBean() {
        // The model name set here feeds the user-agent header checked at the end of the test.
        ShadowBuild.setModel("红米Note");
        LoginModelImpl model = new LoginModelImpl();
        model.login("13800000001", "123456", listener());
        // Waiting on the sum of both lists returns on either outcome, so a failure shows up as an
        // error on the next line rather than as a wait that never ends.
        StandIns.awaitMain(() -> mSuccess.size() + mFailure.size() == 1);
        String token = (String) mSuccess.get(0);
        // login's success value is the token, and UserManager must already hold the same token.
        assertEquals(token, UserManager.getInstance().getAuthToken());

        model.getMyInfo(listener());
        StandIns.awaitMain(() -> mSuccess.size() + mFailure.size() == 2);

        UserInfoDetail user = (UserInfoDetail) mSuccess.get(1);
        assertEquals(1001L, user.getUserId().longValue());
        assertEquals("小林", user.getNickName());
        assertEquals(user.getUserId(), UserManager.getInstance().getUserInfoDetail().getUserId());
        // The last request received is the getMyInfo call.
        ApiServer.Received last = mServer.received().get(mServer.received().size() - 1);
        assertEquals("agent/getMyInfo", last.path);
        assertEquals(token, last.headers.get("authorization"));
        assertTrue(last.headers.get("user-agent").startsWith("Android/"));
        assertTrue(last.headers.get("user-agent").contains("__Note/"));
    }

    @Test
    public void errorAnswerReachesFailureWithCodeAndMessage() {
        // The server rejects this token with code 401, and onFailure receives the whole JHResponse
        // rather than only a message.
        UserManager.getInstance().updateToken("not-a-token");
        new LoginModelImpl().getMyInfo(listener());
        StandIns.awaitMain(() -> mFailure.size() == 1);

        JHResponse<?> response = (JHResponse<?>) mFailure.get(0);
        assertEquals(401, response.getCode());
        assertEquals("登录已失效，请重新登录", response.getMessage());
        assertTrue(mSuccess.isEmpty());
    }

    @Test
    public void callWithoutTokenFailsBeforeSending() {
        // The count taken before the call shows that nothing is sent: with no token, failure
        // carries the text authToken is null ! and the number of received requests stays the same.
        int sent = mServer.received().size();
        new LoginModelImpl().getMyInfo(listener());
        StandIns.awaitMain(() -> mFailure.size() == 1);

        assertEquals("authToken is null !", mFailure.get(0));
        assertEquals(sent, mServer.received().size());
    }

    interface Silent {
        /**
         * A single GET on a relative path, needed only to build a Call against the silent socket.
         */
        @GET("orders")
        Call<ResponseBody> get();
    }

    @Test
    public void timedOutCallShowsTheHintAndReachesFailure() throws Exception {
        // With backlog 1 and no accept, the OS completes the connection but no reply ever comes,
        // so the 200 ms read timeout fires.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/")
                    .client(new OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build()).build();
            List<ApiError> errors = new ArrayList<>();
            // CallApiRequest wraps the Retrofit Call without going through a model, which reaches
            // its timeout handling directly.
            new CallApiRequest<>(retrofit.create(Silent.class).get()).enqueue(new ApiRequest.Callback<ResponseBody>() {
                @Override
                public void onResponse(ResponseBody response) {
                }

                @Override
                public void onErrorResponse(ApiError error) {
                    errors.add(error);
                }
            });
            StandIns.awaitMain(() -> errors.size() == 1);
            // The timeout also shows a toast carrying code -1.
            assertEquals("code: -1连接超时，请检查网络", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void wrongPasswordReachesFailureWithServerMessage() {
        // A wrong password reaches onFailure as the server's message string.
        new LoginModelImpl().login("13800000001", "wrong", listener());
        StandIns.awaitMain(() -> mFailure.size() == 1);

        assertEquals("用户名或密码错误", mFailure.get(0));
    }
}
