/*
 * Runs the Tlj create request on AsyncTask's serial executor and parses the JSON reply as
 * DTKResp<TljDetail>. On code 0 it passes the data to showView, otherwise it passes the server's
 * message to showFailed. Callbacks are invoked on the worker thread.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.os.AsyncTask;
import android.util.Log;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.model.bean.rebate.TljDetail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TljModel {
    public void createTlj(
            final String alimamaAppKey,
            final String alimamaAppSecret,
            final String pid,
            final String goodsId,
            final String name,
            final String perFace, final String totalNum, final String numLimit, final Integer campaignType, final String startTime, final String endTime,
            final IViewer viewer) {
        AsyncTask.execute(()-> {
            try {
                // A blocking network call, which is why it runs inside the executor.
                String ret = DTKApi.tljCreate(alimamaAppKey, alimamaAppSecret, pid, goodsId, name, perFace, totalNum, numLimit, campaignType, startTime, endTime);
                Type type = new TypeToken<DTKResp<TljDetail>>(){}.getType();
                DTKResp<TljDetail> resp = new Gson().fromJson(ret,type);

                // A null reply makes resp null, so this line throws and the catch reports the
                // fixed message.
                if(resp.getCode() == 0) {
                    viewer.showView(resp.getData());
                } else {
                    viewer.showFailed(resp.getMsg());
                }

                Log.i("ShareGoodsModel:", ret);
            } catch (Exception e) {
                viewer.showFailed("生成失败，商品或不支持淘礼金");
                e.printStackTrace();
            }
        });
    }


}
