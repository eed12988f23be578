/*
 * Lets the signed-in user change their phone number. The current number comes from the cached user
 * info's user name. Requesting a code needs a new 11-character number that differs from the
 * current one. Submitting needs a 6-character code. A successful change shows a dialog that cannot
 * be cancelled; confirming it clears the user cache and closes the screen. `init` must run before
 * any click, because it creates `mLoginModel`, which both click paths use.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.contacts.LoginContacts;
import cn.galrino.sqm.ui.widget.CommonDialog;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.ui.widget.VerifyTimer;

public class PhoneSetActivity extends BaseActivity implements View.OnClickListener {
  private TextView mTvOldPhone;
  private EditText mEtPhone, mEtVerifyCode;
  private Button mBtGetVerifyCode, mBtSubmit;
  private LoginContacts.ILoginMdl mLoginModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phone_set);

    HLToolBar toolBar = findViewById(R.id.toolbar);
    setSupportActionBar(toolBar);
    setUpDefaultNav(toolBar);
    toolBar.builder().title("更改手机号").commit();
    mBtGetVerifyCode = findViewById(R.id.bt_get_verify_code);
    mTvOldPhone = findViewById(R.id.tv_old_phone);
    mEtPhone = findViewById(R.id.et_input_1);
    mEtVerifyCode = findViewById(R.id.et_input_3);
    mBtSubmit = findViewById(R.id.bt_submit);
    // `initView` must run after the `findViewById` calls above, because it registers listeners on
    // those buttons.
    initView();
    init();
  }

  protected void initView() {
    mBtGetVerifyCode.setOnClickListener(this);
    mBtSubmit.setOnClickListener(this);
  }

  @Override protected void init() {
    // The user name of the cached user info is treated as the current phone number;
    // `checkPhoneValid` compares against this same value.
    String phone = UserManager.getInstance().getUserInfoDetail().getUserName();
    mTvOldPhone.setText(getResources().getString(R.string.str_old_phone_placeholder, phone));
    mLoginModel = new LoginModelImpl();
  }

  /**
   * Buttons are matched by identity. Each action runs only if its check passes; a failing check
   * has already shown its own toast.
   */
  @Override public void onClick(View v) {
    if (v == mBtGetVerifyCode) {
      // 获取验证码
      if (checkPhoneValid()) {
        getVerifyCode();
      }
    } else if (v == mBtSubmit) {
      // 确定提交
      if (checkVerifyCode()) {
        modifyPhoneNumber();
      }
    }
  }

  // 获取验证码
  private void getVerifyCode() {
    String phone = mEtPhone.getText().toString();
    // This runs only after `checkPhoneValid` accepted the number. `onFailure` is empty, so only
    // success gives the user feedback.
    mLoginModel.getVerifyCode(phone, new HttpResponseListener<Boolean>() {
      @Override public void onSuccess(Boolean aBoolean) {
        showToast("验证码发送成功");
      }

      @Override public void onFailure(Object tag) {

      }
    });
    //开始获取验证码并倒计时
    VerifyTimer timer = new VerifyTimer(1000L, mBtGetVerifyCode);
    // The timer starts as soon as the request is issued, not in `onSuccess`, so it runs whatever
    // the server answers.
    timer.start();
  }

  // 修改手机号码
  private void modifyPhoneNumber() {
    String phone = mEtPhone.getText().toString();
    String verifyCode = mEtVerifyCode.getText().toString();

    // On success the dialog takes over. The new number is sent exactly as it stands in the field
    // at submit time.
    mLoginModel.modifyPhone(phone, verifyCode, new HttpResponseListener<Boolean>() {
      @Override public void onSuccess(Boolean aBoolean) {
        showSuccessDialog();
      }

      @Override public void onFailure(Object tag) {

      }
    });
  }

  /**
   * Length alone decides. "12345" or "1234567" shows the toast and returns false, while any
   * 6-character text returns true.
   */
  private boolean checkVerifyCode() {
    String verifyCode = mEtVerifyCode.getText().toString();
    if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
      showToast("请输入正确验证码");
      return false;
    } else {
      return true;
    }
  }

  /**
   * Checks are done in order: the length must be exactly 11, then the number must not equal the
   * current one. For example, entering the current number returns false with the "same number"
   * toast.
   */
  private boolean checkPhoneValid() {
    String phone = mEtPhone.getText().toString();
    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
      showToast("请输入正确手机号");
      return false;
    } else {
      // 是否跟原手机号相同
      String oldPhone = UserManager.getInstance().getUserInfoDetail().getUserName();
      // `TextUtils.equals` tolerates null, so a missing user name does not throw here.
      if (TextUtils.equals(oldPhone, phone)) {
        showToast("新手机号不能跟当前手机号相同！");
        return false;
      }
      return true;
    }
  }

  /**
   * 成功提示dialog
   */
  protected void showSuccessDialog() {
    // The dialog cannot be cancelled, so the only way out is the confirm button. Confirming clears
    // the user cache and finishes this activity.
    new CommonDialog().setDailogCancelable(false)
        .setTitle("提示")
        .setConfirm("确定")
        .setContent("手机号修改成功，请重新登录")
        .setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener() {
          @Override public void onCertainButtonClick() {
            UserManager.getInstance().clearCache();

            finish();
          }
        })
        .show(PhoneSetActivity.this.getSupportFragmentManager(), "CommonDialog_PhoneSetting");
  }
}
