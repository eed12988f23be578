/*
 * Exposes typed, final handles to the twelve named views of the balance layout, set once through
 * the protected constructor. Factory overloads without a component argument fill in
 * DataBindingUtil's default component and forward to deprecated twins. The twins pass
 * R.layout.fragment_balance to the ViewDataBinding inflate and bind helpers.
 * FragmentBalanceBindingImpl maps the views into slots 1 to 12 and passes them up in the
 * constructor's parameter order.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_balance: the available/unavailable tabs, the amount,
 * the withdraw button, the overview row and the two entry rows.
 */
public abstract class FragmentBalanceBinding extends ViewDataBinding {
  /**
   * The only Button handle, filled from slot 5 in FragmentBalanceBindingImpl.
   */
  @NonNull
  public final Button btWithdraw;

  /**
   * The two FrameLayouts come from slots 10 and 12. The detail entry also has its own TextView,
   * from slot 11.
   */
  @NonNull
  public final FrameLayout flBalanceDetailEntry;

  @NonNull
  public final FrameLayout flWithdrawEntry;

  /**
   * Filled from slot 6; the only LinearLayout handle here, apart from the Impl's own root.
   */
  @NonNull
  public final LinearLayout llBalanceOverview;

  /**
   * Filled from slot 1; tvInaccessibleBalance below comes from slot 2.
   */
  @NonNull
  public final TextView tvAccessibleBalance;

  @NonNull
  public final TextView tvAuditingAmount;

  /**
   * Filled from slot 4.
   */
  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvBalanceDesc;

  @NonNull
  public final TextView tvBalanceDetailEntry;

  @NonNull
  public final TextView tvInaccessibleBalance;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawingAmount;

  /**
   * Parameters follow the order in which the fields are declared, not slot order. btWithdraw takes
   * slot 5, flBalanceDetailEntry 10, flWithdrawEntry 12 and llBalanceOverview 6. The eight
   * TextViews take 1, 9, 4, 3, 11, 2, 7, 8.
   */
  protected FragmentBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btWithdraw, FrameLayout flBalanceDetailEntry, FrameLayout flWithdrawEntry,
      LinearLayout llBalanceOverview, TextView tvAccessibleBalance, TextView tvAuditingAmount,
      TextView tvBalanceAmount, TextView tvBalanceDesc, TextView tvBalanceDetailEntry,
      TextView tvInaccessibleBalance, TextView tvWithdrawAmount, TextView tvWithdrawingAmount) {
    // The Impl passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btWithdraw = btWithdraw;
    this.flBalanceDetailEntry = flBalanceDetailEntry;
    this.flWithdrawEntry = flWithdrawEntry;
    this.llBalanceOverview = llBalanceOverview;
    this.tvAccessibleBalance = tvAccessibleBalance;
    this.tvAuditingAmount = tvAuditingAmount;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBalanceDesc = tvBalanceDesc;
    this.tvBalanceDetailEntry = tvBalanceDetailEntry;
    this.tvInaccessibleBalance = tvInaccessibleBalance;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawingAmount = tvWithdrawingAmount;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentBalanceBinding>inflateInternal(inflater, R.layout.fragment_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentBalanceBinding>inflateInternal(inflater, R.layout.fragment_balance, null, false, component);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_balance.
    return (FragmentBalanceBinding)bind(component, view, R.layout.fragment_balance);
  }
}
