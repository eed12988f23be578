/*
 * Payment page for one order: it shows the order id, title and total fee from its arguments, runs
 * a 40-minute countdown and handles WeChat payment through the presenter. While no prepay id is
 * stored, a pay tap submits the order; once showAppApiVo has stored one, taps fetch a signed
 * request for it instead, and showAppApiVo sends the pay request. The result comes back as a
 * broadcast that triggers a status query, whose answer in showPayResult may reveal the success
 * panel. The host activity is told through OnFragmentInteractionListener when leaving is allowed.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentCashierBinding;
import cn.galrino.sqm.model.bean.PayInfo;
import cn.galrino.sqm.model.contacts.CashierContacts;
import cn.galrino.sqm.presenter.CashierPresenter;
import cn.galrino.sqm.ui.widget.CommonDialog;
import cn.galrino.sqm.ui.widget.LoadingDialog;
import cn.galrino.sqm.ui.widget.VerifyTimer;
import cn.galrino.sqm.wxapi.AppApiVo;
import cn.galrino.sqm.wxapi.WXManager;

/**
 * 支付页面 {@link androidx.fragment.app.Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CashierFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CashierFragment extends BaseMVPFragment<CashierContacts.ICashierPtr>
    implements CashierContacts.ICashierView, View.OnClickListener {
  /**
   * Bundle keys written by newInstance and read back in onCreate.
   */
  private static final String ARG_PARAM1 = "mTitle";
  private static final String ARG_PARAM2 = "mTotalFee";
  private static final String ARG_PARAM3 = "mOrderId";

  private String mTitle;
  private float mTotalFee;
  private long mOrderId;
  /**
   * Empty until showAppApiVo stores it; it decides whether a pay tap submits the order or reuses
   * the id, and whether a result broadcast leads to a query.
   */
  private String mPrepayId;

  private OnFragmentInteractionListener mListener;

  private FragmentCashierBinding mBinding;
  private LoadingDialog mLoadingDialog;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param title goods title.
   * @param totalFee total fee.
   * @param orderId order id.
   * @return A new instance of fragment CashierFragment.
   */
  public static CashierFragment newInstance(String title,
      Float totalFee,
      Long orderId) {
    // totalFee and orderId are unboxed into the bundle, so neither may be null; keeping them in
    // the arguments lets onCreate read them again when the system recreates the fragment.
    CashierFragment fragment = new CashierFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, title);
    args.putFloat(ARG_PARAM2, totalFee);
    args.putLong(ARG_PARAM3, orderId);
    fragment.setArguments(args);
    return fragment;
  }

  public CashierFragment() {
    // Required empty public constructor
  }

  public interface OnFragmentInteractionListener {
    void onFragmentCanQuit(boolean canQuit);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mTitle = getArguments().getString(ARG_PARAM1);
      // Without arguments the fields keep their defaults: null title, 0 fee and 0 order id.
      mTotalFee = getArguments().getFloat(ARG_PARAM2, 0);
      mOrderId = getArguments().getLong(ARG_PARAM3, 0);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_cashier, container, false);
    mRootView = mBinding.getRoot();
    return mRootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    init();

    initView();
  }

  @Override protected void init() {
    // Each value fills a placeholder in a string resource; the fee is passed as a float, so the
    // resource's format decides how many decimals appear.
    String orderId = getString(R.string.order_id_placeholder, mOrderId);
    mBinding.tvOrderId.setText(orderId);
    String name = getString(R.string.goods_name_placeholder, mTitle);
    mBinding.tvTitle.setText(name);
    String totalFee = getString(R.string.pay_total_fee_ph, mTotalFee);
    mBinding.tvTotalFee.setText(totalFee);
  }

  @Override protected void initView() {
    mBinding.ctWxPay.setOnClickListener(this);
    mBinding.btnFinish.setOnClickListener(this);

    // 倒计时
    VerifyTimer verifyTimer = new VerifyTimer(1000L, 1000L * 60 * 40, mBinding.tvTimeDuration);
    verifyTimer.setTimeStyle(VerifyTimer.TimeStyle.MS_CN);
    verifyTimer.setOnFinishListener(new VerifyTimer.OnFinishListener() {
      @Override public void onFinish() {
        // Guards against the timer finishing after the fragment is no longer attached.
        if (CashierFragment.this.isAdded()) {
          showTimeExpiredTip();
        }
      }
    });
    verifyTimer.start();

    // 支付类型图标设置为灰色
    ColorMatrix saturationMatrix = new ColorMatrix();
    // Saturation 0 removes all color, so the Alipay and UnionPay icons are drawn grey.
    saturationMatrix.setSaturation(0);
    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(saturationMatrix);

    mBinding.ivIconAlipay.setColorFilter(filter);
    mBinding.ivIconBankUnion.setColorFilter(filter);
  }

  /**
   * Both buttons finish the activity; the host is told leaving is allowed just before the dialog
   * shows, and nothing happens when there is no fragment manager.
   */
  private void showTimeExpiredTip() {
    CommonDialog dailog = new CommonDialog();
    dailog.setDailogCancelable(false)
        .setStrong(true)
        .setTitle("提示")
        .setCancel("取消")
        .setConfirm("确定")
        .setContent("支付已经过期，请重新下单")
        .setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener() {
          @Override public void onCertainButtonClick() {
            finish();
          }
        })
        .setOnCancelClickListener(new CommonDialog.onCancelClickListener() {
          @Override public void onCancelClick() {
            finish();
          }
        });
    if (getFragmentManager() != null)
    {
      mListener.onFragmentCanQuit(true);
      dailog.show(getFragmentManager(), "expiredDialog");
    }

  }

  private void updatePayResult() {
    // A broadcast that arrives before any prepay id is stored does nothing.
    if (!TextUtils.isEmpty(mPrepayId)) {
      getPresenter().queryPayInfo(mPrepayId);
    }
  }

  private void showPaySuccessPanel() {
    // Tells the host the user may now leave, then makes the success panel visible.
    mListener.onFragmentCanQuit(true);
    mBinding.panelSuccess.setVisibility(View.VISIBLE);
  }

  private BroadcastReceiver mWxPayReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if ("cn.galrino.jobhunter.ACTION_PAY_RESULT".equals(intent.getAction())) {
        // -5 is only the fallback when the extra is missing; any nonzero code is just logged.
        int errorCode = intent.getIntExtra("errorCode", -5);
        if (errorCode == 0) {
          // 支付成功，查询支付结果
          updatePayResult();
        } else {
          Log.d("CashierFragment", "支付结果 errorCode= " + errorCode);
        }
      }
    }
  };

  private void registerWxPayReceiver() {
    if (getActivity() == null) {
      return;
    }
    IntentFilter intentFilter = new IntentFilter("cn.galrino.jobhunter.ACTION_PAY_RESULT");
    // Registered as not exported, so only broadcasts sent from within this app reach the receiver.
    ContextCompat.registerReceiver(getActivity(), mWxPayReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  private void unregisterReceiver() {
    if (getActivity() != null) {
      getActivity().unregisterReceiver(mWxPayReceiver);
    }
  }

  @Override public void showAppApiVo(AppApiVo appApiVo) {
    // Stores the id before sending, so the later result broadcast and further taps can use it.
    mPrepayId = appApiVo.getPrepayid();
    WXManager.getInstance().sendPayReq(appApiVo);
  }

  @Override public void showPayResult(PayInfo payInfo) {
    // Only the paid status reacts; any other status leaves the page as it is.
    if (PayInfo.STATUS_PAID.equals(payInfo.getStatus())) {
      showPaySuccessPanel();
    }
  }

  @Override public void showLoading() {
    mLoadingDialog = new LoadingDialog(getActivity());
    mLoadingDialog.show();
  }

  /**
   * hideLoading dismisses the dialog, while showLoading builds a new one on every call.
   */
  @Override public void hideLoading() {
    if (mLoadingDialog != null) {
      if (mLoadingDialog.isShowing()) {
        mLoadingDialog.dismiss();
      }
    }
  }

  @Override public CashierContacts.ICashierPtr onBindPresenter() {
    return new CashierPresenter(this);
  }

  @Override public void onClick(View v) {
    if (v == mBinding.ctWxPay) {
      // A second tap reuses the stored prepay id, so the order is not submitted again.
      if (TextUtils.isEmpty(mPrepayId)) {
        getPresenter().submitWxOrder(mOrderId);
      } else {
        getPresenter().fetchSignedAppApi(mPrepayId);
      }
    } else if (v == mBinding.btnFinish) {
      finish();
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Registered here and removed in onDetach, so the receiver lives only while the fragment is
    // attached.
    registerWxPayReceiver();
    // Throws a RuntimeException at attach time if the host does not implement the interface.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Releases the host reference, and the receiver is removed right after.
    mListener = null;
    unregisterReceiver();
  }
}
