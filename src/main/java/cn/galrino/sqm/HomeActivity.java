/*
 * Hosts the main tabbed screen, where a TabIndicator and a ViewPager are kept in step: tab clicks
 * move the pager, and page changes highlight the tab. onCreate builds the tab bar and registers
 * for EventBus events, but the five page fragments are only created in onResume once checkAuth
 * passes, and mInitial makes that happen once. The daily sign-in request and the
 * unread-notification red dot both read per-user values from preferences. hasDailySignIn caches
 * the sign-in outcome so that repeated resumes skip the network request.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.event.UnReadNotifyEvent;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.AppInfo;
import cn.galrino.sqm.model.bean.DailySignIn;
import cn.galrino.sqm.service.MyService;
import cn.galrino.sqm.ui.HomeTabAdapter;
import cn.galrino.sqm.ui.MainPageAdapter;
import cn.galrino.sqm.ui.fragment.ChatListFragment;
import cn.galrino.sqm.ui.fragment.DailySignInDialog;
import cn.galrino.sqm.ui.fragment.HomeFragment;
import cn.galrino.sqm.ui.fragment.NotifyFragment;
import cn.galrino.sqm.ui.fragment.PersonalFragment;
import cn.galrino.sqm.ui.fragment.dtk.RankListFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.ui.widget.TabIndicator;
import cn.galrino.sqm.utils.upgrade.UpdateHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener,
        HomeTabAdapter.OnTabClickedListener,
        View.OnClickListener
{
    /**
     * Stays null until loadFragments runs after the first authorized resume.
     */
    private PagerAdapter mAdapter;

    private HLToolBar   mToolBar;

    private HomeTabAdapter mIndicatorAdapter;
    private ViewPager       mViewPager;
    private TabIndicator    mIndicator;

    private int[]           mTitleArray = {
            R.string.app_name,
            R.string.str_make_money,
            R.string.str_notification,
            R.string.str_personal_empty
    };

    /**
     * The order must match the tab order in initIndicator, because pager positions and tab indices
     * are used interchangeably. Index 2, for example, is both the notification tab and
     * NotifyFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Set to true once today's sign-in is known to be done or has been attempted. checkIsSigned
     * recomputes it from preferences when the user changes.
     */
    private boolean hasDailySignIn = false;
    private int unReadNotifyCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        mViewPager = findViewById(R.id.view_page);
        mIndicator = findViewById(R.id.tab_indicator);

        // initView must run before init, because init calls checkUnReadNotify, which uses
        // mIndicatorAdapter created in initIndicator.
        initView();

        init();

        checkPermission(WRITE_EXTERNAL_STORAGE);

        checkVersion();
    }

    /**
     * Guards loadFragments so the pages and adapter are built only on the first resume where
     * checkAuth passes.
     */
    private boolean mInitial = false;

    private void checkVersion() {
        // A non-null AppInfo means a newer version exists, so a dialog shows its description, and
        // confirming it opens ContactActivity. Failures are ignored.
        UpdateHelper.checkUpdate(this, new HttpResponseListener<AppInfo>() {
            @Override
            public void onSuccess(final AppInfo data) {
                if (data != null) {
                    final String content = "应用有最新版本!请前往更新\n" + data.getDescription();
                    showDialogTip(content, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeActivity.this, ContactActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Object desc) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // PhoneBindActivity sends "exit"=true to close this screen when the intent reaches the
        // existing instance.
        if (intent != null) {
            boolean shouldExit = intent.getBooleanExtra("exit", false);
            if (shouldExit) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Later resumes skip rebuilding the pages, since mInitial stays true.
        if (!mInitial && checkAuth()) {
            loadFragments();
            mInitial = true;
        }
        // Attempted on every authorized resume, but tryDailySignIn returns at once when
        // hasDailySignIn is already true.
        if (checkAuth()) {
            tryDailySignIn();
        }
    }

    private void initView() {
        mToolBar = findViewById(R.id.toolbar);
        // Clicks on the right icon arrive in onClick, which matches them by the right_btn id.
        mToolBar.builder().rightIcon(R.mipmap.ic_more, this).commit();
        initIndicator();
    }

    private void initIndicator() {
        List<HomeTabAdapter.ItemBean> items = new ArrayList<>();
        items.add(new HomeTabAdapter.ItemBean(getString(R.string.str_home), R.mipmap.tab_home, R.mipmap.tab_home_p));
        items.add(new HomeTabAdapter.ItemBean(getString(R.string.str_make_money), R.mipmap.tab_makemoney, R.mipmap.tab_makemoney_p));
        items.add(new HomeTabAdapter.ItemBean(getString(R.string.str_notification), R.mipmap.tab_rank, R.mipmap.tab_rank_p));
        items.add(new HomeTabAdapter.ItemBean(getString(R.string.str_message), R.mipmap.tab_message, R.mipmap.tab_message_p));
        items.add(new HomeTabAdapter.ItemBean(getString(R.string.str_personal), R.mipmap.tab_personal, R.mipmap.tab_personal_p));

        mIndicatorAdapter = new HomeTabAdapter(items);
        mIndicator.setAdapter(mIndicatorAdapter);

        mIndicatorAdapter.setOnTabClickedListener(this);
    }

    private void loadFragments() {
        mFragments.clear();
        mFragments.add(new HomeFragment());
        mFragments.add(RankListFragment.newInstance());
        mFragments.add(new NotifyFragment());
        mFragments.add(new ChatListFragment());
        mFragments.add(new PersonalFragment());

        mAdapter = new MainPageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        // With five pages this gives 5 - 2 = 3, so from page 0 the pages at 1 to 3 stay alive
        // while page 4 may be destroyed.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 2);

        mInitial = true;
    }

    @Override
    protected void init() {
        // Paired with unregister in onDestroy. Both @Subscribe handlers run on the main thread
        // because they touch the tab adapter.
        EventBus.getDefault().register(this);

        checkIsSigned();
        checkUnReadNotify();
        startService(new Intent(HomeActivity.this, MyService.class));
    }

    public void onSelectedIndex(Integer index) {

    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in sync when the user swipes instead of tapping a tab.
        mIndicatorAdapter.selectItem(position);
        onSelectedIndex(position);
    }


    @Override
    public void onTabClicked(int index) {
        mViewPager.setCurrentItem(index);
        if (index == 1) {
        } else if (index == 2) {
            // Opening the notification tab treats all pending notifications as read.
            clearUnReadStatus();
        }
    }

    private void clearUnReadStatus() {
        // Zeroes the stored count and then re-reads it, so the red dot on tab 2 is cleared.
        PreferenceUtil.setPrefInt(HomeActivity.this, "un_read_notify_count", 0);
        checkUnReadNotify();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_btn) {
            goNotify();
        }
    }

    private void goNotify() {
        Intent intent = new Intent();
        intent.setClass(this, NotifyActivity.class);
        startActivity(intent);
    }

    public void tryDailySignIn() {
        if (hasDailySignIn) {
            return;
        }

        // The username is part of the preference key, so each account tracks its own sign-in time
        // on this device.
        final String username = UserManager.getInstance().getUserInfoDetail().getUserName();
        long last = PreferenceUtil.getPrefLong(this, "last_daily_sign_in_time_" + username, 0);
        // For example, if the stored time is at or after todayTimeStamp, the flag is set and no
        // request is sent. A stored 0 always falls through to the request.
        if (last >= TimeUtil.todayTimeStamp().getTime()) {
            hasDailySignIn = true;
            return;
        }

        LoginModelImpl model = new LoginModelImpl();
        model.dailySignIn(new HttpResponseListener<DailySignIn>() {
            @Override
            public void onSuccess(DailySignIn data) {
                hasDailySignIn = true;
                // The current time is stored on success, so later checks today find it at or after
                // todayTimeStamp.
                PreferenceUtil.setPreLong(HomeActivity.this, "last_daily_sign_in_time_" + username, TimeUtil.now().getTime());
                DailySignInDialog dialog = new DailySignInDialog();
                Bundle args = new Bundle();
                // The points earned are handed to DailySignInDialog through its arguments.
                args.putInt("integral", data.getIntegral());
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "dailySignIn");
            }

            @Override
            public void onFailure(Object desc) {
                hasDailySignIn = true;
                // Storing todayTimeStamp itself also satisfies the >= check, so a failed attempt
                // is not retried while that stamp stays the same.
                PreferenceUtil.setPreLong(HomeActivity.this, "last_daily_sign_in_time_" + username, TimeUtil.todayTimeStamp().getTime());

                Log.e("HomeActivity", "签到失败" + desc.toString());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserInfoUpdateEvent event) {
        // After a user change, the sign-in flag and red dot are re-read under the new username's
        // keys.
        checkIsSigned();
        checkUnReadNotify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UnReadNotifyEvent event) {
        checkUnReadNotify();
    }

    private void checkIsSigned() {
        final String username = UserManager.getInstance().getUsername();
        // With no logged-in user, the flag is left as it was.
        if (TextUtils.isEmpty(username)) {
            return;
        }

        long last = PreferenceUtil.getPrefLong(this, "last_daily_sign_in_time_" + username, 0);
        if (last >= TimeUtil.todayTimeStamp().getTime()) {
            hasDailySignIn = true;
        } else {
            hasDailySignIn = false;
        }
    }

    private void checkUnReadNotify() {
        // Returns early when nobody is logged in, leaving the red dot unchanged.
        if (TextUtils.isEmpty(UserManager.getInstance().getUsername())) {
            return;
        }

        unReadNotifyCount = PreferenceUtil.getPrefInt(this, "un_read_notify_count", 0);
        // Position 2 is the notification tab, the same index that onTabClicked clears.
        mIndicatorAdapter.changeRedDot(2, unReadNotifyCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
