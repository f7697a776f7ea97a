/*
 * Feeds a RecyclerView with the shopping-cart entries in datas, drawing every row in one of four
 * layouts picked by status, which getItemViewType returns for all positions. Modes 1 and 3 show
 * the entry's text fields, prices and count. Modes 2 and 4 show an amount field with minus and
 * plus buttons; each button step is sent to the server through HttpUtils and rolled back on a
 * failure reply. Modes 1 and 2 keep ticked rows as positions in checkPositionlist, while modes 3
 * and 4 tick and report every row as it binds. Each tick change is reported through the two string
 * callbacks as "check" or "noCheck" with the entry id and line total, so both callbacks must be
 * registered before rows bind or are tapped.
 */
package com.dalnonor.coolgung.my.myshoppingcar;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung.callback.AddNumPositionCB;
import com.dalnonor.coolgung.callback.CheckPositionCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.ThreeStringCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.my.MyOrderEditTextCB;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The holders are inner classes, so they all read and write the adapter's shared state:
 * checkPositionlist, isClear, hu, status and the two callbacks.
 */
public class MyShoppingCarAtyAdp extends RecyclerView.Adapter {

    /**
     * Receives "check" or "noCheck", the entry id, "price" and the line total on each tick change,
     * and on every bind in modes 3 and 4.
     */
    private TwoStringCB twoStringCB;
    /**
     * Gets the same report as twoStringCB, plus "GoodsId" and the entry's goods id.
     */
    private ThreeStringCB threeStringCB;
    private Context context;
    private LayoutInflater inflater;
    private MyOrderEditTextCB myOrderEditTextCB;

    /**
     * Holds adapter positions, not entry ids, of the rows ticked in modes 1 and 2. It is created
     * in the constructor and never reassigned here. After datas changes, each stored position
     * marks whatever entry now sits there.
     */
    private List<Integer> checkPositionlist;
    /**
     * Replaced by a new HttpUtils on every amount change in modes 2 and 4, and shared by all
     * holders.
     */
    private HttpUtils hu;


    /**
     * Layout mode, 1 to 4, for all rows; it starts at 1.
     */
    private int status=1;

    /**
     * While true, bind in modes 1 and 2 leaves the checked state as it was (mode 2 also the tag).
     */
    private boolean isClear=false;

    public boolean isClear() {
        return isClear;
    }

    /**
     * Takes effect only on later binds; rows already on screen keep their ticks.
     */
    public void setClear(boolean clear) {
        isClear = clear;
    }

    /**
     * Must be set before any row binds in modes 3 and 4, because their binds report straight away.
     */
    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    public void ThreeStringCallBack(ThreeStringCB threeStringCB) {
        this.threeStringCB = threeStringCB;
    }

    /**
     * Forgets every ticked position without unticking the boxes on screen or sending "noCheck".
     * Rebound rows in modes 1 and 2 then show unticked, unless isClear is true.
     */
    public void clearTag(){
        checkPositionlist.clear();
    }

    public void MyOrderEditTextCallBack(MyOrderEditTextCB myOrderEditTextCB) {
        this.myOrderEditTextCB = myOrderEditTextCB;
    }


    public int getDataSize() {
        return datas.size();
    }

    /**
     * Appends without notifying the RecyclerView, so the caller triggers the refresh;
     * checkPositionlist is left as it is.
     */
    public void addList(List<ShopCarListDBJ.DataBean.ListBean> datas) {
        this.datas.addAll(datas);
    }

    /**
     * Empties datas without notifying the RecyclerView and without clearing checkPositionlist.
     */
    public void clearList() {
        this.datas.clear();

    }


    /**
     * Returns the live list itself, so changes made through it reach the adapter directly.
     */
    public List<ShopCarListDBJ.DataBean.ListBean> getData() {
        return this.datas;
    }


    /**
     * Public and set here, so it is never null; rows read it by index with datas.get(position).
     */
    public List<ShopCarListDBJ.DataBean.ListBean> datas=new ArrayList<ShopCarListDBJ.DataBean.ListBean>();

    /**
     * Rows already shown keep their old layout until the adapter is refreshed, for example with
     * notifyDataSetChanged. A holder of the old type that is bound after this call fails the cast
     * in onBindViewHolder.
     */
    public void changeStatus(int status){
        this.status=status;
    }


    /**
     * The context is kept for inflating and is handed to every holder for Picasso, toasts and
     * HttpUtils.
     */
    public MyShoppingCarAtyAdp(Context context) {
        this.context=context;
        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkPositionlist=new ArrayList<Integer>();
    }


