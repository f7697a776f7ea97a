/*
 * Binds one row of the order list for orders awaiting receipt. The constructor looks up each child
 * view once, strikes through the old price, and hides the header, footer and button row.
 * bindHolder then decides for each row which of those come back and fills in the text and image.
 * The goods area and both buttons share the single onClick, which reads the order saved by
 * bindHolder, so a row must be bound before its goods area is tapped.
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

//待收货
public class MyOrderWaitReceivingVH extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Order last passed to bindHolder; onClick reads its id, and it stays null until a non-null
     * order has been bound.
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

    private LinearLayout waitReceivingLL;
    private Button watchBtn;
    private Button sureReceiveBtn;
    private Context context;
    private View view;

    public MyOrderWaitReceivingVH(View view, Context context) {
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
        // OR-ing the flag into the current paint flags keeps the flags already set, and the old
        // price stays struck through across every later bind.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        waitReceivingLL = view.findViewById(R.id.waitReceivingLL);
        watchBtn = view.findViewById(R.id.watchBtn);
        sureReceiveBtn = view.findViewById(R.id.sureReceiveBtn);

        // Header, footer and button row start hidden; bindHolder shows them only for rows whose
        // position flags ask for it.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitReceivingLL.setVisibility(View.GONE);

        shopRL.setOnClickListener(this);
        watchBtn.setOnClickListener(this);
        sureReceiveBtn.setOnClickListener(this);

        this.view=view;
    }

    public void bindHolder(MyOrderAllDB data){
        // A null order leaves every view as it was, including text from an earlier bind of this
        // recycled holder.
        if(data!=null) {
            mData = data;
            //头布局显示,底部布局显示
            if(data.getItemPosition()==0){
                // Item position 0 shows the header and 1 hides it; any other value leaves the
                // header as the previous bind left it.
                titleRL.setVisibility(View.VISIBLE);
            }else if(1==data.getItemPosition()){
                titleRL.setVisibility(View.GONE);
            }

            if(1==data.getOverPosition()){
                // Over position 1 shows the footer and button row and hides the hint line, 0 does
                // the reverse, and other values change nothing.
                waitReceivingLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
                hintLine.setVisibility(View.GONE);
            }else if(data.getOverPosition()==0){
                waitReceivingLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
                hintLine.setVisibility(View.VISIBLE);
            }

            //底部布局绑定

            formText.setText(data.getOrderNo());

            //待收货OrderStatus
            orderStatus.setText("待收货");

            // Picasso shows the default picture while loading and again if the load fails, so a
            // recycled row does not keep the previous row's image in the meantime.
            Picasso.with(context)
                    .load(data.getImg())
                    .placeholder(R.mipmap.user_no_head_pic)
                    .error(R.mipmap.user_no_head_pic)
                    .into(shopImage);

            titleTT.setText(data.getName());
            shopPrice.setText("¥"+DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
            // A count of 2 shows as x2, and a position size of 3 reads 共3件商品 in the footer.
            shopNum.setText("x"+data.getCount());
            shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
            endMoneyTT.setText("¥"+DataUtil.saveString(data.getListTotal_money()));
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch only writes an error-level log line; the goods-area branch also reads mData,
        // which bindHolder sets.
        switch (v.getId()){
            case R.id.shopRL:
                //点击商品订单详情？
                Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                break;
            case R.id.watchBtn:
                Log.e("查看物流","查看物流");
                break;
            case R.id.sureReceiveBtn:
                Log.e("确认收货","确认收货");
                break;
        }
    }
}
