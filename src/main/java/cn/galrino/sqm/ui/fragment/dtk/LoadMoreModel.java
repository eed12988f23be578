/*
 * Paging state for list models: preLoad either advances the page for a load-more, or resets to
 * page 1 and clears mList for a refresh.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreModel<T> {

    protected List<T> mList  = new ArrayList<>();
    protected int mCurrPageNum = 1;
    protected void preLoad(boolean isMoreData){
        if (isMoreData){
            mCurrPageNum++;
        }else {
            mCurrPageNum = 1;
            mList.clear();
        }
    }
}
