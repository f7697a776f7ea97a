/*
 * Lists the user's receiving addresses page by page, and lets the user delete one, send
 * okHttpSetDefault for a tapped one, or open EditAddressAty to add one. Every request creates a
 * fresh HttpUtils, sends the call and registers a callback under a status key: "126" for the list,
 * "263" for delete and "127" for the tapped address. Those callbacks reload page 1 through
 * initData. initData resets page, replaces lists and dataAll and refills the adapter. loadMoreData
 * fetches later pages and takes the page limit from dataAll, so it relies on an earlier successful
 * initData.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.my.CheckPositionAddressCB;
import com.dalnonor.coolgung.callback.my.MyAddressReceivingCB;
import com.dalnonor.coolgung.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung.my.myaddressreceiving.MyAddressReceivingAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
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
 * 管理收货地址页面
 */
public class ManageTheReceivingAddressAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private LinearLayout backLL, overLL;
    private HttpUtils hu;
    private TextView titleText, overText;
    private RecyclerView recyclerView;
    private MyAddressReceivingAdp myAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Holds the last non-empty first-page reply; loadMoreData reads its getAllPage() as the page
     * limit, so load-more can only advance after initData has stored one.
     */
    private MyAddressReceivingDBJ dataAll = new MyAddressReceivingDBJ();
    /**
     * Holds the rows of the most recent reply only: initData fills it with page 1, and
     * loadMoreData replaces it with just the newly fetched page before handing it to the adapter.
     */
    private List<MyAddressReceivingDBJ.DataBean.ListBean> lists = new ArrayList<>();

    /**
     * Page number last requested; initData resets it to 1 and loadMoreData raises it before each
     * request.
     */
    private int page = 1;
    private String addressId;
    private RelativeLayout bgBlank;
    //从哪里来的标识
    private String buy = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_the_receiving_address_aty);
        initGetData();
        initView();
        initData();
    }

    private void initGetData() {
        // getStringExtra returns null when the launching intent has no "buyShop" extra, which
        // replaces the empty-string default.
        buy = getIntent().getStringExtra("buyShop");
    }

    private void initView() {
        backLL = findViewById(R.id.backLL);
        overLL = findViewById(R.id.overLL);
        backLL.setOnClickListener(this);
        overLL.setOnClickListener(this);
        titleText = findViewById(R.id.titleText);
        overText = findViewById(R.id.overText);
        titleText.setText("管理收货地址");
        overText.setText("添加");
        myAdapter = new MyAddressReceivingAdp(context);
        // The adapter reports a delete tap as status "addressId" with the address id as value; any
        // other status is ignored.
        myAdapter.OneStringCallBack(new OneStringCB() {
            @Override
            public void send(String status, String value) {
                if ("addressId".equals(status)) {
                    addressId = value;
                    hu = new HttpUtils(context);
                    hu.okHttpDelAddress(context, addressId);
                    // On "263" a success toast is shown and page 1 is reloaded; on "2630" only a
                    // failure toast appears and the list stays as it was.
                    hu.regCallBack("263", new RegListenerCB() {
                        @Override
                        public void receive(String status) {
                            if ("263".equals(status)) {
                                ToastUtil.toastInfor(context, "删除成功");
                                initData();
                            } else if ("2630".equals(status)) {
                                ToastUtil.toastInfor(context, "删除失败请稍后再试");
                            }
                        }
                    });
                }
            }
        });
        // A tap on an address arrives as "checkAddressId"; the id is sent with okHttpSetDefault,
        // and both reply statuses reload page 1.
        myAdapter.CheckPositionAddressCB(new CheckPositionAddressCB() {
            @Override
            public void send(String status, String value) {
                if ("checkAddressId".equals(status)) {
                    Log.e("第一个接口接收到的消息？", value);
                    addressId = value;
                    hu = new HttpUtils(context);
                    hu.okHttpSetDefault(context, addressId);
                    hu.regCallBack("127", new RegListenerCB() {
                        @Override
                        public void receive(String status) {
                            if ("127".equals(status)) {
                                Log.e("接收到的消息？", status);
                                initData();
                                Intent intent = new Intent(context, ShoppingSureOrderAty.class);
                                // Sets result code 111 with an intent naming ShoppingSureOrderAty;
                                // the activity stays open, so the caller receives it only when
                                // this screen later finishes.
                                setResult(111, intent);
                            } else if ("1270".equals(status)) {
                                Log.e("接收到的消息？", status);
                                initData();
                            }
                        }
                    });
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        bgBlank = findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh(2000) closes the header after a fixed 2000 ms, whenever the reply
                // actually arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more only pages forward when the list holds rows; with none, the footer
                // closes after 500 ms and no request is sent.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 20 px of spacing above every row.
                outRect.top = 20;
            }
        });

        recyclerView.setAdapter(myAdapter);


    }

    private void initData() {
        // Shows the list and hides bgBlank before the request, so an earlier empty state is
        // cleared when the reply has rows.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpAddressList(context, String.valueOf(page));
        hu.MyAddressReceivingCallBack("126", new MyAddressReceivingCB() {
            @Override
            public void send(String status, MyAddressReceivingDBJ myAddressReceivingDBJ) {
                if ("126".equals(status)) {
                    // Only a non-empty list replaces dataAll; an empty reply or a "1260" status
                    // clears the adapter and shows bgBlank instead.
                    if (myAddressReceivingDBJ.getData().getList().size() > 0) {
                        dataAll = myAddressReceivingDBJ;
                        lists.clear();
                        lists.addAll(dataAll.getData().getList());
                        // Clearing the adapter first makes page 1 replace, rather than extend,
                        // what was shown.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                } else if ("1260".equals(status)) {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    //上拉刷新更多
    private void loadMoreData() {
        // page is raised before the check: with getAllPage() "3" and page 3, page becomes 4, 4 <=
        // 3 fails, and only the toast is shown.
        page = page + 1;
        if (page <= Integer.valueOf(dataAll.getData().getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpAddressList(context, String.valueOf(page));
            hu.MyAddressReceivingCallBack("126", new MyAddressReceivingCB() {
                @Override
                public void send(String status, MyAddressReceivingDBJ myAddressReceivingDBJ) {
                    if ("126".equals(status)) {
                        if (myAddressReceivingDBJ.getData().getList().size() > 0) {
                            lists.clear();
                            lists.addAll(myAddressReceivingDBJ.getData().getList());
                            // lists now holds only this page's rows, and they go to addList
                            // without clearing the adapter first, unlike in initData.
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.toastInfor(context, "没有更多了");
                        }
                    } else if ("1260".equals(status)) {
                        // A failed request rolls page back, so the next load-more asks for the
                        // same page again.
                        page = page - 1;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.overLL:
                // The add button passes EditAddressAty and the pair "from"/"add" to
                // IntentUtil.intentStringNoF.
                IntentUtil.intentStringNoF(context, EditAddressAty.class, "from", "add");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the foreground, including right after
        // onCreate and after coming back from the edit screen.
        initData();
    }
}
