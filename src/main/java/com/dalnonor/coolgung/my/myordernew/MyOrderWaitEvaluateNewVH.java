/*
 * Row holder for goods in an order whose transaction has completed and is ready for review. It
 * fills in one goods line from a MyOrderAllDB item. The order header shows only on the item whose
 * getItemPosition() is 0. The footer with the item count and total, plus the logistics and review
 * buttons, shows only when getOverPosition() is 1, so an order with several goods reads as one
 * block. The status text is fixed. Each click only writes a log line.
 */
package com.dalnonor.coolgung.my.myordernew;

import android.content.Context;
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

public class MyOrderWaitEvaluateNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView  formText, orderStatus, titleTT, shopPrice, oldPrice, shopNum, shopInfoTT,endMoneyTT;
    private RelativeLayout titleRL, shopRL;
    private ImageView shopImage;

    private LinearLayout bottomLL,waitEvaluateLL;

    private Button watchBtn,evaluateBtn;
    private View view;
    private Context context;
    /**
     * Last bound item, read by the goods-row click to log its id. It stays null until bindHolder
     * runs with a non-null item.
     */
    private MyOrderAllDB mData;
    public MyOrderWaitEvaluateNewVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        formText = itemView.findViewById(R.id.formText);//订单号
        orderStatus = itemView.findViewById(R.id.orderStatus);//订单状态
        titleTT = itemView.findViewById(R.id.titleTT);//商品标题
        shopPrice = itemView.findViewById(R.id.shopPrice);//商品单价
        oldPrice = itemView.findViewById(R.id.oldPrice);//商品原价价
        shopNum = itemView.findViewById(R.id.shopNum);//商品数量

        //bottom
        shopInfoTT = itemView.findViewById(R.id.shopInfoTT);//共多少件商品
        endMoneyTT = itemView.findViewById(R.id.endMoneyTT);//总价

        titleRL=itemView.findViewById(R.id.titleRL);
        shopRL=itemView.findViewById(R.id.shopRL);
        shopImage=itemView.findViewById(R.id.shopImage);

        bottomLL=itemView.findViewById(R.id.bottomLL);
        waitEvaluateLL=itemView.findViewById(R.id.waitEvaluateLL);

        watchBtn=itemView.findViewById(R.id.watchBtn);
        evaluateBtn = itemView.findViewById(R.id.evaluateBtn);

        // Title, footer and button bar start hidden. bindHolder sets them for each item.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitEvaluateLL.setVisibility(View.GONE);

        // This holder handles all three clicks itself, and onClick tells them apart by view id.
        shopRL.setOnClickListener(this);
        watchBtn.setOnClickListener(this);
        evaluateBtn.setOnClickListener(this);


        view=itemView;

    }

    public void bindHolder(MyOrderAllDB dataBean) {
        // A null item leaves every view as the previous bind set it.
        if(dataBean!=null){
            mData=dataBean;
            // Visibility is set in both branches because a recycled holder may still show the
            // header from a different item.
            if(dataBean.getItemPosition()==0){
                titleRL.setVisibility(View.VISIBLE);
            }else{
                titleRL.setVisibility(View.GONE);
            }
            // Footer and button bar appear together, and only on the item flagged as the order's
            // last.
            if(1==dataBean.getOverPosition()){
                waitEvaluateLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
            }else{
                waitEvaluateLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
            }
            formText.setText(dataBean.getOrderNo());//订单号
            orderStatus.setText("交易成功");//订单状态

            // The image address comes from getPrice(). The default avatar is shown while loading
            // and when loading fails.
            Picasso.with(context)
                    .load(dataBean.getPrice())
                    .placeholder(R.mipmap.user_no_head_pic)
                    .error(R.mipmap.user_no_head_pic)
                    .into(shopImage);  //商品图标

            titleTT.setText(dataBean.getName());//商品标题
            shopPrice.setText("¥"+ DataUtil.saveString(dataBean.getNew_price()));//商品单价
            oldPrice.setText("¥"+DataUtil.saveString(dataBean.getOld_price()));//商品原价
            shopNum.setText("x"+dataBean.getCount());//商品数量

            //bottom
            shopInfoTT.setText("共"+dataBean.getPositionSize()+"件商品");//共多少件商品
            endMoneyTT.setText("¥"+dataBean.getListTotal_money());//总价
        }


    }


    @Override
    public void onClick(View v) {

        // No branch navigates or changes data. Each one only logs at error level.
        switch (v.getId()){
            case R.id.watchBtn:  //查看物流
                Log.e("查看物流","查看物流");
                break;
            case R.id.evaluateBtn: //评价
                Log.e("评分","评分");
                break;
            case  R.id.shopRL: //点击商品订单详情？
                Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                break;
        }
    }
}
