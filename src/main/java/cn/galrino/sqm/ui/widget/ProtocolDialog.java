/*
 * Shows a frameless dialog with confirm and cancel buttons and a fixed consent sentence whose HTML
 * links are turned into spans that open the in-app web activity. The back key and outside touches
 * do not close it. onCreateView inflates either a custom layout or the default protocol layout,
 * finds the child views, wires the buttons that exist, and then calls init to fill in the content
 * text. Each button dismisses the dialog unless strong is set, then calls the listener from the
 * chainable setters; the listener field is read at click time.
 */
package cn.galrino.sqm.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.galrino.sqm.JHWebActivity;
import cn.galrino.sqm.R;

public class ProtocolDialog extends DialogFragment {

    /**
     * -1 marks "use the default protocol layout"; any other value is taken as a layout resource
     * id.
     */
    private int layout = -1;


    private String content, title;
    private String confirm;

    private String cancel;


    private TextView contentTv, titleTv, confirmTv, cancelTv;
    private View divider;


    public ProtocolDialog() {
        // The style must be set before the dialog is created, so it is set in the constructor.
        // Non-cancelable means only the buttons can close the dialog.
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
        setCancelable(false);
    }

    /**
     * When true, a button click leaves the dialog open and the listener decides when to dismiss
     * it.
     */
    private boolean strong = false;

    private CommonDialog.OnCertainButtonClickListener mOnCertainButtonClickListener;
    private CommonDialog.onCancelClickListener mOnCancelClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout == -1?R.layout.dialog_protocol:layout, container, false);
        confirmTv = view.findViewById(R.id.confirm);
        cancelTv = view.findViewById(R.id.cancel);
        contentTv = view.findViewById(R.id.content);
        titleTv = view.findViewById(R.id.title);
        divider = view.findViewById(R.id.divider);
        // A custom layout may leave out either button, so each button is wired only if it was
        // found.
        if (confirmTv != null) {
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal happens before the listener runs, so the listener sees the dialog
                    // already closing.
                    if (!strong) {
                        dismiss();
                    }
                    if (mOnCertainButtonClickListener != null) {
                        mOnCertainButtonClickListener.onCertainButtonClick();
                    }
                }
            });
        }

        if (cancelTv != null) {
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!strong) {
                        dismiss();
                    }
                    if (mOnCancelClickListener != null) {
                        mOnCancelClickListener.onCancelClick();
                    }
                }
            });
        }
        init();
        return view;
    }

    private void init() {
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The HTML link tags are parsed and turned into in-app links by setTextLink.
        contentTv.setText(setTextLink(getContext(), "点击\"同意\"即代表您已阅读并同意上述内容及<a href='http://www.provider.example/protocol.html'>《又开薪用户协议》</a>和<a href='http://www.provider.example/privacy.html'>《又开薪隐私政策》</a>"));
    }


    public interface OnCertainButtonClickListener {
        void onCertainButtonClick();
    }

    public interface onCancelClickListener {
        void onCancelClick();
    }

    public ProtocolDialog setOnCancelClickListener(CommonDialog.onCancelClickListener l) {
        mOnCancelClickListener = l;
        return this;
    }

    public ProtocolDialog setOnCertainButtonClickListener(CommonDialog.OnCertainButtonClickListener l) {
        mOnCertainButtonClickListener = l;
        return this;
    }

    /**
     * Parses the HTML text and replaces its links with spans that open the in-app web page.
     */
    public SpannableStringBuilder setTextLink(final Context mContext, String text) {

        // Empty text skips parsing and falls through to return an empty builder.
        if (!TextUtils.isEmpty(text)) {
            Spanned spanned = Html.fromHtml(text,
                    Html.FROM_HTML_MODE_COMPACT);
            // The spans can only be rewritten on a mutable builder; any other Spanned result falls
            // through and is copied as plain text with no links.
            if (spanned instanceof SpannableStringBuilder) {

                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;

                Object[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);

                if (spans == null || spans.length == 0) {
                    return spannableStringBuilder;
                }

                for (Object span : spans) {
                    // Start and end are read before removeSpan, because a removed span no longer
                    // has a position.
                    int start = spannableStringBuilder.getSpanStart(span);
                    int end = spannableStringBuilder.getSpanEnd(span);
                    URLSpan urlSpan = (URLSpan) span;
                    // The URL is copied into a final local so the anonymous click handler can use
                    // it after the URLSpan is gone.
                    final String url = urlSpan.getURL();
                    spannableStringBuilder.removeSpan(span);

                    // The new span covers the same range as the removed URLSpan. With
                    // INCLUSIVE_EXCLUSIVE, text inserted at the start joins the link and text
                    // inserted at the end does not.
                    spannableStringBuilder.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            // The page opens in the host activity's web screen with the link
                            // passed as the "url" extra, rather than in an external browser.
                            Intent intent = new Intent(getActivity(), JHWebActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                return spannableStringBuilder;
            }
        }
        return new SpannableStringBuilder(text);
    }

}
