/*
 * Binds the second kind of shopping-cart row, which holds a check box, a product image and an
 * amount editor made of two buttons around an EditText. bindHolder loads the image with Picasso,
 * reports check changes through CheckPositionCB tagged "202" with the entry's id and goods id, and
 * installs a fresh text watcher on the amount field. The callbacks are stored through
 * CheckPositionCallBack and AddNumPositionCallBack; the check callback must be set before the box
 * is first toggled.
 */
package com.dalnonor.coolgung.my.myshoppingcar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung.callback.AddNumPositionCB;
import com.dalnonor.coolgung.callback.CheckPositionCB;
import com.squareup.picasso.Picasso;

public class MyShoppingCarTwoVH extends RecyclerView.ViewHolder {

    private CheckPositionCB checkPositionCB;
    private AddNumPositionCB addNumPositionCB;

    private CheckBox checkBox;
    private ImageView shopImage;
    private Button btnDecrease;
    private Button btnIncrease;
    private EditText etAmount;
    private RelativeLayout rightRL;
    /**
     * Watcher installed by the latest bind, kept so the next bind can detach it; null until the
     * first bind with data.
     */
    private TextWatcher amountWatcher;

    private Context context;
    public void CheckPositionCallBack(CheckPositionCB checkPositionCB) {
        this.checkPositionCB = checkPositionCB;
    }

    public void AddNumPositionCallBack(AddNumPositionCB addNumPositionCB) {
        this.addNumPositionCB = addNumPositionCB;
    }

    public MyShoppingCarTwoVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        //初始化控件
        checkBox = itemView.findViewById(R.id.checkBox);
        shopImage = itemView.findViewById(R.id.shopImage);
        btnDecrease = itemView.findViewById(R.id.btnDecrease);
        btnIncrease = itemView.findViewById(R.id.btnIncrease);
        etAmount = itemView.findViewById(R.id.etAmount);
        rightRL = itemView.findViewById(R.id.rightRL);
    }

    public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data) {
        // A null entry skips all binding, so the previous image, listener and watcher stay in
        // place.
        if (data != null) {
            Picasso.with(context).load(data.getImg())
                    .error(R.mipmap.bg_reall_bg)
                    .placeholder(R.drawable.default_bg1)
                    .into(shopImage);

            // Unlike the text watcher, setOnCheckedChangeListener replaces the earlier listener,
            // so nothing needs removing. Here the flag matches the new state: checking sends true
            // and unchecking sends false, while the "201" rows send the inverse.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        checkPositionCB.sendCheck("202",true,Integer.valueOf(data.getId()),Integer.valueOf(data.getGoods_id()));
                    }else {
                        checkPositionCB.sendCheck("202",false,Integer.valueOf(data.getId()),Integer.valueOf(data.getGoods_id()));
                    }
                }
            });

            // addTextChangedListener adds a watcher rather than replacing one, so the watcher from
            // the previous bind is removed first. All three methods here are empty.
            if (amountWatcher != null) {
                etAmount.removeTextChangedListener(amountWatcher);
            }
            amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            etAmount.addTextChangedListener(amountWatcher);
        }
    }
}
