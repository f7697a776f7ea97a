/*
 * Holder that only wraps its item view and binds no data itself.
 */
package com.dalnonor.coolgung.campus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShopDetailsSpecVH extends RecyclerView.ViewHolder {

    public ShopDetailsSpecVH(View itemView) {
        super(itemView);
    }
}
