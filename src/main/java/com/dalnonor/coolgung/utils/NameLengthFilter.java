/*
 * Input filter that caps text by a weighted length, in which characters below 128 count one and
 * all others count two.
 */
package com.dalnonor.coolgung.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 昵称长度限制：一个汉字（非 ASCII 字符）算两个长度，其余算一个，总长不超过 max
 */
public class NameLengthFilter implements InputFilter {

    private final int max;

    public NameLengthFilter(int max) {
        this.max = max;
    }

    private static int length(CharSequence s, int start, int end) {
        int n = 0;
        for (int i = start; i < end; i++) {
            n += s.charAt(i) < 128 ? 1 : 2;
        }
        return n;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the weight left once the text outside the replaced range is counted: with max 10
        // and dest "ab中" it is 6, so inserting "中文字" (2, 4, 6) is accepted whole, while with keep
        // 5 only "中文" remains; if dest is already over max, keep is negative and every insertion
        // is cut to nothing.
        int keep = max - (length(dest, 0, dest.length()) - length(dest, dstart, dend));
        int i = start;
        for (int n = 0; i < end; i++) {
            n += source.charAt(i) < 128 ? 1 : 2;
            if (n > keep) {
                break;
            }
        }
        // null tells the framework to accept the source unchanged.
        if (i == end) {
            return null;
        }
        return source.subSequence(start, i);
    }
}
