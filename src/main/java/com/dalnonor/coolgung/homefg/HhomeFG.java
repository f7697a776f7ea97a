/*
 * Builds the home screen: a banner, a list of headlines, travel-type entries and fixed entries to
 * other features. onCreateView runs initView and then initData, which starts two independent
 * requests. The home-index response fills the banner and headlines, and the travel-type response
 * adds one entry per type. Both callbacks do work only while the fragment is added, and both clear
 * their container before filling it again. Banner autoplay follows onResume and onPause.
 */
package com.dalnonor.coolgung.homefg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.PicassoImageLoader;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.home.HomeFGDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanTypeDBJ;
import com.dalnonor.coolgung.callback.HomeFGCB;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanTypeCB;
import com.dalnonor.coolgung.home.CampusMallAty;
import com.dalnonor.coolgung.home.HolidayPartTimeAty;
import com.dalnonor.coolgung.home.HomeNewsAty;
import com.dalnonor.coolgung.home.OnlineStudentsAty;
import com.dalnonor.coolgung.home.TrainingAndStudyAty;
import com.dalnonor.coolgung.home.TravelPlanMoreAty;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：首页数据（轮播图与头条）以及各个功能的入口
 */
public class HhomeFG extends Fragment implements View.OnClickListener {

    private View view;
    private Banner banner;
    private LinearLayout headlineLL;
    private LinearLayout travelTypeLL;
    /**
     * Holds the home-index request; the travel-type request uses its own local instance.
     */
    private HttpUtils hu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        banner = view.findViewById(R.id.banner);
        banner.setImageLoader(new PicassoImageLoader());
        // The banner starts with no images; showData later supplies them through update().
        banner.start();
        headlineLL = view.findViewById(R.id.headlineLL);
        view.findViewById(R.id.messageLL).setOnClickListener(this);
        view.findViewById(R.id.partTimeLL).setOnClickListener(this);
        travelTypeLL = view.findViewById(R.id.travelTypeLL);
        view.findViewById(R.id.travelLL).setOnClickListener(this);
        view.findViewById(R.id.colloquiaLL).setOnClickListener(this);
        view.findViewById(R.id.trainingLL).setOnClickListener(this);
        view.findViewById(R.id.onlineStudentsLL).setOnClickListener(this);
        view.findViewById(R.id.campusMallLL).setOnClickListener(this);
    }

    private void initData() {
        hu = new HttpUtils(getContext());
        hu.okHttpHomeIndex(getContext());
        hu.HomeFGCallBack("125", new HomeFGCB() {
            @Override
            public void send(String code, HomeFGDBJ data) {
                // The isAdded check skips a response that arrives after the fragment was detached,
                // when getContext() would return null.
                if ("125".equals(code) && isAdded()) {
                    showData(data);
                }
            }
        });
        initTravelType();
    }

    /**
     * 旅行的类型：每个类型一个入口，打开该类型的旅行列表
     */
    private void initTravelType() {
        HttpUtils travelHu = new HttpUtils(getContext());
        travelHu.okHttpGetTravelPlanType(getContext());
        travelHu.TravelPlanTypeCallBack("172", new TravelPlanTypeCB() {
            @Override
            public void send(String code, TravelPlanTypeDBJ data) {
                if ("172".equals(code) && isAdded()) {
                    // Clearing first means a repeated response replaces the entries instead of
                    // duplicating them.
                    travelTypeLL.removeAllViews();
                    // `type` is final so that each entry's click listener keeps the type it was
                    // built for.
                    for (final TravelPlanTypeDBJ.DataBean type : data.getData()) {
                        TextView entry = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_travel_type, travelTypeLL, false);
                        entry.setText(type.getType());
                        entry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The type's name is passed as title_name and its id as typeId,
                                // while the fixed travel entry passes title_name only.
                                IntentUtil.intentTwoStringNF(getContext(), TravelPlanMoreAty.class, "title_name", type.getType(), "typeId", type.getId());
                            }
                        });
                        travelTypeLL.addView(entry);
                    }
                }
            }
        });
    }

    private void showData(HomeFGDBJ data) {
        List<String> images = new ArrayList<>();
        // Example: three banner entries give three image URLs in the same order.
        for (int i = 0; i < data.getData().getBanner().size(); i++) {
            images.add(data.getData().getBanner().get(i).getImg());
        }
        banner.update(images);
        // Headline rows are rebuilt from scratch and show titles only; they get no click
        // listeners.
        headlineLL.removeAllViews();
        for (int i = 0; i < data.getData().getHeadline().size(); i++) {
            TextView title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_headline, headlineLL, false);
            title.setText(data.getData().getHeadline().get(i).getTitle());
            headlineLL.addView(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.messageLL:
                IntentUtil.intentJust(getContext(), HomeNewsAty.class);
                break;
            case R.id.partTimeLL:
                IntentUtil.intentJust(getContext(), HolidayPartTimeAty.class);
                break;
            case R.id.travelLL:
                IntentUtil.intentStringNoF(getContext(), TravelPlanMoreAty.class, "title_name", "旅行规划");
                break;
            case R.id.colloquiaLL:
                // HomeAty 收到 "1000"、"go" 时切到座谈会标签
                ((OneStringCB) getActivity()).send("1000", "go");
                break;
            case R.id.trainingLL:
                IntentUtil.intentJust(getContext(), TrainingAndStudyAty.class);
                break;
            case R.id.onlineStudentsLL:
                IntentUtil.intentJust(getContext(), OnlineStudentsAty.class);
                break;
            case R.id.campusMallLL:
                IntentUtil.intentJust(getContext(), CampusMallAty.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while the fragment is resumed and stops again in onPause.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }
}
