/*
 * Lists staff in two tabs, direct staff and sub-staff, backed by a presenter that loads both
 * lists. onViewCreated sets up the RecyclerView with an empty adapter, wires the tab clicks and
 * asks the presenter to load. The presenter replies through showStaff and showSubStaff, which set
 * the total and per-tab counts; showStaff also fills the adapter. Tapping a tab recolors the
 * labels and swaps the adapter's data to the presenter's list for that tab.
 */
package cn.galrino.sqm.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentStaffListBinding;
import cn.galrino.sqm.entity.Staff.Staff;
import cn.galrino.sqm.model.contacts.StaffContacts;
import cn.galrino.sqm.presenter.StaffPresenter;
import cn.galrino.sqm.ui.adapter.StaffListAdapter;

import java.util.List;

public class StaffListFragment extends BaseMVPFragment<StaffContacts.IStaffPtr> implements StaffContacts.IStaffView, View.OnClickListener {
  private static final String ARG_ITEM_TYPE = "item_type";
  /**
   * Defaults to 1 when the fragment has no arguments.
   */
  private int mItemType = 1;
  private FragmentStaffListBinding mStaffBinding;
  private StaffListAdapter mAdapter;

  public static StaffListFragment newInstance(int itemType) {
    StaffListFragment fragment = new StaffListFragment();
    Bundle args = new Bundle();
    args.putInt("item_type", itemType);
    fragment.setArguments(args);
    return fragment;
  }

  public StaffListFragment() {
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (this.getArguments() != null) {
      // getInt returns 0 when the key is missing from a non-null bundle, replacing the default of
      // 1.
      this.mItemType = this.getArguments().getInt("item_type");
    }

  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.mStaffBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_staff_list, container, false);
    this.mRootView = this.mStaffBinding.getRoot();
    return this.mStaffBinding.getRoot();
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView rlMarket = this.mStaffBinding.rlMarket;
    rlMarket.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    // The adapter starts with null data and is filled by showStaff or a tab click; it must exist
    // before loadData, since the presenter's callbacks write into it.
    this.mAdapter = new StaffListAdapter(null);
    rlMarket.setAdapter(this.mAdapter);
    this.initView();
    this.loadData();
  }

  @Override
  protected void initView() {
    this.mStaffBinding.llStaffTab.setOnClickListener(this);
    this.mStaffBinding.llSubStaffTab.setOnClickListener(this);
  }

  private void loadData() {
    this.getPresenter().loadStaff();
  }

  private void showStaffList(boolean isStaff) {
    // true paints the staff tab red and the sub-staff tab black, false the reverse.
    if (isStaff) {
      this.mStaffBinding.tvStaffLabel.setTextColor(this.getResources().getColor(R.color.common_text_red));
      this.mStaffBinding.tvStaffCount.setTextColor(this.getResources().getColor(R.color.common_text_red));
      this.mStaffBinding.tvSubStaffLabel.setTextColor(this.getResources().getColor(R.color.common_text_black));
      this.mStaffBinding.tvSubStaffCount.setTextColor(this.getResources().getColor(R.color.common_text_black));
    } else {
      this.mStaffBinding.tvStaffLabel.setTextColor(this.getResources().getColor(R.color.common_text_black));
      this.mStaffBinding.tvStaffCount.setTextColor(this.getResources().getColor(R.color.common_text_black));
      this.mStaffBinding.tvSubStaffLabel.setTextColor(this.getResources().getColor(R.color.common_text_red));
      this.mStaffBinding.tvSubStaffCount.setTextColor(this.getResources().getColor(R.color.common_text_red));
    }

    // Takes whatever list the presenter holds at the moment of the tap, so a tap before loading
    // finishes shows that state.
    this.mAdapter.configureData(isStaff ? this.getPresenter().getStaffList() : this.getPresenter().getSubStaffList());
  }

  public void onClick(View view) {
    if (view == this.mStaffBinding.llStaffTab) {
      this.showStaffList(true);
    } else if (view == this.mStaffBinding.llSubStaffTab) {
      this.showStaffList(false);
    }

  }

  public StaffContacts.IStaffPtr onBindPresenter() {
    return new StaffPresenter(this);
  }

  public void showStaff(List<Staff> userList, int totalStaffCount) {
    this.mAdapter.configureData(userList);
    // The total comes from the placeholder string while the tab count is this list's size, e.g. 3
    // staff out of 10 in total shows 10 here and 3 on the tab.
    this.mStaffBinding.tvMarketCount.setText(this.getResources().getString(R.string.str_staff_count_placeholder, totalStaffCount));
    this.mStaffBinding.tvStaffCount.setText(String.valueOf(userList.size()));
  }

  public void showSubStaff(List<Staff> userList, int totalStaffCount) {
    // Only the counts change; the adapter keeps its data until the sub-staff tab is tapped.
    this.mStaffBinding.tvMarketCount.setText(this.getResources().getString(R.string.str_staff_count_placeholder, totalStaffCount));
    this.mStaffBinding.tvSubStaffCount.setText(String.valueOf(userList.size()));
  }
}
