/*
 * Lets the user drill down through a three-level area hierarchy and returns the chosen id and
 * names to the caller. initData asks okHttpGetCodeAndSchool for the children of codeId, which is
 * empty for the top level, and shows them. Each tap reported by MyAddressAdp raises status and
 * stores that level's id and name. It then loads the next level or, at level 3, writes codeId and
 * codeCity as the result and finishes. The back key and the back button both go through
 * checkStatus, which steps status down one level and reloads the parent's children; at level 0 it
 * returns the text 未选择 as codeCity.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyAddressDB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.my.MyAddressCB;
import com.dalnonor.coolgung.my.myaddress.MyAddressAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区页面
 */
public class SelectTheAreaAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private LinearLayout backLL;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;
    private HttpUtils hu;
    private RecyclerView recyclerView;
    private TextView titleText;
    private MyAddressAdp myAdapter;

    /**
     * codeId is the id sent with the next request; codeOneId and codeTwoId keep the level-one and
     * level-two picks so checkStatus can restore the parent when stepping back.
     */
    private String codeId = "", codeCity = "", codeOneId = "", codeTwoId = "", codeThreeId = "";
    private String codeCityFirst = "", codeCitySecond = "", codeCityThree = "";

    private boolean isBack = false;
    /**
     * Counts the levels picked so far, from 0 to 3; it decides which id/name pair a tap fills and
     * what back does.
     */
    private int status = 0;
    private List<MyAddressDB> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_the_area_aty);
        initView();
        initData();
    }

    private void initView() {
        backLL = findViewById(R.id.backLL);
        bgBlank = findViewById(R.id.bgBlank);
        titleText = findViewById(R.id.titleText);
        titleText.setText("选择地区");
        backLL.setOnClickListener(this);
        myAdapter = new MyAddressAdp(context);
        myAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String status, String value, String msgStatus, String cityName) {
                if ("code".equals(status)) {
                    // The callback's own status parameter hides the field, so the field is reached
                    // through SelectTheAreaAty.this.
                    SelectTheAreaAty.this.status = SelectTheAreaAty.this.status + 1;
                    StringBuffer buffer = new StringBuffer();
                    if (1 == SelectTheAreaAty.this.status) {
                        codeCityFirst = cityName;
                        codeOneId = value;
                        codeId = codeOneId;
                    } else if (2 == SelectTheAreaAty.this.status) {
                        codeCitySecond = cityName;
                        codeTwoId = value;
                        codeId = codeTwoId;
                    } else if (3 == SelectTheAreaAty.this.status) {
                        codeCityThree = cityName;
                        codeThreeId = value;
                        codeId = codeThreeId;
                    }
                    // Joins all three stored names with spaces even when later ones are still
                    // empty: after picking "A" then "B", codeCity is "A B " with a trailing space.
                    codeCity = buffer
                            .append(codeCityFirst)
                            .append(" ")
                            .append(codeCitySecond)
                            .append(" ")
                            .append(codeCityThree)
                            .toString();
                    Log.e("打印这个Status的状态：：", "status:::" + SelectTheAreaAty.this.status);
                    Log.e("打印这个codeCity的状态：：", "codeCity:::" + codeCity);
                    Log.e("进来了？？？？", "进来了。。。value=::" + value);
                    // The third pick ends the flow: the result is set before finish() so the
                    // caller receives codeId and codeCity.
                    if (3 == SelectTheAreaAty.this.status) {
                        codeId = value;
                        initGetData();
                        finish();
                    } else {
                        // At levels 1 and 2 the list is reloaded with the new codeId to show that
                        // area's children.
                        initData();
                    }

                }
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // This screen has no paging; the footer simply closes after 2000 ms.
                refreshlayout.finishLoadmore(2000);
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    private void initData() {
        Log.e("打印status::" + status, "打印这个codeCity" + codeCity);
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        hu = new HttpUtils(context);
        hu.okHttpGetCodeAndSchool(context, codeId);
        hu.MyAddressCallBack("124", new MyAddressCB() {
            @Override
            public void send(String status, List<MyAddressDB> myAddressDB) {
                if ("124".equals(status)) {
                    // Only the first entry's isLists() decides; when it is false, the list shown
                    // before the request stays on screen.
                    if (myAddressDB.get(0).isLists()) {
                        //如果是true 说明有下一级
                        lists.clear();
                        lists.addAll(myAddressDB);
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }

                } else if ("1240".equals(status)) {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Writes the result into the launching intent itself.
     */
    private void initGetData() {
        Intent intent = getIntent();
        // At level 0 codeId is still empty, so the caller gets an empty id together with 未选择 as
        // the name.
        intent.putExtra("codeId", codeId);
        intent.putExtra("codeCity", codeCity);
        setResult(RESULT_OK, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkStatus();
            // Returning true consumes the back key so the activity does not finish by default;
            // checkStatus decides between stepping up a level and leaving.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                checkStatus();
                break;
        }
    }

    //判断点击返回按钮 level属于哪一块
    private void checkStatus() {
        // Status 0 means nothing is picked yet, so back leaves the screen with a result instead of
        // stepping up.
        if (status == 0) {
            codeCity = "未选择";
            initGetData();
            finish();
        } else if (1 == status) {
            // An empty codeId asks for the top level again, as on first start.
            codeId = "";
            status = status - 1;
            initData();
        } else if (2 == status) {

            // From level 2 the parent is the level-one pick, so its children are reloaded: after
            // "A" then "B", back shows A's children with status 1. codeCitySecond keeps "B" until
            // the next pick overwrites it.
            codeId = codeOneId;
            status = status - 1;
            initData();
        } else if (3 == status) {
            codeId = codeTwoId;
            status = status - 1;
            initData();
        }
    }

}
