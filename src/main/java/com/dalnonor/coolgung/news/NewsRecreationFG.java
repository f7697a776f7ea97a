/*
 * Shows a list of news rows built in this class, with pull-to-refresh and load-more handled by
 * EasyRefreshLayout and no network request. initNormalData and loadMoreData each fill lists with
 * ten entries and post a message. The handler then passes lists to the adapter: after a clearList
 * for a refresh, and without one for load-more. The refresh and load-more callbacks wait 1000 ms
 * and 500 ms before calling these methods.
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

public class NewsRecreationFG extends MyFragment {
    private View view;
    private EasyRefreshLayout easyLayout;
    private RecyclerView recycleView;
    private HnewAllAdp myAdapter;
    /**
     * The batch waiting to be given to the adapter; both fill methods clear it and add ten
     * entries.
     */
    private List<HnewsDB> lists = new ArrayList<>();
    /**
     * One HnewsDB object used for every entry: each loop pass sets the same fields on it and adds
     * this same object.
     */
    private HnewsDB data = new HnewsDB();
    private String type;
    private static final int INITDATA = 1;
    private static final int UPDATA = 2;
    private static final int MOREDATA = 3;
    private static final int NODATA= 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        view = inflater.inflate(R.layout.fragment_news_recreation_fg,container,false);
        // initView must run first, because initNormalData calls myAdapter.clearList.
        initView();
        initNormalData();
        initListener();
        type = getType();
        Log.e("打印这个TYpe","打印这个Type"+type);
        return view;
    }
    /**
     * Resets both lists and the adapter, then queues INITDATA so the adapter gets the ten entries
     * when the handler processes the message.
     */
    private void initNormalData(){
        lists.clear();
        myAdapter.clearList();
        for (int i = 0; i < 10; i++) {
            data.setCurrentTime(1512545788L);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        handler.sendEmptyMessage(INITDATA);

    }
    private void initView(){
        easyLayout = view.findViewById(R.id.easyLayout);
        //设置刷新头
        easyLayout.setRefreshHeadView(new RefreshHeaderView(getActivity()));
        recycleView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(mLinearLayoutManager);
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
    /**
     * Unlike initNormalData, this does not clear the adapter, so MOREDATA adds this batch after
     * the rows already shown.
     */
    private void loadMoreData(){
        lists.clear();
        for (int i = 0; i < 10; i++) {
            data.setCurrentTime(1512545788L);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        handler.sendEmptyMessage(MOREDATA);
    }
    private void initListener(){
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                Log.e("加载更多+++","33333");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            // The load view is closed before the new batch is queued.
                            easyLayout.closeLoadView();
                            Log.e("加载更多+++","44444");
                            loadMoreData();
                            // loadMoreData only queues MOREDATA, so the adapter has not yet
                            // received the new batch when its size is read; count is the size
                            // before the new rows are added.
                            int count = myAdapter.getData().size();
                            recycleView.scrollToPosition(count);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                Log.e("刷新+++","");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            // Rebuilds the list from scratch, then ends the refresh animation.
                            initNormalData();
                            easyLayout.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Both handled codes pass lists to addList and redraw. Other codes change nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case INITDATA :
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case MOREDATA :
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any INITDATA or MOREDATA still in the queue, so the adapter is not touched after
        // the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
