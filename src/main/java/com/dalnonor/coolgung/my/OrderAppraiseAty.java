/*
 * Lets the user write comments on the goods of one order, named by the "orderNo" intent extra, and
 * submit them all at once. initGetData must run before initData because the request needs orderNo,
 * and initView must run before it because the reply handler uses the views and the adapter. The
 * adapter reports each edited text through MyOrderEditTextCB, and the activity keeps the latest
 * text for each key in map. doSomeThing turns map into a JSON object and posts it with the order
 * number, then closes the screen on reply "100".
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyOrderGoodsCommentDBJ;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.my.MyOrderEditTextCB;
import com.dalnonor.coolgung.callback.my.MyOrderGoodsCommentCB;
import com.dalnonor.coolgung.my.myorderappraise.MyOrderAppraiseAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAppraiseAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;

    private LinearLayout backLL;
    private TextView titleText;
    private EditText EditTT;
    private Button sendInfoBtn;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;
    private MyOrderAppraiseAdp myAdapter;


    private HttpUtils hu;
    /**
     * Goods rows from the last "133" reply.
     */
    private List<MyOrderGoodsCommentDBJ.DataBean> lists = new ArrayList<>();
    private String json;
    /**
     * Key is the num the adapter reports for a row; a later edit with the same key overwrites the
     * earlier text, so each key has one entry.
     */
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Null when the extra is missing, in which case initData sends no request.
     */
    private String orderNo;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_appraise_aty);

        initGetData();
        initView();
        initData();

    }

    private void initGetData(){
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void initView(){
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        EditTT = findViewById(R.id.EditTT);
        sendInfoBtn = findViewById(R.id.sendInfoBtn);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        bgBlank = findViewById(R.id.bgBlank);

        sendInfoBtn.setOnClickListener(this);
        backLL.setOnClickListener(this);


        myAdapter = new MyOrderAppraiseAdp(context);
        myAdapter.MyOrderEditTextCallBack(new MyOrderEditTextCB() {
            @Override
            public void send(String code, String num, String info) {
                // Only reports with code "111" are stored.
                if ("111".equals(code)){
                    map.put(num,info);
                }
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {


                // There is no paging here; load-more just closes the footer after 1000 ms.
                refreshLayout.finishLoadmore(1000);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    private void initData(){

        // Without an order number nothing is requested, and the list and blank background keep
        // whatever visibility the layout gives them.
        if (orderNo != null){

            hu = new HttpUtils(context);
            hu.okHttpGetCommentGoods(context,orderNo);
            hu.MyOrderGoodsCommentCallBack("133", new MyOrderGoodsCommentCB() {
                @Override
                public void send(String code, MyOrderGoodsCommentDBJ mData) {
                    // "133" replaces the rows with the reply's goods; "1330" hides the list and
                    // shows the blank background.
                    if ("133".equals(code)){
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.clear();
                        lists.addAll(mData.getData());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if ("1330".equals(code)){
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.sendInfoBtn:
                //发表评论
                doSomeThing();
                break;
        }
    }


    private void doSomeThing(){

        JSONObject jsonObject = new JSONObject();
        // Each map entry becomes one property, so two edited rows give an object with two
        // properties; rows never edited are left out, and an empty map sends "{}".
        for(Map.Entry<String, String> v :map.entrySet()) {

            String code = v.getKey();
            String giveMeal = v.getValue();
            try {
                jsonObject.put(code,giveMeal);
            } catch (JSONException e) {
                // A failed put is only logged, and that entry is left out of the request.
                e.printStackTrace();
            }
        }


        // Blocks repeat submissions while the request is pending; a "1000" reply makes the button
        // clickable again.
        sendInfoBtn.setClickable(false);
        hu = new HttpUtils(context);
        hu.okHttpAddComment(context,jsonObject.toString(),orderNo);
        hu.regCallBack("100", new RegListenerCB() {
            @Override
            public void receive(String code) {
                if ("100".equals(code)){
                    // A successful submit closes the screen.
                    finish();
                }else if ("1000".equals(code)){
                    sendInfoBtn.setClickable(true);
                }
            }
        });
    }


}
