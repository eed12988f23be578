/*
 * Shows the user's task cart in a pull-to-refresh list. The presenter loads the cart on start, on
 * each pull and after a delete, and answers through showTaskCart. Tapping an item opens its order
 * detail, and a long press asks for confirmation before asking the presenter to delete it by
 * temporary order id.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galrino.sqm.OrderDetailActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentTaskCartBinding;
import cn.galrino.sqm.entity.cart.CartItem;
import cn.galrino.sqm.model.contacts.TaskCartContacts;
import cn.galrino.sqm.presenter.TaskCartPresenter;
import cn.galrino.sqm.ui.adapter.CartAdapter;
import cn.galrino.sqm.ui.widget.CommonDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TaskCartFragment extends BaseMVPFragment<TaskCartContacts.ITaskCartPtr>
  implements TaskCartContacts.ITaskCartView, CartAdapter.OnCartItemClickListener {

  private FragmentTaskCartBinding mBinding;

  private CartAdapter mAdapter;

  /**
   * Ends the refresh as failed; posted 5 seconds after each pull and removed in showTaskCart, so
   * it runs only if the cart has not arrived by then.
   */
  private Runnable mLoadFailedCallback = new Runnable() {
    @Override
    public void run() {
      mBinding.refreshLayout.finishRefresh(false);
    }
  };

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_cart, container, false);
    mRootView = mBinding.getRoot();
    return mBinding.getRoot();
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    initView();
    init();
  }

  @Override
  protected void init() {
    getPresenter().loadCart();
  }

  @Override
  protected void initView() {
    mAdapter = new CartAdapter();
    mBinding.recyclerView.setAdapter(mAdapter);
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter.setOnCartItemClickListener(this);
    mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadCart();
        // Each pull posts another copy, and removeCallbacks in showTaskCart removes every pending
        // copy of this Runnable at once.
        mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000L);
      }
    });
  }

  @Override
  public TaskCartContacts.ITaskCartPtr onBindPresenter() {
    return new TaskCartPresenter(this);
  }

  @Override
  public void showTaskCart(List<CartItem> items) {
    mAdapter.configure(items);
    // The delete hint shows only when the cart has at least one item; finishRefresh is also called
    // after the first load, when no refresh is running.
    mBinding.tvDeleteHint.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
    mBinding.refreshLayout.finishRefresh(true);
    mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
  }

  @Override
  public void showDeleteSuccess() {
    showToast("删除成功");
    // The list is reloaded from the presenter rather than removing the row locally.
    getPresenter().loadCart();
  }

  @Override
  public void onItemClicked(CartItem item) {
    Intent i = new Intent(getActivity(), OrderDetailActivity.class);
    // Both the task id and the temporary order id are passed to the detail screen.
    i.putExtra("taskId", item.getTaskId());
    i.putExtra("tmpOrderId", item.getTmpOrderId());
    i.putExtra("from", OrderDetailActivity.FROM_TASK_CART); // 标识来源于任务车
    startActivity(i);
  }

  @Override
  public void onItemLongClicked(final CartItem item, View itemView) {
    // The item is deleted only from the confirm button; cancelling or dismissing the dialog keeps
    // it.
    new CommonDialog()
        .setDailogCancelable(true)
        .setTitle("提示")
        .setCancel("取消")
        .setConfirm("删除")
        .setContent("确定要删除该任务？")
        .setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener() {
          @Override
          public void onCertainButtonClick() {
            getPresenter().deleteFromCart(item.getTmpOrderId());
          }
        })
        .show(getFragmentManager(), "CommonDialog");
  }
}
