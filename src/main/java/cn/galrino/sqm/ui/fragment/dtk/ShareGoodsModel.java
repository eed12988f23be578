/*
 * Turns one goods id into a promotion link: a single background request is parsed as a DTKResp of
 * SharedGoods and its data goes to the viewer. The class keeps no state, so each call is
 * independent, and both success and failure reach the viewer from the background thread.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.os.AsyncTask;
import android.util.Log;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.model.bean.rebate.SharedGoods;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ShareGoodsModel {

    public void convert(String goodsId, IViewer iViewer) {
        AsyncTask.execute(() -> {
            try {
                String jsonStr = DTKApi.promoteLink(goodsId);
                Type dtkType = new TypeToken<DTKResp<SharedGoods>>() {
                }.getType();
                DTKResp<SharedGoods> dtkResponse = new Gson().fromJson(jsonStr, dtkType);
                if (dtkResponse.getCode() == 0) {
                    iViewer.showView(dtkResponse.getData());
                } else {
                    iViewer.showFailed(dtkResponse.getMsg());
                }
                Log.i("ShareGoodsModel:", jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike the search models, this sends the exception's toString, which includes
                // its class name.
                iViewer.showFailed(e.toString());
            }
        });
    }

}
