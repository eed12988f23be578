/*
 * Shows a goods item's pictures and share text so the user can copy the text and save chosen
 * pictures to the gallery. loadData takes a GoodsDetail from the intent, splits its
 * comma-separated image URLs into the horizontal list, and asks ShareGoodsModel.convert for the
 * shared version of the goods, passing this activity as the IViewer callback. showView receives
 * the resulting SharedGoods and fills in the commission line and the template-built share text.
 * Selection in the list is mirrored into mSelectedList, which drives the count label, the save
 * button's enabled state, and which URLs are downloaded through Glide and written by
 * SaveImageTask.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.base.util.NumberUtil;
import cn.galrino.base.util.PictureUtil;
import cn.galrino.sqm.databinding.ActivityShareGoodsBinding;
import cn.galrino.sqm.model.bean.rebate.GoodsDetail;
import cn.galrino.sqm.model.bean.rebate.SharedGoods;
import cn.galrino.sqm.ui.adapter.ImageListAdapter;
import cn.galrino.sqm.ui.fragment.dtk.IViewer;
import cn.galrino.sqm.ui.fragment.dtk.ShareGoodsModel;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.utils.TemplateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareGoodsActivity extends BaseActivity implements IViewer {

    private ActivityShareGoodsBinding mBinding;
    private ShareGoodsModel mModel;
    private ImageListAdapter mAdapter;
    /**
     * Kept from loadData so that buildText can later combine its title and description with the
     * SharedGoods returned by the model.
     */
    private GoodsDetail mGoodsDetail;
    /**
     * Holds the URLs of the currently selected pictures, in list order, and is rebuilt on each
     * selection change.
     */
    private List<String> mSelectedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_goods);
        disableCodeCheck();
        HLToolBar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        setUpDefaultNav(toolBar);
        toolBar.builder().title("创建分享").commit();
        init();
    }

    @Override
    protected void init() {
        mModel = new ShareGoodsModel();
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rlList.setLayoutManager(lm);
        mAdapter = new ImageListAdapter();
        mBinding.rlList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ImageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(List<ImageListAdapter.ImgItem> data, int position) {
                // Only the URLs are forwarded, and position indexes the full list, so the browser
                // opens on the tapped picture among all pictures, not only the selected ones.
                List<String> urlList = new ArrayList<>();
                for (ImageListAdapter.ImgItem item : data) {
                    urlList.add(item.getUrl());
                }
                showHDImages(urlList, position);
            }

            @Override
            public void onItemSelectClicked(List<ImageListAdapter.ImgItem> data, int position) {
                // Rebuilt from the adapter's whole data rather than toggled, so it always matches
                // the items' selected flags. For example, items 0 and 2 selected give two URLs and
                // the label "已选2张".
                mSelectedList.clear();
                for (ImageListAdapter.ImgItem item : data) {
                    if (item.isSelected()) {
                        mSelectedList.add(item.getUrl());
                    }
                }
                mBinding.tvCount.setText("已选" + mSelectedList.size() + "张");
                mBinding.tvSavePic.setEnabled(mSelectedList.size() > 0);
            }
        });

        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copy(mBinding.etTkWords.getText().toString(), ShareGoodsActivity.this);
                showToast("文案已复制");
            }
        });

        // Starts disabled because nothing is selected yet; the selection callback enables it once
        // at least one picture is chosen.
        mBinding.tvSavePic.setEnabled(mSelectedList.size() > 0);
        mBinding.tvSavePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected URL starts its own independent download and save, so several
                // toasts can appear and the saves can finish in any order.
                for (String url : mSelectedList) {
                    saveImages(url);
                }
            }
        });
        this.loadData();
    }

    private void loadData() {
        // If the extra is absent, the list stays empty and no conversion request is sent to the
        // model.
        GoodsDetail goodsDetail = getIntent().getParcelableExtra("goodsDetail");
        mGoodsDetail = goodsDetail;
        if (goodsDetail == null) {
            return;
        }
        String imgs = goodsDetail.getImgs();
        // For example, two URLs joined by a comma give two list items.
        String[] imgList = imgs.split(",");
        if (imgList.length == 0) {
            return;
        }
        List<ImageListAdapter.ImgItem> data = new ArrayList<>();
        for (String item : imgList) {
            // Every item starts unselected, which matches the disabled save button.
            data.add(new ImageListAdapter.ImgItem(item, false));
        }
        mAdapter.configure(data);
        String itemId = getIntent().getStringExtra("goodsId");
        // The result comes back later through showView or showFailed on this activity.
        mModel.convert(itemId, this);
    }

    private void showHDImages(List<String> data, int currIndex) {
        // Copied into an ArrayList because putStringArrayListExtra requires that type.
        ArrayList<String> urlList = new ArrayList<>();
        urlList.addAll(data);
        Intent intent = new Intent(this, PicBrowseActivity.class);
        intent.putStringArrayListExtra("data", urlList);
        intent.putExtra("index", currIndex);
        startActivity(intent);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showView(final Object obj) {
        SharedGoods goods = (SharedGoods) obj;
        // The UI updates are posted to the main thread so the model's callback can arrive from any
        // thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double commission = goods.getHandleMaxCommission();
                // The commission is a percentage of the actual price. For example, price 50 with
                // commission 20 gives 50*20/100 = 10, which is then passed through
                // NumberUtil.parseDoubleWith2.
                double money = NumberUtil.parseDoubleWith2(goods.getActualPrice() * commission / 100);
                String max = getString(R.string.share_max_commission, commission, money);
                mBinding.tvMaxCommission.setText(max);
                String shareWords = buildText(goods);
                mBinding.etTkWords.setText(shareWords);
            }
        });

    }

    @Override
    public void showFailed(String message) {

    }

    private void saveImages(String url) {
        // The download is skipped entirely when checkPermission reports that
        // WRITE_EXTERNAL_STORAGE is not granted.
        if (!checkPermission(WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        // Glide loads and decodes the URL into a Bitmap asynchronously and delivers it in
        // onResourceReady on the main thread. The file write is then handed to a background task.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                saveBitmap(resource);
            }
        });
    }

    private void saveBitmap(Bitmap bmp) {
        new SaveImageTask().execute(bmp);
    }

    /**
     * Static, so the task holds no reference to the activity. It uses the application object for
     * the broadcast and the toast instead.
     */
    private static class SaveImageTask extends AsyncTask<Bitmap, Void, File> {
        @Override
        protected File doInBackground(Bitmap... bmps) {
            Bitmap bmp = bmps[0];
            // Runs off the main thread because writing the file is disk I/O; a null result means
            // nothing was saved.
            return PictureUtil.saveBitmap2Gallery(bmp);
        }

        @Override
        protected void onPostExecute(File file) {
            // A null file skips both the media scan and the toast.
            if (file != null) {
                // 最后通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The file Uri lets the media scanner index the saved picture so it appears in the
                // gallery.
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                JHApplicationLike.getInstance().sendBroadcast(intent);
                Toast.makeText(JHApplicationLike.getInstance(), "图片已保存", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String buildText(SharedGoods goods) {
        // Reads mGoodsDetail, so it relies on loadData having set it before the model's callback
        // arrives.
        return TemplateUtil.buildSharedText(this, goods.getTpwd(), mGoodsDetail.getDtitle(), goods.getOriginalPrice(), goods.getActualPrice(), mGoodsDetail.getDesc());
    }
}
