package cn.galrino.sqm;

import cn.galrino.sqm.presenter.IBasePresenter;

/**
 * Base for MVP screens: the presenter is bound by the subclass and detached when the activity is
 * destroyed. Same shape as ui/fragment/BaseMVPFragment.
 */
public abstract class BaseMVPActivity<P extends IBasePresenter> extends BaseActivity {

  private P mPresenter;

  /**
   * The presenter is created lazily on first use and kept for the activity's lifetime.
   */
  public P getPresenter() {
    if (mPresenter == null) {
      mPresenter = onBindPresenter();
    }
    return mPresenter;
  }

  public abstract P onBindPresenter();

  @Override protected void onDestroy() {
    super.onDestroy();
    // Only detaches a presenter that was actually created, so none is built just to be detached.
    if (mPresenter != null) {
      mPresenter.detachView();
    }
  }

}
