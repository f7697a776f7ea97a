/*
 * Shows news types as tabs over a ViewPager, one page per type. The adapter is attached with no
 * titles, and the titles are filled in when the "202" news-type response arrives.
 */
package com.dalnonor.coolgung.homefg;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.news.NewsTypeDBJ;
import com.dalnonor.coolgung.callback.news.NewsTypeCB;
import com.dalnonor.coolgung.news.NewTabLayoutAdp;
import com.dalnonor.coolgung.utils.HttpUtils;

/**
 * 资讯：新闻类型作为标签，每个标签一页新闻
 */
public class HnewsFG extends Fragment {

    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private NewTabLayoutAdp adapter;
    private HttpUtils hu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        adapter = new NewTabLayoutAdp(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Tabs are bound before any data exists; they are rebuilt from the adapter's titles when
        // notifyDataSetChanged runs in the callback.
        tabLayout.setupWithViewPager(viewPager);
        initData();
        return view;
    }

    private void initData() {
        hu = new HttpUtils(getContext());
        hu.okHttpNewsType(getContext());
        hu.NewsTypeCallBack("202", new NewsTypeCB() {
            @Override
            public void send(String code, NewsTypeDBJ data) {
                // Only "202" changes the tabs. Clearing first means a repeated response replaces
                // the titles rather than adding them twice, and any other code leaves the tabs as
                // they are.
                if ("202".equals(code)) {
                    adapter.clearTitle();
                    adapter.addTitle(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
