/*
 * Fragment that inflates fragment_my. It also holds a type string, a typeList and a tagg value in
 * static fields, so every instance and every caller in the process shares them rather than each
 * page having its own.
 */
package com.dalnonor.coolgung.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;

import java.util.ArrayList;
import java.util.List;

public class MyFragment  extends Fragment {
    private static String type = "";   //传递不同的标志
    /**
     * Only grows, since nothing in this class removes entries, so repeated addList calls keep
     * appending, duplicates included.
     */
    private static List<String>  typeList   =  new ArrayList<>();
    private static int  tagg ;
    public static int getTagg() {
        return tagg;
    }

    public static void setTagg(int tagg) {
        MyFragment.tagg = tagg;
    }

    public static void addList(String type){
        typeList.add(type);
    }

    public static String getList(int p){
        // When the list is non-empty, p must be below its size or get throws
        // IndexOutOfBoundsException. An empty list returns null for any p.
        if(typeList.size()>0) {
            return typeList.get(p);
        }else {
            return null;
        }
    }

    /**
     * Pages that are told their tab position override this.
     */
    public void setTagInt(int tagInt) {
    }

    public static String getType() {
        return type;
    }

    public static void setType(String type) {
        MyFragment.type = type;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }
}
