/*
 * Fetches one page of ranked goods on a background thread, parses it with Gson into a DTKResp of a
 * goods list, and on success changes the shared list only on the main thread before passing it to
 * the viewer. A server error code or any exception goes to showFailed from the background thread.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.model.bean.rebate.GoodsInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page number and the goods collected across calls. Page 1 of a fresh load replaces the
 * list and each further page is appended; the view always receives the whole list instance.
 */
public class RankListViewModel {

    /**
     * Counts pages from 1; load-more raises it before the request so the task reads the new value.
     */
    private Integer mCurrPageNum = 1;
    private List<GoodsInfo> mList = new ArrayList<>();

    public void loadData(DTKApi.RankType type, Integer cid, boolean isLoadMore, IViewer iViewer) {
        if (isLoadMore) {
            mCurrPageNum++;
        } else {
            // A fresh load empties the list and shows it at once, so the old rows vanish before
            // the request is sent.
            mCurrPageNum = 1;
            mList.clear();
            iViewer.showView(mList);
        }

        try {
            loadRankList(type, cid, iViewer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRankList(DTKApi.RankType type, Integer cid, IViewer iViewer) throws Exception {
        AsyncTask.execute(() -> {
            try {
                // The page number is read once when the task starts. The main-thread post uses
                // this copy: 1 means replace, for example, and 2 means append to page 1.
                int pageNum = mCurrPageNum;
                String jsonStr = DTKApi.rankList(type.code(), cid, pageNum);
                Type dtkType = new TypeToken<DTKResp<List<GoodsInfo>>>() {
                }.getType();
                DTKResp<List<GoodsInfo>> dtkResponse = new Gson().fromJson(jsonStr, dtkType);
                if (dtkResponse.getCode() == 0) {
                    List<GoodsInfo> data = dtkResponse.getData();
                    // All changes to mList happen on the main thread, the same thread the fragment
                    // renders from.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (pageNum == 1) {
                            // overlapping fresh loads each answer page 1: the last one replaces the list
                            mList.clear();
                        }
                        mList.addAll(data);
                        iViewer.showView(mList);
                    });
                } else {
                    // The server message is passed on as it is, from the background thread.
                    iViewer.showFailed(dtkResponse.getMsg());
                }
                Log.i("RankListViewModel:", jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
                // Parsing failures, network errors and a null response all end here and send the
                // exception message.
                iViewer.showFailed(e.getMessage());
            }
        });
    }

}
