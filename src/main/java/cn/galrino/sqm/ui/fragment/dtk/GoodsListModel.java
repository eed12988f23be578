/*
 * Loads pages of goods from one of several remote list endpoints and accumulates them for an
 * IViewer. loadData stores the viewer and lets LoadMoreModel's preLoad advance or reset the page
 * and the list. On a background thread it then calls fetchListData, appends the new page to mList
 * and shows the whole accumulated list. fetchListData picks the endpoint by ApiKey and parses the
 * same DTKResp<DTKData<CommonGoodsInfo>> shape for each. It reports failures through handleCode,
 * which uses the stored viewer.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.os.AsyncTask;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.CommonGoodsInfo;
import cn.galrino.sqm.model.bean.rebate.DTKData;
import cn.galrino.sqm.model.bean.rebate.DTKResp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GoodsListModel extends LoadMoreModel<CommonGoodsInfo> {


    private IViewer mViewer;

    public void loadData(boolean isMoreData, DTKApi.ApiKey apiKey, IViewer viewer) {

        // Stored before any fetch because handleCode reports through mViewer rather than the
        // viewer argument, so fetchListData relies on an earlier loadData having set it.
        mViewer = viewer;
        preLoad(isMoreData);
        AsyncTask.execute(() -> {
            try {
                List<CommonGoodsInfo> result = fetchListData(apiKey, mCurrPageNum);
                // A null or empty page returns without calling showView, so the viewer keeps the
                // list it already has; for a failed response, handleCode has already sent a
                // message.
                if (result == null){
                    return;
                }
                if (result.size() == 0){
                    return;
                }
                mList.addAll(result);
                // The viewer receives the full accumulated list rather than only this page: after
                // two pages of 20 items each, it gets 40.
                viewer.showView(mList);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a network or parse failure inside fetchListData, is
                // reported with the same fixed message.
                viewer.showFailed("内部错误");
            }
        });
    }

    public List<CommonGoodsInfo> fetchListData(DTKApi.ApiKey apiKey,Integer pageNum){
        String result;
        DTKResp<DTKData<CommonGoodsInfo>> resp = null;
        switch (apiKey){
            case NinePNineList:
                result = DTKApi.ninePNineList(pageNum);
                Type type1 = new TypeToken<DTKResp<DTKData<CommonGoodsInfo>>>(){}.getType();
                resp = new Gson().fromJson(result, type1);
                if (isSuccess(resp)){
                    return resp.getData().getList();
                } else {
                    handleCode(resp);
                }
                break;
            case TodayHottestList:
                result = DTKApi.todayHottestList(pageNum);
                Type type2 = new TypeToken<DTKResp<DTKData<CommonGoodsInfo>>>(){}.getType();
                resp = new Gson().fromJson(result, type2);
                if (isSuccess(resp)){
                    return resp.getData().getList();
                } else {
                    handleCode(resp);
                }
                break;
            case FirstOrderList:
                result = DTKApi.firstOrderList(pageNum);
                Type type3 = new TypeToken<DTKResp<DTKData<CommonGoodsInfo>>>(){}.getType();
                resp = new Gson().fromJson(result, type3);
                if (isSuccess(resp)){
                    return resp.getData().getList();
                } else {
                    handleCode(resp);
                }
                break;
            case HistoryLowList:
                result = DTKApi.historyLowList(pageNum);
                Type type4 = new TypeToken<DTKResp<DTKData<CommonGoodsInfo>>>(){}.getType();
                resp = new Gson().fromJson(result, type4);
                if (isSuccess(resp)){
                    List<CommonGoodsInfo> list = resp.getData().getList();
                    // The rates are scaled in place on the returned objects, so the instances
                    // later added to mList carry the scaled value: a rate of 0.5 becomes 50.
                    enlargeRate(list);
                    return list;
                } else {
                    handleCode(resp);
                }
                break;
            case SaleOnSaleList:
                result = DTKApi.saleOnSaleList(pageNum);
                Type type5 = new TypeToken<DTKResp<DTKData<CommonGoodsInfo>>>(){}.getType();
                resp = new Gson().fromJson(result, type5);
                if (isSuccess(resp)){
                    return resp.getData().getList();
                } else {
                    handleCode(resp);
                }
                break;
        }

        // Reached only after a failed response or with an ApiKey that has no case above. In both
        // situations resp is null or has a non-zero code, so null is returned.
        if (resp != null && resp.getCode() == 0){
            return resp.getData().getList();
        }
        return null;
    }

    private void handleCode(DTKResp<DTKData<CommonGoodsInfo>> resp){
        if (resp == null){
            mViewer.showFailed("");
            return;
        }
         // Code 10006 shows the no-more-data message, any other failure shows the server's msg,
         // and a null response shows an empty message.
         if (resp.getCode() == 10006){
             mViewer.showFailed("没有更多数据了");
        }else {
            mViewer.showFailed(resp.getMsg());
        }
    }

    /**
     * 历史最低价列表的佣金比例乘以100
     */
    private void enlargeRate(List<CommonGoodsInfo> list) {
        for (CommonGoodsInfo item : list) {
            item.setCommissionRate(item.getCommissionRate() * 100);
        }
    }

    private boolean isSuccess(DTKResp response){
        return response != null && response.getCode() == 0;
    }
}
