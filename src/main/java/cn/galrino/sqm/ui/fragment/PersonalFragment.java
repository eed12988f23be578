/*
 * Shows the signed-in user's profile and income and order summary, and sends taps on its views to
 * other screens. After the view is created, listeners are wired and the presenter is asked to
 * loadDailyStuffAndIncome. The presenter answers through showUserInfoView and showDailyView, which
 * fill the binding. Pull-to-refresh and a UserInfoUpdateEvent from EventBus start the same load. A
 * delayed callback marks a refresh as failed unless showDailyView cancels it first. EventBus
 * registration spans onCreate to onDestroy, so events arrive even while the view is being
 * recreated.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.OrderActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.SettingActivity;
import cn.galrino.sqm.TestActivity;
import cn.galrino.sqm.VipCenterActivity;
import cn.galrino.sqm.databinding.FragmentPersonalBinding;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.bean.rebate.AgentOverview;
import cn.galrino.sqm.model.contacts.PersonalContacts;
import cn.galrino.sqm.presenter.PersonalPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息fragment
 */
public class PersonalFragment extends BaseMVPFragment<PersonalContacts.IPersonalPtr>
        implements View.OnClickListener, PersonalContacts.IPersonalView {

    /**
     * Set in onCreateView; every other method reads its views, so none of them may run before
     * inflation.
     */
    private FragmentPersonalBinding mBinding;

    /**
     * Posted on the refresh layout 5000 ms after each pull-to-refresh; if showDailyView has not
     * removed it by then, the refresh ends as failed.
     */
    private Runnable mLoadFailedCallback = new Runnable() {
        @Override
        public void run() {
            mBinding.refreshLayout.finishRefresh(false);
        }
    };

    /**
     * Start of the current two-second window for avatar taps; it moves only when a window expires,
     * not on every tap.
     */
    private long lastClickTime = 0;
    /**
     * Avatar taps counted inside the current window.
     */
    private int clickCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the fragment must stay a public subscriber for
        // onGetMessage to be found.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserInfoUpdateEvent event) {
        // Skips the reload when the fragment is not attached, since the results would be written
        // into a detached fragment's views.
        if (isAdded()) {
            getPresenter().loadDailyStuffAndIncome();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewrites the date label on each resume, so it stays current when the user comes back on
        // a later day.
        mBinding.tvTime.setText(TimeUtil.date2StringWithWeek(new Date()));
    }

    @Override
    protected void initView() {
        mBinding.btUpVip.setOnClickListener(this);
        mBinding.ivUserIcon.setOnClickListener(this);
        mBinding.tvUsername.setOnClickListener(this);
        mBinding.tvUserid.setOnClickListener(this);
        mBinding.flSetting.setOnClickListener(this);
        mBinding.llTodayIncome.setOnClickListener(this);
        mBinding.llWeeklyIncome.setOnClickListener(this);
        mBinding.llMonthlyIncome.setOnClickListener(this);
        mBinding.ivUserIcon.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.btnOrderAuditing.setOnClickListener(this);
        mBinding.btnOrderDone.setOnClickListener(this);
        mBinding.btnOrderFailed.setOnClickListener(this);
        mBinding.btnTest.setOnClickListener(this);

        // Each pull starts the load and arms the 5-second failure callback; the success path in
        // showDailyView finishes the refresh and disarms it.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().loadDailyStuffAndIncome();
                mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000);
            }
        });
    }

    @Override
    protected void init() {
        // Initial load, run once the listeners are in place.
        getPresenter().loadDailyStuffAndIncome();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity against the binding's views; views that match no branch do
        // nothing.
        if (v == mBinding.btUpVip) {
            startActivity(new Intent(getActivity(), VipCenterActivity.class));
        } else if (v == mBinding.flSetting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (v == mBinding.llTodayIncome || v == mBinding.llWeeklyIncome) {
            // 暂无跳转
        } else if (v == mBinding.btnSubmit || v == mBinding.tvSubmit) {
            startActivity(new Intent(getActivity(), OrderActivity.class));
        } else if (v == mBinding.btnOrderAuditing || v == mBinding.tvAuditing) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            // OrderActivity receives order_status 1, 2 or 3 from these three buttons; the plain
            // submit entry passes no status.
            intent.putExtra("order_status", 1);
            startActivity(intent);
        } else if (v == mBinding.btnOrderDone || v == mBinding.tvDone) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            intent.putExtra("order_status", 2);
            startActivity(intent);
        } else if (v == mBinding.btnOrderFailed || v == mBinding.tvFailed) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            intent.putExtra("order_status", 3);
            startActivity(intent);
        } else if (v == mBinding.ivUserIcon) {
            // 点击头像
            clickCount++;
            long currentTime = System.currentTimeMillis();
            // A gap of more than 2000 ms since the window start opens a new window and resets the
            // count. Trace: tap 1 sets count 1, the gap is large, so the window starts and count
            // becomes 0; taps 2 to 12 within 2000 ms raise it to 11, and 11 > 10 opens the test
            // screen.
            if (currentTime - lastClickTime > 2000) {
                lastClickTime = currentTime;
                clickCount = 0;
            }
            if (clickCount > 10) {
                goTestActivity();
                // Reset after opening, so another series of taps is needed to open it again.
                clickCount = 0;
            }
        }
    }

    private void goTestActivity() {
        startActivity(new Intent(getActivity(), TestActivity.class));
    }

    private void copyInviteCode() {
        // Reads the invite code from the cached user detail in UserManager, puts it on the
        // clipboard, then confirms with a toast.
        String inviteCode = UserManager.getInstance().getUserInfoDetail().getInviteCode();
        ClipboardUtil.copy(inviteCode, getActivity());
        showToast("邀请码已复制");
    }

    @Override
    public PersonalContacts.IPersonalPtr onBindPresenter() {
        // The presenter holds this fragment as its view and reports back through the IPersonalView
        // methods.
        return new PersonalPresenter(this);
    }

    @Override
    public void showUserInfoView(UserInfoDetail userInfoDetail) {
        // The nickname is preferred; the username is shown when the nickname is null or empty.
        String username = TextUtils.isEmpty(userInfoDetail.getNickName()) ? userInfoDetail.getUsername() : userInfoDetail.getNickName();
        String teamName = TextUtils.isEmpty(userInfoDetail.getTeamName()) ? null : userInfoDetail.getTeamName();
        // The team label is written only for a non-empty team name, wrapped in parentheses; when
        // it is empty, tvTeamName is left untouched.
        if (!TextUtils.isEmpty(teamName)) {
            mBinding.tvTeamName.setText("(" + teamName + ")");
        }


        mBinding.tvUsername.setText(username);
        // 用户头像
        Glide.with(getActivity())
                .load(userInfoDetail.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar_w))
                .into(mBinding.ivUserIcon);

        // The numeric user id is formatted into the id_placeholder string resource.
        mBinding.tvUserid.setText(getString(R.string.id_placeholder, String.valueOf(userInfoDetail.getUserId())));
    }

    @Override
    public void showDailyView(AgentOverview overview) {
        //更新今日收入、订单数、上月收入和本月收入

        mBinding.tvTodayIncome.setText(overview.getTodayOverview().getIncome() + "元");
        // Each period's income gets 元 appended, and each paid-order count below gets 笔.
        mBinding.tvYesterdayIncome.setText(overview.getYesterdayOverview().getIncome() + "元");
        mBinding.tvWeeklyIncome.setText(overview.getWeeklyOverview().getIncome() + "元");
        mBinding.tvMonthlyIncome.setText(overview.getMonthlyOverview().getIncome() + "元");

        mBinding.tvTodayCount.setText(overview.getTodayOverview().getPayOrderCount() + "笔");
        mBinding.tvYesterdayCount.setText(overview.getYesterdayOverview().getPayOrderCount() + "笔");
        mBinding.tvWeeklyCount.setText(overview.getWeeklyOverview().getPayOrderCount() + "笔");
        mBinding.tvMonthlyCount.setText(overview.getMonthlyOverview().getPayOrderCount() + "笔");

        // The "" prefix turns each value into a String for setText; these figures carry no unit.
        mBinding.tvLastMonthIncome.setText("" + overview.getLastMonthOverview().getIncome());
        mBinding.tvThisMonthIncome.setText("" + overview.getThisMonthOverview().getIncome());
        mBinding.tvLastMonthChecked.setText("" + overview.getLastMonthOverview().getCheckedCommAmount());
        mBinding.tvTodayIncomeLarge.setText("" + overview.getTodayOverview().getIncome());
        mBinding.refreshLayout.finishRefresh(true);
        // Removing the pending failure callback keeps it from later marking this successful
        // refresh as failed.
        mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
        // Also refreshes the date label so it matches the moment the data arrived.
        mBinding.tvTime.setText(TimeUtil.date2StringWithWeek(new Date()));
    }

    private void updateRedDot(TextView view, Integer num) {
        // A null or zero count hides the badge and clears its text; any other value is shown as
        // its decimal string.
        if (num == null || num == 0) {
            view.setVisibility(View.GONE);
            view.setText("");
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(num));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
