/*
 * Row holder for goods in an order that is waiting for the buyer to pay. It binds a goods item of
 * type MyOrderAllDBJ.DataBean.ListBeanX.ListBean, the type MyOrderAllNewAdp passes for status 0
 * rows. The constructor hides the order header, footer and pay bar, and bindHolder never changes
 * their visibility, so every row shows only the goods line. The status text is fixed. Each click
 * only writes a log line.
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
import com.dalnonor.coolgung.body.my.MyOrderAllDBJ;
import com.dalnonor.coolgung.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class MyOrderWaitPayNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView  formText, orderStatus, titleTT, shopPrice, oldPrice, shopNum, shopInfoTT,endMoneyTT;
    private RelativeLayout titleRL, shopRL;
    private ImageView shopImage;

    private LinearLayout bottomLL,waitPayLL;

    private Button surePayBtn;
    private View view;
    private Context context;
    /**
     * Last bound goods item, used by the goods-row click to log its id.
     */
    private MyOrderAllDBJ.DataBean.ListBeanX.ListBean mData;
    public MyOrderWaitPayNewVH(View itemView, Context context) {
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
         waitPayLL=itemView.findViewById(R.id.waitPayLL);

         surePayBtn=itemView.findViewById(R.id.surePayBtn);

         // These stay hidden, since bindHolder never makes them visible.
         bottomLL.setVisibility(View.GONE);
         titleRL.setVisibility(View.GONE);
         waitPayLL.setVisibility(View.GONE);

        // Only the pay button and goods row get listeners. onClick tells them apart by view id.
        surePayBtn.setOnClickListener(this);
        shopRL.setOnClickListener(this);

        view=itemView;

    }

    public void bindHolder(MyOrderAllDBJ.DataBean.ListBeanX.ListBean dataBean) {
        // A null item leaves the row showing whatever the previous bind set.
        if(dataBean!=null){
            mData=dataBean;

            formText.setText(dataBean.getOrderNo());//订单号
            orderStatus.setText("等待买家付款");//订单状态

            // The image address comes from getPrice(). The default avatar covers both loading and
            // failure.
            Picasso.with(context)
                    .load(dataBean.getPrice())
                    .placeholder(R.mipmap.user_no_head_pic)
                    .error(R.mipmap.user_no_head_pic)
                    .into(shopImage);  //商品图标

            titleTT.setText(dataBean.getName());//商品标题
            // Current and original prices are both prefixed with the yuan sign after passing
            // through DataUtil.saveString.
            shopPrice.setText("¥"+DataUtil.saveString(dataBean.getNew_price()));//商品单价
            oldPrice.setText("¥"+DataUtil.saveString(dataBean.getOld_price()));//商品原价
            shopNum.setText("x"+dataBean.getCount());//商品数量
        }


    }


    @Override
    public void onClick(View v) {

        // Neither branch pays or navigates. Each one only logs at error level.
        switch (v.getId()){

            case R.id.surePayBtn:  //点击商品付款
                Log.e("点击商品付款","点击商品付款");
                break;

            case  R.id.shopRL: //点击商品订单详情？
                Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                break;
        }
    }
}
