/*
 * Turns numeric ids into short share codes and finds such codes in pasted text. idToCode writes
 * the id in base 62 with the BASE table as digits and pads short results to six characters with
 * '_' and random digits. codeToId reverses this, stopping at '_'. getValidCodeText pulls a wrapped
 * candidate out of free text and keeps it only when isValidCode decodes it above 10^18.
 */
package cn.galrino.sqm.utils;

import android.text.TextUtils;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SharedCodeUtil {
    private static final char[] BASE = {'H', 'x', 'c', 'V', 'Q', 'E', 'l', '8',
        'S', 'v', 'O', '2', 'D', 'y', 'Z', 'X',
        '9', 'C', '1', 's', 'w', '7', 'P', '5',
        'I', 'K', 'h', 'u', 'n', 'i', '3', 'M',
        'J', 'a', 'f', 'g', 'A', 'U', 'F', '0',
        't', 'j', 'R', 'k', 'd', 'e', 'z', 'm',
        '4', 'b', 'W', 'o', 'r', 'p', 'q', 'Y',
        'L', 'T', 'N', '6', 'B', 'G'};
    private static final int BIN_LEN = BASE.length;
    private static final char SUFFIX_CHAR = '_';
    private static final int CODE_LEN = 6;

    public static void main(String[] args) {
        System.out.println(idToCode(123L));
    }

    /**
     * Writes id in base 62 using BASE as digits, most significant first. Example 123: 123 = 1*62 +
     * 61 gives "xG", then '_' and three random chars pad it to six.
     */
    public static String idToCode(Long id) {
        // id must be non-null and non-negative: it is unboxed, and a negative remainder would
        // index BASE out of range. 62 slots exceed the 11 digits any long needs, and digits fill
        // from the end.
        char[] buf = new char[BIN_LEN];
        int charPos = BIN_LEN;
        while (id / BIN_LEN > 0) {
            int ind = (int)(id % BIN_LEN);
            buf[--charPos] = BASE[ind];
            id = id / BIN_LEN;
        }
        buf[--charPos] = BASE[(int)(id % BIN_LEN)];

        // 去掉字符串不变部分 创建
        String result = new String(buf, charPos, (BIN_LEN - charPos));

        // 差 6 位 补 '_'
        if (result.length() < CODE_LEN) {
            // The '_' takes one slot, so a 2-digit result gets '_' plus 3 random digits and a
            // 5-digit one gets only '_'. Results of six or more digits are left unpadded.
            StringBuilder sbd = new StringBuilder();
            sbd.append(SUFFIX_CHAR);
            Random rand = new Random();
            for (int i = 0; i < CODE_LEN - result.length() - 1; i++) {
                sbd.append(BASE[rand.nextInt(BIN_LEN)]);
            }
            result += sbd.toString();
        }
        return result;
    }

    /**
     * Decodes base 62 up to the first '_', which no digit uses, so padding is dropped. Chars
     * outside BASE count as 0; values past 64 bits wrap.
     */
    public static Long codeToId(String code) {
        char chs[] = code.toCharArray();
        long res = 0L;
        for (int i = 0; i < chs.length; i++) {
            int ind = 0;
            for (int j = 0; j < BIN_LEN; j++) {
                if (chs[i] == BASE[j]) {
                    ind = j;
                    break;
                }
            }
            if (chs[i] == SUFFIX_CHAR) {
                break;
            }
            if (i > 0) {
                res = res * BIN_LEN + ind;
            } else {
                res = ind;
            }
        }
        return res;
    }

    public static String getValidCodeText(String rawText) {
        if (TextUtils.isEmpty(rawText)) {
            return null;
        }
        String code = getMatchedCodeText(rawText);
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if (!isValidCode(code)) {
            return null;
        }
        return code;
    }


    /**
     * Finds 9 to 13 letters or digits wrapped in matching $ $, ( ), ￥ ￥ or whitespace on both
     * sides, and getMatchedCodeText strips the one-character wrappers. Example: "copy
     * $a1B2c3D4e5F$ now" yields "a1B2c3D4e5F".
     */
    private static final String sRegex = "\\$[A-Za-z0-9]{9,13}\\$|\\([A-Za-z0-9]{9,13}\\)|￥[A-Za-z0-9]{9,13}￥|\\s[A-Za-z0-9]{9,13}\\s";

    private static String getMatchedCodeText(String content) {
        Pattern p = Pattern.compile(sRegex);
        Matcher m = p.matcher(content);
        if (m.find()) {
            String group = m.group();
            return group.substring(1, group.length() -1);
        }
        return null;
    }

    public static boolean isValidCode(String shareCode) {
        // 62^10 is about 8.4e17, so only codes with at least 11 digits before any '_' can pass.
        return codeToId(shareCode) > 1000000000000000000L;
    }
}
