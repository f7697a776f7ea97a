/*
 * Shows one mall search result with name, new price, struck-through old price and picture, and on
 * tap opens ShoppingDetailAty with five string extras from the same item.
 */
package com.dalnonor.coolgung.home.search;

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

public class SearchShopVH extends RecyclerView.ViewHolder {
    private TextView campusTitle, newPrice, oldPrice;
    private ImageView previewPic;
    private View view;
    private Context context;

    public SearchShopVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        campusTitle = itemView.findViewById(R.id.campusTitle);
        newPrice = itemView.findViewById(R.id.newPrice);
        oldPrice = itemView.findViewById(R.id.oldPrice);

        previewPic = itemView.findViewById(R.id.previewPic);
        view = itemView;
    }

    public void bindHolder(final CampusMallListDBJ.DataBean.ListBean data) {
        campusTitle.setText(data.getName());
        newPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
        oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
        // The flag is ORed into the paint's current flags so other text flags stay set; repeating
        // this on a recycled row changes nothing, since the bit is already on.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The placeholder covers the previous item's picture in a recycled row until the new one
        // loads, and the error image replaces it on failure.
        Picasso.with(context).load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(previewPic);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","商城");
                // The price extra is the raw new price, without saveString or the yen sign used on
                // screen, and the image url goes under pic.
                IntentUtil.intentFiveStringNF(context, ShoppingDetailAty.class, "shop_url",data.getHref(),
                        "shopId", data.getId(),
                        "shopTitle",data.getName(),
                        "pic",data.getImg(),
                        "price",data.getNew_price()
                );
            }
        });
    }
}
