/*
 * Lists the part-time jobs the user has applied for, one page at a time. initData resets to page
 * 1, sends the page request through okHttpGetJob and registers a MyPartTimeJobSignUpCB on an
 * HttpUtils instance under code "117". A non-empty reply replaces the adapter rows and stores the
 * response in mData, whose page count limits loadMoreData. Pull-to-refresh and a tap on the blank
 * background both rerun initData. Load-more runs only once rows exist.
 */
package com.dalnonor.coolgung.my.myparttimejob;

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
import com.dalnonor.coolgung.body.my.MyPartTimeJobSignUpDBJ;
import com.dalnonor.coolgung.callback.my.MyPartTimeJobSignUpCB;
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
 * 我的兼职 - 我应聘的
 */
public class MyPartTimeJobAty extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL;
    private TextView titleText;
    private Context context = this;
    /**
     * Holds only the most recent page as a buffer handed to the adapter; the adapter keeps its own
     * list of every page shown.
     */
    private List<MyPartTimeJobSignUpDBJ.DataBean.ListBean> lists = new ArrayList<>();
    private MyPartTimeJobSignUpAdp myAdapter;
    private RecyclerView recyclerView;
    private HttpUtils hu;
    private RefreshLayout refreshLayout = null;              // 刷新
    /**
     * One-based number of the last page asked for.
     */
    private int page = 1;
    /**
     * Keeps the data of the first page; its allPage value is the upper bound that loadMoreData
     * checks.
     */
    private MyPartTimeJobSignUpDBJ mData = new MyPartTimeJobSignUpDBJ();

    private RelativeLayout bgBlank;    // 背景提示无数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_part_time_job_aty);
        initView();
        initData();
    }

    private void initData() {
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        HttpUtils.okHttpGetJob(context,String.valueOf(page));
        hu.MyPartTimeJobSignUpCallBack("117", new MyPartTimeJobSignUpCB() {
            @Override
            public void send(String code, MyPartTimeJobSignUpDBJ partTimeJobDetailDBJ) {
                if ("117".equals(code)) {
                    // A "117" reply with an empty list changes nothing, so the old rows and mData
                    // stay as they were.
                    if (partTimeJobDetailDBJ.getData().getList().size() > 0) {
                        lists.clear();
                        lists.addAll(partTimeJobDetailDBJ.getData().getList());
                        mData.setData(partTimeJobDetailDBJ.getData());
                        // The adapter is cleared before adding, so a refresh replaces the rows
                        // rather than appending a second copy of page 1.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1170".equals(code)) {
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMoreData() {
        // The page is raised before the check. Example: with allPage "3" and page 3, page becomes
        // 4, 4 <= 3 fails and the toast shows.
        page++;
        if (page <= Integer.valueOf(mData.getData().getAllPage())) {
            hu = new HttpUtils(context);
            HttpUtils.okHttpGetJob(context,String.valueOf(page));
            hu.MyPartTimeJobSignUpCallBack("117", new MyPartTimeJobSignUpCB() {
                @Override
                public void send(String code, MyPartTimeJobSignUpDBJ partTimeJobDetailDBJ) {
                    if ("117".equals(code)) {
                        // The buffer is cleared so only the new page is passed to addList, which
                        // appends it after the rows already in the adapter.
                        lists.clear();
                        lists.addAll(partTimeJobDetailDBJ.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1170".equals(code)) {
                        ToastUtil.toastInfor(context, "没有更多了");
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
        titleText.setText("我的兼职");
        backLL.setOnClickListener(this);

        myAdapter = new MyPartTimeJobSignUpAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(MyPartTimeJobAty.this).setSpinnerStyle(SpinnerStyle.Scale));
        bgBlank = findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The spinner is closed after 2000 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more needs at least one loaded row; a non-empty list means initData has
                // already stored a page count in mData.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshLayout.finishLoadmore(2000);
                } else {
                    refreshLayout.finishLoadmore(500);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row as a divider.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backLL:
                finish();
                break;
            case R.id.bgBlank:
                // Tapping the blank background retries the first page.
                initData();
                break;

        }
    }
}
