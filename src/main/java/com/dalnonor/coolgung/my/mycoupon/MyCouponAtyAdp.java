/*
 * Lists coupons in three row styles chosen by each coupon's type. Type 0 uses item_coupon_item_one
 * with the nested MyCouponAtyOneVH, type 1 uses item_coupon_item_three with MyCouponAtyThreeVH,
 * and type 2 uses item_coupon_item_two with MyCouponAtyTwoVH. Of these holders, only the nested
 * type-0 one sets a click listener, which passes the coupon's id, price and info to the
 * TwoStringCB given through TwoStringCallBack.
 */
package com.dalnonor.coolgung.my.mycoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyCouponDB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAtyAdp extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    private TwoStringCB twoStringCB;
    public List<MyCouponDB> datas= new ArrayList<MyCouponDB>();
    /**
     * Read only in the nested holder's constructor, so a holder built before a changeUse call
     * keeps the value it read then.
     */
    private boolean use=false;

    public MyCouponAtyAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void TwoStringCallBack(TwoStringCB twoStringCB){
        this.twoStringCB=twoStringCB;
    }

    public void changeUse(boolean u){
         use=u;
    }
    /**
     * Only appends; callers call notifyDataSetChanged themselves.
     */
    public void addList(List<MyCouponDB> list){
        datas.addAll(list);
    }
    public void clearList(){
        datas.clear();
    }

    public List<MyCouponDB> getData() {
        return datas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inside this class, MyCouponAtyOneVH names the nested class below and not the same-named
        // top-level class, so type 0 gets the holder that reports clicks.
        switch (viewType){
            case 0:
                view= inflater.inflate(R.layout.item_coupon_item_one,parent,false);
                return new MyCouponAtyOneVH(view,context);
            case 1:
                view= inflater.inflate(R.layout.item_coupon_item_three,parent,false);
                return new MyCouponAtyThreeVH(view,context);
            case 2:
                view= inflater.inflate(R.layout.item_coupon_item_two,parent,false);
                return new MyCouponAtyTwoVH(view,context);
                default:
                    return null;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts follow the same type-to-holder mapping as onCreateViewHolder, so the two
        // switches have to change together.
        switch (getItemViewType(position)){
            case 0:
                ((MyCouponAtyOneVH)holder).bindHolder(datas.get(position));
                break;
            case 1:
                ((MyCouponAtyThreeVH)holder).bindHolder(datas.get(position));
                break;
            case 2:
                ((MyCouponAtyTwoVH)holder).bindHolder(datas.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size()==0?0:datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to RecyclerView's default type, 0.
        if(datas != null && position < datas.size()){
            return datas.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    /**
     * Shadows the top-level MyCouponAtyOneVH; this version cleans the price text like the other
     * holders and sends clicks to the adapter's callback.
     */
    class MyCouponAtyOneVH extends RecyclerView.ViewHolder {
        private Context context;
        private TextView couponPrice,tagTT,timeTT;
        private View view;

        public MyCouponAtyOneVH(View itemView, Context context) {
            super(itemView);
            this.context=context;
            couponPrice= itemView.findViewById(R.id.couponPrice);
            tagTT= itemView.findViewById(R.id.tagTT);
            timeTT= itemView.findViewById(R.id.timeTT);
            view=itemView;
            // Reads the adapter's use flag through the outer-instance reference, which only an
            // inner, non-static class has.
            if (use == true){
                view.setClickable(true);
            }else {
                view.setClickable(false);
            }
        }
        public void bindHolder(final MyCouponDB data){
            couponPrice.setText(DataUtil.clearString(DataUtil.saveString(data.getPrice())));
            tagTT.setText(data.getInfo());
            timeTT.setText(DataUtil.getDateToCoupon(data.getTimeStart())+" ~ "+DataUtil.getDateToCoupon(data.getTimeEnd()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了条目","优惠券");
                    // twoStringCB has to be set through TwoStringCallBack before a click; "222" is
                    // sent first, followed by the coupon's id, price and info.
                    twoStringCB.send("222",data.getId(),data.getPrice(),data.getInfo());
                }
            });
        }
    }
}
