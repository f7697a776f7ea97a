/*
 * Shows the signed-in user's shopping cart as a paged, refreshable list and keeps a running
 * selection that drives checkout, removal and moving items to the collection. Rows come from
 * HttpUtils through ShopCarListCB and go into MyShoppingCarAtyAdp. The adapter reports each row
 * tick or untick back through TwoStringCB and ThreeStringCB, which fill map (selected ids with the
 * price total) and goodsIdmap (selected sku ids). The status field, the select-all box and the
 * edit and finish buttons must stay in step with the adapter, so each status change is pushed to
 * it with changeStatus and notifyDataSetChanged.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.ThreeStringCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung.my.myshoppingcar.MyShoppingCarAtyAdp;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 我的购物车
 */
public class MyShoppingCarAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * Refers to this activity. It is handed to every HttpUtils request, toast and intent helper.
     */
    private Context context = this;
    //完成的RL
    private RelativeLayout overRl;
    //编辑的RL
    private RelativeLayout compileRL;
    //底部全选的RL
    private RelativeLayout allCheckRL;
    //底部整体布局
    private RelativeLayout bottomAllRL;
    //编辑下面的布局
    private RelativeLayout compileBottomRL;
    //结算下面的布局
    private RelativeLayout overBottomRL;
    //刷新
    private RefreshLayout refreshLayout;
    //RecycleView
    private RecyclerView recyclerView;
    //适配器
    private MyShoppingCarAtyAdp myAdapter;
    //全选CheckBox
    private CheckBox checkAllBox;
    //返回
    private LinearLayout backLL;
    //当前状态值 默认为1：1普通，2编辑，3全选，4编辑且全选
    private int status = 1;

    //购物车为空时显示的布局
    private RelativeLayout bgBlank;
    //商品总件数
    private TextView commodityNum;
    //合计金额
    private TextView priceAllText;
    //去结算
    private Button closeAccount;
    //移除
    private Button remove;
    //移入收藏
    private Button removeCollect;
    //标题
    private TextView titleText;

    /**
     * The 1-based page of cart data last requested. initData resets it to 1 and initDataMore
     * advances it.
     */
    private int page = 1;
    //获取购物车集合
    private List<ShopCarListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    //实体类
    private ShopCarListDBJ mData = new ShopCarListDBJ();
    /**
     * A new HttpUtils is built for each request, so each callback registration belongs to its own
     * instance.
     */
    private HttpUtils hu;
    //要移除的Id
    private String cardId = "";
    //要收藏的id
    private String goodsId = "";
    //要结算的id
    private String cartIdStr = "";
    //选中要结算的商品总价
    private String allPrice = "";
    //转化 为Double
    private double allPriceD = 0;
    /**
     * The keys are the ids reported in TwoStringCB "check" events and the values are always empty.
     * The key set is what checkout and removal send. Its membership also decides when allPriceD
     * grows or shrinks.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Keyed by the skuId from ThreeStringCB "check" events. inputSomeThing joins these keys to
     * move items to the collection.
     */
    private Map<String, String> goodsIdmap = new HashMap<>();
    /**
     * True while a row's untick ends select-all, so the box listener leaves the other rows selected.
     */
    private boolean rowUnchecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shopping_car_aty);
        // initView must run first, because the load callback writes to myAdapter, priceAllText,
        // titleText and the other views it looks up.
        initView();
        initData();
    }

    private void initData(){
        Log.e("进入到这里","003");
        // A reload always starts again from the first page. onRefresh and the back button both
        // rely on this.
        page = 1;
        hu = new HttpUtils(context);
        // The list may have been hidden by an earlier empty result, so it is shown again before
        // loading.
        recyclerView.setVisibility(View.VISIBLE);
        hu.okHttpGetGoodsGetCartGoods(context,String.valueOf(page));
        hu.ShopCarListCallBack("230", new ShopCarListCB() {
            @Override
            public void send(String mTitle, ShopCarListDBJ dbj) {
                // The reloaded rows come unticked, so the selection and total start again too.
                map.clear();
                goodsIdmap.clear();
                allPriceD = 0;
                priceAllText.setText("¥ 0.00");
                myAdapter.clearTag();
                // Only the "230" result fills the list. The "2300" result instead shows the
                // empty-cart layout and hides the list.
                if ("230".equals(mTitle)) {
                    bgBlank.setVisibility(View.GONE);
                    Log.e("有值！！！","-----");
                    //先清空集合
                    lists.clear();
                    // mData keeps the whole response, so initDataMore can later read the page
                    // count from it.
                    mData.setData(dbj.getData());
                    lists.addAll(dbj.getData().getList());
                    // clearList runs before addList, so a refresh replaces the rows instead of
                    // appending to them.
                    myAdapter.clearList();
                    myAdapter.addList(lists);
                    myAdapter.setClear(false);
                    // Both the title and the item count take their number from the adapter's size,
                    // not from the server. With 5 rows the title reads "购物车(5)".
                    titleText.setText("购物车(" + myAdapter.getDataSize() + ")");
                    commodityNum.setText("(" + myAdapter.getDataSize() + ")");
                    // The current status is applied again, so new rows draw in edit or select-all
                    // mode if that mode is active.
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();

                } else if ("2300".equals(mTitle)) {
                    myAdapter.clearList();
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
    //上拉的
    private void initDataMore() {
        // page is advanced before the check. With getAllPage() returning 3 and page at 3, page
        // becomes 4, which is above 3, so only the "no more" toast shows.
        page++;
        // mData only holds data after a "230" load. The lists.size() check in onLoadmore keeps
        // this method from being called before that happens.
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetGoodsGetCartGoods(context,String.valueOf(page));
            hu.ShopCarListCallBack("230", new ShopCarListCB() {
                @Override
                public void send(String mTitle, ShopCarListDBJ dbj) {
                    if ("230".equals(mTitle)) {
                        //先清空集合
                        lists.clear();
                        lists.addAll(dbj.getData().getList());
                        // The adapter's list is not cleared here, so this appends the new page
                        // after the earlier ones. lists holds only the latest page.
                        myAdapter.addList(lists);
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                        // Only the bottom count is updated after a page loads. The title keeps the
                        // count from the first page.
                        commodityNum.setText("(" + myAdapter.getDataSize() + ")");
                    } else if ("2300".equals(mTitle)) {
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }

    }


    private void initView() {
        myAdapter = new MyShoppingCarAtyAdp(context);
        myAdapter.changeStatus(status);
        checkAllBox = findViewById(R.id.checkAllBox);
        backLL = findViewById(R.id.backLL);

        //购物车为空时显示的布局
        bgBlank = findViewById(R.id.bgBlank);
        //右上角的编辑
        compileRL = findViewById(R.id.compileRL);
        //底部整体布局
        bottomAllRL = findViewById(R.id.bottomAllRL);
        //完成的布局
        overRl = findViewById(R.id.overRl);
        //底部全选布局
        allCheckRL = findViewById(R.id.allCheckRL);
        //编辑下面的布局
        compileBottomRL = findViewById(R.id.compileBottomRL);
        //默认显示编辑下面的布局
        compileBottomRL.setVisibility(View.VISIBLE);
        //结算下面的布局
        overBottomRL = findViewById(R.id.overBottomRL);
        //默认隐藏结算下面的布局
        overBottomRL.setVisibility(View.GONE);
        //刷新
        refreshLayout = findViewById(R.id.refreshLayout);
        //容器
        recyclerView = findViewById(R.id.recyclerView);
        //商品总件数
        commodityNum = findViewById(R.id.commodityNum);
        //合计总金额
        priceAllText = findViewById(R.id.priceAllText);
        //标题
        titleText = findViewById(R.id.titleText);

        priceAllText.setText("¥ 0.00");
        titleText.setText("购物车");

        //结算
        closeAccount = findViewById(R.id.closeAccount);
        //移除
        remove = findViewById(R.id.remove);
        //移入收藏
        removeCollect = findViewById(R.id.removeCollect);
        //线性listview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //给布局设置
        recyclerView.setLayoutManager(layoutManager);
        //设置分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row. This acts as the divider line between rows.
                outRect.top = 2;

            }
        });
        // 设置顶部刷新和底部加载样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // The footer's pulse animation uses the Scale spinner style while more rows load.
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // initData resets the page and the selection, then requests page 1 again.
                initData();
                // The spinner closes after a fixed 2000 ms delay. It does not wait for the data
                // callback.
                refreshlayout.finishRefresh(2000);
            }
        });
        // 加载更多

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Loading more is only tried once the first page has put rows into lists. An empty
                // cart just closes the footer after 500 ms.
                if (lists.size() > 0) {
                    initDataMore();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }

            }
        });
        //默认全不选中
        checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking moves 1 to 3 and 2 to 4. Unticking clears the selection and total,
                // unless a row's untick ended select-all, then moves 3 to 1 and 4 to 2.
                if (isChecked) {
                    //全选
                    Log.e("进入这里改变状态111", "打印status" + status);
                    if (status == 1) {
                        // The status changes first and is then pushed to the adapter. The rows
                        // then draw as all ticked, and they report their ids and prices through
                        // TwoStringCB.
                        status = 3;
                        Log.e("进入这里改变状态!", "---");
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                    }
                    // This check is separate from the one above. When status starts at 1 it
                    // becomes 3, which skips it, so each tick moves the status only once.
                    if (status == 2) {
                        status = 4;
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    //不全选
                    if (!rowUnchecked) {
                        map.clear();
                        goodsIdmap.clear();
                        allPriceD = 0;
                        priceAllText.setText("¥ 0.00");
                    }
                    Log.e("进入这里改变状态222", "打印status" + status);
                    if (status == 3) {
                        status = 1;
                        // setClear(true) asks the adapter to untick every row. This matches the
                        // selection map and total being cleared just above.
                        myAdapter.setClear(true);
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();

                    } else if (status == 4) {
                        status = 2;
                        myAdapter.setClear(true);
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        recyclerView.setAdapter(myAdapter);

        allCheckRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        compileRL.setOnClickListener(this);
        overRl.setOnClickListener(this);
        removeCollect.setOnClickListener(this);
        closeAccount.setOnClickListener(this);
        remove.setOnClickListener(this);

        myAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String flag, String value, String check, String price) {
                // value carries the row's id and price carries its price as a decimal string.
                // Double.valueOf throws NumberFormatException if price cannot be parsed.
                if ("check".equals(flag)) {
                    Log.e("进入这里打印这个value", value);
                    // Select-all reports rows already ticked, so an id is counted once.
                    if (map.put(value, "") == null) {
                        // With rows "7" at "10" and "9" at "2.5" ticked, allPriceD becomes 12.5. A
                        // repeat report for "7" leaves it at 12.5.
                        allPriceD += Double.valueOf(price);
                    }
                    myAdapter.setClear(false);
                    if (allPriceD > 0) {
                        Log.e("打印这个钱钱", allPriceD + "---");
                        // The displayed amount is formatted through DataUtil.clearString and then
                        // DataUtil.saveString before it is shown.
                        String str = DataUtil.clearString(String.valueOf(allPriceD));
                        allPrice = DataUtil.saveString(str);
                        priceAllText.setText("¥" + allPrice);
                    } else {
                        // Resets the total to exactly 0 whenever the running sum is not positive.
                        allPriceD = 0;
                        priceAllText.setText("¥0.00");
                    }

                } else if ("noCheck".equals(flag)) {
                    // Status changes before setChecked(false), so the box listener skips its 3
                    // and 4 branches, and rowUnchecked keeps the other rows selected. Only this
                    // row's id and price go below.
                    rowUnchecked = true;
                    if (status == 3) {
                        status = 1;
                        checkAllBox.setChecked(false);
                    } else if (status == 4) {
                        status = 2;
                        checkAllBox.setChecked(false);
                    }
                    rowUnchecked = false;
                    Log.e("进入这里打印这个noCheck", value);
                    // The price is only subtracted if the id was counted. An untick for a row
                    // never added leaves the total as it is.
                    if (map.containsKey(value)) {
                        map.remove(value);

                        // With 12.5 selected, unticking the row priced "2.5" leaves 10.0.
                        allPriceD -= Double.valueOf(price);
                        if (allPriceD > 0) {
                            String str = DataUtil.clearString(String.valueOf(allPriceD));
                            allPrice = DataUtil.saveString(str);
                            priceAllText.setText("¥" + allPrice);
                        } else {
                            allPriceD = 0;
                            priceAllText.setText("¥0.00");
                        }

                    }
                }
            }
        });
        myAdapter.ThreeStringCallBack(new ThreeStringCB() {
            @Override
            public void send(String flag, String check, String cardId, String goodId, String collecGoodsId, String skuId) {
                if ("check".equals(flag)) {
                    Log.e("进入这里打印这个value", check);
                    // Keyed by sku, so ticking the same sku twice keeps a single entry.
                    goodsIdmap.put(skuId, "");
                } else if ("noCheck".equals(flag)) {
                    if (goodsIdmap.containsKey(skuId)) {
                        goodsIdmap.remove(skuId);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //全选的布局
            case R.id.allCheckRL:
                // Clicking anywhere in the bottom select-all area flips the box. That change runs
                // the box listener with the matching isChecked value.
                if (checkAllBox.isChecked()) {
                    checkAllBox.setChecked(false);
                } else if (!checkAllBox.isChecked()) {
                    checkAllBox.setChecked(true);
                }
                break;
            //返回
            case R.id.backLL:
                // In the two modes without editing (1 and 3) back closes the screen. In edit modes
                // (2 and 4) it restores the normal header and footer and reloads, and the reload
                // also clears the selection.
                if (1 == status) {
                    finish();
                } else if (2 == status) {
                    status = 1;
                    changeUITwo();
                    initData();
                } else if (3 == status) {
                    finish();
                } else if (4 == status) {
                    changeUITwo();
                    status = 1;
                    initData();
                }
                break;
            //结算
            case R.id.closeAccount:
                checkOrder();
                break;
            //编辑状态
            case R.id.compileRL:
                // Edit mode keeps select-all: a ticked box gives 4, otherwise 2. changeUI then
                // swaps in the finish button and the edit footer.
                if (checkAllBox.isChecked()) {
                    status = 4;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    changeUI();
                } else {
                    status = 2;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    changeUI();
                }
                break;
            //完成状态
            case R.id.overRl:
                //全选状态，点击完成
                if (checkAllBox.isChecked()) {

                    status = 3;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    changeUITwo();
                }
                //不全选
                else {
                    status = 1;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    changeUITwo();
                }
                //默认状态值是1
                status = 1;
                myAdapter.changeStatus(status);
                myAdapter.notifyDataSetChanged();
                changeUITwo();
                getShopCheck();
                break;
            //移除
            case R.id.remove:
                // Both remove and move-to-collection require at least one id in map.
                if (map.size() > 0) {
                    removeSomeThing();
                } else {
                    ToastUtil.toastInfor(context, "请选择商品");
                }
                break;
            //移入收藏
            case R.id.removeCollect:
                if (map.size() > 0) {
                    inputSomeThing();
                } else {
                    ToastUtil.toastInfor(context, "请选择商品");
                }
                break;
        }
    }
    //移入收藏
    private void inputSomeThing() {
        // More than one sku is joined with commas in the map's iteration order, for example "a,b".
        // A single sku is used as it is. The result is passed to postAddCar.
        Iterator<Map.Entry<String, String>> iterator = goodsIdmap.entrySet().iterator();
        if (goodsIdmap.size() > 1) {
            goodsId = "";
            while (iterator.hasNext()) {
                String key = iterator.next().getKey();
                if (goodsId == null || goodsId.isEmpty()) {
                    goodsId = key;
                } else {
                    goodsId += "," + key;
                }
            }

        } else {
            //遍历Map的键值
            Set<String> set = goodsIdmap.keySet();
            Iterator<String> iter = set.iterator();
            while (iter.hasNext()) {
                goodsId = iter.next();
            }

        }
        postAddCar();
        Log.e("打印goodsId这个商品看看", goodsId + "列表");
    }

    //移入收藏的接口
    private void postAddCar() {
        hu = new HttpUtils(context);
        Log.e("打印一下这个收藏夹格式",goodsId);
        // The joined sku string goes to the add-to-collection request. The "237" result then shows
        // a success toast and "2370" shows a retry toast.
        hu.okHttpAddTCollection(context, goodsId);

        hu.regCallBack("2370", new RegListenerCB() {
            @Override
            public void receive(String module) {
                if ("237".equals(module)) {
                    ToastUtil.toastInfor(context, "加入收藏夹成功");
                } else if ("2370".equals(module)) {
                    ToastUtil.toastInfor(context, "请稍后再试");
                }
            }
        });
    }
    //移除
    private void removeSomeThing() {
        // The selected ids are joined with commas in HashMap iteration order, which is
        // unspecified. Two ids "3" and "8" give "3,8" or "8,3". A single id is used as it is.
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        if (map.size() > 1) {
            cardId = "";
            while (iterator.hasNext()) {
                String key = iterator.next().getKey();
                if (cardId == null || cardId.isEmpty()) {
                    cardId = key;
                } else {
                    cardId += "," + key;
                }
            }

        } else {
            //遍历Map的键值
            Set<String> set = map.keySet();
            Iterator<String> iter = set.iterator();
            while (iter.hasNext()) {
                cardId = iter.next();
            }

        }
        cancelCollect();
        Log.e("打印这个cardId商品看看", cardId + "列表");
    }

    //删除购物车商品的接口
    private void cancelCollect() {
        hu = new HttpUtils(context);

        // Sends the joined cart ids to the delete request. The result arrives through the "2340"
        // registration below.
        hu.okHttpDelCartGoods(context, cardId);

        hu.regCallBack("2340", new RegListenerCB() {
            @Override
            public void receive(String module) {
                if ("234".equals(module)) {
                    ToastUtil.toastInfor(context, "删除成功");
                    // After a successful delete this activity class is passed to
                    // IntentUtil.intentAndFinish, so the cart is shown again from a fresh load.
                    IntentUtil.intentAndFinish(context, MyShoppingCarAty.class);
                } else if ("2340".equals(module)) {
                    ToastUtil.toastInfor(context, "请稍后再试");
                }
            }
        });
    }

    //改变两个RL的状态
    private void changeUITwo() {
        // Shows the normal header and footer: edit button and checkout footer visible, finish
        // button and edit footer hidden. changeUI does the reverse.
        overRl.setVisibility(View.GONE);
        overBottomRL.setVisibility(View.GONE);
        compileRL.setVisibility(View.VISIBLE);
        compileBottomRL.setVisibility(View.VISIBLE);
    }

    private void changeUI() {
        compileRL.setVisibility(View.GONE);
        compileBottomRL.setVisibility(View.GONE);
        overRl.setVisibility(View.VISIBLE);
        overBottomRL.setVisibility(View.VISIBLE);
    }
    //下单的地方
    private void checkOrder() {
        // Checkout is gated on the running total, not on the size of map. If nothing is selected,
        // or the total is zero, the "请选择商品" toast shows instead.
        if (allPriceD > 0) {
            imputSomeThing();
        } else {
            ToastUtil.toastInfor(context, "请选择商品");
        }
    }
    //拼接要结算的购物车id并跳转确认订单
    private void imputSomeThing() {
        // The selected ids are joined the same way as for removal. With one id "5" the string is
        // "5", and with "5" and "6" it is "5,6" in map order.
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        if (map.size() > 1) {
            cartIdStr = "";
            while (iterator.hasNext()) {
                String key = iterator.next().getKey();
                if (cartIdStr == null || cartIdStr.isEmpty()) {
                    cartIdStr = key;
                } else {
                    cartIdStr += "," + key;
                }
            }

        } else {
            //遍历Map的键值
            Set<String> set = map.keySet();
            Iterator<String> iter = set.iterator();
            while (iter.hasNext()) {
                cartIdStr = iter.next();
            }

        }
        // Opens the order confirmation screen with three string extras: "from" set to "shopCar",
        // "buyModel" set to "1", and "cartIdStr" holding the joined ids.
        IntentUtil.intentThreeStringNF(context,ShoppingSureOrderAty.class,"from","shopCar","buyModel","1","cartIdStr",cartIdStr);
    }

    /**
     * Called when edit mode finishes, after the status has been set back to 1.
     */
    public void getShopCheck() {

    }
}