    /**
     * viewType is always the current status, so each mode gets its own holder class; any value
     * outside 1 to 4 leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Log.e("打印这个ViewType::",viewType+"--");
        switch (viewType) {
            case 1:
                View one = inflater.inflate(
                        R.layout.item_shopping_car_compile,  parent, false);
                holder = new MyShoppingCarOneVH(one,context);
                break;
            case 2:
                View two = inflater.inflate(
                        R.layout.item_shopping_car_over, parent, false);
                holder = new MyShoppingCarTwoVH(two,context);
                break;
            case 3:
                View three = inflater.inflate(
                        R.layout.item_shopping_car_per_compile, parent, false);
                holder = new MyShoppingCarThreeVH(three,context);
                break;
            case 4:
                View four = inflater.inflate(
                        R.layout.item_shopping_car_per_over, parent, false);
                holder = new MyShoppingCarFourVH(four,context);
                break;
            default:
                break;
        }


        return holder;
    }

    /**
     * The cast by status matches only while status equals the view type the holder was created
     * with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (status) {
            case 1:
                ((MyShoppingCarOneVH) holder).bindHolder(datas.get(position),position);
                break;
            case 2:
                ((MyShoppingCarTwoVH) holder).bindHolder(datas.get(position),position);
                break;
            case 3:
                ((MyShoppingCarThreeVH) holder).bindHolder(datas.get(position),position);
                break;
            case 4:
                ((MyShoppingCarFourVH) holder).bindHolder(datas.get(position),position);

                break;
            default:
                break;
        }

    }

    /**
     * One row per entry; an empty list gives zero rows.
     */
    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }


    /**
     * Every position reports the same type, so all rows switch layout together.
     */
    @Override
    public int getItemViewType(int position) {
        return status;
    }


    /**
     * Mode 1 row: read-only entry details with a tick box backed by checkPositionlist.
     */
    class MyShoppingCarOneVH extends RecyclerView.ViewHolder  {

        private TextView sizeTT;
        private TextView specTT;
        private TextView titleTT;
        private CheckBox checkBox;
        private TextView shopPrice;
        private TextView shopNum;
        private TextView oldPrice;

        private ImageView shopImage;

        private RelativeLayout rightInfoRL;

        private Context context;


        public MyShoppingCarOneVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.sizeTT= itemView.findViewById(R.id.sizeTT);
            this.specTT= itemView.findViewById(R.id.specTT);
            this.titleTT=itemView.findViewById(R.id.titleTT);
            this.checkBox= itemView.findViewById(R.id.checkBox);

            this.shopPrice=itemView.findViewById(R.id.shopPrice);
            this.shopNum=itemView.findViewById(R.id.shopNum);
            this.oldPrice=itemView.findViewById(R.id.oldPrice);
            this.shopImage= itemView.findViewById(R.id.shopImage);
            this.rightInfoRL=itemView.findViewById(R.id.rightInfoRL);

        }

        /**
         * Fills the row from data and wires the tick box; a null entry leaves the row as this
         * holder last showed it.
         */
        public void bindHolder(ShopCarListDBJ.DataBean.ListBean data,int position){
            if (null != data) {

                // The tag is the current position, and the listener compares it against
                // checkPositionlist, so it is set on every bind.
                checkBox.setTag(new Integer(position));//记录当前item的checkBox
                // The tick is restored before this bind's listener is attached. Any change made
                // here therefore goes to the listener left by this holder's previous bind, if
                // there is one.
                if(!isClear){
                    if (checkPositionlist != null) {
                        // For example, with list [0, 2], rows 0 and 2 show ticked and row 1 shows
                        // unticked.
                        if (checkPositionlist.contains(new Integer(position))) {//若list中含有该position，则checkBox设置为勾选
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                    }else{
                        checkBox.setChecked(false);
                    }
                }

                sizeTT.setText(data.getAttr_code());
                specTT.setText(data.getSpec_key());
                titleTT.setText(data.getName());
                shopPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
                shopNum.setText("X"+data.getCount());
                // setFlags replaces all the paint flags with strike-through alone; it does not add
                // to them.
                oldPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG); //中划线
                // Picasso shows default_bg1 while loading and bg_reall_bg if the load fails.
                Picasso.with(context).load(data.getImg())
                        .error(R.mipmap.bg_reall_bg)
                        .placeholder(R.drawable.default_bg1).into(shopImage);

                // A tap on the info area flips the box, which runs the tick listener below just as
                // a direct tap does.
                rightInfoRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("点击了条目","商品详情--要有id");
                        if(checkBox.isChecked()){
                            checkBox.setChecked(false);
                        }else{
                            checkBox.setChecked(true);
                        }

                    }
                });



                // Re-attached on each bind, so the closure holds this bind's data and position.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Log.e("fcccc 1",checkBox.getTag()+"");
                            // The tag check keeps a position from being added or reported twice;
                            // the tag is an Integer, so contains compares by value.
                            if(checkPositionlist.contains(checkBox.getTag())==false) {
                                checkPositionlist.add(new Integer(position));
                                // The line total is unit price times count. For example, "25.5"
                                // and "3" send "76.5".
                                twoStringCB.send("check",data.getId(),"price",
                                        String.valueOf(Double.valueOf(data.getNew_price())
                                                *Integer.valueOf(data.getCount())));

                                threeStringCB.send("check",data.getId(),"price",
                                        String.valueOf(Double.valueOf(data.getNew_price())
                                                *Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());
                            }
                        } else {
                            Log.e("fcccc 2",checkBox.getTag()+"");
                            if(checkPositionlist.contains(checkBox.getTag())==true) {
                                // Passing an Integer selects List.remove(Object), which removes
                                // the value, not the element at index position.
                                checkPositionlist.remove(new Integer(position));

                                twoStringCB.send("noCheck",data.getId(),"price",
                                        String.valueOf(Double.valueOf(data.getNew_price())
                                                *Integer.valueOf(data.getCount())));

                                threeStringCB.send("noCheck",data.getId(),"price",
                                        String.valueOf(Double.valueOf(data.getNew_price())
                                                *Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());

                            }
                        }
                    }

                });
            }
        }
    }


    /**
     * Mode 2 row: image, tick box and an amount changed through two buttons, with each change
     * pushed to the server.
     */
    class MyShoppingCarTwoVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CheckPositionCB checkPositionCB;
        private AddNumPositionCB addNumPositionCB;
        private CheckBox checkBox;

        private ImageView shopImage;

        private Button btnDecrease;
        private Button btnIncrease;
        private EditText etAmount;
        private RelativeLayout rightRL;
        /**
         * The amount shown in etAmount, kept at 1 or more; onClick steps it and the watcher sends
         * it.
         */
        private int count=1;
        private Context context;
        /**
         * Kept so the next bind can detach it before setting the new entry's amount.
         */
        private TextWatcher amountWatcher;

        /**
         * The entry of the current bind, read by onClick for the stock limit.
         */
        private ShopCarListDBJ.DataBean.ListBean mData=new  ShopCarListDBJ.DataBean.ListBean();


        public MyShoppingCarTwoVH(View itemView,Context context) {
            super(itemView);
            this.context=context;
            this.checkBox= itemView.findViewById(R.id.checkBox);
            this.shopImage= itemView.findViewById(R.id.shopImage);
            this.btnDecrease=itemView.findViewById(R.id.btnDecrease);
            this.btnIncrease=itemView.findViewById(R.id.btnIncrease);
            this.etAmount=itemView.findViewById(R.id.etAmount);
            // With TYPE_NULL no soft keyboard opens for the field, so the amount normally changes
            // through the buttons' setText calls.
            this.etAmount.setInputType(InputType.TYPE_NULL);
            this.rightRL=itemView.findViewById(R.id.rightRL);
        }
        public void CheckPositionCallBack(CheckPositionCB checkPositionCB) {
            this.checkPositionCB=checkPositionCB;
        }

        public void AddNumPositionCallBack(AddNumPositionCB addNumPositionCB) {
            this.addNumPositionCB=addNumPositionCB;
        }


        /**
         * Shows the entry's amount, restores the tick, and wires the buttons, the tick box and the
         * amount watcher.
         */
        public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data,int position){
            if (null != data) {
                mData=data;
                // Detaching first stops the setText below from reaching the previous bind's
                // watcher. That watcher would send the new amount under the old entry's id.
                etAmount.removeTextChangedListener(amountWatcher);

                // A count of 0 or less shows as 1, and a non-numeric count throws
                // NumberFormatException. For example, "0" shows "1" and sets count to 1, while
                // data keeps "0".
                if(Integer.valueOf(data.getCount())>0){
                    count=Integer.valueOf(data.getCount());
                    etAmount.setText(data.getCount());
                }else {
                    count=1;
                    etAmount.setText("1");
                }

                if(!isClear){
                    checkBox.setTag(new Integer(position));//记录当前item的checkBox
                    if (checkPositionlist != null) {
                        if (checkPositionlist.contains(new Integer(position))) {//若list中含有该position，则checkBox设置为勾选
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                    }else{
                        checkBox.setChecked(false);
                    }
                }

                Picasso.with(context).load(data.getImg())
                        .error(R.mipmap.bg_reall_bg)
                        .placeholder(R.drawable.default_bg1).into(shopImage);

                //点击事件
                btnDecrease.setOnClickListener(this);
                btnIncrease.setOnClickListener(this);
                //checkbox选中事件
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Log.e("fcccc 1",checkBox.getTag()+"");
                            // Same bookkeeping as mode 1: positions are added and removed by
                            // value, guarded by the tag.
                            if(checkPositionlist.contains(checkBox.getTag())==false) {
                                checkPositionlist.add(new Integer(position));

                                // The total uses data.getCount(), which changes only on a
                                // server-confirmed amount, so a step still waiting for its reply
                                // is not priced.
                                twoStringCB.send("check",data.getId(),"price",
                                        String.valueOf(Double.valueOf(data.getNew_price())
                                                *Integer.valueOf(data.getCount())));
                                threeStringCB.send("check",data.getId(),"price",
                                        String.valueOf(Double.valueOf(data.getNew_price())
                                                *Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());
                            }
                        } else {
                            Log.e("fcccc 2",checkBox.getTag()+"");
                            if(checkPositionlist.contains(checkBox.getTag())==true) {
                                checkPositionlist.remove(new Integer(position));

                                twoStringCB.send("noCheck",data.getId(),"price",
                                        String.valueOf(Double.valueOf(data.getNew_price())
                                                *Integer.valueOf(data.getCount())));

                                threeStringCB.send("noCheck",data.getId(),"price",
                                        String.valueOf(Double.valueOf(data.getNew_price())
                                                *Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());

                            }
                        }
                    }
                });

                //修改数量
                etAmount.addTextChangedListener(amountWatcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if(editable!=null){
                            // Replaces the adapter-wide hu, so the callback below is registered on
                            // the new instance only.
                            hu=new HttpUtils(context);

                            // This sends the count field, not the editable's text. The setText in
                            // bind runs before this watcher is added, so binding a row sends nothing.
                            hu.okHttpGetGoodsGetCartGoodsNum(context,data.getId(),String.valueOf(count));
                            // receive reads count when the reply arrives. After several quick taps
                            // it holds the latest value, not necessarily the one this request
                            // sent.
                            hu.regCallBack("231", new RegListenerCB() {
                                @Override
                                public void receive(String msg) {
                                    if("231".equals(msg)){
                                        // 服务器改好数量后，本行的数量也跟着改，勾选时按新数量计价
                                        data.setCount(String.valueOf(count));
                                    }else if("2310".equals(msg)){
                                        ToastUtil.toastInfor(context,"修改失败");

                                        // The rollback restores the last confirmed count with the
                                        // watcher detached, so nothing is sent again.
                                        count=Integer.valueOf(data.getCount())>0?Integer.valueOf(data.getCount()):1;
                                        etAmount.removeTextChangedListener(amountWatcher);
                                        etAmount.setText(String.valueOf(count));
                                        etAmount.addTextChangedListener(amountWatcher);
                                    }
                                }
                            });

                        }

                    }
                });

            }
        }


        /**
         * The buttons step count by one, between 1 and the entry's stock; each accepted step calls
         * setText, which fires the watcher.
         */
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.btnDecrease:
                    // For example, at count 1 this shows a toast instead of going to 0.
                    if (count > 1) {
                        count--;
                        etAmount.setText(String.valueOf(count));
                    } else {
                        ToastUtil.toastInfor(context,"商品不能再少了");
                    }
                    break;
                case R.id.btnIncrease:
                    // Stock is parsed from the entry on each tap. With stocks "5", count 4 becomes
                    // 5, and count 5 shows a toast.
                    if(count<Integer.valueOf(mData.getStocks())){
                        count++;
                        etAmount.setText(String.valueOf(count));
                    }else{
                        ToastUtil.toastInfor(context,"库存不足");
                    }

                    break;

            }

        }
    }



    /**
     * Mode 3 row: the same details as mode 1, but the row is reported ticked on every bind and
     * checkPositionlist is not used.
     */
    class MyShoppingCarThreeVH extends RecyclerView.ViewHolder {

        private TextView sizeTT;
        private TextView specTT;
        private TextView titleTT;
        private CheckBox checkBox;
        private TextView shopPrice;
        private TextView shopNum;
        private TextView oldPrice;

        private ImageView shopImage;

        private RelativeLayout rightInfoRL;

        private Context context;


        public MyShoppingCarThreeVH(View itemView,Context context) {
            super(itemView);
            this.context=context;
            this.sizeTT= itemView.findViewById(R.id.sizeTT);
            this.specTT= itemView.findViewById(R.id.specTT);
            this.titleTT=itemView.findViewById(R.id.titleTT);
            this.checkBox= itemView.findViewById(R.id.checkBox);

            this.shopPrice=itemView.findViewById(R.id.shopPrice);
            this.shopNum=itemView.findViewById(R.id.shopNum);
            this.oldPrice=itemView.findViewById(R.id.oldPrice);
            this.shopImage= itemView.findViewById(R.id.shopImage);
            this.rightInfoRL=itemView.findViewById(R.id.rightInfoRL);

        }

        /**
         * Fills the row, reports it ticked, then attaches the listener and ticks the box.
         */
        public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data,int position){
            if (null != data) {
                sizeTT.setText(data.getAttr_code());
                specTT.setText(data.getSpec_key());
                titleTT.setText(data.getName());
                shopPrice.setText("¥"+DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
                shopNum.setText("X"+data.getCount());
                oldPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG); //中划线
                Picasso.with(context).load(data.getImg())
                        .error(R.mipmap.bg_reall_bg)
                        .placeholder(R.drawable.default_bg1).into(shopImage);

                // Flips the box like mode 1, so the listener below reports the change.
                rightInfoRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("点击了条目","商品详情--要有id");
                        if(checkBox.isChecked()){
                            checkBox.setChecked(false);
                        }else{
                            checkBox.setChecked(true);
                        }
                    }
                });


                // Reported as ticked on every bind, before the box is set, so scrolling a row back
                // into view sends "check" again.
                twoStringCB.send("check",data.getId(),"price",
                        String.valueOf(Double.valueOf(data.getNew_price())*Integer.valueOf(data.getCount())));

                threeStringCB.send("check",data.getId(),"price",
                        String.valueOf(Double.valueOf(data.getNew_price())*Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());
                // Reports each change without any list, so every tick sends "check" and every
                // untick sends "noCheck".
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            twoStringCB.send("check",data.getId(),"price",
                                    String.valueOf(Double.valueOf(data.getNew_price())*Integer.valueOf(data.getCount())));
                            threeStringCB.send("check",data.getId(),"price",
                                    String.valueOf(Double.valueOf(data.getNew_price())*Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());

                        } else {
                            twoStringCB.send("noCheck",data.getId(),"price",
                                    String.valueOf(Double.valueOf(data.getNew_price())*Integer.valueOf(data.getCount())));

                            threeStringCB.send("noCheck",data.getId(),"price",
                                    String.valueOf(Double.valueOf(data.getNew_price())*Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());
                        }
                    }

                });
                // A recycled holder may be unticked; the row shows ticked, as it is reported.
                checkBox.setChecked(true);
            }
        }

    }


    /**
     * Mode 4 row: an amount editor like mode 2, reported ticked on each bind and with no position
     * list.
     */
    class MyShoppingCarFourVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CheckPositionCB checkPositionCB;
        private AddNumPositionCB addNumPositionCB;
        private CheckBox checkBox;
        private Button btnDecrease;
        private Button btnIncrease;
        private EditText etAmount;
        private RelativeLayout rightRL;
        private ImageView shopImage;
        private int count=1;
        private Context context;
        private TextWatcher amountWatcher;
        private ShopCarListDBJ.DataBean.ListBean mData=new  ShopCarListDBJ.DataBean.ListBean();

        public MyShoppingCarFourVH(View itemView,Context context) {
            super(itemView);

            this.context=context;
            this.checkBox= itemView.findViewById(R.id.checkBox);
            this.shopImage= itemView.findViewById(R.id.shopImage);
            this.btnDecrease=itemView.findViewById(R.id.btnDecrease);
            this.btnIncrease=itemView.findViewById(R.id.btnIncrease);
            this.etAmount=itemView.findViewById(R.id.etAmount);
            this.etAmount.setInputType(InputType.TYPE_NULL);
            this.rightRL=itemView.findViewById(R.id.rightRL);

        }
        public void CheckPositionCallBack(CheckPositionCB checkPositionCB) {
            this.checkPositionCB=checkPositionCB;
        }

        public void AddNumPositionCallBack(AddNumPositionCB addNumPositionCB) {
            this.addNumPositionCB=addNumPositionCB;
        }


        /**
         * Same flow as the mode 2 bind, minus the tag and position list, plus a "check" report and
         * a forced tick.
         */
        public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data,int position){
            if (null != data) {
                mData=data;
                // Detached for the same reason as in mode 2, so the old entry's id is not sent
                // with this entry's amount.
                etAmount.removeTextChangedListener(amountWatcher);
                count=Integer.valueOf(data.getCount());
                // Same rule as mode 2: an amount of 0 or less shows as 1.
                if(Integer.valueOf(data.getCount())>0){
                    count=Integer.valueOf(data.getCount());
                    etAmount.setText(data.getCount());
                }else {
                    count=1;
                    etAmount.setText("1");
                }

                Picasso.with(context).load(data.getImg())
                        .error(R.mipmap.bg_reall_bg)
                        .placeholder(R.drawable.default_bg1).into(shopImage);

                // Sent on each bind before the box is set. If the box was unticked, the
                // setChecked(true) below also fires the new listener and sends a second "check".
                twoStringCB.send("check",data.getId(),"price",
                        String.valueOf(Double.valueOf(data.getNew_price())*Integer.valueOf(data.getCount())));
                threeStringCB.send("check",data.getId(),"price",
                        String.valueOf(Double.valueOf(data.getNew_price())*Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());


                // The box is ticked again after this listener is set, as a recycled holder may be
                // unticked.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Log.e("fcccc 1",checkBox.getTag()+"");
                            twoStringCB.send("check",data.getId(),"price",
                                    String.valueOf(Double.valueOf(data.getNew_price())
                                            *Integer.valueOf(data.getCount())));

                            threeStringCB.send("check",data.getId(),"price",
                                    String.valueOf(Double.valueOf(data.getNew_price())
                                            *Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());
                        } else {
                            twoStringCB.send("noCheck",data.getId(),"price",
                                    String.valueOf(Double.valueOf(data.getNew_price())
                                            *Integer.valueOf(data.getCount())));

                            threeStringCB.send("noCheck",data.getId(),"price",
                                    String.valueOf(Double.valueOf(data.getNew_price())
                                            *Integer.valueOf(data.getCount())),"GoodsId",data.getGoods_id());
                        }
                    }

                });
                checkBox.setChecked(true);

                //点击事件
                btnIncrease.setOnClickListener(this);
                btnDecrease.setOnClickListener(this);


                // Fires on every button step, sending count to the server. The "2310"
                // rollback behaves as in mode 2.
                etAmount.addTextChangedListener(amountWatcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if(editable!=null){
                            // Replaces the shared hu, as in mode 2.
                            hu=new HttpUtils(context);

                            hu.okHttpGetGoodsGetCartGoodsNum(context,data.getId(),String.valueOf(count));
                            hu.regCallBack("231", new RegListenerCB() {
                                @Override
                                public void receive(String msg) {
                                    if("231".equals(msg)){
                                        data.setCount(String.valueOf(count));
                                    }else if("2310".equals(msg)){
                                        ToastUtil.toastInfor(context,"修改失败");

                                        count=Integer.valueOf(data.getCount())>0?Integer.valueOf(data.getCount()):1;
                                        etAmount.removeTextChangedListener(amountWatcher);
                                        etAmount.setText(String.valueOf(count));
                                        etAmount.addTextChangedListener(amountWatcher);
                                    }
                                }
                            });

                        }

                    }
                });


            }

        }

        /**
         * Same stepping rules as mode 2: never below 1 and never above the entry's stock.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDecrease:
                    if (count > 1) {
                        count--;
                        etAmount.setText(String.valueOf(count));
                    } else {
                        ToastUtil.toastInfor(context,"商品不能再少了");
                    }
                    break;
                case R.id.btnIncrease:
                    // For example, with stocks "3", count 3 shows a toast and sends nothing, while
                    // count 2 becomes 3 and one request goes out.
                    if(count<Integer.valueOf(mData.getStocks())){
                        count++;
                        etAmount.setText(String.valueOf(count));
                    }else{
                        ToastUtil.toastInfor(context,"库存不足");
                    }

                    break;

            }


        }
    }

}
