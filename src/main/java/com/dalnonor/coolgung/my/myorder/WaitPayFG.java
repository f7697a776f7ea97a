/*
 * Paged list of the user's orders in one state, chosen by status ("0" here), with pull-to-refresh
 * and load-more. initData resets to page 1 and replaces the shown orders. loadMoreData asks for
 * the next page while it stays within the total page count taken from the first loaded item.
 * Subclasses set status in their constructor and override listen to register their own callback
 * type under "114". The view is reloaded on resume and each time the fragment is shown again.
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
import com.dalnonor.coolgung.callback.my.MyOrderWaitPayCB;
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

/*fragment - 待付款；待发货、待收货的页面只换了订单状态与回调 */
public class WaitPayFG extends Fragment {

    private View view;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MyOrderAllAdp myAdapter;
    private RelativeLayout bgBlank;

    private HttpUtils hu;

    /**
     * Protected so subclass constructors can set it before onCreateView sends the first request.
     */
    protected String status="0";
    private String isComment="0";

    /**
     * Holds only the most recently received page; the adapter keeps the full list that is on
     * screen.
     */
    private List<MyOrderAllDB>lists = new ArrayList<>();
    private MyOrderAllDB data =new MyOrderAllDB();

    /**
     * 1-based page number sent to okHttpGetMyOrder.
     */
    private int page=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_order_fg, container, false);

        initView();
        initData();
        return view;
    }

    private void initView(){
        myAdapter= new MyOrderAllAdp(getContext());
        recyclerView = view.findViewById(R.id.recyclerView);

        refreshLayout = view.findViewById(R.id.refreshLayout);

        bgBlank=view.findViewById(R.id.bgBlank);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                initData();
                // The refresh animation is closed after 2000 ms on a timer, whether or not the
                // request has finished.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Load-more is only tried once a first page exists, because loadMoreData reads the
                // page count from lists.get(0).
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

                // Adds a 2 px gap above every item.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);

        // The empty-state background doubles as a retry button.
        bgBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initData();
            }
        });
    }
    private void initData(){
        // Resets to the list view before each request; a "1140" reply switches back to the empty
        // background.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);

        // Every initData starts over at the first page, dropping any pages loaded with load-more.
        page=1;

        hu = new HttpUtils(getContext());
        hu.okHttpGetMyOrder(getContext(), String.valueOf(page),status,isComment);
        listen(hu, new MyOrderWaitPayCB() {
            @Override
            public void send(String code, List<MyOrderAllDB> list) {
                if("114".equals(code)){

                    // A "114" page only replaces the shown orders when its first item's isLists()
                    // is true; otherwise the current list stays.
                    if(list.get(0).isLists()){

                        lists.clear();
                        lists.addAll(list);

                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if("1140".equals(code)){
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMoreData(){

        // page is raised before the range check. For example, at page 2 with allPage "3" this
        // requests page 3, and at page 3 the check fails with page left at 4.
        page++;
        // allPage is parsed from a string on the first item of the last received page.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(getContext());
            hu.okHttpGetMyOrder(getContext(), String.valueOf(page),status,isComment);
            listen(hu, new MyOrderWaitPayCB() {
                @Override
                public void send(String code, List<MyOrderAllDB> list) {
                    if("114".equals(code)){

                        // lists is replaced with just this page, and then appended to the adapter,
                        // so the adapter accumulates every page in order.
                        lists.clear();
                        lists.addAll(list);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if("1140".equals(code)){
                        // A "1140" reply rolls page back so the next load-more asks for the same
                        // page again.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(getContext(),"没有更多了");
        }
    }

    /**
     * Hook for subclasses: each state registers its own callback type, but all use "114".
     */
    protected void listen(HttpUtils hu, MyOrderWaitPayCB cb) {
        hu.MyOrderWaitPayCallBack("114", cb);
    }

    @Override
    public void onResume() {

        // Reloads whenever the fragment resumes, in addition to the load in onCreateView.
        initData();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When fragments are switched with hide/show, onResume does not run, so the list is
        // reloaded here when the fragment becomes visible.
        if(!hidden){

            initData();
        }
    }
}
