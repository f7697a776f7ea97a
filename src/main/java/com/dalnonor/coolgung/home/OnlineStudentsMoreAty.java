/*
 * Shows a two-column grid of listings that HttpUtils loads page by page, with a row of four tabs
 * that filter by region or sort by price or view count. onCreate sets up the views, sets the title
 * from the intent, loads page one and requests the region list. The region list is cached in
 * mBaseData and shown in the three-column grid inside the hintRL overlay when the first tab is
 * tapped. Tab clicks go through chooseBg, which updates rgnId, price and clicks before initList
 * reloads with them, and loadMoreData sends the same values for later pages. isShow records
 * whether the overlay is open, so both back controls close it before they finish the activity.
 */
package com.dalnonor.coolgung.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarListDBJ;
import com.dalnonor.coolgung.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung.callback.JobAddressCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.car.OnLineCarListCB;
import com.dalnonor.coolgung.onlinestudents.OnlineStudentsAdp;
import com.dalnonor.coolgung.parttimejob.HintAdapter;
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

public class OnlineStudentsMoreAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;

    private int option = 0;
    private String rgnId = "";  //区域ID
    /**
     * Holds "" until the price tab is first tapped; chooseBg then switches it between "1" and "2",
     * and it is sent to the list request exactly as stored.
     */
    private String price = "";     //价格排序
    /**
     * Same cycle as price, driven by the third tab: "" at start, then "1" and "2" in turn.
     */
    private String clicks = "";    //浏览次数排序

    private String titleString;
    private TextView titleText;

    private RelativeLayout hintRL;
    private RelativeLayout bottomRL;
    private RelativeLayout topRL;
    private RecyclerView twoRecyclerView;
    private HintAdapter hintAdapter;

    private LinearLayout backLL;
    private LinearLayout oneCheckLL;
    private LinearLayout twoCheckLL;
    private LinearLayout threeCheckLL;
    private LinearLayout fourCheckLL;

    private TextView oneTt;
    private TextView twoTt;
    private TextView threeTt;
    private TextView fourTt;

    private ImageView onePic;
    private ImageView twoPic;
    private ImageView threePic;
    private ImageView fourPic;

    private RecyclerView recyclerView;
    private OnlineStudentsAdp myAdapter;

    private RefreshLayout refreshLayout;
    /**
     * Holds only the rows of the latest page received, not every row shown; the load-more listener
     * uses its size to tell whether any page has been loaded.
     */
    private List<OnLineCarListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Keeps the data block of the latest successful page, and loadMoreData reads getAllPage from
     * it as the last page it may request.
     */
    private OnLineCarListDBJ mData = new OnLineCarListDBJ();
    private RelativeLayout bgBlank;
    /**
     * One-based number of the page last requested; initList resets it to 1.
     */
    private int page = 1;
    private boolean isShow = false;//地址 二级页面是否显示

    /**
     * When false, tapping the region tab still opens hintRL but does not fill its grid.
     */
    private boolean haveAddress = false;//地址是否请求到

    private HttpUtils hu;
    private List<HintTitleDBJ.DataBean> mBaseData = new ArrayList<>();
    private HintTitleDBJ mBaseHintData = new HintTitleDBJ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_more_aty);
        // initView has to run first: initDataFirst writes to titleText, and the list callback uses
        // recyclerView, bgBlank and myAdapter.
        initView();
        initDataFirst();
        initList();

        initAddress();
    }

