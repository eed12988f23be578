/*
 * Lists the user's withdrawal records. initView sets up a vertical RecyclerView with an adapter
 * and asks the presenter for the records. The presenter delivers them to showWithdrawRecords,
 * which hands the list to the adapter. Tapping a record shows its rejection reason in a tip
 * dialog. The overview and submit callbacks of the shared withdraw view interface do nothing on
 * this screen.
 */
package cn.galrino.sqm.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.withdraw.WithdrawBean;
import cn.galrino.sqm.entity.withdraw.WithdrawOverview;
import cn.galrino.sqm.model.contacts.WithdrawContacts;
import cn.galrino.sqm.presenter.WithdrawPresenter;
import cn.galrino.sqm.ui.adapter.WithdrawAdapter;

import java.util.List;

/**
 * @Package cn.galrino.sqm.ui.fragment
 * @Description 提现记录
 */
public class WithdrawFragment extends BaseMVPFragment<WithdrawContacts.IWithdrawPtr>
        implements WithdrawContacts.IWithdrawView, WithdrawAdapter.OnItemListener {

    private WithdrawAdapter mAdapter;

    public static WithdrawFragment newInstance() {
        return new WithdrawFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the inherited mRootView rather than a binding.
        mRootView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rl_in_withdraw);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WithdrawAdapter();
        recyclerView.setAdapter(mAdapter);
        // The load is requested before the item listener is attached. Both happen in this same
        // method.
        getPresenter().loadWithdrawRecords();
        mAdapter.setOnItemListener(this);
    }

    @Override
    public void showWithdrawRecords(List<WithdrawBean> withdrawList) {
        // configure replaces whatever the adapter holds with the list delivered by the presenter.
        mAdapter.configure(withdrawList);
    }

    @Override
    public void showWithdrawOverview(WithdrawOverview balanceOverview) {

    }

    @Override
    public void showWithdrawSubmitSuccess() {

    }

    @Override
    public WithdrawContacts.IWithdrawPtr onBindPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void onItemClicked(String reason) {
        // The reason from the tapped row is shown after a fixed label meaning rejection reason; a
        // null reason is concatenated as text.
        showDialogTip("拒绝理由:" + reason);
    }
}
