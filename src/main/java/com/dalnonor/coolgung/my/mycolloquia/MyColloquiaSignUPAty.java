/*
 * Shows a paged, pull-to-refresh list of sign-up entries. initView wires the back button, the
 * refresh layout and the RecyclerView, then initData asks HttpUtils for page 1 and fills the
 * adapter from the callback. A pull-down or a tap on the blank background reruns initData, and a
 * pull-up calls loadMoreData, which steps the shared page counter and appends the next page. The
 * fields lists, mData and page are shared by these paths, and when each gets set decides whether
 * more pages can be loaded.
 */
package com.dalnonor.coolgung.my.mycolloquia;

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
import com.dalnonor.coolgung.body.my.MyColloquiaSignUpDBJ;
import com.dalnonor.coolgung.callback.my.MyColloquiaSignUpCB;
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

public class MyColloquiaSignUPAty extends AppCompatActivity implements View.OnClickListener{

    private LinearLayout backLL;
    private TextView titleText;
    private Context context=this;
    private RefreshLayout refreshLayout;//顶部刷新
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;
    private MyColloquiaSignUpAdp myAdapter;
    private HttpUtils hu;
    /**
     * Holds only the most recent page received, because initData and loadMoreData both clear it
     * before copying a page in; the adapter keeps the running list, and onLoadmore uses this
     * list's emptiness to tell whether a first page ever arrived.
     */
    private List<MyColloquiaSignUpDBJ.DataBean.ListBean> lists=new ArrayList<MyColloquiaSignUpDBJ.DataBean.ListBean>();
    /**
     * Gets its data only from a first-page response with items, in the same branch that first
     * fills lists; since onLoadmore calls loadMoreData only while lists is non-empty, the page
     * count is read only after a first page has arrived.
     */
    private MyColloquiaSignUpDBJ mData=new MyColloquiaSignUpDBJ();
    /**
     * Number of the last page requested, starting at 1.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_colloquia_sign_upaty);
        initView();
        initData();

    }
    private void initData(){
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // Resetting before the request makes every pull-down or retry start again from the first
        // page.
        page=1;
        hu=new HttpUtils(context);
        hu.okHttpGetForum(context,String.valueOf(page));
        // The response arrives through this listener; "119" is both the key it is registered under
        // and the status the branches below compare against.
        hu.MyColloquiaSignUpCallBack("119", new MyColloquiaSignUpCB() {
            @Override
            public void send(String status,MyColloquiaSignUpDBJ data) {
                if ("119".equals(status)){
                    // A page with items replaces everything, and the adapter is cleared before
                    // adding, so a refresh never appends page 1 after older pages.
                    if (data.getData().getList().size()>0){
                         lists.clear();
                         mData.setData(data.getData());
                        lists.addAll(data.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else {
                        // An empty first page hides the list and shows the blank background, whose
                        // click handler retries.
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                        }
                }else if ("1190".equals(status)){
                    // This also leaves lists empty, which keeps onLoadmore from calling
                    // loadMoreData.
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void loadMoreData(){
        page++;
        // Compares against the total page count parsed from the first response: with an allPage of
        // "3", two pulls request pages 2 and 3, and the third pull sets page to 4 and only shows
        // the toast. Integer.valueOf throws NumberFormatException if the text is not a number.
        if (page<=Integer.valueOf(mData.getData().getAllPage())){
        hu=new HttpUtils(context);
        hu.okHttpGetForum(context,String.valueOf(page));
        hu.MyColloquiaSignUpCallBack("119", new MyColloquiaSignUpCB() {
            @Override
            public void send(String status,MyColloquiaSignUpDBJ data) {
            if ("119".equals(status)){
                // Unlike initData, this does not clear the adapter, so the new page is added after
                // the rows already shown.
                lists.clear();
                lists.addAll(data.getData().getList());
                myAdapter.addList(lists);
                myAdapter.notifyDataSetChanged();
            }else if ("1190".equals(status)){
                // Undoes the increment so the next pull asks for the same page again.
                page--;
            }
            }
        });
        }else {
            ToastUtil.toastInfor(context,"没有更多了");

        }
    }
    private void initView(){
        backLL= findViewById(R.id.backLL);
        titleText= findViewById(R.id.titleText);
        titleText.setText("酷呱线下报名");
        backLL.setOnClickListener(this);
        myAdapter=new MyColloquiaSignUpAdp(context);
        recyclerView= findViewById(R.id.recyclerView);
        refreshLayout= findViewById(R.id.refreshLayout);
        bgBlank= findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//传入刷新的动画
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The argument is a delay in milliseconds, so the spinner closes after one second
                // whether or not the response has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });//刷新时触发的事件
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
               // More pages are requested only once a first page has filled lists; otherwise the
               // footer just closes after 500 ms.
               if (lists.size()>0){
                loadMoreData();
                refreshlayout.finishLoadmore(1000);
                }else {
                   refreshlayout.finishLoadmore(500);
               }
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves 2 pixels above every item as a separator.
                outRect.top=2;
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
            // Tapping the blank background reruns the first-page request as a retry.
            case R.id.bgBlank:
                initData();
                break;
            default:
                break;
        }
    }
}
