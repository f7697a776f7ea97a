/*
 * Shows one news category as a paged list. The category comes from tagInt, each page is posted to
 * the news-list endpoint, and the JSON reply is checked, parsed with Gson and passed to a
 * RecyclerView adapter. Pull-to-refresh restarts at page 1 with load type "init", which replaces
 * the rows; pull-up load-more raises page and uses "initMore", which adds rows. Replies reach the
 * UI through shared state: jsonNewsList stores the reply in mData and sends INITDATA or LOADMORE,
 * and the handler copies mData's list into lists and the adapter. setTagInt must be called before
 * onCreateView, because the category is read only there.
 */
package com.dalnonor.coolgung.news;

import android.content.Context;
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
import android.widget.RelativeLayout;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.HnewsDB;
import com.dalnonor.coolgung.body.news.NewsListDBJ;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.MyFragment;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsRecommendFG extends MyFragment{
    private View view;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;
    private RecyclerView recycleView;
    private HnewNewsAdp myAdapter;
    /**
     * Holds only the most recent page given to the adapter. It is cleared on every INITDATA or
     * LOADMORE, and load-more runs only while it is non-empty.
     */
    private List<NewsListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * The last reply whose list was non-empty. The handler reads its list and loadMoreData reads
     * its page count; empty or failed replies leave it unchanged.
     */
    private NewsListDBJ mData = new NewsListDBJ();
    private HnewsDB data = new HnewsDB();
    private static final String URL = System.getProperty("coolgung.server.url", "https://api.example/api.php");
    private static final String NEWSGETLIST = URL + "/news/news/getnewslist";
    /**
     * Page number of the last request sent. initData resets it to 1 and loadMoreData raises it.
     */
    private int page = 1;
    private String type = "";
    private String token;
    /**
     * Handler message codes: INITDATA replaces the adapter contents and LOADMORE adds to them.
     */
    private static final int INITDATA = 11;
    private static final int LOADMORE = 12;
    private HttpUtils hu;
    /**
     * Category selector, read once by initGetData during onCreateView; if it is never set it stays
     * 0.
     */
    private int tagInt;

    public int getTagInt() {
        return tagInt;
    }

    public void setTagInt(int tagInt) {
        this.tagInt = tagInt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        view = inflater.inflate(R.layout.fragment_news_recommend_fg,container,false);
        // Order matters: type must be set before the first request, and initView must create
        // bgBlank, recycleView and myAdapter before initData's reply can reach them.
        initGetData();
        initView();
        initData();
        return view;
    }
    /**
     * Shows the page held in mData. Returning false lets Handler's own handleMessage run as well,
     * and that method does nothing on a plain Handler.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case INITDATA:
                    bgBlank.setVisibility(View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                    lists.clear();
                    // Clearing both lists and the adapter makes the first page replace whatever
                    // was shown before.
                    myAdapter.clearList();
                    lists.addAll(mData.getData().getList());
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break ;
                case LOADMORE:
                    bgBlank.setVisibility(View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                    lists.clear();
                    lists.addAll(mData.getData().getList());
                    // Unlike INITDATA, no clearList comes first here, so lists (now only the new
                    // page) is handed to addList on top of the rows already shown.
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break ;
            }
            return false;
        }
    });
    /**
     * Posts one page request. page1 is the page number as text, type is the category and shadows
     * the field of the same name, and typeLoad ("init" or "initMore") decides how the reply is
     * shown.
     */
    public void okHttpNewsList(final Context context, String page1, String type, final String typeLoad) {
        //token为空时用""
        token = SpUtil.obtainToken(context) != null  ? SpUtil.obtainToken(context)  : "";
        OkHttpUtils.post()
                .url(NEWSGETLIST)
                .addHeader("token",token)
                .addParams("page",page1)
                .addParams("type",type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("新闻条目 新闻条目列表OnError::", e.toString());
                        // loadMoreData has already raised page before this request, so a failed
                        // load-more steps it back and a retry asks for the same page again.
                        if ("initMore".equals(typeLoad)){
                            page -= 1;
                        }
                        ToastUtil.toastInfor(getContext(),"网络错误");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("新闻条目分类 新闻条目列表：：", response.toString());
                        // The body is trimmed before parsing, so whitespace around the JSON does
                        // not break JSONObject or Gson.
                        jsonNewsList(response.trim(),context,typeLoad);
                    }
                });

    }
    /**
     * Parses only replies whose code is 200. A non-empty list is stored in a new mData and sent to
     * the handler. A null data block or an empty list counts as no results: on "init" the blank
     * background replaces the list and the adapter is emptied, and on "initMore" only a toast
     * appears. Any other typeLoad value changes nothing.
     */
    private void jsonNewsList(String response, final Context context, final String typeLoad){
        if (jsonTwoTitle(response,context,"2030")){
            Gson gson = new Gson();
            NewsListDBJ data = gson.fromJson(response,NewsListDBJ.class);
            if (data.getData()!=null){
                if (data.getData().getList()!=null && data.getData().getList().size()>0){
                    // mData is replaced only here, so a later empty reply keeps the previous page
                    // count for loadMoreData.
                    mData = new NewsListDBJ();
                    mData.setData(data.getData());
                    if ("init".equals(typeLoad)){
                        handler.sendEmptyMessage(INITDATA);
                    }else if ("initMore".equals(typeLoad)){
                        handler.sendEmptyMessage(LOADMORE);
                    }
                }else{
                    if ("init".equals(typeLoad)){
                        bgBlank.setVisibility(View.VISIBLE);
                        recycleView.setVisibility(View.GONE);
                        lists.clear();
                        myAdapter.clearList();
                        myAdapter.notifyDataSetChanged();
                        ToastUtil.toastInfor(getContext(),"没有数据");
                    }else if ("initMore".equals(typeLoad)){
                        ToastUtil.toastInfor(getContext(),"没有更多了~");
                    }
                }

            }else{
                if ("init".equals(typeLoad)){
                    bgBlank.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.GONE);
                    lists.clear();
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    ToastUtil.toastInfor(getContext(),"没有数据");
                }else if ("initMore".equals(typeLoad)){
                    ToastUtil.toastInfor(getContext(),"没有更多了~");
                }

            }
        }
    }

    /**
     * Returns true only when the reply's code is 200. Any other code shows the server's msg in a
     * toast and returns false. Invalid JSON, a missing code or a missing msg is caught and also
     * returns false, with no toast.
     */
    private static Boolean jsonTwoTitle(String response, Context context, String tag){
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code){
                return true;
            }else{
                ToastUtil.toastInfor(context,jsonObject.getString("msg"));
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    private void initGetData(){
        Log.e("打印一下tag",tagInt+"---");
        // Turns tagInt into the category string that is sent as the type parameter.
        type = getList(tagInt);
        Log.e("打印这个TYpe","打印这个第一个Type"+type);
    }
    private void initData(){
        // Always starts again from page 1 with "init", so the reply replaces the list.
        page = 1;
        okHttpNewsList(getContext(), String.valueOf(page),type,"init");
    }
    private void loadMoreData(){
         // page is raised before the check. With getAllPage() == 3, load-more asks for pages 2
         // and 3; the next attempt makes page 4, so only the toast shows. page keeps rising on
         // every refused attempt.
         page += 1;
         // getAllPage comes from the last non-empty reply. The load-more listener calls this
         // method only when lists is non-empty, and lists is filled only from an mData whose data
         // is set, so getData() is not null here.
         if ( page <= mData.getData().getAllPage()){
             okHttpNewsList(getContext(), String.valueOf(page),type,"initMore");
         }else{
            ToastUtil.toastInfor(getContext(),"没有更多了~~");
         }

    }
    private void initView(){
        bgBlank = view.findViewById(R.id.bgBlank);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));   //设置 Footer 为 球脉冲
        recycleView = view.findViewById(R.id.recyclerView);
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                initData();
                // Closes the header after a fixed 2 s, whatever the result of the request.
                refresh.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // An empty lists means no page is shown, so there is nothing to continue; the
                // footer simply closes after 500 ms.
                if (lists.size()>0){
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }else{
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        recycleView.setLayoutManager(mLinearLayoutManager);
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15 px of space above every row, including the first.
                outRect.top = 15;
            }
        });
        myAdapter = new HnewNewsAdp(getContext());
        recycleView.setAdapter(myAdapter);
    }

}
