/*
 * Holds typed references to the twenty-one views of the fragment_tlj_create form and offers static
 * factories that inflate that layout or wrap a view already inflated from it. The fields are final
 * and set once by the protected constructor, and the subclass resolves them from the layout by id.
 * The class holds no data of its own beyond these views. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_tlj_create, and
 * the overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;

/**
 * Typed view handles for R.layout.fragment_tlj_create, the gift money (淘礼金) form.
 */
public abstract class FragmentTljCreateBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name, not by their place in the form. etAppKey comes first here, but it
   * sits in slot 3 of FragmentTljCreateBindingImpl's bindings array, after toolbar and scrollView.
   */
  @NonNull
  public final EditText etAppKey;

  @NonNull
  public final EditText etAppSecret;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etGoodsId;

  @NonNull
  public final EditText etGoodsTitle;

  @NonNull
  public final EditText etLimitNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPerFee;

  @NonNull
  public final EditText etPid;

  @NonNull
  public final EditText etStartTime;

  @NonNull
  public final EditText etTkWords;

  @NonNull
  public final EditText etTotalNum;

  /**
   * rbCampaignNo comes before rbCampaignYes by name, although the Impl maps them from slots 16 and
   * 15. Both are fields of their own alongside rgGroup, which comes from slot 14.
   */
  @NonNull
  public final RadioButton rbCampaignNo;

  @NonNull
  public final RadioButton rbCampaignYes;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvCampaignHint;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvMaxCommission;

  /**
   * All 21 views must arrive in exactly this order, because FragmentTljCreateBindingImpl passes
   * array slots by position. For example, etEndTime is the third parameter and receives
   * bindings[13], the slot that R.id.et_end_time was mapped to. Twelve parameters share the
   * EditText type, so a call in the wrong order still compiles and quietly swaps fields.
   */
  protected FragmentTljCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAppKey, EditText etAppSecret, EditText etEndTime, EditText etGoodsId,
      EditText etGoodsTitle, EditText etLimitNum, EditText etName, EditText etPerFee,
      EditText etPid, EditText etStartTime, EditText etTkWords, EditText etTotalNum,
      RadioButton rbCampaignNo, RadioButton rbCampaignYes, RadioGroup rgGroup,
      ScrollView scrollView, HLToolBar toolbar, TextView tvCampaignHint, TextView tvCopy,
      TextView tvCreate, TextView tvMaxCommission) {
    // FragmentTljCreateBindingImpl passes 0 here, so the base class observes no fields for this
    // form.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAppKey = etAppKey;
    this.etAppSecret = etAppSecret;
    this.etEndTime = etEndTime;
    this.etGoodsId = etGoodsId;
    this.etGoodsTitle = etGoodsTitle;
    this.etLimitNum = etLimitNum;
    this.etName = etName;
    this.etPerFee = etPerFee;
    this.etPid = etPid;
    this.etStartTime = etStartTime;
    this.etTkWords = etTkWords;
    this.etTotalNum = etTotalNum;
    this.rbCampaignNo = rbCampaignNo;
    this.rbCampaignYes = rbCampaignYes;
    this.rgGroup = rgGroup;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCampaignHint = tvCampaignHint;
    this.tvCopy = tvCopy;
    this.tvCreate = tvCreate;
    this.tvMaxCommission = tvMaxCommission;
  }

  @NonNull
  public static FragmentTljCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTljCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentTljCreateBinding>inflateInternal(inflater, R.layout.fragment_tlj_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTljCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTljCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentTljCreateBinding>inflateInternal(inflater, R.layout.fragment_tlj_create, null, false, component);
  }

  /**
   * Needs a view inflated from fragment_tlj_create, because the two-argument bind casts its result
   * to this type.
   */
  @NonNull
  public static FragmentTljCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTljCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_tlj_create.
    return (FragmentTljCreateBinding)bind(component, view, R.layout.fragment_tlj_create);
  }
}
