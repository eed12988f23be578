/*
 * Holds a view reference set by registerView, plus an empty onDestroy hook.
 */
package cn.galrino.sqm.presenter;

@Deprecated
public abstract class PresenterBase<T> {
    protected T mView;

    public void registerView(T t) {
        this.mView = t;
    }

    public void onDestroy() {

    }
}
