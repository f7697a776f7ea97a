/*
 * Shows the paged order list in a pull-to-refresh RecyclerView. initData goes back to page 1 and
 * replaces everything shown, and loadMoreData requests the next page and appends it. Each request
 * registers a callback on a new HttpUtils, which answers with code "114" plus rows or with "1140".
 * The lists field holds only the latest page received, and its first row carries the total page
 * count that bounds paging. A blank view replaces the list when code "1140" arrives during a fresh
 * load, and tapping it retries.
 */
package com.dalnonor.coolgung.my.myorder;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyOrderAllDB;
import com.dalnonor.coolgung.callback.my.MyOrderAllCB;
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

public class AllOrderFG  extends Fragment{
    private RelativeLayout bgBlank;
    private RecyclerView recyclerView;
    private MyOrderAllAdp myAdapter;
    private HttpUtils hu;
    private RefreshLayout refreshLayout;
    private View view;
    /**
     * Sent unchanged with every order request together with isComment; nothing in this fragment
     * changes either value.
     */
    private String status = "";
    private String isComment = "0";
    private List<MyOrderAllDB> lists = new ArrayList<>();
    private MyOrderAllDB data = new MyOrderAllDB();
    /**
     * Number of the page requested last; initData resets it to 1 and loadMoreData advances it.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_order_fg, container, false);
        // initView must run first because initData uses recyclerView, bgBlank and myAdapter.
        initView();
        initData();
        return view;
    }
    private void initView(){
        myAdapter = new MyOrderAllAdp(getContext());
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        bgBlank = view.findViewById(R.id.bgBlank);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the refresh header after a 2000 ms delay, whether or not the request has
                // returned.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is only tried once a page has arrived, because loadMoreData reads the
                // page count from lists.get(0).
                if(lists.size()>0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }else{
                    refreshlayout.finishLoadmore(500);
                }

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
        bgBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }
    private void initData(){
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // Every fresh load restarts at page 1, so pull-to-refresh, retry and showing the fragment
        // again all drop earlier pages.
        page = 1;
        hu = new HttpUtils(getContext());
        hu.okHttpGetMyOrder(getContext(),String.valueOf(page),status,isComment);
        hu.MyOrderAllCallBack("114", new MyOrderAllCB() {
            @Override
            public void send(String code, List<MyOrderAllDB> list) {
                if ("114".equals(code))
                {
                    // The first row's isLists flag decides whether the reply replaces the list;
                    // the adapter is cleared before the new rows go in, so rows are not shown
                    // twice.
                    if(list.get(0).isLists()){
                        lists.clear();
                        lists.addAll(list);
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                }if ("1140".equals(code)) {
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void loadMoreData(){
        page++;
        // Example: with allPage "3", load-more fetches pages 2 and 3; the next attempt makes page
        // 4, which exceeds 3, so only the "no more" toast appears.
        if(page<=Integer.valueOf(lists.get(0).getAllPage())){
            hu = new HttpUtils(getContext());
            hu.okHttpGetMyOrder(getContext(),String.valueOf(page),status,isComment);
            hu.MyOrderAllCallBack("114", new MyOrderAllCB() {
                @Override
                public void send(String code, List<MyOrderAllDB> list) {
                    if ("114".equals(code))
                    {
                        // lists is reset to just this page while the adapter keeps earlier pages
                        // and appends these rows, so lists.get(0) always reads the newest page
                        // count.
                        lists.clear();
                        lists.addAll(list);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }if ("1140".equals(code)) {
                        // Steps page back so the next load-more asks for the same page again.
                        page--;
                        ToastUtil.toastInfor(getContext(),"没有更多了");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(getContext(),"没有更多了");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 whenever the fragment is shown again after being hidden.
        if(!hidden){
            initData();
        }
    }
}
