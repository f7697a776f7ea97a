/*
 * Shows the user's coupons in a paged, pull-to-refresh list and, when opened from a checkout or
 * sign-up screen, returns the tapped coupon to that screen. onCreate reads the caller's "from" and
 * "price" extras, maps "from" to a type code, builds the views and adapter, then requests page 1,
 * sending the type, status and price fields with every page request. Pull-down calls initData to
 * restart at page 1, pull-up calls loadMoreData for the next page, and both fill the shared lists
 * field that loadMoreData reads its total page count from. A tapped coupon reaches setResultFrom
 * through the adapter callback, which ends the activity with result code 222.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyCouponDB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.my.MyCouponCB;
import com.dalnonor.coolgung.details.ColloquiaSignUpAty;
import com.dalnonor.coolgung.details.OnlineStudentsBaseSignUpAty;
import com.dalnonor.coolgung.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung.details.TrainingAndStudySignUpAty;
import com.dalnonor.coolgung.details.TravelPlanSignUpAty;
import com.dalnonor.coolgung.my.mycoupon.MyCouponAtyAdp;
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
 * 描述：优惠券界面
 */

public class MyCouponAty extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL;
    private TextView titleText;
    private RelativeLayout bgBlank;
    private MyCouponAtyAdp myAdapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private Context context = this;
    /**
     * Holds only the most recently fetched page; its first element supplies the total page count
     * used by loadMoreData.
     */
    private List<MyCouponDB> lists = new ArrayList<>();
    private MyCouponDB data = new MyCouponDB();
    /**
     * Current page number, starting at 1; initData resets it and loadMoreData advances it.
     */
    private int page = 1;
    /**
     * Sent as the status filter; stays "0" when opened from a recognised source and becomes ""
     * when "from" is unrecognised or absent.
     */
    private String status = "0";
    /**
     * Amount to discount, taken from the caller's "price" extra and sent with each coupon request;
     * stays "" when no "from" extra is given.
     */
    private String price = "";
    private String from = "";
    private HttpUtils hu;
    private String couponId = "", couponPrice = "", couponTitle = "";
    /**
     * Coupon category code derived from "from"; an empty value marks browsing mode, where coupons
     * cannot be selected.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_aty);
        // Order matters: initAllData needs "from" set by initGetData, initView picks the tap
        // handler by "from" and "type", and initData needs the adapter and views that initView
        // creates.
        initGetData();  //获取上一个界面的数据
        initAllData();
        initView();
        initData();
    }

    /**
     * 根据来源界面初始化类型数据
     * type为优惠券界面使用的
     */
    private void initAllData() {
        // For example, "travelSign" gives type "3", so requests ask for category 3 coupons and a
        // tapped coupon is returned with TravelPlanSignUpAty as the intent's class.
        switch (from) {
            case "ShopOrder": //购物车
                type = "1";
                break;
            case "carSign":  //车行
                type = "2";
                break;
            case "travelSign":  //畅游
                type = "3";
                break;
            case "studySign": //深修
                type = "4";
                break;
            case "talkSign": //畅谈
                type = "5";
                break;
            // Any other value, including the empty default, clears both filters so the request is
            // sent with empty type and status.
            default:  //从个人中心进入
                type = "";
                status = "";
                break;
        }
    }

    /**
     * 获取数据
     */
    private void initGetData() {
        Intent intent = getIntent();
        // "price" is read only together with a non-empty "from", so opening without extras leaves
        // both as "".
        if (intent.getStringExtra("from") != null && !intent.getStringExtra("from").isEmpty()) {
            from = intent.getStringExtra("from");  //获取上个界面的来源
            price = intent.getStringExtra("price");  //获取要抵扣的价格
            Log.e("打印这个From和Price", price + "price" + from + "from");
        }
    }

    /**
     * Loads page 1 and replaces the list; used on first open and on every pull-to-refresh.
     */
    private void initData() {
        // Restore the list and hide the placeholder before the request, so an earlier empty or
        // failed result does not keep the list hidden.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        Log.e("打印这个状态值", status + "statusprice" + price + "type" + type);
        hu.okHttpGetCoupon(context, String.valueOf(page), status, price, type);
        // "109" reports a successful response and "1090" a failed one; both outcomes arrive at
        // this one listener.
        hu.MyCouponCallBack("109", new MyCouponCB() {
            @Override
            public void send(String eventId, List<MyCouponDB> list) {
                if ("109".equals(eventId)) { //请求成功
                    // The first element's isLists() flag decides whether there are coupons to show
                    // or only the empty placeholder.
                    if (list.get(0).isLists()) { //有优惠券
                        lists.clear();
                        lists.addAll(list);
                        // changeUse(true) is applied only when a type code is set, that is, when
                        // the screen was opened from a recognised source.
                        if (type != null && !type.isEmpty()) {
                            myAdapter.changeUse(true);
                        }
                        // Clear the adapter before adding so a refresh replaces rows instead of
                        // appending to them.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else { //没有优惠券
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                } else if ("1090".equals(eventId)) { //请求失败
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
        // The page is advanced before the check: with 3 total pages and page at 2 it becomes 3 and
        // is fetched; at 3 it becomes 4, which exceeds the total, so only the toast is shown.
        page++;
        // The total page count comes as a string on the first element of the last fetched page, so
        // lists must not be empty here; the load-more listener checks this before calling.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpGetCoupon(context, String.valueOf(page), status, price, type);
            hu.MyCouponCallBack("109", new MyCouponCB() {
                @Override
                public void send(String eventId, List<MyCouponDB> list) {
                    if ("109".equals(eventId)) {
                        // lists is replaced by the new page alone, while the adapter receives it
                        // as extra rows after the earlier ones.
                        lists.clear();
                        lists.addAll(list);
                        if (type != null && !type.isEmpty()) {
                            myAdapter.changeUse(true);
                        }
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1090".equals(eventId)) {
                        // Step back on failure so the next pull-up asks for the same page again.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        titleText.setText("优惠券");
        backLL.setOnClickListener(this);
        myAdapter = new MyCouponAtyAdp(context);
        // With a "from" source a tapped coupon is returned to the caller; without one the tap only
        // shows a hint that a purchase is needed.
        if (!from.isEmpty() && from != null) {
            myAdapter.TwoStringCallBack(new TwoStringCB() {
                @Override
                public void send(String eventId, String couponId, String couponPrice, String couponTitle) {
                    // "222" is the adapter's coupon-tap event; the type code picks which screen
                    // class is set on the result intent. A type not listed here, such as "" for an
                    // unrecognised source, makes the tap do nothing.
                    if ("222".equals(eventId)) {
                        switch (type) {
                            case "1": //表示购物车来源
                                setResultFrom(couponId, couponPrice, couponTitle, ShoppingSureOrderAty.class);
                                break;
                            case "2": //表示车行来源
                                setResultFrom(couponId, couponPrice, couponTitle, OnlineStudentsBaseSignUpAty.class);
                                break;
                            case "3":
                                setResultFrom(couponId, couponPrice, couponTitle, TravelPlanSignUpAty.class);
                                break;
                            case "4": //深修
                                setResultFrom(couponId, couponPrice, couponTitle, TrainingAndStudySignUpAty.class);
                                break;
                            case "5": //畅谈
                                setResultFrom(couponId, couponPrice, couponTitle, ColloquiaSignUpAty.class);
                                break;

                        }
                    }
                }
            });
        } else {
            // Browsing mode from the personal centre: coupons are listed but a tap only shows a
            // hint.
            myAdapter.TwoStringCallBack(new TwoStringCB() {
                @Override
                public void send(String eventId, String couponId, String couponPrice, String couponTitle) {
                    if ("222".equals(eventId)) {
                        ToastUtil.toastInfor(context, "购买商品才能使用哦");
                    }
                }
            });
        }
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        bgBlank = findViewById(R.id.bgBlank);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context)).setPrimaryColorsId(R.color.colorPrimary, R.color.colorWhite);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed 2000 ms delay, independent of when the
                // response arrives.
                initData();  //刷新时将分页重置，重新加载
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // loadMoreData reads lists.get(0), so paging is only attempted once a first page
                // has loaded; otherwise the footer just closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshLayout.finishLoadmore(1000);
                } else {
                    refreshLayout.finishLoadmore(500);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row as a divider.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * 设置点击后回传的值
     *
     * @param couponId    优惠券ID
     * @param couponPrice 优惠券的价格
     * @param couponTitle 优惠券的标题
     * @param aClass      界面的跳转类
     */
    private void setResultFrom(String couponId, String couponPrice, String couponTitle, Class<?> aClass) {
        // The intent is never started; it only carries the coupon fields back through setResult,
        // with aClass as its component.
        Intent intent = new Intent(this, aClass);
        this.couponId = couponId;
        this.couponPrice = couponPrice;
        this.couponTitle = couponTitle;
        intent.putExtra("couponId", this.couponId);
        intent.putExtra("couponPrice", this.couponPrice);
        intent.putExtra("couponTitle", this.couponTitle);
        // The caller must check for result code 222 rather than RESULT_OK to read the coupon
        // extras.
        setResult(222, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }
}
