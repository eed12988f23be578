/*
 * Shows an account balance screen that toggles between an available and an unavailable balance,
 * and sends its buttons to different screens depending on which balance is shown. initView sets
 * the default view, wires the clicks and asks the presenter for the overview. The presenter
 * answers through showBalanceView, which caches both amounts and repaints the current mode.
 * mShowAvailable is the shared state: showBalance writes it, and onClick reads it to choose the
 * withdraw target and the fund_type extra for the detail screen.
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
import cn.galrino.sqm.VipCenterActivity;
import cn.galrino.sqm.WithdrawDetailActivity;
import cn.galrino.sqm.WithdrawSubmitActivity;
import cn.galrino.sqm.databinding.FragmentBalanceBinding;
import cn.galrino.sqm.model.bean.BalanceOverview;
import cn.galrino.sqm.model.contacts.BalanceContacts;
import cn.galrino.sqm.presenter.BalancePresenter;

public class BalanceFragment extends BaseMVPFragment<BalanceContacts.IBalancePtr>
    implements BalanceContacts.IBalanceView, View.OnClickListener {

  private FragmentBalanceBinding mBalanceBinding;

  /**
   * Which balance is on screen; it starts true so the first render and the click routing agree
   * before any toggle.
   */
  private boolean mShowAvailable = true;

  /**
   * Boxed so that null means the overview has not arrived yet, in which case showBalance writes an
   * empty amount instead of a number.
   */
  private Float mAvailableMoney;
  private Float mUnAvailableMoney;

  public static BalanceFragment newInstance() {
    return new BalanceFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mBalanceBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false);
    // Stored in the base class field because its findViewById searches mRootView.
    mRootView = mBalanceBinding.getRoot();
    return mRootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // initView reads the binding, so it has to run after onCreateView has inflated it.
    initView();
  }

  @Override protected void initView() {
    // Renders available mode before any data exists; the amount text is empty because both cached
    // amounts are still null.
    showBalance(true);
    mBalanceBinding.tvAccessibleBalance.setOnClickListener(this);
    mBalanceBinding.tvInaccessibleBalance.setOnClickListener(this);
    mBalanceBinding.btWithdraw.setOnClickListener(this);
    mBalanceBinding.flBalanceDetailEntry.setOnClickListener(this);
    mBalanceBinding.flWithdrawEntry.setOnClickListener(this);

    // The first getPresenter call creates the presenter through onBindPresenter; its reply arrives
    // in showBalanceView.
    getPresenter().loadBalanceOverview();
  }

  /**
   * Repaints every mode-dependent view from one flag: the selected tab gets white text on a red
   * background and the other black on white, and the overview row and withdraw entry are visible
   * only in available mode. For example, showBalance(false) colors the right tab red, hides both
   * rows and labels the button with the up_to_withdraw string.
   */
  private void showBalance(boolean available) {
    mShowAvailable = available;
    mBalanceBinding.tvAccessibleBalance.setTextColor(
        available ? getResources().getColor(R.color.white)
            : getResources().getColor(R.color.common_text_black));
    mBalanceBinding.tvInaccessibleBalance.setTextColor(
        !available ? getResources().getColor(R.color.white)
            : getResources().getColor(R.color.common_text_black));
    mBalanceBinding.tvAccessibleBalance.setBackgroundResource(
        available ? R.drawable.bg_btn_balance_left_half_radius_red
            : R.drawable.bg_btn_balance_left_half_radius_white);
    mBalanceBinding.tvInaccessibleBalance.setBackgroundResource(
        !available ? R.drawable.bg_btn_balance_right_half_radius_red
            : R.drawable.bg_btn_balance_right_half_radius_white);
    mBalanceBinding.tvBalanceDesc.setText(
        available ? R.string.str_accessible_balance : R.string.str_inaccessible_balance);
    mBalanceBinding.btWithdraw.setText(
        available ? R.string.str_withdraw : R.string.up_to_withdraw);
    mBalanceBinding.tvBalanceDetailEntry.setText(
        available ? R.string.str_accessible_balance_detail
            : R.string.str_inaccessible_balance_detail);
    mBalanceBinding.llBalanceOverview.setVisibility(available ? View.VISIBLE : View.GONE);
    mBalanceBinding.flWithdrawEntry.setVisibility(!available ? View.GONE : View.VISIBLE);

    // Picks the cached amount for the mode; String.valueOf of a Float such as 12.5f gives "12.5".
    Float amount = available ? mAvailableMoney : mUnAvailableMoney;
    mBalanceBinding.tvBalanceAmount.setText(amount == null ? "" : String.valueOf(amount));
  }

  @Override public void onClick(View v) {
    if (v == mBalanceBinding.tvAccessibleBalance) {
      showBalance(true);
    } else if (v == mBalanceBinding.tvInaccessibleBalance) {
      showBalance(false);
    } else if (v == mBalanceBinding.btWithdraw) {
      // The same button withdraws in available mode and opens the VIP center otherwise, matching
      // the label showBalance gave it.
      if (mShowAvailable) {
        startActivity(new Intent(getActivity(), WithdrawSubmitActivity.class));
      } else {
        startActivity(new Intent(getActivity(), VipCenterActivity.class));
      }
    } else if (v == mBalanceBinding.flBalanceDetailEntry) {
      // goto IncomeDetailActivity
      Intent intent = new Intent();
      intent.setClass(getActivity(), IncomeDetailActivity.class);

      if (mShowAvailable) {
        intent.putExtra("fund_type", 3);// 可提现
      } else {
        intent.putExtra("fund_type", 2);// 不可提现
      }

      startActivity(intent);
    } else if (v == mBalanceBinding.flWithdrawEntry) {
      startActivity(new Intent(getActivity(), WithdrawDetailActivity.class));
    }
  }

  @Override public void showBalanceView(BalanceOverview balanceOverview) {
    // Only these two amounts are cached because the toggle switches between them; the three
    // withdraw figures below are written once and do not change with the mode.
    mAvailableMoney = balanceOverview.getAvailableMoney();
    mUnAvailableMoney = balanceOverview.getUnavailableMoney();
    mBalanceBinding.tvWithdrawAmount.setText(String.valueOf(balanceOverview.getWithdrawAmount()));
    mBalanceBinding.tvWithdrawingAmount.setText(
        String.valueOf(balanceOverview.getWithdrawingAmount()));
    mBalanceBinding.tvAuditingAmount.setText(String.valueOf(balanceOverview.getAuditingAmount()));
    // Re-renders in the current mode, so a tab the user picked before the reply keeps its
    // selection and now gets its amount.
    showBalance(mShowAvailable);
  }

  @Override public BalanceContacts.IBalancePtr onBindPresenter() {
    return new BalancePresenter(this);
  }
}
