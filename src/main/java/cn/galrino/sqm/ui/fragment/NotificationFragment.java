/*
 * Shows one feed of notify items in a pull-to-refresh list, picking an official or a process feed
 * by an int argument. newInstance stores that type in the arguments. onAttach binds this view to
 * the presenter and starts the first load. Each pull-to-refresh reloads and schedules a
 * five-second fallback. The presenter answers through showOfficial or showProcess, which give the
 * list to the adapter, end the refresh as successful and cancel the fallback.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.notify.NotifyItem;
import cn.galrino.sqm.model.contacts.NotifyContacts;
import cn.galrino.sqm.presenter.BasePresenter;
import cn.galrino.sqm.presenter.NotifyPresenter;
import cn.galrino.sqm.ui.adapter.NotifyAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NotificationFragment extends BaseMVPFragment<NotifyContacts.INotifyPtr>
        implements NotifyContacts.INotifyView, NotifyAdapter.OnNotifyClickListener {

    /**
     * Argument key under which newInstance stores the feed type that loadData reads back.
     */
    private static final String NOTIFY_TYPE = "notify_type";

    /**
     * Feed selector: 0 loads the official feed, 1 the process feed, and any other value loads
     * nothing.
     */
    private int mNotifyType = 0;
    private SmartRefreshLayout mRefreshLayout;
    private NotifyAdapter mAdapter;

    // Ends the refresh as failed if no data arrives in time
    private Runnable mLoadFailedCallback = new Runnable() {
        @Override
        public void run() {
            mRefreshLayout.finishRefresh(false);
        }
    };

    /**
     * Puts the type in the argument Bundle, which Android restores when it recreates the fragment,
     * rather than in a constructor field.
     */
    public static NotificationFragment newInstance(int notifyType) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putInt(NOTIFY_TYPE, notifyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_notification_list,
                container,
                false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView listView = view.findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with a null list and gets data only through configureData in the two
        // show callbacks.
        listView.setAdapter(mAdapter = new NotifyAdapter(null, this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                // Only pull-to-refresh posts this timer: if neither show callback runs within 5000
                // ms, the refresh ends as failed. The first load from onAttach posts no timer.
                mRefreshLayout.postDelayed(mLoadFailedCallback, 5000);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Binds only when not already bound, so attaching the fragment again does not call
        // attachView a second time.
        if (!getPresenter().isViewAttach()) {
            ((BasePresenter) getPresenter()).attachView(this);
        }
        loadData();
    }

    private void loadData() {

        // The type is re-read from the arguments on every load; with no arguments the field keeps
        // its value, 0 at first, so the official feed loads.
        if (getArguments() != null) {
            mNotifyType = getArguments().getInt(NOTIFY_TYPE);
        }

        if (mNotifyType == 0) {
            getPresenter().loadOfficial();
        } else if (mNotifyType == 1) {
            getPresenter().loadProcess();
        }
    }

    @Override
    public void showOfficial(List<NotifyItem> notifyList) {
        mAdapter.configureData(notifyList);
        mRefreshLayout.finishRefresh(true);
        // Cancelling the pending fallback stops a late timer from ending an already successful
        // refresh as failed.
        mRefreshLayout.removeCallbacks(mLoadFailedCallback);
    }

    @Override
    public void showProcess(List<NotifyItem> notifyList) {
        mAdapter.configureData(notifyList);
        mRefreshLayout.finishRefresh(true);
        // Same finish as showOfficial: data to the adapter, refresh marked successful, fallback
        // timer removed.
        mRefreshLayout.removeCallbacks(mLoadFailedCallback);
    }

    @Override
    public void onItemClicked(NotifyItem mItem) {
    }

    @Override
    public NotifyContacts.INotifyPtr onBindPresenter() {
        return new NotifyPresenter(this);
    }

    @Override
    public String getFragmentName() {
        return null;
    }
}
