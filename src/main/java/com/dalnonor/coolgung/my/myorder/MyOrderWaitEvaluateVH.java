/*
 * Binds one order row showing product image, name, new and struck-through old price, quantity,
 * order number and order total. Two per-row flags decide which framing parts appear: itemPosition
 * controls the header that holds the order number, and overPosition switches between the footer
 * with the evaluate actions and a plain hint line. Taps on the product area and both buttons reach
 * onClick, which reads the row kept in mData.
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

public class MyOrderWaitEvaluateVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View view;
    private Context context;
    private TextView formText,orderStatus,titleTT,shopInfoTT,shopPrice,oldPrice,shopNum,endMoneyTT;
    private RelativeLayout titleRL,shopRL;
    private ImageView shopImage;
    private LinearLayout bottomLL,hintLine,waitEvaluateLL;
    private Button watchBtn,evaluateBtn;
    private MyOrderAllDB mData;

    public MyOrderWaitEvaluateVH(View itemView, Context context) {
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
        // Strike-through is added to the existing paint flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        waitEvaluateLL = itemView.findViewById(R.id.waitEvaluateLL);
        watchBtn = itemView.findViewById(R.id.watchBtn);
        evaluateBtn = itemView.findViewById(R.id.evaluateBtn);

        // All three optional sections start hidden, and bindHolder reveals them row by row.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitEvaluateLL.setVisibility(View.GONE);

        // This holder is the one listener for all three views, and onClick tells them apart by
        // view id.
        shopRL.setOnClickListener(this);
        watchBtn.setOnClickListener(this);
        evaluateBtn.setOnClickListener(this);

        view = itemView;
    }



    public void bindHolder(MyOrderAllDB data){
        if(data!=null){
            // Kept so onClick can report the id of the row bound at the moment.
            mData = data;
            // Any itemPosition other than 0 hides the header.
            if(data.getItemPosition()==0) {
                titleRL.setVisibility(View.VISIBLE);
            }else{
                titleRL.setVisibility(View.GONE);
            }
            // Footer and hint line are exclusive: overPosition 1 shows the footer and the watch
            // and evaluate buttons, while 0 hides both and shows the hint line.
            if(1==data.getOverPosition()){
                waitEvaluateLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
                hintLine.setVisibility(View.GONE);
            }else if(data.getOverPosition()==0){
                waitEvaluateLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
                hintLine.setVisibility(View.VISIBLE);
            }

            //设置订单号
            formText.setText(data.getOrderNo());
            // The status text is fixed for this holder instead of being read from the row.
            orderStatus.setText("交易成功");
            //显示图片
            Picasso.with(context).load(data.getImg())
                    .placeholder(R.mipmap.user_no_head_pic)
                    .error(R.mipmap.user_no_head_pic)
                    .into(shopImage);

            titleTT.setText(data.getName());
            // The new, old and total amounts pass through DataUtil.saveString before the "¥" sign
            // is prepended.
            shopPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
            shopNum.setText("x"+data.getCount());
            // The row's positionSize gives the item count in the footer, so 3 shows "共3件商品".
            shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
            endMoneyTT.setText("¥"+DataUtil.saveString(data.getListTotal_money()));
        }
    }

    @Override
    public void onClick(View v) {
        // Each case only writes a log entry; the shopRL case also logs the id of the bound row.
        switch (v.getId()){
            case R.id.shopRL:
                Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                break;
            case R.id.watchBtn:
                Log.e("查看物流","查看物流");
                break;
            case R.id.evaluateBtn:
                Log.e("评分","评分");
                break;
        }
    }
}
