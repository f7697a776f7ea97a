/*
 * Shows a paged list of training entries from the server, with pull-to-refresh reloading the first
 * page and pull-up loading the next one. initData resets page to 1, sends the request through
 * HttpUtils, and on reply "118" replaces both lists and the adapter rows and keeps the reply's
 * data in mData. An empty page or reply "1180" swaps the list for the blank background, and
 * tapping that background calls initData again. loadMoreData reads the page count from mData, so
 * it depends on an earlier successful initData reply; the load-more listener only calls it while
 * lists holds rows.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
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
import com.dalnonor.coolgung.body.my.MyTraningStudyDBJ;
import com.dalnonor.coolgung.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung.my.mytraningstudy.MyTraningStudyAdp;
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

public class MyTraningStudyAty extends AppCompatActivity implements View.OnClickListener {


    private Context context = this;

    private LinearLayout backLL;
    private TextView titleText;
    private RecyclerView recyclerView;
    private MyTraningStudyAdp myAdapter;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;


    private HttpUtils hu;
    /**
     * Holds only the most recently received page, because loadMoreData clears it before adding the
     * next page; the adapter keeps the rows shown on screen.
     */
    private List<MyTraningStudyDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Filled only by a first-page reply in initData; its getAllPage value is the upper bound that
     * loadMoreData checks against.
     */
    private MyTraningStudyDBJ mData = new MyTraningStudyDBJ();
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_traning_study_aty);

        initView();
        initData();

    }

    private void initData() {

        // The list is made visible before the reply arrives, so a retry from the blank background
        // brings the list back; a failed reply hides it again.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);

        page = 1;

        hu = new HttpUtils(context);
        hu.okHttpGetTrain(context,String.valueOf(page));
        hu.MyTraningStudyCallBack("118", new MyTraningStudyCB() {
            @Override
            public void send(String code, MyTraningStudyDBJ mData) {
                if ("118".equals(code)){

                    if (mData.getData().getList().size() > 0){
                        lists.clear();
                        lists.addAll(mData.getData().getList());

                        // The callback parameter shadows the field, so the qualified name is
                        // needed to store the reply in the activity's mData.
                        MyTraningStudyAty.this.mData.setData(mData.getData());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else {
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }

                }else if ("1180".equals(code)){
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMoreData(){
        // The counter is raised before the bound check. For example, with getAllPage "3", two
        // pulls request pages 2 and 3, and the third pull makes page 4, which fails the check and
        // only shows the toast.
        page += 1;

        // The page count arrives as a string and is parsed here; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        if (page <= Integer.valueOf(mData.getData().getAllPage())){

            hu = new HttpUtils(context);
            hu.okHttpGetTrain(context,String.valueOf(page));
            hu.MyTraningStudyCallBack("118", new MyTraningStudyCB() {
                @Override
                public void send(String code, MyTraningStudyDBJ mData) {
                    if ("118".equals(code)){
                        lists.clear();
                        lists.addAll(mData.getData().getList());
                        // Unlike initData, the adapter is not cleared first, so this page is added
                        // to the rows it already holds.
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if ("1180".equals(code)){
                        // Undoes the increment so the next pull asks for the same page again.
                        page -= 1;
                    }
                }
            });

        }else {
            ToastUtil.toastInfor(context,"没有更多了");
        }


    }

    private void initView(){
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        titleText.setText("培训报名");

        backLL.setOnClickListener(this);

        myAdapter = new MyTraningStudyAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        bgBlank = findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Closes the header after 2000 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Paging only starts once a first page is on screen; otherwise the footer just
                // closes after 500 ms.
                if (lists.size() > 0){
                    loadMoreData();
                    refreshLayout.finishLoadmore(2000);
                }else {
                    refreshLayout.finishLoadmore(500);
                }

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 2-pixel gap above every row.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.bgBlank:
                // The blank background doubles as a retry button.
                initData();
                break;
        }
    }

}
