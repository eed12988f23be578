/*
 * Drives a withdrawal screen: it loads past withdrawal records, builds a balance overview, and
 * submits new withdrawal amounts. The overview combines money figures from the server with the
 * locally held user profile. The requests do not depend on each other, and the only stored state
 * is the last overview built. Some failures show a toast on the application context, which does
 * not depend on the view being attached.
 */
package cn.galrino.sqm.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import cn.galrino.sqm.JHApplicationLike;
import cn.galrino.sqm.entity.withdraw.WithdrawBean;
import cn.galrino.sqm.entity.withdraw.WithdrawOverview;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.WithdrawModel;
import cn.galrino.sqm.model.bean.BalanceOverview;
import cn.galrino.sqm.model.bean.PageResult;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.bean.WithdrawInfo;
import cn.galrino.sqm.model.contacts.WithdrawContacts;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter extends BasePresenter<WithdrawContacts.IWithdrawView>
        implements WithdrawContacts.IWithdrawPtr {

    private WithdrawContacts.IWithdrawMdl mModel;

    /**
     * Replaced with a new object on each successful balance load rather than updated in place.
     */
    private WithdrawOverview mWithdrawOverview;

    public WithdrawPresenter(WithdrawContacts.IWithdrawView view) {
        super(view);
        mModel = new WithdrawModel();
    }

    @Override
    public void loadWithdrawRecords() {
        mModel.loadWithdrawRecords(new HttpResponseListener<PageResult<WithdrawInfo>>() {
            @Override
            public void onSuccess(PageResult<WithdrawInfo> data) {
                List<WithdrawInfo> infoList = data.getData();
                List<WithdrawBean> withdrawBeanList = new ArrayList<>();
                for (WithdrawInfo info : infoList) {
                    // Each record's time comes from its modification time, not its creation time.
                    withdrawBeanList.add(new WithdrawBean.Builder()
                            .title(info.getTitle())
                            .money(info.getMoney())
                            .time(info.getGmtModified())
                            .status(info.getStatus())
                            .rejectReason(info.getRejectReason())
                    .build());
                }
                if (isViewAttach()){
                    getView().showWithdrawRecords(withdrawBeanList);
                }
            }

            @Override
            public void onFailure(Object data) {
                // The toast uses the application context, so it shows even when the view has
                // detached.
                Toast.makeText(JHApplicationLike.getInstance(), "加载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void loadWithdrawInfo() {
        mModel.loadBalance(new HttpResponseListener<BalanceOverview>() {
            @Override
            public void onSuccess(BalanceOverview data) {
                // Name and Alipay number come from the UserManager singleton; the balance response
                // supplies only the two money figures.
                UserInfoDetail userInfoDetail = UserManager.getInstance().getUserInfoDetail();
                String name;
                // The nickname is preferred. TextUtils.isEmpty treats null and "" alike, so either
                // falls back to the user name.
                if (TextUtils.isEmpty(userInfoDetail.getNickName())){
                    name = userInfoDetail.getUserName();
                }else {
                    name = userInfoDetail.getNickName();
                }
                String alipyNumber = userInfoDetail.getAlipayNumber();
                Float avaObj = data.getAvailableMoney();
                Float totalObj = data.getTotalMoney();
                mWithdrawOverview = new WithdrawOverview();
                mWithdrawOverview.setUserName(name);
                mWithdrawOverview.setAlipyNumber(alipyNumber);
                mWithdrawOverview.setAvailableMoney(avaObj);
                mWithdrawOverview.setTotalMoney(totalObj);
                if (isViewAttach()){
                    getView().showWithdrawOverview(mWithdrawOverview);
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void submitWithdraw(Float money) {
        mModel.submitWithdraw(money, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Boolean.TRUE.equals treats a null response as failure without unboxing it.
                if (Boolean.TRUE.equals(data)){
                    if (isViewAttach()){
                        getView().showWithdrawSubmitSuccess();
                    }
                }else {
                    // This covers a successful request whose answer is not true. It is shown as a
                    // toast regardless of view attachment.
                    Toast.makeText(JHApplicationLike.getInstance(), "提现申请失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Object data) {
                // A failed request gets its own toast, separate from the refused-answer case
                // above.
                Toast.makeText(JHApplicationLike.getInstance(), "申请失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
