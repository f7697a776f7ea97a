/*
 * Shows one campus mall product row: name, new price, struck-through old price and a
 * Picasso-loaded picture. Tapping the row opens ShoppingDetailAty with the product's link, id,
 * name, picture and new price, plus the isRob string handed in by the adapter.
 */
package com.dalnonor.coolgung.campus;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung.details.ShoppingDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

/**
 * Describe:校园商城适配器Holder
 */

public class CampusMallVH extends RecyclerView.ViewHolder {

    private View view;
    private Context context;

    private TextView campusTitle;
    private TextView newPrice;
    private TextView oldPrice;
    private ImageView previewPic;


    public CampusMallVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        campusTitle = itemView.findViewById(R.id.campusTitle);
        newPrice = itemView.findViewById(R.id.newPrice);
        oldPrice = itemView.findViewById(R.id.oldPrice);
        previewPic = itemView.findViewById(R.id.previewPic);
        this.view = itemView;
    }

    /**
     * Runs again each time the holder is reused, so every view and the click listener are reset
     * from the given item.
     */
    public void bindHolder(final CampusMallListDBJ.DataBean.ListBean list, final String isRob) {
        campusTitle.setText(list.getName());
        newPrice.setText("¥" + DataUtil.saveString(list.getNew_price()));
        oldPrice.setText("¥" + DataUtil.saveString(list.getOld_price()));
        // setFlags adds strike-through to the existing paint flags, and it runs again on every
        // bind.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);                  //中划线
        // Shows default_bg1 while loading and bg_reall_bg if the load fails; the same ImageView is
        // retargeted on every bind.
        Picasso.with(context).load(list.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(previewPic);

        // A fresh listener replaces the old one on each bind and captures this bind's item and
        // isRob, so a recycled row opens the product it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "商城");
                // Six key/value pairs go with the intent: shop_url, shopId, shopTitle, isRob, pic
                // and price, where price is the new price and not the old one.
                IntentUtil.intentSixStringNF(context, ShoppingDetailAty.class, "shop_url", list.getHref(), "shopId", list.getId(), "shopTitle", list.getName(), "isRob", isRob,"pic",list.getImg(),"price",list.getNew_price());

            }
        });

    }

}
