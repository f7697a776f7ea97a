/*
 * Activity that shows a paged, filterable list of campus mall goods for the one category given in
 * the launching Intent. onCreate sets up the views, reads the category and title, then loads page
 * 1. Pull-to-refresh and the four filter tabs reload page 1 through initData, while load-more asks
 * for the next page through loadMoreData. Filter and paging state live in the string fields and in
 * page/listData, which chooseBg and the callbacks rewrite before and after each request. The
 * response callback tells the message "183", which carries a list, apart from "1830".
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
import com.dalnonor.coolgung.body.ShopDB;
import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusSmallTypeDBJ;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung.campus.CampusMallAdp;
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
 * 校园商城分类查看更多页面
 */

public class CampusMallMoreAty extends AppCompatActivity implements View.OnClickListener{
    /**
     * The activity itself, used as the Context for HttpUtils, the adapter, colour lookups and
     * toasts.
     */
    private Context context = this;
    private String titleString;
    private TextView titleText;//顶部title
    private LinearLayout backLL;//顶部左上角返回键
    //筛选框控件
    private TextView all,two,three,four;//头部筛选框4个TV
    private LinearLayout oneLL,twoLL,threeLL,fourLL;//底部点击弹出的筛选框
    private RelativeLayout bgBlank;//无数据时空白背景
    private ImageView threeImage,fourImage,twoImage,oneImage;//上下箭头切换 new综合+新品
    private RelativeLayout oneRL,twoRL,threeRL,fourRL;//头部筛选框4个RL 全部 销量 新品 价格
    private TextView oneText,twoText,threeText,fourText; //底部筛选类型TV
    private List<ShopDB> lists = new ArrayList<>();
    private ShopDB data = new ShopDB();
    private List<CampusSmallTypeDBJ.DataBean> typeList = new ArrayList<>();
    /**
     * Holds only the items of the latest successful response; it is cleared before each refill,
     * and load-more is allowed only while it is non-empty.
     */
    private List<CampusMallListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Last non-empty successful response, kept so loadMoreData can read the total page count from
     * it.
     */
    private CampusMallListDBJ listData = new CampusMallListDBJ();
    private HttpUtils hu;
    private CampusMallAdp myAdapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * 1-based page number sent with every request; initData resets it, loadMoreData raises it and
     * lowers it again on a "1830" reply.
     */
    private int page=1;
    /**
     * Request filters, where an empty string means the filter is not set; goodsCat comes from the
     * Intent, sales and price hold "desc" or "asc", and isNew holds "1" when the new-goods tab is
     * chosen.
     */
    private String goodsCat="";
    private String sales="";
    private String price="";
    private String sPrice="";
    private String ePrice ="";
    private String isNew="";
    /**
     * Not sent with the request; it is only handed to the adapter in initDataFirst.
     */
    private String isRob="";
    private String name="";//关键字搜索

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_mall_more_aty);
        // The order matters: initDataFirst uses myAdapter and titleText, which initView creates,
        // and initData needs goodsCat, which initDataFirst sets.
        initView();
        initDataFirst();
        initData();
    }
    //菜单布局
    private void initView() {
        titleText = findViewById(R.id.titleText);
        backLL = findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        //筛选框
        all = findViewById(R.id.all);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        oneLL = findViewById(R.id.oneLL);
        twoLL = findViewById(R.id.twoLL);
        threeLL = findViewById(R.id.threeLL);
        fourLL = findViewById(R.id.fourLL);
        bgBlank = findViewById(R.id.bgBlank);
        all = findViewById(R.id.all);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        oneRL = findViewById(R.id.oneRL);
        twoRL = findViewById(R.id.twoRL);
        threeRL = findViewById(R.id.threeRL);
        fourRL = findViewById(R.id.fourRL);
        oneText = findViewById(R.id.oneText);
        twoText = findViewById(R.id.twoText);
        threeText = findViewById(R.id.threeText);
        fourText = findViewById(R.id.fourText);
        oneImage = findViewById(R.id.oneImage);
        twoImage = findViewById(R.id.twoImage);
        threeImage = findViewById(R.id.threeImage);
        fourImage = findViewById(R.id.fourImage);
        oneRL.setOnClickListener(this);
        twoRL.setOnClickListener(this);
        threeRL.setOnClickListener(this);
        fourRL.setOnClickListener(this);
        // Marks the "all" tab as selected at start, which matches the empty sort and new-goods
        // fields.
        firstUI();
        myAdapter= new CampusMallAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//下拉刷新头部
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {//获取刷新列表数据
                // Reloads page 1 with the current filters, then closes the header after a fixed
                // 2000 ms delay whatever the request returns.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // With nothing loaded yet there is no page count in listData to page through, so
                // the footer is just closed after 500 ms.
                if(listList.size()>0){
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);// 设置线性布局
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //其他方位依照此法
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    //菜单页数据
    private void initDataFirst() {
        Intent intent = getIntent();
        titleString = intent.getStringExtra("title_name");
        // The same extra is sent to the server as the category; only the value "goodsQg" sets
        // isRob to "1", and any other value, null included, sets it to "".
        goodsCat = intent.getStringExtra("type");//goodsQg
        if("goodsQg".equals(goodsCat)){
            isRob="1";
            myAdapter.setIsRob(isRob);
        }else {
            isRob="";
            myAdapter.setIsRob(isRob);
        }
        // If the extra is missing, titleString is null and Java string joining shows "null" before
        // the suffix.
        titleText.setText(titleString+"选择");
    }

    //网络请求
    private void initData() {
        // Every reload starts again from page 1, with a new HttpUtils for each request.
        page=1;
        hu = new HttpUtils(context);
        hu.okHttpGetGoodsList(context,String.valueOf(page),goodsCat,sales,price,sPrice,ePrice,isNew,name,"1830","183");
        hu.CampusMallListCallBack("183", new CampusMallListCB() {
            @Override
            public void send(String msg,CampusMallListDBJ dbj) {
                if("183".equals(msg)){
                    // A successful reply with an empty list leaves the current items and
                    // visibility as they were.
                    if(dbj.getData().getList().size()>0){
                        listList.clear();
                        listData = dbj;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(dbj.getData().getList());
                        // Clearing first makes page 1 replace what the adapter showed instead of
                        // adding to it.
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if("1830".equals(msg)){
                    // Both "1830" and any other message empty the adapter and show the blank
                    // background.
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*筛选框初始UI*/
    private void firstUI() {
        oneLL.setVisibility(View.VISIBLE);
        twoLL.setVisibility(View.GONE);
        threeLL.setVisibility(View.GONE);
        fourLL.setVisibility(View.GONE);
        all.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
    }
    /*加载更多*/
    private void loadMoreData() {
        // The page is raised before the check; for example, with allPage 3 and page 3 it becomes
        // 4, which is over 3, so only the toast runs and page stays at 4.
        page = page + 1;
        // allPage comes from listData, the last non-empty successful response.
        if(page<=listData.getData().getAllPage()){
            hu = new HttpUtils(context);
            hu.okHttpGetGoodsList(context,String.valueOf(page),goodsCat,sales,price,sPrice,ePrice,isNew,name,"1830","183");
            hu.CampusMallListCallBack("183", new CampusMallListCB() {
                @Override
                public void send(String msg,CampusMallListDBJ dbj) {
                    if("183".equals(msg)){
                        if(dbj.getData().getList().size()>0){
                            listList.clear();
                            listData = dbj;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(dbj.getData().getList());
                            // Unlike initData, clearList is not called, so this page is passed to
                            // the adapter on top of the items it already holds.
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    }else if("1830".equals(msg)){
                        // Lowering the page again means the next load-more asks for the same page.
                        page = page - 1;
                        ToastUtil.toastInfor(context,"没有更多了~~");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了~~");
        }
    }

    //按钮监听
    @Override
    public void onClick(View view) {
        // Each filter tab first updates the filter fields and tab look through chooseBg, then
        // reloads page 1 with them.
        switch (view.getId()){
            case R.id.backLL://顶部左上角返回键
                finish();
                break;
            case R.id.oneRL:
                chooseBg(R.id.oneRL);
                initData();
                break;
            case R.id.twoRL:
                chooseBg(R.id.twoRL);
                initData();
                break;
            case R.id.threeRL:
                chooseBg(R.id.threeRL);
                initData();
                break;
            case R.id.fourRL:
                chooseBg(R.id.fourRL);
                initData();
                break;
        }
    }

    //筛选框事件处理
    public void chooseBg(int id) {
        // All four tabs are first reset to unselected (hidden bar, black text, plain arrow), so
        // exactly one ends up highlighted.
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
        switch (id) {
            case R.id.oneRL:
                // The "all" tab clears sorting and the new-goods flag but keeps goodsCat, so the
                // category stays in force.
                sales = "";
                price = "";
                isNew = "";
                oneLL.setVisibility(View.VISIBLE);
                oneImage.setImageResource(R.mipmap.turn_down_per_pic);
                all.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.twoRL:
                // Sales order cycles "" to "desc", then "asc", "desc" and so on, with a down arrow
                // for desc and an up arrow for asc; since the all and new tabs reset sales to "",
                // coming back to this tab starts at desc. Price and isNew are left as they were,
                // so after the new tab a sales tap sends isNew "1" together with sales "desc".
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
            case R.id.threeRL:
                // The new-goods tab sets isNew and drops both sort orders.
                isNew = "1";
                sales = "";
                price = "";
                threeLL.setVisibility(View.VISIBLE);
                threeImage.setImageResource(R.mipmap.turn_down_per_pic);
                three.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.fourRL:
                // Price order cycles the same way as sales, but nothing else clears price except
                // the all and new tabs, so sales and price orders can both be sent together.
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
        }
    }

}
