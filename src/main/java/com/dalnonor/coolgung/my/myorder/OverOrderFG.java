/*
 * Shows a paged list of orders, queried with status 3 and comment flag 0, inside a pull-to-refresh
 * layout. initData restarts at page 1 and replaces the adapter's rows. loadMoreData fetches the
 * next page while it stays within the page count carried by the first loaded order, and both
 * methods share the page counter and the lists field. An empty-result code swaps the list for a
 * blank background; tapping it, pulling down, or showing the fragment again calls initData.
 * initView must run before initData because initData uses the views and adapter that initView sets
 * up.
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
import com.dalnonor.coolgung.callback.my.MyOverOrderCB;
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

/*fragment - 交易成功 */
public class OverOrderFG extends Fragment {

    private View view;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MyOrderAllAdp myAdapter;
    private RelativeLayout bgBlank;


    private HttpUtils hu;

    //订单查询参数：订单状态、是否评论
    private String status="3";
    private String isComment="0";

    //List
    private List<MyOrderAllDB>lists = new ArrayList<>();
    private MyOrderAllDB data =new MyOrderAllDB();

    //分页
    private int page=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_over_order_fg, container, false);

        initView();
        initData();
        return view;
    }

    private void initView(){
        myAdapter= new MyOrderAllAdp(getContext());
        recyclerView = view.findViewById(R.id.recyclerView);

        refreshLayout = view.findViewById(R.id.refreshLayout);

        bgBlank=view.findViewById(R.id.bgBlank);

        //设置 Header 为 ClassicsHeader
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes 2000 ms after the request is started, not when its callback
                // runs.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no rows there is no first element to read the page count from, so the
                // footer just closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a 2-pixel gap above it.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);

        bgBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the blank background retries the first-page load.
                initData();
            }
        });
    }

    private void initData(){
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);

        //刷新时从第一页开始
        page=1;

        // Each load creates a fresh HttpUtils, sends the request, then passes the listener that
        // receives the result.
        hu = new HttpUtils(getContext());
        hu.okHttpGetMyOrder(getContext(), String.valueOf(page),status,isComment);
        hu.MyOverOrderCallBack("114", new MyOverOrderCB() {
            @Override
            public void send(String code, List<MyOrderAllDB> list) {
                if("114".equals(code)){
                    // Rows are replaced only when the first element's isLists() is true; otherwise
                    // the shown list stays unchanged. An empty list makes get(0) throw
                    // IndexOutOfBoundsException.
                    if(list.get(0).isLists()){
                        //先清后加
                        lists.clear();
                        lists.addAll(list);

                        myAdapter.clearList();// 每次都记得清除全部
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if("1140".equals(code)){
                    // Code 1140 empties the adapter and shows the blank background in place of the
                    // list, while lists keeps its earlier rows.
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
        // Example: with getAllPage "3" and page 2, page becomes 3 and is fetched; from page 3 it
        // becomes 4, which is greater than 3, so only the toast appears. A non-numeric page count
        // makes Integer.valueOf throw NumberFormatException.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(getContext());
            hu.okHttpGetMyOrder(getContext(),String.valueOf(page),status,isComment);
            hu.MyOverOrderCallBack("114", new MyOverOrderCB() {
                @Override
                public void send(String code, List<MyOrderAllDB> list) {
                    if("114".equals(code)){
                        // lists now holds only the new page, which addList passes to the adapter
                        // without the adapter first being cleared.
                        lists.clear();
                        lists.addAll(list);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if("1140".equals(code)){
                        // Undoing the increment lets the next load-more request the same page
                        // again.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(getContext(),"没有更多了");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after a hide reloads from page 1.
        if(!hidden){
            //重新显示时刷新
            initData();
        }
    }
}
