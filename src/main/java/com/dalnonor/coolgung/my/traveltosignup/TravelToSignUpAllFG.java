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
 * 全部
 */

public class TravelToSignUpAllFG extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with false gives the root its layout parameters without attaching
        // it, because the fragment manager adds the returned view itself.
        View view=inflater.inflate(R.layout.fragment_travel_to_sign_up_all,container,false);

        return view;
    }



}
