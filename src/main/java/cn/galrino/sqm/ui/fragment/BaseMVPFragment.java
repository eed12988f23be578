/*
 * Adds a lazily created presenter to the base fragment: getPresenter builds it through the
 * subclass's onBindPresenter on first use, and onDestroy detaches its view only if one was built.
 */
package cn.galrino.sqm.ui.fragment;

import android.app.Activity;

import cn.galrino.sqm.presenter.IBasePresenter;

public abstract class BaseMVPFragment<P extends IBasePresenter> extends BaseFragmentV4 {

  private P mPresenter;

  public P getPresenter() {
    if (mPresenter == null) {
      mPresenter = onBindPresenter();
    }
    return mPresenter;
  }

  public abstract P onBindPresenter();

  public Activity getSelfActivity() {
    return getActivity();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.detachView();
    }
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

}
