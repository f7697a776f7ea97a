/*
 * Feeds the part-time job ViewPager: titles gives the five tab labels and the page count, and
 * getItem asks PartTimeJobFGFactory for the fragment at the same index.
 */
package com.dalnonor.coolgung.my.parttimejob;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 我的兼职的页面的结构
 */
public class PartTimeJobTabAdp extends FragmentPagerAdapter {
    static String[] titles =new String[]{"全部","已报名","已录用","已到岗","已结算"};

    public PartTimeJobTabAdp(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
        return PartTimeJobFGFactory.getFragment(position);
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
