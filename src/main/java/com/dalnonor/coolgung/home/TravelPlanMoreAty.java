/*
 * Shows a paged list of travel plans fetched through HttpUtils, with three header columns that
 * choose which sort value (count, time or price) goes into the request. onCreate finds the views,
 * reads the title, study mode and type id from the launching intent, then loads page 1. A column
 * click resets all three sort strings, sets only the chosen one and reloads from page 1. The
 * refresh header also reloads, while the footer asks for the next page as long as page stays
 * within the last response's allPage. Both loads share lists, listData and page, and answers are
 * routed by tag: "173" for a reload, "1731" for a next page and "1730" for the blank view.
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
import com.dalnonor.coolgung.body.travelplan.TravelPlanListDBJ;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanListCB;
import com.dalnonor.coolgung.travel.TravelPlanMoreAdp;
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
 * 游学搜索更多
 */
public class TravelPlanMoreAty extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, used for HttpUtils, the adapter, toasts and color lookups.
     */
    private Context context = TravelPlanMoreAty.this;

    private int option = 0; // 当前选中的排序栏：0第一栏，1第二栏，2第三栏

    private TextView titleText;

    private String titleString;

    private ImageView oneImage, twoImage, threeImage;
    private TextView firstText, secondText, thirdText;
    private LinearLayout firstLL, secondLL, thirdLL, backLL;

    private TravelPlanMoreAdp myAdapter;

    private RelativeLayout bgBlank;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    /**
     * Holds only the rows of the latest successful response; it is cleared on every load, so it is
     * not the full list on screen.
     */
    private List<TravelPlanListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Last response that carried rows; its allPage bounds loadMoreData and its getData() gates the
     * footer.
     */
    private TravelPlanListDBJ listData = new TravelPlanListDBJ();
    /**
     * 1-based page number, reset by initData, raised by loadMoreData and lowered again when a
     * next-page answer comes back under another tag.
     */
    private int page = 1;


    private HttpUtils hu;

    private String stydyMode = "";
    private String typeId = "";
    private String time = "";
    /**
     * The default "2" matches countDownOrTop 11, so the first load uses the first column's down
     * state; after chooseBg at most one of time, count and price is non-empty.
     */
    private String count = "2";
    private String price = "";

    /**
     * Tens digit picks the column (1 count, 2 time, 3 price); unit 0 means not selected, 1 sends
     * "2" with the down icon, 2 sends "1" with the top icon.
     */
    private int countDownOrTop = 11;
    private int timeDownOrTop = 20;
    private int priceDownOrTop = 30;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_plan_more_aty);

        // initView must run first because initDataFirst writes titleText and initData's callback
        // touches recyclerView, bgBlank and myAdapter.
        initView();
        initDataFirst();
        initData();

    }


    /**
     * 初始化数据
     */
    private void initData() {

        // Restarts paging so a reload always fetches the first page with the current filters.
        page = 1;

        hu = new HttpUtils(context);
        hu.okHttpGetTravelPlanList(context, String.valueOf(page), typeId, time, count, price, "1730", "173");
        hu.TravelPlanListCallBack("173", new TravelPlanListCB() {
            @Override
            public void send(String tag, TravelPlanListDBJ travelPlanList) {

                // "1731" is a next page asked for before this reload; the reload's own rows stand.
                if ("1731".equals(tag)) {
                    return;
                }

                if ("173".equals(tag)) {

                    // An empty "173" answer changes nothing, so the previous rows stay on screen.
                    if (travelPlanList.getData().getList().size() > 0) {

                        lists.clear();
                        listData = travelPlanList;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(travelPlanList.getData().getList());
                        // Clearing before adding leaves the adapter holding exactly this page.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();

                    }

                } else if ("1730".equals(tag)) {

                    // Empties the list and shows the blank background instead of the RecyclerView.
                    myAdapter.clearList();

                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);

                } else {

                    myAdapter.clearList();

                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);

                }

            }

        });


    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {

        // Incremented before the check: with allPage 3 and page 3, page becomes 4, fails the check
        // and shows the toast; page stays raised, so later pulls keep failing until initData
        // resets it.
        page++;
        if (page <= listData.getData().getAllPage()) {

            hu = new HttpUtils(context);
            hu.okHttpGetTravelPlanList(context, String.valueOf(page), typeId, time, count, price, "1730", "1731");
            hu.TravelPlanListCallBack("173", new TravelPlanListCB() {
                @Override
                public void send(String tag, TravelPlanListDBJ travelPlanList) {

                    if ("1731".equals(tag)) {

                        if (travelPlanList.getData().getList().size() > 0) {

                            // lists is swapped for this page's rows only and handed to the adapter
                            // without clearing it, so earlier pages remain in the adapter.
                            lists.clear();
                            listData = travelPlanList;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(travelPlanList.getData().getList());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();

                        }

                    } else {

                        // Undoes the increment so the next footer pull asks for the same page
                        // again; an empty "1731" answer keeps the increment.
                        page--;

                    }

                }

            });

        } else {

            ToastUtil.toastInfor(context, "没有更多了~~");

        }

    }


    /**
     * 取上一页传来的标题和研学方式
     */
    private void initDataFirst() {

        Intent intent = getIntent();
        titleString = intent.getStringExtra("title_name");
        // Appends "选择" to the title passed by the previous screen.
        titleText.setText(titleString + "选择");

        // Extras overwrite the empty defaults only when present.
        if (intent.getStringExtra("studymode") != null) {
            stydyMode = intent.getStringExtra("studymode");
        }

        if (intent.getStringExtra("typeId") != null) {
            typeId = intent.getStringExtra("typeId");
        }

    }


    /**
     * 界面控件初始化
     */
    private void initView() {

        oneImage = findViewById(R.id.oneImage);
        twoImage = findViewById(R.id.twoImage);
        threeImage = findViewById(R.id.threeImage);

        bgBlank = findViewById(R.id.bgBlank);

        titleText = findViewById(R.id.titleText);

        firstText = findViewById(R.id.firstText);
        secondText = findViewById(R.id.secondText);
        thirdText = findViewById(R.id.thirdText);

        firstLL = findViewById(R.id.firstLL);
        secondLL = findViewById(R.id.secondLL);
        thirdLL = findViewById(R.id.thirdLL);

        backLL = findViewById(R.id.backLL);

        backLL.setOnClickListener(this);
        firstLL.setOnClickListener(this);
        secondLL.setOnClickListener(this);
        thirdLL.setOnClickListener(this);

        // Highlights the first column to match the default count sort.
        firstUI();

        myAdapter = new TravelPlanMoreAdp(context);

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                initData();
                // The header closes after 2000 ms whether or not the request has answered.
                refreshLayout.finishRefresh(2000);

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Skips paging while listData has no data part, which covers the time before any
                // non-empty page has been stored.
                if (listData.getData() != null) {
                    loadMoreData();
                }
                // Like the refresh, the footer closes after a fixed 2000 ms.
                refreshLayout.finishLoadmore(2000);

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Leaves a 2-pixel gap above every row.
                outRect.top = 2;

            }
        });

        recyclerView.setAdapter(myAdapter);

    }


    @Override
    public void onClick(View v) {

        // Back closes the screen; each column click records its index, advances that column's sort
        // state through chooseBg and reloads from page 1.
        switch (v.getId()) {

            case R.id.backLL:

                finish();

                break;

            case R.id.firstLL:

                option = 0;
                chooseBg(R.id.firstLL);

                initData();

                break;


            case R.id.secondLL:

                option = 1;
                chooseBg(R.id.secondLL);

                initData();

                break;

            case R.id.thirdLL:

                option = 2;
                chooseBg(R.id.thirdLL);

                initData();

                break;

        }

    }

    private void firstUI() {

        firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

    }


    /**
     * Clears all three sort strings, resets every icon and text color, then sets the sort value,
     * icon and theme color of the clicked column only.
     */
    public void chooseBg(int id) {

        time = "";
        count = "";
        price = "";
        oneImage.setImageResource(R.mipmap.two_nor_nor_pic);
        twoImage.setImageResource(R.mipmap.two_nor_nor_pic);
        threeImage.setImageResource(R.mipmap.two_nor_nor_pic);
        firstText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        secondText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        thirdText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));

        switch (id) {

            case R.id.firstLL:

                // The other two columns go back to their unselected codes, so returning to one of
                // them later starts again at its down state.
                timeDownOrTop = 20;
                priceDownOrTop = 30;

                // Trace: at start countDownOrTop is 11, so a first click gives 12 and count "1"
                // with the top icon; a second click gives 11 and "2" again; after another column
                // was chosen it is 10, which goes to 11.
                if (10 == countDownOrTop) {

                    countDownOrTop = 11;
                    count = "2";
                    oneImage.setImageResource(R.mipmap.two_down_per_pic);

                } else if (11 == countDownOrTop) {

                    countDownOrTop = 12;
                    count = "1";
                    oneImage.setImageResource(R.mipmap.two_top_per_pic);


                } else if (12 == countDownOrTop) {

                    countDownOrTop = 11;
                    count = "2";
                    oneImage.setImageResource(R.mipmap.two_down_per_pic);

                }

                firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

                break;

            case R.id.secondLL:

                // Marking the count column unselected means a later click on it starts at 11 with
                // count "2".
                countDownOrTop = 10;
                priceDownOrTop = 30;

                if (20 == timeDownOrTop) {

                    timeDownOrTop = 21;
                    time = "2";
                    twoImage.setImageResource(R.mipmap.two_down_per_pic);

                } else if (21 == timeDownOrTop) {

                    timeDownOrTop = 22;
                    time = "1";
                    twoImage.setImageResource(R.mipmap.two_top_per_pic);

                } else if (22 == timeDownOrTop) {

                    timeDownOrTop = 21;
                    time = "2";
                    twoImage.setImageResource(R.mipmap.two_down_per_pic);

                }

                secondText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

                break;


            case R.id.thirdLL:

                countDownOrTop = 10;
                timeDownOrTop = 20;

                // Same cycle for price: 30 goes to 31 with "2", 31 to 32 with "1", and 32 back to
                // 31.
                if (30 == priceDownOrTop) {

                    priceDownOrTop = 31;
                    price = "2";
                    threeImage.setImageResource(R.mipmap.two_down_per_pic);

                } else if (31 == priceDownOrTop) {

                    priceDownOrTop = 32;
                    price = "1";
                    threeImage.setImageResource(R.mipmap.two_top_per_pic);


                } else if (32 == priceDownOrTop) {

                    priceDownOrTop = 31;
                    price = "2";
                    threeImage.setImageResource(R.mipmap.two_down_per_pic);

                }

                thirdText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

                break;

        }

    }


}
