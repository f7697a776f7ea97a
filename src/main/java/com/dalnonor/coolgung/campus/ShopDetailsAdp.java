/*
 * Keeps a ShopSizeDBJ whose data is replaced by addData, and reports its row count as the number
 * of attribute entries plus the number of spec entries.
 */
package com.dalnonor.coolgung.campus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.body.shopsize.ShopSizeDBJ;

/**
 * Describe:商品属性
 */

public class ShopDetailsAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty object; getItemCount reads getData() from it, so addData must have run
     * before the count is asked for.
     */
    private ShopSizeDBJ allData = new ShopSizeDBJ();

    public ShopDetailsAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void addData(ShopSizeDBJ shopSizeDBJ) {
        allData.setData(shopSizeDBJ.getData());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // For example, 2 attr entries and 3 spec entries give 5 rows.
        return allData.getData().getAttr().size()+allData.getData().getSpec().size();
    }
}
