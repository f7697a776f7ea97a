/*
 * Shows a paged list of part-time jobs for the category passed in the launching Intent, with a
 * drop-down filter panel for work area, job type and settlement mode. Each filter pick stores one
 * string, resets paging and re-fetches page 1 through HttpUtils, whose callbacks fill
 * PartTimeJobAdp. Pull-to-refresh reloads page 1 and pull-up appends the next page until the
 * server's page count is reached. The panel is a second RecyclerView whose HintAdapter is refilled
 * from one of three option lists each time a tab opens it. The isShow flag tracks the panel, so
 * the back key closes the panel before it closes the activity.
 */
package com.dalnonor.coolgung.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung.callback.JobAddressCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.jobparttime.JobListCB;
import com.dalnonor.coolgung.parttimejob.HintAdapter;
import com.dalnonor.coolgung.parttimejob.PartTimeJobAdp;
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

public class HolidayPartTimeMoreAty extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL,oneCheckLL,twoCheckLL,fourCheckLL,threeCheckLL;
    private ImageView onePic,twoPic,fourPic,threePic;
    private TextView titleText,oneTt,twoTt,threeTt,fourTt;
    private String titleString;
    private RecyclerView recyclerView,twoRecyclerView;
    private PartTimeJobAdp myAdapter;
    private HintAdapter hintAdapter;
    private Context context = this;
    private RelativeLayout bottomRL,topRL,hintRL,bgBlank;
    /**
     * Not read anywhere in this class.
     */
    private int option = 0;
    /**
     * Holds only the most recent page's rows, not everything shown; the adapter keeps the
     * accumulated list.
     */
    private List<JobListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Keeps the last successful response's data; loadMoreData reads its total page count, so it
     * must be set before any load-more request.
     */
    private JobListDBJ mData = new JobListDBJ();
    private RefreshLayout refreshLayout;
    /**
     * One-based page number of the last page requested; initList resets it to 1.
     */
    private int page = 1;
    /**
     * Filter values sent with every list request; an empty string means no filter. category comes
     * from the Intent, the other three from panel picks.
     */
    private String category = "";
    private String workArea = "";
    private String type = "";
    private String settleMode = "";
    /**
     * True while the filter panel (hintRL) is visible; the back button and back key check it to
     * close the panel instead of the screen.
     */
    private boolean isShow = false;
    private HttpUtils hu;
    /**
     * Set by the work-area callback; when false, opening the area tab shows an empty panel instead
     * of stale options.
     */
    private boolean haveAddress = false;
    /**
     * Option lists for the three panel tabs: work areas from the server, job types from the types
     * array, and settlement modes built locally.
     */
    private List<HintTitleDBJ.DataBean> mBaseData = new ArrayList<>();
    private List<HintTitleDBJ.DataBean> mBaseDataTwo = new ArrayList<>();
    private List<HintTitleDBJ.DataBean> mBaseDataThree = new ArrayList<>();
    private  HintTitleDBJ.DataBean mBase;
    private HintTitleDBJ mBaseHintData = new HintTitleDBJ();
    /**
     * Index 0 is a blank placeholder so that the array index equals the type code; initType starts
     * at 1.
     */
    private String[] types={
            "","校园","家教","服务","推广","线上","全职"
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_part_time_more_aty);
        // initView must run first, because the later steps write into titleText, myAdapter,
        // recyclerView and bgBlank that it looks up.
        initView();
        initDataFirst();
        initList();
        initAddress();
        initType();
        initOverPay();


    }

    /**
     * Builds the settlement-mode options with codes 1 to 3. Code 2 is given the monthly name and
     * code 3 the weekly one, so the codes don't follow the order in the comment below.
     */
    private void initOverPay()
    {
        //日结， 月结， 周结
        mBaseDataThree.clear();
        for (int i = 1;i<=3;i++)
        {
            // A fresh DataBean per pass is required; reusing one object would leave three list
            // entries pointing at the same last value.
            mBase = new HintTitleDBJ.DataBean();
            mBase.setCode(String.valueOf(i));
            if (i == 1)
            {
                mBase.setName("日结");
            }
            else if (i == 3)
            {
                mBase.setName("周结");
            }
            else if (i==2)
            {
                mBase.setName("月结");
            }
            mBaseDataThree.add(mBase);
        }
    }
    /**
     * Builds the job-type options from types, skipping the blank entry at index 0, so codes run
     * from 1 to 6 and each name matches its code.
     */
    private void initType()
    {

        // 1:校园 2：家教 3：服务 4：推广 5：线上 6：全职

        mBaseDataTwo.clear();
        for (int i =1;i<types.length;i++)
        {
            mBase = new HintTitleDBJ.DataBean();
            mBase.setCode(String.valueOf(i));
            mBase.setName(types[i]);
            // Inserting at i-1 just appends in order, since the list is cleared first and i starts
            // at 1.
            mBaseDataTwo.add(i-1,mBase);
        }
    }

    /**
     * Requests the work-area options once at startup and caches them in mBaseData for the first
     * tab.
     */
    private void initAddress()
    {
        hu = new HttpUtils(context);
        hu.okHttpWorkArea(context);
        // Only "777" counts as success here; "7777" marks the areas unavailable, and any other
        // code leaves haveAddress as it was.
        hu.JobAddressCallBack("777", new JobAddressCB() {
            @Override
            public void send(String code, HintTitleDBJ data) {
                if ("777".equals(code))
                {
                    Log.e("进入这里了","--------");
                    haveAddress = true;
                     mBaseData.clear();
                    mBaseData.addAll(data.getData());
                    mBaseHintData.setData(data.getData());
                }
                else if ("7777".equals(code))
                {
                    haveAddress = false;
                }
            }
        });
    }

    /**
     * Reloads from page 1 with the current filters and replaces the adapter's contents. It is used
     * by onCreate, pull-to-refresh, the fourth tab and every panel pick.
     */
    private void initList()
    {
        page  =1;
        hu = new HttpUtils(context);
        hu.okHttpGetJobList(context,String.valueOf(page),category,workArea,type,settleMode);
        hu.JobListCallBack("191", new JobListCB() {
            @Override
            public void send(String code, JobListDBJ data) {
                if ("191".equals(code))
                {
                    // A success response with an empty list changes nothing, so the previous
                    // results stay on screen.
                    if (data.getData().getList().size()>0)
                    {
                        lists.clear();
                        mData.setData(data.getData());
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(data.getData().getList());
                        // The adapter is cleared before the new page is added, which makes this a
                        // replace rather than an append.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                }
                else if ("1910".equals(code))
                {
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
                else {
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the next page and appends it. page is advanced before the bound check, so with page
     * 2 and allPage 2 it becomes 3, fails the check and only shows the no-more toast.
     */
    private void loadMoreData() {
        page++;
        if (page<=mData.getData().getAllPage())
        {
            hu = new HttpUtils(context);
            hu.okHttpGetJobList(context,String.valueOf(page),category,workArea,type,settleMode);
            hu.JobListCallBack("191", new JobListCB() {
                @Override
                public void send(String code, JobListDBJ data) {
                    if ("191".equals(code))
                    {
                        if (data.getData().getList().size()>0)
                        {
                            lists.clear();
                            mData.setData(data.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(data.getData().getList());
                            // No clearList here, so the adapter appends; lists was cleared just
                            // above, so only the new page is passed in.
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                    else if ("1910".equals(code))
                    {
                        page--;
                    }
                    else {
                        page--;
                    }
                }
            });
        }
        else
        {
            ToastUtil.toastInfor(context,"没有更多了~~");
        }

    }

    /**
     * Reads the title and category sent by the caller. category feeds every list request, so it
     * must be set before initList runs in onCreate.
     */
    private void initDataFirst() {
        Intent intent = getIntent();
        titleString = intent.getStringExtra("title_name");
        category = intent.getStringExtra("category");
        titleText.setText(titleString);

    }

    private void initView() {
        hintAdapter = new HintAdapter(context);
        bottomRL = findViewById(R.id.bottomRL);
        topRL = findViewById(R.id.topRL);
        twoRecyclerView = findViewById(R.id.twoRecyclerView);
        hintRL = findViewById(R.id.hintRL);
        topRL = findViewById(R.id.topRL);
        bgBlank = findViewById(R.id.bgBlank);
        titleText = findViewById(R.id.titleText);
        backLL = findViewById(R.id.backLL);
        oneCheckLL = findViewById(R.id.oneCheckLL);
        twoCheckLL = findViewById(R.id.twoCheckLL);
        threeCheckLL = findViewById(R.id.threeCheckLL);
        fourCheckLL = findViewById(R.id.fourCheckLL);
        oneTt = findViewById(R.id.oneTt);
        twoTt= findViewById(R.id.twoTt);
        threeTt= findViewById(R.id.threeTt);
        fourTt= findViewById(R.id.fourTt);
        onePic = findViewById(R.id.onePic);
        twoPic = findViewById(R.id.twoPic);
        threePic = findViewById(R.id.threePic);
        fourPic = findViewById(R.id.fourPic);
        myAdapter = new PartTimeJobAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));

        // finishRefresh(2000) closes the header after a fixed delay, whether or not the request
        // has returned yet.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initList();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is tried only when a page has loaded, because lists is non-empty only
                // after a "191" success that also set mData, which loadMoreData reads.
                if (lists.size()>0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }
                else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        //调用ItemDecoration的getItemOffset（）方法，为每个Item设置偏移量，以此间隔
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 15-pixel gap above every job card.
                outRect.top = 15;
            }
        });
        recyclerView.setAdapter(myAdapter);
        //顶部筛选
        firstUi();
        // Assigns a new HintAdapter, replacing the one made at the top of initView; the panel's
        // pick listeners are registered on this second instance.
        twoRecycleView();
        //点击事件
        oneCheckLL.setOnClickListener(this);
        twoCheckLL.setOnClickListener(this);
        threeCheckLL.setOnClickListener(this);
        fourCheckLL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        topRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
    }

    /**
     * The back button and the dimmed areas above and below the panel (topRL, bottomRL) close an
     * open panel. Tabs one to three open a panel, and tab four reloads right away.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.backLL:
                if (isShow)
                {
                    disMissRecycle();

                }
                else
                {
                    finish();
                }
                break;
            case R.id.oneCheckLL:
                chooseBg(R.id.oneCheckLL);
                break;
            case R.id.threeCheckLL:
                chooseBg(R.id.threeCheckLL);
                break;
            case R.id.fourCheckLL:
                chooseBg(R.id.fourCheckLL);
                // chooseBg has just cleared workArea, type and settleMode, so this reload runs
                // with only category applied.
                initList();
                break;
            case R.id.twoCheckLL:
                chooseBg(R.id.twoCheckLL);
                break;
            case R.id.bottomRL:
                disMissRecycle();
                break;
            case R.id.topRL:
                disMissRecycle();
                break;
        }
    }

    private void firstUi()
    {
        oneTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
        onePic.setImageResource(R.mipmap.turn_down_per_pic);
    }
    /**
     * Clears all three panel filters, closes any open panel, resets every tab to black with the
     * closed-arrow icon, then highlights the chosen tab. Choosing a tab therefore discards earlier
     * picks, and a list built with one filter never keeps another.
     */
    public void chooseBg(int i)
    {
        workArea = "";
        type = "";
        settleMode = "";
        if (isShow)
        {
            disMissRecycle();
        }
        oneTt.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        twoTt.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        threeTt.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        fourTt.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        onePic.setImageResource(R.mipmap.turn_down_nor_pic);
        twoPic.setImageResource(R.mipmap.turn_down_nor_pic);
        threePic.setImageResource(R.mipmap.turn_down_nor_pic);
        fourPic.setImageResource(R.mipmap.turn_down_nor_pic);
        switch (i)
        {
            case R.id.oneCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                // Without work-area data, the panel is still shown, but it is left empty.
                if (haveAddress)
                {
                    showRecycleAddress();
                }
                else
                {
                    hintAdapter.clearList();
                    hintAdapter.notifyDataSetChanged();
                }

                oneTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                onePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.twoCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                showRecycleType();
                twoTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                twoPic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.threeCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                showRecycleMode();
                threeTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                threePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            // The fourth tab opens no panel, so isShow stays false and it keeps the down-arrow
            // icon.
            case R.id.fourCheckLL:
                fourTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                fourPic.setImageResource(R.mipmap.turn_down_per_pic);
                break;
        }
    }

    /**
     * Fills the panel with settlement modes and registers a listener: on code "777" the fourth
     * callback argument becomes settleMode, the panel closes and page 1 reloads.
     */
    private void showRecycleMode()
    {
        hintAdapter.clearList();
        hintAdapter.addList(mBaseDataThree);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String code, String data, String codeTwo, String type) {
                if ("777".equals(code))
                {
                    settleMode =  type;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    /**
     * Same flow as showRecycleMode, but the fourth callback argument is stored as the job type;
     * the qualified this is needed because the parameter named type hides the field.
     */
    private void showRecycleType()
    {
        hintAdapter.clearList();
        hintAdapter.addList(mBaseDataTwo);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String code, String data, String codeTwo, String type) {
                if ("777".equals(code))
                {
                    HolidayPartTimeMoreAty.this.type = type;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }
    /**
     * Same flow as the other panels, but it stores the second callback argument, not the fourth,
     * as workArea.
     */
    private void showRecycleAddress()
    {
        hintAdapter.clearList();
        hintAdapter.addList(mBaseData);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String code, String data, String codeTwo, String type) {
                if ("777".equals(code))
                {
                    workArea = data;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }
    /**
     * Sets up the panel as a three-column grid. Two decorations are added, and RecyclerView sums
     * the offsets of every decoration, so each cell gets a top gap of 1 + 2 = 3 pixels.
     */
    private void twoRecycleView()
    {
        hintAdapter = new HintAdapter(context);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setAutoMeasureEnabled(true);
        // Adding the decoration before setLayoutManager is fine, because offsets are only queried
        // at layout time, when the grid manager is in place.
        getItemOffsets();
        twoRecyclerView.setLayoutManager(manager);
        //调用ItemDecoration的getItemOffset（）方法，为每个Item设置偏移量，以此间隔
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;

            }
        });
        twoRecyclerView.setAdapter(hintAdapter);
    }

    private void disMissRecycle()
    {
        isShow = false;
        hintRL.setVisibility(View.GONE);
    }

    /**
     * Makes thin grid lines: a one-column cell gets a 1-pixel top gap, and the first column also
     * gets a 1-pixel right gap.
     */
    private void getItemOffsets() {
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The cast only works because twoRecyclerView uses a GridLayoutManager, whose
                // children carry GridLayoutManager.LayoutParams.
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = lp.getSpanIndex();
                if (lp.getSpanSize() == 1) {
                    if (spanIndex == 0) { // 且在 0 位置
                        outRect.top = 1;
                        outRect.right = 1;
                    } else {
                        outRect.top = 1;
                    }
                }
            }
        });
    }

    /**
     * The hardware back key follows the same rule as the back button: an open panel is closed
     * first, and the event is consumed either way, so the default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isShow)
            {
                disMissRecycle();
            }
            else {

                finish();
            }
            return true;
        }
       return super.onKeyDown(keyCode, event);
    }
}
