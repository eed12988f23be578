/*
 * Finds an 8 to 13 character alphanumeric code in clipboard text. The static block builds sRegex
 * once from its parenthesis form plus one alternative for each entry in sMatchLetter and
 * sOtherLetters, and getValidCodeText matches against it. getPossibleCodeText instead takes any
 * isolated alphanumeric run of that length and rejects runs that are all digits or all one letter
 * case.
 */
package cn.galrino.base.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TkWordUtil {

    /**
     * The lookarounds require the run to be bounded by non-alphanumerics or by the ends of the
     * text, so a 20-character run yields no match rather than a 13-character slice.
     */
    private static String sFuzzyRegex = "(?<![A-Za-z0-9])[A-Za-z0-9]{8,13}(?![A-Za-z0-9])";

    // regex
    private static String sNumber = "^[0-9]{8,13}$";
    private static String sLowerLetter = "^[a-z]{8,13}$";
    private static String sUpperLetter = "^[A-Z]{8,13}$";
    private static String sMoney = "[\\p{Sc}]";
    private static String sEmoji = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]\\w{8,13}[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]";

    private static String sRegex = "(?<=\\()[A-Za-z0-9]{8,13}(?=\\))";

    private static final String[] sMatchLetter = {"《", "》"};
    private static final String[] sOtherLetters = {sMoney, sEmoji};

    // 拼接出完整的口令匹配正则
    static {
        StringBuilder builder = new StringBuilder(sRegex);

        // Each bracket alternative puts the same bracket character on both sides and includes both
        // brackets in the match, unlike the lookaround forms, which return only the code.
        for (String letter : sMatchLetter) {
            builder.append("|");
            builder.append(letter);
            builder.append("[A-Za-z0-9]{8,13}");
            builder.append(letter);
        }

        // Each currency or emoji alternative needs a character matching that same pattern on both
        // sides, as in "￥55fgcAXqe9p￥", which yields "55fgcAXqe9p".
        for (String letter : sOtherLetters) {
            builder.append("|");
            builder.append("(?<=");
            builder.append(letter);
            builder.append(")");
            builder.append("[A-Za-z0-9]{8,13}");
            builder.append("(?=");
            builder.append(letter);
            builder.append(")");
        }

        sRegex = builder.toString();
    }

    public static void main(String[] args) {
        String test11 = "3￥55fgcAXqe9p￥/";
        String res = getValidCodeText(test11);
        System.out.println(res);
    }

    public static String getValidCodeText(String clipboardText) {
        if (TextUtils.isEmpty(clipboardText)) {
            return null;
        }

        String codeText = getMatchedCodeText(clipboardText);
        if (TextUtils.isEmpty(codeText)) {
            return null;
        }

        if (!isValidCode(codeText)) {
            return null;
        }

        return codeText;
    }

    private static String getMatchedCodeText(String clipboardText) {
        Pattern pattern = Pattern.compile(sRegex);
        Matcher matcher = pattern.matcher(clipboardText);
        if (matcher.find()) {
            return matcher.group();
        }

        return null;
    }

    public static String getPossibleCodeText(String srcStr) {
        String res = null;
        Pattern pattern = Pattern.compile(sFuzzyRegex);
        Matcher matcher = pattern.matcher(srcStr);
        if (matcher.find()) {
            res = matcher.group();
        }

        if (res == null) {
            return null;
        }

        // In "see 12AbCd34x now" the run "12AbCd34x" passes, while "12345678" or "abcdefgh" on its
        // own returns null.
        if (res.matches(sNumber)) {
            return null;
        }
        if (res.matches(sUpperLetter) || res.matches(sLowerLetter)) {
            return null;
        }
        return res;
    }

    public static boolean isValidCode(String codeText) {
        return true;
    }
}
