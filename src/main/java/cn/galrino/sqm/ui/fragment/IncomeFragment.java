/*
 * Displays an income summary with two tabs, personal and staff, and keeps the selected tab in
 * mShowStaff. init wires the tab clicks, selects the personal tab and asks the presenter for the
 * summary. The presenter answers through showSelfIncome and showStaffIncome, which fill the text
 * views of the two panels. Tapping the detail area opens the detail screen under the key
 * fund_type, using the same codes IncomeDetailFragment uses: 1 for staff income and 0 for
 * self-task income.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.IncomeDetailActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentIncomeBinding;
import cn.galrino.sqm.model.bean.IncomeOverview;
import cn.galrino.sqm.model.contacts.IncomeContacts;
import cn.galrino.sqm.presenter.IncomePresenter;

public class IncomeFragment extends BaseMVPFragment<IncomeContacts.IIncomePtr> implements IncomeContacts.IIncomeView, View.OnClickListener{

    private FragmentIncomeBinding mBinding;
    /**
     * Tracks the selected tab. The detail click reads it to choose the fund type.
     */
    private boolean mShowStaff = false;

    public IncomeFragment(){
    }

    public static IncomeFragment newInstance(int type) {
        IncomeFragment fragment = new IncomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data binding gives typed access to the views that every later method reaches through
        // mBinding. It must run before init, which touches the bindings.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_income, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void init() {
        mBinding.tvTabMyIncome.setOnClickListener(this);
        mBinding.tvTabStaffIncome.setOnClickListener(this);
        // The personal tab is selected before any data arrives, so the personal overview panel
        // shows first.
        showIncomePanel(false);
        getPresenter().loadIncome();
    }

    private void showIncomePanel(boolean isStaff){
        mShowStaff = isStaff;
        // The selected tab is red and the other is black. For example, isStaff true makes the
        // staff tab red and the my-income tab black.
        mBinding.tvTabMyIncome.setTextColor(isStaff ? getResources().getColor(R.color.common_text_black) : getResources().getColor(R.color.common_text_red));
        mBinding.tvTabStaffIncome.setTextColor(!isStaff ? getResources().getColor(R.color.common_text_black) : getResources().getColor(R.color.common_text_red));
        // Exactly one overview panel is visible at a time, chosen by the same flag as the tab
        // colors.
        mBinding.llMyIncomeOverview.setVisibility(isStaff ? View.GONE : View.VISIBLE);
        mBinding.llStaffIncomeOverview.setVisibility(isStaff ? View.VISIBLE : View.GONE);

        // This runs on every tab switch. It sets the same listener each time, so clicks are still
        // handled once.
        mBinding.flIncomeDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.tvTabMyIncome){
            showIncomePanel(false);
        }else if(v == mBinding.tvTabStaffIncome){
            showIncomePanel(true);
        }else if(v == mBinding.flIncomeDetail){
            Intent intent = new Intent(getActivity(),IncomeDetailActivity.class);
            // For example, with the staff tab selected the extra is 1; with the personal tab it is
            // 0.
            intent.putExtra("fund_type", mShowStaff ? 1 : 0);
            startActivity(intent);
        }
    }

    @Override
    public IncomeContacts.IIncomePtr onBindPresenter() {
        return new IncomePresenter(this);
    }

    @Override
    public void showSelfIncome(IncomeOverview overview) {
        // Amounts are formatted through the money_placeholder string resource. Both overview
        // callbacks write the total amount to tvMarketAmount, so whichever arrives last decides
        // what it shows.
        mBinding.tvMarketAmount.setText(getResources().getString(R.string.money_placeholder, overview.getAllAmount()));
        mBinding.tvSelfMonthAmount.setText(getResources().getString(R.string.money_placeholder, overview.getMonthSelfAmount()));
        mBinding.tvSelfTodayAmount.setText(getResources().getString(R.string.money_placeholder, overview.getTodaySelfAmount()));
        mBinding.tvSelfAuditing.setText(getResources().getString(R.string.money_placeholder, overview.getAuditingSelfAmount()));
    }

    @Override
    public void showStaffIncome(IncomeOverview overview) {
        mBinding.tvMarketAmount.setText(getResources().getString(R.string.money_placeholder, overview.getAllAmount()));
        // Staff figures are shown with String.valueOf, without the money_placeholder format that
        // the personal figures use.
        mBinding.tvStaffMonthAmount.setText(String.valueOf(overview.getStaffMonthAmount()));
        mBinding.tvSubStaffMonth.setText(String.valueOf(overview.getSubStaffMonthAmount()));
        mBinding.tvStaffToday.setText(String.valueOf(overview.getStaffTodayAmount()));
        mBinding.tvSubStaffToday.setText(String.valueOf(overview.getSubStaffTodayAmount()));
        mBinding.tvStaffAuditing.setText(String.valueOf(overview.getAuditingStaffAmount()));
    }
}
