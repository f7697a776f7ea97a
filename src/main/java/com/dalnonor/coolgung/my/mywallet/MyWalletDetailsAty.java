/*
 * Lists the user's fund records in a paged, pull-to-refresh list with two tabs, dealTT and
 * rechargeTT, which set selectType to 1 or 2. Each tab click recolors the tabs through changeUI
 * and reloads page 1 through initData, which sends page and selectType to HttpUtils. Replies
 * arrive through a callback tagged "112" as a list of records; the first element carries the
 * isLists flag and the page total. The adapter accumulates rows, lists holds only the latest page,
 * and loadMoreData appends further pages.
 */
package com.dalnonor.coolgung.my.mywallet;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyWalletDetailsDB;
import com.dalnonor.coolgung.callback.my.MyWalletDetailsCB;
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
 * 我的钱包（资金明细）
 */
public class MyWalletDetailsAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;

    private LinearLayout backLL;

    private TextView titleText;

    private RecyclerView recyclerView;

    private RelativeLayout bgBlank;

    private MyWalletDetailsAdp myAdapter;

    private RefreshLayout refreshLayout;

    private List<MyWalletDetailsDB> lists = new ArrayList<>();

    private MyWalletDetailsDB data = new MyWalletDetailsDB();

    private HttpUtils hu;

    private int page = 1;

    /**
     * Sent as the second request parameter: 1 for the dealTT tab, 2 for rechargeTT.
     */
    private int selectType = 1;

    private TextView dealTT, rechargeTT;

    private LinearLayout dealLL, rechargeLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_details_aty);

        initView();

        initData();
    }

    private void initData() {
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetUserCoin(context, String.valueOf(page), String.valueOf(selectType));
        hu.MyWalletDetailsCallBack("112", new MyWalletDetailsCB() {
            @Override
            public void send(String type, List<MyWalletDetailsDB> lists) {
                if ("112".equals(type)) {
                    // Relies on the reply holding at least one element. The rows are replaced only
                    // when the first record's isLists is true; otherwise nothing changes and the
                    // previous rows stay shown.
                    if (lists.get(0).isLists()) {
                        Log.e("进入了", "sada");
                        // The callback parameter lists shadows the field, so the field is reached
                        // through MyWalletDetailsAty.this.
                        MyWalletDetailsAty.this.lists.clear();
                        MyWalletDetailsAty.this.lists.addAll(lists);
                        myAdapter.clearList();
                        myAdapter.addList(MyWalletDetailsAty.this.lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1120".equals(type)) {
                    // A "1120" reply empties both lists, refreshes the view and swaps in bgBlank,
                    // whose click retries.
                    MyWalletDetailsAty.this.lists.clear();
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMoreData() {
        page++;
        // The page total comes from the first record of the last page received. With allPage "2"
        // and page 1 this requests page 2. A further call raises page to 3, shows the toast and
        // leaves page at 3 until initData resets it.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpGetUserCoin(context, String.valueOf(page), String.valueOf(selectType));
            hu.MyWalletDetailsCallBack("112", new MyWalletDetailsCB() {
                @Override
                public void send(String type, List<MyWalletDetailsDB> lists) {
                    if ("112".equals(type)) {
                        // Only this page is kept in lists before it is appended, so the adapter
                        // grows while lists stays one page long.
                        MyWalletDetailsAty.this.lists.clear();
                        MyWalletDetailsAty.this.lists.addAll(lists);
                        myAdapter.addList(MyWalletDetailsAty.this.lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1120".equals(type)) {
                        // Rolls back the counter so the next load-more retries the same page.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        titleText.setText("资金明细");
        backLL = findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        dealTT = findViewById(R.id.dealTT);
        rechargeTT = findViewById(R.id.rechargeTT);
        dealTT.setOnClickListener(this);
        rechargeTT.setOnClickListener(this);
        dealLL = findViewById(R.id.dealLL);
        rechargeLL = findViewById(R.id.rechargeLL);

        myAdapter = new MyWalletDetailsAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        bgBlank = findViewById(R.id.bgBlank);
        // Hidden from the start so only the list shows until a "1120" reply arrives.
        bgBlank.setVisibility(View.GONE);
        bgBlank.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle
                .Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the header after 2000 ms, independent of when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more needs at least one record in lists, because loadMoreData reads the
                // page total from lists.get(0).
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
            case R.id.dealTT:
                // selectType is set before initData so the reload asks for the newly chosen tab
                // from page 1.
                selectType = 1;
                changeUI(R.id.dealTT);
                initData();
                break;
            case R.id.rechargeTT:
                selectType = 2;
                changeUI(R.id.rechargeTT);
                initData();
                break;
            case R.id.bgBlank:
                initData();
                break;
        }
    }

    /**
     * Resets both tabs to black with their indicators hidden, then highlights the tapped tab in
     * the theme color and shows its indicator. An id matching neither tab leaves both plain.
     */
    private void changeUI(int id) {

        dealTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        rechargeTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));

        dealLL.setVisibility(View.GONE);
        rechargeLL.setVisibility(View.GONE);

        switch (id) {
            case R.id.dealTT:
                dealTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                dealLL.setVisibility(View.VISIBLE);
                break;
            case R.id.rechargeTT:
                rechargeTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                rechargeLL.setVisibility(View.VISIBLE);
                break;
        }
    }
}
