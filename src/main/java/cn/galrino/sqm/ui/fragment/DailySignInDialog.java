/*
 * Dialog that shows the amount earned from a daily sign-in and offers a shortcut to the balance
 * screen. The amount comes from the "integral" argument, is divided by 100 and is formatted into
 * an HTML string resource. Close and cancel dismiss the dialog, while go starts BalanceActivity.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import cn.galrino.sqm.BalanceActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.DialogDailySignInBinding;

public class DailySignInDialog extends DialogFragment implements View.OnClickListener {


    DialogDailySignInBinding mBinding;

    public DailySignInDialog() {
        // The style is set in the constructor so it is in place before the dialog is created;
        // STYLE_NO_FRAME leaves the appearance to the custom theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.custom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_daily_sign_in, container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        mBinding.ivClose.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnGo.setOnClickListener(this);

        int integral = 0;
        if (getArguments() != null) {
            // A missing Bundle and a missing key both leave integral at 0, so a zero amount is
            // shown.
            integral = getArguments().getInt("integral", 0);
        }

        // Integral is stored in cents
        float money = integral / 100f;
        // Example: integral 150 gives money 1.5, which is passed as the format argument; the
        // formatted text is then parsed as HTML.
        String format = getString(R.string.str_daily_sign_in_money, money);

        mBinding.tvMoney.setText(Html.fromHtml(format));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivClose || v == mBinding.btnCancel) {
            dismiss();
        } else if (v == mBinding.btnGo) {
            // The dialog stays open after BalanceActivity starts; only close and cancel dismiss
            // it.
            startActivity(new Intent(getActivity(), BalanceActivity.class));
        }
    }
}