//    区域
    private void initAddress() {
        // A new HttpUtils replaces hu on every request, and the request method is called before
        // the callback is registered on that same instance.
        hu = new HttpUtils(context);
        hu.okHttpDriverArea(context);
        hu.JobAddressCallBack("217", new JobAddressCB() {
            @Override
            public void send(String code, HintTitleDBJ dbj) {
                // The "217" branch clears mBaseData before copying, so a repeated call does not
                // duplicate regions; the "2170" branch only clears the flag and leaves any earlier
                // regions in mBaseData.
                if ("217".equals(code)) {
                    haveAddress = true;
                    mBaseData.clear();
                    mBaseData.addAll(dbj.getData());
                    mBaseHintData.setData(dbj.getData());
                } else if ("2170".equals(code)) {
                    haveAddress = false;
                }
            }
        });

    }

    //    第一次数据刷新
    private void initList() {
        // Resetting to 1 lets later load-more calls continue from page one after a refresh or a
        // filter change.
        page = 1;
        hu = new HttpUtils(context);
        // All three filter values go out as they stand, with "" for any that has not been chosen.
        hu.okHttpGetDriverList(context, String.valueOf(page), rgnId, price, clicks);
        hu.OnLineCarListCallBack("212", new OnLineCarListCB() {
            @Override
            public void send(String code, OnLineCarListDBJ dbj) {
                if ("212".equals(code)) {
                    // When the page has rows, both lists and the adapter are replaced by them, and
                    // the grid is shown in place of bgBlank.
                    if (dbj.getData().getList().size() > 0) {
                        lists.clear();
                        mData.setData(dbj.getData());
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(dbj.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("2120".equals(code)){
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else{
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //    加载更多数据
    private void loadMoreData() {
        // The page is advanced before the check. With page 1 loaded and getAllPage 3, page becomes
        // 2 and is requested; once page reaches 3, the next call makes it 4, which is above 3, so
        // the toast shows.
        page++;
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetDriverList(context, String.valueOf(page), rgnId, price, clicks);
            hu.OnLineCarListCallBack("212", new OnLineCarListCB() {
                @Override
                public void send(String code, OnLineCarListDBJ dbj) {
                    if ("212".equals(code)) {
                        if (dbj.getData().getList().size() > 0) {
                            // lists is cleared so it passes only the new page to addList; unlike
                            // initList, myAdapter.clearList is not called here.
                            lists.clear();
                            mData.setData(dbj.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(dbj.getData().getList());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any code other than "212" steps page back, so the next load-more asks
                        // for the same page again.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    //    获取点击之后查询传递的数据
    private void initDataFirst() {
        titleString = getIntent().getStringExtra("title_name");
        titleText.setText(titleString);
    }

    //InitView
    private void initView() {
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
        twoTt = findViewById(R.id.twoTt);
        threeTt = findViewById(R.id.threeTt);
        fourTt = findViewById(R.id.fourTt);
        onePic = findViewById(R.id.onePic);
        twoPic = findViewById(R.id.twoPic);
        threePic = findViewById(R.id.threePic);
        fourPic = findViewById(R.id.fourPic);
        // The adapter is created here but attached only after both decorations and the overlay
        // grid are set up.
        myAdapter = new OnlineStudentsAdp(context);

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        //设置刷新头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置刷新底部
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // A pull to refresh reloads page one with the current filters; finishRefresh(2000) closes
        // the header after a fixed delay, whether or not the response has come back.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initList();
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more runs only after a page with rows has been shown; otherwise the footer
                // just closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshLayout.finishLoadmore(1000);
                } else {
                    refreshLayout.finishLoadmore(500);
                }
            }
        });


        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // The decoration casts to GridLayoutManager params, which the layout manager set on the
        // next line supplies once the items are laid out.
        getItemOffsets(recyclerView);
        recyclerView.setLayoutManager(manager);

        // RecyclerView adds up the offsets of all its decorations, so a single-span cell gets a
        // top gap of 1 + 5 = 6 pixels.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 5;
            }
        });

        twoRecycleView();
        // Marks the region tab as selected at start, even though rgnId is still empty.
        firstUi();
        recyclerView.setAdapter(myAdapter);
        oneCheckLL.setOnClickListener(this);
        twoCheckLL.setOnClickListener(this);
        threeCheckLL.setOnClickListener(this);
        fourCheckLL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        // A tap on the areas above or below the overlay closes it.
        topRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);

    }

    /**
     * Sets up the region picker grid inside hintRL with three columns; each cell's top gap is 1 +
     * 2 = 3 pixels, and getItemOffsets adds a right gap only to the first column.
     */
    private void twoRecycleView() {
        hintAdapter = new HintAdapter(context);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        // Lets the grid measure itself to fit its rows, so it can wrap inside the overlay.
        manager.setAutoMeasureEnabled(true);
        getItemOffsets(twoRecyclerView);
        twoRecyclerView.setLayoutManager(manager);
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        twoRecyclerView.setAdapter(hintAdapter);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                // While the overlay is open, back only closes it.
                if (isShow) {
                    disMissRecycle();
                } else {
                    finish();
                }
                break;
            case R.id.oneCheckLL:
                // The region tab does not reload here; the reload happens in showRecycleAddress
                // once a region is picked.
                chooseBg(view.getId());
                break;
            case R.id.twoCheckLL:
                chooseBg(view.getId());
                // chooseBg has already set the new price order, so this reload sends it.
                initList();
                break;
            case R.id.threeCheckLL:
                chooseBg(view.getId());
                initList();
                break;
            case R.id.fourCheckLL:
                chooseBg(view.getId());
                // The fourth tab changes no sort value; its reload differs from the last request
                // only in that rgnId is now cleared.
                initList();
                break;
            case R.id.topRL:
                disMissRecycle();
                break;
            case R.id.bottomRL:
                disMissRecycle();
                break;
            default:
                break;
        }
    }

    /**
     * Every click on a tab other than the region tab clears rgnId before its reload, so the region
     * filter is dropped whenever another tab is used. price and clicks are not reset, so all three
     * sort and filter values go out together in the next request.
     */
    public void chooseBg(int id) {
        if (id != R.id.oneCheckLL) {
            rgnId = "";
        }
        // Any tab closes the overlay first; the region case below opens it again.
        if (isShow) {
            disMissRecycle();
        }
        // All four tabs are reset to black text and the plain down arrow, so only the tab handled
        // by the switch below ends up highlighted.
        oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        twoTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        threeTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        fourTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        onePic.setImageResource(R.mipmap.turn_down_nor_pic);
        twoPic.setImageResource(R.mipmap.turn_down_nor_pic);
        threePic.setImageResource(R.mipmap.turn_down_nor_pic);
        fourPic.setImageResource(R.mipmap.turn_down_nor_pic);
        switch (id) {
            case R.id.oneCheckLL:
                // isShow is set even when haveAddress is false, so back then just hides an overlay
                // whose grid was not refilled.
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                if (haveAddress){
                    showRecycleAddress();//显示地址
                }
                oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                onePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.twoCheckLL:
                // The value never returns to "" here. Three taps give "1", "2", "1", with the down
                // arrow shown for "1" and the up arrow for "2".
                if ("".equals(price)) {
                    price = "1";
                    twoPic.setImageResource(R.mipmap.turn_down_per_pic);

                } else if ("1".equals(price)) {
                    price = "2";
                    twoPic.setImageResource(R.mipmap.turn_top_per_pic);

                } else if ("2".equals(price)) {
                    price = "1";
                    twoPic.setImageResource(R.mipmap.turn_down_per_pic);

                }

                twoTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.threeCheckLL:
                // Same three-way cycle as price, applied to clicks and the third tab's arrow.
                if ("".equals(clicks)) {
                    clicks = "1";
                    threePic.setImageResource(R.mipmap.turn_down_per_pic);

                } else if ("1".equals(clicks)) {
                    clicks = "2";
                    threePic.setImageResource(R.mipmap.turn_top_per_pic);

                } else if ("2".equals(clicks)) {
                    clicks = "1";
                    threePic.setImageResource(R.mipmap.turn_down_per_pic);

                }
                threeTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.fourCheckLL:
                fourTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                fourPic.setImageResource(R.mipmap.turn_down_per_pic);
                break;
            default:
                break;
        }
    }

    private void disMissRecycle() {
        isShow = false;
        hintRL.setVisibility(View.GONE);
    }

    private void showRecycleAddress() {
        // The grid is refilled from mBaseData on every opening, and a new listener replaces the
        // previous one.
        hintAdapter.clearList();
        hintAdapter.addList(mBaseData);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String code, String value1, String value2, String regionId) {
                // Only the "777" code is acted on: it stores the picked regionId, closes the
                // overlay and reloads page one. value1 and value2 are not read.
                if ("777".equals(code)) {
                    rgnId = regionId;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    private void firstUi() {
        oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        onePic.setImageResource(R.mipmap.turn_down_per_pic);
    }

    /**
     * Adds gaps between single-span cells: a cell in span 0 gets 1 px on top and 1 px on the
     * right, and any other span gets 1 px on top only. In the two-column list this draws a line
     * between the columns; in the three-column list only columns 0 and 1 are split.
     */
    private void getItemOffsets(RecyclerView list) {
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The cast requires a GridLayoutManager, which both lists that use this decoration
                // have.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int index = layoutParams.getSpanIndex();
                if (layoutParams.getSpanSize() == 1) {
                    if (index == 0) {
                        outRect.top = 1;
                        outRect.right = 1;
                    } else {
                        outRect.top = 1;
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like backLL. Returning true consumes the key, so the
        // default handling does not run a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShow) {
                disMissRecycle();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
