/*
 * Holds three sign-up tab fragments, built once when the class is first loaded and shared by every
 * caller, and hands them out by tab position.
 */
package com.dalnonor.coolgung.my.traveltosignup;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TravelToSignUpFGFactory {


    static List<Fragment> fragments = new ArrayList<>();

    static {
        Fragment allFG = new TravelToSignUpAllFG();
        Fragment waitPayFG = new TravelToSignUpWaitPayFG();
        Fragment waitGoFG = new TravelToSignUpWaitGoFG();

        fragments.add(0, allFG);
        fragments.add(1, waitPayFG);
        fragments.add(2, waitGoFG);
    }

    /**
     * Positions 0, 1 and 2 give TravelToSignUpAllFG, TravelToSignUpWaitPayFG and
     * TravelToSignUpWaitGoFG, and each call returns the same instance; any other position throws
     * IndexOutOfBoundsException.
     */
    public static Fragment getFragments(int position) {

        return fragments.get(position);
    }
}
