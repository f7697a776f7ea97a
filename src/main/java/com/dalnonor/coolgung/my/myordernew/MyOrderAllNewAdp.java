/*
 * Flattens a list of orders, each holding its own list of goods, into a single row sequence with
 * one row per goods item. getItemCount sums the inner list sizes. getItemViewType walks the orders
 * and returns the status of the order that owns a position. onCreateViewHolder picks a row layout
 * and holder from that status. onBindViewHolder walks the same ranges again to find the goods item
 * for a position. For example, orders with 2 and 3 goods give positions 0–1 for the first order
 * and 2–4 for the second.
 */
package com.dalnonor.coolgung.my.myordernew;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyOrderAllDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAllNewAdp extends RecyclerView.Adapter {
    public List<MyOrderAllDBJ.DataBean.ListBeanX> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MyOrderAllNewAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyOrderAllDBJ.DataBean.ListBeanX> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyOrderAllDBJ.DataBean.ListBeanX> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 0 maps to wait-pay, 1 and 4 both map to the shipment layout, 2 maps to receiving and 66
        // maps to evaluate. Any other status gets an empty placeholder view.
        switch (viewType) {
            case 0:
                View view0 = inflater.inflate(R.layout.item_my_order_wait_pay_item, parent, false);
                return new MyOrderWaitPayNewVH(view0, context);
            case 1:
                View view1 = inflater.inflate(R.layout.item_my_order_wait_shipment_item, parent, false);
                return new MyOrderWaitShipmentNewVH(view1, context);
            case 2:
                View view2 = inflater.inflate(R.layout.item_my_order_wait_receiving_item, parent, false);
                return new MyOrderWaitReceivingNewVH(view2, context);
            case 4:
                View view4 = inflater.inflate(R.layout.item_my_order_wait_shipment_item, parent, false);
                return new MyOrderWaitShipmentNewVH(view4, context);
            case (66):
                View view3 = inflater.inflate(R.layout.item_my_order_wait_evaluate_item, parent, false);
                return new MyOrderWaitEvaluateNewVH(view3, context);
        }
        // Unlisted statuses get an anonymous holder around a blank View, so nothing is drawn for
        // them.
        return new RecyclerView.ViewHolder(new View(context)) {
        };

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Logs each bound position and its view type at error level.
        Log.e("打印看看这个position对应的TYPE", "position：：：" + position + "----对应的tyoe:::" + getItemViewType(position) + "---");
        // lastIndex is the exclusive end position of the orders walked so far. The inner loop adds
        // the order's size once, when j reaches the last goods item, and an order with no goods
        // adds nothing.
        int lastIndex = 0;
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getList().size(); j++) {
                int len = datas.get(i).getList().size();

                if (j == (datas.get(i).getList().size() - 1))
//                lastIndex为当前i的最大值
                    lastIndex += len;
            }
//            比较子item是否超过了前i个index
            if (position < lastIndex) {
                // Only wait-pay rows are handed data here. Holders of the other types are left as
                // they were created.
                if (0 == getItemViewType(position)) {
                    ((MyOrderWaitPayNewVH) holder)
                            .bindHolder(datas.get(i).getList()
                                    .get(position - (lastIndex - datas.get(i).getList().size())));
                }
                // Stops at the first order whose range holds the position.
                break;
            }
        }


    }

    @Override
    public int getItemCount() {
        // Counts one row per goods item across all orders.
        int count = 0;
        if (datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                for (int j = 0; j < datas.get(i).getList().size(); j++) {

                    count++;

                }

            }

            return count;
        } else {
            return 0;
        }

    }
//对应数据的itemViewType



    @Override
    public int getItemViewType(int position) {


        // The status string is parsed with Integer.valueOf, so a status that is not numeric throws
        // NumberFormatException.
        if (datas != null) {
            int lastIndex = 0;
            for (int i = 0; i < datas.size(); i++) {
//                lastIndex为当前i的最大值
                lastIndex += datas.get(i).getList().size();
//                比较子item是否超过了前i个index
                if (position < lastIndex)
                    return Integer.valueOf(datas.get(i).getStatus());
            }
        }


        // Reached only when the position is beyond every order's range. The base adapter returns
        // 0, which maps to the wait-pay layout.
        return super.getItemViewType(position);
    }



}
