/*
 * Shows the user's points balance and a paged, pull-to-refresh history of point records. The
 * balance comes from locally stored data under the "integral" key, while the history is fetched
 * page by page through HttpUtils and delivered to a callback with event id "111" on success or
 * "1110" on failure. initView must run before initData because the callback writes to the adapter
 * and toggles the list and placeholder views it creates. initData restarts at page 1 and replaces
 * the rows; loadMoreData appends the next page, using the lists field both as the last page and as
 * the source of the total page count.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyCreditsDB;
import com.dalnonor.coolgung.callback.my.MyCreditsCB;
import com.dalnonor.coolgung.my.mycredits.MyCreditsAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的积分界面
 */

public class MyCreditsAty extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL;
    private TextView titleText, userIntegral;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private Context context = this;
    /**
     * Current page; reset to 1 by initData and advanced by loadMoreData.
     */
    private int page = 1;
    private HttpUtils hu;
    /**
     * Holds only the latest fetched page; its first element carries the total page count.
     */
    private List<MyCreditsDB> lists = new ArrayList<>();
    private MyCreditsDB data = new MyCreditsDB();
    private MyCreditsAdp myAdapter;
    private RelativeLayout bgBlank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credits_aty);
        initView();
        initData();
    }

    private void initData() {
        // Show the list again before each fresh load so an earlier empty or failed result does not
        // keep it hidden.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetUserIntegral(context, String.valueOf(page));  //获取积分记录
        hu.MyCreditsCallBack("111", new MyCreditsCB() {
            @Override
            public void send(String eventId, List<MyCreditsDB> list) {
                if ("111".equals(eventId)) {
                    // The first element's isLists() flag tells whether any records exist; if not,
                    // the placeholder replaces the list.
                    if (list.get(0).isLists()) {
                        lists.clear();
                        lists.addAll(list);
                        // Clear before adding so reloading replaces rows rather than appending.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);  //显示空白占位图
                    }
                } else if ("1110".equals(eventId)) {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);  //显示空白占位图
                }
            }
        });
    }

    private void loadMoreData() {
        // Advance first, then compare with the total: with 2 pages, page 1 becomes 2 and is
        // fetched; page 2 becomes 3 and only the "no more" toast appears.
        page++;
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpGetUserIntegral(context, String.valueOf(page));
            hu.MyCreditsCallBack("111", new MyCreditsCB() {
                @Override
                public void send(String eventId, List<MyCreditsDB> list) {
                    if ("111".equals(eventId)) {
                        // lists now holds just this page, while the adapter appends it after the
                        // rows already shown.
                        lists.clear();
                        lists.addAll(list);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1110".equals(eventId)) {
                        // Roll back so a later pull-up retries the same page.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    private void initView() {
        bgBlank = findViewById(R.id.bgBlank);
        bgBlank.setVisibility(View.GONE);
        // Tapping the empty placeholder retries the first-page load.
        bgBlank.setOnClickListener(this);
        titleText = findViewById(R.id.titleText);
        titleText.setText("我的积分");
        backLL = findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        userIntegral = findViewById(R.id.userIntegral);
        // The balance shown is the locally stored value; initData does not touch it, so
        // pull-to-refresh leaves it unchanged.
        userIntegral.setText(SpUtil.getNormalData(context, "integral"));
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();  //刷新时将分页重置，重新加载
                // The spinner closes after a fixed 2000 ms, independent of the response.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // loadMoreData needs lists.get(0) for the page count, so paging waits until a
                // first page has loaded; otherwise the footer closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshLayout.finishLoadmore(1000);
                } else {
                    refreshLayout.finishLoadmore(500);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above each row as a divider.
                outRect.top = 2;
            }
        });
        myAdapter = new MyCreditsAdp(context);
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            // Lets a tap on the placeholder reload the first page.
            case R.id.bgBlank:
                initData();
                break;
        }
    }
}
