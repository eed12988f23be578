/*
 * Runs keyword searches in two modes: one maps SuperGoods results into TbSearchGoods, the other
 * fetches TbSearchGoods directly. Both feed one accumulated, paged list. A fresh search bumps a
 * generation counter and clears the list under the model's lock. Each background task captures the
 * generation and drops its answer if a newer search has started, so stale pages never mix into new
 * results. The viewer receives a copy of the list taken under the lock, and only from background
 * threads.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.model.bean.rebate.SuperData;
import cn.galrino.sqm.model.bean.rebate.SuperGoods;
import cn.galrino.sqm.model.bean.rebate.TbSearchGoods;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchModel {

    private int mCurrPageNum = 1;

    private List<TbSearchGoods> mList = new ArrayList<>();

    /**
     * Counts fresh searches. For example, a search starts at generation 1, and a second search
     * before the first answers moves it to 2, so the first task sees 1 != 2 and discards its page.
     */
    private int mGeneration;

    public void loadSearch(String keyWords, DTKApi.SortType sort, boolean onlyCoupon, boolean onlyTMall, boolean isLoadMore, boolean isSuperSearch, IViewer iViewer) {
        if (isLoadMore) {
            mCurrPageNum++;
        } else {
            // The clear and the increment share the lock the tasks use when appending, so no stale
            // append can fall between them.
            synchronized (this) {
                mGeneration++;
                mList.clear();
            }
            // The page number is not part of the generation check; only a fresh search resets it.
            mCurrPageNum = 1;
        }

        try {
            if (isSuperSearch) {
                startSuperSearch(keyWords, sort, onlyCoupon, onlyTMall, mCurrPageNum, iViewer);
            } else {
                startSearch(keyWords, sort, onlyCoupon, onlyTMall, mCurrPageNum, iViewer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSuperSearch(String keyWords, DTKApi.SortType sort, Boolean onlyCoupon, Boolean onlyTMall, Integer pageNum, IViewer iViewer) {
        // Captured on the calling thread, so the task compares against the generation of the
        // search that started it.
        final int generation = mGeneration;
        AsyncTask.execute(() -> {
            String jsonStr = DTKApi.superSearch(keyWords, sort, onlyCoupon, onlyTMall, pageNum);
            Type type = new TypeToken<DTKResp<SuperData>>() {
            }.getType();
            try {
                DTKResp<SuperData> response = new Gson().fromJson(jsonStr, type);
                if (response.getCode() == 0) {
                    List<TbSearchGoods> list;
                    // Converting first lets both search modes fill the same list type.
                    list = convertList(response.getData().getList());
                    List<TbSearchGoods> snapshot;
                    synchronized (SearchModel.this) {
                        if (generation != mGeneration) {
                            // Returning from the lambda ends the task quietly: a stale answer
                            // calls neither showView nor showFailed and skips the log line.
                            return;
                        }
                        mList.addAll(list);
                        // The copy is taken inside the lock, so the viewer holds a list that later
                        // appends will not change.
                        snapshot = new ArrayList<>(mList);
                    }
                    iViewer.showView(snapshot);
                } else {
                    iViewer.showFailed(response.getMsg());
                }
                Log.i("startSuperSearch:", jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse or data failure shows one fixed message rather than the exception
                // text.
                iViewer.showFailed("内部错误");
            }
        });
    }

    private List<TbSearchGoods> convertList(List<SuperGoods> list) {
        List<TbSearchGoods> result = new ArrayList<>();
        // Null or empty input gives a new empty list, so the caller appends nothing and still
        // shows the current list.
        if (list == null || list.size() == 0) {
            return result;
        }

        for (SuperGoods goods : list) {
            result.add(convert(goods));
        }
        return result;
    }

    private TbSearchGoods convert(SuperGoods goods) {
        TbSearchGoods result = new TbSearchGoods();
        result.setPict_url(goods.getMainPic());
        result.setShop_title(goods.getShopName());
        result.setUser_type(goods.getShopType());
        result.setShort_title(goods.getDtitle());
        result.setZk_final_price(goods.getActualPrice());
        result.setReserve_price(goods.getOriginalPrice());
        result.setVolume(goods.getMonthSales());
        // The coupon price is stored as its string form, since the target field takes a string.
        result.setCoupon_amount(String.valueOf(goods.getCouponPrice()));
        result.setCommission_rate(goods.getCommissionRate());
        result.setItem_id(goods.getGoodsId());
        return result;
    }

    private void startSearch(String keyWords, DTKApi.SortType sort, Boolean onlyCoupon, Boolean onlyTMall, Integer pageNum, IViewer iViewer) throws Exception {
        // Empty keywords stop here; the view is told, so its loading dialog closes. By this point
        // loadSearch has already cleared the list or advanced the page.
        if (TextUtils.isEmpty(keyWords)) {
            // The fixed prompt goes out on the calling thread, not from a background task.
            iViewer.showFailed("请输入搜索关键词");
            return;
        }
        final int generation = mGeneration;
        AsyncTask.execute(() -> {
            // The Tmall filter is sent here as 1 or 0, while the super-search call takes the
            // Boolean itself.
            String jsonStr = DTKApi.tbSearch(keyWords, sort, onlyCoupon, onlyTMall ? 1 : 0, pageNum);
            Type type = new TypeToken<DTKResp<List<TbSearchGoods>>>() {
            }.getType();
            try {
                DTKResp<List<TbSearchGoods>> response = new Gson().fromJson(jsonStr, type);
                if (response.getCode() == 0) {
                    List<TbSearchGoods> snapshot;
                    synchronized (SearchModel.this) {
                        if (generation != mGeneration) {
                            return;
                        }
                        // A null data list makes addAll throw, which the catch below turns into
                        // the fixed failure message.
                        mList.addAll(response.getData());
                        snapshot = new ArrayList<>(mList);
                    }
                    iViewer.showView(snapshot);
                } else {
                    iViewer.showFailed(response.getMsg());
                }
                Log.i("SearchModel:", jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
                iViewer.showFailed("内部错误");
            }
        });
    }
}
