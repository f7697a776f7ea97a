/*
 * Static helpers for short toasts, error logging in chunks and one shared loading dialog.
 */
package com.dalnonor.coolgung.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 提示信息与长日志
 */
public class ToastUtil {

    /**
     * Holds at most one dialog, and its context with it, until dissLoadDialog clears it.
     */
    private static ProgressDialog loadDialog;

    public static void toastInfor(Context context, String infor) {
        Toast.makeText(context, infor, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logcat cuts a line at about 4000 characters, so a long reply is logged in pieces.
     */
    public static void showLongLog(String msg) {
        // Pieces of 3000 characters: a 7000-character message logs as 3000, 3000 and 1000, and an
        // empty one logs nothing.
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.e("showLongLog", msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }

    /**
     * 加载中的对话框，由 dissLoadDialog 关闭
     */
    public static void loadDialog(Context context) {
        // Closes any dialog still showing, so a second call replaces the first instead of
        // stacking.
        dissLoadDialog();
        loadDialog = new ProgressDialog(context);
        loadDialog.setMessage("加载中...");
        loadDialog.show();
    }

    public static void dissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }
}
