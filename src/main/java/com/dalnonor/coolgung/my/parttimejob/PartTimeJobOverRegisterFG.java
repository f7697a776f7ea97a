/*
 * Fragment for the "registered" tab of the part-time job pager (position 1); it inflates a fixed
 * layout without attaching it, since the pager adds the view.
 */
package com.dalnonor.coolgung.my.parttimejob;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;

/**
 * 页面名称：我的兼职_已经报名
 */
public class PartTimeJobOverRegisterFG extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_part_time_job_over_register_fg,container,false);
        return view;
    }
}
