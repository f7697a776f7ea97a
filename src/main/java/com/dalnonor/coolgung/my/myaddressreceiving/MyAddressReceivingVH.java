/*
 * A standalone holder for the same address row layout that the adapter's inner holder uses. It
 * fills the receiver, the phone, the joined address and the default checkbox from a ListBean. A
 * tap on the edit area passes the bound address id, with EditAddressAty, to
 * IntentUtil.intentTwoStringNF. No listener is attached to the checkbox, so checking it leaves the
 * label color unchanged and reports nothing.
 */
package com.dalnonor.coolgung.my.myaddressreceiving;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung.my.mysetting.EditAddressAty;
import com.dalnonor.coolgung.utils.IntentUtil;

public class MyAddressReceivingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View view;
    private TextView addressName;
    private TextView addressTell;
    private TextView addressWhere;
    private CheckBox defaultCheck;
    private LinearLayout editLL;
    private LinearLayout deleteLL;
    private String addressId;
    private Context context;

    public MyAddressReceivingVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        addressName = itemView.findViewById(R.id.addressName);
        addressTell = itemView.findViewById(R.id.addressTell);
        addressWhere = itemView.findViewById(R.id.addressWhere);
        setNorText = itemView.findViewById(R.id.setNorText);
        // The label's colors from the layout are saved before any bind changes them, so a
        // non-default row can restore those exact colors rather than a fixed black.
        norTextColors = setNorText.getTextColors();

        defaultCheck = itemView.findViewById(R.id.defaultCheck);

        editLL = itemView.findViewById(R.id.editLL);
        deleteLL = itemView.findViewById(R.id.deleteLL);

        editLL.setOnClickListener(this);
        deleteLL.setOnClickListener(this);

        view = itemView;
    }

    private TextView setNorText;
    private ColorStateList norTextColors;
    public void bindHolder(MyAddressReceivingDBJ.DataBean.ListBean data) {
        addressId = data.getId();
        addressName.setText(data.getReceiver());
        addressTell.setText(data.getTel());
        addressWhere.setText(data.getProvince()+data.getCity()+data.getCounty()+data.getAddress());


        // An isdefault value of exactly 1 marks the default. Anything else, null included,
        // unchecks the box and restores the saved colors.
        if ("1".equals(data.getIsdefault())){
            defaultCheck.setChecked(true);
            setNorText.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));

        } else {
            defaultCheck.setChecked(false);
            setNorText.setTextColor(norTextColors);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editLL:
                IntentUtil.intentTwoStringNF(context, EditAddressAty.class,  "from","updata","addressId", addressId);
                break;
            default:
                break;
        }
    }

}
