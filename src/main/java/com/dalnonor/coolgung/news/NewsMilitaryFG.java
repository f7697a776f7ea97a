/*
 * A military news tab that fills a pull-to-refresh list with ten fixed sample items per page.
 * onCreateView inflates the layout, builds the list and its adapter, loads the first page,
 * registers the refresh and load-more callbacks, and then calls getType, in that order, because
 * the loaders use myAdapter and the callbacks use easyLayout. Each loader refills the shared lists
 * buffer and posts a message. The handler then copies that buffer into the adapter and redraws it.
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

/**
 * 头部导航的军事频道
 */

public class NewsMilitaryFG extends MyFragment {

    private EasyRefreshLayout easyLayout;
    private RecyclerView recycleView;

    //分别是普通数据、加载、没有数据
    private static final int INITDATA = 1;
    private static final int UPDATA = 2;
    private static final int MOREDATA = 3;
    private static final int NODATA = 4;
    //适配器
    private HnewAllAdp myAdapter;
    //布局
    private View view;
    /**
     * Staging buffer: the loaders clear and refill it and the handler copies it into the adapter,
     * so it is not the list the adapter shows.
     */
    private List<HnewsDB> lists = new ArrayList<>();
    private HnewsDB data = new HnewsDB();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_military_fg, container, false);

        initView();
        //初始化数据
        initNormalData();
        //监听
        initListener();

        // getType is called only after the views, the first page and the listeners are in place.
        getType();
        return view;
    }

    /**
     * Resets to the first page. myAdapter must already exist, so initView has to run first.
     */
    private void initNormalData() {

        lists.clear();
        // Emptying the adapter here makes a refresh replace the shown items instead of appending
        // to them.
        myAdapter.clearList();
        for( int i=0;i<10;i++){
            data.setCurrentTime(1512545788L);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        // sendEmptyMessage only queues the message, so the items reach the adapter after this
        // method and its caller return.
        handler.sendEmptyMessage(INITDATA);
    }

    private void initView() {
        easyLayout = view.findViewById(R.id.easyLayout);
        easyLayout.setRefreshHeadView(new RefreshHeaderView(getActivity()));
        recycleView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(manager);
        // Gives each row 15 pixels of space above it; the super call first sets every offset to
        // zero.
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 15;
            }
        });
        // The adapter is created only here, so both loaders work only after initView.
        myAdapter = new HnewAllAdp(getContext());
        recycleView.setAdapter(myAdapter);
    }
    //加载更多的数据
    private void loadMoreData(){

        // Unlike initNormalData, the adapter is not cleared, so the ten items are appended after
        // those already shown; for example, 10 shown rows become 20.
        lists.clear();
        for( int i=0;i<10;i++){
            data.setCurrentTime(1512545788L);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        handler.sendEmptyMessage(MOREDATA);
    }
    /**
     * Both handled cases append the staging buffer. addAll copies the elements into the adapter's
     * own list, so a later lists.clear() does not remove them from the view.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case INITDATA:
                    //扔到更新的数据
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case MOREDATA:
                    //扔到更新的数据
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case UPDATA:

                    break;
                case NODATA:
                    //没有数据操作

                    break;
            }
            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }
    });
    private void initListener() {
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The real work runs 500 ms later through a Handler on the current thread's
                // looper.
                Log.e("加载更多+++","33333");
                //延时执行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //关闭刷新加载更多
                        easyLayout.closeLoadView();
                        Log.e("加载更多+++","44444");
                        //加载更多的数据
                        loadMoreData();
                        // 滚动到指定的位置；
                        int movieIndex = myAdapter.getData().size();
                        // getData().size() is read before the queued MOREDATA has been handled, so
                        // it is the old count, which is the index of the first new row; for
                        // example, 10 shown rows give position 10.
                        recycleView.scrollToPosition(movieIndex);

                    }
                }, 500L);
            }

            @Override
            public void onRefreshing() {
                Log.e("刷新+++","");
                // Refresh waits 1000 ms before reloading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The first page is reloaded before refreshComplete hides the header.
                        initNormalData();
                        //刷新完成
                        easyLayout.refreshComplete();
                    }
                },1000L);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued INITDATA or MOREDATA message so that none reaches the adapter after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
