/*
 * Shows a share page for one task: init asks the presenter to generate a share code for the task
 * id in the arguments, and the presenter answers through showSharedCodeView or showFailed.
 * showSharedCodeView stores the code and link, then setUp fills the title, commission, time and
 * share text from the arguments and renders the link as a QR image. The poster view can be saved
 * as an image from the save button or from a long-press float menu. Both go through savePoster,
 * which needs write-storage permission and is called again from permissionGranted.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.PictureUtil;
import cn.galrino.base.util.QRCodeUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentTaskShareBinding;
import cn.galrino.sqm.model.bean.SharedDetailRes;
import cn.galrino.sqm.model.contacts.SharedCodeContacts;
import cn.galrino.sqm.presenter.SharedCodePresenter;

import com.noober.menu.FloatMenu;

import java.io.File;

public class ShareTaskFragment extends BaseMVPFragment<SharedCodeContacts.ISharedCodePtr>
  implements SharedCodeContacts.ISharedCodeView {
  private FragmentTaskShareBinding mBinding;
  private FloatMenu mPosterMenu;
  private String mSharedCode;
  private String mSharedLink;

  /**
   * Stores the task id under "taskId", the key init reads; taskId must be non-null because putLong
   * unboxes it.
   */
  public static ShareTaskFragment newInstance(Long taskId) {
    ShareTaskFragment fragment = new ShareTaskFragment();
    Bundle args = new Bundle();
    args.putLong("taskId", taskId);
    fragment.setArguments(args);
    return fragment;
  }

  public ShareTaskFragment() {
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_share, container, false);
    this.mRootView = this.mBinding.getRoot();
    return this.mRootView;
  }

  /**
   * Listeners and the poster menu are set up before init starts the share-code request.
   */
  public void onViewCreated(View view, Bundle savedInstanceState) {
    this.initView();
    this.init();
  }

  @Override
  protected void initView() {
    // The float menu is anchored to the poster view and has one item, which saves the poster.
    this.mPosterMenu = new FloatMenu(this.getActivity(), this.mBinding.sharePoster);
    this.mPosterMenu.items(new String[]{"\u4fdd\u5b58\u5206\u4eab\u56fe\u7247"});
    this.mPosterMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
      public void onClick(View v, int position) {
        ShareTaskFragment.this.savePoster();
      }
    });
    this.mBinding.sharePoster.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View v) {
        ShareTaskFragment.this.showLongClickMenu();
        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view can still run.
        return false;
      }
    });
    this.mBinding.btCopyText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Copies whatever tvShareText currently shows, which after setUp is the concatenated text
        // built at the end of that method.
        ClipboardManager clipboard = (ClipboardManager) ShareTaskFragment.this.getActivity().getSystemService("clipboard");
        ClipData clip = ClipData.newPlainText("Label", ShareTaskFragment.this.mBinding.tvShareText.getText());
        clipboard.setPrimaryClip(clip);
        ShareTaskFragment.this.showToast("\u6587\u6848\u5df2\u590d\u5236");
      }
    });
    this.mBinding.btSavePic.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        ShareTaskFragment.this.savePoster();
      }
    });
    this.mBinding.tvRule.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        ShareTaskFragment.this.showShareRules();
      }
    });
  }

  @Override
  protected void init() {
    // Without arguments there is no task id, so the fragment closes instead of requesting a code.
    if (null == this.getArguments()) {
      this.finish();
    } else {
      // A missing key yields 0, which is still passed to the presenter.
      Long taskId = this.getArguments().getLong("taskId", 0L);
      this.getPresenter().generateSharedCode(taskId);
    }
  }

  private void generateQRCode(String link) {
    // A null or empty link leaves the QR view as it was.
    if (TextUtils.isEmpty(link)) {
      return;
    }
    Bitmap bitmap = null;
    try {
      // The QR image is 160 by 160 pixels; if encoding throws, the exception is printed and the
      // view is left unchanged.
      bitmap = QRCodeUtil.createQRCodeBitmap(link, 160, 160);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (null != bitmap) {
      this.mBinding.ivQrcode.setImageBitmap(bitmap);
    }
  }

  @Override
  protected void permissionGranted(int permissionCode) {
    // Retries the save whatever permission code was granted.
    this.savePoster();
  }

  private void savePoster() {
    // Without write access nothing is saved here; permissionGranted calls this method again once a
    // permission is granted.
    if (!this.checkPermission(WRITE_EXTERNAL_STORAGE)) {
      return;
    }
    View poster = this.mBinding.sharePoster;
    // The bitmap matches the poster's current laid-out size, and filling it white first gives
    // transparent parts of the poster a white background.
    final Bitmap bmp = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas  c = new Canvas(bmp);
    c.drawColor(Color.WHITE);
    poster.draw(c);
    (new Thread(new Runnable() {
      public void run() {
        // The bitmap is fully drawn before this thread starts, so the thread only reads a finished
        // image while saving off the UI thread.
        File nFile = PictureUtil.saveBitmap2Gallery(bmp);
        if (null != nFile) {
          // Besides the file, the image is inserted into MediaStore and a media-scan broadcast is
          // sent for the saved file; all of this is skipped if saveBitmap2Gallery returns null.
          MediaStore.Images.Media.insertImage(ShareTaskFragment.this.getActivity().getContentResolver(), bmp, nFile.getName(), null);
          Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
          intent.setData(Uri.fromFile(nFile));
          ShareTaskFragment.this.getActivity().sendBroadcast(intent);
          ShareTaskFragment.this.showToast("\u56fe\u7247\u5df2\u4fdd\u5b58");
        }

      }
    })).start();
  }

  protected void showLongClickMenu() {
    this.mPosterMenu.show();
  }

  public void showSharedCodeView(SharedDetailRes sharedDetail) {
    // The code and link must be stored before setUp, which reads them.
    this.mSharedCode = sharedDetail.getCodeContent();
    this.mSharedLink = sharedDetail.getLink();
    this.setUp();
  }

  public void showFailed() {
    this.showToast("\u751f\u6210\u53e3\u4ee4\u5931\u8d25");
  }

  private void setUp() {
    if (null == this.getArguments()) {
      return;
    }

    Bundle bundle = this.getArguments();
    // Missing keys fall back to 0 for both commissions, null for the title and an empty string for
    // the time.
    float commission = bundle.getFloat("commission", 0f);
    float shareCommission = bundle.getFloat("shareCommission", 0f);
    String title = bundle.getString("title");
    String time = bundle.getString("time");
    if (TextUtils.isEmpty(time)) {
      time = "";
    }
    String money = getResources().getString(R.string.str_comm_normal_ph, commission);
    this.mBinding.tvTitle.setText(title);
    this.mBinding.tvComm.setText(money);
    this.mBinding.tvTime.setText(time);
    // This formatted text is set first and then replaced at the end of the method by the
    // concatenated text.
    String shareText = getResources().getString(R.string.str_share_text, title, commission, time);
    this.mBinding.tvShareText.setText(shareText);
    String tipText = getResources().getString(R.string.str_share_rate_tip, shareCommission);
    this.mBinding.btShareTipBottom.setText(tipText);
    this.generateQRCode(this.mSharedLink);
    String qrCode = this.mSharedLink;
    String token = this.mSharedCode;
    // Joins title, commission, link and token with line breaks and a row of underscores;
    // commission uses Float's default formatting, so 12.5 prints as 12.5 and 3 as 3.0.
    this.mBinding.tvShareText.setText(title + "\n" +
        "\u4f63\u91d1\uff1a" + commission +
        "\u5143\n" + qrCode + "\n________________\n\u590d\u5236\u8fd9\u6761\u6d88\u606f" +
        token +
        "\u6253\u5f00\u53c8\u5f00\u85aaApp\uff0c\u5373\u53ef\u9886\u53d6\u4efb\u52a1");
  }

  private void showShareRules() {
    TextView contentView = (TextView)LayoutInflater.from(this.getActivity()).inflate(R.layout.share_rule, null);
    contentView.setText(R.string.str_share_rule_content);
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height, and true makes the popup
    // focusable.
    PopupWindow popupWindow = new PopupWindow(contentView, -2, -2, true);
    popupWindow.showAsDropDown(this.mBinding.tvRule);
  }

  public SharedCodeContacts.ISharedCodePtr onBindPresenter() {
    return new SharedCodePresenter(this);
  }
}
