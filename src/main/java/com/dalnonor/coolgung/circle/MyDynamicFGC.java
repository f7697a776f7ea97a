/*
 * Shows a paged list of circle posts for one theme, with an advert banner above it,
 * pull-to-refresh, load-more and a share panel that sends a post link to WeChat. onCreateView
 * wires the views in initView, loads the user's head image, then initData fetches the adverts and
 * page 1 of the posts. loadMoreData appends later pages up to the page count that initData stored
 * in mData. A share tap in PostAdapter reaches the handler, which shows the panel, and the panel
 * buttons call sendToWei or sendToFriend. Those read circleUrl and circleContent.
 */
package com.dalnonor.coolgung.circle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung.PicassoImageLoader;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.AdvDBJ;
import com.dalnonor.coolgung.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.circle.MyCircleGetThemeCB;
import com.dalnonor.coolgung.circle.mycircle.PostAdapter;
import com.dalnonor.coolgung.circle.mycircle.PreviewImageLoader;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.dalnonor.coolgung.utils.widget.BottomPopupOption;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDynamicFGC extends Fragment implements View.OnClickListener {

    /**
     * Receives every page of posts. initData clears it before adding page 1, and loadMoreData
     * appends later pages.
     */
    private PostAdapter mNineImageAdapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private View view;
    private HttpUtils hu;
    /**
     * Scratch buffer for one response's posts. It is cleared and refilled on each response before
     * being handed to the adapter, so it never holds more than one page.
     */
    private List<CircleGetThemeDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Last page-1 response with at least one post. loadMoreData reads its page count, so it must
     * be set before any load-more call.
     */
    private CircleGetThemeDBJ mData;
    /**
     * One-based page number. initData resets it to 1 and loadMoreData advances it.
     */
    private int page = 1;
    /**
     * Starts at -1 and rises by one for each UPUP message handled.
     */
    private int first = -1;
    private BottomPopupOption bottomPopupOption;
    private ImageView shareOne;
    private ImageView shareTwo;
    private RelativeLayout topRL;
    private RelativeLayout bottomRL;
    private RelativeLayout shareRL;
    private RelativeLayout shareOneRL;
    private RelativeLayout shareTwoRL;
    private boolean isShare = false;
    private String themeId = "";
    private String circleUrl = "";
    private String circleContent = "";
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;
    private RelativeLayout centerRL;
    /**
     * Banner sources: advert image strings from the server, or drawable ids from image when there
     * are no adverts, which is why the element type is Object.
     */
    private List<Object> images = new ArrayList<>();
    private Banner banner;
    //本地默认
    private int[] image = {R.drawable.no_banner, R.drawable.no_banner, R.drawable.no_banner};
    /**
     * Adverts matching images by index. The banner click handler looks up the link at the clicked
     * position here, and it is empty while the local defaults are shown.
     */
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();


    private ImageView userHeadPic;
    private RelativeLayout bgBlank;
    /**
     * True only after a page-1 response with posts. The load-more listener checks it so
     * loadMoreData never runs without mData.
     */
    private boolean isData;
    /**
     * Overwritten by each send method: session scene for sendToWei, timeline scene for
     * sendToFriend.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
    private static final int UPUP = 12;
    private static final int SHARELL = 13;

    // UPUP reloads the list, SHARELL shows the share panel
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPUP:
                    first++;
                    initData();
                    break;
                case SHARELL:
                    isShare = true;
                    shareRL.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in a field because initView looks up every child through it.
        view = inflater.inflate(R.layout.fragment_my_dynamic_fgc, container, false);
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());
        initView();
        // Head image and post list load on every view creation. onResume runs later, so this first
        // initData uses themeId as it stood then: empty unless setThemeId was called.
        initFirstData();
        initData();
        return view;
    }

    /**
     * Fetches banner adverts. Status "159" with items shows their images. Status "159" with no
     * items, or status "1590", shows the three local defaults and empties advList so banner taps
     * do nothing.
     */
    private void initAdv() {
        hu = new HttpUtils(getContext());
        hu.okHttpGetAdv(getContext(), "9", "1590");
        hu.AdvCallBack("159", new AdvCB() {
            @Override
            public void send(String status, AdvDBJ dbj) {
                if ("159".equals(status)) {
                    //清除Adv列表，再进行添加
                    if (dbj.getData().size() > 0) {
                        images.clear();
                        advList.clear();
                        advList.addAll(dbj.getData());
                        for (int i = 0; i < dbj.getData().size(); i++) {
                            // Index i of images matches index i of advList, which the click
                            // handler relies on.
                            images.add(i, dbj.getData().get(i).getImg());
                        }
                        banner.update(images);
                    } else {
                        images.clear();
                        advList.clear();
                        for (int i = 0; i < image.length; i++) {
                            images.add(i, image[i]);
                        }
                        banner.update(images);
                    }
                }
                if ("1590".equals(status)) {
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

    private void initFirstData() {
        // A logged-in user gets the stored head image, anyone else gets the app logo.
        if (SpUtil.getLoginState(getContext())) {
            Picasso.with(getContext()).load(SpUtil.getNormalData(getContext(), "head_img"))
                    .into(userHeadPic);
        } else {
            Picasso.with(getContext()).load(R.mipmap.cool_logo_new_pic).into(userHeadPic);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("MyFragment", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MyFragment", "onResume");
        Log.e("进入这里，", "fragmentResume");
        // Copies the "themeId" argument each time the fragment resumes. It does not reload, so a
        // new id takes effect on the next initData.
        initGetData();
    }

    @Override
    public void onPause() {
        Log.e("MyFragment", "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.e("MyFragment", "onStop");
        super.onStop();
    }

    private void initGetData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String id = bundle.getString("themeId");
            this.themeId = id;
            Log.e("进入这里Fragment", "进入");
        }
    }

    /**
     * Reloads from page 1 and refreshes the adverts. Status "137" with posts replaces the adapter
     * contents and sets isData. Any status other than "137" empties the list and shows the blank
     * background instead. The loading dialog is dismissed in each of those branches.
     */
    private void initData() {
        initAdv();
        ToastUtil.loadDialog(getContext());
        // Made visible before the request so an earlier empty result does not keep hiding the
        // list.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // Page resets before the request so a later load-more continues from page 2.
        page = 1;
        hu = new HttpUtils(getContext());
        hu.okHttpCircleGetTheme(getContext(), String.valueOf(page), themeId);
        hu.MyCircleGetThemeCallBack("137", new MyCircleGetThemeCB() {
            @Override
            public void send(String status, CircleGetThemeDBJ dbj) {
                if ("137".equals(status)) {
                    if (dbj.getData().getList().size() > 0) {
                        isData = true;
                        mData = new CircleGetThemeDBJ();
                        mData = dbj;
                        lists.clear();
                        lists.addAll(dbj.getData().getList());
                        mNineImageAdapter.clearList();
                        mNineImageAdapter.addList(lists);
                        mNineImageAdapter.notifyDataSetChanged();
                        ToastUtil.dissLoadDialog();
                    }
                } else if ("1370".equals(status)) {
                    isData = false;
                    ToastUtil.dissLoadDialog();
                    mNineImageAdapter.clearList();
                    mNineImageAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    isData = false;
                    ToastUtil.dissLoadDialog();
                    mNineImageAdapter.clearList();
                    mNineImageAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Page is advanced before the check. With allPage "3", a call at page 2 requests page 3. The
     * next call makes page 4, which exceeds 3, so no request is sent and only the toast appears.
     * Integer.valueOf throws if allPage is not a decimal number.
     */
    private void loadMoreData() {
        page += 1;
        if (page <= Integer.valueOf(mData.getData().getAllPage())) {
            hu = new HttpUtils(getContext());
            hu.okHttpCircleGetTheme(getContext(), String.valueOf(page), themeId);
            hu.MyCircleGetThemeCallBack("137", new MyCircleGetThemeCB() {
                @Override
                public void send(String status, CircleGetThemeDBJ dbj) {
                    if ("137".equals(status)) {
                        // lists is cleared and refilled with this page alone, and addList appends
                        // it after the earlier pages already held by the adapter.
                        lists.clear();
                        lists.addAll(dbj.getData().getList());
                        mNineImageAdapter.addList(lists);
                        mNineImageAdapter.notifyDataSetChanged();
                    } else if ("1370".equals(status)) {
                        // Steps page back so the next load-more asks for the same page again.
                        page -= 1;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(getContext(), "没有更多了");
        }
    }

    private void initView() {
        banner = view.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new PicassoImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards the default images: advList is empty then, so a tap on them opens
                // nothing.
                if (advList.size() > 0) {
                    String url = advList.get(position).getHref();
                    if (DataUtil.notNull(url)) {
                        IntentUtil.goInternet(getContext(), url);
                    }
                    Log.e("点击的条目", "第几个" + position);
                }
            }
        });
        banner.start();
        shareOne = view.findViewById(R.id.shareOne);
        shareTwo = view.findViewById(R.id.shareTwo);

        topRL = view.findViewById(R.id.topRL);
        bottomRL = view.findViewById(R.id.bottomRL);
        centerRL = view.findViewById(R.id.centerRL);
        shareRL = view.findViewById(R.id.shareRL);
        shareOneRL = view.findViewById(R.id.shareOneRL);
        shareTwoRL = view.findViewById(R.id.shareTwoRL);
        userHeadPic = view.findViewById(R.id.userHeadPic);
        bgBlank = view.findViewById(R.id.bgBlank);
        recyclerView = view.findViewById(R.id.recyclerView);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Leaves a 15-pixel gap above every item.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 15;

            }
        });
        //九宫格图片数据源

        mNineImageAdapter = new PostAdapter(getContext());

        recyclerView.setAdapter(mNineImageAdapter);
        // Runs right after the adapter is set, while it holds no rows yet.
        manager.scrollToPositionWithOffset(5, 0);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the pending layout pass. If item 1 is not laid out the callback
                // returns without printing.
                View item = manager.findViewByPosition(1);
                if (item == null) {
                    return;
                }
                System.out.println(item.getMeasuredHeight());
            }
        });

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Closes the header after 2 seconds whatever the request result, since initData
                // reports back asynchronously.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Pages are only requested after page 1 returned posts. Otherwise the footer just
                // closes after half a second.
                if (isData) {
                    loadMoreData();
                    refreshLayout.finishLoadmore(1000);
                } else {
                    refreshLayout.finishLoadmore(500);
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mNineImageAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String status, String title, String other, String url) {
                //点击分享图片
                if ("share".equals(status)) {
                    // SHARELL only shows the share panel. The two sends read
                    // circleContent and circleUrl when a share button is clicked, so these fields
                    // hold the values of the last post whose share was tapped.
                    handler.sendEmptyMessage(SHARELL);
                    circleContent = title;
                    circleUrl = url;
                }
            }
        });
        topRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
        shareOneRL.setOnClickListener(this);
        shareTwoRL.setOnClickListener(this);
    }

    /**
     * Holds the theme id sent with every post request in initData and loadMoreData.
     */
    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * Reloads the list when status is "11". Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshData(String status, String Message) {
        if ("11".equals(status)) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any of the four taps closes the share panel. The two share rows also send the stored post
     * through WeChat, and the top and bottom areas only dismiss it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The first share row sends to the session scene through sendToWei.
            case R.id.shareOneRL:
                Log.e("点击了 分享", "分享！！");
                shareRL.setVisibility(View.GONE);
                sendToWei();
                break;
            // The second share row sends to the timeline scene through sendToFriend.
            case R.id.shareTwoRL:
                shareRL.setVisibility(View.GONE);
                sendToFriend();
                break;
            case R.id.bottomRL:
                shareRL.setVisibility(View.GONE);
                break;
            case R.id.topRL:
                shareRL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a WeChat webpage message from the last tapped post's url and text with a fixed title
     * and a logo thumbnail, then sends it to the timeline scene.
     */
    private void sendToFriend() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "酷呱圈子，拉近你我他";
        msg.description = circleContent;
        // The logo is decoded at full size, scaled to a 150 by 150 thumbnail, and the full-size
        // bitmap is recycled since only the thumbnail is used after this.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Same message as sendToFriend but sent to the session scene. The two methods differ only in
     * the scene value.
     */
    private void sendToWei() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "酷呱圈子，拉近你我他";

        msg.description = circleContent;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Appends the current time in milliseconds to the type. If the clock reads 1234, "webpage"
     * becomes "webpage1234", and a null type gives "1234".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }
}
