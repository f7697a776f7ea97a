/*
 * Lists a product's spec options as single-choice rows, one per entry, all using the
 * item_shop_size_content layout. The chosen row is kept as a position string in clickPosition, and
 * binding highlights the matching row. A tap updates clickPosition, highlights the tapped view and
 * reports the spec through the TwoStringCB set by TwoStringCallBack.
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
import com.dalnonor.coolgung.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung.callback.TwoStringCB;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsSpecAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ShopSizeDBJ.DataBean.SpecBean> mData = new ArrayList<>();
    /**
     * An empty string means nothing is chosen; otherwise it holds one position as a decimal
     * string, which each row is compared against on bind.
     */
    public String clickPosition = "";
    private TwoStringCB twoStringCB;

    public String getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(String clickPosition) {
        this.clickPosition = clickPosition;
    }

    /**
     * Must be set before any row is tapped, since the click handler calls twoStringCB directly.
     */
    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    /**
     * Appends to any existing specs without notifying the RecyclerView.
     */
    public void addList(List<ShopSizeDBJ.DataBean.SpecBean> specBeanList) {
        mData.addAll(specBeanList);

    }

    public void clearList() {
        mData.clear();
    }

    public ShopDetailsSpecAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_shop_size_content, parent, false);
        return new ShopDetailsSpecVH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ShopDetailsSpecVH) holder).bindHolder(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This inner class, not the top-level ShopDetailsSpecVH in the same package, is the one the
     * adapter creates and casts to.
     */
    class ShopDetailsSpecVH extends RecyclerView.ViewHolder {

        private RelativeLayout shopContentRL;
        private TextView shopContentTT;

        public ShopDetailsSpecVH(View itemView) {
            super(itemView);
            shopContentRL = itemView.findViewById(R.id.shopContentRL);
            shopContentTT = itemView.findViewById(R.id.shopContentTT);
        }

        public void bindHolder(final ShopSizeDBJ.DataBean.SpecBean specBean, final int position) {
            // Example: with clickPosition "2", only the row at position 2 gets the theme style and
            // all others get the plain style.
            if (String.valueOf(position).equals(clickPosition)) {
                shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_theme);
                shopContentTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
            } else {
                shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_hint);
                shopContentTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            }
            shopContentTT.setText(specBean.getKey());
            shopContentRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updating the shared field makes later binds highlight this row; a previously
                    // chosen view keeps its theme until it is rebound.
                    clickPosition = String.valueOf(position);
                    shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_theme);
                    shopContentTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                    // Sends the tag spec, the spec's value turned into a string by String.valueOf,
                    // the chosen position and the spec's key text.
                    twoStringCB.send("spec", String.valueOf(specBean.getVal()), clickPosition, specBean.getKey());
                    Log.e("点击？？？",String.valueOf(specBean.getVal()));
                }
            });
        }
    }
}
