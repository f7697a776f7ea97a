/*
 * Feeds the six order tabs of a ViewPager, pairing each title with the fragment at the same
 * position in MyOrderFragmentFactory.
 */
package com.dalnonor.coolgung.my.myorder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyOrderTabLayoutAdp extends FragmentPagerAdapter {
    // 标签页标题数组
    private String[] mTitles = new String[]{"全部", "待付款", "待发货", "待收货","待评价","已完成"};

    /**
     * 使这个Adapter和FragmentManager关联
     */
    public MyOrderTabLayoutAdp(FragmentManager fm) {
        super(fm);
    }

    /**
     * 得到每个页面
     */
    @Override
    public Fragment getItem(int position) {
        MyOrderFragmentFactory factory = new MyOrderFragmentFactory();
        // getFragment is static, so the new factory instance adds nothing; each call for a
        // position returns the same shared fragment.
        return factory.getFragment(position);
    }


    /**
     * 页面数量
     */
    @Override
    public int getCount() {
        // The title count sets the page count, so the factory must hold a fragment for every
        // title.
        return mTitles.length;
    }

    /**
     * 每个页面的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
