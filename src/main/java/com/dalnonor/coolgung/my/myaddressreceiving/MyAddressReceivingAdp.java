/*
 * Lists receiving addresses in a RecyclerView and lets the user edit, delete or pick a default
 * one. Each row shows the receiver, the phone and a joined address, and its holder keeps the row's
 * address id to route taps. Delete sends the id to the OneStringCB, and edit opens EditAddressAty
 * with the id. Checking the default box recolors its label and sends the id to the
 * CheckPositionAddressCB. Callers fill datas through addList and clearList and must register both
 * callbacks before rows are used.
 */
package com.dalnonor.coolgung.my.myaddressreceiving;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.my.CheckPositionAddressCB;
import com.dalnonor.coolgung.my.mysetting.EditAddressAty;
import com.dalnonor.coolgung.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAddressReceivingAdp extends RecyclerView.Adapter {
    public List<MyAddressReceivingDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;


    private OneStringCB oneStringCB;

    /**
     * Needed before any delete tap, because onClick calls oneStringCB without a null check.
     */
    public void OneStringCallBack(OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }

    private CheckPositionAddressCB checkPositionAddressCB;

    /**
     * Set this before the user can check a default box: onCheckedChanged calls this callback
     * without a null check.
     */
    public void CheckPositionAddressCB(CheckPositionAddressCB checkPositionAddressCB) {
        this.checkPositionAddressCB = checkPositionAddressCB;
    }


    public MyAddressReceivingAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends only; the adapter is not notified here, so the caller triggers the redraw.
     */
    public void addList(List<MyAddressReceivingDBJ.DataBean.ListBean> list) {
        datas.addAll(list);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyAddressReceivingDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's context goes into each holder for color lookups and for starting the edit
        // screen.
        return new MyAddressReceivingVH(inflater.inflate(R.layout.item_my_address_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyAddressReceivingVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * One holder per row. It listens to its own edit and delete areas and to the default checkbox,
     * and reads addressId at tap time so each action targets the address last bound to it.
     */
    class MyAddressReceivingVH extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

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

            defaultCheck = itemView.findViewById(R.id.defaultCheck);
            // This first attachment is replaced on every bind, which detaches the listener around
            // setChecked and then reattaches it.
            defaultCheck.setOnCheckedChangeListener(this);

            editLL = itemView.findViewById(R.id.editLL);
            deleteLL = itemView.findViewById(R.id.deleteLL);

            editLL.setOnClickListener(this);
            deleteLL.setOnClickListener(this);

            view = itemView;
        }

        private TextView setNorText;

        public void bindHolder(final MyAddressReceivingDBJ.DataBean.ListBean data) {
            addressId = data.getId();
            addressName.setText(data.getReceiver());
            addressTell.setText(data.getTel());
            // The four parts are joined with no separator: province A, city B, county C and
            // address D show as ABCD, and a null part appears as the text null.
            addressWhere.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddress());

            defaultCheck.setOnCheckedChangeListener(null);
            // Only the exact string 1 marks the default address. Any other value, null included,
            // leaves the box unchecked with a black label.
            if ("1".equals(data.getIsdefault())) {
                // The listener is detached while binding, so setChecked does not run the
                // callback here.
                defaultCheck.setChecked(true);
                setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

            } else {
                defaultCheck.setChecked(false);
                setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            }
            // Reattaching here means later user taps on this row reach onCheckedChanged with the
            // address id set at the top of this bind.
            defaultCheck.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.deleteLL:
                    oneStringCB.send("addressId", addressId);
                    break;

                case R.id.editLL:
                    // Passes EditAddressAty and the pairs from=updata and addressId to
                    // IntentUtil.intentTwoStringNF, using the holder's context.
                    IntentUtil.intentTwoStringNF(context, EditAddressAty.class,  "from","updata", "addressId", addressId);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.defaultCheck:
                    // Only a check fires the callback. Unchecking just restores the black label,
                    // so the caller hears about a new default but not about a box being cleared.
                    if (isChecked){
                        setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                        checkPositionAddressCB.send("checkAddressId",addressId);
                    }else {
                        setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
