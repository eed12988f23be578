/*
 * Builds day boundaries from a Calendar in the device's default zone and formats dates and
 * durations as Chinese or ISO strings. The human-readable methods compare a timestamp against
 * today's and yesterday's midnight, computed afresh on every call, to pick a format. All Date
 * formatting except the ISO one goes through one private helper, which turns null into an empty
 * string.
 */
package cn.galrino.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具：取当天零点等时间点，以及各种日期格式化。
 * Dates are read in the device's time zone; a null Date formats as "".
 */
public class TimeUtil {

    /**
     * 当前时间
     */
    public static Date now() {
        return new Date();
    }

    /**
     * 今天零点
     */
    public static Date todayTimeStamp() {
        return startOfDay(0);
    }

    /**
     * 昨天零点
     */
    public static Date yesterdayTimeStamp() {
        return startOfDay(-1);
    }

    /**
     * 明天零点
     */
    public static Date tomorrowTimeStamp() {
        return startOfDay(1);
    }

    /**
     * 距现在 days 天前的同一时刻，例如 daysAgoForNow(7) 是一周前的此刻
     */
    public static Date daysAgoForNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    /**
     * 2020年01月02日 13:04
     */
    public static String date2String(Date date) {
        return format(date, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * 2020年01月02日 13:04:05
     */
    public static String date2StringWithSecond(Date date) {
        return format(date, "yyyy年MM月dd日 HH:mm:ss");
    }

    /**
     * 2020-01-02 13:04
     */
    public static String date2StringFullEN(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 2020-01-02 13:04:05（淘礼金接口的时间格式）
     */
    public static String date2StringFullWithSecondEN(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 2020年01月02日 星期四
     */
    public static String date2StringWithWeek(Date date) {
        return format(date, "yyyy年MM月dd日 EEEE");
    }

    /**
     * 后台（Jackson）接收的 ISO-8601 时间，UTC，例如 2020-01-02T05:04:05.000+0000
     */
    public static String jackSonTime(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        // Forcing UTC makes the offset always print as +0000, whatever the device zone; Locale.US
        // keeps the digits ASCII.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * 会话列表的时间：今天 "13:04"，昨天 "昨天"，今年 "01-02"，更早 "2019-01-02"；0 为 ""
     */
    public static String timeStamp2DateHuman(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Date date = new Date(timeStamp);
        // The checks run newest first: a timestamp at or after today's midnight shows the clock
        // time, so a future timestamp also lands in this branch.
        if (timeStamp >= todayTimeStamp().getTime()) {
            return format(date, "HH:mm");
        } else if (timeStamp >= yesterdayTimeStamp().getTime()) {
            return "昨天";
        } else if (isThisYear(timeStamp)) {
            return format(date, "MM-dd");
        }
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 消息的时间：今天 "13:04"，昨天 "昨天 13:04"，今年 "01-02 13:04"，更早 "2019-01-02 13:04"；0 为 ""
     */
    public static String timeStamp2DateTimeHuman(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Date date = new Date(timeStamp);
        if (timeStamp >= todayTimeStamp().getTime()) {
            return format(date, "HH:mm");
        } else if (timeStamp >= yesterdayTimeStamp().getTime()) {
            return "昨天 " + format(date, "HH:mm");
        } else if (isThisYear(timeStamp)) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 倒计时（毫秒）显示为 "39分59秒"，满一小时为 "1小时05分09秒"
     */
    public static String time2DurationCN(long millis) {
        // Negative time is clamped to zero and the division drops leftover milliseconds: 3,909,999
        // ms becomes 3909 s, that is 1 hour, 5 minutes and 9 seconds.
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // Hours appear only from one hour upward; below that the minutes are still zero-padded, so
        // 59 seconds shows as "00分59秒".
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d小时%02d分%02d秒", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d分%02d秒", minutes, secs);
    }

    /**
     * 倒计时（毫秒）显示为 "00:39:59"
     */
    public static String time2DurationEN(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // Hours are padded to two digits but not capped, so 100 hours prints as "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static Date startOfDay(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // Clearing hour, minute, second and millisecond pins today's midnight, and the add then
        // moves it by whole days, so -1 gives yesterday's midnight and 1 gives tomorrow's.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return calendar.getTime();
    }

    private static boolean isThisYear(long timeStamp) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeStamp);
        // Both calendars use the default zone, so the year is compared in local time, not UTC.
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is built on each call rather than shared, because that class is
        // not thread-safe; Locale.CHINA makes EEEE print Chinese weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
