package cn.galrino.sqm.dtk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

import cn.galrino.sqm.Accounts;
import cn.galrino.sqm.StandIns;
import cn.galrino.sqm.dtk.util.SignMD5Util;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.UserInfoDetail;

import static org.junit.Assert.assertEquals;

/** The signing of the goods API's parameters, as the provider checks it (the stand-in does). */
@RunWith(RobolectricTestRunner.class)
public class DTKApiTest {

    @Before
    public void setUp() {
        StandIns.api();
        StandIns.goods();
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    @Test
    public void signIsMd5OfSortedPairsAndSecretInUpperCaseHex() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("version", "v1.0.0");
        params.put("pageId", "1");
        params.put("appKey", "dtk-app-key");
        assertEquals("A2DC82FB01DFE73977A858B8EABACB06", SignMD5Util.getSignStr(params, "dtk-app-secret"));
    }

    @Test
    public void signedCallsPassAndAWrongSecretIsRefused() {
        assertEquals(0, code(DTKApi.categoryList()));

        UserInfoDetail user = UserManager.getInstance().getUserInfoDetail();
        user.setAppSecret("not-the-secret");
        assertEquals(10003, code(DTKApi.categoryList()));
    }

    private static int code(String body) {
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        return o.get("code").getAsInt();
    }
}
