/*
 * Hosts tabbed part-time job application pages: PartTimeJobTabAdp supplies the pages to the
 * ViewPager, and the TabLayout builds its tabs from that pager. A back link finishes the activity.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.my.parttimejob.PartTimeJobTabAdp;

public class PartTimeJobApplicationAty extends AppCompatActivity implements View.OnClickListener {


    private Context context = this;

    private TabLayout mPartTimeJobTab;
    private ViewPager mPartTimeJobView;
    private PartTimeJobTabAdp myAdapter;
    private LinearLayout backLL;
    private TextView titleText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time_job_application_aty);


        initView();



    }

    private void initView(){

        // Uses the support fragment manager, so the adapter's pages are support-library fragments
        // owned by this activity.
        myAdapter = new PartTimeJobTabAdp(getSupportFragmentManager());

        mPartTimeJobTab = findViewById(R.id.mPartTimeJobTab);
        mPartTimeJobView = findViewById(R.id.mPartTimeJobView);
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);


        backLL.setOnClickListener(this);


        titleText.setText("兼职申请");

        mPartTimeJobView.setAdapter(myAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages, with titles taken
        // from its getPageTitle; tab taps and swipes then stay in sync.
        mPartTimeJobTab.setupWithViewPager(mPartTimeJobView);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
        }
    }
}
