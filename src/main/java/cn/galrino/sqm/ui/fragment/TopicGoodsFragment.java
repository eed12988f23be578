/*
 * Shows one promotion activity: the arguments carry a topic id, name and activity id, and
 * TopicGoodsModel loads the activity info by activity id and reports back through showView.
 * showView stores the info and binds it to the layout on the UI thread. The copy button copies the
 * text in etTkWords, and the go button copies it too before opening the activity's click URL with
 * an ACTION_VIEW intent.
 */
package cn.galrino.sqm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentTbActivityBinding;
import cn.galrino.sqm.model.bean.rebate.TbActivityInfo;
import cn.galrino.sqm.ui.fragment.dtk.IViewer;
import cn.galrino.sqm.ui.fragment.dtk.TopicGoodsModel;

public class TopicGoodsFragment extends BaseFragmentV4 implements View.OnClickListener, IViewer {

  private static final String TOPIC_ID = "TOPIC_ID";
  private static final String TOPIC_NAME = "TOPIC_NAME";
  private static final String ACTIVITY_ID = "ACTIVITY_ID";
  private TopicGoodsModel mModel;
  private FragmentTbActivityBinding mBinding;

  private String mTopicId;
  private String mTopicName;
  private String mActivityId;

  private TbActivityInfo mActivityInfo;

  public TopicGoodsFragment() {
    // Required empty public constructor
  }

  /**
   * All three values go into the arguments, so they survive recreation and are read back in
   * onCreate.
   */
  public static TopicGoodsFragment newInstance(String topicId, String topicName, String activityId) {
    TopicGoodsFragment fragment = new TopicGoodsFragment();
    Bundle args = new Bundle();
    args.putString(TOPIC_ID, topicId);
    args.putString(TOPIC_NAME, topicName);
    args.putString(ACTIVITY_ID, activityId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mTopicId = getArguments().getString(TOPIC_ID);
      mTopicName = getArguments().getString(TOPIC_NAME);
      mActivityId = getArguments().getString(ACTIVITY_ID);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tb_activity, container, false);
    mRootView = mBinding.getRoot();
    return mRootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The model is created before init, which calls loadData on it.
    mModel = new TopicGoodsModel();
    initView();
    init();
  }

  @Override
  protected void initView() {
    mBinding.toolbar.builder()
        .leftIcon(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        }).commit();
    mBinding.tvCopy.setOnClickListener(this);
    mBinding.btGoActivity.setOnClickListener(this);
  }

  @Override
  protected void init() {
    loadData(false);
  }

  private void loadData(boolean loadMore) {
    // Loads by mActivityId only, passing this fragment as the viewer that receives the result.
    mModel.loadData(mActivityId, this);
  }

  @Override
  public void onClick(View view) {
    if (view == mBinding.btGoActivity) {
      // Does nothing until showView has run, since mActivityInfo is set only there.
      if (mActivityInfo == null) {
        return;
      }
      String linkContent = mActivityInfo.getClick_url();
      // The text is copied before the link is opened, so it is already on the clipboard when the
      // target opens.
      ClipboardUtil.copy(mBinding.etTkWords.getText().toString(), getActivity());
      gotoShop(getActivity(), linkContent);
    } else if (view == mBinding.tvCopy) {
      ClipboardUtil.copy(mBinding.etTkWords.getText().toString(), getActivity());
      showToast("复制成功");
    }
  }


  @Override
  public void showView(Object obj) {
    mActivityInfo = (TbActivityInfo) obj;
    // Views are touched only inside runOnUiThread, so this callback can be called from any thread;
    // the field is set before posting so the Runnable reads the new info.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        mBinding.toolbar.setTitle(mActivityInfo.getPage_name());
        mBinding.setActivityInfo(mActivityInfo);
      }
    });

  }

  @Override
  public void showFailed(String reason) {

  }

  /**
   * Any exception from parsing or starting the intent, such as no app handling the URL or a null
   * action, is printed and ignored.
   */
  public static void gotoShop(Activity activity, String action){
    try
    {
      Intent i = new Intent();
      i.setAction(Intent.ACTION_VIEW);
      i.setData(Uri.parse(action));
      activity.startActivity(i);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
