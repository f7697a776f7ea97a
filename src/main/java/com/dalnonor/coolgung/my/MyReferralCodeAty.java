/*
 * Opens the referral code screen by setting its layout as the content; it has no logic of its own.
 */
package com.dalnonor.coolgung.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnonor.coolgung.R;

public class MyReferralCodeAty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referral_code_aty);
    }
}
