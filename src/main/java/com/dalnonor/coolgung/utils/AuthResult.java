/*
 * Reads a result map into its status and memo, and splits the "&"-separated result string to pull
 * out the result_code and auth_code values, optionally stripping one pair of surrounding quotes
 * from each.
 */
package com.dalnonor.coolgung.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝返回结果：resultStatus、result（其中的 result_code 与 auth_code）、memo
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (!TextUtils.isEmpty(result)) {
            // Parts other than the two keys are ignored, and if a key appears twice the later part
            // wins.
            for (String value : result.split("&")) {
                if (value.startsWith("result_code=")) {
                    resultCode = field(value, "result_code=", removeBrackets);
                } else if (value.startsWith("auth_code=")) {
                    authCode = field(value, "auth_code=", removeBrackets);
                }
            }
        }
    }

    private static String field(String value, String key, boolean removeBrackets) {
        String v = value.substring(key.length());
        // With removeBrackets, result_code="200" yields 200; the length check keeps a lone quote,
        // which both starts and ends with a quote, from reaching substring(1, 0), which would
        // throw.
        if (removeBrackets && v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
