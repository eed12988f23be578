/*
 * Replaces the stock Toolbar content with an inflated bar that holds left and right image buttons,
 * a left text view and a title. init inflates the bar, hides both images and shows the app name as
 * the title. Callers fill in the Builder returned by builder() and call commit to push its values
 * onto the views; setTitle changes only the title text.
 */
package cn.galrino.sqm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.galrino.sqm.R;

public class HLToolBar extends Toolbar {

    private ImageView mLeftImg, mRightImg;
    private TextView mTitleView;
    private TextView mLeftTextView;
    private View mRoot;
    /**
     * Each toolbar has one Builder, and builder() returns that same instance every time, so values
     * set earlier stay in effect for later commits.
     */
    private Builder mBuilder;

    public HLToolBar(Context context) {
        // Delegates through the attribute constructors, so init runs once in each construction
        // path.
        this(context, null);
    }

    public HLToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HLToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the parent attaches the bar directly inside the toolbar, and the
        // returned ViewGroup is the toolbar itself.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_action_bar, this);
        mRoot = layout.findViewById(R.id.title_bar_layout);
        mLeftImg = layout.findViewById(R.id.left_btn);
        mRightImg = layout.findViewById(R.id.right_btn);
        mLeftTextView = layout.findViewById(R.id.tv_left_text);
        mTitleView = layout
                .findViewById(R.id.title_text_view);

        mLeftImg.setVisibility(GONE);
        mRightImg.setVisibility(GONE);

        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(R.string.app_name);

        mBuilder = new Builder();
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public Builder builder() {
        return mBuilder;
    }

    public class Builder {
        private String title;
        private int leftImgVisible = View.GONE, rightImgVisible = View.GONE;
        /**
         * Zero means not set, so commit leaves the current background and text colours alone; a
         * colour whose int value is zero cannot be applied through these.
         */
        private int bgColor, txtColor;
        private View.OnClickListener leftListener = null, rightListener = null;
        private int leftImgRes = 0, rightImgRes = 0;

        public Builder title(String val) {
            title = val;
            return this;
        }

        /**
         * 背景色
         */
        public Builder bgColor(int val) {
            bgColor = val;
            return this;
        }

        /**
         * 标题|左按钮 文本颜色
         */
        public Builder txtColor(int val) {
            txtColor = val;
            return this;
        }

        /**
         * 左默认按钮
         */
        public Builder leftIcon(OnClickListener listener) {
            // A null listener hides both the left icon and the left text at commit; otherwise both
            // become visible and share this listener.
            leftImgVisible = listener == null ? View.GONE : View.VISIBLE;
            leftListener = listener;
            return this;
        }

        /**
         * 包括素材图片ID
         *
         * @param leftImgRes   左按钮素材图片
         */
        public Builder leftIcon(int leftImgRes, OnClickListener listener) {
            leftImgVisible = listener == null ? View.GONE : View.VISIBLE;
            leftListener = listener;
            this.leftImgRes = leftImgRes;
            return this;
        }

        /**
         * 右按钮图片
         */
        public Builder rigthIcon(OnClickListener listener) {
            // Leaves rightImgRes as it was, so commit uses the id from an earlier rightIcon(int,
            // listener) call, or 0 if there was none.
            rightImgVisible = listener == null ? GONE : View.VISIBLE;
            rightListener = listener;
            return this;
        }

        /**
         * 包括素材图片ID
         *
         * @param rightImgRes   右按钮素材图片
         */
        public Builder rightIcon(int rightImgRes, OnClickListener listener) {
            rightImgVisible = listener == null ? GONE : View.VISIBLE;
            rightListener = listener;
            this.rightImgRes = rightImgRes;
            return this;
        }

        /**
         * 提交 触发界面显示
         */
        public void commit() {
            // Each call reapplies the builder's whole state, so the bar can be updated by changing
            // the builder and committing again.
            if (bgColor != 0) {
                mRoot.setBackgroundColor(bgColor);
            }
            if (txtColor != 0) {
                mTitleView.setTextColor(txtColor);
                mLeftTextView.setTextColor(txtColor);
            }

            mLeftImg.setVisibility(leftImgVisible);
            // The left text follows the left image, with the same visibility and the same click
            // listener.
            mLeftTextView.setVisibility(leftImgVisible);
            mLeftTextView.setOnClickListener(leftListener);

            mLeftImg.setOnClickListener(leftListener);

            //未指定图片时使用默认返回图标
            mLeftImg.setImageResource(leftImgRes == 0 ? R.mipmap.ic_nav_back : leftImgRes);

            // The title is written even when it was never set, so a commit without title()
            // replaces the app name with empty text.
            mTitleView.setText(title);
            mTitleView.setVisibility(View.VISIBLE);

            mRightImg.setVisibility(rightImgVisible);
            mRightImg.setOnClickListener(rightListener);
            mRightImg.setImageResource(rightImgRes);
        }
    }
}
