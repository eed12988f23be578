/*
 * Lets the user apply for a withdrawal. Each onResume asks the presenter for withdraw info.
 * showWithdrawOverview then caches that overview and shows the name, total, available amount and
 * account number, or, when no account number is set, a dialog asking the user to bind one. A tap
 * on the withdraw button runs checkInput against the cached overview and then submits the parsed
 * amount. On success, a tip dialog finishes this screen and opens the withdrawal detail screen.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.AlipayAccountActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.WithdrawDetailActivity;
import cn.galrino.sqm.databinding.FragmentWithdrawSubmitBinding;
import cn.galrino.sqm.entity.withdraw.WithdrawBean;
import cn.galrino.sqm.entity.withdraw.WithdrawOverview;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.contacts.WithdrawContacts;
import cn.galrino.sqm.presenter.WithdrawPresenter;
import cn.galrino.sqm.ui.widget.CommonDialog;

import java.util.List;

/**
 * @Package cn.galrino.sqm.ui.fragment
 * @Description 申请提现
 */
public class WithdrawSubmitFragment extends BaseMVPFragment<WithdrawContacts.IWithdrawPtr>
        implements WithdrawContacts.IWithdrawView, View.OnClickListener {
    private FragmentWithdrawSubmitBinding mBinding;
    /**
     * Set only by showWithdrawOverview; checkInput depends on it, so a submit made before the
     * first load is refused.
     */
    private WithdrawOverview mWithdrawOverview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_submit, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initView() {
        mBinding.btWithdraw.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the screen after the user comes back from the
        // binding screen. The isAdded check keeps presenter work away from a fragment that is not
        // attached.
        if (isAdded()) {
            getPresenter().loadWithdrawInfo();
        }
    }

    public static WithdrawSubmitFragment newInstance() {
        return new WithdrawSubmitFragment();
    }

    @Override
    public void showWithdrawOverview(WithdrawOverview withdrawOverview) {
        mWithdrawOverview = withdrawOverview;
        // The name shown comes from the cached user info in UserManager, not from the overview.
        String alipayName = UserManager.getInstance().getUserInfoDetail().getAlipayName();
        mBinding.tvName.setText(getResources().getString(R.string.str_name_placeholder, alipayName));
        mBinding.tvTotalMoney.setText(getString(R.string.str_balance_money_placeholder, withdrawOverview.getTotalMoney()));
        // The string goes through Html.fromHtml so its resource can carry markup around the
        // amount.
        mBinding.tvAvailableMoney.setText(Html.fromHtml(getString(R.string.str_available_money_placeholder, withdrawOverview.getAvailableMoney())));
        // With a null or empty account number, only the dialog is shown, and the input type and
        // decimal hint are left as they were.
        if (TextUtils.isEmpty(withdrawOverview.getAlipyNumber())) {
            showTips();
        } else {
            mBinding.tvAlipayNumber.setText(getString(R.string.str_alipay_number_placeholder, withdrawOverview.getAlipyNumber()));

            // If the total is larger than the amount available, only digits can be typed and the
            // decimal hint is shown. For example, a total of 105.5 with 100 available gives digits
            // only. Otherwise decimals may be typed and the hint is set to INVISIBLE, so it keeps
            // its space.
            if (mWithdrawOverview.getTotalMoney() > mWithdrawOverview.getAvailableMoney()) {
                mBinding.etWithdrawMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                mBinding.tvDecimalHint.setVisibility(View.VISIBLE);
            } else {
                mBinding.etWithdrawMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mBinding.tvDecimalHint.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void showWithdrawRecords(List<WithdrawBean> withdrawList) {

    }

    @Override
    public void showWithdrawSubmitSuccess() {
        showDialogTip("提现申请成功！", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is finished first, then the detail screen is started from the same
                // activity reference.
                finish();
                Intent intent = new Intent(getActivity(), WithdrawDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showTips() {
        // Cancelling closes the hosting activity. Confirming opens the binding screen, and when
        // the user returns, onResume reloads the overview and checks the account again.
        new CommonDialog()
                .setDailogCancelable(false)
                .setTitle("绑定提示")
                .setCancel("取消")
                .setConfirm("确定")
                .setContent("请先绑定支付宝！")
                .setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener() {
                    @Override
                    public void onCertainButtonClick() {
                        goBindAliPayNumber();
                    }
                })
                .setOnCancelClickListener(new CommonDialog.onCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        getActivity().finish();
                    }
                })
                .show(getFragmentManager(), "CommonDialog");
    }

    private void goBindAliPayNumber() {
        Intent intent = new Intent(getActivity(), AlipayAccountActivity.class);
        startActivity(intent);
    }

    @Override
    public WithdrawContacts.IWithdrawPtr onBindPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btWithdraw) {
            if (!checkInput()) {
                return;
            }
            // checkInput has already proved this text parses as a Float, so valueOf cannot throw
            // here.
            Float money = Float.valueOf(mBinding.etWithdrawMoney.getText().toString());
            getPresenter().submitWithdraw(money);
        }
    }

    private boolean checkInput() {
        String inputMoney = mBinding.etWithdrawMoney.getEditableText().toString();
        if (TextUtils.isEmpty(inputMoney)) {
            showDialogTip("提现金额不能为空");
            return false;
        }

        // This refuses input when no overview has arrived yet, or when it has no available amount.
        if (mWithdrawOverview == null || mWithdrawOverview.getAvailableMoney() == null) {
            showDialogTip("可提现金额错误");
            return false;
        }

        Float inputMoneyNum;
        try {
            inputMoneyNum = Float.valueOf(inputMoney);
        } catch (NumberFormatException e) {
            showDialogTip("请输入正确的金额");
            return false;
        }
        // intValue drops the fraction, so 12.5 becomes 12, which is less than 12.5, and is
        // rejected. 12.0 stays 12 and passes. Fractional amounts are refused here whatever input
        // type the field was given.
        if (inputMoneyNum.intValue() < inputMoneyNum) {
            showDialogTip("请输入整数");
            return false;
        }

        // The available amount is unboxed for the comparison. With 100 available, an input of 150
        // is rejected and the message names 100 as the limit.
        if (inputMoneyNum > mWithdrawOverview.getAvailableMoney()) {
            showDialogTip("提现金额不能大于" + mWithdrawOverview.getAvailableMoney());
            return false;
        }

        return true;
    }
}
