/*
 * Shows a paged news list in a RecyclerView inside a SmartRefresh layout, fetching pages through
 * HttpUtils and switching between the list and a blank placeholder view. initData requests page 1
 * and replaces the whole list when the callback reports "2032" with items; a "2032" reply with no
 * items or a "2030" reply empties the adapter and shows the placeholder. Pull-to-refresh reruns
 * initData, while load-more calls loadMoreData, which advances page and adds the next page to the
 * adapter. mData keeps the last first-page reply, whose page count bounds loadMoreData.
 */
package com.dalnonor.coolgung.news;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.HnewsDB;
import com.dalnonor.coolgung.body.news.NewsListDBJ;
import com.dalnonor.coolgung.callback.news.NewsListCB;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.MyFragment;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsSocietyFG extends MyFragment {

    private View view;
    private HnewNewsAdp myAdapter;
    private RelativeLayout bgBlank;
    private RecyclerView recycleView;
    private RefreshLayout refreshLayout;

    /**
     * Holds only the rows of the latest reply; both loaders clear it before refilling, and the
     * load-more listener uses its size to decide whether paging may start.
     */
    private List<NewsListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Set only by a non-empty first-page reply; load-more replies do not update it, so the page
     * count read in loadMoreData comes from the last refresh.
     */
    private NewsListDBJ mData = new NewsListDBJ();
    private HnewsDB data = new HnewsDB();

    private HttpUtils hu;
    /**
     * Passed unchanged as the type argument of every list request in this class.
     */
    private String type = "";
    /**
     * Page number sent with each request; initData resets it to 1 and loadMoreData increments it
     * before each request.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_society_fg, container, false);

        initView();
        initData();
        return view;
    }

    private void initData() {
        page = 1;
        hu = new HttpUtils(getContext());
        hu.okHttpNewsList(getContext(),String.valueOf(page),type,"1");
        // The callback is registered under "2032" on the same HttpUtils instance that sent the
        // request, and the reply's from value then picks the success branch ("2032") or the "2030"
        // branch.
        hu.NewsListCallBack("2032", new NewsListCB() {
            @Override
            public void send(String from, NewsListDBJ newsJ) {
                if ("2032".equals(from)) {
                    // A non-empty first page replaces everything: both the local list and the
                    // adapter are cleared before the new rows are added, so a refresh does not
                    // stack rows on top of the old ones.
                    if (newsJ.getData().getList().size() > 0) {
                        bgBlank.setVisibility(View.GONE);
                        recycleView.setVisibility(View.VISIBLE);
                        lists.clear();
                        myAdapter.clearList();
                        lists.addAll(newsJ.getData().getList());
                        // Stored so loadMoreData can compare page against this reply's total page
                        // count.
                        mData.setData(newsJ.getData());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        bgBlank.setVisibility(View.VISIBLE);
                        recycleView.setVisibility(View.GONE);

                        lists.clear();
                        myAdapter.clearList();
                        myAdapter.notifyDataSetChanged();
                    }
                }else if ("2030".equals(from)){
                    bgBlank.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.GONE);

                    lists.clear();
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void loadMoreData() {
        page+=1;
        // The comparison is inclusive. With getAllPage() at 5, pages 2 to 5 are requested, and
        // advancing to 6 shows the toast instead.
        if (page<=mData.getData().getAllPage()){
            hu = new HttpUtils(getContext());
            hu.okHttpNewsList(getContext(),String.valueOf(page),type,"1");
            hu.NewsListCallBack("2032", new NewsListCB() {
                @Override
                public void send(String from, NewsListDBJ newsListDBJ) {
                    if ("2032".equals(from)) {
                        if (newsListDBJ.getData().getList().size() > 0) {
                            bgBlank.setVisibility(View.GONE);
                            recycleView.setVisibility(View.VISIBLE);

                            // Unlike initData, the adapter is not cleared here, so rows already
                            // shown are kept; lists is cleared only so it holds just this page
                            // before addList.
                            lists.clear();
                            lists.addAll(newsListDBJ.getData().getList());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.toastInfor(getContext(),"没有更多了~~");
                        }
                    }else if ("2030".equals(from)){
                        ToastUtil.toastInfor(getContext(),"没有更多了~~");
                    }
                }
            });
        }else{
            ToastUtil.toastInfor(getContext(),"没有更多了~~");
        }
    }

    private void initView() {
        bgBlank = view.findViewById(R.id.bgBlank);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));


        recycleView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the header on a fixed 2000 ms delay, independent of when the request
                // replies.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Paging is only attempted once rows exist; lists is first filled by a non-empty
                // initData reply, which also sets mData, so loadMoreData does not read mData
                // before a first reply. With no rows the footer just closes after 500 ms.
                if (lists.size()>0){
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }else{
                    refreshlayout.finishLoadmore(500);
                }

            }
        });

        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15 px of space above every item.
                outRect.top = 15;
            }
        });
        myAdapter = new HnewNewsAdp(getContext());
        recycleView.setAdapter(myAdapter);

    }

}
