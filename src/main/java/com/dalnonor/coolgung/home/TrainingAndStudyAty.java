/*
 * Builds a training-and-study home screen with an ad banner, four category tiles and a paged
 * course list, each filled by its own HttpUtils request when the activity is created or pulled to
 * refresh. Each request registers a callback keyed by a code string, and the callback compares the
 * code it receives to decide whether to fill the view or show a fallback. Category results reach
 * the four labels through a Handler, while banner and list results update their views directly
 * inside the callback. Paging shares page and listData between initList and loadMoreData. Taps on
 * tiles, banner slides and the search box open other screens with string extras.
 */
package com.dalnonor.coolgung.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.PicassoImageLoader;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.SearchAllAty;
import com.dalnonor.coolgung.body.AdvDBJ;
import com.dalnonor.coolgung.body.TrainingAndStudyDB;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingTypeDBJ;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudyListCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingTypeCB;
import com.dalnonor.coolgung.trainingandstudy.TrainingAndStudyAdp;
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

public class TrainingAndStudyAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private Banner banner;
    private List<TrainingAndStudyDB> lists = new ArrayList<>();
    private TrainingAndStudyDB data = new TrainingAndStudyDB();
    private List<Object> images = new ArrayList<>();
    /**
     * Local fallback banner pictures, used to seed images and again whenever the ad callback
     * reports "1550".
     */
    private int image[] = {R.mipmap.my_top_train_study_pic, R.mipmap.my_down_train_study_pic};
    private TextView oneText, twoText, threeText, fourText;
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;
    private TrainingAndStudyAdp myAdapter;
    private RefreshLayout refreshLayout;
    private HttpUtils hu;
    private LinearLayout oneStudyLL, twoStudyLL, threeStudyLL, fourStudyLL, backLL, topLineLL, bottomLineLL;
    private RelativeLayout searchRL;
    /**
     * Message codes for the handler: TYPEHAVE writes category names into the labels, TYPENO resets
     * all four labels.
     */
    private static final int TYPEHAVE = 6;
    private static final int TYPENO = 7;
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();
    private List<TrainingTypeDBJ.DataBean> typeList = new ArrayList<>();
    /**
     * 1-based page number: initList resets it to 1 and loadMoreData increments it before checking
     * it against the page count.
     */
    private int page = 1;
    private List<TrainingStudyListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Holds the latest successful list response; loadMoreData reads getAllPage() from it as the
     * upper page bound.
     */
    private TrainingStudyListDBJ listData = new TrainingStudyListDBJ();
    private boolean typeHave = false;
    /**
     * Filter values sent as-is in every list request; this class never assigns them, so each
     * request carries empty filters.
     */
    private String stydyMode = "";
    private String typeId = "";
    private String time = "";
    private String count = "";
    private String price = "";
    private EditText searchInput;
    /**
     * Created during activity construction, so it is bound to the main thread's looper and its
     * callback runs on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TYPEHAVE:
                    // Each label falls back to "无数据" when the list is too short for its index;
                    // with 2 types, labels three and four show the fallback.
                    oneText.setText(typeList.size() > 0 ? typeList.get(0).getType() : "无数据");
                    twoText.setText(typeList.size() > 1 ? typeList.get(1).getType() : "无数据");
                    threeText.setText(typeList.size() > 2 ? typeList.get(2).getType() : "无数据");
                    fourText.setText(typeList.size() > 3 ? typeList.get(3).getType() : "无数据");
                    break;
                case TYPENO:
                    oneText.setText("无数据");
                    twoText.setText("无数据");
                    threeText.setText("无数据");
                    fourText.setText("无数据");
                    break;
            }
            // Returning false tells Handler the message was not fully consumed, so its own
            // handleMessage also runs.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_and_study_aty);
        // initView must run first because the callbacks started in initData use the views and
        // adapter it creates.
        initView();
        initData();
    }

    private void initData() {
        intBanner();
        initType();
        initList();
    }

    /**
     * Loads page 1 and replaces whatever the adapter shows; the refresh listener calls it again
     * through initData.
     */
    private void initList() {
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetTrainList(context, String.valueOf(page), stydyMode, typeId, time, count, price, "1630", "163");
        hu.TrainingStudyListCallBack("163", new TrainingStudyListCB() {
            @Override
            public void send(String msg, TrainingStudyListDBJ data) {
                if ("163".equals(msg)) {
                    // A "163" response with an empty list changes nothing, so the previous list
                    // stays visible.
                    if (data.getData().getList().size() > 0) {
                        listList.clear();
                        listData = data;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(data.getData().getList());
                        // Clearing the adapter before adding makes a reload replace the rows
                        // instead of appending to them.
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1630".equals(msg)) {
                    // Any code other than "163" hides the list and shows the blank background.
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
     * Appends the next page; page is incremented before the bound check, e.g. with getAllPage() 3
     * and page 3 it becomes 4, exceeds 3 and only shows the "no more" toast.
     */
    private void loadMoreData() {
        page++;
        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetTrainList(context, String.valueOf(page), stydyMode, typeId, time, count, price, "1630", "163");
            hu.TrainingStudyListCallBack("163", new TrainingStudyListCB() {
                @Override
                public void send(String msg, TrainingStudyListDBJ data) {
                    if ("163".equals(msg)) {
                        if (data.getData().getList().size() > 0) {
                            // listList holds only the newest page here, while the adapter keeps
                            // earlier rows because addList is called without clearList.
                            listList.clear();
                            // Replacing listData keeps the page bound in line with the latest
                            // response.
                            listData = data;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(data.getData().getList());
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1630".equals(msg)) {
                        // On a "1630" or unknown code only a toast appears; the rows already shown
                        // stay in place.
                        listList.clear();
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    } else {
                        listList.clear();
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    /**
     * Requests ads with the arguments "5" and "1550" and registers the callback under "155".
     */
    private void intBanner() {
        //广告栏
        hu = new HttpUtils(context);
        hu.okHttpGetAdv(context, "5", "1550");
        hu.AdvCallBack("155", new AdvCB() {
            @Override
            public void send(String msg, AdvDBJ data) {
                if ("155".equals(msg) && data.getData().size() > 0) {
                    images.clear();
                    advList.addAll(data.getData());
                    // Rebuilds the banner list from each ad's getImg value, in the order the
                    // response gives.
                    for (int i = 0; i < data.getData().size(); i++) {
                        images.add(i, data.getData().get(i).getImg());
                    }
                    banner.update(images);
                }
                // A separate check from the one above: on "1550" the banner falls back to the two
                // local pictures.
                if ("1550".equals(msg)) {
                    images.clear();
                    for (int i = 0; i < image.length; i++) {
                        images.add(i, image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    /**
     * On "162" with data, copies the categories and posts TYPEHAVE; on "1620", empties them and
     * posts TYPENO; a "162" response with no data leaves the labels unchanged.
     */
    private void initType() {
        hu = new HttpUtils(context);
        hu.okHttpGetTrainType(context);
        hu.TrainingTypeCallBack("162", new TrainingTypeCB() {
            @Override
            public void send(String code, TrainingTypeDBJ data) {
                if ("162".equals(code)) {
                    if (data.getData().size() > 0) {
                        typeHave = true;
                        typeList.clear();
                        typeList.addAll(data.getData());
                        handler.sendEmptyMessage(TYPEHAVE);
                    }
                } else if ("1620".equals(code)) {
                    typeHave = false;
                    typeList.clear();
                    handler.sendEmptyMessage(TYPENO);
                }
            }
        });
    }

    private void initView() {
        oneText = findViewById(R.id.oneText);
        twoText = findViewById(R.id.twoText);
        threeText = findViewById(R.id.threeText);
        fourText = findViewById(R.id.fourText);
        banner = findViewById(R.id.banner);
        // Seeds images with the local pictures; the ad callback later clears and rebuilds this
        // list.
        for (int i = 0; i < image.length; i++) {
            images.add(image[i]);
        }
        banner.setImageLoader(new PicassoImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Slide positions 0 and 1 open the online and offline lists with studymode "1" and
                // "2"; other positions do nothing, whatever ad is shown.
                if (0 == position) {
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class, "title_name", "线上学习", "studymode", "1");
                } else if (1 == position) {
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class, "title_name", "线下学习", "studymode", "2");
                }
            }
        });
        banner.start();
        // The adapter is created before any request starts, so the list callbacks always find it
        // non-null.
        myAdapter = new TrainingAndStudyAdp(context);
        bgBlank = findViewById(R.id.bgBlank);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-runs all three loads; finishRefresh(2000) closes the header after a fixed
                // delay, whether or not the responses have arrived.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more calls loadMoreData only when getData() is non-null, since loadMoreData
                // reads getAllPage() from it.
                if (listData.getData() != null) {
                    loadMoreData();
                }
                // The footer closes after a fixed delay even when no request was sent.
                refreshlayout.finishLoadmore(2000);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
        oneStudyLL = findViewById(R.id.oneStudyLL);
        twoStudyLL = findViewById(R.id.twoStudyLL);
        threeStudyLL = findViewById(R.id.threeStudyLL);
        fourStudyLL = findViewById(R.id.fourStudyLL);
        searchRL = findViewById(R.id.searchRL);
        backLL = findViewById(R.id.backLL);
        topLineLL = findViewById(R.id.topLineLL);
        bottomLineLL = findViewById(R.id.bottomLineLL);
        searchInput = findViewById(R.id.searchInput);
        // Every clickable view sends its taps to onClick, which tells them apart by view id.
        bottomLineLL.setOnClickListener(this);
        topLineLL.setOnClickListener(this);
        oneStudyLL.setOnClickListener(this);
        twoStudyLL.setOnClickListener(this);
        threeStudyLL.setOnClickListener(this);
        fourStudyLL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                this.finish();
                break;
            case R.id.searchRL:
                checkInput();
                break;
            case R.id.topLineLL:
                // The two line tiles open the same screens as banner slides 0 and 1.
                IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class, "title_name", "线上学习", "studymode", "1");
                break;
            case R.id.bottomLineLL:
                IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class, "title_name", "线下学习", "studymode", "2");
                break;
            case R.id.oneStudyLL:
                // Tile n uses category n-1, passing its type as the title and its id as typeId;
                // the size check matches the label logic, so a tile labelled "无数据" does nothing.
                if (typeList.size() > 0) {
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class, "title_name", typeList.get(0).getType(), "typeId", typeList.get(0).getId());
                }
                break;
            case R.id.twoStudyLL:
                if (typeList.size() > 1) {
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class, "title_name", typeList.get(1).getType(), "typeId", typeList.get(1).getId());
                }
                break;
            case R.id.threeStudyLL:
                if (typeList.size() > 2) {
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class, "title_name", typeList.get(2).getType(), "typeId", typeList.get(2).getId());
                }
                break;
            case R.id.fourStudyLL:
                if (typeList.size() > 3) {
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class, "title_name", typeList.get(3).getType(), "typeId", typeList.get(3).getId());
                }
                break;
        }
    }

    private void checkInput() {
        String text = searchInput.getText().toString();
        // Empty input shows a toast and stops; any other text, including spaces only, goes to
        // SearchAllAty untrimmed with from set to "study".
        if (text == null || text.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入内容");
            return;
        } else {
            IntentUtil.intentTwoString(context, SearchAllAty.class, "from", "study", "title", text);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is tied to onStart and onStop, so the banner rotates only while the activity is
        // visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
