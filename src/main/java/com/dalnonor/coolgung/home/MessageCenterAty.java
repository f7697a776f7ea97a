/*
 * Activity that only inflates activity_message_center_aty as its content, with no views wired up
 * and no data loaded.
 */
package com.dalnonor.coolgung.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnonor.coolgung.R;

public class MessageCenterAty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center_aty);
    }
}
