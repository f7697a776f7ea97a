/*
 * Wraps activity launches. Most helpers build an explicit Intent for a target class, attach string
 * extras and start it. intentAndFinish, intentString, intentTwoString and intentThreeString also
 * cast the context to Activity and finish it after the launch, so they need an Activity context.
 * The remaining helpers open the dialer or a browser, start a QQ chat, or check whether a package
 * is installed.
 */
package com.dalnonor.coolgung.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class IntentUtil {

    /**
     * 只跳转，不关闭当前activity
     */
    public static void intentJust(Context context, Class<?> cls) {
        // No extras are added, and the calling screen stays on the back stack.
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 跳转并关闭当前activity
     */
    public static void intentAndFinish(Context context, Class<?> cls) {

        // The target is started before finish runs, so with a non-Activity context the launch
        // still happens and only then the cast throws ClassCastException.
        context.startActivity(new Intent(context, cls));
        ((Activity) context).finish();
    }

    /**
     * 跳转并等待返回结果
     */
    public static void intentForResult(Context context, Class<?> cls) {
        // Uses the fixed request code 1, so the caller's onActivityResult must check for 1 to
        // recognise this result.
        Intent intent = new Intent(context, cls);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * 带一个参数跳转的方法 --关闭
     */
    public static void intentString(Context context, Class<?> cls, String key, String data) {

        // Same single-extra launch as intentStringNoF, except that the caller is finished
        // afterwards.
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, data);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * 带两个参数类型String的参数跳转的方法 --不关闭
     */
    public static void intentTwoStringNF(Context context, Class<?> cls, String key1, String data1, String key2,
                                         String data2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, data1);
        intent.putExtra(key2, data2);
        context.startActivity(intent);

    }

    /**
     * 带两个参数类型String的参数跳转的方法 --关闭
     */
    public static void intentTwoString(Context context, Class<?> cls, String key1, String data1, String key2,
                                       String data2) {

        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, data1);
        intent.putExtra(key2, data2);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * 带一个参数跳转，不关闭当前activity
     */
    public static void intentStringNoF(Context context, Class<?> cls, String key, String data) {

        Intent intent = new Intent(context, cls);
        intent.putExtra(key, data);
        context.startActivity(intent);
    }

    /**
     * 带3个参数类型String的参数跳转的方法 --关闭
     */
    public static void intentThreeString(Context context, Class<?> cls, String key1, String data1, String key2,
                                         String data2,String checkOrder) {
        // checkOrder always goes under the literal key "checkOrder", put between key1 and key2.
        // Because putExtra overwrites an equal key, a key1 of "checkOrder" is replaced by
        // checkOrder, while a key2 of "checkOrder" replaces it.
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, data1);
        intent.putExtra("checkOrder",checkOrder);
        intent.putExtra(key2, data2);
        context.startActivity(intent);
        ((Activity) context).finish();
    }
    /**
     * 带3个参数类型String的参数跳转的方法 --不关闭
     */
    public static void intentThreeStringNF(Context context, Class<?> cls, String key1, String data1, String key2,
                                           String data2, String key3, String data3) {
        Intent intent = new Intent(context, cls);
        // Extras are put in the order 1, 3, 2, and a later put wins on equal keys. If key1 equals
        // key3, for example, the extra ends up holding data3.
        intent.putExtra(key1, data1);
        intent.putExtra(key3, data3);
        intent.putExtra(key2, data2);
        context.startActivity(intent);
    }

    /**
     * 带4个参数类型String的参数跳转的方法 --不关闭
     */
    public static void intentFourStringNF(Context context, Class<?> cls, String key1, String data1, String key2,
                                          String data2, String key3, String data3, String key4, String data4) {
        Intent intent = new Intent(context, cls);
        // The put order is 1, 4, 2, 3. If key2 equals key4, data2 survives because it is written
        // later.
        intent.putExtra(key1, data1);
        intent.putExtra(key4, data4);
        intent.putExtra(key2, data2);
        intent.putExtra(key3, data3);
        context.startActivity(intent);
    }

    /**
     * 带5个参数类型String的参数跳转的方法 --不关闭
     */
    public static void intentFiveStringNF(Context context, Class<?> cls, String key1, String data1, String key2,
                                          String data2, String key3, String data3, String key4, String data4, String key5, String data5) {

        Intent intent = new Intent(context, cls);
        // The put order is 1, 4, 2, 5, 3, so if key3 equals key5 the extra holds data3.
        intent.putExtra(key1, data1);
        intent.putExtra(key4, data4);
        intent.putExtra(key2, data2);
        intent.putExtra(key5, data5);
        intent.putExtra(key3, data3);
        context.startActivity(intent);
    }

    /**
     * 带6个参数类型String的参数跳转的方法 --不关闭
     */
    public static void intentSixStringNF(Context context, Class<?> cls, String key1, String data1, String key2,
                                         String data2, String key3, String data3, String key4, String data4, String key5, String data5, String key6, String data6) {
        Intent intent = new Intent(context, cls);
        // The put order is 1, 4, 2, 5, 3, 6, and all keys must differ for every value to arrive.
        // The travel holders pass six distinct keys, so their six values all reach
        // TravelDetailAty.
        intent.putExtra(key1, data1);
        intent.putExtra(key4, data4);
        intent.putExtra(key2, data2);
        intent.putExtra(key5, data5);
        intent.putExtra(key3, data3);
        intent.putExtra(key6, data6);
        context.startActivity(intent);
    }

    public static void intentPayStringNF(Context context, Class<?> cls, String fromPay, String key1, String data1,
                                         String key2, String data2) {
        Intent intent = new Intent(context, cls);
        // "fromPay" is written first, so a key1 or key2 equal to "fromPay" replaces its value.
        intent.putExtra("fromPay", fromPay);
        intent.putExtra(key1, data1);
        intent.putExtra(key2, data2);
        context.startActivity(intent);

    }

    /**
     * Returns false only when time lies strictly between 0 and 1000 ms in the past. A time 400 ms
     * ago gives false and 1500 ms ago gives true; a time equal to now or in the future gives a
     * difference of zero or less, and so true.
     */
    private boolean isNotFastDoubleClick(long time) {
        long timeD = System.currentTimeMillis() - time;
        if (0 < timeD && timeD < 1000) {
            return false;
        }
        return true;
    }

    public static void tellPhone(Context context, String number) {
        // 封装一个拨打电话的intent，只打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // 输入电话号码
        intent.setData(Uri.parse("tel:" + number));
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // place the call.
        context.startActivity(intent);
    }

    public static void goInternet(Context context, String url) {
        // 使用Intent打开网页
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        context.startActivity(intent);
    }

    public static void sendQuestionToQQ(Context context) {
        // The target number comes from SpUtil.getSendQQ, which yields "10000" when none has been
        // saved.
        boolean isQQInstall = checkApkExist(context, "com.tencent.mobileqq");
        if (isQQInstall) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + SpUtil.getSendQQ(context) + "&version=1";//uin是发送过去的qq号码
            ((Activity) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            // When the QQ app is missing, only a toast is shown and nothing is launched.
            ToastUtil.toastInfor(context, "本机未安装QQ应用");
        }
    }

    /**
     * 检查应用是否已安装
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name returns false before PackageManager is asked.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // Only an app that is currently installed counts as present.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
