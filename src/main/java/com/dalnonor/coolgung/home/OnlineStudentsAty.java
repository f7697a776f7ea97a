/*
 * Screen with an advert banner, a list of bottom adverts, four shortcut entries, an FAQ entry and
 * a search box. initData runs initAdv and initTypeList, and each makes its own request and handles
 * the reply in a callback keyed by a reply code. The banner gets advert images, or three
 * placeholder drawables on an empty or "1520" reply. The RecyclerView gets the bottom adverts or
 * is replaced by bgBlank. Banner clicks look up advList by position, so advList and images are
 * filled together in the same order, and pull-to-refresh repeats initData while load-more only
 * closes its footer.
 */
package com.dalnonor.coolgung.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.dalnonor.coolgung.body.OnlineStudentsDB;
import com.dalnonor.coolgung.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.car.OnLineCarBottomAdvCB;
import com.dalnonor.coolgung.onlinestudents.OnlineBottomAdvAdp;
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

public class OnlineStudentsAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;

    private RelativeLayout faqPL, bgBlank;

    private Banner banner;

    private RecyclerView recyclerView;

    /**
     * Items handed to banner.update: either the getImg values of the adverts or drawable resource
     * ids from image.
     */
    private List<Object> images = new ArrayList<>();

    /**
     * Three placeholder drawables shown when no advert images are available.
     */
    private int[] image = {R.drawable.no_banner, R.drawable.no_banner, R.drawable.no_banner};


    private int option = 0;

    private List<OnlineStudentsDB> lists = new ArrayList<>();

    private OnlineStudentsDB data = new OnlineStudentsDB();


    /**
     * Bottom adverts from the latest "218" reply, passed to myAdapter.
     */
    private List<OnLineCarBottomAdvDBJ.DataBean> advListBottom = new ArrayList<>();
    private OnlineBottomAdvAdp myAdapter;
    private RefreshLayout refreshLayout;
    private int page = 1;
    private String rgnId = "", price = "",
            clicks = "";
    private HttpUtils hu;
    /**
     * Adverts behind the current banner images, index for index; it is empty while placeholders
     * are shown, which makes banner clicks do nothing.
     */
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();

    private LinearLayout oneLL, twoLL, threeLL, fourLL;

    private ImageView onePic, twoPic, threePic, fourPic;

    private TextView oneTt, twoTt, threeTt, fourTt;


    private RelativeLayout searchRL;
    private EditText searchInput;
    private LinearLayout backLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_aty);
        initView();
        initData();
    }

    /**
     * Refreshes the banner and the bottom list, and each request updates its own views from its
     * own callback.
     */
    private void initData() {
        initAdv();
        initTypeList();
    }

    /**
     * Loads the bottom advert list; the callback switches between the list and bgBlank depending
     * on the reply code.
     */
    private void initTypeList() {
        hu = new HttpUtils(context);
        hu.okHttpDriverBottomAdv(context);
        hu.OnLineCarBottomAdvCallBack("218", new OnLineCarBottomAdvCB() {
            @Override
            public void send(String s, OnLineCarBottomAdvDBJ OnLineCarBottomAdvDBJ) {
                // On "218" the list view is restored, and both advListBottom and the adapter are
                // cleared before the new rows go in, so a refresh replaces the list rather than
                // extending it.
                if ("218".equals(s)) {
                    bgBlank.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    advListBottom.clear();
                    myAdapter.clearList();
                    // Logs the number of rows received, for debugging.
                    Log.e("打印这个size", OnLineCarBottomAdvDBJ.getData().size() + "-----");
                    advListBottom.addAll(OnLineCarBottomAdvDBJ.getData());
                    myAdapter.addList(advListBottom);
                    myAdapter.notifyDataSetChanged();
                } else if ("2180".equals(s)) {
                    // "2180" and every other code are handled alike: bgBlank replaces the list and
                    // the adapter is cleared.
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    myAdapter.clearList();
                } else {
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    myAdapter.clearList();
                }
            }
        });
    }


    /**
     * Fills the banner from the advert reply, falling back to the placeholder drawables when no
     * adverts come back.
     */
    private void initAdv() {
        hu = new HttpUtils(context);
        // Called statically with "2" and "1520"; the same "1520" string is handled as its own case
        // in the callback below.
        HttpUtils.okHttpGetAdv(context, "2", "1520");
        hu.AdvCallBack("152", new AdvCB() {
            @Override
            public void send(String s, AdvDBJ AdvDBJ) {
                // A "152" reply with adverts fills advList and images in the same order, so banner
                // position i maps to advList entry i; for example, two adverts give two banner
                // pages whose clicks open the first and second href.
                if ("152".equals(s)) {
                    // advList is filled only when this list is non-empty. An empty result
                    // clears it and switches the banner to placeholders.
                    if (AdvDBJ.getData().size() > 0) {
                        Log.e("进入这里", "++++++++++++++");
                        images.clear();
                        advList.clear();
                        advList.addAll(AdvDBJ.getData());
                        for (int i = 0; i < advList.size(); i++) {
                            images.add(i, advList.get(i).getImg());
                        }
                        banner.update(images);
                    } else {
                        // This fallback matches the "1520" branch below: three placeholders and an
                        // empty advList.
                        images.clear();
                        advList.clear();
                        for (int i = 0; i < image.length; i++) {
                            images.add(i, image[i]);
                        }
                        banner.update(images);
                    }
                }
                // A separate if rather than else-if, but one reply string cannot equal both "152"
                // and "1520".
                if ("1520".equals(s)) {
                    images.clear();
                    advList.clear();
                    for (int i = 0; i < image.length; i++) {
                        images.add(i, image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    /**
     * Wires up views and listeners; it runs before initData because both callbacks touch banner,
     * myAdapter, recyclerView and bgBlank.
     */
    private void initView() {
        faqPL = findViewById(R.id.faqPL);
        bgBlank = findViewById(R.id.bgBlank);
        banner = findViewById(R.id.banner);
        // The image loader is set before start so the banner can load whatever images holds.
        banner.setImageLoader(new PicassoImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The size check ignores clicks on placeholder pages, and notNull skips adverts
                // without an href.
                if (advList.size() > 0) {
                    String href = advList.get(position).getHref();
                    if (DataUtil.notNull(href)) {
                        IntentUtil.goInternet(context, href);
                    }
                }
            }
        });
        // The banner starts with no images; initAdv's callback later fills it through
        // banner.update.
        banner.start();

        myAdapter = new OnlineBottomAdvAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//传入Header
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the header animation 2000 ms later, regardless of when either reply
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No paging here: load-more closes the footer after 500 ms without sending any
                // request.
                refreshlayout.finishLoadmore(500);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 4 px above each row as a gap.
                outRect.top = 4;
            }
        });
        recyclerView.setAdapter(myAdapter);
        oneLL = findViewById(R.id.oneLL);
        twoLL = findViewById(R.id.twoLL);
        threeLL = findViewById(R.id.threeLL);
        fourLL = findViewById(R.id.fourLL);

        oneTt = findViewById(R.id.oneTt);
        twoTt = findViewById(R.id.twoTt);
        threeTt = findViewById(R.id.threeTt);
        fourTt = findViewById(R.id.fourTt);

        onePic = findViewById(R.id.onePic);
        twoPic = findViewById(R.id.twoPic);
        threePic = findViewById(R.id.threePic);
        fourPic = findViewById(R.id.fourPic);

        searchRL = findViewById(R.id.searchRL);
        backLL = findViewById(R.id.backLL);
        searchInput = findViewById(R.id.searchInput);

        oneLL.setOnClickListener(this);
        twoLL.setOnClickListener(this);
        threeLL.setOnClickListener(this);
        fourLL.setOnClickListener(this);

        faqPL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }

    /**
     * Auto-play starts here and stops in onStop, so the banner rotates only while the activity is
     * visible.
     */
    @Override
    public void onStart() {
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
     * Each shortcut from oneLL to fourLL opens a fixed web address through IntentUtil.goInternet;
     * ids without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.oneLL:
                IntentUtil.goInternet(context, "https://cq.122.gov.cn/m/login");
                break;
            case R.id.twoLL:
                IntentUtil.goInternet(context, "http://cqjj.ggjfw.com:9688/Veh/fapp/buzz/payorddrv/qryweb.do");
                break;
            case R.id.threeLL:
                IntentUtil.goInternet(context, "http://www.cqxpxt.com/");
                break;
            case R.id.fourLL:
                IntentUtil.goInternet(context, "https://m.jsyks.com/w_c03343");
                break;
            case R.id.faqPL:
                // The FAQ address is the server base from the coolgung.server.url system property,
                // or a built-in default when that is unset, followed by the problem path, passed
                // under the "faq" key.
                IntentUtil.intentStringNoF(context, FAQCarAty.class, "faq", System.getProperty("coolgung.server.url", "http://backend.example/api.php") + "/driver/driver/problem");
                break;
            case R.id.searchRL:
                // An empty search box shows a toast asking for input instead of opening the search
                // screen.
                if (searchInput.getText().toString() == null || searchInput.getText().toString().isEmpty()) {
                    ToastUtil.toastInfor(context, "请输入内容");
                } else {
                    // Opens SearchAllAty with the entered text as "title" and "from" set to "car".
                    IntentUtil.intentTwoStringNF(context, SearchAllAty.class, "title", searchInput.getText().toString(), "from", "car");
                }
                break;
            case R.id.backLL:
                finish();
                break;
            default:
                break;
        }
    }
}
