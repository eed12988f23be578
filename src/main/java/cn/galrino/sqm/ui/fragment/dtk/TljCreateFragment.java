/*
 * Shows a form for creating a Tlj and submits it through TljModel. The form is filled from the
 * signed-in user's details, the goods passed in the arguments, and the settings saved from the
 * last attempt. init wires the toolbar and buttons and asks ShareGoodsModel for the goods' top
 * commission. initView fills the fields and starts a one-second Timer, whose TimeHandler keeps
 * rewriting the start and end times on the handler's thread. On submit, the settings are saved
 * under "tlj_config" and the scroll view is saved as an image; a success reply then fills the
 * share text and adds an entry to a history list of at most 20 entries.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.base.util.NumberUtil;
import cn.galrino.base.util.PictureUtil;
import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.JHApplicationLike;
import cn.galrino.sqm.R;
import cn.galrino.sqm.TljHistoryActivity;
import cn.galrino.sqm.databinding.FragmentTljCreateBinding;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.TljConfig;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.bean.rebate.GoodsDetail;
import cn.galrino.sqm.model.bean.rebate.SharedGoods;
import cn.galrino.sqm.model.bean.rebate.TljDetail;
import cn.galrino.sqm.ui.fragment.BaseFragmentV4;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.utils.TemplateUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IViewer so TljModel can report the create result through showView and showFailed.
 * TljModel calls both from its worker thread, which is why showView posts its work to the UI
 * thread.
 */
public class TljCreateFragment extends BaseFragmentV4 implements IViewer {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both come from the arguments set by newInstance; initView and the commission check read
     * mGoodsDetail without a null check.
     */
    private String mGoodsId;
    private GoodsDetail mGoodsDetail;

    /**
     * Used by startCreate to run the create request.
     */
    private final TljModel mModel = new TljModel();
    /**
     * Drives the one-second ticks for the time fields; onDestroy cancels it and sets it to null.
     */
    private Timer timer = new Timer();
    /**
     * Created with the fragment, so the timer's ticks are handled on this handler's looper thread
     * rather than on the Timer thread.
     */
    private final TimeHandler mHandler = new TimeHandler(this);
    private ShareGoodsModel mShareModel = new ShareGoodsModel();

    private FragmentTljCreateBinding mBinding;

