package com.dalnonor.coolgung.my.traveltosignup;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one fragment per sign-up tab: 0 is the all list, 1 waiting for payment, 2 waiting to
 * travel.
 */
public class TravelToSignUpFGFactory {


    /**
     * Static, so every caller shares the same three fragment instances for the life of the
     * process.
     */
    static List<Fragment> fragments = new ArrayList<>();

    static {
        Fragment tjp1 = new TravelToSignUpAllFG();
        Fragment tjp2 = new TravelToSignUpWaitPayFG();
        Fragment tjp3 = new TravelToSignUpWaitGoFG();

        // The list index is the tab position that getFragments expects, so this order must match
        // the tab order.
        fragments.add(0, tjp1);
        fragments.add(1, tjp2);
        fragments.add(2, tjp3);
    }

    /**
     * Returns the same instance on every call for a position; a position outside 0 to 2 throws
     * IndexOutOfBoundsException.
     */
    public static Fragment getFragments(int position) {

        return fragments.get(position);
    }
}
