/*
 * Shows a paged, sortable list of training and study entries fetched through HttpUtils, with
 * pull-to-refresh and load-more. onCreate binds the views, reads the title and filter extras from
 * the launching Intent, then runs the first reload. Refresh and the three sort tabs all go through
 * initData, which restarts at page one, while load-more goes through loadMoreData, which pages
 * forward up to the allPage value of the last stored response. The sort tabs each keep a
 * three-state counter in chooseBg and turn it into the count, time or price request parameter;
 * after any tap only one of these three is non-empty. Responses come back to callbacks registered
 * under "163" and are told apart by the option string they carry.
 */
package com.dalnonor.coolgung.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudyListCB;
import com.dalnonor.coolgung.trainingandstudy.TrainingAndStudyMoreAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TrainingAndStudyMoreAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;

    /**
     * Holds only the rows of the latest response: each callback clears it before adding, so it
     * never gathers pages by itself.
     */
    private List<TrainingStudyListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    private TrainingAndStudyMoreAdp myAdapter;
    private RefreshLayout refreshLayout;//刷新
    private RecyclerView recyclerView;
    private HttpUtils hu;
    /**
     * Last response that had rows; it starts as an empty object, and loadMoreData reads its
     * allPage to know when to stop paging.
     */
    private TrainingStudyListDBJ listData = new TrainingStudyListDBJ();
    private LinearLayout backLL, firstLL, secondLL, thirdLL;
    private TextView titleText, firstText, secondText, thirdText;
    private ImageView oneImage, twoImage, threeImage;
    private RelativeLayout bgBlank;
    private int option = 0;
    /**
     * 1-based page of the last request; initData resets it to 1 and loadMoreData moves it forward.
     */
    private int page = 1;    //页数
    private String titleString;
    /**
     * Filter values sent with every request; stydyMode and typeId come from Intent extras and stay
     * "" when those are absent.
     */
    private String stydyMode = "";
    private String typeId = ""; //类型id
    private String time = "";    //时间
    /**
     * Starts as "2" to match the descending count sort that firstUI shows and countDownOrTop = 11
     * records.
     */
    private String count = "2";   //数量
    private String price = "";      //价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_and_study_more_aty);
        // initView must run first because initDataFirst writes to titleText and initData's
        // callback uses recyclerView, bgBlank and myAdapter; initDataFirst must come before
        // initData so the first request carries the Intent filters.
        initView();
        initDataFirst();
        initData();
    }

    /**
     * Reloads page 1 with the current filters and sort, passing "1630" and "163" to the request,
     * and replaces the adapter's rows when a "163" result has rows. Each call makes a new
     * HttpUtils and registers its own callback.
     */
    private void initData() {
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetTrainList(context, String.valueOf(page), stydyMode, typeId, time, count, price, "1630", "163");
        hu.TrainingStudyListCallBack("163", new TrainingStudyListCB() {
            @Override
            public void send(String option, TrainingStudyListDBJ data) {
                // "1631" is a next page asked for before this reload; the reload's own rows stand.
                if ("1631".equals(option)) {
                    return;
                }
                // A "163" response with an empty list changes nothing, so the previous rows or
                // placeholder stay on screen.
                if ("163".equals(option)) {
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        listData = data;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(data.getData().getList());
                        // clearList before addList makes a reload replace the adapter's rows
                        // instead of adding to them.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1630".equals(option)) {
                    //当搜索无内容时
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    //当搜索无内容时
                    myAdapter.clearList();
                    // Any other option is handled the same way as "1630": the list hides and the
                    // placeholder shows.
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Asks for the next page, passing "1631" for this load, but only while page stays within
     * allPage of listData. Example: with allPage 3 and page 3, page becomes 4, the check fails,
     * page stays 4 and the toast shows; a later refresh or sort tap resets it to 1.
     */
    private void loadMoreData() {
        page = page + 1;
        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetTrainList(context, String.valueOf(page), stydyMode, typeId, time, count, price, "1630", "1631");
            hu.TrainingStudyListCallBack("163", new TrainingStudyListCB() {
                @Override
                public void send(String option, TrainingStudyListDBJ data) {
                    if ("1631".equals(option)) {
                        if (data.getData().getList().size() > 0) {
                            lists.clear();
                            listData = data;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(data.getData().getList());
                            // addList gets only this page's rows, since lists was just cleared,
                            // and unlike initData no clearList call comes first; listData moves on
                            // so allPage follows the newest response.
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any option other than "1631" rolls page back, so the next load-more asks
                        // for the same page again.
                        page = page - 1;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    private void initDataFirst() {
        Intent intent = getIntent();
        // A missing title_name extra makes the title read null followed by 选择, because string
        // concatenation turns null into "null".
        titleString = intent.getStringExtra("title_name");
        titleText.setText(titleString + "选择");
        // studymode and typeId keep their "" defaults when the extras are absent.
        if (null != intent.getStringExtra("studymode")) {
            stydyMode = intent.getStringExtra("studymode");
        }
        if (null != intent.getStringExtra("typeId")) {
            typeId = intent.getStringExtra("typeId");
        }
    }

    private void initView() {
        oneImage = findViewById(R.id.oneImage);
        twoImage = findViewById(R.id.twoImage);
        threeImage = findViewById(R.id.threeImage);
        bgBlank = findViewById(R.id.bgBlank);
        titleText = findViewById(R.id.titleText);
        backLL = findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        firstText = findViewById(R.id.firstText);
        secondText = findViewById(R.id.secondText);
        thirdText = findViewById(R.id.thirdText);
        firstLL = findViewById(R.id.firstLL);
        secondLL = findViewById(R.id.secondLL);
        thirdLL = findViewById(R.id.thirdLL);
        firstLL.setOnClickListener(this);
        secondLL.setOnClickListener(this);
        thirdLL.setOnClickListener(this);
        // Marks the count tab active to match the initial count "2" before any tap.
        firstUI();
        myAdapter = new TrainingAndStudyMoreAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2 s delay, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Skips paging until listData holds response data, since loadMoreData reads
                // getAllPage from it.
                if (listData.getData() != null) {
                    loadMoreData();
                }
                // Runs even when loadMoreData is skipped, so the footer closes after 2 s in every
                // case.
                refreshlayout.finishLoadmore(2000);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 2-pixel gap above every row.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * One three-state counter per sort tab: a value ending in 0 means inactive, 1 means descending
     * (parameter "2"), 2 means ascending (parameter "1"). The count tab starts at 11 to match
     * count = "2".
     */
    private int countDownOrTop = 11;    //初始显示排序
    private int timeDownOrTop = 20;
    private int priceDownOrTop = 30;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            // Each sort tab first updates its sort state and parameter through chooseBg, then
            // reloads from page 1.
            case R.id.firstLL:
                chooseBg(R.id.firstLL);      //数量排序
                initData();
                break;
            case R.id.secondLL:
                chooseBg(R.id.secondLL);      //时间排序
                initData();
                break;
            case R.id.thirdLL:
                chooseBg(R.id.thirdLL);      //价格排序
                initData();
                break;
        }
    }

    private void firstUI() {
        firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        oneImage.setImageResource(R.mipmap.two_down_per_pic);
    }

    /**
     * Clears all three sort parameters and highlights, then advances the tapped tab's counter and
     * resets the other two to their inactive state, so coming back to a tab restarts at
     * descending. Trace from start: tap the count tab, 11 becomes 12, count "1", up arrow; tap the
     * time tab, countDownOrTop 10, timeDownOrTop 20 becomes 21, time "2"; tap the count tab again,
     * 10 becomes 11, count "2".
     */
    public void chooseBg(int id) {
        time = "";
        count = "";
        price = "";
        // Every arrow goes back to the neutral icon; only the tapped tab's arrow is then set by
        // Picasso below.
        oneImage.setImageResource(R.mipmap.two_nor_nor_pic);
        twoImage.setImageResource(R.mipmap.two_nor_nor_pic);
        threeImage.setImageResource(R.mipmap.two_nor_nor_pic);
        firstText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        secondText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        thirdText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        switch (id) {
            case R.id.firstLL:      //数量排序
                timeDownOrTop = 20;
                priceDownOrTop = 30;
                // 10 is reached only after another tab was tapped; 11 and 12 then alternate on
                // repeated taps.
                if (10 == countDownOrTop) {       //默认数量从多到少 ---> 2
                    countDownOrTop = 11;
                    count = "2";
                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(oneImage); //默认从大到小
                } else if (11 == countDownOrTop) {
                    countDownOrTop = 12;      //数量从小到多  ---> 1
                    count = "1";
                    Picasso.with(context).load(R.mipmap.two_top_per_pic).into(oneImage);
                } else if (12 == countDownOrTop) {
                    countDownOrTop = 11;      //再次点击从多到少   ---> 2
                    count = "2";
                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(oneImage);
                }
                firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.secondLL:      //时间排序
                countDownOrTop = 10;
                priceDownOrTop = 30;
                // Same cycle as the count tab: 20 at start or after another tab, then 21 and 22
                // alternate.
                if (20 == timeDownOrTop) {
                    timeDownOrTop = 21;
                    time = "2";
                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(twoImage); //默认从大到小
                } else if (21 == timeDownOrTop) {
                    timeDownOrTop = 22;
                    time = "1";
                    Picasso.with(context).load(R.mipmap.two_top_per_pic).into(twoImage);
                } else if (22 == timeDownOrTop) {
                    timeDownOrTop = 21;
                    time = "2";
                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(twoImage);
                }
                secondText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.thirdLL:      //价格排序
                countDownOrTop = 10;
                timeDownOrTop = 20;
                // Same cycle again: 30 at start or after another tab, then 31 and 32 alternate.
                if (30 == priceDownOrTop) {
                    priceDownOrTop = 31;
                    price = "2";
                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(threeImage); //默认从大到小
                } else if (31 == priceDownOrTop) {
                    priceDownOrTop = 32;
                    price = "1";
                    Picasso.with(context).load(R.mipmap.two_top_per_pic).into(threeImage);
                } else if (32 == priceDownOrTop) {
                    priceDownOrTop = 31;
                    price = "2";
                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(threeImage);
                }
                thirdText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
        }
    }
}
