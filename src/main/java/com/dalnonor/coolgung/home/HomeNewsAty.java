/*
 * Shows a paged list of notices in a RecyclerView, with two tabs, pull-to-refresh and load-more.
 * initData requests page 1 for the current selectType. On code "148" it replaces the adapter
 * contents, and on "1480" it empties the list and shows bgBlank instead. loadMoreData requests the
 * next page while page stays within the allPage count from the latest page-1 reply, and adds that
 * page's rows. Tab clicks change selectType, restyle the tabs through changeUI and restart from
 * page 1, so page, selectType, lists and mData are shared by all these paths.
 */
package com.dalnonor.coolgung.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.home.HomeNewsDBJ;
import com.dalnonor.coolgung.callback.home.HomeNewsCB;
import com.dalnonor.coolgung.home.news.HomeNewsAdp;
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
 * Implements View.OnClickListener so one onClick handles the back button, both tabs and the
 * blank-state view.
 */
public class HomeNewsAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private TextView titleText, dealTT, rechargeTT;
    private LinearLayout backLL, dealLL, rechargeLL;
    private HomeNewsAdp myAdapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private HttpUtils hu;
    /**
     * A buffer that is cleared before each reply's rows are copied in, so it never holds more than
     * one page when handed to the adapter.
     */
    private List<HomeNewsDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Holds the data of the most recent page-1 reply; loadMoreData reads its allPage count, and
     * onLoadmore only pages once its data is non-null.
     */
    private HomeNewsDBJ mData = new HomeNewsDBJ();
    private RelativeLayout bgBlank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news_aty);
        // The loading dialog opened here is closed in initData's callback on either code "148" or
        // "1480".
        ToastUtil.loadDialog(context);
        initView();
        initData();
    }

    private void initData() {
        // Restores the list view in case an earlier "1480" reply hid it behind bgBlank.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // Any refresh, tab switch or bgBlank tap restarts paging at page 1.
        page = 1;
        hu = new HttpUtils(context);
        // The page and selectType are sent as strings; selectType is 2 for the dealTT tab and 1
        // for the rechargeTT tab.
        hu.okHttpGetNotice(context,String.valueOf(page),String.valueOf(selectType));
        // The callback is registered on a fresh HttpUtils for each request and branches on the
        // reply code it is handed.
        hu.HomeNewsCallBack("148", new HomeNewsCB() {
            @Override
            public void send(String s, HomeNewsDBJ HomeNewsDBJ) {
                if ("148".equals(s)){
                    ToastUtil.dissLoadDialog();
                    // mData is rebuilt from this reply, so allPage always comes from the newest
                    // first page of the selected tab.
                    mData =  new HomeNewsDBJ();
                    lists.clear();
                    mData.setData(HomeNewsDBJ.getData());
                    lists.addAll(HomeNewsDBJ.getData().getList());
                    // Clearing before adding makes the adapter show only page 1, dropping rows
                    // from an earlier tab or earlier loads.
                    myAdapter.clearList();
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                }else if("1480".equals(s)){
                    // For "1480" the list is emptied and swapped for bgBlank; tapping bgBlank
                    // calls initData again.
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }


    private int page = 1;
    private int selectType = 2;
    /**
     * Advances page before the check, so with allPage "3" and page 1, the next two calls request
     * pages 2 and 3 and the third shows the toast. Integer.valueOf throws on a non-numeric
     * allPage, and onLoadmore catches that and closes its footer after 500 ms.
     */
    private void loadMoreData() {
        page = page +1;
        if (page <= Integer.valueOf(mData.getData().getAllPage())){
            hu = new HttpUtils(context);
            hu.okHttpGetNotice(context,String.valueOf(page),String.valueOf(selectType));
            hu.HomeNewsCallBack("148", new HomeNewsCB() {
                @Override
                public void send(String s, HomeNewsDBJ HomeNewsDBJ) {
                    if ("148".equals(s)){
                        // lists holds only this page's rows when passed to addList, after which
                        // the list is redrawn.
                        lists.clear();
                        lists.addAll(HomeNewsDBJ.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if("1480".equals(s)){
                        // Steps page back so the next load-more asks for the same page again.
                        page = page - 1;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                    }
                }
            });
        }else{
            // Shows a toast telling the user there is nothing more to load.
            ToastUtil.toastInfor(context,"没有更多了");
        }
    }



    private void initView() {
        titleText = findViewById(R.id.titleText);
        titleText.setText("消息中心");
        backLL = findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        dealTT = findViewById(R.id.dealTT);
        rechargeTT = findViewById(R.id.rechargeTT);
        dealTT.setOnClickListener(this);
        rechargeTT.setOnClickListener(this);
        dealLL = findViewById(R.id.dealLL);
        rechargeLL = findViewById(R.id.rechargeLL);
        myAdapter = new HomeNewsAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        bgBlank = findViewById(R.id.bgBlank);
        // Starts hidden; initData's callback shows it only when the reply code is "1480".
        bgBlank.setVisibility(View.GONE);
        bgBlank.setOnClickListener(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//传入Header
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the header animation after a 2000 ms delay, regardless
                // of when the reply arrives.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                try {
                    // mData.getData() stays null until the first "148" reply, so a load-more
                    // before that only closes the footer after 500 ms.
                    if (mData.getData() != null) {
                        loadMoreData();
                        refreshlayout.finishLoadmore(2000);
                    }else{
                        refreshlayout.finishLoadmore(500);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    refreshlayout.finishLoadmore(500);
                }
            }
        });



        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 4 px above every row as a separator.
                outRect.top = 4;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dealTT:
                // Setting selectType before initData makes the new request use the chosen tab.
                selectType = 2;
                changeUI(R.id.dealTT);
                initData();
                break;
            case R.id.rechargeTT:
                selectType = 1;
                changeUI(R.id.rechargeTT);
                initData();
                break;
            case R.id.backLL:
                finish();
                break;
            case R.id.bgBlank:
                initData();
                break;
        }
    }

    /**
     * Resets both tabs to black with their indicator views hidden, then colours the chosen tab
     * with colorTheme and shows its indicator; any other id leaves both tabs unselected.
     */
    private void changeUI(int id){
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
