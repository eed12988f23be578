/*
 * Shows a simple confirm/cancel dialog. Its title, message and button labels are set through
 * chained setters and applied to the inflated layout in onCreateView. A button click dismisses the
 * dialog unless strong is set, then calls the matching listener. onSaveInstanceState and onCreate
 * carry the layout id, texts and strong flag across recreation in a Bundle, while the two
 * listeners live only in fields and are never saved.
 */
package cn.galrino.sqm.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.galrino.sqm.R;

/**
 * 基础对话框，不带输入框。
 */
public class CommonDialog extends DialogFragment {

    /**
     * These texts are read only in onCreateView, so the setters must run before the view is
     * created; a null label hides its button.
     */
    private String title, confirm, cancel, content;
    private TextView confirmTv, contentTv, titleTv, cancelTv;
    private View divider;
    private OnCertainButtonClickListener mOnCertainButtonClickListener;
    private onCancelClickListener mOnCancelClickListener;
    /**
     * -1 means no custom layout, so dialog_common is inflated.
     */
    private int layout = -1;
    /**
     * When true, neither button dismisses the dialog and the listeners decide what happens.
     */
    private boolean strong = false;

    public CommonDialog() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    // 自定义布局文件
    public CommonDialog(int layout) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.common_dialog_style);
        this.layout = layout;
    }

    // 自定义布局文件和样式
    public CommonDialog(int layout, int style) {
        // Same as the layout-only constructor, but uses the caller's theme in place of
        // common_dialog_style.
        setStyle(DialogFragment.STYLE_NO_FRAME, style);
        this.layout = layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored values replace whatever the constructor or setters stored; the current
            // field is used as the fallback only for the layout id and the strong flag.
            layout = savedInstanceState.getInt("common_dialog_layout", layout);
            title = savedInstanceState.getString("common_dialog_title");
            confirm = savedInstanceState.getString("common_dialog_confirm");
            cancel = savedInstanceState.getString("common_dialog_cancel");
            content = savedInstanceState.getString("common_dialog_content");
            strong = savedInstanceState.getBoolean("common_dialog_strong", strong);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("common_dialog_layout", layout);
        outState.putString("common_dialog_title", title);
        outState.putString("common_dialog_confirm", confirm);
        outState.putString("common_dialog_cancel", cancel);
        outState.putString("common_dialog_content", content);
        outState.putBoolean("common_dialog_strong", strong);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A custom layout must provide the confirm, cancel and divider ids, and also content and
        // title whenever those texts are set, because those views are used directly.
        View view = inflater.inflate(this.layout == -1 ? R.layout.dialog_common : this.layout, container, false);
        confirmTv = view.findViewById(R.id.confirm);
        cancelTv = view.findViewById(R.id.cancel);
        contentTv = view.findViewById(R.id.content);
        titleTv = view.findViewById(R.id.title);
        divider = view.findViewById(R.id.divider);
        if (cancel != null) {
            this.cancelTv.setText(cancel);
        }
        this.cancelTv.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        if (confirm != null) {
            this.confirmTv.setText(confirm);
        }
        this.confirmTv.setVisibility(confirm == null ? View.GONE : View.VISIBLE);

        // The divider between the buttons appears only when both labels are set; with a single
        // button it is hidden.
        divider.setVisibility(cancel == null || confirm == null ? View.GONE : View.VISIBLE);
        // A null content or title leaves whatever text the layout itself defines.
        if (content != null) {
            contentTv.setText(content);
        }
        if (title != null) {
            titleTv.setText(title);
        }
        if (confirmTv != null) {
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //控制是否能关闭当前dialog
                    if (!strong) {
                        // Dismissal is requested before the listener runs; with strong set the
                        // dialog stays open, and the listener must dismiss it itself if that is
                        // wanted.
                        dismiss();
                    }
                    if (mOnCertainButtonClickListener != null) {
                        mOnCertainButtonClickListener.onCertainButtonClick();
                    }
                }
            });
        }
        if (cancelTv != null)
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!strong) {
                        // The cancel button follows the same rule as confirm: strong keeps the
                        // dialog open, and the cancel listener runs either way.
                        dismiss();
                    }
                    if (mOnCancelClickListener != null) {
                        mOnCancelClickListener.onCancelClick();
                    }
                }
            });
        return view;
    }

    /**
     * @param listener 点击取消后的事件监听
     */
    public CommonDialog setOnCancelClickListener(onCancelClickListener listener) {
        mOnCancelClickListener = listener;
        return this;
    }

    /**
     * @param listener 点击确认后的事件监听
     */
    public CommonDialog setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        mOnCertainButtonClickListener = listener;
        return this;
    }

    /**
     * @param title 标题
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @param confirm 确认键显示语
     */
    public CommonDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    /**
     * @param cancel 取消键显示语
     */
    public CommonDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    /**
     * @param content 显示内容
     */
    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * @param strong 控制是否能关闭当前dialog
     */
    public CommonDialog setStrong(boolean strong) {
        // Unlike the texts, this flag is read inside the click handlers, so changing it takes
        // effect even while the dialog is showing.
        this.strong = strong;
        return this;
    }

    /**
     * @param isCancel dialog是否能取消
     *                 内部使用 setCancelable()
     */
    public CommonDialog setDailogCancelable(boolean isCancel) {
        // Controls back-key and outside-touch dismissal through DialogFragment, separately from
        // strong, which governs only the two buttons.
        setCancelable(isCancel);
        return this;
    }

    // 确认按钮的回调
    public interface OnCertainButtonClickListener {
        void onCertainButtonClick();
    }

    // 取消按钮的回调
    public interface onCancelClickListener {
        void onCancelClick();
    }
}
