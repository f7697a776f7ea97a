/*
 * Binds one collected goods item for plain display: name, attribute code, spec, current price,
 * struck-through old price and an image loaded by Picasso with placeholder and error drawables.
 * The checkbox is hidden, and tapping the info area opens ShoppingDetailAty with the item's link,
 * id, name, image and new price.
 */
package com.dalnonor.coolgung.my.mycollect;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung.details.ShoppingDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

/**
 * 我的收藏内的单个vh
 */

public class MyCollectAtyOneVH extends RecyclerView.ViewHolder {

    private TextView sizeTT, titleTT, specTT, shopPrice, oldPrice;
    private ImageView shopImage;
    private RelativeLayout rightInfoRL;
    private Context context;
    private CheckBox checkBox;

    public MyCollectAtyOneVH(View itemView, Context context) {
        super(itemView);
        this.context = context;

        sizeTT = itemView.findViewById(R.id.sizeTT);
        titleTT = itemView.findViewById(R.id.titleTT);
        checkBox = itemView.findViewById(R.id.checkBox);
        shopPrice = itemView.findViewById(R.id.shopPrice);
        specTT = itemView.findViewById(R.id.specTT);
        oldPrice = itemView.findViewById(R.id.oldPrice);
        shopImage = itemView.findViewById(R.id.shopImage);
        rightInfoRL = itemView.findViewById(R.id.rightInfoRL);

    }

    public void bindHolder(final MyCollectionDBJ.DataBean.ListBean data) {

        // GONE rather than INVISIBLE, so the box takes no space; the adapter creates this holder
        // only in ITEM mode, where nothing is selectable.
        checkBox.setVisibility(View.GONE);
        sizeTT.setText(data.getAttr_code());
        specTT.setText(data.getSpec_key());
        titleTT.setText(data.getName());
        shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
        oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
        // Strike-through is added to the existing paint flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Picasso.with(context)
                .load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(shopImage);

        // The listener captures this bind's data, so a recycled holder opens the item it was most
        // recently bound to.
        rightInfoRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("点击了条目", "收藏");
                // Each key is followed by its value; the price passed on is the new price, not the
                // old one.
                IntentUtil.intentFiveStringNF(context, ShoppingDetailAty.class,
                        "shop_url", data.getHref(),//url
                        "shopId", data.getId(),
                        "shopTitle", data.getName(),
                        "pic", data.getImg(),
                        "price", data.getNew_price());

            }
        });

    }
}
