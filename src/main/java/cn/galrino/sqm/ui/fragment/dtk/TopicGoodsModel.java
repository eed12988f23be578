/*
 * Loads an activity's details in the background and reports them to an IViewer. fetchActivity
 * makes the blocking request and returns the data on code 0. Otherwise it calls handleCode, which
 * reports the failure to mViewer and sets mCodeHandled, so loadData does not add a second generic
 * error.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.os.AsyncTask;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.CommonGoodsInfo;
import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.model.bean.rebate.TbActivityInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TopicGoodsModel extends LoadMoreModel<CommonGoodsInfo> {
    private IViewer mViewer;
    private boolean mCodeHandled;

    public void loadData(final String activityId, IViewer viewer) {
        // Must be set before fetchActivity runs, because handleCode reports through mViewer.
        mViewer = viewer;
        AsyncTask.execute(()-> {
            try {
                // Reset for each load, so only this request's handleCode call suppresses the
                // generic error.
                mCodeHandled = false;
                TbActivityInfo tbActivityInfo = fetchActivity(activityId);

                if(tbActivityInfo != null) {
                    viewer.showView(tbActivityInfo);
                } else if (!mCodeHandled) {
                    viewer.showFailed("加载错误");
                }
            } catch (Exception e) {
                e.printStackTrace();
                viewer.showFailed("内部错误");
            }
        });
    }

    /**
     * Synchronous and public. Called outside loadData, it still needs mViewer set for its failure
     * path.
     */
    public TbActivityInfo fetchActivity(String activityId) {
        String ret = DTKApi.tbActivity(activityId);
        final Gson gson = new Gson();

        Type type = new TypeToken<DTKResp<TbActivityInfo>>(){}.getType();
        DTKResp<TbActivityInfo> listDTKResp = gson.fromJson(ret, type );

        if(isSuccess(listDTKResp)) {
            return listDTKResp.getData();
        } else {
            handleCode(listDTKResp);
            return null;
        }
    }


    /**
     * A null response reports an empty message, and code 10006 reports a fixed no-more-data text.
     * Every other failure code passes the server's message through.
     */
    private void handleCode(DTKResp resp) {
        mCodeHandled = true;
        if(resp == null) {
            mViewer.showFailed("");
        } else {
            if(resp.getCode() == 10006) {
                mViewer.showFailed("没有更多数据了");
            } else {
                mViewer.showFailed(resp.getMsg());
            }
        }
    }

    /**
     * Only code 0 counts as success; a null response is a failure.
     */
    private boolean isSuccess(DTKResp resp) {
        return resp != null && resp.getCode() == 0;
    }
}
