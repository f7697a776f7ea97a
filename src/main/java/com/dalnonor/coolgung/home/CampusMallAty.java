/*
 * Runs the campus mall screen: a top advertising banner, up to eight category shortcuts, a row of
 * sort and filter tabs, and a paged goods list with pull-to-refresh and load-more. onCreate builds
 * the views in initView and then calls initData, which starts three independent HttpUtils
 * requests: banner adverts, category types and page one of the goods list. Each response arrives
 * through a callback registered on that request's own HttpUtils instance. The category callback
 * redraws through the Handler, while the advert and list callbacks update the banner and
 * RecyclerView directly. The sort fields (sales, price, isNew) and the page counter are shared
 * state between chooseBg, initList and loadMoreData, so a tab tap must update them before initList
 * sends the request.
 */
package com.dalnonor.coolgung.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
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
import com.dalnonor.coolgung.body.ShopDB;
import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusSmallTypeDBJ;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung.callback.campusmall.CampusSmallTypeCB;
import com.dalnonor.coolgung.campus.CampusMallAdp;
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
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园商城页面
 */
public class CampusMallAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * The activity itself, kept as a field so the anonymous listeners and callbacks below can pass
     * it to Picasso, ToastUtil and IntentUtil.
     */
    private Context context = this;
    private LinearLayout backLL;
    private EditText searchInput;                           //搜索框
    private RelativeLayout searchRL;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;                    //刷新容器
    private CampusMallAdp myAdapter;                        //调用适配器
    private Banner banner;                                  //顶部广告
    /**
     * Typed as Object because it holds either image URL strings from the advert response or
     * drawable resource ids from the local fallback array; the banner's image loader receives
     * whichever kind was added.
     */
    private List<Object> images = new ArrayList<>();        //轮播图图片
    /**
     * Three local placeholder drawables, copied into images whenever the advert request yields no
     * entries or reports its failure code.
     */
    private int[] image = {R.drawable.no_banner, R.drawable.no_banner, R.drawable.no_banner};
    private HttpUtils hu;                                   //网络请求对象
    private int option = 0;                                 //OPtion传值
    private List<ShopDB> lists = new ArrayList<>();
    private ShopDB data = new ShopDB();

    private RelativeLayout bgBlank;                         //空页面背景
    private LinearLayout oneShopLL;
    private LinearLayout twoShopLL;
    private LinearLayout threeShopLL;
    private LinearLayout fourShopLL;
    private TextView all;                                   //部分题布局
    private TextView two;                                   //部分题布局
    private TextView three;                                 //部分题布局
    private TextView four;                                  //部分题布局
    private TextView oneText;
    private TextView twoText;
    private TextView threeText;
    private TextView fourText;
    private TextView addOneText;
    private TextView addTwoText;
    private TextView addThreeText;
    private TextView addFourText;
    private ImageView oneImage;
    private ImageView twoImage;
    private ImageView threeImage;
    private ImageView fourImage;
    private ImageView addOnePic;
    private ImageView addTwoPic;
    private ImageView addThreePic;
    private ImageView addFourPic;
    private RelativeLayout oneRL;                          //点击事件布局，放大图标按钮
    private RelativeLayout twoRL;                          //点击事件布局，放大图标按钮
    private RelativeLayout threeRL;                        //点击事件布局，放大图标按钮
    private RelativeLayout fourRL;                         //点击事件布局，放大图标按钮
    private LinearLayout oneLL;
    private LinearLayout twoLL;
    private LinearLayout threeLL;
    private LinearLayout fourLL;
    private LinearLayout addOneShopLL;                      //第五到第八个分类
    private LinearLayout addTwoShopLL;
    private LinearLayout addThreeShopLL;
    private LinearLayout addFourShopLL;
    //一般                        仅分类type   按销量sales   按价格price(vlaue) sPrice ePrice   是否新品isNew    名称
    private boolean typeHave = false;
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();
    private List<CampusSmallTypeDBJ.DataBean> typeList = new ArrayList<>();
    private ImageView onePic;
    private ImageView threePic;
    private ImageView twoPic;
    private ImageView fourPic;
    /**
     * What values for the Handler: TYPEHAVE means typeList was just refilled from a successful
     * response, TYPENO means the type request returned its no-data code.
     */
    private static final int TYPEHAVE = 6;
    private static final int TYPENO = 7;
    /**
     * One-based page number of the goods list. initList resets it to 1, and loadMoreData advances
     * it and compares it against the total page count from the last successful response.
     */
    private int page = 1;
    /**
     * Nothing in this activity assigns goodsCat, sPrice, ePrice or name, so every list request
     * sends them as empty strings. Only sales, price and isNew vary, and chooseBg sets them.
     */
    private String goodsCat = "";
    private String sales = "";
    private String price = "";
    private String sPrice = "";
    private String ePrice = "";
    private String isNew = "";
    private String name = "";
    /**
     * Scratch list holding only the goods of the most recent response. It is cleared before each
     * fill and then handed to the adapter.
     */
    private List<CampusMallListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Last successful list response. loadMoreData reads getAllPage from it, and the load-more
     * listener checks its getData before paging.
     */
    private CampusMallListDBJ listData = new CampusMallListDBJ();
    /**
     * Built in a field initializer, so it is bound to the thread constructing the activity, which
     * on Android is the main thread; the category views are therefore updated there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case TYPEHAVE:
                    // Four or more categories fill the first row from indexes 0 to 3. The second
                    // row gets real entries only with eight or more; for example, six categories
                    // fill row one and show the placeholder text in all four second-row slots.
                    if (typeList.size() > 3) {
                        if (typeList.size() > 7) {
                            addOneText.setText(typeList.get(4).getName());
                            addTwoText.setText(typeList.get(5).getName());
                            addThreeText.setText(typeList.get(6).getName());
                            addFourText.setText(typeList.get(7).getName());
                            Picasso.with(context).load(typeList.get(4).getImg()).into(addOnePic);
                            Picasso.with(context).load(typeList.get(5).getImg()).into(addTwoPic);
                            Picasso.with(context).load(typeList.get(6).getImg()).into(addThreePic);
                            Picasso.with(context).load(typeList.get(7).getImg()).into(addFourPic);
                        } else {
                            addOneText.setText("补全数据");
                            addTwoText.setText("补全数据");
                            addThreeText.setText("补全数据");
                            addFourText.setText("补全数据");
                        }
                        oneText.setText(typeList.get(0).getName());
                        twoText.setText(typeList.get(1).getName());
                        threeText.setText(typeList.get(2).getName());
                        fourText.setText(typeList.get(3).getName());
                        Picasso.with(context).load(typeList.get(0).getImg()).into(onePic);
                        Picasso.with(context).load(typeList.get(1).getImg()).into(twoPic);
                        Picasso.with(context).load(typeList.get(2).getImg()).into(threePic);
                        Picasso.with(context).load(typeList.get(3).getImg()).into(fourPic);
                    } else if (typeList.size() <= 4) {
                        oneText.setText("补全数据");
                        twoText.setText("补全数据");
                        threeText.setText("补全数据");
                        fourText.setText("补全数据");
                    }
                    break;
                // Sent when the type request returns its no-data code; only the first row's labels
                // change.
                case TYPENO:
                    oneText.setText("无数据");
                    twoText.setText("无数据");
                    threeText.setText("无数据");
                    fourText.setText("无数据");
                    break;
            }
            // Returning false tells Handler the callback did not fully consume the message, so
            // Handler.handleMessage is also invoked, which does nothing in a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The loading dialog opened next is closed only from initList's callback, which runs after
        // the first list response.
        super.onCreate(savedInstanceState);
        //加载等待
        ToastUtil.loadDialog(context);
        //加载布局
        setContentView(R.layout.activity_campus_mall_aty);
        //初始化内容
        initView();
        //加载数据
        initData();
    }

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
     * 初始化内容
     */
    private void initView() {
        //轮播图部分初始化
        banner = findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new PicassoImageLoader());
        // position indexes advList, which is emptied whenever the fallback drawables are shown, so
        // taps on placeholder slides do nothing. A link opens only when the advert's href passes
        // DataUtil.notNull.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击轮播页面打开网页链接到浏览器
                if (advList.size() > 0) {
                    String href = advList.get(position).getHref();
                    if (DataUtil.notNull(href)) {
                        IntentUtil.goInternet(context, href);
                    }
                    Log.e("点击的条目", "第几个" + position);
                }
            }
        });
        //开始加载
        banner.start();

        //适配器
        myAdapter = new CampusMallAdp(context);
        //绑定recyclerView的id
        recyclerView = findViewById(R.id.recyclerView);
        //绑定刷新页面的ID
        refreshLayout = findViewById(R.id.refreshLayout);
        onePic = findViewById(R.id.onePic);
        twoPic = findViewById(R.id.twoPic);
        threePic = findViewById(R.id.threePic);
        fourPic = findViewById(R.id.fourPic);
        //设置下拉刷新以及待刷新的相关视图
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // A pull-down reloads everything: banner, categories and the first list page with the
        // current sort fields. initList inside initData resets page to 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //加载新数据
                initData();
                //2s后结束刷新
                refreshlayout.finishRefresh(2000);
            }
        });
        //设置上啦加载更多的监听事件
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // loadMoreData dereferences listData.getData() to read getAllPage, so it is called
                // only once that is non-null. The footer is finished either way.
                if (listData.getData() != null) {
                    loadMoreData();
                }
                refreshLayout.finishLoadmore(2000);
            }
        });

        //垂直排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置item之间的间隔
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 15;
            }
        });

        recyclerView.setAdapter(myAdapter);

        //初始化各个内容
        oneShopLL = findViewById(R.id.oneShopLL);
        twoShopLL = findViewById(R.id.twoShopLL);
        threeShopLL = findViewById(R.id.threeShopLL);
        fourShopLL = findViewById(R.id.fourShopLL);
        searchRL = findViewById(R.id.searchRL);
        bgBlank = findViewById(R.id.bgBlank);
        all = findViewById(R.id.all);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        oneText = findViewById(R.id.oneText);
        twoText = findViewById(R.id.twoText);
        threeText = findViewById(R.id.threeText);
        fourText = findViewById(R.id.fourText);
        addOneText = findViewById(R.id.addOneText);
        addTwoText = findViewById(R.id.addTwoText);
        addThreeText = findViewById(R.id.addThreeText);
        addFourText = findViewById(R.id.addFourText);
        oneImage = findViewById(R.id.oneImage);
        twoImage = findViewById(R.id.twoImage);
        threeImage = findViewById(R.id.threeImage);
        fourImage = findViewById(R.id.fourImage);
        addOnePic = findViewById(R.id.addOnePic);
        addThreePic = findViewById(R.id.addThreePic);
        addTwoPic = findViewById(R.id.addTwoPic);
        addFourPic = findViewById(R.id.addFourPic);
        oneRL = findViewById(R.id.oneRL);
        twoRL = findViewById(R.id.twoRL);
        threeRL = findViewById(R.id.threeRL);
        fourRL = findViewById(R.id.fourRL);
        addOneShopLL = findViewById(R.id.addOneShopLL);
        addTwoShopLL = findViewById(R.id.addTwoShopLL);
        addThreeShopLL = findViewById(R.id.addThreeShopLL);
        addFourShopLL = findViewById(R.id.addFourShopLL);
        oneLL = findViewById(R.id.oneLL);
        twoLL = findViewById(R.id.twoLL);
        threeLL = findViewById(R.id.threeLL);
        fourLL = findViewById(R.id.fourLL);
        backLL = findViewById(R.id.backLL);
        searchInput = findViewById(R.id.searchInput);

        //初始化部分图标
        firstUI();

        //绑定点击事件
        addOneShopLL.setOnClickListener(this);
        addTwoShopLL.setOnClickListener(this);
        addThreeShopLL.setOnClickListener(this);
        addFourShopLL.setOnClickListener(this);
        oneShopLL.setOnClickListener(this);
        twoShopLL.setOnClickListener(this);
        threeShopLL.setOnClickListener(this);
        fourShopLL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        oneRL.setOnClickListener(this);
        twoRL.setOnClickListener(this);
        threeRL.setOnClickListener(this);
        fourRL.setOnClickListener(this);
    }

    /**
     * 初始化部分图标
     */
    private void firstUI() {
        // Only the first indicator strip is visible and only the "all" label is tinted with the
        // theme color; chooseBg later rewrites these same views.
        oneLL.setVisibility(View.VISIBLE);
        twoLL.setVisibility(View.GONE);
        threeLL.setVisibility(View.GONE);
        fourLL.setVisibility(View.GONE);

        all.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        oneImage.setImageResource(R.mipmap.turn_down_per_pic);
    }

    /**
     * 初始化轮播数据
     */
    private void initAdv() {
        //创建网络请求对象
        hu = new HttpUtils(context);
        // The callback below is registered under "153" and treats "153" as success and "1530" as
        // failure. Both strings are passed to or matched against HttpUtils and must stay
        // consistent with it.
        hu.okHttpGetAdv(context, "3", "1530");
        hu.AdvCallBack("153", new AdvCB() {
            @Override
            public void send(String code, AdvDBJ advDBJ) {
                // On success the banner and advList are refilled together in the same order, so a
                // banner position always maps to the matching advList entry.
                if ("153".equals(code)) {
                    // Even an empty advert list ends in banner.update, with the three local
                    // placeholders, so the banner never goes blank.
                    if (advDBJ.getData().size() > 0) {
                        images.clear();
                        advList.clear();
                        advList.addAll(advDBJ.getData());
                        for (int i = 0; i < advDBJ.getData().size(); i++) {
                            images.add(i, advDBJ.getData().get(i).getImg());
                        }
                        banner.update(images);
                    } else {
                        images.clear();
                        advList.clear();
                        for (int i = 0; i < image.length; i++) {
                            images.add(i, image[i]);
                        }
                        banner.update(images);
                    }
                }
                // Failure path: advList is cleared too, which turns banner clicks into no-ops
                // while placeholders are shown.
                if ("1530".equals(code)) {
                    //失败使用本地数组数据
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
     * 重新初始化
     */
    private void initData() {
        //初始化轮播
        initAdv();
        //初始化分类（一行四个显示）
        initType();
        //初始化列表
        initList();
    }

    /**
     * 加载更多数据（刷新）
     */
    private void loadMoreData() {
        // page is incremented before the check. For example, with page 1 and getAllPage 3, the
        // request asks for page 2; after page 3 has loaded, the next call computes 4, fails the
        // check and shows the toast.
        page++;
        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            // Uses the same sort fields as the last initList, so later pages follow the ordering
            // the user picked; changing a tab calls initList, which restarts at page 1.
            hu.okHttpGetGoodsList(context, String.valueOf(page), goodsCat, sales, price, sPrice, ePrice, isNew, name, "1830", "183");
            hu.CampusMallListCallBack("183", new CampusMallListCB() {
                @Override
                public void send(String code, CampusMallListDBJ campusMallListDBJ) {
                    if ("183".equals(code)) {
                        // Only a non-empty page replaces listData, which also refreshes the total
                        // page count used by the next check.
                        if (campusMallListDBJ.getData().getList().size() > 0) {
                            listList.clear();
                            listData = campusMallListDBJ;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(campusMallListDBJ.getData().getList());
                            // Unlike initList, the adapter is not cleared first, so what addList
                            // does with the rows already shown decides how pages accumulate.
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1830".equals(code)) {
                        //实在没有更多数据了
                        page--;
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    /**
     * 初始化分类列表
     */
    private void initType() {
        //创建网络请求对象
        hu = new HttpUtils(context);
        // The callback compares against "182" for a filled response and "1820" for no data; an
        // empty but successful response sends no message and leaves the category views as they
        // were.
        hu.okHttpGetGoodsType(context);
        hu.CampusSmallTypeCallBack("182", new CampusSmallTypeCB() {
            @Override
            public void send(String code, CampusSmallTypeDBJ campusSmallTypeDBJ) {
                if ("182".equals(code)) {
                    // typeList is replaced wholesale before the message is sent, so the Handler
                    // and onClick always index one consistent list.
                    if (campusSmallTypeDBJ.getData().size() > 0) {
                        typeHave = true;
                        typeList.clear();
                        typeList.addAll(campusSmallTypeDBJ.getData());
                        handler.sendEmptyMessage(TYPEHAVE);
                    }
                } else if ("1820".equals(code)) {
                    //暂无数据
                    typeHave = false;
                    handler.sendEmptyMessage(TYPENO);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addFourShopLL://第八个分类
                // Every category tap checks typeList's size first, so tapping a slot that shows
                // placeholder text does nothing. A real slot opens CampusMallMoreAty with the
                // category's name under "title_name" and its goodsCat under "type".
                if (typeList.size() > 7) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(7).getName(), "type", typeList.get(7).getGoodsCat());
                }
                break;
            case R.id.addOneShopLL://第五个分类
                if (typeList.size() > 4) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(4).getName(), "type", typeList.get(4).getGoodsCat());
                }
                break;
            case R.id.addThreeShopLL://第七个分类
                if (typeList.size() > 6) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(6).getName(), "type", typeList.get(6).getGoodsCat());
                }
                break;
            case R.id.addTwoShopLL://第六个分类
                if (typeList.size() > 5) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(5).getName(), "type", typeList.get(5).getGoodsCat());
                }
                break;
            case R.id.backLL://返回
                finish();
                break;
            // Each of the four tab taps follows the same order: chooseBg updates the sort fields,
            // the dialog opens, then initList requests page 1 with the new fields. Reversing the
            // first and last steps would send the old sort.
            case R.id.fourRL://四点击事件布局，放大图标按钮
                chooseBg(R.id.fourRL);
                //加载等待
                ToastUtil.loadDialog(context);
                //筛选列表
                initList();
                break;
            case R.id.fourShopLL://第四个分类
                if (typeList.size() > 3) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(3).getName(), "type", typeList.get(3).getGoodsCat());
                }
                break;
            case R.id.oneRL://全部点击事件布局，放大图标按钮
                chooseBg(R.id.oneRL);
                //加载等待
                ToastUtil.loadDialog(context);
                //筛选列表
                initList();
                break;
            case R.id.oneShopLL://第一个分类
                if (typeList.size() > 0) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(0).getName(), "type", typeList.get(0).getGoodsCat());
                }
                break;
            case R.id.searchRL://搜索
                // Shows a prompt when the search box is empty; otherwise the typed text goes to
                // SearchAllAty under "title", with "from" set to "shop".
                if (!(searchInput.getText().toString() != null && !searchInput.getText().toString().isEmpty())) {
                    ToastUtil.toastInfor(context, "请输入内容");
                } else {
                    IntentUtil.intentTwoStringNF(context, SearchAllAty.class, "title", searchInput.getText().toString(), "from", "shop");
                }
                break;
            case R.id.threeRL://三点击事件布局，放大图标按钮
                chooseBg(R.id.threeRL);
                //加载等待
                ToastUtil.loadDialog(context);
                //筛选列表
                initList();
                break;
            case R.id.threeShopLL://第三个分类
                if (typeList.size() > 2) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(2).getName(), "type", typeList.get(2).getGoodsCat());
                }
                break;
            case R.id.twoRL://二点击事件布局，放大图标按钮
                chooseBg(R.id.twoRL);
                //加载等待
                ToastUtil.loadDialog(context);
                //筛选列表
                initList();
                break;
            case R.id.twoShopLL://第二个分类
                if (typeList.size() > 1) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(1).getName(), "type", typeList.get(1).getGoodsCat());
                }
                break;
        }
    }

    /**
     * 点击筛选效果改变
     *
     * @param id
     */
    public void chooseBg(int id) {
        // Every tab is first reset to its unselected look: no strip, black label, down arrow. The
        // switch then highlights only the tapped tab.
        oneLL.setVisibility(View.GONE);
        twoLL.setVisibility(View.GONE);
        threeLL.setVisibility(View.GONE);
        fourLL.setVisibility(View.GONE);
        all.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        two.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        three.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        four.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        oneImage.setImageResource(R.mipmap.turn_down_nor_pic);
        twoImage.setImageResource(R.mipmap.turn_down_nor_pic);
        threeImage.setImageResource(R.mipmap.turn_down_nor_pic);
        fourImage.setImageResource(R.mipmap.turn_down_nor_pic);

        // The four ids match the tab layouts bound in initView; any other id only resets the tabs
        // and leaves all sort fields unchanged.
        switch (id) {
            case R.id.fourRL: //价格
                // Price cycles from empty to desc, then alternates asc and desc on later taps; for
                // example, three taps give desc, asc, desc. The arrow turns up only for asc, and
                // sales and isNew are left as they were.
                if ("".equals(price)) {
                    price = "desc";
                    fourImage.setImageResource(R.mipmap.turn_down_per_pic);
                } else if ("desc".equals(price)) {
                    price = "asc";
                    fourImage.setImageResource(R.mipmap.turn_top_per_pic);
                } else if ("asc".equals(price)) {
                    price = "desc";
                    fourImage.setImageResource(R.mipmap.turn_down_per_pic);
                }
                fourLL.setVisibility(View.VISIBLE);
                four.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            // The "all" tab clears sales, price and isNew, so the next request is unsorted and
            // unfiltered. This is the only tab that resets all three.
            case R.id.oneRL: //全部
                sales = "";
                price = "";
                isNew = "";
                oneLL.setVisibility(View.VISIBLE);
                oneImage.setImageResource(R.mipmap.turn_down_per_pic);
                all.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            // "New" sets isNew to "1" and clears both sort orders, so a later price or sales tap
            // starts again from desc.
            case R.id.threeRL: //新品
                isNew = "1";
                sales = "";
                price = "";
                threeLL.setVisibility(View.VISIBLE);
                threeImage.setImageResource(R.mipmap.turn_down_per_pic);
                three.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            // Sales cycles the same way as price: empty, then desc, then asc and desc alternately.
            // price and isNew are not touched, so they stay combined with it.
            case R.id.twoRL: //销量
                if ("".equals(sales)) {
                    sales = "desc";
                    twoImage.setImageResource(R.mipmap.turn_down_per_pic);
                } else if ("desc".equals(sales)) {
                    sales = "asc";
                    twoImage.setImageResource(R.mipmap.turn_top_per_pic);
                } else if ("asc".equals(sales)) {
                    sales = "desc";
                    twoImage.setImageResource(R.mipmap.turn_down_per_pic);
                }
                twoLL.setVisibility(View.VISIBLE);
                two.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
        }
    }

    /**
     * 列表实现
     */
    private void initList() {
        // Any filter change or refresh restarts paging here, so loadMoreData continues from page 2
        // of the new ordering.
        page = 1;
        //创建网络请求对象
        hu = new HttpUtils(context);
        // Passes the no-data code "1830" and the success code "183" to HttpUtils, and the callback
        // below branches on the same two strings.
        hu.okHttpGetGoodsList(context, String.valueOf(page), goodsCat, sales, price, sPrice, ePrice, isNew, name, "1830", "183");
        hu.CampusMallListCallBack("183", new CampusMallListCB() {
            @Override
            public void send(String code, CampusMallListDBJ campusMallListDBJ) {
                // Any code other than the two expected ones ends in the last branch, which empties
                // the adapter and shows the blank background.
                if ("183".equals(code)) {
                    // The success branch closes the loading dialog only when the page holds goods;
                    // an empty successful page leaves the list and dialog as they were.
                    if (campusMallListDBJ.getData().getList().size() > 0) {
                        Log.e("进入这里。。。", "++++++++");
                        //有数据
                        listList.clear();
                        listData = campusMallListDBJ;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(campusMallListDBJ.getData().getList());
                        // Clearing the adapter before adding makes page one replace whatever the
                        // previous filter showed instead of appending to it.
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                        //销毁等待
                        ToastUtil.dissLoadDialog();
                    }
                } else if ("1830".equals(code)) {
                    //无数据
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    //销毁等待
                    ToastUtil.dissLoadDialog();
                } else {
                    //无网络
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    //销毁等待
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }

}
