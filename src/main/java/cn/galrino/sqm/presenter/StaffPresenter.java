/*
 * Starts two requests back to back, one for staff and one for sub-staff, turns each server record
 * into a Staff display item, and hands each list to the view as soon as its own response arrives.
 * Both callbacks write shared total fields, so the combined count sent to the view depends on
 * arrival order. The converted lists are cached for the two getters.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.entity.Staff.Staff;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.StaffModel;
import cn.galrino.sqm.model.bean.StaffList;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.contacts.StaffContacts;

import java.util.ArrayList;
import java.util.List;

public class StaffPresenter extends BasePresenter<StaffContacts.IStaffView> implements StaffContacts.IStaffPtr {
    /**
     * Totals from the latest successful response of each kind. Each view update reports their sum,
     * with 0 for a side that has not arrived yet.
     */
    private int mStaffCount = 0;
    private int mSubStaffCount = 0;

    /**
     * Cached converted lists. Each is null until its matching request succeeds.
     */
    private List<Staff> mStaffList;
    private List<Staff> mSubStaffList;

    private StaffModel mModel = new StaffModel();

    public StaffPresenter(StaffContacts.IStaffView view) {
        super(view);
    }

    @Override
    public void loadStaff() {

        mModel.loadStaff(new HttpResponseListener<StaffList>() {
            @Override
            public void onSuccess(StaffList data) {
                // Example: a staff total of 5 arriving first shows 5 + 0 = 5. If a sub-staff total
                // of 3 had already arrived, it shows 5 + 3 = 8.
                mStaffCount = data.getTotal();
                List<UserInfoDetail> infoList = data.getData();
                List<Staff> staffList = new ArrayList<>();
                for (UserInfoDetail detail : infoList) {
                    // The server's level value fills both the level and the type of each Staff
                    // item.
                    staffList.add(new Staff.Builder()
                                    .avatar(detail.getIconUrl())
                                    .name(detail.getUserName())
                                    .createTime(detail.getGmtCreate())
                                    .level(detail.getLevel())
                                    .type(detail.getLevel())
                                    .build()
                    );
                }
                mStaffList = staffList;
                getView().showStaff(staffList, mStaffCount + mSubStaffCount);
            }

            @Override
            public void onFailure(Object data) {

            }
        });

        // Issued without waiting for the first request, so the two callbacks may come back in
        // either order.
        mModel.loadSubStaff(new HttpResponseListener<StaffList>() {
            @Override
            public void onSuccess(StaffList data) {
                mSubStaffCount = data.getTotal();
                List<UserInfoDetail> infoList = data.getData();
                List<Staff> staffList = new ArrayList<>();
                for (UserInfoDetail detail : infoList) {
                    staffList.add(new Staff.Builder()
                                    .avatar(detail.getIconUrl())
                                    .name(detail.getUserName())
                                    .createTime(detail.getGmtCreate())
                                    .level(detail.getLevel())
                                    .type(detail.getLevel())
                                    .build()
                    );
                }
                mSubStaffList = staffList;
                getView().showSubStaff(staffList, mStaffCount + mSubStaffCount);
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public List<Staff> getStaffList() {
        // Returns the cached list object itself, not a copy, so callers share it with the
        // presenter.
        return mStaffList;
    }

    @Override
    public List<Staff> getSubStaffList() {
        return mSubStaffList;
    }

}
