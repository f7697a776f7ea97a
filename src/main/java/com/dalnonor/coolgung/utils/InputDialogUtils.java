/*
 * Shows a one-line text dialog or a pick-one list dialog, then hands the result, together with the
 * key given to that dialog, to the OneStringCB set through OneStringCallBack. The callback has to
 * be set before the user confirms, because send drops results when none is set.
 */
package com.dalnonor.coolgung.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dalnonor.coolgung.callback.OneStringCB;

/**
 * 输入对话框：一行文字输入，或从几项中选一项；结果连同调用方给的 key 交给 OneStringCB
 */
public class InputDialogUtils {

    private Context context;
    /**
     * Shared by both kinds of dialog; setting a new one replaces the old.
     */
    private OneStringCB oneStringCB;

    public InputDialogUtils(Context context) {
        this.context = context;
    }

    /**
     * 一行输入框，点确定后把输入的文字交给回调
     */
    public void oneStringDialog(String title, String hint, final String key) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is passed as typed, without trimming, and may be empty.
                        send(key, editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 列表对话框，点中的一项交给回调
     */
    public void showAlertDialog(final String[] items, final String key) {
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index, so the item text at that index is sent.
                        send(key, items[which]);
                    }
                })
                .show();
    }

    /**
     * 和 HttpUtils 的回调一样，tag 只是标记，回调收到的是对话框自己的 key
     */
    public void OneStringCallBack(String tag, OneStringCB oneStringCB) {
        // tag is not used; only the callback is kept.
        this.oneStringCB = oneStringCB;
    }

    private void send(String key, String value) {
        // With no callback set, the result is dropped without notice.
        if (oneStringCB != null) {
            oneStringCB.send(key, value);
        }
    }
}
