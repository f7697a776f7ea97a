/*
 * Shows a list of tag strings in a RecyclerView where one position, held in type, is drawn
 * highlighted with its own layout and the theme background. getItemViewType returns the position
 * itself for that row and 77 for all others, onCreateViewHolder picks a layout from that value,
 * and FeedBackVH binds the text and background. The strings live in a FeedBackDBJ that addList
 * refills and clearList nulls; getItemCount treats null as empty. Tapping a row reports its tag
 * and position through the TwoStringCB, which must be set with OneStringCallBack before any tap.
 */
package com.dalnonor.coolgung.my.mysetting.feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.callback.TwoStringCB;

public class FeedBackAdp extends RecyclerView.Adapter {
    private TwoStringCB twoStringCB;
    /**
     * Position of the highlighted row, also used as that row's view type. If it equals 77, the
     * first branch in onCreateViewHolder wins and the highlighted row gets the plain layout.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void OneStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    /**
     * Replaces the held list with the one inside typeList rather than appending to it.
     */
    public void addList(FeedBackDBJ typeList) {
        lists.setData(typeList.getData());
    }

    /**
     * Nulls the list; getItemCount then reports 0.
     */
    public void clearList() {
        lists.setData(null);
    }

    private Context context;
    private LayoutInflater inflater;
    private FeedBackDBJ lists = new FeedBackDBJ();

    public FeedBackAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("进入这里","111");

        // With type 2, position 5 gives view type 77 and the plain layout, while position 2 gives
        // view type 2 and item_tag_item_per_tag.
        if (  77 == viewType) {
            return new FeedBackVH(inflater.inflate(R.layout.item_tag_item_tag, parent, false),
                    context);

        } else if (type == viewType) {
            return new FeedBackVH(
                    inflater.inflate(R.layout.item_tag_item_per_tag, parent, false), context);
        }else  {
            return new FeedBackVH(inflater.inflate(R.layout.item_tag_item_tag, parent, false),
                    context);

        }

    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FeedBackVH)holder).bindHolder(lists.getData().get(position), position);
    }

    @Override public int getItemViewType(int position) {//通过这个位置返回的值来确定Item具体的viewType
        return type == position ? position : 77;
    }

    @Override public int getItemCount() {
        // Null and empty lists both give 0; otherwise the result is the list size.
        return lists.getData() == null || lists.getData().isEmpty() ? 0
                : lists.getData().size() > 0 ? lists.getData().size() : 0;
    }

    class FeedBackVH extends RecyclerView.ViewHolder {
        private TextView tagText;
        private LinearLayout bgLL;

        private View view;
        private Context context;

        public FeedBackVH(View itemView, Context context) {
            super(itemView);

            this.context = context;

            tagText = itemView.findViewById(R.id.tagText);
            bgLL = itemView.findViewById(R.id.bgLL);
            this.view = itemView;
        }

        public void bindHolder(String data, int position) {

            // Both branches set the background, so a reused holder never keeps the theme
            // background from an earlier row or an earlier tap.
            if (type == position){
                bgLL.setBackgroundResource(R.drawable.bg_linear_layout_tag_theme_bg);
            }else {
                bgLL.setBackgroundResource(R.drawable.bg_linear_layout_tag_bg);
            }
            tagText.setText(data);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the row's text and its position as a string, then paints only this row
                    // with the theme background; other rows keep theirs until they are rebound.
                    twoStringCB.send("tag",data,"position",String.valueOf(position));
                    bgLL.setBackgroundResource(R.drawable.bg_linear_layout_tag_theme_bg);


                }
            });

        }
    }
}
