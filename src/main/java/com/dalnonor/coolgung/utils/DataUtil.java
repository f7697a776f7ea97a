package com.dalnonor.coolgung.utils;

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
     * 整数，例如 175（不带单位）
     */
    public static boolean isInteger(String s) {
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
}
