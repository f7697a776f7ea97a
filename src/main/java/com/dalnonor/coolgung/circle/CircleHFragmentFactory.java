/*
 * Builds one shared MyDynamicFGC at index 0 and one HotDynamicFGC at index 1 when the class loads,
 * and returns them by position. Any other position makes the list throw IndexOutOfBoundsException.
 */
package com.dalnonor.coolgung.circle;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class CircleHFragmentFactory {

    static List<Fragment> list = new ArrayList<>();

    static {
        MyDynamicFGC myDynamicFgc = new MyDynamicFGC();
        HotDynamicFGC hotDynamicFgc = new HotDynamicFGC();
        list.add(0, myDynamicFgc);
        list.add(1, hotDynamicFgc);
    }

    public static Fragment getFragment(int position) {
        return list.get(position);
    }
}
