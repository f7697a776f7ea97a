/*
 * Shows a user's orders in one RecyclerView list, with a different row layout and holder for each
 * order status. The public datas list holds the MyOrderAllDB rows. getItemViewType turns each
 * row's list status into a view type; onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder casts to that holder and calls its bindHolder. The holders are inner
 * classes of the adapter. They read the adapter's context, write the shared hu field and call
 * notifyDataSetChanged after a network reply. Their clicks open order details, payment, logistics
 * or review screens through IntentUtil, or send requests through HttpUtils.
 */
package com.dalnonor.coolgung.my.myorder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyOrderAllDB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.commonaty.PayChooseAty;
import com.dalnonor.coolgung.details.OrderDetailsAty;
import com.dalnonor.coolgung.my.OrderAppraiseAty;
import com.dalnonor.coolgung.my.OrderLogisticsInformationAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单适配器
 */
public class MyOrderAllAdp extends RecyclerView.Adapter {
    /**
     * Set only by the inner holders: each refund, shipping reminder or confirm receipt click puts
     * a new HttpUtils here, replacing the one before, and registers its reply listener on it.
     */
    private HttpUtils hu;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Backing rows for the list; each adapter position is an index into this list. It is public,
     * so outside code can change it directly, and it then has to notify the adapter itself.
     */
    public List<MyOrderAllDB> datas = new ArrayList<>(  );

