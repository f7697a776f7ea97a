/*
 * Shows a RecyclerView of sample news items inside an EasyRefreshLayout, without network calls.
 * initNormalData and loadMoreData each refill lists with ten entries built from fixed values and
 * post a message to the handler, which passes lists to the adapter when the message is processed.
 * Pull-to-refresh clears the adapter and reloads after 1000 ms; load-more keeps the existing rows,
 * adds another batch after 500 ms and scrolls. initView must run before initNormalData, because
 * the latter calls clearList on the adapter created there.
 */
package com.dalnonor.coolgung.news;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ajguan.library.EasyRefreshLayout;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.HnewsDB;
import com.dalnonor.coolgung.utils.MyFragment;
import com.dalnonor.coolgung.utils.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class NewsSportsFG extends MyFragment {

    private View view;
    private HnewAllAdp myAdapter;
    private RecyclerView recycleView;
    private EasyRefreshLayout easyLayout;

    private List<HnewsDB> lists = new ArrayList<>();
    private HnewsDB data = new HnewsDB();
    private String type;

    /**
     * Message codes for the handler; INITDATA and MOREDATA pass lists to the adapter, and NODATA
     * is handled as a no-op.
     */
    private static final int INITDATA = 1;
    private static final int UPDATA = 2;
    private static final int MOREDATA = 3;
    private static final int NODATA = 4;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Both loading cases only call addList; clearing for a refresh has already happened in
            // initNormalData before the message was sent.
            switch (msg.what) {
                case INITDATA:
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case MOREDATA:
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case NODATA:
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_sports_fg, container, false);

        initView();
        initNormalData();
        initListener();
        // type is read after the first load and is only used by the log line that follows.
        type = getType();
        Log.e("打印这个TYpe","打印这个Type"+type);
        return view;
    }


    private void initNormalData() {
        lists.clear();
        myAdapter.clearList();
        for (int i = 0; i < 10; i++) {
            data.setCurrentTime(1512545788);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        // The adapter update is queued rather than made directly, so it runs when the message is
        // dequeued.
        handler.sendEmptyMessage(INITDATA);
    }

    private void initView() {
        easyLayout = view.findViewById(R.id.easyLayout);
        easyLayout.setRefreshHeadView(new RefreshHeaderView(getActivity()));

        recycleView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 15;
            }
        });
        myAdapter = new HnewAllAdp(getContext());
        recycleView.setAdapter(myAdapter);
    }

    private void loadMoreData() {
        // Unlike initNormalData, the adapter is not cleared, so rows already in it are kept.
        lists.clear();
        for (int i = 0; i < 10; i++) {
            data.setCurrentTime(1512545788);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        handler.sendEmptyMessage(MOREDATA);
    }

    private void initListener() {
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                Log.e("加载更多+++", "33333");
                // The load view is closed and the next batch built after 500 ms on the looper of
                // the thread running onLoadMore.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyLayout.closeLoadView();
                        Log.e("加载更多+++", "44444");
                        loadMoreData();

                        // When both handlers share a looper, the queued MOREDATA message has not
                        // been handled yet, so the scroll target is the adapter's data size before
                        // the new batch.
                        int firstVisibleItem = myAdapter.getData().size();
                        recycleView.scrollToPosition(firstVisibleItem);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                Log.e("刷新+++", "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh rebuilds from scratch, clearing the adapter before queuing
                        // INITDATA, then closes the header.
                        initNormalData();
                        easyLayout.refreshComplete();
                    }
                }, 1000);
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending INITDATA and MOREDATA messages so the callback does not touch the adapter
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
