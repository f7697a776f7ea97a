/*
 * Lists orders awaiting evaluation, queried with status 6 and comment flag 1, in the same paged,
 * pull-to-refresh layout as the completed-orders tab. initData resets the page to 1 and replaces
 * the rows, and loadMoreData appends later pages up to the page count read from the first loaded
 * order. The two methods share page and lists, and an empty-result code hides the list behind a
 * tappable blank background. Besides pull-down and the blank-background tap, both onResume and
 * onHiddenChanged trigger initData, so the first display loads twice: once from onCreateView and
 * once from onResume.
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
import com.dalnonor.coolgung.callback.my.MyOrderWaitEvaluateCB;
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

/*fragment - 待评价 */
public class WaitEvaluateFG extends Fragment {

    private View view;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MyOrderAllAdp myAdapter;
    private RelativeLayout bgBlank;

    private HttpUtils hu;

    //订单查询参数：订单状态、是否评论
    private String status="6";
    private String isComment="1";

    //List
    private List<MyOrderAllDB>lists = new ArrayList<>();
    private MyOrderAllDB data =new MyOrderAllDB();

    //分页
    private int page=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wait_evaluate, container, false);

        // Views and adapter are created before the first request so its callback has something to
        // fill.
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
                // finishRefresh(2000) is called right after the request starts, so the header
                // closes on a fixed delay rather than on the response.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more needs the page count from the first row, so it is skipped while lists
                // is empty and the footer closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        // Auto-measure lets the RecyclerView size itself from its rows when its parent measures it
        // by content.
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 2 pixels above every row, which shows as a thin divider between rows.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);

        bgBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank background appears only after code 1140, and a tap requests page 1
                // again.
                initData();
            }
        });
    }

    private void initData(){
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);

        //刷新时从第一页开始
        page=1;

        hu = new HttpUtils(getContext());
        hu.okHttpGetMyOrder(getContext(), String.valueOf(page),status,isComment);
        hu.MyOrderWaitEvaluateCallBack("114", new MyOrderWaitEvaluateCB() {
            @Override
            public void send(String code, List<MyOrderAllDB> list) {
                if("114".equals(code)){
                    // A response with code 114 replaces the rows only if its first element reports
                    // isLists() as true; get(0) throws on an empty list.
                    if(list.get(0).isLists()){
                        //先清后加
                        lists.clear();
                        lists.addAll(list);

                        myAdapter.clearList();// 每次都记得清除全部
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if("1140".equals(code)){
                    // The adapter is emptied and the blank background takes the list's place; page
                    // stays at 1 from the reset above.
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
        // page was just raised, so with getAllPage "2" the call from page 1 fetches page 2, and
        // the next call reaches 3 and only shows the toast.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(getContext());
            hu.okHttpGetMyOrder(getContext(), String.valueOf(page),status,isComment);
            hu.MyOrderWaitEvaluateCallBack("114", new MyOrderWaitEvaluateCB() {
                @Override
                public void send(String code, List<MyOrderAllDB> list) {
                    if("114".equals(code)){
                        // Only the new page goes into lists, and addList hands it to the adapter
                        // without clearing its existing rows first.
                        lists.clear();
                        lists.addAll(list);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if("1140".equals(code)){
                        // Stepping back one page means a later load-more retries the page that
                        // returned 1140.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(getContext(),"没有更多了");
        }
    }

    @Override
    public void onResume() {
        //回到前台时刷新
        initData();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after a hide reloads from page 1, as onResume does.
        if(!hidden){
            //重新显示时刷新
            initData();
        }
    }
}
