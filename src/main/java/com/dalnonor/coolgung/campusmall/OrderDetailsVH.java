/*
 * Holds the views of one order-details goods row and fills them from an order line bean. The
 * constructor looks the seven child views up once. Each bindHolder call rewrites image, name,
 * attribute, spec, both prices and count, so a recycled row is fully overwritten.
 */
package com.dalnonor.coolgung.campusmall;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.campusmall.OrderDetailsDBJ;
import com.dalnonor.coolgung.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class OrderDetailsVH extends RecyclerView.ViewHolder {
    private Context context;
    private View view;
    private ImageView shopImage ;
    private TextView titleTT ;
    private TextView sizeTT ;
    private TextView specTT ;
    private TextView shopPrice ;
    private TextView oldPrice ;
    private TextView shopNum;

    /**
     * The context is stored only so Picasso can load the image in bindHolder.
     */
    public OrderDetailsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.view = itemView;
        shopImage = view.findViewById(R.id.shopImage);
        titleTT = view.findViewById(R.id.titleTT);
        sizeTT = view.findViewById(R.id.sizeTT);
        specTT = view.findViewById(R.id.specTT);
        shopPrice = view.findViewById(R.id.shopPrice);
        oldPrice = view.findViewById(R.id.oldPrice);
        shopNum = view.findViewById(R.id.shopNum);
    }

    public void bindHolder(final OrderDetailsDBJ.DataBean.OrderlistBean listData) {
        // OR-ing the strike-through bit keeps the paint's other flags intact and is harmless when
        // a recycled holder is bound again.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // The no_banner drawable is the placeholder during loading and the fallback on error.
        Picasso.with(context).load(listData.getImg()).placeholder(R.drawable.no_banner).error(R.drawable.no_banner).into(shopImage);
        titleTT.setText(listData.getName());
        sizeTT.setText(listData.getAttr_code());
        specTT.setText(listData.getSpec_key());
        // Prices are passed through DataUtil.saveString and then get a yuan sign, so the row shows
        // them as "¥" plus that result.
        shopPrice.setText("¥"+ DataUtil.saveString(listData.getNew_price()));
        oldPrice.setText("¥"+ DataUtil.saveString(listData.getOld_price()));
        // A count of 2 is shown as "X2".
        shopNum.setText("X"+listData.getCount());

        // The listener is replaced on every bind, and a tap only logs.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了 商品","5555");
            }
        });
    }
}
