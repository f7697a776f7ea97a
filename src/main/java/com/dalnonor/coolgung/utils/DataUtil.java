package com.dalnonor.coolgung.utils;

import android.os.SystemClock;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
        return s != null && !s.trim().isEmpty() && !"null".equals(s);
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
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
     * 金额保留两位小数，例如 "12.5" 为 "12.50"；不是数字的为 "0.00"
     */
    public static String saveString(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /**
     * 去掉小数末尾的 0 与小数点，例如 "1250.0" 为 "1250"，"32.50" 为 "32.5"
     */
    public static String clearString(String s) {
        if (s == null || !s.contains(".")) {
            return s;
        }
        s = s.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    private static long lastClickTime;

    /**
     * 500 毫秒内的第二次点击算作连点
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
