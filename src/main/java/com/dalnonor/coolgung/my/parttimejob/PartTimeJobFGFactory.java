package com.dalnonor.coolgung.my.parttimejob;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兼职的fragment工厂
 */
public class PartTimeJobFGFactory {
    /**
     * Built once and shared; getFragment returns the same instances every time.
     */
    static List<Fragment> fragments=new ArrayList<>();
    //初始化页面
    static {
        Fragment allfg=new PartTimeJobAllFG();
        Fragment overRegisterFG=new PartTimeJobOverRegisterFG();
        Fragment overAcceptedFG=new PartTimeJobOverAcceptedFG();
        Fragment overDutyFG=new PartTimeJobOverDutyFG();
        Fragment overCloseAccountFG=new PartTimeJobOverCloseAccountFG();

        // Positions must match the order of titles in PartTimeJobTabAdp.
        fragments.add(0,allfg);
        fragments.add(1,overRegisterFG);
        fragments.add(2,overAcceptedFG);
        fragments.add(3,overDutyFG);
        fragments.add(4,overCloseAccountFG);
    }
    //获取相应的页面
    public static Fragment getFragment(int page){
        // A page outside 0–4 throws IndexOutOfBoundsException.
        Fragment fg=fragments.get(page);
        return fg;
    }
}
