/*
 * Requests one page of the daily ranking for a chosen time window and sort order, and hands the
 * ranked items to an IViewer. loadData keeps the page number across calls and builds a
 * DailyRankReq whose FilterInfo comes from the TimeRange and OrderMethod enums. It enqueues the
 * request on ApiService, and the callback forwards either the item list or the error description
 * to the viewer.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.DailyRankReq;
import cn.galrino.sqm.model.bean.FilterInfo;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.RankItem;
import cn.galrino.sqm.model.bean.RankItemList;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.SqmResponse;

import java.util.Date;
import java.util.List;

public class DailyRankModel implements HttpResponseListener {

    /**
     * Starts at 0, so a first call with isMore true requests page 1, the same page a refresh
     * requests.
     */
    private int mCurrPageNum;


    public void loadData(boolean isMore, boolean isDirectLower, boolean isAll, TimeRange timeRange, OrderMethod orderMethod, IViewer viewer) {
        // The page advances before the request is sent. For example, a refresh sends page 1, and
        // two load-more calls after it send pages 2 and 3.
        if (isMore) {
            mCurrPageNum++; // 加载更多
        } else {
            mCurrPageNum = 1;
        }
        DailyRankReq req = new DailyRankReq();
        req.setPageNum(mCurrPageNum);
        req.setPageSize(50);
        // isMine is 1 when isDirectLower is true and 0 otherwise, and isAll overrides both with 2,
        // so isDirectLower true together with isAll true still sends 2.
        req.setIsMine(isDirectLower ? 1 : 0);
        if (isAll){
            req.setIsMine(2);
        }
        FilterInfo filterInfo = new FilterInfo();
        filterInfo.setOrderByClause(orderMethod.value());
        filterInfo.setBeginTime(TimeUtil.jackSonTime(timeRange.start()));
        filterInfo.setEndTime(TimeUtil.jackSonTime(timeRange.end()));
        req.setFilterInfo(filterInfo);
        req.setModel(new OrderDetail());
        ApiService.getInstance().dailyRankList(req).enqueue(
                new ApiRequest.Callback<SqmResponse<RankItemList>>() {
                    @Override
                    public void onResponse(SqmResponse<RankItemList> response) {
                        // A response that is not successful calls neither viewer method;
                        // showFailed is called only from onErrorResponse.
                        if (response.isSuccess()){
                            List<RankItem> data = response.getData().getData();
                            viewer.showView(data);
                        }
                    }
                    @Override
                    public void onErrorResponse(ApiError error) {
                        viewer.showFailed(error.getErrorDescription());
                    }
                }
        );
    }
    @Override
    public void onSuccess(Object tag) {

    }

    @Override
    public void onFailure(Object tag) {

    }

    /**
     * Each range yields the start and end Dates written into the filter. YESTERDAY ends at
     * todayTimeStamp(), which is where TODAY starts, while TODAY, WEEKLY and MONTHLY all end at
     * now(). WEEKLY and MONTHLY start 7 and 30 days back through daysAgoForNow.
     */
    public enum TimeRange{
        TODAY,
        YESTERDAY,
        WEEKLY,
        MONTHLY;

        public Date start(){
            if (this == TODAY){
                return TimeUtil.todayTimeStamp();
            }else if (this == YESTERDAY){
                return TimeUtil.yesterdayTimeStamp();
            }else if (this == WEEKLY){
                return TimeUtil.daysAgoForNow(7);
            }else if (this == MONTHLY){
                return TimeUtil.daysAgoForNow(30);
            }
            return TimeUtil.todayTimeStamp();
        }
        public Date end(){
            if (this == TODAY){
                return TimeUtil.now();
            }else if (this == YESTERDAY){
                return TimeUtil.todayTimeStamp();
            }else if (this == WEEKLY){
                return TimeUtil.now();
            }else if (this == MONTHLY){
                return TimeUtil.now();
            }
            return TimeUtil.todayTimeStamp();
        }
    }

    public enum OrderMethod{
        /**
         * Each value is sent verbatim as FilterInfo's orderByClause: a column name followed by
         * desc.
         */
        TOTAL_COMMISSION("total_commission desc"),
        ORDER_COUNT("order_count desc"),
        TOTAL_MONEY("total_money desc");

        OrderMethod(String value){
            this.value = value;
        }
        String value;

        String value(){
            return value;
        }
    }

}
