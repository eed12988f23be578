/*
 * Floating widget content that inflates its own layout into itself, then offers an icon setter and
 * a count badge that is shown only for positive counts.
 */
package cn.galrino.sqm.ui.widget.floatview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galrino.sqm.R;

public class EnFloatingView extends FloatingMagnetView {
    private final ImageView mIcon;
    private final TextView mTvCount;

    public EnFloatingView(Context context) {
        super(context, null);
        inflate(context, R.layout.en_floating_view, this);
        mIcon = findViewById(R.id.icon);
        mTvCount = findViewById(R.id.tv_count);
    }

    public void setIconImage(int resId) {
        mIcon.setImageResource(resId);
    }

    public void setCount(int count) {
        // Zero or negative counts hide the badge with GONE, but the text is updated in every case.
        mTvCount.setVisibility(count > 0 ? VISIBLE : GONE);
        mTvCount.setText(String.valueOf(count));
    }

}
