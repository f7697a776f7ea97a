/*
 * Shows a paged list of circle topics with pull-to-refresh and load-more. initData fetches page 1
 * and replaces `lists`, and loadMoreData fetches the next page and appends to it. The adapter
 * reads `lists` directly, so each change to it is followed by notifyDataSetChanged. `page` and
 * `allPage` are shared by the two loaders: the first-page response sets allPage, which then bounds
 * load-more. The "type" extra picks the title and is sent with every request.
 */
package com.dalnonor.coolgung.circle;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkDBJ;
import com.dalnonor.coolgung.circle.hottalk.HotMoreSubjectTalkVH;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多话题：extra "type" 为 "1"（热议话题）或 "2"（大家聊），分页列出全部话题，点击进入该话题
 */
public class MoreCircleAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private TextView titleText;
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;
    /**
     * Backing store for the adapter; it is emptied only when a first-page response arrives, so
     * older rows stay visible until then.
     */
    private List<MoreCirleTalkDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * onCreate replaces this default with the "type" extra, which is null when the extra is
     * absent.
     */
    private String type = "1";
    /**
     * `page` is the last page requested. `allPage` is the total page count from the latest
     * first-page response; starting it at 1 means a load-more before that response only shows the
     * toast.
     */
    private int page = 1;
    private int allPage = 1;
    private HttpUtils hu;
    /**
     * Each row is a HotMoreSubjectTalkVH over item_theme_item_item, bound with its list item and
     * its position.
     */
    private RecyclerView.Adapter<HotMoreSubjectTalkVH> adapter = new RecyclerView.Adapter<HotMoreSubjectTalkVH>() {
        @Override
        public HotMoreSubjectTalkVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotMoreSubjectTalkVH(LayoutInflater.from(context).inflate(R.layout.item_theme_item_item, parent, false), context);
        }

        @Override
        public void onBindViewHolder(HotMoreSubjectTalkVH holder, int position) {
            holder.bindHolder(lists.get(position), position);
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_circle_aty);
        type = getIntent().getStringExtra("type");
        initView();
        initData();
    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        // Only the exact string "2" gives the big-talk title; "1", any other value and null all
        // get the hot-talk title.
        titleText.setText("2".equals(type) ? R.string.circle_big_talk : R.string.circle_hot_talk);
        findViewById(R.id.backLL).setOnClickListener(this);
        bgBlank = findViewById(R.id.bgBlank);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 1000 ms delay, whether or not the page-1
                // response has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMoreData();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    /**
     * 第一页替换列表
     */
    private void initData() {
        // Resetting to 1 makes the next load-more ask for page 2 again after a refresh.
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetMoreTheme(context, String.valueOf(page), type, "1");
        hu.MoreCirleTalkCallBack("241", new MoreCirleTalkCB() {
            @Override
            public void send(String code, MoreCirleTalkDBJ dbj) {
                // The list is cleared before the code check, so a response other than "241" leaves
                // the list empty and shows bgBlank.
                lists.clear();
                if ("241".equals(code)) {
                    allPage = dbj.getData().getAllPage();
                    lists.addAll(dbj.getData().getList());
                }
                adapter.notifyDataSetChanged();
                // An empty list hides the RecyclerView and shows bgBlank; one or more items do the
                // reverse.
                recyclerView.setVisibility(lists.isEmpty() ? View.GONE : View.VISIBLE);
                bgBlank.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 下一页接在后面，最后一页之后只提示
     */
    private void loadMoreData() {
        // Example: with allPage 3, two load-mores fetch pages 2 and 3, and every later one only
        // shows the toast.
        if (page >= allPage) {
            ToastUtil.toastInfor(context, "没有更多了");
            return;
        }
        // The page number is raised before the request, so the request below asks for the new
        // page.
        page = page + 1;
        hu = new HttpUtils(context);
        hu.okHttpGetMoreTheme(context, String.valueOf(page), type, "1");
        hu.MoreCirleTalkCallBack("241", new MoreCirleTalkCB() {
            @Override
            public void send(String code, MoreCirleTalkDBJ dbj) {
                // Any other code appends nothing, and the list stays as it was.
                if ("241".equals(code)) {
                    lists.addAll(dbj.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backLL) {
            finish();
        }
    }
}
