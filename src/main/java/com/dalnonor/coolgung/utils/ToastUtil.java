package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 提示信息与长日志
 */
public class ToastUtil {

    public static void toastInfor(Context context, String infor) {
        Toast.makeText(context, infor, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logcat cuts a line at about 4000 characters, so a long reply is logged in pieces.
     */
    public static void showLongLog(String msg) {
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.e("showLongLog", msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }
}
