/*
 * Edits one user field, chosen by the "field" extra: avatar, nickname or share template. Avatar
 * mode hides the text panel and opens the gallery picker at once. The picked file path is uploaded
 * through UploadModel, and the returned URL goes to LoginModelImpl.modifyAvatar. Nickname mode
 * submits the edited text through modifyNickname, while template mode only saves it to
 * preferences. In both text modes the submit button is enabled only while the text is non-empty
 * and differs from the value loaded at setup.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UploadModel;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.ImageDetail;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.utils.TemplateUtil;

/**
 * 用于处理修改用户信息相关操作的界面
 */
public class UserInfoSettingActivity extends BaseActivity {

    /**
     * These three values are matched against the "field" extra. SHARE_TEMPLATE also serves as the
     * preference key that doModifyTemplate writes.
     */
    public static final String SHARE_TEMPLATE = "share_template";

    public static final String NICKNAME = "nickname";

    public static final String AVATAR = "avatar";

    /**
     * Passed with the gallery picker intent and matched in onActivityResult to start the upload.
     */
    private static final int REQUEST_CODE_GALLERY = 0x10;

    private static final int REQUEST_CODE_CAMERA = 0x11;

    private EditText mEtInput1;
    private TextView mTvDesc;
    private Button mBtnSubmit;
    private String mField;
    private View mNicknamePanel;
    /**
     * Holds the value placed in the input at setup. Both text watchers compare against it to
     * decide whether anything changed.
     */
    private String mOriginValue;
    private HLToolBar mToolBar;
    /**
     * Created only in avatar mode, so uploadPic depends on setUpForAvatar having run.
     */
    private UploadModel mUploadModel;

    private LoginModelImpl mUserModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_setting);

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        setUpDefaultNav(mToolBar);
        mToolBar.builder().title("资料修改").commit();

        mUserModel = new LoginModelImpl();

        init();
    }

    @Override
    protected void init() {

        mEtInput1 = findViewById(R.id.et_input_1);
        mTvDesc = findViewById(R.id.tv_desc);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mNicknamePanel = findViewById(R.id.ll_nickname_panel);

        // A missing or unknown value matches no branch, so the screen gets no mode setup and no
        // submit listener.
        mField = getIntent().getStringExtra("field");
        if (TextUtils.equals(mField, AVATAR)) {
            setUpForAvatar();
        } else if (TextUtils.equals(mField, NICKNAME)) {
            setUpForNickname();
        } else if (TextUtils.equals(mField, SHARE_TEMPLATE)) {
            setUpForTemplate();
        }
    }

    private void setUpForAvatar() {
        mUploadModel = new UploadModel();
        mNicknamePanel.setVisibility(View.GONE);
        // The picker opens immediately, so in this mode the user never interacts with the text
        // panel.
        goPicSelector();
    }

    private void setUpForTemplate() {
        mToolBar.builder().title("修改分享模板").commit();
        // The watcher is attached after setText, so loading the current template does not fire it,
        // and the submit button keeps its layout state until the first edit.
        String template = TemplateUtil.getCurrTemplate(this);
        mOriginValue = template;
        mEtInput1.setText(template);

        mEtInput1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // For example, with original "abc", typing "abcd" enables submit, while erasing to
                // "" or returning to "abc" disables it.
                if (!TextUtils.equals(s, mOriginValue) && !TextUtils.isEmpty(s)) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doModifyTemplate();
            }
        });
    }

    private void setUpForNickname() {
        mToolBar.builder().title("修改昵称").commit();
        String nickName = UserManager.getInstance().getUserInfoDetail().getNickName();
        mOriginValue = nickName;
        mEtInput1.setText(nickName);

        mEtInput1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the template watcher, compared against the nickname loaded from
                // UserManager.
                if (!TextUtils.equals(s, mOriginValue) && !TextUtils.isEmpty(s)) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doModifyNicknameRequest();
            }
        });
    }

    private void goPicSelector() {
        // STORAGE_PERMISSION must match the code checked in permissionGranted. When checkPermission
        // returns false, the same picker intent is launched from there instead.
        if (checkPermission(STORAGE_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_GALLERY);
        }
    }

    @Override
    protected void permissionGranted(int permissionCode) {
        // Reached after the permission request made in goPicSelector succeeds. It opens the same
        // picker with the same request code, so onActivityResult handles both routes alike.
        if (permissionCode == STORAGE_PERMISSION) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_GALLERY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including a cancelled picker, closes the screen, whatever the mode.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY :
                    Uri uri = data.getData();
                    String filePath = null;
                    // A URI with an authority is resolved through the DATA column of a content
                    // query. A URI without one has its path used directly.
                    if (uri != null && !TextUtils.isEmpty(uri.getAuthority())) {
                        Cursor cursor = getContentResolver().query(uri,
                                new String[] { MediaStore.Images.Media.DATA },
                                null, null, null);
                        // A null cursor returns without uploading or finishing, which leaves the
                        // screen open.
                        if (null == cursor) {
                            return;
                        }
                        int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        // The path stays null if the cursor is empty or lacks the column, and then
                        // nothing is uploaded.
                        if (cursor.moveToFirst() && index >= 0) {
                            filePath = cursor.getString(index);
                        }
                        cursor.close();
                    } else if (uri != null) {
                        filePath = uri.getPath();
                    }
                    if (filePath != null) {
                        // The file name is the last path segment: "/sdcard/DCIM/a.jpg" gives
                        // "a.jpg", and a path with no slash gives the whole string.
                        String[] split = filePath.split("/");
                        String fileName = split[split.length - 1];
                        uploadPic(filePath, fileName);
                    }
                    break;
                default:
                    break;
            }
        } else {
            finish();
        }
    }

    private void uploadPic(String path, String picName) {
        // First step of the avatar flow. Only a successful upload yields the image URL that the
        // second request, modifyAvatar, sends.
        mUploadModel.uploadPic(path, picName, null, new HttpResponseListener<ImageDetail>() {
            @Override
            public void onSuccess(ImageDetail imageDetail) {
                String imgUrl = imageDetail.getUrl();
                doModifyAvatarRequest(imgUrl);
            }

            @Override
            public void onFailure(Object tag) {
                showToast("修改失败");
                finish();
            }
        });
    }

    private void doModifyAvatarRequest(String imgUrl) {
        mUserModel.modifyAvatar(imgUrl, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // A false result neither toasts nor finishes, so the screen stays open. A request
                // failure finishes without a toast.
                if (aBoolean) {
                    showToast("修改成功");
                    finish();
                }
            }

            @Override
            public void onFailure(Object tag) {
                finish();
            }
        });
    }

    private void doModifyNicknameRequest() {
        mUserModel.modifyNickname(mEtInput1.getText().toString(), new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Only a true result closes the screen. On failure the toast shows and the user
                // can edit and submit again.
                if (aBoolean) {
                    showToast("修改成功");
                    finish();
                }
            }

            @Override
            public void onFailure(Object tag) {
                showToast("修改失败");
            }
        });
    }

    /**
     * Saves locally with no network call, and the screen stays open afterwards. mOriginValue is
     * not updated, so the submit button keeps its current enabled state.
     */
    private void doModifyTemplate() {
        String input = mEtInput1.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            PreferenceUtil.setPrefString(this, SHARE_TEMPLATE, input);
            showToast("修改成功");
        }
    }
}
