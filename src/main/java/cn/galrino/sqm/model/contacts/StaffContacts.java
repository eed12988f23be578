/*
 * Declares the staff contract: IStaffMdl loads staff and sub-staff StaffList pages through
 * callbacks, IStaffPtr starts one combined load, and IStaffView shows each list with a count.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.Staff.Staff;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.StaffList;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class StaffContacts {

  public interface IStaffMdl {
    void loadStaff(HttpResponseListener<StaffList> callback);

    void loadSubStaff(HttpResponseListener<StaffList> callback);
  }


  public interface IStaffPtr extends IBasePresenter {
    void loadStaff();

    /**
     * These getters return lists directly to the caller, outside the callback and view path.
     */
    List<Staff> getStaffList();

    List<Staff> getSubStaffList();
  }

  public interface IStaffView {
    void showStaff(List<Staff> staffList, int totalVip);

    void showSubStaff(List<Staff> staffList, int totalStaff);
  }
}
