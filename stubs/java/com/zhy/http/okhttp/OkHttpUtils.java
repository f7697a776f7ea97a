/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: only the members the
 * app calls. The requests themselves are made by okhttp3.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** Callbacks run on the main thread, as the app's listeners touch views. */
    public static void runOnMain(Runnable r) {
        MAIN.post(r);
    }
}
