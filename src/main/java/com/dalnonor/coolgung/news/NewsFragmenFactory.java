/*
 * Holds nine NewsRecommendFG pages, created once when the class is first loaded and shared by
 * every caller. Each page is tagged with its own index. setType gives the i-th type name to the
 * i-th page, and getFragment returns the page at a position.
 */
package com.dalnonor.coolgung.news;

import android.support.v4.app.Fragment;

import com.dalnonor.coolgung.utils.MyFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmenFactory {

    /**
     * Static, so every NewTabLayoutAdp instance gets the same nine fragment objects.
     */
    static List<MyFragment> list = new ArrayList<>();

    static{


        MyFragment mf0 = new NewsRecommendFG();
        // Each page is passed the same number as its index in list, from 0 to 8.
        mf0.setTagInt(0);

        MyFragment mf1 = new NewsRecommendFG();
        mf1.setTagInt(1);
        MyFragment mf2 = new NewsRecommendFG();
        mf2.setTagInt(2);
        MyFragment mf3 = new NewsRecommendFG();
        mf3.setTagInt(3);

        MyFragment mf4 = new NewsRecommendFG();
        mf4.setTagInt(4);

        MyFragment mf5 = new NewsRecommendFG();
        mf5.setTagInt(5);

        MyFragment mf6 = new NewsRecommendFG();
        mf6.setTagInt(6);

        MyFragment mf7 = new NewsRecommendFG();
        mf7.setTagInt(7);

        MyFragment mf8 = new NewsRecommendFG();
        mf8.setTagInt(8);

        list.add(0,mf0);
        list.add(1,mf1);
        list.add(2,mf2);
        list.add(3,mf3);
        list.add(4,mf4);
        list.add(5,mf5);
        list.add(6,mf6);
        list.add(7,mf7);
        list.add(8,mf8);

    }

    //添加type
    public static void setType(List<String> typeList){
        // Page i receives typeList.get(i). With more than nine names, list.get(9) throws, and the
        // catch prints the trace, so pages 0 to 8 keep their names and the rest are dropped. With
        // fewer names, the later pages get none. A null list also ends in the catch.
        try {
            if(typeList.size()>0){
                for(int i=0;i<typeList.size();i++){
                    MyFragment mf = list.get(i);
                    mf.addList(typeList.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取FragmentList
     */
    public static Fragment getFragment(int number){

        // Returns the same instance on every call; positions outside 0 to 8 throw
        // IndexOutOfBoundsException.
        return list.get(number);
    }
}
