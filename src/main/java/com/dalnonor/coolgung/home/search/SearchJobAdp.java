/*
 * Drives a search results list whose kind is fixed when the adapter is built. The from string, one
 * of job, shop, car, travel, study or news, picks which of six lists is counted, which layout and
 * view holder each row gets, and which list item is bound to it. The owner fills and empties the
 * lists through the add and clear methods, and only the list matching from is shown. The three
 * overrides must agree on from, since onBindViewHolder casts the holder to the class that
 * onCreateViewHolder made for the same value.
 */
package com.dalnonor.coolgung.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanSearchDBJ;

import java.util.ArrayList;
import java.util.List;

public class SearchJobAdp extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * The six lists are public and each belongs to one value of from; filling a list that does not
     * match from changes nothing on screen.
     */
    public List<JobSearchDBJ.DataBean.ListBean> jobDatas = new ArrayList<>();
    public List<CampusMallListDBJ.DataBean.ListBean> shopDatas = new ArrayList<>();
    public List<OnlineCarSearchDBJ.DataBean.ListBean> carDatas = new ArrayList<>();
    public List<TravelPlanSearchDBJ.DataBean.ListBean> travelDatas = new ArrayList<>();
    public List<TrainingStudySearchDBJ.DataBean.ListBean> studyDatas = new ArrayList<>();
    public List<NewsSearchDBJ.DataBean.ListBean> newsDatas = new ArrayList<>();
    private Context context;
    /**
     * Must not be null: a Java switch on a null String throws NullPointerException, and all three
     * overrides switch on it.
     */
    private String from;

    public SearchJobAdp(Context context, String from) {
        this.context = context;
        this.from = from;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //设置数据源
    public void addJobList(List<JobSearchDBJ.DataBean.ListBean> jobSearchDBJ) {
        // Like the other add and clear methods, this only changes the list; the caller must notify
        // the RecyclerView afterwards for rows to appear or vanish.
        jobDatas.addAll(jobSearchDBJ);
    }

    public void addShopList(List<CampusMallListDBJ.DataBean.ListBean> jobSearchDBJ) {
        shopDatas.addAll(jobSearchDBJ);
    }

    public void addCarList(List<OnlineCarSearchDBJ.DataBean.ListBean> jobSearchDBJ) {
        carDatas.addAll(jobSearchDBJ);
    }

    public void addTravelList(List<TravelPlanSearchDBJ.DataBean.ListBean> jobSearchDBJ) {
        travelDatas.addAll(jobSearchDBJ);
    }

    public void addStudyList(List<TrainingStudySearchDBJ.DataBean.ListBean> jobSearchDBJ) {
        studyDatas.addAll(jobSearchDBJ);
    }

    public void addNewslList(List<NewsSearchDBJ.DataBean.ListBean> jobSearchDBJ) {
        newsDatas.addAll(jobSearchDBJ);
    }

    public void clearJobList() {
        jobDatas.clear();
    }

    public void clearShopList() {
        shopDatas.clear();
    }

    public void clearCarList() {
        carDatas.clear();
    }

    public void clearTravelList() {
        travelDatas.clear();
    }

    public void clearStudyList() {
        studyDatas.clear();
    }

    public void clearNewsList() {
        newsDatas.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: with from set to travel, each row inflates item_training_and_study_item and
        // gets a SearchTravelVH; study uses the same layout but a SearchStudyVH, so their taps
        // open different screens.
        RecyclerView.ViewHolder myViewHolder = null;
        switch (from) {
            case "job":
                myViewHolder = new SearchJobVH(inflater.inflate(R.layout.item_part_time_holiday_item, parent, false), context);
                break;
            case "shop":
                myViewHolder = new SearchShopVH(inflater.inflate(R.layout.item_campus_mall_item, parent, false), context);
                break;
            case "car":
                myViewHolder = new SearchCarVH(inflater.inflate(R.layout.item_online_students_item, parent, false), context);
                break;
            case "travel":
                myViewHolder = new SearchTravelVH(inflater.inflate(R.layout.item_training_and_study_item, parent, false), context);
                break;
            case "study":
                myViewHolder = new SearchStudyVH(inflater.inflate(R.layout.item_training_and_study_item, parent, false), context);
                break;
            case "news":
                myViewHolder = new SearchNewsVH(inflater.inflate(R.layout.item_news_item, parent, false), context);
                break;
        }

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The position indexes the same list that getItemCount counted for this from, so it stays
        // in range as long as the list is not changed without a notify.
        switch (from) {
            case "job":
                ((SearchJobVH) holder).bindHolder(jobDatas.get(position));
                break;
            case "shop":
                ((SearchShopVH) holder).bindHolder(shopDatas.get(position));
                break;
            case "car":
                ((SearchCarVH) holder).bindHolder(carDatas.get(position));
                break;
            case "travel":
                ((SearchTravelVH) holder).bindHolder(travelDatas.get(position));
                break;
            case "study":
                ((SearchStudyVH) holder).bindHolder(studyDatas.get(position));
                break;
            case "news":
                ((SearchNewsVH) holder).bindHolder(newsDatas.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A from value outside the six cases keeps num at 0, so the RecyclerView asks for no rows
        // and neither onCreateViewHolder nor onBindViewHolder runs.
        int num = 0;
        switch (from) {
            case "job":
                if (jobDatas.size() == 0) {
                    num = 0;
                } else {
                    num = jobDatas.size();
                }
                break;
            case "shop":
                if (shopDatas.size() == 0) {
                    num = 0;
                } else {
                    num = shopDatas.size();
                }
                break;
            // Example: from is car and carDatas holds 3 results, so this returns 3 and positions 0
            // to 2 are bound from carDatas.
            case "car":
                if (carDatas.size() == 0) {
                    num = 0;
                } else {
                    num = carDatas.size();
                }
                break;
            case "travel":
                if (travelDatas.size() == 0) {
                    num = 0;
                } else {
                    num = travelDatas.size();
                }
                break;
            case "study":
                if (studyDatas.size() == 0) {
                    num = 0;
                } else {
                    num = studyDatas.size();
                }
                break;
            case "news":
                if (newsDatas.size() == 0) {
                    num = 0;
                } else {
                    num = newsDatas.size();
                }
                break;
        }

        return num;
    }
}
