/*
 * Shows a rankings screen whose buttons open DailyRankActivity in three modes, and shows or hides
 * the third button by the current user's owner id. The fragment stays registered with EventBus
 * from onCreate to onDestroy. Each UserInfoUpdateEvent re-runs updateViews on the main thread
 * while the fragment is added. onViewCreated sets the toolbar title, then initView wires the click
 * listener and does the first visibility update.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.DailyRankActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentNotifyBinding;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyFragment extends BaseFragmentV4 implements View.OnClickListener {

    private FragmentNotifyBinding mNotifyBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events are received for the
        // whole life of the fragment, not only of its view.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserInfoUpdateEvent event) {
        // Events that arrive while the fragment is not added are dropped; initView calls
        // updateViews again when the view is next built.
        if (isAdded()) {
            updateViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        mNotifyBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_notify,
                container,
                false);
        return mNotifyBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mNotifyBinding.toolbar.builder().title("每日榜单").commit();
        initView();
    }

    private void updateViews(){
        // The others button is visible only when the user detail and its owner id both exist and
        // the id is 0 or 7. The null checks come first, so the boxed id is never unboxed while
        // null, and a missing detail or id hides the button.
        if (UserManager.getInstance().getUserInfoDetail() != null && UserManager.getInstance().getUserInfoDetail().getOwnerId() != null
            && (UserManager.getInstance().getUserInfoDetail().getOwnerId() == 0 || UserManager.getInstance().getUserInfoDetail().getOwnerId() == 7)){
            mNotifyBinding.btGoRankOthers.setVisibility(View.VISIBLE);
        }else {
            mNotifyBinding.btGoRankOthers.setVisibility(View.GONE);
        }
        // Always true here, so showList gets true on every update.
        boolean isMine=true;
        showList(isMine); //展示我的排行榜
    }

    private void showList(boolean isMine){

    }

    @Override
    protected void initView() {
        mNotifyBinding.btGoRank.setOnClickListener(this);
        mNotifyBinding.btGoRankAll.setOnClickListener(this);
        mNotifyBinding.btGoRankOthers.setOnClickListener(this);
        updateViews();
    }

    @Override
    public void onClick(View v) {
        if (v == mNotifyBinding.btGoRank){
            Intent intent = new Intent(getActivity(), DailyRankActivity.class);
            // In this branch v is btGoRank, so the flag is true.
            intent.putExtra("isMine",v == mNotifyBinding.btGoRank);
            intent.putExtra("title","我的榜单");
            startActivity(intent);
        }else if (v == mNotifyBinding.btGoRankAll){
            Intent intent = new Intent(getActivity(), DailyRankActivity.class);
            // In this branch v is btGoRankAll, so the comparison gives false.
            intent.putExtra("isMine",v == mNotifyBinding.btGoRank);
            intent.putExtra("title","我的团队榜单");
            startActivity(intent);
        }else if (v == mNotifyBinding.btGoRankOthers) {
            Intent intent = new Intent(getActivity(), DailyRankActivity.class);
            // Only this branch sets isOthers; the other two leave it unset and differ only in
            // isMine and title.
            intent.putExtra("isMine", false);
            intent.putExtra("isOthers", true);
            intent.putExtra("title", "其他团队榜单");
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus no longer delivers events to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getFragmentName() {
        return null;
    }
}
