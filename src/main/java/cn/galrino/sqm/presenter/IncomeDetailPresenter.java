/*
 * Loads four kinds of income records through IncomeDetailModel and shows each result with the same
 * view method, showSelfTaskIncome. Every loader passes the response's FundInfo list to
 * handleIncomeList with no orders. That method converts the records to IncomeBean and sorts them
 * newest first. The view receives the list only if still attached, and failures in all four
 * loaders are ignored.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.entity.income.IncomeBean;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.IncomeDetailModel;
import cn.galrino.sqm.model.bean.FundInfo;
import cn.galrino.sqm.model.bean.IncomeDetailList;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.contacts.IncomeDetailContacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class IncomeDetailPresenter extends BasePresenter<IncomeDetailContacts.IIncomeDetailView>
        implements IncomeDetailContacts.IIncomeDetailPtr {

    private IncomeDetailModel mModel = new IncomeDetailModel();

    public IncomeDetailPresenter(IncomeDetailContacts.IIncomeDetailView view) {
        super(view);
    }

    @Override
    public void loadSelfTaskIncome() {

        // The list is converted before the attachment check, so the work runs even when the view
        // has gone.
        mModel.loadSelfTaskIncome(new HttpResponseListener<IncomeDetailList>() {
            @Override
            public void onSuccess(final IncomeDetailList incomeDetailList) {
                List<FundInfo> fundInfoList = incomeDetailList.getData();
                List<IncomeBean> incomeList = handleIncomeList(fundInfoList, null);
                if (isViewAttach()) {
                    getView().showSelfTaskIncome(incomeList);
                }
            }

            @Override
            public void onFailure(Object tag) {

            }
        });

    }

    @Override
    public void loadStaffIncome() {
        // Staff income is also shown through showSelfTaskIncome, so the view cannot tell from the
        // call which loader produced the list.
        mModel.loadStaffIncome(new HttpResponseListener<IncomeDetailList>() {
            @Override
            public void onSuccess(IncomeDetailList incomeDetailList) {
                List<FundInfo> fundInfoList = incomeDetailList.getData();
                List<IncomeBean> incomeList = handleIncomeList(fundInfoList, null);
                if (isViewAttach()) {
                    getView().showSelfTaskIncome(incomeList);
                }
            }

            @Override
            public void onFailure(Object tag) {

            }
        });
    }

    @Override
    public void loadVipIncome() {
        // This loader calls the model's loadStaffVipIncome.
        mModel.loadStaffVipIncome(new HttpResponseListener<IncomeDetailList>() {
            @Override
            public void onSuccess(IncomeDetailList incomeDetailList) {
                List<FundInfo> fundInfoList = incomeDetailList.getData();
                List<IncomeBean> incomeList = handleIncomeList(fundInfoList, null);
                if (isViewAttach()) {
                    getView().showSelfTaskIncome(incomeList);
                }
            }

            @Override
            public void onFailure(Object tag) {

            }
        });
    }

    @Override
    public void loadAllIncome() {
        // Same conversion and display path as the other three loaders, differing only in the model
        // call.
        mModel.loadAllIncome(new HttpResponseListener<IncomeDetailList>() {
            @Override
            public void onSuccess(final IncomeDetailList incomeDetailList) {
                List<FundInfo> fundInfoList = incomeDetailList.getData();
                List<IncomeBean> incomeList = handleIncomeList(fundInfoList, null);
                if (isViewAttach()) {
                    getView().showSelfTaskIncome(incomeList);
                }
            }

            @Override
            public void onFailure(Object tag) {

            }
        });
    }

    /**合并订单与资金收入记录，按创建时间倒序排列
     * @param fundInfoList 资金收入记录
     * @param orderDetails 订单
     */
    private List<IncomeBean> handleIncomeList(List<FundInfo> fundInfoList, List<OrderDetail> orderDetails) {
        // Builds a fresh list on every call, so results of earlier loads are never mixed in.
        List<IncomeBean> inComeList = new ArrayList<>();
        // Order rows are added only when orderDetails is non-null; each gets type 7, available
        // false and no createTime. Every caller here passes null.
        if (orderDetails != null) {
            for (OrderDetail orderDetail : orderDetails) {
                IncomeBean incomeBean = new IncomeBean.Builder()
                        .title(orderDetail.getTitle())
                        .type(7)
                        .available(false)
                        .build();
                inComeList.add(incomeBean);
            }
        }
        // fundInfoList must be non-null. Each record's createTime is filled from its modified
        // time, status is fixed at 2, the amount is converted to float, and the fund type is
        // narrowed with byteValue, so values above 127 wrap.
        for (FundInfo fundInfo : fundInfoList) {
            IncomeBean incomeBean = new IncomeBean.Builder()
                    .title(fundInfo.getTitle())
                    .type(fundInfo.getFundType().byteValue())
                    .available(fundInfo.getAvailable())
                    .status(2)
                    .createTime(fundInfo.getGmtModified())
                    .income(fundInfo.getFundMoney().floatValue())
                    .build();
            inComeList.add(incomeBean);
        }

        // Compares the second item's time against the first to get newest first: times 1000 and
        // 2000 give Long.compare(2000, 1000) = 1, placing 2000 ahead. Every item needs a non-null
        // createTime here, since getTime is called on both.
        Collections.sort(inComeList, new Comparator<IncomeBean>() {
            @Override
            public int compare(IncomeBean ib1, IncomeBean ib2) {
                Date date1 = ib1.getCreateTime();
                Date date2 = ib2.getCreateTime();
                return Long.compare(date2.getTime(), date1.getTime());
            }
        });
        return inComeList;
    }

}
