/*
 * Supplies the three tabs of a ViewPager, taking each page from TravelToSignUpFGFactory by
 * position and each title from titles.
 */
package com.dalnonor.coolgung.my.traveltosignup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 我的旅行的三个标签页：全部、等待付款、等待出行，页面取自 TravelToSignUpFGFactory
 */
public class TravelToSignUpAdp extends FragmentPagerAdapter {

    /**
     * Its length is the page count, so positions run from 0 to 2 for both getItem and
     * getPageTitle.
     */
    private String[] titles = {"全部", "等待付款", "等待出行"};

    public TravelToSignUpAdp(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return TravelToSignUpFGFactory.getFragments(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
