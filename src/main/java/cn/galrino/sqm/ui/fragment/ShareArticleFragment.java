/*
 * Share page for one article. It asks SharedCodePresenter for a shared code for the articleId
 * argument. When the answer comes back through showSharedCodeView, it fills in the title, the
 * user's invite code, a QR code of the link and the share text to copy. The poster can be saved
 * from the save button or from a long-press menu: savePoster draws the poster view into a bitmap
 * on the calling thread and writes it to the gallery on a new thread. The copy button puts the
 * share text on the clipboard, and the rule link opens a popup.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.base.util.PictureUtil;
import cn.galrino.base.util.QRCodeUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentArticleShareBinding;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.SharedDetailRes;
import cn.galrino.sqm.model.contacts.SharedCodeContacts;
import cn.galrino.sqm.presenter.SharedCodePresenter;

import com.noober.menu.FloatMenu;

import java.io.File;

/**
 * 文章转发页
 */
public class ShareArticleFragment extends
        BaseMVPFragment<SharedCodeContacts.ISharedCodePtr> implements
        SharedCodeContacts.ISharedCodeView, View.OnClickListener {
    /**
     * Set in onCreateView; init and initView both use it, which is why onViewCreated calls them
     * only after inflation.
     */
    FragmentArticleShareBinding mBinding;
    /**
     * Long-press menu on the poster; its single item saves the poster.
     */
    private FloatMenu mPosterMenu;
    /**
     * Stays null until the presenter returns the shared code; setUp uses it for both the QR code
     * and the share text.
     */
    private String mSharedLink;

    /**
     * Stores the article id under the articleId key, which init reads back.
     */
    public static Fragment newInstance(Long articleId) {
        ShareArticleFragment fragment = new ShareArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("articleId", articleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_article_share, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        // init starts the request and wires the buttons, while initView only builds the poster
        // menu, so the two do not depend on each other.
        init();
        initView();
    }

    protected void init() {
        // 获取分享码
        if (getArguments() == null) {
            // Without arguments there is no article id, so finish() is called before any request
            // is made.
            finish();
            return;
        }
        // A missing key reads as 0, and that value is still sent to the presenter.
        Long aId = getArguments().getLong("articleId", 0L);
        getPresenter().generateArticleSharedCode(aId);
        mBinding.btnCopyLink.setOnClickListener(this);
        mBinding.btnSavePicture.setOnClickListener(this);
        mBinding.tvRule.setOnClickListener(this);
    }

    protected void initView() {
        mPosterMenu = new FloatMenu(getActivity(), mBinding.sharePoster);
        mPosterMenu.items("保存分享图片");
        mPosterMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                savePoster();
            }
        });
        mBinding.sharePoster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu();
                // Returning false leaves the long press unconsumed after the menu is shown.
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnCopyLink) {
            // The clipboard gets the full share text built in setUp, not just the bare link.
            ClipboardUtil.copy(mBinding.tvLink.getText().toString(), getActivity());
            showToast("文案已复制");
        } else if (v == mBinding.btnSavePicture) {
            savePoster();
        } else if (v == mBinding.tvRule) {
            showShareRules();
        }
    }

    private void showShareRules() {
        // Inflated without a parent because the PopupWindow provides its own window; the root of
        // share_rule must be a TextView for this cast to succeed.
        TextView v = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.share_rule, null);
        v.setText(R.string.str_share_rule_content);
        // The final true makes the popup focusable, so it receives key events such as back.
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(mBinding.tvRule);
    }

    @Override
    public SharedCodeContacts.ISharedCodePtr onBindPresenter() {
        return new SharedCodePresenter(this);
    }

    protected void showLongClickMenu() {
        mPosterMenu.show();
    }

    @Override
    public void showSharedCodeView(SharedDetailRes sharedCode) {
        // The link has to be stored before setUp runs, because setUp reads it for the QR code and
        // the share text.
        mSharedLink = sharedCode.getLink();
        setUp();
    }

    @Override
    public void showFailed() {
    }

    /**
     * Reads the title from the arguments and the invite code from the user cached in UserManager.
     * It then sets the header, the HTML-formatted invite line and the share text formatted from
     * the title and the link.
     */
    private void setUp() {
        if (getArguments() == null) {
            return;
        }
        Bundle args = getArguments();
        String aTitle = args.getString("title");
        args.getString("time");

        // 获取邀请码
        String inviteCode = UserManager
                .getInstance().getUserInfoDetail().getInviteCode();

        mBinding.tvTitle.setText(aTitle);
        mBinding.tvInviteCode.setText(Html.fromHtml(getString(R
                .string.str_invite_code_hd, inviteCode)));
        generateQRCode(mSharedLink);
        // 复制的文案信息的设置
        mBinding.tvLink.setText(getString(R.string.str_share_link_hd, aTitle,
                        mSharedLink));
    }

    private void generateQRCode(String code) {
        // A null or empty code skips the QR image. A failed encode is logged and leaves the image
        // view unchanged. The bitmap is 160 by 160 pixels.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Bitmap bitmap = null;
        try {
            bitmap = QRCodeUtil.createQRCodeBitmap(code, 160, 160);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            mBinding.ivQrcode.setImageBitmap(bitmap);
        }
    }

    /**
     * 保存海报
     */
    private void savePoster() {
        // Stops without a message when write permission is not granted; checkPermission is
        // inherited.
        if (!checkPermission(WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        View v = mBinding.sharePoster;
        // The bitmap takes the poster's current size, so the poster must already be laid out; the
        // white fill gives its transparent parts a white background in the image.
        final Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas cvs = new Canvas(bmp);
        cvs.drawColor(Color.WHITE);
        v.draw(cvs);

        // Only the saving runs on this thread; the drawing above stays on the calling thread,
        // where views may be accessed.
        Thread saveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                File pic = PictureUtil.saveBitmap2Gallery(bmp);
                // A null file from saveBitmap2Gallery means nothing is inserted, broadcast or
                // announced.
                if (pic != null) {
                    // 插入图库
                    MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            bmp, pic.getName(), null);

                    // 通知图库更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast asks the media scanner to index the saved file so gallery
                    // apps list it.
                    intent.setData(Uri.fromFile(pic));
                    getActivity().sendBroadcast(intent);
                    showToast("图片已保存");
                }
            }
        });
        saveThread.start();
    }

}
