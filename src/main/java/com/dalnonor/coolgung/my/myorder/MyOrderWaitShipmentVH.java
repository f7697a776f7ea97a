/*
 * Binds one row of the order list for orders awaiting shipment, in the same way as the
 * awaiting-receipt holder but with three action buttons. The constructor finds the views, hides
 * the header, footer and button row, and strikes through the old price. bindHolder reveals parts
 * of the row based on two position flags and then fills in the order number, status, picture,
 * prices and counts. One onClick serves the goods area and all three buttons, and the goods-area
 * branch reads the order stored by the last bind.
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

//待发货
public class MyOrderWaitShipmentVH extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Set by bindHolder and read by onClick when the goods area is tapped; it is null until a
     * non-null order has been bound.
     */
    private MyOrderAllDB mData;

    private TextView formText;

    private TextView orderStatus;
    private TextView titleTT;
    private TextView shopPrice;
    private TextView oldPrice;
    private TextView shopNum;
    private TextView shopInfoTT;
    private TextView endMoneyTT;
    private RelativeLayout titleRL;

    private RelativeLayout shopRL;
    private ImageView shopImage;

    private LinearLayout bottomLL;
    private LinearLayout hintLine;

    private LinearLayout waitShipmentLL;
    private Button watchBtn;
    private Button applyRefundBtn;
    private Button remindReceiveBtn;
    private Context context;
    private View view;

    public MyOrderWaitShipmentVH(View view, Context context) {
        super(view);
        this.context=context;
        formText = view.findViewById(R.id.formText);
        orderStatus = view.findViewById(R.id.orderStatus);
        titleTT = view.findViewById(R.id.titleTT);
        shopPrice = view.findViewById(R.id.shopPrice);
        oldPrice = view.findViewById(R.id.oldPrice);
        shopNum = view.findViewById(R.id.shopNum);
        shopInfoTT = view.findViewById(R.id.shopInfoTT);
        endMoneyTT = view.findViewById(R.id.endMoneyTT);
        titleRL=view.findViewById(R.id.titleRL);
        shopRL = view.findViewById(R.id.shopRL);
        shopImage = view.findViewById(R.id.shopImage);
        bottomLL = view.findViewById(R.id.bottomLL);
        hintLine=view.findViewById(R.id.hintLine);

        waitShipmentLL = view.findViewById(R.id.waitShipmentLL);
        watchBtn = view.findViewById(R.id.watchBtn);
        applyRefundBtn = view.findViewById(R.id.applyRefundBtn);
        remindReceiveBtn = view.findViewById(R.id.remindReceiveBtn);
        // Hidden by default so that a row whose flags match neither 0 nor 1 shows neither header
        // nor footer on its first bind.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitShipmentLL.setVisibility(View.GONE);
        // Strike-through is added to the existing paint flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // All four listeners point at this holder, so onClick must tell them apart by view id.
        watchBtn.setOnClickListener(this);
        applyRefundBtn.setOnClickListener(this);
        remindReceiveBtn.setOnClickListener(this);
        shopRL.setOnClickListener(this);

        this.view=view;
    }

    public void bindHolder(MyOrderAllDB data){
        // When data is null nothing is rebound, and mData keeps the previously bound order.
        if(data!=null) {
            mData = data;
            //头布局显示,底部布局显示
            if(data.getItemPosition()==0){
                // Because holders are recycled, only the values 0 and 1 reset the header; any
                // other item position keeps the visibility from the earlier row.
                titleRL.setVisibility(View.VISIBLE);
            }else if(1==data.getItemPosition()){
                titleRL.setVisibility(View.GONE);
            }

            if(1==data.getOverPosition()){
                // Footer and buttons appear together only when over position is 1, and the hint
                // line is then hidden; at 0 the hint line shows instead.
                waitShipmentLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
                hintLine.setVisibility(View.GONE);
            }else if(data.getOverPosition()==0){
                waitShipmentLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
                hintLine.setVisibility(View.VISIBLE);
            }

            //底部布局绑定

            formText.setText(data.getOrderNo());

            //待发货OrderStatus
            orderStatus.setText("待发货");

            // The default picture is used both as the placeholder during loading and as the
            // fallback when the load fails.
            Picasso.with(context)
                    .load(data.getImg())
                    .placeholder(R.mipmap.user_no_head_pic)
                    .error(R.mipmap.user_no_head_pic)
                    .into(shopImage);

            titleTT.setText(data.getName());
            shopPrice.setText("¥"+DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
            shopNum.setText("x"+data.getCount());
            // For example, a position size of 4 gives 共4件商品, and the total money goes through
            // DataUtil.saveString with a ¥ prefix.
            shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
            endMoneyTT.setText("¥"+DataUtil.saveString(data.getListTotal_money()));
        }
    }

    @Override
    public void onClick(View v) {
        // Only logging happens here for any button; a tap on the goods area logs the bound order's
        // id.
        switch (v.getId()){
            case R.id.watchBtn:
                Log.e("查看物流","查看物流");
                break;
            case R.id.applyRefundBtn:
                Log.e("申请退款","申请退款");
                break;
            case R.id.remindReceiveBtn:
                Log.e("提醒发货","提醒发货");
                break;
            case R.id.shopRL:
                //点击商品订单详情？
                Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                break;
        }
    }
}
