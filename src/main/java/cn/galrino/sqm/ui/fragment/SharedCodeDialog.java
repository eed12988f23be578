/*
 * Dialog that shows a code text with open and cancel buttons; open starts SearchActivity with the
 * code as "keyWords" plus the type, and cancel just dismisses. Code and type are set through
 * setters before showing and are written to the instance state so they survive recreation.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.SearchActivity;
import cn.galrino.sqm.databinding.DialogSharedCodeBinding;

public class SharedCodeDialog extends DialogFragment implements View.OnClickListener {
  private DialogSharedCodeBinding mBinding;
  private String mCodeText;
  private String mType;

  public SharedCodeDialog() {
    // Set in the constructor so the frameless common style applies before the dialog is created.
    this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.common_dialog_style);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // On recreation the setter values are gone, so they are restored here before init shows the
    // text.
    if (savedInstanceState != null) {
      this.mCodeText = savedInstanceState.getString("codeText");
      this.mType = savedInstanceState.getString("type");
    }
    this.mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_shared_code, container, false);
    this.init();
    return this.mBinding.getRoot();
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    this.init();
  }

  private void init() {
    this.mBinding.btnCancel.setOnClickListener(this);
    this.mBinding.btnOpen.setOnClickListener(this);
    this.showContent();
    // The clipboard is cleared every time init runs, and init runs from both onCreateView and
    // onViewCreated.
    ClipboardUtil.clearClipboard(this.getActivity());
  }

  public void setCodeText(String codeText) {
    this.mCodeText = codeText;
  }

  public void setType(String type) {
    this.mType = type;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("codeText", this.mCodeText);
    outState.putString("type", this.mType);
  }

  private void showContent() {
    this.mBinding.tvTitle.setText(this.mCodeText);
  }

  public void onClick(View v) {
    if (v == this.mBinding.btnOpen) {
      Intent intent = new Intent(this.getActivity(), SearchActivity.class);
      intent.putExtra("keyWords", this.mCodeText);
      intent.putExtra("type", this.mType);
      this.startActivity(intent);
      this.dismiss();
    } else if (v == this.mBinding.btnCancel) {
      this.dismiss();
    }
  }
}
