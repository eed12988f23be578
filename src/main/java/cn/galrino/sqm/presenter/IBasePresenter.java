/*
 * Contract for detaching the view, checking attachment, and cancelling pending requests by tag or
 * all at once.
 */
package cn.galrino.sqm.presenter;

public interface IBasePresenter {

    void detachView();

    boolean isViewAttach();

    void cancelAll();

    void cancel(Object requestTag);


}
