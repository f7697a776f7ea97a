/*
 * Treats null, empty and whitespace-only strings as empty.
 */
package com.dalnonor.coolgung.push;

/**
 * 推送消息的工具方法
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
