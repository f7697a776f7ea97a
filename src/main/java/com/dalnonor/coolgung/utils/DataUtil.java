/*
 * Static helpers for text checks, number and time formatting, and one app-wide tap timer. The time
 * methods take server times in seconds and format them through one private helper in the device's
 * time zone. The number methods parse with BigDecimal and return the input unchanged when it is
 * not a number.
 */
package com.dalnonor.coolgung.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 数据与时间的格式化（服务器的时间为秒）
 */
public class DataUtil {

    /**
     * 非空且不是 "null"
     */
    public static boolean notNull(String s) {
        // Only the exact lowercase "null" is rejected; " null" with spaces passes, because that
        // comparison is not trimmed.
        return s != null && !s.trim().isEmpty() && !"null".equals(s);
    }

    private static String format(String pattern, long seconds) {
        // Seconds become milliseconds for Date, so 1 gives one second past the epoch; a new
        // formatter is built on each call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 整数，例如 175（不带单位）
     */
    public static boolean isInteger(String s) {
        // Allows a leading minus but no plus, spaces or decimal point, so "-12" passes and "12.0"
        // does not.
        return s != null && s.matches("-?\\d+");
    }

    /**
     * 例如 2018-03-05
     */
    public static String getDateToCoupon(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    /**
     * 例如 03-05 14:20
     */
    public static String getDataToMDString(long seconds) {
        return format("MM-dd HH:mm", seconds);
    }

    /**
     * 例如 2018-03-05 14:20
     */
    public static String getDateToTime(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    /**
     * 例如 14:20:05
     */
    public static String getDateToHMS(long seconds) {
        return format("HH:mm:ss", seconds);
    }

    /**
     * 金额保留两位小数，例如 "12.5" 为 "12.50"；不是数字时原样返回
     */
    public static String saveString(String s) {
        try {
            // ROUND_HALF_UP turns "1.005" into "1.01"; null or non-numeric input throws inside the
            // try and comes back as it was.
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return s;
        }
    }

    /**
     * 去掉小数末尾的 0，例如 "12.50" 为 "12.5"，"10.00" 为 "10"；不是数字时原样返回
     */
    public static String clearString(String s) {
        try {
            BigDecimal d = new BigDecimal(s.trim()).stripTrailingZeros();
            // stripTrailingZeros turns "10.00" into 1E+1 with scale -1, and setScale(0) brings it
            // back to 10.
            return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
        } catch (RuntimeException e) {
            return s;
        }
    }

    /**
     * 是一个不为 0 的数字
     */
    public static boolean notZero(String s) {
        try {
            // "0.00" and "-0" count as zero; text that is not a number gives false.
            return new BigDecimal(s.trim()).signum() != 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 11 位手机号
     */
    public static boolean isPhone(String s) {
        // A 1 followed by exactly ten digits, with no spaces, dashes or country prefix.
        return s != null && s.matches("1\\d{10}");
    }

    /**
     * 全部为汉字（姓名）
     */
    public static boolean isChinese(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5·]+");
    }

    /**
     * 15 位或 18 位身份证号（末位可为 X）
     */
    public static boolean isIDCard(String s) {
        // Only length and characters are checked: 15 digits, or 17 digits followed by a digit or
        // an X in either case.
        return s != null && s.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * One timestamp for the whole app, so taps on different buttons count against each other.
     */
    private static long lastClickTime;

    /**
     * 500 毫秒内的第二次点击
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // The first call compares against 0 and returns false; every call resets the timer, so a
        // steady run of taps less than 500 ms apart keeps returning true.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
