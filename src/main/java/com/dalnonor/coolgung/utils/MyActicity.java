/*
 * Base activity that turns Back into a double-press exit. The first press shows a toast and
 * records the time, and a second press within 2000 ms ends the whole process through System.exit.
 * Other keys go to the normal handling.
 */
package com.dalnonor.coolgung.utils;

import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

public class MyActicity extends AppCompatActivity {
    /**
     * Starts at 0, so the first Back press is always more than 2000 ms later and only shows the
     * toast. Presses at t and t+1500 exit; presses at t and t+2500 show the toast twice.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断用户是否点击了(返回键)按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                // 大于2000ms则认为是误操作，使用Toast进行提示
                Toast.makeText(MyActicity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // 并记录下本次点击“返回键”的时刻，以便下次进行判断
                mExitTime = System.currentTimeMillis();
            } else {
                // 小于2000ms则认为是用户确实希望退出程序-调用System.exit()方法进行退出
                System.exit(0);// 0的意思就是正常退出
            }
            // 不执行父类点击事件
            return true;
        }
        // 将点击事件向下执行
        return super.onKeyDown(keyCode, event);
    }
}
