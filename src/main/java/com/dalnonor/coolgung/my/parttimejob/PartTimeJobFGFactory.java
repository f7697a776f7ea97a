/*
 * Maps pager positions 0 to 4 to the five part-time job fragments, in the same order as the titles
 * in PartTimeJobTabAdp.
 */
package com.dalnonor.coolgung.my.parttimejob;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兼职的fragment工厂
 */
public class PartTimeJobFGFactory {
    /**
     * Built once; getFragment returns a new instance of the matching page on every call.
     */
    static List<Fragment> fragments=new ArrayList<>();
    //初始化页面
    static {
        // These are created in the static initializer, when the class is first used.
        Fragment allfg=new PartTimeJobAllFG();
        Fragment overRegisterFG=new PartTimeJobOverRegisterFG();
        Fragment overAcceptedFG=new PartTimeJobOverAcceptedFG();
        Fragment overDutyFG=new PartTimeJobOverDutyFG();
        Fragment overCloseAccountFG=new PartTimeJobOverCloseAccountFG();

        fragments.add(0,allfg);
        fragments.add(1,overRegisterFG);
        fragments.add(2,overAcceptedFG);
        fragments.add(3,overDutyFG);
        fragments.add(4,overCloseAccountFG);
    }
    //获取相应的页面
    public static Fragment getFragment(int page){
        // The list lookup only checks the range: a page outside 0 to 4 throws
        // IndexOutOfBoundsException, and for 0 to 4 the switch replaces the stored fragment with a
        // new one.
        Fragment fg=fragments.get(page);
        switch (page){
            case 0: fg=new PartTimeJobAllFG(); break;
            case 1: fg=new PartTimeJobOverRegisterFG(); break;
            case 2: fg=new PartTimeJobOverAcceptedFG(); break;
            case 3: fg=new PartTimeJobOverDutyFG(); break;
            case 4: fg=new PartTimeJobOverCloseAccountFG(); break;
        }
        return fg;
    }
}
