/*
 * Turns the attribute groups of a product's size data into one flat RecyclerView list. Each group
 * contributes a title row (type 1), followed by one selectable row (type 2) per value. addList and
 * addMap rebuild that flat list, and the two inner holders draw titles and values. The mapAttr
 * selections decide which value rows are highlighted. Tapping a value row highlights it at once
 * and reports it through the TwoStringCB set by TwoStringCallBack.
 */
package com.dalnonor.coolgung.campus;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.ShopDetailsDB;
import com.dalnonor.coolgung.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung.callback.TwoStringCB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailsAttrAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private ShopDetailsDB smallData;
    /**
     * The flattened rows, in group order, each title immediately followed by its values; adapter
     * positions index this list.
     */
    private List<ShopDetailsDB> datas = new ArrayList<>();
    private TwoStringCB twoStringCB;
    private String clickPosition = "";

    public String getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(String clickPosition) {
        this.clickPosition = clickPosition;
    }

    /**
     * Must be called before any value row is tapped, since the click handler calls twoStringCB
     * directly.
     */
    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    /**
     * Shared by all content holders and reset at the start of each bind, so it carries a result
     * only within one bindHolder call.
     */
    private boolean isChoose = false;
    /**
     * Only the values are read. Each value is an adapter position as a decimal string, and a value
     * row whose position matches any of them is drawn as selected.
     */
    private HashMap<String, String> mapAttr = new HashMap<>();

    /**
     * Source groups, each with a key and a list of values; the row count is computed from these.
     */
    private List<ShopSizeDBJ.DataBean.AttrBean> mData = new ArrayList<>();

    public ShopDetailsAttrAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    private List<ShopDetailsDB> getDatas() {
        return datas;
    }

    /**
     * Appends groups, so repeated calls keep earlier ones, then rebuilds datas from all of them.
     */
    public void addList(List<ShopSizeDBJ.DataBean.AttrBean> list) {

        mData.addAll(list);
        notifateData();
    }

    /**
     * putAll overwrites entries with equal keys, so a later selection stored under the same key
     * replaces the earlier one.
     */
    public void addMap(HashMap<String, String> mapAttr) {
        this.mapAttr.putAll(mapAttr);
        notifateData();
    }

    /**
     * 把属性展开成标题(type 1)和内容(type 2)的平铺列表
     */
    private void notifateData() {
        // Cleared first so repeated rebuilds never duplicate rows. Example: groups color with red
        // and blue, and size with S, give color(1), red(2), blue(2), size(1), S(2), and every
        // row's affiliation is its group key.
        datas.clear();
        for (int i = 0; i < mData.size(); i++) {
            smallData = new ShopDetailsDB();
            smallData.setKey(mData.get(i).getKey());
            smallData.setType(1);
            smallData.setAffiliation(mData.get(i).getKey());
            datas.add(smallData);

            Log.e("打印这个值与对应的类型", "值：" + smallData.getAffiliation() + "类型" + smallData.getType() + "key" + smallData.getKey() + "此时的i:" + i);
            for (int j = 0; j < mData.get(i).getVal().size(); j++) {
                smallData = new ShopDetailsDB();
                smallData.setKey(mData.get(i).getVal().get(j));
                smallData.setType(2);
                smallData.setAffiliation(mData.get(i).getKey());
                datas.add(smallData);
                Log.e("打印这个值J:", "值：" + smallData.getAffiliation() + "类型" + smallData.getType() + "key" + smallData.getKey() + "此时的j:" + j);

            }
        }
    }

    /**
     * Empties groups and rows but leaves mapAttr, so earlier selections still apply to the same
     * positions after new data arrives.
     */
    public void clearList() {
        mData.clear();
        datas.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These types match the values notifateData stores: 1 for a group title, 2 for a value.
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_shop_size_title, parent, false);
            return new ShopDetailsAttrTitelVH(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_shop_size_content, parent, false);
            return new ShopDetailsAttrContentVH(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int type = this.getItemViewType(position);
        if (type == 1) {
            ((ShopDetailsAttrTitelVH) holder).bindHolder(datas.get(position));
            return;
        } else if (type == 2) {
            ((ShopDetailsAttrContentVH) holder).bindHolder(context, datas.get(position), position);
            return;
        }

    }

    @Override
    public int getItemCount() {
        // Counts from mData rather than datas; the two agree once notifateData has run. In the
        // color/size example, 3 values plus 2 groups give 5.
        int count = 0;
        if (mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                count += mData.get(i).getVal().size();
            }
            return count + mData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("打印这个集合总数", "" + getItemCount());
        Log.e("打印这个集合position", "" + position);
        // With groups present, the type comes from the row in datas, which must already have been
        // rebuilt for this position.
        if (mData.size() > 0) {
            return datas.get(position).getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * 商品属性的头
     */
    class ShopDetailsAttrTitelVH extends RecyclerView.ViewHolder {

        private Context context;
        private TextView shopAttribute;

        public ShopDetailsAttrTitelVH(View itemView) {
            super(itemView);
            shopAttribute = itemView.findViewById(R.id.shopAttribute);
        }

        public void bindHolder(ShopDetailsDB mData) {
            shopAttribute.setText(mData.getKey());
            Log.e("打印这title个值" + mData.getKey(), "类型：" + mData.getType() + "+对应值" + mData.getAffiliation());
        }

    }

    /**
     * 商品属性的内容
     */
    class ShopDetailsAttrContentVH extends RecyclerView.ViewHolder {

        private RelativeLayout shopContentRL;
        private TextView shopContentTT;


        public ShopDetailsAttrContentVH(View itemView) {
            super(itemView);
            shopContentRL = itemView.findViewById(R.id.shopContentRL);
            shopContentTT = itemView.findViewById(R.id.shopContentTT);
        }

        /**
         * Selection is recomputed from mapAttr on every bind, so a recycled holder does not keep
         * an earlier row's highlight.
         */
        public void bindHolder(final Context context, final ShopDetailsDB mData, final int position) {
            isChoose = false;
            for (Map.Entry<String, String> entry : mapAttr.entrySet()) {
                String itemPosition = entry.getValue();
                if (String.valueOf(position).equals(itemPosition)) {
                    isChoose = true;
                }
            }
            if (isChoose) {
                shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_theme);
                shopContentTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
            } else {
                shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_hint);
                shopContentTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            }

            Log.e("打印这content的值" + mData.getKey(), "类型：" + mData.getType() + "+对应值" + mData.getAffiliation());
            shopContentTT.setText(mData.getKey());
            // The click only restyles this view and reports it. mapAttr is not changed here, so
            // the highlight survives rebinds only if the selection is later added through addMap.
            shopContentRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_theme);
                    shopContentTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                    // Sends the tag attr, the group key, this row's position and the value text.
                    twoStringCB.send("attr", mData.getAffiliation(), String.valueOf(position), mData.getKey());

                }
            });

        }

    }

}
