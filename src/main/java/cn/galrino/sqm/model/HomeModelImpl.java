/*
 * Loads home-screen banners and high-commission goods from DTKApi on AsyncTask's background
 * executor, parses the JSON with Gson, and checks the stored login through ApiService. Goods are
 * paged: mCurrPageNum and mEntityList are shared state, changed under the instance lock. A refresh
 * resets both, while a load-more call advances the page and appends to the list. Listener calls
 * from the DTK paths happen on the background thread, not on the thread that called the method.
 */
package cn.galrino.sqm.model;

import android.os.AsyncTask;
import android.util.Log;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.entity.entry.GoodsEntity;
import cn.galrino.sqm.model.bean.BannerInfo;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.bean.rebate.BannerDtk;
import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.model.bean.rebate.SuperData;
import cn.galrino.sqm.model.bean.rebate.SuperGoods;
import cn.galrino.sqm.model.contacts.HomeContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeModelImpl implements HomeContacts.IHomeMdl {

    /**
     * Holds every goods page converted since the last refresh. The same list instance is passed to
     * onSuccess each time.
     */
    private List<GoodsEntity> mEntityList = new ArrayList<>();
    /**
     * Last requested page, starting at 1, so the first load-more on a fresh instance asks for page
     * 2.
     */
    private Integer mCurrPageNum = 1;

    @Override
    public void loadBanner(final HttpResponseListener<List<BannerInfo>> listener) {
        // DTKApi.bannerList blocks, so it runs on AsyncTask's shared executor instead of the
        // caller's thread.
        AsyncTask.execute(() -> {
            //运行耗时操作
            String result = DTKApi.bannerList();
            Type targetClassType = new BannerListTypeToken().getType();
            try {
                DTKResp<List<BannerDtk>> bannerResp = new Gson().fromJson(result, targetClassType);
                // Code 0 means success. Any other code forwards the server's msg to onFailure.
                if (bannerResp.getCode() == 0) {
                    listener.onSuccess(convert(bannerResp.getData()));
                }else {
                    listener.onFailure(bannerResp.getMsg());
                }
                Log.i("loadBanner:", result);
            } catch (Exception e) {
                // A malformed body, a null parse result or a null data list in convert all end
                // here, and the listener gets a fixed message string.
                e.printStackTrace();
                listener.onFailure("内部错误");
            }
        });
    }

    /**
     * Copies image, title and id from each BannerDtk into a new BannerInfo, keeps the source
     * object attached, and preserves order.
     */
    private List<BannerInfo> convert(List<BannerDtk> data) {
        List<BannerInfo> list = new ArrayList<>();
        for (BannerDtk dtk : data) {
            BannerInfo info = new BannerInfo();
            info.setImgUrl(dtk.getTopicImage());
            info.setTitle(dtk.getTopicName());
            info.setBannerId(dtk.getTopicId());
            info.setBannerDtk(dtk);
            list.add(info);
        }
        return list;
    }

    @Override
    public void checkToken(final HttpResponseListener<Boolean> listener) {
        // Checks the stored session by fetching the current user's info. A successful reply
        // refreshes the cached user.
        ApiService.getInstance().myUserInfo().enqueue(new ApiRequest.Callback<JHResponse<UserInfoDetail>>() {
            @Override
            public void onResponse(JHResponse<UserInfoDetail> response) {
                if (response != null && response.isSuccess()) {
                    UserManager.getInstance().updateUserInfo(response.getData());
                    listener.onSuccess(true);
                } else {
                    // A null or unsuccessful reply clears the cached user and still counts as an
                    // answer, so the result is onSuccess(false), not a failure.
                    UserManager.getInstance().clearCache();
                    listener.onSuccess(false);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                // A transport error also clears the cached user, then reports through onFailure
                // with Boolean false as the reason.
                UserManager.getInstance().clearCache();
                listener.onFailure(false);
            }
        });
    }

    @Override
    public void loadHighCommGoods(boolean more, final HttpResponseListener<List<GoodsEntity>> listener) {
        final int pageNum;
        // The counter and list change under the instance lock, and pageNum fixes the page for this
        // call even if another call moves the counter first. Example: mCurrPageNum 3 with more
        // true requests page 4, while more false clears the list and requests page 1.
        synchronized (this) {
            if (more) {
                mCurrPageNum++;
            }else {
                mEntityList.clear();
                mCurrPageNum = 1;
            }
            pageNum = mCurrPageNum;
        }
        AsyncTask.execute(() -> {
            try {
                // The page number is taken on the calling thread, before the task starts.
                String result = DTKApi.highComm(pageNum);
                Type targetClassType = new GoodsListTypeToken().getType();
                // The body is parsed as DTKResp<SuperData>, with the goods under
                // getData().getList().
                Type goodsType = new TypeToken<DTKResp<SuperData>>() {
                }.getType();
                DTKResp<SuperData> goodsResp = new Gson().fromJson(result, goodsType);
                if (goodsResp.getCode() == 0) {
                    List<SuperGoods> list = goodsResp.getData().getList();
                    List<GoodsEntity> converted = convertGoods(list);
                    // Uses the same lock as the paging step, so a concurrent refresh's clear
                    // cannot run in the middle of this addAll.
                    synchronized (HomeModelImpl.this) {
                        mEntityList.addAll(converted);
                    }
                    listener.onSuccess(mEntityList);
                }  else {
                    listener.onFailure(goodsResp.getMsg());
                }
                Log.i("GoodsDetailModel:", result);
            } catch (Exception e) {
                // Errors here are printed and reported through onFailure.
                e.printStackTrace();
                listener.onFailure("内部错误");
            }
        });
    }

    /**
     * Wraps each SuperGoods in its own GoodsEntity in order. An empty page gives an empty list.
     */
    private List<GoodsEntity> convertGoods(List<SuperGoods> superGoodsList) {
        List<GoodsEntity> list = new ArrayList<>();
        for (SuperGoods superGoods : superGoodsList) {
            GoodsEntity goodsEntity = new GoodsEntity();
            goodsEntity.setGoodsInfo(superGoods);
            list.add(goodsEntity);
        }
        return list;
    }
}
