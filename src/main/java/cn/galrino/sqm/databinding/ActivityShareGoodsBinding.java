/*
 * Holds typed, non-null references to seven views of the activity_share_goods layout and offers
 * static ways to get them. inflate builds the view tree from that layout, and bind attaches to a
 * tree that already exists. Every overload ends in ViewDataBinding and passes the layout id, so
 * the binding class for this layout fills the seven fields through the protected constructor.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;

public abstract class ActivityShareGoodsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTkWords;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMaxCommission;

  @NonNull
  public final TextView tvSavePic;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * arrive already cast and are stored as given, one per field.
   */
  protected ActivityShareGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTkWords, RecyclerView rlList, HLToolBar toolbar, TextView tvCopy, TextView tvCount,
      TextView tvMaxCommission, TextView tvSavePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTkWords = etTkWords;
    this.rlList = rlList;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvCount = tvCount;
    this.tvMaxCommission = tvMaxCommission;
    this.tvSavePic = tvSavePic;
  }

  /**
   * Uses the default binding component, which may be null. With attachToRoot false, root only
   * supplies layout parameters and the tree is not added to it.
   */
  @NonNull
  public static ActivityShareGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareGoodsBinding>inflateInternal(inflater, R.layout.activity_share_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree stays detached and its root gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityShareGoodsBinding>inflateInternal(inflater, R.layout.activity_share_goods, null, false, component);
  }

  public static ActivityShareGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for this view and layout id is of this type,
    // that is, when the view was inflated from activity_share_goods.
    return (ActivityShareGoodsBinding)bind(component, view, R.layout.activity_share_goods);
  }
}
