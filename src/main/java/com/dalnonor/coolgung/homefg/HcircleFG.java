/*
 * Builds the circle screen as a ViewPager with tabs. Each page fragment comes from
 * CircleHFragmentFactory by position, and the titles array sets both the page count and the tab
 * labels.
 */
package com.dalnonor.coolgung.homefg;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.circle.CircleHFragmentFactory;

/**
 * 圈子：两页，0 动态（MyDynamicFGC），1 热门话题（HotDynamicFGC）
 */
public class HcircleFG extends Fragment {

    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_circle, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // Two titles means two pages, positions 0 and 1; adding a page needs both a title here and
        // a matching case in the factory.
        final String[] titles = {getString(R.string.circle_dynamic), getString(R.string.circle_hot)};
        // The child fragment manager ties the page fragments to this fragment instead of to the
        // activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CircleHFragmentFactory.getFragment(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle and stay in sync with swiping.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
