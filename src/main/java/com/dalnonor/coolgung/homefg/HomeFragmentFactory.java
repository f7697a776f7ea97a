/*
 * Builds the bottom-navigation fragments lazily and keeps one instance per index, so switching
 * tabs reuses fragments instead of recreating them.
 */
package com.dalnonor.coolgung.homefg;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

/**
 * 底部导航的页面：0 首页，1 资讯，2 座谈会，3 圈子，4 我的。同一个下标总是返回同一个实例，
 * HomeAty 靠 isAdded() 与 hide/show 切换它们。
 */
public class HomeFragmentFactory {

    /**
     * Static, so the cached instances last as long as the class stays loaded, not just one
     * activity.
     */
    private static final SparseArray<Fragment> fragments = new SparseArray<>();

    public static Fragment getFragment(int index) {
        Fragment fragment = fragments.get(index);
        // A missing entry means this index has not been requested yet.
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new HhomeFG();
                    break;
                case 1:
                    fragment = new HnewsFG();
                    break;
                case 2:
                    fragment = new HcolloquiaFG();
                    break;
                case 3:
                    fragment = new HcircleFG();
                    break;
                case 4:
                    fragment = new HmyFG();
                    break;
            }
            // An index outside 0–4 matches no case, so null is cached and null is returned.
            fragments.put(index, fragment);
        }
        return fragment;
    }
}
