package com.dalnonor.coolgung;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonor.coolgung.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung.callback.jobparttime.JobSearchCB;
import com.dalnonor.coolgung.home.search.SearchJobVH;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：title 为搜索的文字，from 为搜索的种类；目前是兼职（"job"），一页一页地加载
 */
public class SearchAllAty extends AppCompatActivity {

    private Context context = this;
    private String title;
    private int page = 1;
    private int allPage = 1;
    private List<JobSearchDBJ.DataBean.ListBean> jobs = new ArrayList<>();
    private RecyclerView recyclerView;
    private View bgBlank;
    private HttpUtils hu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_aty);
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.titleText)).setText(title);
        findViewById(R.id.backLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bgBlank = findViewById(R.id.bgBlank);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<SearchJobVH>() {
            @Override
            public SearchJobVH onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchJobVH(LayoutInflater.from(context).inflate(R.layout.item_part_time_holiday_item, parent, false), context);
            }

            @Override
            public void onBindViewHolder(SearchJobVH holder, int position) {
                holder.bindHolder(jobs.get(position));
            }

            @Override
            public int getItemCount() {
                return jobs.size();
            }
        });
        ((RefreshLayout) findViewById(R.id.refreshLayout)).setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (page < allPage) {
                    search(page + 1);
                } else {
                    ToastUtil.toastInfor(context, "没有更多了~~");
                }
                refreshlayout.finishLoadmore(1000);
            }
        });
        if ("job".equals(getIntent().getStringExtra("from"))) {
            search(1);
        }
    }

    private void search(final int p) {
        hu = new HttpUtils(context);
        hu.okHttpJobSearch(context, String.valueOf(p), title);
        hu.JobSearchCallBack("194", new JobSearchCB() {
            @Override
            public void send(String code, JobSearchDBJ data) {
                if ("194".equals(code)) {
                    page = p;
                    allPage = data.getData().getAllPage();
                    jobs.addAll(data.getData().getList());
                    recyclerView.getAdapter().notifyDataSetChanged();
                } else if (p == 1) {
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
