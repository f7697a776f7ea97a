/*
 * Changes the user's password after local checks: the old password must be entered, and the new
 * one must be 6–12 characters and typed the same twice. The "108" reply closes the screen; any
 * other reply leaves it open.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;

/**
 * 设置密码：原密码与 6-12 位新密码（两次一致），okHttpChangePass 回 "108" 后关闭
 */
public class SetPassWordAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private EditText oldPass, passWord, inputAgainPass;
    private HttpUtils hu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass_word_aty);
        ((TextView) findViewById(R.id.titleText)).setText("设置密码");
        oldPass = findViewById(R.id.old_pass);
        passWord = findViewById(R.id.pass_word);
        inputAgainPass = findViewById(R.id.input_again_pass);
        findViewById(R.id.backLL).setOnClickListener(this);
        findViewById(R.id.sureBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.sureBtn:
                checkInput();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, showing its toast. The server is only
     * called when all three pass.
     */
    private void checkInput() {
        String old = oldPass.getText().toString();
        String pass = passWord.getText().toString();
        // Only emptiness is checked for the old password, and spaces count as input.
        if (old.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入原密码");
            return;
        }
        // Length is counted in chars, so "abc12" (5) is rejected and "abc123" (6) passes.
        if (pass.length() < 6 || pass.length() > 12) {
            ToastUtil.toastInfor(context, "请输入6-12位密码");
            return;
        }
        // The confirmation must match exactly; no trimming is done.
        if (!pass.equals(inputAgainPass.getText().toString())) {
            ToastUtil.toastInfor(context, "请检查确认输入密码");
            return;
        }
        hu = new HttpUtils(context);
        // The new password is passed before the old one.
        hu.okHttpChangePass(context, pass, old);
        hu.regCallBack("108", new RegListenerCB() {
            @Override
            public void receive(String code) {
                // Only "108" closes the screen.
                if ("108".equals(code)) {
                    finish();
                }
            }
        });
    }
}
