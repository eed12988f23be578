/*
 * Builds a modal loading indicator in code. The constructor applies the dialog style and blocks
 * dismissal by outside touches. `onCreate` stacks an indeterminate spinner above a white label
 * inside a rounded, translucent black panel sized from screen density.
 */
package cn.galrino.sqm.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.galrino.sqm.R;

/**
 * 加载中对话框：深色圆角底上一个转圈进度和“加载中...”文字。点外部不关闭，返回键可关闭。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.common_dialog_style);
        // Only outside taps are blocked; the default back-key cancel is left on.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 16dp to pixels; at density 3 this is 48px, and the sides get twice that.
        int padding = (int) (16 * density);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        content.addView(progressBar);

        TextView message = new TextView(getContext());
        message.setText("加载中...");
        message.setTextColor(0xFFFFFFFF);
        message.setPadding(0, padding / 2, 0, 0);
        content.addView(message);

        // The view tree is built here rather than in the constructor, so it is created only when
        // the dialog itself is created.
        setContentView(content);
    }
}
