/*
 * Shows a task's details, lets the user sign up for the task, and remembers who referred them.
 * init reads the task id and the referrer from the intent, resolves the effective referrer through
 * checkSuperSource, and asks the presenter to load the task. The presenter answers through
 * showTaskDetail, showAddCartSuccess or showAddCartFailed. showTaskDetail fills in the text and
 * turns each step into a StepView or a divider, and image taps open PicBrowseActivity with a
 * shared-element transition. The referrer is kept in preferences with an expiry time, and while it
 * is valid it is credited on later sign-ups.
 */
package cn.galrino.sqm;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.databinding.ActivityTaskDetailBinding;
import cn.galrino.sqm.entity.task.TaskDetailEntity;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.TmpOrderInfo;
import cn.galrino.sqm.model.contacts.TaskDetailContacts;
import cn.galrino.sqm.presenter.TaskDetailPresenter;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.ui.widget.StepView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseMVPActivity<TaskDetailContacts.ITaskDetailPtr> implements TaskDetailContacts.ITaskDetailView, StepView.OnImageClickListener, View.OnClickListener {

    private ActivityTaskDetailBinding mBinding;
    /**
     * Preference key whose value has the form "referrerId@expiryMillis".
     */
    private static final String KEY_SUPER_SOURCE = "key_super_source";
    private Long mTaskId;
    /** 推荐人id */
    private Long mSource;
    /** 上级推荐人id */
    private Long mSuperSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set, so this runs before
        // super.onCreate and setContentView. The shared-element launch in showHDImages depends on
        // it.
        this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        HLToolBar toolBar = findViewById(R.id.toolbar);
        setUpDefaultNav(toolBar);
        toolBar.builder().title("任务详情").commit();
        setSupportActionBar(toolBar);
        init();
        initView();
    }

    private void initView(){
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.tvAddToCart.setOnClickListener(this);
        mBinding.tvRule.setOnClickListener(this);
        mBinding.btCommVip.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // -1 marks a missing task id. In that case no referrer is resolved and nothing is loaded.
        mTaskId = getIntent().getLongExtra("taskId", -1);
        if (mTaskId == -1) {
            return;
        }
        // 0 means the intent carried no referrer.
        mSource = getIntent().getLongExtra("source", 0);
        checkSuperSource();
        getPresenter().loadTaskDetail(mTaskId);
    }

    @Override
    public TaskDetailContacts.ITaskDetailPtr onBindPresenter() {
        return new TaskDetailPresenter(this);
    }

    @Override
    public void showTaskDetail(TaskDetailEntity entity) {
        String commString=getString(R.string.str_comm_normal_ph,entity.getComm());
        String commVipString=getString(R.string.str_toBeCommVip,entity.getCommVip());
        String remainString=getString(R.string.str_amount_remain,entity.getRemain(),entity.getAmount());
        mBinding.tvTitle.setText(entity.getTitle());
        mBinding.btCommVip.setText(commVipString);//佣金引导为vip
        mBinding.tvTaskTips.setText(entity.getTips());
        mBinding.tvRemain.setText(remainString);
        // The code treats category 99 as a share task, and hides the remaining-count line for it.
        boolean isShareTask = entity.getCategory() == 99;
        mBinding.tvRemain.setVisibility(isShareTask ? View.GONE : View.VISIBLE);
        // Any level above 0 counts as VIP here. For VIP users the upgrade button is hidden, and
        // the normal commission line shows the VIP commission in red.
        int level= UserManager.getInstance().getUserInfoDetail().getLevel();
        mBinding.btCommVip.setVisibility(level>0?View.GONE:View.VISIBLE);//如果不是vip,显示vip按钮;
        mBinding.tvCommNormal.setText(level>0?getString(R.string.str_comm_normal_ph,entity.getCommVip()):commString);//如果是vip,普通用户按钮改为vip用户佣金
        mBinding.tvCommNormal.setTextColor(getResources().getColor(level>0?R.color.common_text_red:R.color.common_text_grey));//非vip,灰色显示
        // This only ever hides the line; an empty hint leaves its visibility as the layout set it.
        if(!TextUtils.isEmpty(entity.getVitalParamHint()))
            mBinding.tvNecessaryInfo.setVisibility(View.GONE);//如果有提示信息就不显示此行字
        // Appends one view per step to llContainerStep.
        generateStepView(entity);
    }

    @Override
    public void showAddCartSuccess(TmpOrderInfo tmpOrderInfo) {
        showToast("报名成功");
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // OrderDetailActivity receives the temporary order id and a marker that it was opened from
        // the task detail screen.
        intent.putExtra("tmpOrderId", tmpOrderInfo.getTmpOrderId());
        intent.putExtra("from", OrderDetailActivity.FROM_TASK_DETAIL);
        startActivity(intent);
    }

    @Override
    public void showAddCartFailed() {
        showDialogTip("报名失败，请先完成任务车中的任务");
    }

    @Override
    public void onImageClicked(ImageView imageView, String[] imgs, int position) {
        imageView.setFocusableInTouchMode(true);
        imageView.requestFocus();
        ArrayList<String> imgList = new ArrayList<>();
        // Copied into an ArrayList because the intent extra needs that type.
        imgList.addAll(Arrays.asList(imgs));
        showHDImages(imgList, imageView, position);
    }

    @Override
    public void onImageLongClicked(ImageView imageView, String[] imgs, int position) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvAddToCart) {
            // The sign-up request is sent only after the user confirms the 20-minute limit in this
            // dialog.
            this.showDialogTip("报名成功后你只有20分钟时间来完成任务，确定报名？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null, 0 or -1 id is treated as no task.
                    if (mTaskId == null || mTaskId == 0 || mTaskId == -1) {
                        TaskDetailActivity.this.showDialogTip("任务不存在");
                        return;
                    }
                    // The stored referrer takes priority over the intent's one. mSuperSource is
                    // null only when nothing valid was stored and the intent carried 0, in which
                    // case mSource (0) is sent.
                    getPresenter().addToCart(mTaskId, mSuperSource == null ? mSource : mSuperSource);
                }
            });
        } else if (v == mBinding.tvRule) {
            showTaskRule();
        }else if (v==mBinding.btCommVip){
            startActivity(new Intent(this, VipCenterActivity.class));
        }
    }

    private void showTaskRule() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; the share_rule layout's root must be a TextView for this cast
        // to work.
        TextView popView = (TextView) inflater.inflate(R.layout.share_rule, null);
        popView.setText(R.string.str_task_rule_content);
        // Created as focusable, so the popup takes key input such as back while it is shown.
        PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.showAsDropDown(mBinding.tvRule);
    }

    /**
     * 根据当前步骤详情动态生成步骤页面
     */
    private void generateStepView(TaskDetailEntity taskDetailEntity) {
        List<TaskDetailEntity.StepItem> stepItemList = taskDetailEntity.getStepItemList();
        for (TaskDetailEntity.StepItem item : stepItemList) {
            View v;
            // 类型3为分隔线
            if (item.getType() == 3) {
                v = getDivider();
            } else {
                // Every type other than 3 becomes a StepView with the item's content and order,
                // and this activity handles its image clicks.
                v = new StepView(this, item.getType(), item.getContent(), item.getStepOrder(), this);
            }
            mBinding.llContainerStep.addView(v);
        }

    }

    private View getDivider() {
        View view = new View(this);
        // A blank full-width spacer 10 pixels high with a 20-pixel bottom margin; LayoutParams
        // takes raw pixels, not dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
        lp.bottomMargin = 20;
        view.setLayoutParams(lp);
        return view;
    }


    private void showHDImages(ArrayList<String> list, ImageView imageView, int currIndex) {
        Random random = new Random();
        Long num = random.nextLong();
        // The name is built from the index; for example, index 2 gives "sharedView_2". The same
        // name is set on the view and sent to the browser so both sides can match the shared
        // element.
        String sharedViewName = "sharedView_" + currIndex;
        imageView.setTransitionName(sharedViewName);
        Intent intent = new Intent(this, PicBrowseActivity.class);
        intent.putStringArrayListExtra("data", list);
        intent.putExtra("index", currIndex);
        intent.putExtra("sharedViewName", sharedViewName);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, imageView, sharedViewName).toBundle());
    }

    /**
     * A stored referrer that has not expired wins over the intent's one. Otherwise a non-zero
     * intent referrer is adopted and stored with tomorrowTimeStamp as its expiry, so later visits
     * reuse it until then.
     */
    private void checkSuperSource() {
        Long superSource = getSuperSource();
        if (superSource != null) {
            mSuperSource = superSource;
            return;
        }
        if (mSource != null && mSource != 0) {
            mSuperSource = mSource;
            Long tomorrow = TimeUtil.tomorrowTimeStamp().getTime();
            // For example, referrer 42 with expiry stamp T is stored as "42@T".
            PreferenceUtil.setPrefString(this, KEY_SUPER_SOURCE, mSource + "@" + tomorrow);
        }
    }


    /**
     * Returns the stored referrer id, or null when nothing is stored or its expiry has passed; an
     * expired entry is removed.
     */
    private Long getSuperSource() {
        String content = PreferenceUtil.getPrefString(this, KEY_SUPER_SOURCE, null);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String[] stampInfo = content.split("@");
        if (stampInfo.length == 0) {
            return null;
        }
        Long source = Long.valueOf(stampInfo[0]);
        Long stamp = Long.valueOf(stampInfo[1]);
        // Both sides are epoch milliseconds, the same unit that Date.getTime produced when the
        // value was stored.
        if (stamp < System.currentTimeMillis()) {
            PreferenceUtil.remove(this, KEY_SUPER_SOURCE);
            return null;
        }
        return source;
    }
}
