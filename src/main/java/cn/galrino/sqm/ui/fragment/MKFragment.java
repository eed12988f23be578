/*
 * Shows a refreshable task list. The list comes either from a fixed set of task ids (group mode)
 * or from a query driven by a TaskCondition filter, as chosen by fragment arguments read in
 * initView. Loading goes through the presenter, which answers through showTaskList.
 * Pull-to-refresh resets the filter and starts a timer that marks the refresh as failed unless a
 * result arrives first. Adapter clicks open the VIP, share or detail screens or change the filter,
 * and a user-info event reloads the filtered list.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ShareActivity;
import cn.galrino.sqm.TaskDetailActivity;
import cn.galrino.sqm.VipCenterActivity;
import cn.galrino.sqm.entity.task.TaskBean;
import cn.galrino.sqm.entity.task.TaskBeanBase;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.bean.TaskCondition;
import cn.galrino.sqm.model.contacts.MKContacts;
import cn.galrino.sqm.presenter.MKPresenter;
import cn.galrino.sqm.ui.adapter.TaskListAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MKFragment extends BaseMVPFragment<MKContacts.IMKPtr> implements MKContacts.IMKView {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRlTask;
    private TaskListAdapter mAdapter;
    /**
     * Current filter. A refresh replaces it with a fresh one, and the adapter's onCondition
     * replaces it with the user's choice.
     */
    private TaskCondition mCondition = new TaskCondition();
    private boolean isGroup;
    /**
     * Ids loaded in group mode. Stays null when the argument is missing.
     */
    private long[] taskIds;


    public MKFragment() {
        // Required empty public constructor
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mk, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initView() {
        if (getArguments() != null){
            // Arguments are read here, not in onCreate, so they must be set before the view is
            // created.
            isGroup = getArguments().getBoolean("is_group", false);
            taskIds = getArguments().getLongArray("taskIds");
        }
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRlTask = (RecyclerView) findViewById(R.id.rl_task);
        mRlTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes the presenter's header content for the current mode, so isGroup must
        // already be read when this line runs.
        mRlTask.setAdapter(mAdapter = new TaskListAdapter(getPresenter().getHeadLoad(isGroup)));
        mAdapter.setOnTaskClickListener(mOnTaskListener);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling to refresh discards any filter the user chose and loads with default
                // conditions.
                mCondition = new TaskCondition();
                loadData();
                // Stop the refresh animation as failed if no result arrives in time
                mRefreshLayout.postDelayed(mLoadFailedCallback, 5000);
            }
        });
        loadData();
    }

    private void loadData(){
        if (isGroup){
            getPresenter().loadTaskGroup(taskIds);
        }else {
            getPresenter().loadTaskList(mCondition, false);
        }
    }

    @Override
    public void showTaskList(List<TaskBeanBase> list) {
        // The adapter receives the condition along with the list it produced.
        mAdapter.configure(list, mCondition);
        mRefreshLayout.finishRefresh(true);
        // Removing the pending callback stops a later timeout from marking an already finished
        // refresh as failed.
        mRefreshLayout.removeCallbacks(mLoadFailedCallback);
    }

    /**
     * Runs only if showTaskList has not arrived within 5000 ms of a pull, and then ends the
     * refresh as failed.
     */
    private Runnable mLoadFailedCallback = new Runnable() {
        @Override
        public void run() {
            mRefreshLayout.finishRefresh(false);
        }
    };

    @Override
    public MKContacts.IMKPtr onBindPresenter() {
        return new MKPresenter(this);
    }

    private TaskListAdapter.OnTaskClickListener mOnTaskListener = new TaskListAdapter.OnTaskClickListener() {
        @Override
        public void onUpVipClicked() {
            Intent intent = new Intent(getActivity(), VipCenterActivity.class);
            startActivity(intent);
        }

        @Override
        public void onShareBtClicked(TaskBean task) {
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            // The share screen gets the task's id, commissions, title and time as extras, so it
            // needs no further lookup by this fragment.
            intent.putExtra("taskId",task.getTaskId());
            intent.putExtra("commission",task.getCommNormal());
            intent.putExtra("shareCommission",task.getShareComm());
            intent.putExtra("title",task.getTitle());
            intent.putExtra("time",task.getTime());
            startActivity(intent);
        }

        @Override
        public void onTaskItemClicked(TaskBean task) {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            intent.putExtra("taskId",task.getTaskId());
            startActivity(intent);
        }

        @Override
        public void onCondition(TaskCondition condition) {
            // The new filter is stored so that later reloads from events use it. This load does
            // not arm the failure timer.
            mCondition = condition;
            getPresenter().loadTaskList(mCondition, false);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered on detach, so events are delivered only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserInfoUpdateEvent event){
        // Group mode is skipped because its list comes from taskIds rather than from the filter.
        // isAdded avoids using the presenter after the fragment has left its activity.
        if (isAdded() && !isGroup){
            getPresenter().loadTaskList(mCondition, false);
        }
    }
}
