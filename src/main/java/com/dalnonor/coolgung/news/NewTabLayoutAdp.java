/*
 * Pager adapter for the news tabs. addTitle turns NewsTypeDBJ entries into page titles and passes
 * them to NewsFragmenFactory, whose pre-built fragments become the pages.
 */
package com.dalnonor.coolgung.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalnonor.coolgung.body.news.NewsTypeDBJ;

import java.util.ArrayList;
import java.util.List;

public class NewTabLayoutAdp extends FragmentPagerAdapter {

    private NewsFragmenFactory factory ;
    private List<String> mTitles = new ArrayList<>();
    public NewTabLayoutAdp(FragmentManager fm) {
        super(fm);
        factory = new NewsFragmenFactory();
    }
    public void clearTitle(){
        mTitles.clear();
    }
    /**
     * 添加标题
     */
    public void addTitle(List<NewsTypeDBJ.DataBean> list){
        // Titles are appended, so call clearTitle before reloading or the old titles stay in
        // front; a null list changes nothing.
        if(list!=null){
            for(NewsTypeDBJ.DataBean databean:list){
                mTitles.add(databean.getType());
            }

            // The whole accumulated title list is passed, not only the names added in this call.
            factory.setType(mTitles);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return factory.getFragment(position);
    }

    @Override
    public int getCount() {

        // Capped at 9, the number of fragments NewsFragmenFactory holds, so getItem never asks
        // past its end; for example, 12 titles give pages 0 to 8.
        if (mTitles.size()<10){
            return mTitles.size();
        }else {
            return 9;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads mTitles directly, so only positions below getCount are valid.
        return mTitles.get(position);
    }
}
