/*
 * Shows one category of colloquia in a pull-to-refresh list. onCreate wires the views, reads the
 * title and typeId from the launching intent, then asks HttpUtils for page 1. The answer comes
 * back through a ColloquiaListCB registered under "143". A refresh repeats the first-page load and
 * replaces the rows, while load-more fetches the next page and appends it. Both paths share page,
 * listData and listList, and listData's allPage sets the load-more limit.
 */
package com.dalnonor.coolgung.colloquia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.HcolloquiaDB;
import com.dalnonor.coolgung.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaListCB;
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

public class ColloquiaMoreAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private LinearLayout backLL;
    private TextView titleText;
    private RecyclerView recycleView;
    private RefreshLayout refreshLayout;
    private String colloquiaMoreString;
    /**
     * Replaced by the intent's "typeId" extra in getFirstData and sent as the category on every
     * list request.
     */
    private String typeId = "";
    private List<HcolloquiaDB> lists = new ArrayList<>();
    private HcolloquiaDB data = new HcolloquiaDB();
    /**
     * One-based number of the most recently requested page; each refresh resets it to 1.
     */
    private int page = 1;
    private ColloquiaFGAdp myAdapter;
    private HttpUtils hu;
    private List<ColloquiaListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Replaced only by a response whose list is non-empty; load-more reads its
     * getData().getAllPage() as the page limit.
     */
    private ColloquiaListDBJ listData = new ColloquiaListDBJ();
    private RelativeLayout bgBlank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colloquia_more_aty);
        // initView must run first, because getFirstData writes to titleText and initData's
        // callback uses the adapter and views it creates. getFirstData must come before initData
        // so typeId is set before the request.
        initView();
        getFirstData();
        initData();
    }

    private void initData() {
        page = 1;

        hu = new HttpUtils(context);
        hu.okHttpGetColloquiaList(context, String.valueOf(page), typeId, "1430", "143");
        // Tag "143" takes the branch that shows rows, and any other tag hides the list and shows
        // bgBlank. A "143" answer with an empty list leaves the screen as it was.
        hu.ColloquiaListCallBack("143", new ColloquiaListCB() {
            @Override
            public void send(String whatInterface, ColloquiaListDBJ dbj) {
                if ("143".equals(whatInterface)) {
                    if (dbj.getData().getList().size() > 0) {
                        listList.clear();
                        listData = dbj;
                        recycleView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(dbj.getData().getList());
                        // Clearing before adding makes this a replacement, so a refresh after
                        // several load-mores drops back to only page 1's rows.
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }

                } else if ("1430".equals(whatInterface)) {
                    myAdapter.clearList();
                    recycleView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    myAdapter.clearList();
                    recycleView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getFirstData() {
        Intent intent = getIntent();
        colloquiaMoreString = intent.getStringExtra("title_name");
        typeId = intent.getStringExtra("typeId");
        titleText.setText(colloquiaMoreString);
    }

    private void initView() {
        bgBlank = findViewById(R.id.bgBlank);

        backLL = findViewById(R.id.backLL);
        backLL.setOnClickListener(this);

        titleText = findViewById(R.id.titleText);

        recycleView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                initData();

                // Closes the header animation 2000 ms later, whenever the request actually
                // answers.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // loadMoreData dereferences getData() to read allPage, so paging is skipped while
                // getData() is null.
                if (listData.getData() != null) {
                    loadMoreData();
                }

                refreshlayout.finishLoadmore(2000);
            }
        });
        //设置竖直方向布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        //设置Item之间间隔样式
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //每个格子都设一个顶部的间距
                outRect.top = 15;
            }
        });

        myAdapter = new ColloquiaFGAdp(context);
        recycleView.setAdapter(myAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }

    /**
     * Requests the page after the current one and appends its rows without clearing the adapter.
     * Example: with page 1 and allPage 3, page becomes 2 and page 2 is fetched. If that answer
     * arrives with a tag other than "143", page goes back to 1, so the next pull asks for page 2
     * again.
     */
    private void loadMoreData() {
        // page is advanced before the check and is not rolled back when the check fails. For example, with allPage 3 and
        // page 3 this gives page 4 and the toast, and every later pull toasts too.
        page++;
        if (page <= listData.getData().getAllPage()) {

            hu = new HttpUtils(context);
            hu.okHttpGetColloquiaList(context, String.valueOf(page), typeId, "1430", "143");
            hu.ColloquiaListCallBack("143", new ColloquiaListCB() {
                @Override
                public void send(String whatInterface, ColloquiaListDBJ dbj) {
                    if ("143".equals(whatInterface)) {
                        if (dbj.getData().getList().size() > 0) {
                            listList.clear();
                            listData = dbj;
                            recycleView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(dbj.getData().getList());
                            // listList was just cleared and refilled with this page alone, so only
                            // the new rows are appended to the adapter's own list.
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }

                    } else if ("1430".equals(whatInterface)) {
                        page--;
                        // After a failed later page the existing rows stay on screen; the blank
                        // view appears only when nothing has been loaded at all.
                        if (myAdapter.getItemCount() == 0) {
                            myAdapter.clearList();
                            myAdapter.notifyDataSetChanged();
                            recycleView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    } else {
                        page--;
                        if (myAdapter.getItemCount() == 0) {
                            myAdapter.clearList();
                            myAdapter.notifyDataSetChanged();
                            recycleView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }
}
