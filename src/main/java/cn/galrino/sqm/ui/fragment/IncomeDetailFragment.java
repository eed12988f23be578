/*
 * Shows one kind of income record in a vertical list. The kind arrives as an int argument and is
 * read in onCreate. Once the view exists, it picks which presenter load call runs. The presenter
 * answers through one of four show callbacks, and each of them hands the list to the same adapter,
 * so the adapter must exist before any load starts.
 */
package cn.galrino.sqm.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.income.IncomeBean;
import cn.galrino.sqm.model.contacts.IncomeDetailContacts;
import cn.galrino.sqm.presenter.IncomeDetailPresenter;
import cn.galrino.sqm.ui.adapter.IncomeDetailAdapter;

import java.util.List;

public class IncomeDetailFragment extends BaseMVPFragment<IncomeDetailContacts.IIncomeDetailPtr> implements IncomeDetailContacts.IIncomeDetailView {
    /**
     * Bundle key shared by newInstance and onCreate. Both must use the same key, or the fund type
     * falls back to 0.
     */
    private static final String FUND_TYPE = "fund_type";
    /**
     * Stays 0 (self-task income) when no arguments were set.
     */
    private int mFundType;
    private IncomeDetailAdapter mAdapter;

    public IncomeDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param fundType kind of income to list (0 self task, 1 staff, 2 vip, 3 all).
     * @return A new instance of fragment IncomeDetailFragment.
     */
    public static IncomeDetailFragment newInstance(int fundType) {
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        Bundle args = new Bundle();
        args.putInt(FUND_TYPE, fundType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key defaults to 0, so a fragment built with the empty constructor loads
            // self-task income.
            mFundType = getArguments().getInt(FUND_TYPE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_income_detail, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView builds the list and starts loading before the base init step runs.
        initView();
        init();
    }
    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rl_income_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is assigned here, before loadData, because every show callback writes to
        // mAdapter as soon as results come back.
        recyclerView.setAdapter(mAdapter = new IncomeDetailAdapter());
        loadData();
    }

    private void loadData() {
        // A value outside 0 to 3 matches no branch. For example, fundType 4 requests nothing and
        // the list stays empty.
        if(mFundType == 0){
            getPresenter().loadSelfTaskIncome();
        }else if(mFundType == 1){
            getPresenter().loadStaffIncome();
        }else if(mFundType == 2){
            getPresenter().loadVipIncome();
        }else if(mFundType == 3){
            getPresenter().loadAllIncome();
        }
    }

    @Override
    public IncomeDetailContacts.IIncomeDetailPtr onBindPresenter() {
        return new IncomeDetailPresenter(this);
    }

    @Override
    public void showSelfTaskIncome(List<IncomeBean> list) {
        // The four callbacks do the same thing, so the shown list depends only on which load call
        // the fund type chose.
        mAdapter.configureData(list);
    }

    @Override
    public void showStaffIncome(List<IncomeBean> list) {
        mAdapter.configureData(list);
    }

    @Override
    public void showVipIncome(List<IncomeBean> list) {
        mAdapter.configureData(list);
    }

    @Override
    public void showAllIncome(List<IncomeBean> list) {
        mAdapter.configureData(list);
    }
}
