/*
 * Holds one shared instance of each of six order fragments, built once when the class loads, and
 * returns them by tab position 0 to 5; any other position throws IndexOutOfBoundsException.
 */
package com.dalnonor.coolgung.my.myorder;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragmentFactory {

    static List<Fragment> fragments = new ArrayList<>();

    static {
        fragments.add(0,new AllOrderFG());
        fragments.add(1,new WaitPayFG());
        fragments.add(2,new WaitShipmentFG());
        fragments.add(3,new WaitReceivingFG());
        fragments.add(4,new WaitEvaluateFG());
        fragments.add(5,new OverOrderFG());
    }

    public static Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
