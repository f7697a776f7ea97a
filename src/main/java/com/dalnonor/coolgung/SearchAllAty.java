/*
 * Runs a keyword search against one of six request types chosen by the from extra, and pages
 * through the results. onCreate reads the extras, builds the views, then initData resets to page 1
 * with a fresh adapter and calls search. search fires the request and registers a listener whose
 * send appends the rows, recomputes haveMore and hands off to showResult. page, haveMore and
 * myAdapter are shared by all paths: pull-up advances page, while pull-down and the search button
 * both restart through initData.
 */
package com.dalnonor.coolgung;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanSearchDBJ;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung.callback.car.OnlineCarSearchCB;
import com.dalnonor.coolgung.callback.jobparttime.JobSearchCB;
import com.dalnonor.coolgung.callback.news.NewsSearchCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudySearchCB;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanSearchCB;
import com.dalnonor.coolgung.home.search.SearchJobAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 搜索：from（shop 商城、job 兼职、car 驾校、study 培训、travel 旅行、news 资讯）决定调用哪个搜索接口，
 * title 是带进来的关键词。结果由 SearchJobAdp 显示，下拉重新搜索，上拉加载下一页。
 */
public class SearchAllAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private EditText searchInput;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private RelativeLayout bgBlank;
    private SearchJobAdp myAdapter;
    private HttpUtils hu;
    /**
     * Selects the branch in search; a value outside the six cases makes search send nothing, so
     * the list and blank background stay as they were.
     */
    private String from = "";
    /**
     * Keyword sent with every request; replaced only when the search button is pressed with
     * non-empty input.
     */
    private String title = "";
    /**
     * One-based page index; initData resets it to 1 and load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * True while the last successful response reported more pages than page; gates the load-more
     * handler.
     */
    private boolean haveMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_aty);
        // getStringExtra returns null for a missing extra, and search switches on this value,
        // which throws on null, so callers must pass from.
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        initView();
        // The box starts with the incoming keyword, so pressing search without editing repeats the
        // same query from page 1.
        searchInput.setText(title);
        // Must run after initView, because initData sets the adapter on recyclerView and search
        // later touches bgBlank.
        initData();
    }

    private void initView() {
        searchInput = findViewById(R.id.searchInput);
        bgBlank = findViewById(R.id.bgBlank);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh(2000) closes the header after 2000 ms whether or not the response
                // has arrived yet.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after page 1 of allPage 3, haveMore is true, so page becomes 2 and the
                // next page is requested; once page 3 arrives, haveMore turns false and later
                // pulls only show the toast.
                if (haveMore) {
                    page++;
                    search();
                } else {
                    ToastUtil.toastInfor(context, "没有更多了~~");
                }
                refreshlayout.finishLoadmore(2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a 2 px gap above it, which acts as the separator between items.
                outRect.top = 2;
            }
        });
        findViewById(R.id.backLL).setOnClickListener(this);
        findViewById(R.id.searchRL).setOnClickListener(this);
    }

    /**
     * 第一页：换一个新的适配器，清掉上一次的结果
     */
    private void initData() {
        page = 1;
        // Cleared here so a pull-up before the first response arrives only shows the toast instead
        // of requesting page 2.
        haveMore = false;
        // The adapter is built with from as well; its add methods append rows, so starting a new
        // search needs this new instance.
        myAdapter = new SearchJobAdp(context, from);
        recyclerView.setAdapter(myAdapter);
        search();
    }

    private void search() {
        // Each request gets its own HttpUtils, and its result listener is registered on that same
        // instance right after the request call.
        hu = new HttpUtils(context);
        switch (from) {
            case "shop":
                // The shop request passes the page and title and leaves the other string filters
                // empty.
                hu.okHttpGetGoodsList(context, String.valueOf(page), "", "", "", "", "", "", title, "1830", "183");
                hu.CampusMallListCallBack("183", new CampusMallListCB() {
                    @Override
                    public void send(String code, CampusMallListDBJ data) {
                        // A code equal to the id the listener was registered with counts as
                        // success; any other code skips appending and reaches showResult as not
                        // found.
                        if ("183".equals(code)) {
                            myAdapter.addShopList(data.getData().getList());
                            // Reads the page field when the callback fires: page 2 with allPage 2
                            // gives false, page 1 with allPage 2 gives true.
                            haveMore = page < data.getData().getAllPage();
                        }
                        showResult("183".equals(code));
                    }
                });
                break;
            case "job":
                hu.okHttpJobSearch(context, String.valueOf(page), title);
                hu.JobSearchCallBack("194", new JobSearchCB() {
                    @Override
                    public void send(String code, JobSearchDBJ data) {
                        // Same success check and paging rule as the shop branch, using this
                        // branch's own id.
                        if ("194".equals(code)) {
                            myAdapter.addJobList(data.getData().getList());
                            haveMore = page < data.getData().getAllPage();
                        }
                        showResult("194".equals(code));
                    }
                });
                break;
            case "car":
                hu.okHttpCarSearch(context, String.valueOf(page), title);
                hu.OnlineCarSearchCallBack("211", new OnlineCarSearchCB() {
                    @Override
                    public void send(String code, OnlineCarSearchDBJ data) {
                        if ("211".equals(code)) {
                            myAdapter.addCarList(data.getData().getList());
                            haveMore = page < data.getData().getAllPage();
                        }
                        showResult("211".equals(code));
                    }
                });
                break;
            case "study":
                hu.okHttpGetStudySearch(context, String.valueOf(page), title);
                hu.TrainingStudySearchCallBack("167", new TrainingStudySearchCB() {
                    @Override
                    public void send(String code, TrainingStudySearchDBJ data) {
                        if ("167".equals(code)) {
                            myAdapter.addStudyList(data.getData().getList());
                            haveMore = page < data.getData().getAllPage();
                        }
                        showResult("167".equals(code));
                    }
                });
                break;
            case "travel":
                hu.okHttpGetTravelSearch(context, String.valueOf(page), title);
                hu.TravelPlanSearchCallBack("177", new TravelPlanSearchCB() {
                    @Override
                    public void send(String code, TravelPlanSearchDBJ data) {
                        if ("177".equals(code)) {
                            myAdapter.addTravelList(data.getData().getList());
                            haveMore = page < data.getData().getAllPage();
                        }
                        showResult("177".equals(code));
                    }
                });
                break;
            case "news":
                hu.okHttpNewsSearch(context, String.valueOf(page), title);
                hu.NewsSearchCallBack("204", new NewsSearchCB() {
                    @Override
                    public void send(String code, NewsSearchDBJ data) {
                        if ("204".equals(code)) {
                            myAdapter.addNewslList(data.getData().getList());
                            haveMore = page < data.getData().getAllPage();
                        }
                        showResult("204".equals(code));
                    }
                });
                break;
        }
    }

    /**
     * 第一页没有结果时显示空白背景；以后的页没有结果只提示
     */
    private void showResult(boolean found) {
        // A hit or any later page keeps the list visible. Example: page 2 fails, so the page-1
        // rows stay, haveMore drops to false and the toast says there is no more.
        if (found || page > 1) {
            recyclerView.setVisibility(View.VISIBLE);
            bgBlank.setVisibility(View.GONE);
            // Needed after the add calls so the list redraws with the appended rows.
            myAdapter.notifyDataSetChanged();
            if (!found) {
                haveMore = false;
                ToastUtil.toastInfor(context, "没有更多了~~");
            }
        } else {
            // Only a failed first page hides the list and shows bgBlank.
            recyclerView.setVisibility(View.GONE);
            bgBlank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.searchRL:
                // 和各个首页的搜索框一样：没有输入时只提示
                if (searchInput.getText().toString().isEmpty()) {
                    ToastUtil.toastInfor(context, "请输入内容");
                } else {
                    // The new keyword is stored before initData so the page-1 request uses it.
                    title = searchInput.getText().toString();
                    initData();
                }
                break;
        }
    }
}
