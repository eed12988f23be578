/*
 * String checks and masking helpers: phone-shaped digit strings, null-safe emptiness and equality,
 * and replacing a range or a prefix of a string with asterisks.
 */
package cn.galrino.base.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JHTextUtil {

    public static boolean isPhone(String phone) {
        // Only length and digits are checked, so any 11-digit string passes.
        if (phone != null && phone.length() == 11 && isNumeric(phone)) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * @return 两个String都为null的时候返回false，都不为null返回比较结果。
     */
    public static boolean equals(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return false;
        } else {
            return str1.equals(str2);
        }
    }

    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        // The pattern allows zero digits, so an empty string counts as numeric; a null string
        // throws from matcher.
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Masks positions start to end-1; for example "13812345678" with 3 and 7 gives "138****5678".
     * Because end must be below the length, the last character can never be masked, and bad bounds
     * return origin unchanged.
     */
    public static String getStarString(String origin, int start, int end) {
        if (start >= origin.length() || start < 0) {
            return origin;
        }
        if (end >= origin.length() || end < 0) {
            return origin;
        }
        if (start >= end) {
            return origin;
        }
        String star = "";
        for (int i = start; i < end; i++) {
            star = star + "*";
        }
        return origin.substring(0, start) + star + origin.substring(end);
    }


    /**
     * 将电话号码等用*号隐藏，只显示末尾remainLength位
     */
    public static String getStarStringRemainEnd(String origin, int hideLength, int remainLength) {
        // The output is hideLength stars plus the last remainLength characters, so it can be
        // shorter than origin: "13812345678" with 4 and 4 gives "****5678".
        if (hideLength + remainLength >= origin.length()) {
            return origin;
        }
        String remainString = origin.substring(origin.length() - remainLength);
        String hideString = "";
        for (int i = 0; i < hideLength; i++) {
            hideString = hideString + "*";
        }
        return hideString + remainString;
    }
}
