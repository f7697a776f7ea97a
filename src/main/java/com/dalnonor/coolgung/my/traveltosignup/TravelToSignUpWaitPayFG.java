/*
 * A tab page that only inflates and shows its layout; it holds no state and loads no data.
 */
package com.dalnonor.coolgung.my.traveltosignup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;

/**
 * 等待付款
 */

public class TravelToSignUpWaitPayFG extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with false supplies layout parameters only; the fragment manager
        // attaches the returned view itself.
        View view=inflater.inflate(R.layout.fragment_travel_to_sign_up_wait_pay_fg,container,false);



        return view;
    }
}
