/*
 * Full-screen image browser fed by intent extras: a URL list under "data" and a start position
 * under "index". `PhotoPageAdapter` calls back into `loadImage`, `clickImage` and
 * `onLongClickImage` for each page. A tap leaves the screen, and a long press offers a menu whose
 * first item saves the image. Saving is a chain: Glide decodes the URL into a bitmap,
 * `SaveImageTask` writes it off the main thread through `PictureUtil`, and the result is announced
 * to the media scanner with a toast.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.galrino.base.util.PictureUtil;
import cn.galrino.sqm.ui.widget.MenuDialog;
import cn.galrino.sqm.ui.widget.photo.PhotoPageAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 图片浏览Activity
 */
public class PicBrowseActivity extends AppCompatActivity implements PhotoPageAdapter.ImageCallback {
  private ViewPager mViewPager;
  private TextView mTvIndicator;

  private PhotoPageAdapter mAdapter;

  private String mSharedViewName;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pic_browse);
    mViewPager = findViewById(R.id.view_page);
    mTvIndicator = findViewById(R.id.tv_indicator);

    init();
  }

  // 初始化
  private void init() {
    mSharedViewName = getIntent().getStringExtra("sharedViewName");
    // A missing or empty list stops here. No adapter is set, and the indicator keeps whatever text
    // the layout gave it.
    List<String> imageUrls = getIntent().getStringArrayListExtra("data");
    int position = getIntent().getIntExtra("index", 0);

    if (imageUrls == null || imageUrls.size() == 0) {
      Toast.makeText(this, "没有图片", Toast.LENGTH_LONG).show();
      return;
    }

    mAdapter = new PhotoPageAdapter(this);
    mAdapter.setData(imageUrls);
    mViewPager.setAdapter(mAdapter);

    // The position defaults to 0 when the intent has no "index".
    mViewPager.setCurrentItem(position);
    // The indicator is one-based: index 0 in a list of 5 shows "1/5". Later pages use the
    // adapter's count.
    mTvIndicator.setText((position + 1) + "/" + imageUrls.size());

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        mTvIndicator.setText((position + 1) + "/" + mAdapter.getCount());
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override public void loadImage(ImageView iv, String url) {
    // The tag is cleared so the view carries none from earlier use when Glide targets it.
    iv.setTag(null);
    Glide.with(this).asBitmap();
    Glide.with(this).load(url).into(iv);
  }

  /**
   * A tap on any page simply goes back, closing the browser.
   */
  @Override public void clickImage(ImageView iv, int position) {
    onBackPressed();
  }

  /**
   * 保存图片 Glide使用
   */
  private void savePicture(String url) {
    // The target receives the fully decoded bitmap and hands it to `saveBitmap`; nothing happens
    // if the load never completes.
    Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
      @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        saveBitmap(resource);
      }
    });
  }

  /**
   * 保存图片到相册
   *
   * @param origin 原图
   */
  private void saveBitmap(Bitmap origin) {
    new SaveImageTask().execute(origin);
  }

  /**
   * 后台保存图片到相册
   */
  private static class SaveImageTask extends AsyncTask<Bitmap, Void, File> {
    @Override protected File doInBackground(Bitmap... params) {
      // Only the first bitmap passed to `execute` is saved.
      return PictureUtil.saveBitmap2Gallery(params[0]);
    }

    @Override protected void onPostExecute(File result) {
      // A null result gets no message, so a failed save is silent.
      if (result != null) {
        // The scan broadcast makes the newly written file visible to gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(result);
        intent.setData(uri);
        JHApplicationLike.getInstance().sendBroadcast(intent);
        Toast.makeText(JHApplicationLike.getInstance(), "图片已保存", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override public void onLongClickImage(ImageView imageView, String url, int position) {
    // Index 0 is the save entry; any other index, such as 1 for the second item, does nothing
    // here.
    List<String> list = Arrays.asList("保存图片", "取消");
    MenuDialog menuDialog = new MenuDialog();
    menuDialog.setItemList(list)
        .setOnItemListener((item, itemPosition) -> {
          if (itemPosition == 0) {
            savePicture(url);
          }
        })
        .show(getSupportFragmentManager(), "MenuDialog");
  }
}
