/*
 * Backs a RecyclerView list of goods that the user can review, with one row per entry in datas.
 * Each row shows the goods name and image and has a text field. Typed text is stored in texts
 * under the goods id, so a recycled row gets back the text that belongs to the goods it now shows.
 * Each edit is also passed to the callback registered through MyOrderEditTextCallBack, so that
 * callback must be set before the user types.
 */
package com.dalnonor.coolgung.my.myorderappraise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyOrderGoodsCommentDBJ;
import com.dalnonor.coolgung.callback.my.MyOrderEditTextCB;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderAppraiseAdp extends RecyclerView.Adapter {
    public List<MyOrderGoodsCommentDBJ.DataBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    private MyOrderEditTextCB myOrderEditTextCB;
    public void MyOrderEditTextCallBack(MyOrderEditTextCB myOrderEditTextCB){
        this.myOrderEditTextCB=myOrderEditTextCB;
    }
    /**
     * Adapter-wide rather than per row: it holds whichever item was bound most recently, whatever
     * row that was.
     */
    private MyOrderGoodsCommentDBJ.DataBean mData;
    /**
     * Holds the latest text typed for each goods item, keyed by the value of getId(). It lives in
     * the adapter, so it outlives the recycling of row views.
     */
    private Map<Object, String> texts = new HashMap<>();
    public MyOrderAppraiseAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyOrderGoodsCommentDBJ.DataBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyOrderGoodsCommentDBJ.DataBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_appraise_shop_item, parent, false);
        return new MyOrderAppraiseVH(view,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyOrderAppraiseVH vh = (MyOrderAppraiseVH) holder;

        vh.bindHolder(datas.get(position));

    }

    @Override
    public int getItemCount() {
        // Both branches give datas.size(), so an empty list yields 0 rows.
        return datas.size() == 0 ? 0 : datas.size();
    }

    class MyOrderAppraiseVH extends RecyclerView.ViewHolder {
        private TextView showTT;
        private EditText EditTT;
        private ImageView showPic;
        private Context context;
        private TextWatcher watcher;

        public MyOrderAppraiseVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            showTT = itemView.findViewById(R.id.showTT);
            EditTT = itemView.findViewById(R.id.EditTT);

            showPic = itemView.findViewById(R.id.showPic);
        }

        public void bindHolder(final MyOrderGoodsCommentDBJ.DataBean data) {
            mData = data;

            showTT.setText(data.getName());

                Picasso.with(context)
                        .load(data.getImg())
                        .placeholder(R.mipmap.user_no_head_pic)
                        .error(R.mipmap.user_no_head_pic)
                        .into(showPic);

                // The old watcher is removed before setText. Otherwise it would fire for the new
                // text and store it under the previous goods id.
                if (watcher != null) {
                    EditTT.removeTextChangedListener(watcher);
                }
                // An id with no stored text gives null, which is shown as an empty field.
                String text = texts.get(data.getId());
                EditTT.setText(text == null ? "" : text);
                // The watcher captures the final data parameter, so every edit is stored under the
                // id of the goods this row was bound to.
                watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable != null) {
                            mData.getId();
                            texts.put(data.getId(), editable.toString());
                            // Passes the fixed tag string, the goods id and the full current text
                            // to the registered callback on every change.
                            myOrderEditTextCB.send("111",data.getId(),editable.toString());

                        }
                    }
                };
                // The watcher is attached only after the stored text is restored, so restoring it
                // neither rewrites texts nor calls the callback.
                EditTT.addTextChangedListener(watcher);
            }


    }
}
