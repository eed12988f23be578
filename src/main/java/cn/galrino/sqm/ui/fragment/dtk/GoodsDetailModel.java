package cn.galrino.sqm.ui.fragment.dtk;

import android.os.AsyncTask;
import android.util.Log;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.model.bean.rebate.GoodsDetail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GoodsDetailModel {

    /**
     * Fetching and parsing run on a background thread, so showView is called off the UI thread.
     * A non-zero code is reported with its msg; exceptions are reported through showFailed.
     */
    public void loadData(String goodsId,IViewer viewer){
        AsyncTask.execute(() -> {
            try {
                String result = DTKApi.goodsDetail(goodsId);
                Type type = new TypeToken<DTKResp<GoodsDetail>>(){}.getType();
                DTKResp<GoodsDetail> resp = new Gson().fromJson(result, type);
                if (resp.getCode() == 0){
                    viewer.showView(resp.getData());
                } else {
                    viewer.showFailed(resp.getMsg());
                }
                Log.i("GoodsDetailModel:", result);
            } catch (Exception e) {
                e.printStackTrace();
                viewer.showFailed(e.getMessage());
            }
        });
    }
}
