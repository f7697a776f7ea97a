/*
 * Shows one row of the order list for orders waiting to ship. The constructor looks up the views,
 * hides the header, button strip and footer, and sends clicks from the three buttons and the
 * product area to this holder's onClick. bindHolder then fills the texts and image from a
 * MyOrderAllDB and sets the visibility of each section for that record. A row with itemPosition 0
 * shows the order header, and a row with overPosition 1 shows the item count, the total and the
 * buttons, so a run of rows can share one header and one footer.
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

// 待发货视图
public class MyOrderWaitShipmentNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View view;
    private Context context;
    private TextView formText;            // 交易订单号
    private TextView orderStatus;         // 状态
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
    private LinearLayout waitShipmentLL;
    private Button watchBtn, applyRefundBtn, remindReceiveBtn;        // 待发货的 查看物流，申请退款 提醒发货
    /**
     * Last record passed to bindHolder, kept so that onClick can read its id; it stays null until
     * the first bind.
     */
    private MyOrderAllDB mData;

    public MyOrderWaitShipmentNewVH(View parent, Context context) {
        super(parent);
        this.context = context;
        formText = parent.findViewById(R.id.formText);
        orderStatus = parent.findViewById(R.id.orderStatus);
        titleTT = parent.findViewById(R.id.titleTT);
        shopPrice = parent.findViewById(R.id.shopPrice);
        oldPrice = parent.findViewById(R.id.oldPrice);
        shopNum = parent.findViewById(R.id.shopNum);
        shopInfoTT = parent.findViewById(R.id.shopInfoTT);
        endMoneyTT = parent.findViewById(R.id.endMoneyTT);
        titleRL = parent.findViewById(R.id.titleRL);
        shopRL = parent.findViewById(R.id.shopRL);
        shopImage = parent.findViewById(R.id.shopImage);
        bottomLL = parent.findViewById(R.id.bottomLL);
        waitShipmentLL = parent.findViewById(R.id.waitShipmentLL);
        watchBtn = parent.findViewById(R.id.watchBtn);
        applyRefundBtn = parent.findViewById(R.id.applyRefundBtn);
        remindReceiveBtn = parent.findViewById(R.id.remindReceiveBtn);
        // All three sections start hidden. bindHolder turns them on for the header row and for the
        // footer with the action buttons, and off for every other row.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitShipmentLL.setVisibility(View.GONE);

        watchBtn.setOnClickListener(this);
        applyRefundBtn.setOnClickListener(this);
        remindReceiveBtn.setOnClickListener(this);
        shopRL.setOnClickListener(this);


        this.view = parent;

    }

    /**
     * A null record returns at once and leaves the views showing whatever the recycled holder last
     * held.
     */
    public void bindHolder(MyOrderAllDB data) {
        if (data == null) {
            return;
        }
        mData = data;
        // Both branches set visibility because holders are recycled; without the else, a row that
        // once had itemPosition 0 would keep its header when reused for item 2.
        if (data.getItemPosition() == 0) {
            titleRL.setVisibility(View.VISIBLE);
        } else {
            titleRL.setVisibility(View.GONE);
        }
        // Example: overPosition 1 shows the button strip and footer together, and any other value
        // such as 0 hides both, so the two sections never show apart.
        if (1 == data.getOverPosition()) {
            waitShipmentLL.setVisibility(View.VISIBLE);
            bottomLL.setVisibility(View.VISIBLE);
        } else {
            waitShipmentLL.setVisibility(View.GONE);
            bottomLL.setVisibility(View.GONE);
        }
        formText.setText(data.getOrderNo());
        orderStatus.setText("待发货");
        // The same drawable serves as placeholder while loading and as the error image, so the
        // image slot is never left empty.
        Picasso.with(context).load(data.getPrice()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(shopImage);
        titleTT.setText(data.getName());
        shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
        oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
        // The count gets an "x" prefix, so a count of 3 shows as "x3".
        shopNum.setText("x" + data.getCount());
        // Wraps the position size in the 共…件商品 phrase, so 5 shows as 共5件商品.
        shopInfoTT.setText("共" + data.getPositionSize() + "件商品");
        endMoneyTT.setText("¥" + data.getListTotal_money());

    }

    @Override
    public void onClick(View v) {
        // One listener serves all four views, so the case is picked by the id of the clicked view.
        int id = v.getId();
        switch (id) {
            case R.id.watchBtn:  // 查看物流
                Log.e("查看物流", "查看物流");
                break;
            case R.id.applyRefundBtn:  // 申请退款
                Log.e("申请退款", "申请退款");
                break;
            case R.id.remindReceiveBtn: // 提醒发货
                Log.e("提醒发货", "提醒发货");
                break;
            case R.id.shopRL:   // 点击商品订单详情
                Log.e("点击商品订单详情？", "waitPay，waitPay，waitPay：：id::" + mData.getId());
                break;
        }
    }
}
