/*
 * Shows a screen with an ad banner, a paged list of job posts and a row of four filter tabs. The
 * banner, job list and address list are fetched through HttpUtils requests whose replies come back
 * to callbacks keyed by string codes. onCreate builds the views before fetching, because every
 * callback writes into views and adapters that initView creates. Tabs one to three open a shared
 * grid panel (hintRL) filled from one of three option lists, and a pick sets one filter and
 * refetches page 1. Load-more appends later pages up to the reply's page count, pull-to-refresh
 * reruns the whole initial load, and isShow lets back actions close the panel before leaving.
 */
package com.dalnonor.coolgung.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.PicassoImageLoader;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.SearchAllAty;
import com.dalnonor.coolgung.body.AdvDBJ;
import com.dalnonor.coolgung.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.JobAddressCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.jobparttime.JobListCB;
import com.dalnonor.coolgung.parttimejob.HintAdapter;
import com.dalnonor.coolgung.parttimejob.PartTimeJobAdp;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HolidayPartTimeAty extends AppCompatActivity implements View.OnClickListener {

    private Banner banner;
    private RecyclerView recyclerView, twoRecyclerView;
    private RefreshLayout refreshLayout;
    private Context context = this;
    /**
     * Holds either image values from the ad reply or drawable ids from image, so it is typed as
     * Object; it is passed whole to banner.update.
     */
    private List<Object> images = new ArrayList<>();
    /**
     * Three drawables the banner shows when the ad callback gets its second code.
     */
    private int[] image = {R.drawable.no_banner, R.drawable.no_banner, R.drawable.no_banner};
    private RelativeLayout bgBlank, bottomRL, topRL;

    private PartTimeJobAdp myAdapter;
    private HintAdapter hintAdapter;
    private int option = 0;
    /**
     * Rows of the most recent successful page only, while the adapter keeps the accumulated rows.
     * A non-empty list also means mData has been set, which loadMoreData relies on.
     */
    private List<JobListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Keeps the data of the last successful list reply; its page count limits load-more.
     */
    private JobListDBJ mData = new JobListDBJ();
    /**
     * Ads in the same order as the banner images, so a banner position indexes straight into this
     * list.
     */
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();
    /**
     * 1-based page number sent with each list request; initList resets it to 1.
     */
    private int page = 1;
    private String category = "";//分类
    /**
     * Filters sent with every list request. chooseBg clears all three on each tab click and a
     * panel pick sets one, so at most one of them is non-empty at a time.
     */
    private String workArea = "";
    private String type = "";
    private String settleMode = "";
    private String id = "";
    private HttpUtils hu;
    private int select = 1;
    private LinearLayout allPartTimeLL, newPartJobLL, onlineStudentsLL, travelPlanLL, fourCheckLL, backLL,
            oneCheckLL, twoCheckLL, threeCheckLL;
    private EditText searchInput;
    private RelativeLayout searchRL;
    private TextView oneTt, twoTt, threeTt, fourTt;
    private RelativeLayout hintRL;
    private ImageView onePic, twoPic, threePic, fourPic;
    /**
     * True while the filter panel hintRL is shown; the back handling and chooseBg read it.
     */
    private boolean isShow = false;
    /**
     * Set by the address callback; until a successful address reply the first tab opens an empty
     * panel.
     */
    private boolean haveAddress = false;
    /**
     * Option lists for the panel: addresses from the server, and job types and settle modes built
     * locally.
     */
    private List<HintTitleDBJ.DataBean> mBaseData = new ArrayList<HintTitleDBJ.DataBean>();
    private List<HintTitleDBJ.DataBean> mBaseDataTwo = new ArrayList<HintTitleDBJ.DataBean>();
    private List<HintTitleDBJ.DataBean> mBaseDataThree = new ArrayList<HintTitleDBJ.DataBean>();
    private HintTitleDBJ mBaseHintData = new HintTitleDBJ();
    /**
     * Scratch reference reused by initOverPay and initType; each loop step assigns a new object
     * before adding it.
     */
    private HintTitleDBJ.DataBean mBase;
    /**
     * Index 0 is the empty string and initType skips it, so entries 1 to 6 become codes "1" to
     * "6".
     */
    private String[] types = {"", "校园", "家教", "服务", "推广", "线上", "全职"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, since the data callbacks write to banner, the
        // adapters and the list views it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_part_time_aty);
        initView();
        initData();
    }

    /**
     * 初始化所有的数据
     */
    private void initData() {
        // Called again on every pull-to-refresh; the clear calls in each loader keep the lists
        // from growing with repeated runs.
        initAdv();
        initList();
        initAddress();
        initType();
        initOverPay();
    }

    /**
     * 结算方式
     */
    private void initOverPay() {
        // Cleared first so a refresh rebuilds the list instead of appending to it.
        mBaseDataThree.clear();
        // Codes run 1 to 3 and entries are appended in code order; the if order only picks each
        // code's name, so code 2 gets the name tested last.
        for (int i = 1; i < 4; i++) {
            mBase = new HintTitleDBJ.DataBean();
            mBase.setCode(String.valueOf(i));
            if (i == 1) {
                mBase.setName("日结");
            } else if (i == 3) {
                mBase.setName("周结");
            } else if (i == 2) {
                mBase.setName("月结");
            }
            mBaseDataThree.add(mBase);
        }
    }

    /**
     * 类型
     */
    private void initType() {
        mBaseDataTwo.clear();
        // Starts at 1 to skip the empty first entry: i = 1 gives code "1" with types[1] at index
        // 0, and i = 6 gives code "6" at index 5.
        for (int i = 1; i < types.length; i++) {
            mBase = new HintTitleDBJ.DataBean();
            mBase.setCode(String.valueOf(i));
            mBase.setName(types[i]);
            mBaseDataTwo.add(i - 1, mBase);
        }
    }

    /**
     * 初始化地址
     */
    private void initAddress() {
        hu = new HttpUtils(context);
        // The request is sent first and the callback is then registered on the same instance; the
        // reply is handled in send below.
        hu.okHttpWorkArea(context);
        hu.JobAddressCallBack("777", new JobAddressCB() {
            @Override
            public void send(String code, HintTitleDBJ infor) {
                // Only this code copies the addresses; the other tested code marks them missing,
                // and any other code leaves haveAddress and the lists unchanged.
                if ("777".equals(code)) {
                    haveAddress = true;
                    mBaseData.clear();
                    mBaseData.addAll(infor.getData());
                    mBaseHintData.setData(infor.getData());
                } else if ("7777".equals(code)) {
                    haveAddress = false;
                }
            }
        });
    }

    /**
     * 获取岗位列表
     */
    private void initList() {
        // Always starts from page 1, so a filter change or refresh replaces the list rather than
        // appending.
        page = 1;
        hu = new HttpUtils(context);
        // category is never assigned in this class, so it is always sent empty.
        hu.okHttpGetJobList(context, String.valueOf(page), category, workArea, type, settleMode);
        hu.JobListCallBack("191", new JobListCB() {
            @Override
            public void send(String code, JobListDBJ infor) {
                if ("191".equals(code)) {
                    // A success reply with an empty list leaves the current rows and visibility
                    // untouched.
                    if (infor.getData().getList().size() > 0) {
                        lists.clear();
                        // Stores the whole reply data so loadMoreData can read its page count.
                        mData.setData(infor.getData());
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(infor.getData().getList());
                        // The adapter is cleared before adding, so the first page replaces
                        // whatever was shown.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1910".equals(code)) {
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    lists.clear();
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
        // Incremented before the check: with allPage 3 and page 3, page becomes 4, the check fails
        // and the toast shows. page is not stepped back on that path, so further pulls keep
        // raising it until initList sets it to 1.
        page++;
        // mData is set whenever lists is non-empty, which onLoadmore checks before calling here.
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetJobList(context, String.valueOf(page), category, workArea, type, settleMode);
            hu.JobListCallBack("191", new JobListCB() {
                @Override
                public void send(String code, JobListDBJ infor) {
                    if ("191".equals(code)) {
                        if (infor.getData().getList().size() > 0) {
                            // lists now holds only this page, and addList appends it after the
                            // rows already shown: 10 rows on page 1 plus 10 on page 2 leaves lists
                            // at 10 and the adapter at 20.
                            lists.clear();
                            // Replaces the stored data, so the next load-more compares against the
                            // page count from this reply.
                            mData.setData(infor.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(infor.getData().getList());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The rows already shown stay, and the next load-more asks for this page again.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    /**
     * 获取广告
     */
    private void initAdv() {
        hu = new HttpUtils(this);
        // The reply arrives at the callback with one of the two codes tested below.
        hu.okHttpGetAdv(this, "4", "1540");
        hu.AdvCallBack("154", new AdvCB() {
            @Override
            public void send(String code, AdvDBJ infor) {
                if ("154".equals(code)) {
                    // An empty ad list on the first code leaves the banner as it was.
                    if (infor.getData().size() > 0) {
                        images.clear();
                        advList.clear();
                        advList.addAll(infor.getData());
                        // images and advList are filled in the same order, keeping a banner
                        // position valid for both.
                        for (int i = 0; i < infor.getData().size(); i++) {
                            images.add(i, infor.getData().get(i).getImg());
                        }
                        banner.update(images);
                    }
                }
                // This is a separate if rather than else-if. The fallback fills images only, and
                // advList is emptied so no stale ad is indexed.
                if ("1540".equals(code)) {
                    images.clear();
                    advList.clear();
                    for (int i = 0; i < image.length; i++) {
                        // images gets drawable ids here rather than values from the reply.
                        images.add(i, image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    private void initView() {
        banner = findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new PicassoImageLoader());
        // Clicks do nothing while advList is empty, as after the fallback; otherwise the ad at the
        // same index is opened if its href passes DataUtil.notNull.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (advList.size() > 0) {
                    String url = advList.get(position).getHref();
                    if (DataUtil.notNull(url)) {
                        IntentUtil.goInternet(context, url);
                    }
                }
            }
        });
        //开始自动轮播
        banner.start();

        bgBlank = findViewById(R.id.bgBlank);
        allPartTimeLL = findViewById(R.id.allPartTimeLL);
        newPartJobLL = findViewById(R.id.newPartJobLL);
        onlineStudentsLL = findViewById(R.id.onlineStudentsLL);
        twoRecyclerView = findViewById(R.id.twoRecyclerView);
        travelPlanLL = findViewById(R.id.travelPlanLL);
        searchRL = findViewById(R.id.searchRL);
        backLL = findViewById(R.id.backLL);
        searchInput = findViewById(R.id.searchInput);
        oneCheckLL = findViewById(R.id.oneCheckLL);
        twoCheckLL = findViewById(R.id.twoCheckLL);
        threeCheckLL = findViewById(R.id.threeCheckLL);
        fourCheckLL = findViewById(R.id.fourCheckLL);
        oneTt = findViewById(R.id.oneTt);
        twoTt = findViewById(R.id.twoTt);
        threeTt = findViewById(R.id.threeTt);
        fourTt = findViewById(R.id.fourTt);
        hintRL = findViewById(R.id.hintRL);
        onePic = findViewById(R.id.onePic);
        twoPic = findViewById(R.id.twoPic);
        threePic = findViewById(R.id.threePic);
        fourPic = findViewById(R.id.fourPic);
        bottomRL = findViewById(R.id.bottomRL);
        topRL = findViewById(R.id.topRL);

        // Created here so it exists before any list callback uses it.
        myAdapter = new PartTimeJobAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reruns all five loads, which resets page to 1 while the filters stay as set. The
                // spinner closes after 2000 ms whether or not replies have arrived.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is only tried once a page has been shown; both branches close the
                // footer after 1000 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(1000);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(HolidayPartTimeAty.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 16 pixels above every job row.
                outRect.top = 16;
            }
        });
        recyclerView.setAdapter(myAdapter);

        // Must follow the twoRecyclerView lookup above, since it configures that view and creates
        // hintAdapter, which chooseBg uses.
        twoRecycleView();

        // Highlights the first tab at start; the first chooseBg call resets all four tabs to the
        // normal look.
        firstUi();

        oneCheckLL.setOnClickListener(this);
        twoCheckLL.setOnClickListener(this);
        threeCheckLL.setOnClickListener(this);
        fourCheckLL.setOnClickListener(this);
        allPartTimeLL.setOnClickListener(this);
        newPartJobLL.setOnClickListener(this);
        onlineStudentsLL.setOnClickListener(this);
        travelPlanLL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
        topRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The four shortcut rows open HolidayPartTimeMoreAty with a title and a category of
            // "", "1", "2" or "3"; this screen's own filters are not passed on.
            case R.id.allPartTimeLL://所有
                IntentUtil.intentTwoStringNF(context, HolidayPartTimeMoreAty.class, "title_name", "全部岗位",
                        "category", "");
                break;
            case R.id.backLL:
                // With the panel open the back view only closes it; otherwise the screen finishes.
                if (isShow) {
                    disMissRecycle();
                } else {
                    finish();
                }
                break;
            // topRL and bottomRL only close the panel.
            case R.id.bottomRL:
                disMissRecycle();
                break;
            // Tab four opens no panel: chooseBg clears all three filters, then initList reloads
            // page 1 unfiltered.
            case R.id.fourCheckLL:
                chooseBg(R.id.fourCheckLL);
                initList();
                break;
            case R.id.newPartJobLL://最新
                IntentUtil.intentTwoStringNF(context, HolidayPartTimeMoreAty.class, "title_name", "最新岗位",
                        "category", "1");
                break;
            // Tabs one to three only open the panel; the list reloads when an option is picked.
            case R.id.oneCheckLL:
                chooseBg(R.id.oneCheckLL);
                break;
            case R.id.onlineStudentsLL://兼职
                IntentUtil.intentTwoStringNF(context, HolidayPartTimeMoreAty.class, "title_name", "靠谱兼职",
                        "category", "2");
                break;
            case R.id.searchRL:
                // Only non-empty text is sent to SearchAllAty, with from set to job; otherwise a
                // toast asks for input.
                if (searchInput.getText().toString() != null && !searchInput.getText().toString().isEmpty()) {
                    IntentUtil.intentTwoStringNF(context, SearchAllAty.class, "title", searchInput.getText()
                            .toString(), "from", "job");
                } else {
                    ToastUtil.toastInfor(context, "请输入内容");
                }
                break;
            case R.id.threeCheckLL:
                chooseBg(R.id.threeCheckLL);
                break;
            case R.id.topRL:
                disMissRecycle();
                break;
            case R.id.travelPlanLL://全职
                IntentUtil.intentTwoStringNF(context, HolidayPartTimeMoreAty.class, "title_name", "高薪全职",
                        "category", "3");
                break;
            case R.id.twoCheckLL:
                chooseBg(R.id.twoCheckLL);
                break;
        }
    }

    @Override
    public void onStart() {
        // Autoplay runs only while the screen is visible; onStop stops it again.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * The parameter select, not the field of the same name, picks the case. Every call first
     * clears all three filters and closes an open panel, so switching tabs drops the previous
     * filter; the list is not reloaded until a pick or tab four.
     */
    public void chooseBg(int select) {
        workArea = "";
        type = "";
        settleMode = "";
        if (isShow) {
            disMissRecycle();
        }
        // All four tabs are reset to the normal colour and arrow, then the chosen one is
        // highlighted below.
        oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        twoTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        threeTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        fourTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));

        onePic.setImageResource(R.mipmap.turn_down_nor_pic);
        twoPic.setImageResource(R.mipmap.turn_down_nor_pic);
        threePic.setImageResource(R.mipmap.turn_down_nor_pic);
        fourPic.setImageResource(R.mipmap.turn_down_nor_pic);
        switch (select) {
            case R.id.oneCheckLL://第一个被点击
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                // Without addresses the panel opens with an empty grid.
                if (haveAddress) {
                    showRecycleAddress();
                } else {
                    hintAdapter.clearList();
                    hintAdapter.notifyDataSetChanged();
                }
                oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                onePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.twoCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                showRecycleType();
                twoTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                twoPic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.threeCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                showRecycleMode();
                threeTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                threePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.fourCheckLL:
                fourTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                // Tab four is highlighted with the down arrow, unlike tabs one to three, which
                // show the up arrow while their panel is open.
                fourPic.setImageResource(R.mipmap.turn_down_per_pic);
                break;
        }
    }

    /**
     * 结算方式
     */
    private void showRecycleMode() {
        // Refills the shared hintAdapter, then registers a callback that writes the settle-mode
        // filter when an option is picked.
        hintAdapter.clearList();
        hintAdapter.addList(mBaseDataThree);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String code, String callTag, String nouse, String title) {
                if ("777".equals(code)) {
                    // The fourth callback argument is stored as the settle mode; the panel closes
                    // and page 1 is fetched with it.
                    settleMode = title;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    /**
     * 岗位类型
     */
    private void showRecycleType() {
        hintAdapter.clearList();
        hintAdapter.addList(mBaseDataTwo);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String code, String callTag, String nouse, String title) {
                if ("777".equals(code)) {
                    // Same flow as the settle mode, but the fourth argument becomes the type
                    // filter.
                    type = title;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    /**
     * 展示所有地址
     */
    private void showRecycleAddress() {
        hintAdapter.clearList();
        hintAdapter.addList(mBaseData);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String cdoe, String com, String no, String position) {
                if ("777".equals(cdoe)) {
                    // Here the second argument becomes workArea and the fourth is stored in id.
                    workArea = com;
                    id = position;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    /**
     * 地址选择gridRecycle
     */
    private void twoRecycleView() {
        hintAdapter = new HintAdapter(context);
        // Three columns; auto-measure lets the grid size itself to its rows inside the panel.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setAutoMeasureEnabled(true);
        // Adds the span-based decoration before the one below. RecyclerView sums the offsets of
        // all decorations, so each span-1 item gets 1 + 2 = 3 pixels on top, and a first-column
        // item also gets 1 on the right.
        getItemOffsets();
        twoRecyclerView.setLayoutManager(layoutManager);
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        twoRecyclerView.setAdapter(hintAdapter);
    }

    /**
     * 初始化第一个展示的效果
     */
    private void firstUi() {
        oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        onePic.setImageResource(R.mipmap.turn_down_per_pic);
    }

    /**
     * 消失
     */
    private void disMissRecycle() {
        // Only hides the panel; filters and list stay as they are.
        isShow = false;
        hintRL.setVisibility(View.GONE);
    }

    /**
     * 设置分割线
     */
    private void getItemOffsets() {
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // No SpanSizeLookup is set on this grid, so with the default every item has span
                // size 1; the first column gets a 1-pixel right gap separating it from the next
                // column.
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int index = lp.getSpanIndex();
                if (lp.getSpanSize() == 1) {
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
        // Back is consumed here: with the panel open it only closes it, otherwise the screen
        // finishes; other keys get the default handling.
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
