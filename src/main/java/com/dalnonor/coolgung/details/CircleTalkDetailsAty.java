/*
 * Shows one reply to a topic at the top of the screen and the replies made under it in a paged
 * list, and lets a logged-in user post a further reply. onCreate reads the content id from the
 * intent, binds the views and loads page 1. Pull-to-refresh reloads page 1, and pull-up asks for
 * the next page until the server's page count is reached. Each request builds a new HttpUtils and
 * registers a callback that receives a head code. The header text is written through the handler,
 * which reads the shared mData when each message is handled.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleReplyCB;
import com.dalnonor.coolgung.body.circle.CircleReplyDBJ;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.circle.hottalk.CircleMoreReplyAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题回复详情
 */
public class CircleTalkDetailsAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * Activity reference used by the HttpUtils, Picasso and toast calls made from the anonymous
     * callbacks.
     */
    private Context context = this;
    private HttpUtils hu;
    private LinearLayout backLL;
    private ImageView showHead;
    private TextView titleText;
    private TextView userName;
    private TextView sendTime;
    private TextView tvContent;
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;
    private EditText commentET;
    private Button sendNews;
    private RefreshLayout refreshLayout;
    /**
     * Page last requested. initData resets it to 1, and each load-more attempt raises it by one.
     */
    private int page = 1;
    private String contentId = "";
    /**
     * Holds the latest accepted server data, both for the header and for the page count that
     * initLoadMore checks; setData replaces its inner data on each accepted reply.
     */
    private CircleReplyDBJ mData = new CircleReplyDBJ();
    /**
     * 刷新标识
     */
    private static final int SHOWDATA = 11;
    private static final int NODATA = 12;
    private static final int FIRSTDATA = 13;
    /**
     * Staging list for one server page. After a load-more it holds only that page, while the
     * adapter keeps every page shown so far. Load-more sends a request only while this list is
     * non-empty.
     */
    private List<CircleReplyDBJ.DataBean.ListBean.ReplyBean> lists = new ArrayList<>();
    private CircleMoreReplyAdp myAdapter;
    /**
     * SHOWDATA and FIRSTDATA fill the header the same way from mData, and NODATA shows placeholder
     * text. Picasso shows the default head image both while loading and when a load fails.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWDATA:
                    Picasso.with(context).load(mData.getData().getList().getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
                    userName.setText(mData.getData().getList().getNickname());
                    sendTime.setText(mData.getData().getList().getReply_time());
                    tvContent.setText(mData.getData().getList().getReply_content());
                    break;
                case NODATA:
                    Picasso.with(context).load(R.mipmap.user_no_head_pic).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
                    userName.setText("暂无数据 请刷新");
                    sendTime.setText("----");
                    tvContent.setText("-----------");
                    break;
                case FIRSTDATA:
                    Picasso.with(context).load(mData.getData().getList().getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
                    userName.setText(mData.getData().getList().getNickname());
                    sendTime.setText(mData.getData().getList().getReply_time());
                    tvContent.setText(mData.getData().getList().getReply_content());
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_talk_details_aty);
        initGetData();
        initView();
        initData();
    }

    private void initGetData() {
        contentId = getIntent().getStringExtra("contentId");
    }

    private void initData() {
        // Resetting here makes the next load-more ask for page 2 after any refresh or repost.
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetMoreReply(context, String.valueOf(page), contentId);
        hu.CircleReplyCallBack("242", new CircleReplyCB() {
            @Override
            public void send(String headCode, CircleReplyDBJ object) {
                if ("242".equals(headCode)) {
                    // A "242" reply has three outcomes. If it has replies, the header and list are
                    // filled. If it has no replies but a head image, the header is shown over the
                    // blank background. If it has no head image either, the placeholders are
                    // shown.
                    if (object.getData().getList().getReply().size() > 0) {
                        // The header is drawn from mData when the message is handled, not when it
                        // is sent, so it uses the data stored a few lines below.
                        handler.sendEmptyMessage(SHOWDATA);
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.clear();
                        mData.setData(object.getData());
                        lists.addAll(object.getData().getList().getReply());
                        // Clearing the adapter before adding replaces any pages a previous
                        // load-more appended, so a refresh starts the list over.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        if (object.getData().getList().getHead_img() != null) {
                            mData.setData(object.getData());
                            handler.sendEmptyMessage(FIRSTDATA);
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                            myAdapter.clearList();
                            myAdapter.notifyDataSetChanged();
                        } else {
                            handler.sendEmptyMessage(NODATA);
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("2420".equals(headCode)) {
                    // A "2420" reply is treated as no data: the header shows placeholders and both
                    // lists are emptied.
                    handler.sendEmptyMessage(NODATA);
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    lists.clear();
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                } else {
                    // Any other code hides the list but leaves the header and the adapter contents
                    // as they were.
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initLoadMore() {
        // The page is raised before the check. For example, with getAllPage() of 3 and page 3,
        // page becomes 4, no request is sent and the toast is shown. Page stays past the last page
        // until a refresh resets it to 1.
        page = page + 1;
        // mData holds data here because load-more runs only when lists is non-empty, and lists is
        // filled only in the branch of initData that also stores mData.
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetMoreReply(context, String.valueOf(page), contentId);
            hu.CircleReplyCallBack("242", new CircleReplyCB() {
                @Override
                public void send(String headCode, CircleReplyDBJ object) {
                    if ("242".equals(headCode)) {
                        if (object.getData().getList().getReply().size() > 0) {
                            // Only the new page goes into lists and is appended to the adapter, so
                            // earlier pages stay visible.
                            lists.clear();
                            lists.addAll(object.getData().getList().getReply());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // Emptying lists makes later pull-ups close the footer without a
                            // request until a refresh fills it again.
                            lists.clear();
                            myAdapter.notifyDataSetChanged();
                            ToastUtil.toastInfor(context, "没有更多了~~");
                        }
                    } else if ("2420".equals(headCode)) {
                        lists.clear();
                        myAdapter.notifyDataSetChanged();
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    private void initView() {
        myAdapter = new CircleMoreReplyAdp(context);
        backLL = findViewById(R.id.backLL);
        showHead = findViewById(R.id.showHead);
        titleText = findViewById(R.id.titleText);
        titleText.setText("回复详情");
        userName = findViewById(R.id.userName);
        sendTime = findViewById(R.id.sendTime);
        tvContent = findViewById(R.id.tv_content);
        recyclerView = findViewById(R.id.recyclerView);
        commentET = findViewById(R.id.commentET);
        sendNews = findViewById(R.id.sendNews);
        bgBlank = findViewById(R.id.bgBlank);
        refreshLayout = findViewById(R.id.refreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh spinner closes after a fixed 2000 ms delay, whatever the request
                // returns.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With nothing loaded there is no page count to compare against, so the footer is
                // just closed after 500 ms.
                if (lists.size() > 0) {
                    initLoadMore();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        backLL.setOnClickListener(this);
        sendNews.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.sendNews:
                // Posting needs a stored login state; without one only a toast is shown.
                if (SpUtil.getLoginState(context)) {
                    checkImput();
                } else {
                    ToastUtil.toastInfor(context, "请先登录");
                }
                break;
        }
    }

    private void checkImput() {
        //检查输入
        String textReply = commentET.getText().toString();
        if (textReply == null || textReply.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入您的评论");
        } else {
            hu = new HttpUtils(context);
            // The reply is posted against contentId, with the last two arguments left empty.
            hu.okHttpCircleThemeReply(context, textReply, contentId, "", "");//详情评论
            hu.regCallBack("141", new RegListenerCB() {
                @Override
                public void receive(String headCode) {
                    // On success page 1 is reloaded so the new reply appears, and the input is
                    // cleared. Codes other than "141" and "1410" give no feedback.
                    if ("141".equals(headCode)) {
                        initData();
                        ToastUtil.toastInfor(context, "评论成功！");
                        commentET.setText("");
                    } else if ("1410".equals(headCode)) {
                        ToastUtil.toastInfor(context, "请稍后再试！");
                    }
                }
            });
        }
    }
}