    public TljCreateFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param goodsId Parameter 1.
     * @return A new instance of fragment TljCreateFragment.
     */
    public static TljCreateFragment newInstance(String goodsId, GoodsDetail goodsDetail) {
        // putParcelable means GoodsDetail must be Parcelable to travel in the arguments Bundle.
        TljCreateFragment fragment = new TljCreateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, goodsId);
        args.putParcelable(ARG_PARAM2, goodsDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only instances built with newInstance have both values; without arguments both fields
        // stay null.
        if (getArguments() != null) {
            mGoodsId = getArguments().getString(ARG_PARAM1);
            mGoodsDetail = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view. mRootView
        // is the base-class field that init searches for the toolbar.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tlj_create, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init wires listeners and starts the commission lookup; initView then fills the fields
        // and starts the time ticks.
        init();
        initView();
    }

    @Override
    protected void init() {
        HLToolBar hlToolBar = mRootView.findViewById(R.id.toolbar);

        hlToolBar.builder()
                .leftIcon(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                         finish();
                    }
                })
                .rightIcon(R.mipmap.ic_history_record, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        goHistory();
                    }
                })
                .title("创建淘礼金")
                .commit();

        // Submits the form as it reads at the moment of the tap.
        mBinding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCreate();
            }
        });

        // Copies whatever the share-text field currently holds; showView fills it after a
        // successful create.
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copy(mBinding.etTkWords.getText().toString(), getActivity());
                showToast("口令已复制");
            }
        });

        tryCheckCommission();
    }

    /**
     * Converts mGoodsId through ShareGoodsModel and shows the resulting top commission. The
     * loading and failure callbacks are empty, so if the conversion fails the commission and hint
     * views keep their layout state.
     */
    private void tryCheckCommission() {
        mShareModel.convert(mGoodsId, new IViewer() {
            @Override
            public void showView(Object object) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The commission is parsed to a double by NumberUtil.parseDoubleWith2 and
                        // shown with a percent sign.
                        double handledShareRate = NumberUtil.parseDoubleWith2(((SharedGoods)object).getHandleMaxCommission());

                        mBinding.tvMaxCommission.setText(handledShareRate + "%");
                        // The hint shows only when the shared rate beats the goods' marketing rate
                        // and there is no directed rate. For example, a shared rate of 30.5 with a
                        // marketing rate of 20 and a directed rate of 0 shows the hint.
                        if(handledShareRate > mGoodsDetail.getCommRateHandled()
                                && mGoodsDetail.getDirectCommRateHandled() == 0) {
                            mBinding.tvCampaignHint.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.tvCampaignHint.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showFailed(String msg) {

            }

            @Override
            public void showLoading() {

            }
        });
    }

    private void goHistory() {
        startActivity(new Intent(getActivity(), TljHistoryActivity.class));
    }

    /**
     * The TimerTask runs on the Timer's thread and only posts message 1; the UI work happens in
     * TimeHandler.
     */
    private void startUpdateTime() {
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };

        // The first tick runs immediately, then one every 1000 ms until onDestroy cancels the
        // timer.
        timer.schedule(task, 0, 1000);
    }

    /**
     * The start time is set to now plus 30 s and the end time to 24 h after that. At 12:00:00 this
     * gives 12:00:30 today and 12:00:30 tomorrow. Because the values are rewritten every second, a
     * manual edit to either field lasts at most one tick.
     */
    private void updateTime() {
        long nowTime = System.currentTimeMillis();
        long delay = 1000 * 30;

        String startTimeStr = TimeUtil.date2StringFullWithSecondEN(new Date(nowTime + delay));
        String endTimeStr = TimeUtil.date2StringFullWithSecondEN(new Date(nowTime + delay + (24 * 60 * 60 * 1000)));

        mBinding.etStartTime.setText(startTimeStr);
        mBinding.etEndTime.setText(endTimeStr);
    }

    @Override
    protected void initView() {
        // Only the name, total, per-face value and limit are taken from the saved config; the
        // times come from the ticking timer instead.
        UserInfoDetail userInfoDetail = UserManager.getInstance().getUserInfoDetail();
        final TljConfig tljConfig = getThisTljConfig();
        mBinding.etAppKey.setText(userInfoDetail.getAlimamaAppKey());
        mBinding.etAppSecret.setText(userInfoDetail.getAlimamaAppSecret());
        mBinding.etGoodsId.setText(mGoodsId);
        mBinding.etPid.setText(userInfoDetail.getPid());
        mBinding.etName.setText(tljConfig.getName());
        mBinding.etTotalNum.setText(String.valueOf(tljConfig.getTotalNum()));
        mBinding.etPerFee.setText(String.valueOf(tljConfig.getPerFace()));
        mBinding.etLimitNum.setText(String.valueOf(tljConfig.getNumLimit()));

        mBinding.etGoodsTitle.setText(mGoodsDetail.getDtitle());
        mBinding.rbCampaignYes.setText("定向" + mGoodsDetail.getDirectCommRateHandled() + "%");
        mBinding.rbCampaignNo.setText("营销" + mGoodsDetail.getCommRateHandled() + "%");
        // Yes is checked only when the directed rate is strictly higher. On a tie or a lower rate,
        // Yes is unchecked and No keeps its layout state.
        mBinding.rbCampaignYes.setChecked(mGoodsDetail.getDirectCommRateHandled() > mGoodsDetail.getCommRateHandled());

        startUpdateTime();
    }

    /**
     * Reads every field as raw text and sends it on without checks. Any parsing or rejection
     * happens downstream.
     */
    private void startCreate() {
        String appKey = mBinding.etAppKey.getText().toString();
        String appSecret = mBinding.etAppSecret.getText().toString();
        String goodsId = mBinding.etGoodsId.getText().toString();
        String pid = mBinding.etPid.getText().toString();
        String name = mBinding.etName.getText().toString();
        String totalNum = mBinding.etTotalNum.getText().toString();
        String perFace = mBinding.etPerFee.getText().toString();
        String numLimit = mBinding.etLimitNum.getText().toString();
        String startTime = mBinding.etStartTime.getText().toString();
        String endTime = mBinding.etEndTime.getText().toString();

        // Sends 1 when Yes is checked; anything else, including no selection, sends 3.
        Integer campaignType = mBinding.rgGroup.getCheckedRadioButtonId() == mBinding.rbCampaignYes.getId() ? 1 : 3;

        // Returns at once; the outcome arrives later in showView or showFailed.
        mModel.createTlj(appKey, appSecret, pid, goodsId, name, perFace, totalNum, numLimit, campaignType, startTime, endTime, this);

        // Saved before the reply comes back, so even a failed attempt's values prefill the form
        // next time. The constructor takes name, per-face value, total, limit, start and end, in
        // the same order as the defaults in getThisTljConfig.
        TljConfig tljConfig = new TljConfig(name, perFace, totalNum, numLimit, startTime, endTime);

        final Gson gson = new Gson();
        String json = gson.toJson(tljConfig);

        PreferenceUtil.setPrefString(getActivity(), "tlj_config", json);

        // The image is captured at the moment of the tap, before the share text from the reply is
        // filled in.
        savePicture();
    }

    @Override
    public void showView(Object object) {
        // Runs on TljModel's worker thread, so all view work is posted to the UI thread below.
        final TljDetail tljDetail = (TljDetail) object;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the fragment can detach between posting and running.
                if (getActivity() == null) {
                    return;
                }
                showToast("生成淘礼金成功");

                // Combines the returned tpwd with the goods title and prices into the text shown
                // in the field and copied by tvCopy.
                String tkwd = TemplateUtil.buildSharedText(getActivity(), tljDetail.getTpwd(), mGoodsDetail.getDtitle(), mGoodsDetail.getOriginalPrice(),
                        mGoodsDetail.getActualPrice(),
                        null);
                mBinding.etTkWords.setText(tkwd);
                // saveHistory reads the form again at this point. Any field changed since submit,
                // including the times the timer keeps rewriting, is recorded with its current
                // value.
                saveHistory(tljDetail);


            }
        });
    }

    /**
     * Returns the saved JSON config when there is one. Otherwise it returns defaults: per-face
     * 1.0, total 5, limit 1, start 15 s from now and end 24 h after that.
     */
    private TljConfig getThisTljConfig() {
        TljConfig tljConfig;
        String json = PreferenceUtil.getPrefString(getActivity(), "tlj_config", null);
        if(json == null) {
            String startTime = TimeUtil.date2StringFullWithSecondEN(new Date(System.currentTimeMillis() + 15 * 1000));
            String endTime = TimeUtil.date2StringFullWithSecondEN(new Date(System.currentTimeMillis() + 15 * 1000 + (24 * 60 * 60 * 1000)));

            tljConfig = new TljConfig("又开薪专享礼金", "1.0", "5", "1", startTime, endTime);
        } else {
            final Gson gson = new Gson();
            tljConfig = gson.fromJson(json, TljConfig.class);
        }
        return tljConfig;
    }

    /**
     * Records the full request plus the returned tpwd and the goods title as one history entry in
     * preferences.
     */
    private void saveHistory(final TljDetail tljDetail) {
        String appKey = mBinding.etAppKey.getText().toString();
        String appSecret = mBinding.etAppSecret.getText().toString();
        String goodsId = mBinding.etGoodsId.getText().toString();
        String pid = mBinding.etPid.getText().toString();
        String name = mBinding.etName.getText().toString();
        String totalNum = mBinding.etTotalNum.getText().toString();
        String perFace = mBinding.etPerFee.getText().toString();
        String numLimit = mBinding.etLimitNum.getText().toString();
        String startTime = mBinding.etStartTime.getText().toString();
        String endTime = mBinding.etEndTime.getText().toString();

        // Unlike startCreate, which sends 3, the history stores null when Yes is not checked.
        Integer campaignType = mBinding.rgGroup.getCheckedRadioButtonId() == mBinding.rbCampaignYes.getId() ? 1 : null;


        String tkwd = tljDetail.getTpwd();
        TljConfig tljConfig = new TljConfig();
        tljConfig.setAppKey(appKey);
        tljConfig.setAppSecret(appSecret);
        tljConfig .setGoodsId(goodsId);
        tljConfig .setPid(pid);
        tljConfig .setName(name);
        tljConfig .setTotalNum(totalNum);
        tljConfig .setPerFace(perFace);
        tljConfig .setNumLimit(numLimit);
        tljConfig .setStartTime(startTime);
        tljConfig .setEndTime(endTime);
        tljConfig .setTkwd(tkwd);
        tljConfig .setTitle(mGoodsDetail.getDtitle());
        tljConfig .setCampaignType(campaignType);

        String json = PreferenceUtil.getPrefString(getActivity(), "tlj_history_list", null);
        List<TljConfig> tljConfigs;
        if(json == null) {
            tljConfigs = new ArrayList<>();
        } else {
            // The TypeToken keeps the element type as TljConfig; a plain List class would make
            // Gson produce maps.
            Type listType = new TypeToken<List<TljConfig>>(){}.getType();
            tljConfigs = new Gson().fromJson(json, listType);
        }

        tljConfigs.add(tljConfig);
        // Keeps the newest 20 entries. With 20 stored, adding one gives 21, and the oldest at
        // index 0 is dropped.
        if(tljConfigs.size() > 20) {
            tljConfigs.remove(0);
        }

        json = new Gson().toJson(tljConfigs);
        PreferenceUtil.setPrefString(getActivity(), "tlj_history_list", json);
    }

    /**
     * Shows either the server's message or TljModel's fixed fallback text.
     */
    @Override
    public void showFailed(String msg) {
        showToast(msg);
    }

    /**
     * Static, and holds the fragment weakly, so queued ticks do not keep the fragment alive; ticks
     * that arrive after it is collected are dropped.
     */
    private static class TimeHandler extends Handler {
        private final WeakReference<TljCreateFragment> fragmentRef;

        private TimeHandler(TljCreateFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Matches the what value posted by startUpdateTime.
            if(msg.what == 1) {
                TljCreateFragment fragment = fragmentRef.get();
                if(fragment != null) {
                    fragment.updateTime();
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Captures the scroll view's drawing cache and saves it to the gallery on an AsyncTask.
     */
    private void savePicture() {
        Bitmap longImage = createBitmap(mBinding.scrollView);

        SaveImageTask task = new SaveImageTask();
        task.execute(longImage);
    }

    public static Bitmap createBitmap(View v) {
        //启用View的缓存，把整个view转变会一个bitmap，其实也是内部通过宽高生成一个unm，再draw
        v.buildDrawingCache();
        //获取View的缓存，即为整个view的bitmap
        return v.getDrawingCache();
    }

    /**
     * Static, so it holds no fragment reference; it reaches the app through JHApplicationLike
     * instead.
     */
    private static class SaveImageTask extends AsyncTask<Bitmap, Void, File> {

        @Override
        protected File doInBackground(Bitmap... bmp) {
            return PictureUtil.saveBitmap2Gallery(bmp[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            // A null file means the save failed, and nothing is broadcast or shown.
            if (null != file) {
                //扫描文件
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan broadcast lets the media store index the new file so it shows up in the
                // gallery.
                intent.setData(Uri.fromFile(file));
                JHApplicationLike.getInstance().sendBroadcast(intent);
                Toast.makeText(JHApplicationLike.getInstance(), "图片已保存", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks; setting the field to null makes a repeated call skip
        // this block.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

}
