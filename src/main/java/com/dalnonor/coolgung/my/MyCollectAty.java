/*
 * Shows the user's collected items in a paged, pull-to-refresh list and lets them pick rows to
 * delete from the collection or to add to the shopping cart. initData loads page 1 and replaces
 * the rows, and initDataMore appends later pages up to the page count kept in mData; both feed
 * MyCollectAtyAdp. The status field drives the mode: 1 is plain browsing, 2 is editing with
 * per-row selection, and 3 is set while the select-all box is ticked. The back button and back key
 * return modes 2 and 3 to 1, and finish only from mode 1. In edit mode the adapter reports row
 * checks through callbacks that fill one map with collection ids and another with goods ids, and
 * the action buttons join a map's keys into a comma-separated string that is sent in a request.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.my.collection.MyCollectionCB;
import com.dalnonor.coolgung.my.mycollect.MyCollectAtyAdp;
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

/**
 * 我的收藏
 */
public class MyCollectAty extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private LinearLayout backLL;
    private RelativeLayout compileRL, overRl, bottomAllRL;
    private RelativeLayout bgBlank;
    private RelativeLayout recycleRL, allCheckRL;
    private Context context = this;
    private RecyclerView recyclerView;
    /**
     * A new helper is created before every request, so this always refers to the one made for the
     * most recent call.
     */
    private HttpUtils hu;
    private MyCollectAtyAdp myAdapter;
    /**
     * Mode flag: 1 browsing, 2 editing, 3 select-all ticked. It is passed to the adapter through
     * changeStatus after each change.
     */
    private int status = 1;
    private RefreshLayout refreshLayout;
    /**
     * Number of the last page requested. initData resets it to 1, and initDataMore moves it
     * forward and rolls it back on a failed load.
     */
    private int page = 1;
    /**
     * Rows of every page loaded so far. Its size gates load-more and entering edit mode, and the
     * back key rebuilds the adapter from it.
     */
    private List<MyCollectionDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Holds only the data of the latest first-page response. Its getAllPage bounds initDataMore,
     * which never overwrites it.
     */
    private MyCollectionDBJ mData = new MyCollectionDBJ();
    private CheckBox checkBoxAll;
    private TextView commodityNum;
    private Button removeShoppingCar, remove;
    /**
     * Only the keys of this map and goodsIdMap are used; the callbacks store an empty string as
     * every value.
     */
    private Map<String, String> map = new HashMap<>();//选中的收藏 id
    private Map<String, String> goodsIdMap = new HashMap<>();//选中的商品 id

    /**
     * Comma-joined goods ids built by inputSomeThing and sent by postAddCar.
     */
    private String goodsAttr = "";
    /**
     * Comma-joined collection ids built by removeSomeThing and sent by cancelCollect.
     */
    private String collectionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_aty);
        // initView must run first, because it creates myAdapter and binds the views that the
        // response callback in initData touches.
        initView();

        initData();

    }

    /***
     * 初始化网络数据 没有的话 显示占位图
     */

    private void initData() {
        // Resetting to 1 makes a pull-to-refresh start over from the first page instead of
        // continuing from the last one loaded.
        page = 1;
        hu = new HttpUtils(context);
        // The failure branches below hide the list, so it is shown again before each reload.
        recyclerView.setVisibility(View.VISIBLE);
        hu.okHttpGetCollection(context, String.valueOf(page));
        hu.MyCollectionCallBack("2360", new MyCollectionCB() {
            @Override
            public void send(String message, MyCollectionDBJ mData) {
                // The "236" branch treats the response as a fresh first page: lists is emptied and
                // refilled, and the adapter is cleared and given the same rows.
                if ("236".equals(message)) {
                    bgBlank.setVisibility(View.GONE);
                    lists.clear();
                    lists.addAll(mData.getData().getList());
                    MyCollectAty.this.mData.setData(mData.getData());//保存分页信息 用于判断是否还有下一页
                    myAdapter.clearList();
                    myAdapter.setClear(true);
                    myAdapter.addList(lists);
                    // Re-applies the current mode, so rows refreshed while editing keep their
                    // edit-mode look.
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    // The count text is only updated while commodityNum is visible; otherwise it
                    // is left untouched.
                    if (commodityNum.getVisibility() == View.VISIBLE)
                        commodityNum.setText("(" + myAdapter.getDataSize() + ")");

                } else if ("2360".equals(message)) {
                    // Both non-"236" outcomes empty the adapter, show the blank placeholder and
                    // hide the list.
                    myAdapter.clearList();
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    myAdapter.clearList();
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });


    }

    /***
     * 加载下一页数据
     */

    private void initDataMore() {
        // The page is advanced before the bound check. Example: with getAllPage() = 3 and page =
        // 2, page becomes 3 and is requested; the next call makes it 4 and goes to the else
        // branch.
        page = page + 1;
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetCollection(context, String.valueOf(page));
            hu.MyCollectionCallBack("2360", new MyCollectionCB() {
                @Override
                public void send(String message, MyCollectionDBJ mData) {
                    if ("236".equals(message)) {
                        // lists and the adapter both keep every page loaded so far. The new page
                        // is appended to both here.
                        lists.addAll(mData.getData().getList());
                        myAdapter.addList(mData.getData().getList());
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                        if (commodityNum.getVisibility() == View.VISIBLE)
                            commodityNum.setText("(" + myAdapter.getDataSize() + ")");

                    } else if ("2360".equals(message)) {
                        // Rolling back means the next load-more asks for the same page again
                        // instead of skipping it.
                        page = page - 1;
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    } else {
                        page = page - 1;
                    }
                }
            });

        } else {
            // page is not rolled back on this path; a pull-to-refresh resets it to 1 through
            // initData.
            ToastUtil.toastInfor(context, "没有更多了~~");
        }


    }

    private void initView() {
        backLL = findViewById(R.id.backLL);
        compileRL = findViewById(R.id.compileRL);
        bottomAllRL = findViewById(R.id.bottomAllRL);
        bottomAllRL.setVisibility(View.GONE);
        overRl = findViewById(R.id.overRl);
        bgBlank = findViewById(R.id.bgBlank);
        recycleRL = findViewById(R.id.recycleRL);
        allCheckRL = findViewById(R.id.allCheckRL);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        checkBoxAll = findViewById(R.id.checkBoxAll);
        commodityNum = findViewById(R.id.commodityNum);
        removeShoppingCar = findViewById(R.id.removeShoppingCar);
        remove = findViewById(R.id.remove);
        // Relies on commodityNum having been bound above, since the margin depends on its
        // visibility as set by the layout.
        changeRecyclerView();//改变展示图布局

        LinearLayoutManager layManager = new LinearLayoutManager(MyCollectAty.this);
        recyclerView.setLayoutManager(layManager);
        //设置Item 间隔
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row.
                outRect.top = 2;

            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//下拉刷新头部样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载底部刷新样式
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the refresh header after 2000 ms whether or not the request has returned
                // yet.
                refreshlayout.finishRefresh(2000);
            }
        });
        // 上拉加载监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Further pages are only requested once the first load produced rows; with an
                // empty list a pull-up only closes the footer.
                if (lists.size() > 0) {
                    initDataMore();
                    refreshlayout.finishLoadmore(1000);
                }
                refreshlayout.finishLoadmore(500);
            }
        });

        // The adapter exists before any request is sent, so the callbacks in initData can always
        // fill it.
        myAdapter = new MyCollectAtyAdp(context);
        recyclerView.setAdapter(myAdapter);

        backLL.setOnClickListener(this);
        compileRL.setOnClickListener(this);
        overRl.setOnClickListener(this);
        checkBoxAll.setOnCheckedChangeListener(this);
        removeShoppingCar.setOnClickListener(this);
        remove.setOnClickListener(this);
        allCheckRL.setOnClickListener(this);


    }

    private void changeRecyclerView() {
        // Reserves an 80-pixel bottom margin under the list while commodityNum is visible, and
        // none otherwise.
        if (commodityNum.getVisibility() == View.VISIBLE) {
            // The cast requires recycleRL's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recycleRL.getLayoutParams();
            lp.setMargins(0, 0, 0, 80);
            recycleRL.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recycleRL.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            recycleRL.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                // The on-screen back button leaves mode 2 or 3 for mode 1 and only closes the
                // screen from mode 1. It keeps the adapter's rows, unlike the back key.
                if (1 == status) {
                    finish();
                } else if (2 == status) {
                    changeRecyclerView();
                    status = 1;
                    changeUITwo();
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                } else if (3 == status) {
                    changeUITwo();
                    changeRecyclerView();
                    status = 1;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();

                }

                break;
            case R.id.compileRL:
                // The mode switches to editing even with no rows. The edit bar and selection
                // callbacks are only set up by changeUI when lists is non-empty.
                status = 2;
                changeRecyclerView();
                myAdapter.changeStatus(status);
                myAdapter.notifyDataSetChanged();
                if (lists.size() > 0) {
                    Log.e("没有商品!!!", "compileRL");
                    changeUI();
                } else {
                    Log.e("没有商品？", "compileRL");
                    ToastUtil.toastInfor(context, "没有商品呢~");
                }
                break;
            case R.id.overRl:
                // Leaves edit mode without clearing map or goodsIdMap, so earlier selections stay
                // in them.
                changeRecyclerView();
                status = 1;
                myAdapter.changeStatus(status);
                myAdapter.notifyDataSetChanged();
                changeUITwo();

                break;
            case R.id.allCheckRL:
                // Toggling the box fires onCheckedChanged, which performs the select-all or
                // clear-all work.
                if (checkBoxAll.isChecked()) {
                    checkBoxAll.setChecked(false);
                } else if (!checkBoxAll.isChecked()) {
                    checkBoxAll.setChecked(true);

                }
                break;
            case R.id.removeShoppingCar:

                // The button checks map, the selected collection ids, while inputSomeThing builds
                // the request from goodsIdMap.
                if (map.size() > 0) {
                    inputSomeThing();
                } else {
                    ToastUtil.toastInfor(context, "请选择商品");
                }
                break;
            case R.id.remove:

                if (map.size() > 0) {
                    removeSomeThing();
                } else {
                    ToastUtil.toastInfor(context, "请选择商品");
                }
                break;
        }

    }

    /*****
     * 删除收藏
     */
    private void removeSomeThing() {


        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        // With several keys they are joined with commas in HashMap iteration order. For example,
        // keys 7, 9 and 12 give "7,9,12" in whatever order the map yields them.
        if (map.size() > 1) {
            collectionId = "";
            while (it.hasNext()) {

                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                if (collectionId != null && !collectionId.isEmpty()) {
                    collectionId = collectionId + "," + key;
                } else {
                    collectionId = key;
                }

            }
        } else {
            // With one key the loop assigns it directly; with an empty map collectionId would keep
            // its previous value, but onClick only calls here when map has entries.
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                collectionId = (String) iterator.next();
            }
        }

        cancelCollect();
        Log.e("打印这个商品看看", collectionId + "列表");
    }

    /*****
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the system never finishes the screen on its
        // own; finish is called explicitly in mode 1.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (1 == status) {
                finish();
            } else if (2 == status) {
                status = 1;
                changeUITwo();
                myAdapter.changeStatus(status);
                // Unlike the back button, the key rebuilds the adapter rows from lists and does
                // not call changeRecyclerView.
                myAdapter.clearList();
                myAdapter.addList(lists);
                myAdapter.notifyDataSetChanged();
            } else if (3 == status) {
                changeUITwo();
                status = 1;
                myAdapter.changeStatus(status);
                myAdapter.clearList();
                myAdapter.addList(lists);
                myAdapter.notifyDataSetChanged();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 添加商品到购物车
     */
    private void inputSomeThing() {


        Iterator<Map.Entry<String, String>> it = goodsIdMap.entrySet().iterator();
        // Same joining as removeSomeThing, applied to goods ids, so several selections go out as
        // one comma-separated string.
        if (goodsIdMap.size() > 1) {
            goodsAttr = "";
            while (it.hasNext()) {

                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                if (goodsAttr != null && !goodsAttr.isEmpty()) {
                    goodsAttr = goodsAttr + "," + key;
                } else {
                    goodsAttr = key;
                }

            }
        } else {
            Iterator iterator = goodsIdMap.keySet().iterator();
            while (iterator.hasNext()) {
                goodsAttr = (String) iterator.next();
            }
        }

        postAddCar();
        Log.e("打印这个商品看看", goodsAttr + "列表");
    }


    /**
     * 请求数据 添加商品
     */

    private void postAddCar() {
        hu = new HttpUtils(context);
        // The request is sent with the joined goods ids. Only the "185" and "1850" replies produce
        // a toast; any other reply is ignored.
        hu.okHttpGetGoodsTAddCarts(context, goodsAttr);
        hu.regCallBack("1850", new RegListenerCB() {
            @Override
            public void receive(String message) {
                if ("185".equals(message)) {
                    ToastUtil.toastInfor(context, "加入购物车成功");

                } else if ("1850".equals(message)) {
                    ToastUtil.toastInfor(context, "请稍后再试");

                }
            }
        });
    }

    /**
     * 请求数据 删除收藏
     */

    private void cancelCollect() {
        hu = new HttpUtils(context);
        // On the "238" reply the screen is handed to IntentUtil.intentAndFinish with this
        // activity's class, so the list is loaded again from scratch.
        hu.okHttpCancelCollection(context, collectionId);
        hu.regCallBack("2380", new RegListenerCB() {
            @Override
            public void receive(String message) {
                if ("238".equals(message)) {
                    ToastUtil.toastInfor(context, "删除成功");

                    IntentUtil.intentAndFinish(context, MyCollectAty.class);

                } else if ("2380".equals(message)) {
                    ToastUtil.toastInfor(context, "请稍后再试");

                }
            }
        });
    }

    /*****
     * 改变UI  恢复为非编辑状态
     */
    private void changeUITwo() {
        // Hides the edit controls and shows the edit entry again. It leaves the mode flag to the
        // caller.
        overRl.setVisibility(View.GONE);
        bottomAllRL.setVisibility(View.GONE);
        compileRL.setVisibility(View.VISIBLE);


    }

    /*****
     * 改变UI  切换到编辑状态
     */
    private void changeUI() {
        compileRL.setVisibility(View.GONE);
        bottomAllRL.setVisibility(View.VISIBLE);
        overRl.setVisibility(View.VISIBLE);
        // Callbacks are registered on each entry into edit mode, replacing whatever the adapter
        // held before.
        bottomAllRL.setVisibility(View.VISIBLE);
        myAdapter.OneStringCallBack(new OneStringCB() {
            @Override
            public void send(String message, String value) {
                if ("check".equals(message)) {

                    Log.e("进入这里打印这个value", value);//获取的是 id
                    // Selected collection ids are stored as keys, so checking the same row twice
                    // keeps a single entry.
                    map.put(value, "");//添加所获取的 id
                    myAdapter.setClear(false);


                } else if ("noCheck".equals(message)) {
                    // Deselecting a row while select-all is ticked unticks the box. That fires
                    // onCheckedChanged, which clears both maps, so every selection is dropped, not
                    // just this row.
                    if (3 == status) {
                        status = 2;
                        checkBoxAll.setChecked(false);
                    }
                    Log.e("进入这里打印这个noCheck", value);//获取的是 id
                    if (map.containsKey(value)) {
                        map.remove(value);
                    }
                }
            }
        });
        myAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String message, String value, String value1, String value2) {
                if ("check".equals(message)) {

                    Log.e("进入这里打印这个value", value);
                    // Only value2 is used as the goods id; value is logged and value1 is not read.
                    goodsIdMap.put(value2, "");//添加所获取的 商品id
                    myAdapter.setClear(false);


                } else if ("noCheck".equals(message)) {

                    if (goodsIdMap.containsKey(value2)) {
                        goodsIdMap.remove(value2);
                    }
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.checkBoxAll) {
            if (isChecked) {
                Log.e("进入了 进入了！！", "5555");
                // Mode 3 is handed to the adapter. Neither map is filled here; they change only
                // through the row callbacks.
                status = 3;
                myAdapter.changeStatus(status);
                myAdapter.notifyDataSetChanged();
            } else if (!isChecked) {
                // Unticking the all box leaves nothing selected, and the rows show it.
                map.clear();
                goodsIdMap.clear();
                myAdapter.clearTag();
                // Clearing returns the screen to plain edit mode 2, not to browsing.
                status = 2;
                myAdapter.changeStatus(status);
                myAdapter.notifyDataSetChanged();
            }

        }

    }
}
