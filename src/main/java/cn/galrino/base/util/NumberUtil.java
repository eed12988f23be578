/*
 * Null-safe number conversions that default to zero, plus rounding to two decimals and percent
 * formatting.
 */
package cn.galrino.base.util;

import java.math.BigDecimal;

public class NumberUtil {
    public static Float bigDecimal2Float(BigDecimal bigDecimal){
        return bigDecimal==null?0.0f:bigDecimal.floatValue();
    }

    public static double parseDoubleWith2(double num) {
        // The value is scaled, rounded to a whole number and scaled back: 3.14159 becomes 314.159,
        // rounds to 314, and gives 3.14.
        double value = Math.round(num *100)/100.0;
        return value;
    }

    /**
     * 保留2位小数。
     * @param num
     * @return
     */
    public static double valid(Double num) {
        if (num == null) {
            return 0;
        }
        double value = Math.round(num *100) / 100.0;
        return value;
    }

    public static int valid(Integer num) {
        if (num == null) {
            return 0;
        }
        return num;
    }

    public static String percent(Double num){
        if (num==null){
            return "0%";
        }
        // Scaling by 10000 and then dividing by 100 keeps two decimals of the percentage: 0.1234
        // gives 1234, then 12.34, then "12.34%".
        float value = Math.round(num * 10000) / 100.0f;
        return value+"%";
    }
}
