/*
 * Shows a fixed layout with one control. onCreate inflates the page, and tapping backLL calls
 * finish, which closes this activity and returns to whatever started it.
 */
package com.dalnonor.coolgung;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 注册协议
 */
public class RegisiterXYAty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regisiter_xy_aty);
        findViewById(R.id.backLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
