/*
 * Binds one order row that is waiting for payment, showing product image, name, new and
 * struck-through old price, quantity, order number and order total. itemPosition decides whether
 * the header with the order number is shown, and overPosition switches between a footer with the
 * pay button and a plain hint line. Taps on the product area and the pay button reach onClick,
 * which reads the row stored in mData.
 */
package com.dalnonor.coolgung.my.myorder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyOrderAllDB;
import com.dalnonor.coolgung.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class MyOrderWaitPayVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View view;
    private Context context;
    private TextView formText,orderStatus,titleTT,shopInfoTT,shopPrice,oldPrice,shopNum,endMoneyTT;
    private RelativeLayout titleRL,shopRL;
    private ImageView shopImage;
    private LinearLayout bottomLL,hintLine,waitPayLL;
    private Button surePayBtn;
    private MyOrderAllDB mData;
    public MyOrderWaitPayVH(View itemView,Context context) {
        super(itemView);
        this.context = context;

        formText = itemView.findViewById(R.id.formText);
        orderStatus = itemView.findViewById(R.id.orderStatus);
        titleTT = itemView.findViewById(R.id.titleTT);
        shopPrice = itemView.findViewById(R.id.shopPrice);
        oldPrice = itemView.findViewById(R.id.oldPrice);
        shopNum = itemView.findViewById(R.id.shopNum);
        shopInfoTT = itemView.findViewById(R.id.shopInfoTT);
        endMoneyTT = itemView.findViewById(R.id.endMoneyTT);
        titleRL = itemView.findViewById(R.id.titleRL);
        shopRL = itemView.findViewById(R.id.shopRL);
        shopImage = itemView.findViewById(R.id.shopImage);
        bottomLL = itemView.findViewById(R.id.bottomLL);
        hintLine = itemView.findViewById(R.id.hintLine);

        waitPayLL = itemView.findViewById(R.id.waitPayLL);
        surePayBtn = itemView.findViewById(R.id.surePayBtn);
        // Strike-through is added to the existing paint flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        // The header, footer and pay bar start hidden until bindHolder decides per row.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitPayLL.setVisibility(View.GONE);

        // One listener, this holder, serves both views, and onClick separates them by id.
        surePayBtn.setOnClickListener(this);
        shopRL.setOnClickListener(this);

        view = itemView;
    }


    public void bindHolder(MyOrderAllDB data){
        if(data!=null){
            // Stored so onClick can log the id of the row currently shown.
            mData = data;
            // itemPosition 0 shows the header; every other value hides it, so a recycled view does
            // not keep a header from an earlier row.
            if(data.getItemPosition()==0) {
                titleRL.setVisibility(View.VISIBLE);
            }else {
                titleRL.setVisibility(View.GONE);
            }
            // overPosition 1 shows the pay bar and footer and hides the hint line; 0 does the
            // reverse.
            if(1==data.getOverPosition()){
                waitPayLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
                hintLine.setVisibility(View.GONE);
            }else if(data.getOverPosition()==0){
                waitPayLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
                hintLine.setVisibility(View.VISIBLE);
            }

            //设置订单号
            formText.setText(data.getOrderNo());
            // The status text is the same for every row of this holder and does not come from the
            // data.
            orderStatus.setText("等待买家付款");
            //显示图片
            Picasso.with(context).load(data.getImg())
                    .placeholder(R.mipmap.user_no_head_pic)
                    .error(R.mipmap.user_no_head_pic)
                    .into(shopImage);

            titleTT.setText(data.getName());
            // Amounts go through DataUtil.saveString and get a "¥" prefix; the quantity gets an
            // "x" prefix, so count 2 shows "x2".
            shopPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
            shopNum.setText("x"+data.getCount());
            // positionSize fills the item count in the footer, for example 4 gives "共4件商品".
            shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
            endMoneyTT.setText("¥"+DataUtil.saveString(data.getListTotal_money()));
        }
    }

    @Override
    public void onClick(View v) {
        // Both cases only write a log entry; tapping the product area also logs the bound row's
        // id.
        switch (v.getId()){
            case R.id.shopRL:
                Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                break;
            case R.id.surePayBtn:
                Log.e("点击商品付款","点击商品付款");
                break;
        }
    }
}
