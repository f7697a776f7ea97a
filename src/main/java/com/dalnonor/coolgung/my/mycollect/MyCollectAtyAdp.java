/*
 * Feeds a RecyclerView with collected goods in one of three modes held in status: ITEM shows plain
 * rows that open details, HEADER shows checkboxes whose ticks are tracked by position, and FOOTER
 * shows every bound row ticked. The same status value is both the view type of every row and the
 * switch in onBindViewHolder, so after changeStatus the list must be refreshed so that holders of
 * the matching class are created. Selection changes go out through the two callbacks as "check" or
 * "noCheck" with the collection id, and the second callback also carries the goods id. Data is
 * appended with addList and emptied with clearList, and the caller decides when to notify.
 */
package com.dalnonor.coolgung.my.mycollect;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.utils.DataUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAtyAdp extends RecyclerView.Adapter {

    /**
     * Mode values; each one doubles as the view type returned by getItemViewType, so the three
     * must stay distinct.
     */
    static final int ITEM = 1;
    static final int HEADER = 2;
    static final int FOOTER = 3;

    /**
     * Both callbacks are dereferenced without null checks when HEADER and FOOTER rows are bound,
     * so TwoStringCallBack and OneStringCallBack must be called before either mode is shown.
     */
    private TwoStringCB twoStringCB;
    private OneStringCB oneStringCB;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Current mode; it starts as ITEM, so a fresh adapter shows plain rows with no checkboxes.
     */
    private int status = ITEM;

    private int no = 1;

    /**
     * Public and returned as is by getData, so outside code works on this same list the adapter
     * reads.
     */
    public List<MyCollectionDBJ.DataBean.ListBean> datas = new ArrayList<>();

    /**
     * When true, binding in HEADER mode leaves the checked state alone, so a reused view keeps
     * its previous state.
     */
    private boolean isClear = false;

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    /**
     * Holds the adapter positions ticked in HEADER mode as Integer objects; it is keyed by
     * position, not by item, so adding or clearing data does not move these entries.
     */
    private List<Integer> checkPositionlist;

    public MyCollectAtyAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkPositionlist = new ArrayList<>();
    }


    /**
     * Clears the selection only. Rows show it when they are bound again.
     */
    public void clearTag() {
        checkPositionlist.clear();
    }

    public void OneStringCallBack(OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }

    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    /**
     * Appends without notifying the RecyclerView; the caller must call a notify method afterwards
     * for new rows to appear.
     */
    public void addList(List<MyCollectionDBJ.DataBean.ListBean> list) {
        datas.addAll(list);
    }

    /**
     * Returns the same value as getItemCount and also logs the size.
     */
    public int getDataSize() {
        Log.e("打印这个Size", "我怀疑他重复出现了" + datas.size());
        return datas.size();
    }

    /**
     * Leaves checkPositionlist untouched; clearTag empties that separately.
     */
    public void clearList() {
        this.datas.clear();
    }

    /**
     * Only stores the mode; rows change once the RecyclerView re-queries view types and rebinds,
     * for example after notifyDataSetChanged.
     */
    public void changeStatus(int status) {
        this.status = status;
    }

    public List<MyCollectionDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        Log.e("打印现在的 onCreateViewHolder status:", status + "");
        // Each mode has its own layout and holder class; a viewType outside 1 to 3 leaves holder
        // null.
        switch (viewType) {
            case ITEM:
                view = inflater.inflate(R.layout.item_my_collect_item, parent, false);
                holder = new MyCollectAtyOneVH(view, context);
                break;

            case HEADER:
                view = inflater.inflate(R.layout.item_my_collect_check_nor_item, parent, false);
                holder = new MyCollectAtyTwoVH(view, context);
                break;

            case FOOTER:
                view = inflater.inflate(R.layout.item_my_collect_check_per_item, parent, false);
                holder = new MyCollectAtyAllVH(view, context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("打印现在的onBindViewHolder  status:", status + "");
        // Switches on status rather than the holder's type, so each cast holds only while the
        // holder was created under the current mode.
        switch (status) {
            case ITEM:
                MyCollectAtyOneVH myCollectAtyOneVH = (MyCollectAtyOneVH) holder;
                myCollectAtyOneVH.bindHolder(datas.get(position));
                break;

            case HEADER:
                MyCollectAtyTwoVH myCollectAtyTwoVH = (MyCollectAtyTwoVH) holder;
                myCollectAtyTwoVH.bindHolder(datas.get(position), position);
                break;


            case FOOTER:
                MyCollectAtyAllVH myCollectAtyAllVH = (MyCollectAtyAllVH) holder;
                myCollectAtyAllVH.bindHolder(datas.get(position), position);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // 所有条目的视图类型都跟随当前的显示模式
        return status;
    }

    @Override
    public int getItemCount() {
        // Both branches yield datas.size(); an empty list gives 0.
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Selectable row for HEADER mode; its ticks are recorded in the outer checkPositionlist, not
     * in the holder.
     */
    class MyCollectAtyTwoVH extends RecyclerView.ViewHolder {
        private TextView sizeTT, titleTT, specTT, shopPrice, oldPrice;
        private ImageView shopImage;
        private RelativeLayout rightInfoRL;
        private Context context;
        private CheckBox checkBox;

        public MyCollectAtyTwoVH(View itemView, Context context) {
            super(itemView);
            this.context = context;

            titleTT = itemView.findViewById(R.id.titleTT);
            sizeTT = itemView.findViewById(R.id.sizeTT);
            specTT = itemView.findViewById(R.id.specTT);
            checkBox = itemView.findViewById(R.id.checkBox);
            shopPrice = itemView.findViewById(R.id.shopPrice);
            oldPrice = itemView.findViewById(R.id.oldPrice);
            shopImage = itemView.findViewById(R.id.shopImage);
            rightInfoRL = itemView.findViewById(R.id.rightInfoRL);
        }

        public void bindHolder(final MyCollectionDBJ.DataBean.ListBean data, final int position) {

            // Boxed so that getTag() later equals the Integer values stored in
            // checkPositionlist. Set on every bind: the listener below reads it to uncheck.
            checkBox.setTag(new Integer(position));
            // With isClear false the box is restored from the list, e.g. position 4 shows ticked
            // only if Integer 4 is stored; with it true the box keeps whatever state the reused
            // view had.
            if (!isClear) {
                if (checkPositionlist != null) {
                    checkBox.setChecked(checkPositionlist.contains(new Integer(position)));
                } else {
                    checkBox.setChecked(false);
                }

            }

            checkBox.setVisibility(View.VISIBLE);
            titleTT.setText(data.getName());
            sizeTT.setText(data.getAttr_code());
            specTT.setText(data.getSpec_key());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            // Strike-through is OR-ed into the existing paint flags, so flags already set stay
            // set.
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Picasso.with(context)
                    .load(data.getImg())
                    .error(R.mipmap.bg_reall_bg)
                    .placeholder(R.drawable.default_bg1)
                    .into(shopImage);

            // Tapping the info area only toggles the box; setChecked fires the change listener
            // when the state actually changes, so the list and callbacks are updated by that
            // listener.
            rightInfoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("给我打印这个position", position + "---");
                    if (checkBox.isChecked()) {

                        checkBox.setChecked(false);

                    } else {

                        checkBox.setChecked(true);

                    }

                }
            });


            // A new listener is set on each bind and captures this bind's position and data, which
            // decide what is stored and reported.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        Log.e("fcccc 1", checkBox.getTag() + "");
                        // Checking the tag first stops the same position from being added twice
                        // when the box is ticked again.
                        if (!checkPositionlist.contains(checkBox.getTag())) {
                            checkPositionlist.add(new Integer(position));
                            oneStringCB.send("check", data.getCollectionId());
                            twoStringCB.send("check", data.getCollectionId(), "goodsId", data.getId());
                        }
                    } else {

                        Log.e("fcccc 2", checkBox.getTag() + "");
                        if (checkPositionlist.contains(checkBox.getTag())) {
                            // Passing an Integer object selects List.remove(Object), which drops
                            // the value; remove(position) with an int would drop by index, e.g.
                            // for list [7] and position 7 it would throw
                            // IndexOutOfBoundsException.
                            checkPositionlist.remove(new Integer(position));
                            oneStringCB.send("noCheck", data.getCollectionId());
                            twoStringCB.send("noCheck", data.getCollectionId(), "goodsId", data.getId());
                        }
                    }

                }
            });

        }
    }

    /**
     * Row for FOOTER mode, where every bound item counts as selected; no positions are recorded,
     * only callbacks are sent.
     */
    class MyCollectAtyAllVH extends RecyclerView.ViewHolder {
        private TextView sizeTT, titleTT, specTT, shopPrice, oldPrice;
        private ImageView shopImage;
        private RelativeLayout rightInfoRL;
        private Context context;
        private CheckBox checkBox;

        public MyCollectAtyAllVH(View itemView, Context context) {
            super(itemView);
            this.context = context;

            titleTT = itemView.findViewById(R.id.titleTT);
            sizeTT = itemView.findViewById(R.id.sizeTT);
            specTT = itemView.findViewById(R.id.specTT);
            checkBox = itemView.findViewById(R.id.checkBox);
            shopPrice = itemView.findViewById(R.id.shopPrice);
            oldPrice = itemView.findViewById(R.id.oldPrice);
            shopImage = itemView.findViewById(R.id.shopImage);
            rightInfoRL = itemView.findViewById(R.id.rightInfoRL);
        }

        public void bindHolder(final MyCollectionDBJ.DataBean.ListBean data, int position) {

            checkBox.setVisibility(View.VISIBLE);
            sizeTT.setText(data.getAttr_code());
            specTT.setText(data.getSpec_key());
            titleTT.setText(data.getName());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Picasso.with(context)
                    .load(data.getImg())
                    .error(R.mipmap.bg_reall_bg)
                    .placeholder(R.drawable.default_bg1)
                    .into(shopImage);

            rightInfoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (checkBox.isChecked()) {

                        checkBox.setChecked(false);

                    } else {

                        checkBox.setChecked(true);

                    }

                }
            });


            // Each bind reports its row as checked, so rows are reported as they are bound rather
            // than all at once.
            oneStringCB.send("check", data.getCollectionId());
            twoStringCB.send("check", data.getCollectionId(), "goodsId", data.getId());

            // Unticking sends "noCheck" for this row and ticking again sends "check"; nothing is
            // stored in the adapter.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        oneStringCB.send("check", data.getCollectionId());
                        twoStringCB.send("check", data.getCollectionId(), "goodsId", data.getId());
                    } else {
                        oneStringCB.send("noCheck", data.getCollectionId());
                        twoStringCB.send("noCheck", data.getCollectionId(), "goodsId", data.getId());
                    }

                }
            });
            // A recycled holder may be unticked; the row shows ticked, as it is reported.
            checkBox.setChecked(true);

        }
    }
}
