/*
 * Shows the user's travel sign-ups in a paged, pull-to-refresh list. initView must run first,
 * because initData and the callbacks use recyclerView, bgBlank and myAdapter. initData requests
 * page 1 through HttpUtils and, via a callback tagged "115", either replaces the adapter's items
 * or swaps the list for the clickable blank view. loadMoreData asks for the next page and appends
 * it. The adapter keeps the accumulated items, lists holds only the latest page, and mData keeps
 * the page total read from the first page.
 */
package com.dalnonor.coolgung.my.mytraveltosignup;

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
import com.dalnonor.coolgung.body.my.MyTravelToSignUpDBJ;
import com.dalnonor.coolgung.callback.my.MyTravelToSignUpCB;
import com.dalnonor.coolgung.utils.HttpUtils;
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
 * 我的旅行
 */
public class MyTravelToSignUpAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;

    private LinearLayout backLL;

    private TextView titleText;

    private RecyclerView recyclerView;

    private RelativeLayout bgBlank;

    private MyTravelToSignUpAdp myAdapter;

    private RefreshLayout refreshLayout;

    /**
     * Holds only the most recent page received, not everything shown; load-more is allowed only
     * while it is non-empty.
     */
    private List<MyTravelToSignUpDBJ.DataBean.ListBean> lists = new ArrayList<>();

    /**
     * Set only from a non-empty first page; loadMoreData reads the page total from it.
     */
    private MyTravelToSignUpDBJ mData = new MyTravelToSignUpDBJ();

    private HttpUtils hu;

    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_travel_to_sign_up_atya);

        initView();

        initData();
    }

    /**
     * Restores the list view and page 1 before each request, so a refresh after an empty result
     * starts visible again.
     */
    private void initData() {
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetTourism(context, String.valueOf(page));
        hu.MyTravelToSignUpCallBack("115", new MyTravelToSignUpCB() {
            @Override
            public void send(String type, MyTravelToSignUpDBJ data) {
                if ("115".equals(type)) {
                    // A non-empty first page replaces all shown items; an empty one hides the list
                    // and shows bgBlank, whose click retries.
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mData.setData(data.getData());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                } else if ("1150".equals(type)) {
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMoreData() {
        // The page is advanced before the bound check. With allPage "3" and page 2 it requests
        // page 3. The next call makes page 4, shows the toast and leaves page at 4 until initData
        // resets it to 1.
        page++;
        if (page <= Integer.valueOf(mData.getData().getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpGetTourism(context, String.valueOf(page));
            hu.MyTravelToSignUpCallBack("115", new MyTravelToSignUpCB() {
                @Override
                public void send(String type, MyTravelToSignUpDBJ data) {
                    if ("115".equals(type)) {
                        // lists is refilled with just this page and then appended, so the adapter
                        // grows while lists stays one page long.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1150".equals(type)) {
                        // Rolls the counter back so the next load-more asks for the same page
                        // again.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    private void initView() {
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        titleText.setText("我的旅行");
        backLL.setOnClickListener(this);
        myAdapter = new MyTravelToSignUpAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        bgBlank = findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle
                .Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the header after 2000 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With nothing loaded there is no page total to compare against, so the footer is
                // simply closed.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
                    .State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 2-pixel gap above every item.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            // Tapping the blank view reloads from page 1.
            case R.id.bgBlank:
                initData();
                break;
        }
    }
}
