/*
 * Builds share text from a template with brace placeholders. The template comes from the user's
 * profile, then from the "share_template" preference, then from a built-in default.
 * buildSharedText fills in the title, both prices, the code TkWordUtil extracts from tpwd, the
 * recommendation text and the price difference.
 */
package cn.galrino.sqm.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.base.util.TkWordUtil;
import cn.galrino.sqm.model.UserManager;

/**
 * 模板工具
 */
public class TemplateUtil {

    public static String getCurrTemplate(Context context) {
        String shareTemplate = UserManager.getInstance().getUserInfoDetail().getShareTemplate();
        if (TextUtils.isEmpty(shareTemplate)) {
            shareTemplate = PreferenceUtil.getPrefString(context, "share_template", null);
        }
        if (TextUtils.isEmpty(shareTemplate)) {
            return "3）.\n" +
                "{标题}\n" +
                "【原   价】 {原价}\n" +
                "【跟我买】 {券后价}\n" +
                "\uD83D\uDD14({淘口令}￥\uD83D\uDD14:/";
        }
        return shareTemplate;
    }

    public static String buildSharedText(Context context,
                                         String tpwd,
                                         String taoTitle,
                                         Double originalPrice,
                                         Double finalPrice,
                                         String recommendDesc) {
        String template = getCurrTemplate(context);
        String tkShareStr = TkWordUtil.getValidCodeText(tpwd);

        // Placeholders missing from the template are no-ops. Both prices must be non-null because
        // the subtraction unboxes them; 99.0 and 79.0 give "20.0" for the coupon amount.
        return template
            .replace("{标题}", taoTitle)
            .replace("{原价}", String.valueOf(originalPrice))
            .replace("{券后价}", String.valueOf(finalPrice))
            .replace("{淘口令}", String.valueOf(tkShareStr))
            .replace("{推荐内容}", String.valueOf(recommendDesc))
            .replace("{优惠券金额}", String.valueOf(originalPrice - finalPrice));

    }

}
