/*
 * Typed holder for the views of the activity_contact layout, with one final field per identified
 * view, set once by a subclass constructor. Static factories inflate the layout or bind an
 * existing view. Each shorter overload supplies DataBindingUtil's default component and forwards
 * to the deprecated overload, which passes the activity_contact id to ViewDataBinding so the
 * library returns the concrete binding. Field types follow the layout, so btDownload is a TextView
 * and llNewVersion is a LinearLayout.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;

public abstract class ActivityContactBinding extends ViewDataBinding {
  @NonNull
  public final Button btCheckVersion;

  @NonNull
  public final TextView btDownload;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llNewVersion;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionAlready;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array. Two TextViews
   * in the wrong order would still compile but swap the fields, so the order here and in the
   * subclass call must change together.
   */
  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCheckVersion, TextView btDownload, ImageView imageView3,
      LinearLayout llNewVersion, TextView textView24, TextView textView6, TextView textView7,
      HLToolBar toolbar, TextView tvNewVersion, TextView tvNewVersionAlready,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheckVersion = btCheckVersion;
    this.btDownload = btDownload;
    this.imageView3 = imageView3;
    this.llNewVersion = llNewVersion;
    this.textView24 = textView24;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionAlready = tvNewVersionAlready;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_contact, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated tree its layout params, and attachToRoot decides whether
    // the tree is also added to it.
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_contact, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, component);
  }

  public static ActivityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library binds the view as activity_contact, the layout id
    // passed here.
    return (ActivityContactBinding)bind(component, view, R.layout.activity_contact);
  }
}
