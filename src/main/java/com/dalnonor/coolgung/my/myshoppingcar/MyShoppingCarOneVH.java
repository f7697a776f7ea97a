/*
 * Binds one shopping-cart entry into a row: title, new price, struck-through old price and an
 * image loaded by Picasso. Ticking the check box, or tapping the info area, which just flips the
 * box, reports the entry through CheckPositionCB with the tag "201" plus the entry's id and goods
 * id. The callback must be set with CheckPositionCallBack before the first check change, since the
 * listener calls it directly.
 */
package com.dalnonor.coolgung.my.myshoppingcar;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung.callback.CheckPositionCB;
import com.dalnonor.coolgung.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class MyShoppingCarOneVH extends RecyclerView.ViewHolder {

    private CheckPositionCB checkPositionCB;

    private TextView titleTT;
    private CheckBox checkBox;
    private TextView shopPrice;
    private TextView shopNum;
    private TextView oldPrice;
    private ImageView shopImage;
    private RelativeLayout rightInfoRL;

    private Context context;

    public void CheckPositionCallBack(CheckPositionCB checkPositionCB) {
        this.checkPositionCB = checkPositionCB;
    }

    public MyShoppingCarOneVH(View itemView, Context context) {
        super(itemView);

        this.context = context;
        //初始化控件

        titleTT = itemView.findViewById(R.id.titleTT);
        checkBox = itemView.findViewById(R.id.checkBox);
        shopPrice = itemView.findViewById(R.id.shopPrice);
        shopNum = itemView.findViewById(R.id.shopNum);
        oldPrice = itemView.findViewById(R.id.oldPrice);
        shopImage = itemView.findViewById(R.id.shopImage);
        rightInfoRL = itemView.findViewById(R.id.rightInfoRL);
    }

    public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data) {
        // A null entry leaves the row's views and listeners as the previous bind left them.
        if (data != null) {
            titleTT.setText(data.getName());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            // OR-ing keeps the paint's other flags, and setting the flag again on a rebind changes
            // nothing.
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间带横线价格
            Picasso.with(context).load(data.getImg())
                    .error(R.mipmap.bg_reall_bg)
                    .placeholder(R.drawable.default_bg1)
                    .into(shopImage);

            // Toggling the box here goes through setChecked, so the change listener below fires
            // and the callback runs just as it does for a direct tap.
            rightInfoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了条目","商品详情--要有id");
                    if (checkBox.isChecked()){
                        checkBox.setChecked(false);
                    }else {
                        checkBox.setChecked(true);
                    }

                }
            });

            // This listener replaces the one from the previous bind. The flag sent is the inverse
            // of the new state: checking sends false, unchecking sends true.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        checkPositionCB.sendCheck("201",false,Integer.valueOf(data.getId()),Integer.valueOf(data.getGoods_id()));
                    }else {
                        checkPositionCB.sendCheck("201",true,Integer.valueOf(data.getId()),Integer.valueOf(data.getGoods_id()));
                    }
                }
            });
        }
    }
}