    /**
     * The inflater comes from the context's system service. The same context is passed to every
     * holder, which uses it for Picasso, toasts, string resources and starting other screens.
     */
    public MyOrderAllAdp(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends after any rows already present and does not notify the RecyclerView, so the caller
     * must call a notify method afterwards; a paging caller would usually clearList before the
     * first page.
     */
    public void addList(List<MyOrderAllDB> dddata){
        datas.addAll( dddata);
    }

    /**
     * Empties the backing list without notifying; a notify call is needed afterwards or the
     * RecyclerView may ask for positions that no longer exist.
     */
    public void clearList(){
        datas.clear();
    }

    /**
     * Returns the adapter's own list object rather than a copy, so changes made through it change
     * what the adapter shows.
     */
    public  List<MyOrderAllDB>  getData(){
        return datas;
    }

    /**
     * Picks a layout and holder by the view type from getItemViewType: 0 wait for payment, 1 wait
     * for shipment, 2 wait for receipt, 3 finished order, 66 wait for review. For example, a row
     * whose list status is "2" gets item_my_order_wait_receiving_item and a
     * MyOrderWaitReceivingVH.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Only the five listed view types create a holder; for any other value holder stays null
        // when it is returned.
        switch (viewType) {
            case 0:
                Log.e( "数据适配MyOrderWaitPayVH类型：","打印类型"+viewType);
                View viewWaitPay=inflater.inflate( R.layout.item_my_order_wait_pay_item,parent,false );
                holder=new MyOrderWaitPayVH( viewWaitPay,context );
                break;
            case 1:
                Log.e( "适配OrderWaitShipment类型：","打印类型"+viewType);
                View viewWaitPic=inflater.inflate( R.layout.item_my_order_wait_shipment_item,parent,false );
                holder=new MyOrderWaitShipmentVH( viewWaitPic,context );
                break;
            case 2:
                Log.e( "适配OrderWaitReceiving类型：","打印类型"+viewType);
                View viewWaitDin=inflater.inflate( R.layout.item_my_order_wait_receiving_item,parent,false );
                holder=new MyOrderWaitReceivingVH( viewWaitDin,context );
                break;
            case 3:
                Log.e( "数据适配WaitShipmentVH类型：","打印这个类型"+viewType);
                View viewOver=inflater.inflate( R.layout.item_my_order_all_item,parent,false );
                holder=new MyOverOrderVH( viewOver,context );
                break;
            // The wait-for-review type is 66, not 4, so the server status string for these rows
            // must parse to 66.
            case 66:
                Log.e( "数据适配WaitEvaluateVH类型：","打印这个类型"+viewType);
                View viewWaitEvaluate=inflater.inflate( R.layout.item_my_order_wait_evaluate_item,parent,false );
                holder=new MyOrderWaitEvaluateVH( viewWaitEvaluate,context );
                break;
        }

        return holder;
    }

    /**
     * Works out the view type again from the same position, so the cast in each case matches the
     * holder class onCreateViewHolder made for that type. Each case hands the row to that holder's
     * bindHolder, which fills the views and keeps the row for later clicks.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        switch (getItemViewType(position)) {
            case 0:
                Log.e( "打印条目position：："+position,"打印类型WaitPayVHviewType：："+getItemViewType(position) );
                MyOrderWaitPayVH waitPayViewVH=(MyOrderWaitPayVH)holder;
                waitPayViewVH.bindHolder( datas.get(position));
                break;
            case 1:
                Log.e( "打印条目position：："+position,"打印类型WaitShipmentviewType：："+getItemViewType(position) );
                MyOrderWaitShipmentVH waitShipmentViewVH=(MyOrderWaitShipmentVH)holder;
                waitShipmentViewVH.bindHolder( datas.get(position));
                break;
            case 2:
                Log.e( "打印条目position：："+position,"打印类型WaitReceivingviewType：："+getItemViewType(position) );
                MyOrderWaitReceivingVH waitReceivingVH=(MyOrderWaitReceivingVH)holder;
                waitReceivingVH.bindHolder( datas.get(position));
                break;
            case 3:
                Log.e( "打印条目position：："+position,"打印类型OverviewType：："+getItemViewType(position) );
                MyOverOrderVH overOrderVH=(MyOverOrderVH)holder;
                overOrderVH.bindHolder( datas.get(position));
                break;
            case 66:
                Log.e( "打印条目position：："+position,"打印类型WaitEvaluateviewType：："+getItemViewType(position) );
                MyOrderWaitEvaluateVH waitEvaluateVH=(MyOrderWaitEvaluateVH)holder;
                waitEvaluateVH.bindHolder( datas.get(position));
                break;
        }

    }

    /**
     * Returns the current size of datas; both branches give the same number, so an empty list
     * gives 0 and nothing is drawn.
     */
    @Override
    public int getItemCount() {
        int size=0;
        Log.e( "打印这个数据源的size::","总数为" +datas.size());
        if (datas.size()==0) {
            size=0;
        } else {
            size=datas.size();
        }

        return size;
    }

    /**
     * The view type is the row's list status read as an integer, so the server status decides both
     * the layout and the holder class.
     */
    @Override
    public int getItemViewType(int position ) {

        // Positions outside the list skip the parse and fall through to the default type.
        if (datas != null && position < datas.size() &&  datas != null ) {
            // The try block guards only the log call; the parse below is outside it.
            try{
                Log.e("打印这个接口状态值",datas.get(position).getListStatus());
            }catch (Exception e){
                e.printStackTrace();
            }
            // For example, a list status of "66" gives view type 66 (the wait-for-review holder).
            // A null or non-numeric status makes Integer.valueOf throw NumberFormatException here.
            return Integer.valueOf(datas.get(position).getListStatus());
        }
        // RecyclerView.Adapter's default type is 0, which is the wait-for-payment layout.
        return super.getItemViewType(position);
    }

/**
 * Row for an order waiting for payment. It shows the goods, the status text 等待买家付款 and, on the row
 * that ends its group, a pay button.
 */
class MyOrderWaitPayVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private MyOrderAllDB mData;
    private View view;
    private TextView specText,sizeText,formText,orderStatus,titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
    private RelativeLayout titleRL,shopRL;
    private ImageView shopImage;
    private LinearLayout bottomLL,hintLine,waitPayLL;
    private Button surePayBtn;

    /**
     * Finds every child view once so bindHolder and onClick can reuse them while the holder is
     * recycled for other rows.
     */
    public MyOrderWaitPayVH(View view, Context context) {
        super(view);
        this.context=context;

        specText=view.findViewById( R.id.specText );
        sizeText=view.findViewById( R.id.sizeText );
        formText=view.findViewById( R.id.formText );
        orderStatus=view.findViewById( R.id.orderStatus );
        titleTT=view.findViewById( R.id.titleTT );
        shopPrice=view.findViewById( R.id.shopPrice );
        oldPrice=view.findViewById( R.id.oldPrice );
        shopNum=view.findViewById( R.id.shopNum );
        shopInfoTT=view.findViewById( R.id.shopInfoTT );
        endMoneyTT=view.findViewById( R.id.endMoneyTT );

        titleRL=view.findViewById( R.id.titleRL );
        shopRL=view.findViewById( R.id.shopRL );

        shopImage=view.findViewById( R.id.shopImage );

        bottomLL=view.findViewById( R.id.bottomLL );
        hintLine=view.findViewById( R.id.hintLine );

        waitPayLL=view.findViewById( R.id.waitPayLL );

        surePayBtn=view.findViewById( R.id.surePayBtn );

        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // The bottom bar, title bar and pay group start hidden; bindHolder shows them only for the
        // rows that carry them.
        bottomLL.setVisibility( View.GONE );
        titleRL.setVisibility( View.GONE );
        waitPayLL.setVisibility( View.GONE );

        // The holder is the listener for both the pay button and the goods area, and onClick tells
        // them apart by view id.
        surePayBtn.setOnClickListener( this );
        shopRL.setOnClickListener( this );
        this.view=view;
    }

        /**
         * A null row leaves the views as they are. Otherwise the row is kept in mData so onClick
         * can read its order numbers and amount.
         */
        public void bindHolder(MyOrderAllDB mdb) {
            if (mdb != null) {
                mData = mdb;

                // The title bar shows only where itemPosition is 0. Any other value hides it,
                // which also clears a title left over from a recycled row.
                if (mdb.getItemPosition() == 0) {
                    titleRL.setVisibility( View.VISIBLE );
                } else {
                    titleRL.setVisibility( View.GONE );
                }

                // overPosition 1 shows the pay group and bottom bar and hides hintLine; 0 does the
                // reverse. Any other value leaves all three as they were.
                if (1 == mdb.getOverPosition()) {
                    waitPayLL.setVisibility( View.VISIBLE );
                    bottomLL.setVisibility( View.VISIBLE );
                    hintLine.setVisibility( View.GONE );
                } else if (mdb.getOverPosition() == 0) {
                    waitPayLL.setVisibility( View.GONE );
                    bottomLL.setVisibility( View.GONE );
                    hintLine.setVisibility( View.VISIBLE );
                }
                specText.setText( mdb.getSpec_key() );
                formText.setText( mdb.getOrderNo() );
                orderStatus.setText( "等待买家付款" );
                sizeText.setText( mdb.getAttr_code() );
                // Picasso shows the same fallback drawable while loading and when loading fails.
                Picasso.with( context ).load(mdb.getImg()).placeholder( R.mipmap.user_no_head_pic ).error( R.mipmap.user_no_head_pic ).into( shopImage );
                titleTT.setText( mdb.getName() );
                // Prices get a yen sign in front of the value formatted by DataUtil.saveString;
                // the old price is drawn struck through by the flag set in the constructor.
                shopPrice.setText( "¥" + DataUtil.saveString( mdb.getNew_price() ) );
                oldPrice.setText( "¥" + DataUtil.saveString( mdb.getOld_price() ) );
                shopNum.setText( "x"+mdb.getCount() );
                // Shows the item count from positionSize; for example a positionSize of 3 displays
                // 共3件商品.
                shopInfoTT.setText("共"+mdb.getPositionSize()+"件商品");
                endMoneyTT.setText( "¥" +DataUtil.saveString( mdb.getListPay_money() ));
            }
        }

        /**
         * Reads mData, so it relies on bindHolder having run with a non-null row before any click.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.shopRL:{

                // Opens order details with the order number and a "from" tag of "waitPay", which
                // tells the details screen which list opened it.
                IntentUtil.intentTwoStringNF( context, OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","waitPay");
                Log.e( "点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
            }

                break;

                case R.id.surePayBtn: {
                    // Starts payment with three string extras: fromPay set to "orderNow", the
                    // row's order number and the row's pay money as the price.
                    IntentUtil.intentThreeStringNF(context,PayChooseAty.class,
                            "fromPay","orderNow",
                            "orderNo",mData.getOrderNo(),
                            "price",mData.getListPay_money());
                }
                break;
            }
        }
}

/**
 * Row for an order waiting for shipment. Its action group holds logistics, refund request and
 * shipping reminder buttons.
 */
class MyOrderWaitShipmentVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private MyOrderAllDB mData;
    private View view;
    private TextView specText,sizeText,formText,orderStatus,titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
    private RelativeLayout titleRL,shopRL;
    private ImageView shopImage;
    private LinearLayout bottomLL,hintLine,waitShipmentLL;
    private Button watchBtn,applyRefundBtn,remindReceiveBtn;

    public MyOrderWaitShipmentVH(View view, Context context) {
        super(view);
        this.context=context;

        specText=view.findViewById( R.id.specText );
        sizeText=view.findViewById( R.id.sizeText );
        formText=view.findViewById( R.id.formText );
        orderStatus=view.findViewById( R.id.orderStatus );
        titleTT=view.findViewById( R.id.titleTT );
        shopPrice=view.findViewById( R.id.shopPrice );
        oldPrice=view.findViewById( R.id.oldPrice );
        shopNum=view.findViewById( R.id.shopNum );
        shopInfoTT=view.findViewById( R.id.shopInfoTT );
        endMoneyTT=view.findViewById( R.id.endMoneyTT );

        titleRL=view.findViewById( R.id.titleRL );
        shopRL=view.findViewById( R.id.shopRL );
        shopImage=view.findViewById( R.id.shopImage );

        bottomLL=view.findViewById( R.id.bottomLL );
        hintLine=view.findViewById( R.id.hintLine );

        waitShipmentLL=view.findViewById( R.id.waitShipmentLL );

        watchBtn=view.findViewById( R.id.watchBtn );
        applyRefundBtn=view.findViewById( R.id.applyRefundBtn );
        remindReceiveBtn=view.findViewById( R.id.remindReceiveBtn );

        // Hidden until bindHolder decides which rows show the bottom bar, title and action group.
        bottomLL.setVisibility( View.GONE );
        titleRL.setVisibility( View.GONE );
        waitShipmentLL.setVisibility( View.GONE );

        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        watchBtn.setOnClickListener( this );
        applyRefundBtn.setOnClickListener( this );
        remindReceiveBtn.setOnClickListener( this );
        shopRL.setOnClickListener( this );

        this.view=view;
    }

    /**
     * Binds the same way as the wait-for-payment row except for the status text 等待卖家发货 and the
     * action group that is shown.
     */
    public void bindHolder(MyOrderAllDB mdb) {
        if (mdb != null) {
            mData = mdb;

            // Only itemPosition 0 and 1 are handled here; any other value leaves the title bar as
            // it was.
            if (mdb.getItemPosition() == 0) {
                titleRL.setVisibility( View.VISIBLE );
            } else if(1 == mdb.getItemPosition()){
                titleRL.setVisibility( View.GONE );
            }

            // As in the other holders, overPosition 1 shows the action group and bottom bar, 0
            // shows hintLine, and other values change nothing.
            if (1 == mdb.getOverPosition()) {
                waitShipmentLL.setVisibility( View.VISIBLE );
                bottomLL.setVisibility( View.VISIBLE );
                hintLine.setVisibility( View.GONE );
            } else if (mdb.getOverPosition() == 0) {
                waitShipmentLL.setVisibility( View.GONE );
                bottomLL.setVisibility( View.GONE );
                hintLine.setVisibility( View.VISIBLE );
            }

            specText.setText( mdb.getSpec_key() );
            formText.setText( mdb.getOrderNo() );
            orderStatus.setText( "等待卖家发货" );
            sizeText.setText( mdb.getAttr_code() );
            Picasso.with( context ).load(mdb.getImg()).placeholder( R.mipmap.user_no_head_pic ).error( R.mipmap.user_no_head_pic ).into( shopImage );
            titleTT.setText( mdb.getName() );
            shopPrice.setText( "¥"+DataUtil.saveString( mdb.getNew_price() ) );
            oldPrice.setText( "¥"+DataUtil.saveString( mdb.getOld_price() ) );
            shopNum.setText( "x"+mdb.getCount() );
            shopInfoTT.setText("共"+mdb.getPositionSize()+"件商品");
            endMoneyTT.setText( "¥"+DataUtil.saveString( mdb.getListPay_money() ) );
        }
    }

    /**
     * Logistics and review screens get the list order number (getListOrderNo), while order details
     * get getOrderNo.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.watchBtn:
                IntentUtil.intentStringNoF( context, OrderLogisticsInformationAty.class,"orderNo",mData.getListOrderNo());
                break;

            // Sends the refund request through the static HttpUtils method, then registers a reply
            // listener under key "134" on a new instance that is also stored in the adapter's hu.
            case R.id.applyRefundBtn:
                hu=new HttpUtils( context );
                HttpUtils.okHttpApplyRefund( context,mData.getOrderNo() );
                hu.regCallBack( "134", new RegListenerCB() {
                    @Override
                    public void receive(String data) {
                        // "134" means the request went through and "1340" means it failed; any
                        // other string is ignored. notifyDataSetChanged rebinds every row but does
                        // not change any row data.
                        if ("134".equals( data )) {
                            ToastUtil.toastInfor( context, "申请成功，请稍后" );
                            notifyDataSetChanged();
                        } else if ("1340".equals( data )) {
                            ToastUtil.toastInfor( context, "申请失败，请稍后再试。" );
                        }
                    }
                } );
                break;

            // Same pattern as the refund request, under key "252" with "2520" as failure, except
            // that the request is sent through the instance method on hu.
            case R.id.remindReceiveBtn:
                Log.e( "提醒发货","提醒发货" );
                hu=new HttpUtils( context );
                hu.okHttpSendNotice( context,mData.getOrderNo() );
                hu.regCallBack( "252", new RegListenerCB() {
                    @Override
                    public void receive(String data) {
                        if ("252".equals( data )) {
                            ToastUtil.toastInfor( context, "提醒成功，请稍后" );
                            notifyDataSetChanged();
                        } else if ("2520".equals( data )) {
                            ToastUtil.toastInfor( context, "提醒失败，请稍后再试。" );
                        }
                    }
                } );
                break;

            case R.id.shopRL:{

                // Details open with the "from" tag "waitShipment".
                IntentUtil.intentTwoStringNF( context, OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","waitShipment");
                Log.e( "点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
            }
                break;
        }
    }
}

/**
 * Row for an order waiting for the buyer to confirm receipt, with logistics and confirm receipt
 * buttons.
 */
class MyOrderWaitReceivingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private MyOrderAllDB mData;
    private View view;
    private TextView specText,sizeText,formText,orderStatus,titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
    private RelativeLayout titleRL,shopRL;
    private ImageView shopImage;
    private LinearLayout bottomLL,hintLine,waitReceivingLL;
    private Button watchBtn,sureReceiveBtn;

    public MyOrderWaitReceivingVH(View view, Context context) {
        super(view);
        this.context=context;

        specText=view.findViewById( R.id.specText );
        sizeText=view.findViewById( R.id.sizeText );
        formText=view.findViewById( R.id.formText );
        orderStatus=view.findViewById( R.id.orderStatus );
        titleTT=view.findViewById( R.id.titleTT );
        shopPrice=view.findViewById( R.id.shopPrice );
        oldPrice=view.findViewById( R.id.oldPrice );
        shopNum=view.findViewById( R.id.shopNum );
        shopInfoTT=view.findViewById( R.id.shopInfoTT );
        endMoneyTT=view.findViewById( R.id.endMoneyTT );

        titleRL=view.findViewById( R.id.titleRL );
        shopRL=view.findViewById( R.id.shopRL );
        shopImage=view.findViewById( R.id.shopImage );

        bottomLL=view.findViewById( R.id.bottomLL );
        hintLine=view.findViewById( R.id.hintLine );

        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        waitReceivingLL=view.findViewById( R.id.waitReceivingLL );
        watchBtn=view.findViewById( R.id.watchBtn );
        sureReceiveBtn=view.findViewById( R.id.sureReceiveBtn );

        // Hidden until bindHolder decides which rows carry the title, bottom bar and action group.
        bottomLL.setVisibility( View.GONE );
        titleRL.setVisibility( View.GONE );
        waitReceivingLL.setVisibility( View.GONE );

        shopRL.setOnClickListener( this );
        watchBtn.setOnClickListener( this );
        sureReceiveBtn.setOnClickListener( this );

        this.view=view;
    }

    /**
     * Binds like the other holders with the status text 等待买家收货, and also sets the confirm button's
     * text from the row's status.
     */
    public void bindHolder(MyOrderAllDB mdb) {
        if (mdb != null) {
            mData = mdb;

            if (mdb.getItemPosition() == 0) {
                titleRL.setVisibility( View.VISIBLE );
            } else if(1 == mdb.getItemPosition()){
                titleRL.setVisibility( View.GONE );
            }

            if (1 == mdb.getOverPosition()) {
                waitReceivingLL.setVisibility( View.VISIBLE );
                bottomLL.setVisibility( View.VISIBLE );
                hintLine.setVisibility( View.GONE );
            } else if (mdb.getOverPosition() == 0) {
                waitReceivingLL.setVisibility( View.GONE );
                bottomLL.setVisibility( View.GONE );
                hintLine.setVisibility( View.VISIBLE );
            }

            specText.setText( mdb.getSpec_key() );
            formText.setText( mdb.getOrderNo() );
            orderStatus.setText( "等待买家收货" );
            sizeText.setText( mdb.getAttr_code() );
            Picasso.with( context ).load(mdb.getImg()).placeholder( R.mipmap.user_no_head_pic ).error( R.mipmap.user_no_head_pic ).into( shopImage );
            titleTT.setText( mdb.getName() );
            shopPrice.setText( "¥"+DataUtil.saveString( mdb.getNew_price() ) );
            oldPrice.setText( "¥"+DataUtil.saveString( mdb.getOld_price() ) );
            shopNum.setText( "x"+mdb.getCount() );
            shopInfoTT.setText("共"+mdb.getPositionSize()+"件商品");
            endMoneyTT.setText( "¥"+DataUtil.saveString( mdb.getListPay_money() ) );
            // Status "3" labels the button 已收货; any other status uses the shop_receive string
            // resource.
            sureReceiveBtn.setText( "3".equals( mdb.getStatus() ) ? "已收货" : context.getString( R.string.shop_receive ) );
        }
    }

    /**
     * All three branches read mData, so a click before the first non-null bind would fail.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopRL:{
                IntentUtil.intentTwoStringNF( context, OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","waitReceiving");
                Log.e( "点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
            }
            break;

            case R.id.watchBtn:
                IntentUtil.intentStringNoF( context, OrderLogisticsInformationAty.class,"orderNo",mData.getListOrderNo());
                break;

            // Posts confirm receipt for the row's order number, then listens under key "130" on a
            // new HttpUtils stored in the adapter's hu.
            case R.id.sureReceiveBtn:
                hu=new HttpUtils( context );
                HttpUtils.okHttpMakeReceive( context,mData.getOrderNo() );
                hu.regCallBack( "130", new RegListenerCB() {
                    @Override
                    public void receive(String data) {
                        // On "130" the row is updated in place before the refresh; "1300" only
                        // shows a retry toast, and other strings are ignored.
                        if ("130".equals( data )) {
                            // The order is received now ("3"), which bindHolder shows on its button.
                            mData.setStatus( "3" );
                            // Set here as well as by bindHolder, so the label changes right away
                            // on this holder.
                            sureReceiveBtn.setText( "已收货" );
                            // Rebinding reads status "3" back through bindHolder, so the label
                            // stays correct after this holder is recycled.
                            notifyDataSetChanged();
                        } else if ("1300".equals( data )) {
                            ToastUtil.toastInfor( context, "请稍后再试" );
                        }
                    }
                } );
                break;

        }
    }
}

/**
 * Row for a finished order waiting for the buyer's review (view type 66), with logistics and
 * review buttons.
 */
class MyOrderWaitEvaluateVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private MyOrderAllDB mData;
    private View view;
    private TextView specText,sizeText,formText,orderStatus,titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
    private RelativeLayout titleRL,shopRL;
    private ImageView shopImage;
    private LinearLayout bottomLL,hintLine,waitEvaluateLL;
    private Button watchBtn,evaluateBtn;


    public MyOrderWaitEvaluateVH(View view, Context context) {
        super(view);
        this.context=context;

        specText=view.findViewById( R.id.specText );
        sizeText=view.findViewById( R.id.sizeText );
        formText=view.findViewById( R.id.formText );
        orderStatus=view.findViewById( R.id.orderStatus );
        titleTT=view.findViewById( R.id.titleTT );
        shopPrice=view.findViewById( R.id.shopPrice );
        oldPrice=view.findViewById( R.id.oldPrice );
        shopNum=view.findViewById( R.id.shopNum );
        shopInfoTT=view.findViewById( R.id.shopInfoTT );
        endMoneyTT=view.findViewById( R.id.endMoneyTT );

        titleRL=view.findViewById( R.id.titleRL );
        shopRL=view.findViewById( R.id.shopRL );
        shopImage=view.findViewById( R.id.shopImage );

        bottomLL=view.findViewById( R.id.bottomLL );
        hintLine=view.findViewById( R.id.hintLine );

        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        waitEvaluateLL=view.findViewById( R.id.waitEvaluateLL );
        watchBtn=view.findViewById( R.id.watchBtn );
        evaluateBtn=view.findViewById( R.id.evaluateBtn );

        // The action group starts hidden until a bound row with overPosition 1 shows it.
        bottomLL.setVisibility( View.GONE );
        titleRL.setVisibility( View.GONE );
        waitEvaluateLL.setVisibility( View.GONE );

        shopRL.setOnClickListener( this );
        watchBtn.setOnClickListener( this );
        evaluateBtn.setOnClickListener( this );
        this.view=view;
    }

    /**
     * Same visibility rules as the other holders; only itemPosition 0 and 1 and overPosition 0 and
     * 1 change visibility.
     */
    public void bindHolder(MyOrderAllDB mdb) {
        if (mdb != null) {
            mData = mdb;

            if (mdb.getItemPosition() == 0) {
                titleRL.setVisibility( View.VISIBLE );
            } else if(1 == mdb.getItemPosition()){
                titleRL.setVisibility( View.GONE );
            }

                if (1 == mdb.getOverPosition()) {
                    waitEvaluateLL.setVisibility( View.VISIBLE );
                    bottomLL.setVisibility( View.VISIBLE );
                    hintLine.setVisibility( View.GONE );
                } else if (mdb.getOverPosition() == 0) {
                    waitEvaluateLL.setVisibility( View.GONE );
                    bottomLL.setVisibility( View.GONE );
                    hintLine.setVisibility( View.VISIBLE );
                }

            formText.setText( mdb.getOrderNo() );
            sizeText.setText( mdb.getAttr_code() );
            specText.setText( mdb.getSpec_key() );
            // Uses the same 交易成功 status text as the finished-order row; only the buttons differ.
            orderStatus.setText( "交易成功" );
            Picasso.with( context ).load(mdb.getImg()).placeholder( R.mipmap.user_no_head_pic ).error( R.mipmap.user_no_head_pic ).into( shopImage );
            titleTT.setText( mdb.getName() );
            shopPrice.setText( "¥"+DataUtil.saveString( mdb.getNew_price() ) );
            oldPrice.setText( "¥"+DataUtil.saveString( mdb.getOld_price() ) );
            shopNum.setText( "x"+mdb.getCount() );
            shopInfoTT.setText("共"+mdb.getPositionSize()+"件商品");
            endMoneyTT.setText( "¥"+DataUtil.saveString( mdb.getListPay_money() ) );
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopRL:{
                // Details open with the "from" tag "waitEvaluate".
                IntentUtil.intentTwoStringNF( context, OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","waitEvaluate");
                Log.e( "点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
            }
                break;

            // The review screen gets the list order number, the same key the logistics button
            // uses.
            case R.id.evaluateBtn:
                IntentUtil.intentStringNoF( context, OrderAppraiseAty.class,"orderNo",mData.getListOrderNo());
                break;

            case R.id.watchBtn:
                IntentUtil.intentStringNoF( context, OrderLogisticsInformationAty.class,"orderNo",mData.getListOrderNo());
                break;
        }
    }
}

/**
 * Row for a finished order (view type 3) built from the general order layout. It has no action
 * group, and only the goods area reacts to clicks.
 */
class MyOverOrderVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private MyOrderAllDB mData;
    private View view;
    private TextView specText,sizeText,formText,orderStatus,titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
    private RelativeLayout titleRL,shopRL;
    private ImageView shopImage;
    private LinearLayout bottomLL,hintLine,waitShipmentLL;
    private Button watchBtn,applyRefundBtn,remindReceiveBtn;

    public MyOverOrderVH(View view, Context context) {
        super(view);
        this.context=context;

        specText=view.findViewById( R.id.specText );
        sizeText=view.findViewById( R.id.sizeText );
        formText=view.findViewById( R.id.formText );
        orderStatus=view.findViewById( R.id.orderStatus );
        titleTT=view.findViewById( R.id.titleTT );
        shopPrice=view.findViewById( R.id.shopPrice );
        oldPrice=view.findViewById( R.id.oldPrice );
        shopNum=view.findViewById( R.id.shopNum );
        shopInfoTT=view.findViewById( R.id.shopInfoTT );
        endMoneyTT=view.findViewById( R.id.endMoneyTT );

        titleRL=view.findViewById( R.id.titleRL );
        shopRL=view.findViewById( R.id.shopRL );

        shopImage=view.findViewById( R.id.shopImage );

        bottomLL=view.findViewById( R.id.bottomLL );
        hintLine=view.findViewById( R.id.hintLine );

        // Only the bottom bar and title start hidden, because this layout's holder looks up no
        // action group.
        bottomLL.setVisibility( View.GONE );
        titleRL.setVisibility( View.GONE );

        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        shopRL.setOnClickListener( this );
        this.view=view;
    }

    /**
     * Without an action group, overPosition only switches between the bottom bar and hintLine.
     */
    public void bindHolder(MyOrderAllDB mdb) {
            if (mdb != null) {
                mData = mdb;

                if (mdb.getItemPosition() == 0) {
                    titleRL.setVisibility( View.VISIBLE );
                } else if(1 == mdb.getItemPosition()){
                    titleRL.setVisibility( View.GONE );
                }

                    // overPosition 1 shows the bottom bar and 0 shows hintLine; any other value
                    // leaves both unchanged.
                    if (1 == mdb.getOverPosition()) {
                        bottomLL.setVisibility( View.VISIBLE );
                        hintLine.setVisibility( View.GONE );
                    } else if (mdb.getOverPosition() == 0) {
                        bottomLL.setVisibility( View.GONE );
                        hintLine.setVisibility( View.VISIBLE );
                    }

                    specText.setText( mdb.getSpec_key() );
                    formText.setText( mdb.getOrderNo() );
                    orderStatus.setText( "交易成功" );
                    sizeText.setText( mdb.getAttr_code() );
                    Picasso.with( context ).load(mdb.getImg()).placeholder( R.mipmap.user_no_head_pic ).error( R.mipmap.user_no_head_pic ).into( shopImage );
                    titleTT.setText( mdb.getName() );
                    shopPrice.setText( "¥"+DataUtil.saveString( mdb.getNew_price() ) );
                    oldPrice.setText( "¥"+DataUtil.saveString( mdb.getOld_price() ) );
                    shopNum.setText( "x"+mdb.getCount() );
                    shopInfoTT.setText("共"+mdb.getPositionSize()+"件商品");
                    endMoneyTT.setText( "¥"+DataUtil.saveString( mdb.getListPay_money() ) );
                }
            }
        /**
         * Only the goods area has this holder as its listener, so the shopRL case is the only
         * click it handles.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.shopRL:{
                // Details open with the "from" tag "overOrder", the only source tag that does not
                // start with "wait".
                IntentUtil.intentTwoStringNF( context, OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","overOrder");
                Log.e( "点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
            }
                    break;
        }
    }
}
}
