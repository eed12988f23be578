/*
 * Each test opens a settings screen through Screens, types into its fields and taps buttons with
 * the Accounts helpers. It then waits on the main looper with StandIns.awaitMain for the toast or
 * state that a server round trip produces. setUp takes the server handle, empties the user cache
 * and creates a user through Accounts.newUser before each test. Checks go both ways: what the
 * screen shows, and what the server received or now accepts, such as a login with the changed
 * password or phone.
 */
package cn.galrino.sqm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.galrino.base.util.MD5Util;
import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.viewmodel.ChatModel;
import standin.AccountApi;
import standin.ApiServer;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static cn.galrino.sqm.Accounts.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens behind Settings that change the account (password, phone, nickname, avatar, share template,
 * Alipay), each driven against the API stand-in as a new user of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    @Rule
    public final Screens mScreens = new Screens();

    private ApiServer mServer;
    private UserInfoDetail mUser;

    @Before
    public void setUp() {
        mServer = StandIns.api();
        UserManager.getInstance().clearCache();
        mUser = Accounts.newUser();
    }

    /**
     * Returns a code that cannot match the one sent: 000000, unless that was sent, in which case
     * 111111.
     */
    private static String wrong(String phone) {
        return "000000".equals(AccountApi.sentCode(phone)) ? "111111" : "000000";
    }

    @Test
    public void resetPassword() {
        ForgetActivity a = Screens.build(ForgetActivity.class).setup().get();
        String phone = mUser.getUserName();
        // The tip masks the middle of the phone number: for 13812345678 it must contain
        // 138****5678.
        assertTrue(text(a, R.id.tv_verify_code_tip).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        type(a, R.id.et_input_1, "newpass1");
        type(a, R.id.et_input_2, "newpass1");
        tap(a, R.id.bt_get_verify_code);
        StandIns.awaitMain(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_input_3, AccountApi.sentCode(phone));
        tap(a, R.id.bt_submit);
        StandIns.awaitMain(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The newest request must carry the MD5 of the new password, so the plain password is not
        // what is sent.
        assertTrue(mServer.received().get(mServer.received().size() - 1).body.contains(MD5Util.encode("newpass1")));
        assertEquals(phone, Accounts.login(phone, "newpass1").getUserName());
    }

    @Test
    public void resetPasswordRules() {
        ForgetActivity a = Screens.build(ForgetActivity.class).setup().get();
        int sent = mServer.received().size();
        // The checks run in a fixed order. An empty password is reported first, mismatched
        // passwords block even the code request, and an empty code blocks submission.
        type(a, R.id.et_input_3, "123456");
        tap(a, R.id.bt_submit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_input_3, "");
        type(a, R.id.et_input_1, "newpass1");
        type(a, R.id.et_input_2, "newpass2");
        tap(a, R.id.bt_get_verify_code);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_input_2, "newpass1");
        tap(a, R.id.bt_submit);
        assertEquals("验证码不对", ShadowToast.getTextOfLatestToast());
        // No request reached the server during the local checks.
        assertEquals(sent, mServer.received().size());

        tap(a, R.id.bt_get_verify_code);
        StandIns.awaitMain(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_input_3, wrong(mUser.getUserName()));
        tap(a, R.id.bt_submit);
        // The server rejects a wrong code, and its error code and message come back as one toast.
        StandIns.awaitMain(() -> "code: 1001验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePhoneClearsSession() {
        ActivityController<PhoneSetActivity> c = Screens.build(PhoneSetActivity.class).setup();
        PhoneSetActivity a = c.get();
        assertTrue(text(a, R.id.tv_old_phone).contains(mUser.getUserName()));
        type(a, R.id.et_input_1, mUser.getUserName());
        tap(a, R.id.bt_get_verify_code);
        assertEquals("新手机号不能跟当前手机号相同！", ShadowToast.getTextOfLatestToast());

        // Keeps the user's last four digits behind a new seven-digit prefix, still eleven digits
        // in all: 13812345678 becomes 13500005678.
        String phone = "1350000" + mUser.getUserName().substring(7);
        type(a, R.id.et_input_1, phone);
        tap(a, R.id.bt_get_verify_code);
        StandIns.awaitMain(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_input_3, AccountApi.sentCode(phone));
        tap(a, R.id.bt_submit);
        // The success dialog is the only sign of completion, so the test waits for its fragment
        // tag.
        StandIns.awaitMain(() -> a.getSupportFragmentManager().findFragmentByTag("CommonDialog_PhoneSetting") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommonDialog_PhoneSetting");
        assertEquals("手机号修改成功，请重新登录", ((android.widget.TextView) dialog.getView().findViewById(R.id.content)).getText().toString());
        dialog.getView().findViewById(R.id.confirm).performClick();

        // Confirming logs out: the screen closes and the cached user is gone.
        assertTrue(a.isFinishing());
        assertNull(UserManager.getInstance().getUserInfoDetail());
        // The account keeps its password under the new number.
        assertEquals(phone, Accounts.login(phone, "123456").getPhoneNumber());
    }

    @Test
    public void editNicknameAndShareTemplate() {
        // One intent serves both edits; only the field extra changes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("field", "nickname");
        UserInfoSettingActivity a = Screens.build(UserInfoSettingActivity.class, intent).setup().get();
        type(a, R.id.et_input_1, "小新");
        tap(a, R.id.btn_submit);
        StandIns.awaitMain(() -> "小新".equals(UserManager.getInstance().getUserInfoDetail().getNickName()));
        assertTrue(a.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        intent.putExtra("field", "share_template");
        UserInfoSettingActivity t = Screens.build(UserInfoSettingActivity.class, intent).setup().get();
        type(t, R.id.et_input_1, "好物推荐：{title}");
        tap(t, R.id.btn_submit);
        // The share template is checked at once, with no wait, so it is saved locally in
        // preferences with its placeholder kept as typed.
        assertEquals("好物推荐：{title}", PreferenceUtil.getPrefString(t, "share_template", null));
    }

    @Test
    public void editAvatar() throws Exception {
        // the upload token comes from the IM host: a seed user with an IM account, logged in to IM as the chat list does
        UserInfoDetail me = Accounts.login("13800000001", "123456");
        // The IM cache is cleared first, so the token comes from this user's own fetch.
        UserManager.getInstance().clearCacheIM();
        String[] im = new String[1];
        ChatModel.Companion.getInstance().fetchToken(me.getImUsername(), me.getImPassword()).subscribe(t -> im[0] = t);
        StandIns.awaitMain(() -> im[0] != null);
        // Read permission is granted before the screen opens; on setup the screen then starts the
        // picker with ACTION_PICK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("field", "avatar");
        UserInfoSettingActivity a = Screens.build(UserInfoSettingActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = File.createTempFile("face", ".jpg");
        // A few bytes are enough, because the test compares the upload byte for byte rather than
        // decoding an image.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, 6});
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload key joins the MD5 of 1001 and the picked file's name with an underscore. The
        // new icon URL is the file domain plus that key.
        String key = MD5Util.encode("1001") + "_" + picture.getName();
        String url = StandIns.upload().fileDomain() + "/" + key;
        StandIns.awaitMain(() -> url.equals(UserManager.getInstance().getUserInfoDetail().getIconUrl()));
        // The IM cache is cleared again so that this login does not carry into later tests.
        UserManager.getInstance().clearCacheIM();

        // The stored object must hold exactly the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), StandIns.upload().file(key));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void rejectedTokenKeepsNickname() {
        // Replaces the session token with one the server rejects.
        UserManager.getInstance().updateToken("revoked-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("field", "nickname");
        UserInfoSettingActivity a = Screens.build(UserInfoSettingActivity.class, intent).setup().get();
        type(a, R.id.et_input_1, "小新");
        tap(a, R.id.btn_submit);
        StandIns.awaitMain(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // The 401 toast was shown before the final one, so it is looked up in the toast history
        // rather than as the latest.
        assertTrue(ShadowToast.showedToast("code: 401登录已失效，请重新登录"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void setAlipayAccount() {
        ActivityController<AlipayAccountActivity> c = Screens.build(AlipayAccountActivity.class).setup();
        AlipayAccountActivity a = c.get();
        // With no account yet, the button reads 添加 and opens the setting screen.
        assertEquals("添加", text(a, R.id.bt_submit));
        tap(a, R.id.bt_submit);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AlipaySettingActivity.class.getName(), next.getComponent().getClassName());

        AlipaySettingActivity s = Screens.build(AlipaySettingActivity.class, next).setup().get();
        type(s, R.id.et_alipay_number, "xin@example.com");
        tap(s, R.id.bt_submit);
        // Submitting with only the number fails on the missing name.
        assertEquals("请填写名字", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_alipay_name, "王小新");
        tap(s, R.id.tv_get_verify_code);
        StandIns.awaitMain(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(s, R.id.et_verify_code, AccountApi.sentCode(mUser.getUserName()));
        tap(s, R.id.bt_submit);
        StandIns.awaitMain(() -> "xin@example.com".equals(UserManager.getInstance().getUserInfoDetail().getAlipayNumber()));
        assertTrue(s.isFinishing());

        c.pause().resume();
        assertEquals("修改", text(a, R.id.bt_submit));
        assertEquals(a.getString(R.string.desc_alipay_account, "xin****mple.com"), text(a, R.id.tv_alipay_number));
        assertTrue(text(a, R.id.tv_alipy_name).contains("新"));
    }
}
