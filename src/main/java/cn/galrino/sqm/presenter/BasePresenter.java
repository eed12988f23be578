package cn.galrino.sqm.presenter;

import java.lang.ref.WeakReference;

/**
 * Base of the MVP presenters. The view is held weakly, so a presenter that outlives its screen
 * (a late network answer) finds isViewAttach() false instead of leaking the Activity/Fragment.
 */
public abstract class BasePresenter<V> implements IBasePresenter {

    private WeakReference<V> mViewRef;

    public BasePresenter(V view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * Attaches a view again after detachView(), e.g. when a reused screen comes back.
     */
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * Null once detachView() ran or the view was collected; check isViewAttach() first.
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    @Override
    public boolean isViewAttach() {
        return getView() != null;
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        cancelAll();
    }

    /**
     * Presenters keep no request handles of their own; their models' answers are dropped by the
     * isViewAttach() checks once the view is gone.
     */
    @Override
    public void cancelAll() {
    }

    @Override
    public void cancel(Object requestTag) {
    }
}
