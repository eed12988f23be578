/*
 * Puts text on the system clipboard, reads it back and clears it, all through the ClipboardManager
 * from the given Context. The two readers differ: getClipContent returns only the first item's
 * plain text and maps empty text to null, while getClipboardContent coerces the first item, so URI
 * or intent items also yield text.
 */
package cn.galrino.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtil {

    /**
     * 复制到粘贴板
     */
    public static void copy(String content, Context context) {
        // Null or empty content leaves the clipboard unchanged.
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(content.trim());
            ClipData clipData = ClipData.newPlainText(null, content);
            // This clip replaces the one set just above, so the clipboard ends with the untrimmed
            // content.
            clipboard.setPrimaryClip(clipData);
        }
    }


    /**
     * 获取复制内容
     */
    public static String getClipContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // hasPrimaryClip is checked first, so getPrimaryClip is not dereferenced when there is no
        // clip.
        if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            // A clip item with no text gives null content here.
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            String content = text == null ? null : text.toString();
            if (!TextUtils.isEmpty(content)) {
                return content;
            }
        }
        return null;
    }

    public static String getClipboardContent(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return null;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() <= 0) {
            return null;
        }

        ClipData.Item item = clipData.getItemAt(0);
        if (item == null) {
            return null;
        }
        // coerceToText turns a URI or intent item into text, reading the URI's content through the
        // context where it can.
        CharSequence text = item.coerceToText(context);

        return text == null ? null : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        try {
            clipboard.setPrimaryClip(clipboard.getPrimaryClip());
            clipboard.setText(null);
        } catch (Exception e) {
            // Failures are only printed, so callers cannot tell whether clearing worked.
            e.printStackTrace();
        }
    }
}
