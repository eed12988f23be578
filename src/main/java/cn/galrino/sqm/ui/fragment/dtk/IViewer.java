/*
 * Callback contract through which the models here deliver results, loading state and error
 * messages.
 */
package cn.galrino.sqm.ui.fragment.dtk;

public interface IViewer {

    public void showView(Object tag);

    public void showLoading();

    public void hideLoading();

    public void showFailed(String info);

}
