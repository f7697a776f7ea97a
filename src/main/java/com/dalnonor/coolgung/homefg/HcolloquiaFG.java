/*
 * Builds a home tab screen from three HttpUtils requests, for a banner, four category labels and a
 * paged list, that initData starts together on each onCreateView and on each pull-to-refresh. Each
 * request registers a callback under a code string, and the callback branches on the head_index
 * code it gets: one code fills the data, the other codes fall back to placeholders or roll back
 * state. Category results reach the views through the handler, while banner and list results
 * change views inside the callback. Load-more counts page against the page total in listData, and
 * the four category rows open ColloquiaMoreAty for the matching type.
 */
package com.dalnonor.coolgung.homefg;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.PicassoImageLoader;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.AdvDBJ;
import com.dalnonor.coolgung.body.HcolloquiaDB;
import com.dalnonor.coolgung.body.colloquia.ColloquiaDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaListCB;
import com.dalnonor.coolgung.colloquia.ColloquiaFGAdp;
import com.dalnonor.coolgung.colloquia.ColloquiaMoreAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HcolloquiaFG extends Fragment implements View.OnClickListener {

    /**
     * Message codes for the handler, whose switch acts only on TYPEHAVE and TYPENO.
     */
    private static final int INITDATA = 0x1;
    private static final int UPDATA = 0x2;
    private static final int MOREDATA = 0x3;
    private static final int NODATA = 0x4;
    private static final int TYPEHAVE = 0x6;
    private static final int TYPENO = 0x7;

    /**
     * Set true by a "142" answer with entries and false by a "1420" answer, while other answers
     * leave it unchanged; onClick checks it before reading typeList.
     */
    private boolean typeHave = false;

    private HttpUtils hu;

    private View view;

    private List<Object> images = new ArrayList<>();
    /**
     * Three placeholder slides shown when the banner answer is "1560".
     */
    private int[] image = {R.drawable.no_banner, R.drawable.no_banner, R.drawable.no_banner};


    private Banner banner;

    private TextView oneText;
    private TextView twoText;
    private TextView threeText;
    private TextView fourText;
    private LinearLayout oneSpeakLL;
    private LinearLayout twoSpeakLL;
    private LinearLayout threeSpeakLL;
    private LinearLayout fourSpeakLL;

    private RecyclerView recycleView;
    private ColloquiaFGAdp myAdapter;
    List<String> dataset = new LinkedList<>(Arrays.asList("One", "Two", "Three", "Four", "Five"));
    private List<HcolloquiaDB> lists = new ArrayList<>();
    private HcolloquiaDB data = new HcolloquiaDB();

    /**
     * Kept in the same order as images, so a banner click position indexes straight into this
     * list.
     */
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();

    private RefreshLayout refreshLayout;


    private List<ColloquiaDBJ.DataBean> typeList = new ArrayList<>();

    private int page = 1; //加载更多页数
    private RelativeLayout bgBlank;//没有数据时的背景
    private List<ColloquiaListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Holds the last list answer that had entries, and its getAllPage bounds load-more; getData()
     * stays null until such an answer arrives, which the load-more listener checks.
     */
    private ColloquiaListDBJ listData = new ColloquiaListDBJ();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated once and reused, but initView rebinds every widget and initData
        // fetches again on each call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_hcolloquia_fg, container, false);
        }

        initView();
        initData();

        return view;
    }

    private void initData() {
        intBanner();
        initType();
        initList();
    }

    private void initList() {
        page = 1;//先进行初始化

        // Each request makes a new HttpUtils and overwrites hu, so the field refers only to the
        // latest instance.
        hu = new HttpUtils(getContext());
        hu.okHttpGetColloquiaList(getContext(), String.valueOf(page), "", "1430", "143");
        hu.ColloquiaListCallBack("143", new ColloquiaListCB() {
            @Override
            public void send(String head_index, ColloquiaListDBJ data) {
                if ("143".equals(head_index)) {
                    // A "143" answer with an empty list changes nothing, so the earlier list and
                    // visibility stay.
                    if (data.getData().getList().size() > 0) {
                        listList.clear();
                        listData.setData(data.getData());
                        recycleView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(data.getData().getList());
                        // Clearing before adding makes the adapter show only the first page, for
                        // example after a refresh.
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1430".equals(head_index)) {
                    // Any code other than "143" empties the adapter and shows the blank background
                    // instead of the list.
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

    private void loadMoreData() {
        // page rises before the check, so with page 1 and getAllPage 3 this asks for page 2; with
        // getAllPage 1 it becomes 2, fails the check and shows the toast, and it keeps rising on
        // each further try until initList sets it back to 1.
        page++;

        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(getContext());
            hu.okHttpGetColloquiaList(getContext(), String.valueOf(page), "", "1430", "143");
            hu.ColloquiaListCallBack("143", new ColloquiaListCB() {
                @Override
                public void send(String head_index, ColloquiaListDBJ data) {
                    if ("143".equals(head_index)) {
                        if (data.getData().getList().size() > 0) {
                            // listList holds only the new page here, and it is passed to addList
                            // without a clearList call, unlike in initList.
                            listList.clear();
                            // Replacing listData keeps getAllPage in step with the latest answer.
                            listData = data;
                            recycleView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(data.getData().getList());
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1430".equals(head_index)) {
                        // The pages already shown stay, and the next load-more asks for this page again.
                        page--;
                    } else {
                        // Any other code also rolls page back, just as "1430" does.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(getContext(), "没有更多了~~");
        }
    }


    private void initType() {
        hu = new HttpUtils(getContext());
        hu.okHttpGetColloquiaType(getContext());
        hu.ColloquiaCallBack("142", new ColloquiaCB() {
            @Override
            public void send(String head_index, ColloquiaDBJ data) {
                if ("142".equals(head_index)) {
                    // An empty "142" answer leaves the labels, typeList and typeHave as they were.
                    if (data.getData().size() > 0) {
                        typeHave = true;
                        typeList.clear();
                        typeList.addAll(data.getData());
                        // The labels are set by the handler rather than here.
                        handler.sendEmptyMessage(TYPEHAVE);
                    }
                } else if ("1420".equals(head_index)) {
                    typeHave = false;
                    handler.sendEmptyMessage(TYPENO);
                }
            }
        });
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TYPEHAVE:
                    // Index 0 needs no bounds check because TYPEHAVE is sent only after a
                    // non-empty answer; with two types, the third and fourth labels show the
                    // placeholder text.
                    oneText.setText(typeList.get(0).getType());
                    twoText.setText(typeList.size() > 1 ? typeList.get(1).getType() : "无数据");
                    threeText.setText(typeList.size() > 2 ? typeList.get(2).getType() : "无数据");
                    fourText.setText(typeList.size() > 3 ? typeList.get(3).getType() : "无数据");
                    break;
                case TYPENO:
                    oneText.setText("无数据");
                    twoText.setText("无数据");
                    threeText.setText("无数据");
                    fourText.setText("无数据");
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private void intBanner() {

        hu = new HttpUtils(getContext());
        hu.okHttpGetAdv(getContext(), "6", "1560");
        hu.AdvCallBack("156", new AdvCB() {
            @Override
            public void send(String head_index, AdvDBJ data) {
                if ("156".equals(head_index)) {
                    if (data.getData().size() > 0) {
                        images.clear();
                        advList.clear();
                        advList.addAll(data.getData());
                        // images is rebuilt in advList order, so slide i matches advList entry i.
                        for (int i = 0; i < data.getData().size(); i++) {

                            images.add(i, data.getData().get(i).getImg());
                        }
                        banner.update(images);
                    }
                }
                // This is a separate if, not an else-if, but the two codes differ, so at most one
                // branch runs per answer.
                if ("1560".equals(head_index)) {
                    // advList is emptied here, so after a "1560" answer its size check in the
                    // click listener makes clicks on the placeholder slides do nothing.
                    images.clear();
                    advList.clear();
                    for (int i = 0; i < image.length; i++) {
                        images.add(i, image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    private void initView() {


        bgBlank = view.findViewById(R.id.bgBlank);
        // The blank background stays hidden until a list answer with a code other than "143"
        // arrives.
        bgBlank.setVisibility(View.GONE);

        oneText = view.findViewById(R.id.oneText);
        twoText = view.findViewById(R.id.twoText);
        threeText = view.findViewById(R.id.threeText);
        fourText = view.findViewById(R.id.fourText);

        banner = view.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new PicassoImageLoader());
        //banner设置方法全部调用完毕时最后调用
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {


                // advList is empty before any banner answer with entries and after a "1560"
                // answer, so clicks do nothing then.
                if (advList.size() > 0) {
                    String href = advList.get(position).getHref();
                    // The link opens only when DataUtil.notNull accepts the href.
                    if (DataUtil.notNull(href)) {
                        IntentUtil.goInternet(getContext(), href);
                    }
                }
            }
        });
        // Called after the loader and the listener are set, as the comment above asks.
        banner.start();



        oneSpeakLL = view.findViewById(R.id.oneSpeakLL);
        twoSpeakLL = view.findViewById(R.id.twoSpeakLL);
        threeSpeakLL = view.findViewById(R.id.threeSpeakLL);
        fourSpeakLL = view.findViewById(R.id.fourSpeakLL);
        oneSpeakLL.setOnClickListener(this);
        twoSpeakLL.setOnClickListener(this);
        threeSpeakLL.setOnClickListener(this);
        fourSpeakLL.setOnClickListener(this);

        recycleView = view.findViewById(R.id.recyclerView);

        refreshLayout = view.findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reruns all three requests and sets page back to 1; finishRefresh(2000)
                // closes the header after a delay, whether or not the answers have come.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Skips load-more until the first list answer with entries has set listData's
                // data, because loadMoreData reads getAllPage from it.
                if (listData.getData() != null) {
                    loadMoreData();
                }
                // The footer closes after the delay even when no request was sent.
                refreshlayout.finishLoadmore(2000);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);

        // myAdapter is null only on this instance's first initView, so the 15-pixel top spacing is
        // added once even though the reused view passes through here again.
        if (myAdapter == null) {
            recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = 15;
                }
            });
        }
        // A new adapter is made on each initView, so the list stays empty until initList's answer
        // fills it.
        myAdapter = new ColloquiaFGAdp(getContext());
        recycleView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        // Rows one to four map to typeList indexes 0 to 3, and each opens only when typeHave is
        // true and that index exists.
        switch (v.getId()) {
            case R.id.oneSpeakLL:
                if (typeHave) {
                    IntentUtil.intentTwoStringNF(getContext(), ColloquiaMoreAty.class, "title_name", typeList.get(0).getType(), "typeId", typeList.get(0).getId());
                }
                break;
            case R.id.twoSpeakLL:
                if (typeHave && typeList.size() > 1) {
                    IntentUtil.intentTwoStringNF(getContext(), ColloquiaMoreAty.class, "title_name", typeList.get(1).getType(), "typeId", typeList.get(1).getId());

                }
                break;
            case R.id.threeSpeakLL:
                if (typeHave && typeList.size() > 2) {
                    IntentUtil.intentTwoStringNF(getContext(), ColloquiaMoreAty.class, "title_name", typeList.get(2).getType(), "typeId", typeList.get(2).getId());

                }
                break;
            case R.id.fourSpeakLL:
                if (typeHave && typeList.size() > 3) {
                    IntentUtil.intentTwoStringNF(getContext(), ColloquiaMoreAty.class, "title_name", typeList.get(3).getType(), "typeId", typeList.get(3).getId());

                }
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Drops pending TYPEHAVE or TYPENO messages so they don't set label text after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
