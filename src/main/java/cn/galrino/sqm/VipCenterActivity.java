/*
 * Member-centre screen driven by a presenter. setUp fills every view from UserManager's current
 * UserInfoDetail, and the presenter answers through showUserInfoSync and showMallOrder.
 * Pull-to-refresh asks for a user-info sync and arms a five-second fallback that ends the refresh
 * as failed. A sync that arrives in time re-runs setUp, ends the refresh and cancels the fallback.
 * The upgrade button requests an order that opens the cashier screen, and a return with code 555
 * triggers another sync.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.base.util.JHTextUtil;
import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.databinding.ActivityVipCenterBinding;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.MallOrder;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.contacts.VipContacts;
import cn.galrino.sqm.presenter.VipPresenter;
import cn.galrino.sqm.ui.widget.HLToolBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 会员中心界面
 */
public class VipCenterActivity extends BaseMVPActivity<VipContacts.IVipPtr> implements VipContacts.IVipView, View.OnClickListener {

    private ActivityVipCenterBinding mBinding;
    /**
     * Ends the refresh in its failed state. It is posted with a delay so that a sync that never
     * answers does not leave the spinner running.
     */
    private Runnable mLoadFailedCallback = new Runnable() {
        @Override
        public void run() {
            mBinding.refreshLayout.finishRefresh(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vip_center);

        HLToolBar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        setUpDefaultNav(toolBar);
        toolBar.builder().title(getString(R.string.str_vip_center)).commit();

        initViews();

        init();
    }

    private void initViews() {

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().syncUserInfo();
                // 5 * 1000 ms is five seconds. showUserInfoSync removes this callback if the sync
                // comes back first.
                mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5 * 1000);
            }
        });
    }

    @Override
    protected void init() {
        setUp();
    }

    /**
     * Runs at creation and after every sync, so it sets every text, icon and listener again from
     * the latest UserInfoDetail.
     */
    private void setUp() {

        UserInfoDetail userInfoDetail = UserManager.getInstance().getUserInfoDetail();
        mBinding.tvName.setText(userInfoDetail.getUserName());
        Glide.with(this).load(userInfoDetail.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar_default)).into(mBinding.ivIcon);
        // The user id is masked with getStarStringRemainEnd using arguments 3 and 4 before
        // display. The parent id below is masked the same way.
        String starId = JHTextUtil.getStarStringRemainEnd(String.valueOf(userInfoDetail.getUserId()), 3, 4);
        mBinding.tvId.setText(getResources().getString(R.string.id_placeholder, starId));
        String starBossId = JHTextUtil.getStarStringRemainEnd(String.valueOf(userInfoDetail.getParentId()), 3, 4);
        mBinding.tvBossName.setText(getResources().getString(R.string.id_placeholder, starBossId));
        mBinding.tvInviteCode.setText(getResources().getString(R.string.personal_invite_code_hd, userInfoDetail.getInviteCode()));
        // Level 1 picks the vip icon and level 2 the agent icon. Level 0 and any other value keep
        // this default.
        int levelIconId = R.mipmap.ic_btn_level_0;

        int level = userInfoDetail.getLevel();
        if (level == 1) {
            levelIconId = R.mipmap.ic_btn_vip;
        } else if (level == 2) {
            levelIconId = R.mipmap.ic_btn_agent;
        }
        mBinding.btnVip.setBackgroundResource(levelIconId);
        String btnVipText = "续费";
        // Only level 0 gets the upgrade label. Every other level, including unknown ones, shows
        // the renew text.
        if (level == 0) {
            btnVipText = "立即升级会员（10元）";
        }
        mBinding.btnUpVipNow.setText(btnVipText);

        // The expiry time is only shown for levels above 0; otherwise it is cleared.
        if (level > 0) {
            String time = TimeUtil.date2StringFullEN(userInfoDetail.getLevelExpireTime());
            mBinding.tvExpireTime.setText(getString(R.string.str_expire_time_ph, time));
        } else {
            mBinding.tvExpireTime.setText("");
        }

        // Overwrites the invite-code text set a few lines earlier. The text is now passed through
        // Html.fromHtml, so markup in the format string is rendered.
        String inviteCode = String.format(getString(R.string.personal_invite_code_hd), userInfoDetail.getInviteCode());

        mBinding.tvInviteCode.setText(Html.fromHtml(inviteCode));

        showRight();

        mBinding.tvVipRight.setOnClickListener(this);
        mBinding.tvAgentRight.setOnClickListener(this);
        mBinding.btnUpVipNow.setOnClickListener(this);
        mBinding.tvInviteCodeCp.setOnClickListener(this);

        // The agent tab gets its listener but is then hidden, so only the vip tab can be tapped.
        mBinding.tvAgentRight.setVisibility(View.GONE);
    }

    /**
     * Styles the vip tab red with its selected icon and the agent tab grey with its normal icon.
     * Both tab branches in onClick call it.
     */
    private void showRight() {
        mBinding.tvVipRight.setTextColor(getResources().getColor(R.color.common_text_red));
        mBinding.tvVipRight.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_tv_vip_selected), null, null, null);

        mBinding.tvAgentRight.setTextColor(getResources().getColor(R.color.common_text_grey));
        mBinding.tvAgentRight.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_tv_agent_normal), null, null, null);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvVipRight) {
            showRight();
        } else if (v == mBinding.tvAgentRight) {
            showRight();
        } else if (v == mBinding.btnUpVipNow) {
            getPresenter().submitVipOrder();
        } else if (v == mBinding.tvInviteCodeCp) {
            ClipboardUtil.copy(UserManager.getInstance().getUserInfoDetail().getInviteCode(), this);
            showToast("邀请码已复制");
        }
    }

    @Override
    public VipContacts.IVipPtr onBindPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public void showMallOrder(MallOrder mallOrder) {
        // The toast shows the raw order id before the cashier screen opens.
        showToast("orderId:" + mallOrder.getOrderId());

        Intent intent = new Intent(this, CashierActivity.class);
        intent.putExtra("title", mallOrder.getTitle());
        // The fee is narrowed to a float extra. Request code 555 is the one onActivityResult
        // checks.
        intent.putExtra("totalFee", mallOrder.getTotalFee().floatValue());
        intent.putExtra("orderId", mallOrder.getOrderId());
        startActivityForResult(intent, 555);
    }

    @Override
    public void showUserInfoSync(UserInfoDetail userInfoDetail) {
        setUp();
        // finishRefresh with no argument ends the refresh as successful. Removing the pending
        // callback stops the five-second fallback from marking it failed later.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both the request code and the result code must be 555. Any other return from the cashier
        // leaves the shown info unchanged.
        if (requestCode == 555 && resultCode == 555) {
            getPresenter().syncUserInfo();
        }
    }
}
