/*
 * Shows a list of orders, optionally filtered by a status argument, with pull-to-refresh and
 * load-more. initView wires the adapter and both listeners before init sends the first request
 * through the presenter. The presenter answers through showOrderList, which fills the adapter,
 * ends both indicators and cancels the failure timeout.
 */
package cn.galrino.sqm.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentOrderBinding;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.contacts.OrderContacts;
import cn.galrino.sqm.presenter.OrderPresenter;
import cn.galrino.sqm.ui.adapter.OrderAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OrderFragment extends BaseMVPFragment<OrderContacts.IOrderPtr>
        implements View.OnClickListener,OrderContacts.IOrderView{

    private FragmentOrderBinding mBinding;
    /**
     * -1 means no filter, which loadData sends to the presenter as null.
     */
    private int mOrderStatus = -1;

    private OrderAdapter mAdapter;

    /**
     * Ends both refresh and load-more as failed. It is posted 5 seconds after a pull-to-refresh or
     * a load-more and removed when a list arrives, so it fires only if no list comes back in time.
     */
    private Runnable mLoadFailedCallback = new Runnable() {
        @Override
        public void run() {
            mBinding.refreshLayout.finishRefresh(false);
            mBinding.refreshLayout.finishLoadMore(false);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter and refresh listeners must exist before the first list arrives.
        initView();
        init();

    }

    @Override
    protected void init() {
        loadData();
    }

    private void loadData(){
        if(getArguments() != null){
            // Read again on every load, so a refresh keeps the same status filter.
            mOrderStatus = getArguments().getInt("order_status",-1);
        }
        if(mOrderStatus != -1){
            // The int is boxed for the call; the null branch asks for orders of every status.
            getPresenter().loadAllOrders(mOrderStatus);
        }else{
            getPresenter().loadAllOrders(null);
        }
    }

    private void loadMore(){
        getPresenter().loadMore();
    }

    @Override
    protected void initView() {
        mAdapter = new OrderAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener(){

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
                // Arms the failure timeout for this refresh.
                mBinding.refreshLayout.postDelayed(mLoadFailedCallback,5000);
            }
        });
        // Load-more stays enabled whatever the list length; each pull asks the presenter for more.
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity()).setEnableHorizontalDrag(true));
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener(){

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
                mBinding.refreshLayout.postDelayed(mLoadFailedCallback,5000);
            }
        });
    }

    @Override
    public void showOrderList(List<OrderDetail> orderList) {
        // An empty result clears the old rows and shows the empty view.
        if(orderList.size() == 0){
            mAdapter.configure(orderList);
            showEmptyView(true);
        }else{
            mAdapter.configure(orderList);
            showEmptyView(false);
        }
        // A list can answer either a refresh or a load-more, so both indicators are ended as
        // successful.
        mBinding.refreshLayout.finishRefresh(true);
        mBinding.refreshLayout.finishLoadMore(true);
        mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
    }

    private void showEmptyView(boolean visible){
        mBinding.tvEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public OrderContacts.IOrderPtr onBindPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onClick(View v) {




    }
}
