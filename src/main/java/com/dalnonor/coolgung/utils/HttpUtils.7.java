package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.home.HomeNewsDBJ;
import com.dalnonor.coolgung.body.home.HomeNewsInfoDBJ;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.HomeFGCB;
import com.dalnonor.coolgung.callback.JobAddressCB;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListPageCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallMakeOrderCB;
import com.dalnonor.coolgung.callback.campusmall.CampusSmallTypeCB;
import com.dalnonor.coolgung.callback.car.OnLineCarDetailsCB;
import com.dalnonor.coolgung.callback.car.OnLineCarListCB;
import com.dalnonor.coolgung.callback.car.OnLineCarSignPageCB;
import com.dalnonor.coolgung.callback.car.OnlineCarSearchCB;
import com.dalnonor.coolgung.callback.circle.MyCircleGetReplyCB;
import com.dalnonor.coolgung.callback.circle.MyCircleGetThemeCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaListCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaPageCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaSignUpCB;
import com.dalnonor.coolgung.callback.home.HomeNewsCB;
import com.dalnonor.coolgung.callback.home.HomeNewsInfoCB;
import com.dalnonor.coolgung.callback.jobparttime.GetMyResumeCB;
import com.dalnonor.coolgung.callback.jobparttime.JobListCB;
import com.dalnonor.coolgung.callback.jobparttime.JobSearchCB;
import com.dalnonor.coolgung.callback.my.MyAddressCB;
import com.dalnonor.coolgung.callback.my.MyAddressDefaultCB;
import com.dalnonor.coolgung.callback.my.MyAddressReceivingCB;
import com.dalnonor.coolgung.callback.my.MyChooseSchoolCB;
import com.dalnonor.coolgung.callback.my.MyColloquiaSignUpCB;
import com.dalnonor.coolgung.callback.my.MyCouponCB;
import com.dalnonor.coolgung.callback.my.MyCreditsCB;
import com.dalnonor.coolgung.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung.callback.my.MyNoWayCB;
import com.dalnonor.coolgung.callback.my.MyOrderAllCB;
import com.dalnonor.coolgung.callback.my.MyOrderGoodsCommentCB;
import com.dalnonor.coolgung.callback.my.MyOrderHGetNewCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitEvaluateCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitPayCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitReceivingCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitShipmentCB;
import com.dalnonor.coolgung.callback.my.MyPartTimeJobSignUpCB;
import com.dalnonor.coolgung.callback.my.MyResumeCB;
import com.dalnonor.coolgung.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung.callback.my.MyTravelToSignUpCB;
import com.dalnonor.coolgung.callback.my.MyWalletDetailsCB;
import com.dalnonor.coolgung.callback.my.MyWalletTopUpRechargeCB;
import com.dalnonor.coolgung.callback.my.OrderLogisticsInfoCB;
import com.dalnonor.coolgung.callback.my.collection.MyCollectionCB;
import com.dalnonor.coolgung.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung.callback.news.NewsSearchCB;
import com.dalnonor.coolgung.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudyListCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudySearchCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudySignUpCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudySignUpPageCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingTypeCB;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanListCB;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanPageCB;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanSearchCB;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanSignUpCB;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanTypeCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils {

    private static OnlineCarSearchCB onlineCarSearchCB;
    private static MyCollectionCB myCollectionCB;
    private static OnLineCarListCB onLineCarListCB;
    private static OnLineCarSignPageCB onLineCarSignPageCB;
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    private static ShopCarListCB shopCarListCB;
    private static NewsSearchCB newsSearchCB;
    private static TrainingStudySearchCB trainingStudySearchCB;
    private static TravelPlanSearchCB travelPlanSearchCB;
    private static JobSearchCB jobSearchCB;
    private static GetMyResumeCB getMyResumeCB;
    private static JobAddressCB jobAddressCB;
    private static JobListCB jobListCB;
    private static CampusMallListPageCB campusMallListPageCB;
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    private static CampusMallListCB campusMallListCB;
    private static CampusSmallTypeCB campusSmallTypeCB;
    private static TravelPlanSignUpCB travelPlanSignUpCB;
    private static TravelPlanPageCB travelPlanPageCB;
    private static TravelPlanListCB travelPlanListCB;
    private static TravelPlanTypeCB travelPlanTypeCB;
    private static TrainingStudySignUpCB trainingStudySignUpCB;
    private static TrainingStudySignUpPageCB trainingStudySignUpPageCB;
    private static TrainingStudyListCB trainingStudyListCB;
    private static TrainingTypeCB trainingTypeCB;
    private static HomeNewsInfoCB homeNewsInfoCB;
    private static HomeNewsCB homeNewsCB;
    private static WxPayInfoCB wxPayInfoCB;
    private static ColloquiaSignUpCB colloquiaSignUpCB;
    private static ColloquiaPageCB colloquiaPageCB;
    private static ColloquiaListCB colloquiaListCB;
    private static ColloquiaCB colloquiaCB;
    private static AdvCB adyCB;
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    private static MyCircleGetThemeCB myCircleGetThemeCB;
    private static MyNoWayCB myNoWayCB;
    private static MyChooseSchoolCB myChooseSchoolCB;
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    private static MyOrderHGetNewCB myOrderHGetNewCB;
    private static MyAddressDefaultCB myAddressDefaultCB;
    private static MyAddressReceivingCB myAddressReceivingCB;
    private static HomeFGCB homeFGCB;
    private static MyAddressCB myAddressCB;
    private static MyResumeCB myResumeCB;
    private static MyDriverExamCB myDriverExamCB;
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB;
    private static MyColloquiaSignUpCB myColloquiaSignUpCB;
    private static MyTraningStudyCB myTraningStudyCB;
    private static MyTravelToSignUpCB myTravelToSignUpCB;
    private static MyOrderWaitShipmentCB myOrderWaitShipmentCB;
    private static MyOrderWaitPayCB myOrderWaitPayCB;
    private static MyOrderWaitEvaluateCB myOrderWaitEvaluateCB;
    private static MyOrderWaitReceivingCB myOrderWaitReceivingCB;
    private static MyOrderAllCB myOrderAllCB;
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB;
    private static MyWalletDetailsCB myWalletDetailsCB;
    private static MyCreditsCB myCreditsCB;
    private static MyCouponCB myCouponCB;
    private static OneStringCB oneStringCB;
    private static RegListenerCB regListen;
    private static String token;


    public void OnLineCarSignPageCallBack (String tag, OnLineCarSignPageCB onLineCarSignPageCB ) {
        this.onLineCarSignPageCB = onLineCarSignPageCB;
    }
    public void OnLineCarDetailsCallBack (String tag, OnLineCarDetailsCB onLineCarDetailsCB ) {
        this.onLineCarDetailsCB = onLineCarDetailsCB;
    }
    public void OnLineCarListCallBack(String tag, OnLineCarListCB onLineCarListCB) {
        this.onLineCarListCB = onLineCarListCB;
    }
    public void MyCollectionCallBack(String tag, MyCollectionCB myCollectionCB ) {
        this.myCollectionCB = myCollectionCB;
    }
    public void ShopCarListCallBack(String tag, ShopCarListCB shopCarListCB ) {
        this.shopCarListCB = shopCarListCB;
    }
    public void OnlineCarSearchCallBack(String tag, OnlineCarSearchCB onlineCarSearchCB ) {
        this.onlineCarSearchCB = onlineCarSearchCB;
    }
    public void NewsSearchCallBack(String tag, NewsSearchCB newsSearchCB ) {
        this.newsSearchCB = newsSearchCB;
    }
    public void TrainingStudySearchCallBack(String tag, TrainingStudySearchCB trainingStudySearchCB ) {
        this.trainingStudySearchCB = trainingStudySearchCB;
    }
    public void TravelPlanSearchCallBack(String tag, TravelPlanSearchCB travelPlanSearchCB ) {
        this.travelPlanSearchCB = travelPlanSearchCB;
    }
    public void JobSearchCallBack(String tag, JobSearchCB jobSearchCB ) {  this.jobSearchCB = jobSearchCB; }
    public void GetMyResumeCallBack(String tag, GetMyResumeCB getMyResumeCB ) { this.getMyResumeCB = getMyResumeCB; }
    public void JobAddressCallBack(String tag, JobAddressCB jobAddressCB ) {
        this.jobAddressCB = jobAddressCB;
    }
    public void JobListCallBack(String tag, JobListCB jobListCB ) {
        this.jobListCB = jobListCB;
    }
    public void CampusMallListPageCallBack(String tag, CampusMallListPageCB campusMallListPageCB ) {
        this.campusMallListPageCB = campusMallListPageCB;
    }
    public void CampusMallMakeOrderCallBack(String tag, CampusMallMakeOrderCB campusMallMakeOrderCB ) {
        this.campusMallMakeOrderCB = campusMallMakeOrderCB;
    }
    public void CampusMallListCallBack(String tag, CampusMallListCB campusMallListCB ) {
        this.campusMallListCB = campusMallListCB;
    }
    public void CampusSmallTypeCallBack(String tag, CampusSmallTypeCB campusSmallTypeCB ) {
        this.campusSmallTypeCB = campusSmallTypeCB;
    }
    public void TravelPlanSignUpCallBack(String tag, TravelPlanSignUpCB travelPlanSignUpCB ) {
        this.travelPlanSignUpCB = travelPlanSignUpCB;
    }
    public void TravelPlanPageCallBack(String tag, TravelPlanPageCB travelPlanPageCB ) {
        this.travelPlanPageCB = travelPlanPageCB;
    }
    public void TravelPlanListCallBack(String tag, TravelPlanListCB travelPlanListCB ) {
        this.travelPlanListCB = travelPlanListCB;
    }
    public void TravelPlanTypeCallBack(String tag, TravelPlanTypeCB travelPlanTypeCB ) {
        this.travelPlanTypeCB = travelPlanTypeCB;
    }
    public void TrainingStudySignUpCallBack(String tag, TrainingStudySignUpCB trainingStudySignUpCB ) {
        this.trainingStudySignUpCB = trainingStudySignUpCB;
    }
    public void TrainingStudySignUpPageCallBack(String tag, TrainingStudySignUpPageCB trainingStudySignUpPageCB) {
        this.trainingStudySignUpPageCB = trainingStudySignUpPageCB;
    }
    public void TrainingStudyListCallBack(String tag, TrainingStudyListCB trainingStudyListCB ) {
        this.trainingStudyListCB = trainingStudyListCB;
    }
    public void TrainingTypeCallBack(String tag, TrainingTypeCB trainingTypeCB ) {
        this.trainingTypeCB = trainingTypeCB;
    }
    public void HomeNewsInfoCallBack(String tag, HomeNewsInfoCB homeNewsInfoCB ) {
        this.homeNewsInfoCB = homeNewsInfoCB;
    }
    public void HomeNewsCallBack(String tag, HomeNewsCB homeNewsCB ) {
        this.homeNewsCB = homeNewsCB;
    }
    public void WxPayInfoCallBack(String tag, WxPayInfoCB wxPayInfoCB ) {
        this.wxPayInfoCB = wxPayInfoCB;
    }
    public void ColloquiaSignUpCallBack(String tag, ColloquiaSignUpCB colloquiaSignUpCB ) {
        this.colloquiaSignUpCB = colloquiaSignUpCB;
    }
    public void ColloquiaPageCallBack(String tag, ColloquiaPageCB colloquiaPageCB ) {
        this.colloquiaPageCB = colloquiaPageCB;
    }
    public void ColloquiaListCallBack(String tag, ColloquiaListCB colloquiaListCB ) {
        this.colloquiaListCB = colloquiaListCB;
    }
    public void ColloquiaCallBack(String tag, ColloquiaCB colloquiaCB ) {
        this.colloquiaCB = colloquiaCB;
    }
    public void AdvCallBack(String tag, AdvCB adyCB ) {
        this.adyCB = adyCB;
    }
    public void MyCircleGetReplyCallBack(String tag, MyCircleGetReplyCB myCircleGetReplyCB ) {
        this.myCircleGetReplyCB = myCircleGetReplyCB;
    }
    public void MyCircleGetThemeCallBack(String tag, MyCircleGetThemeCB myCircleGetThemeCB ) {
        this.myCircleGetThemeCB = myCircleGetThemeCB;
    }
    public void MyNoWayCallBack(String tag, MyNoWayCB myNoWayCB ) {
        this.myNoWayCB = myNoWayCB;
    }
    public void MyChooseSchoolCallBack(String tag, MyChooseSchoolCB myChooseSchoolCB ) {
        this.myChooseSchoolCB = myChooseSchoolCB;
    }
    public void MyOrderGoodsCommentCallBack(String tag, MyOrderGoodsCommentCB myOrderGoodsCommentCB ) {
        this.myOrderGoodsCommentCB = myOrderGoodsCommentCB;
    }
    public void OrderLogisticsInfoCallBack(String tag, OrderLogisticsInfoCB orderLogisticsInfoCB ) {
        this.orderLogisticsInfoCB = orderLogisticsInfoCB;
    }
    public void MyOrderHGetNewCallBack(String tag, MyOrderHGetNewCB myOrderHGetNewCB ) {
        this.myOrderHGetNewCB = myOrderHGetNewCB;
    }
    public void MyAddressDefaultCallBack(String tag, MyAddressDefaultCB myAddressDefaultCB ) {
        this.myAddressDefaultCB = myAddressDefaultCB;
    }
    public void MyAddressReceivingCallBack(String tag, MyAddressReceivingCB myAddressReceivingCB ) {
        this.myAddressReceivingCB = myAddressReceivingCB;
    }
    public void HomeFGCallBack(String tag, HomeFGCB homeFGCB ) {
        this.homeFGCB = homeFGCB;
    }
    public void MyAddressCallBack(String tag, MyAddressCB myAddressCB ) {
        this.myAddressCB = myAddressCB;
    }
    public void MyResumeCallBack(String tag, MyResumeCB myResumeCB ) {
        this.myResumeCB = myResumeCB;
    }
    public void MyDriverExamCallBack(String tag, MyDriverExamCB myDriverExamCB ) {
        this.myDriverExamCB = myDriverExamCB;
    }
    public void MyPartTimeJobSignUpCallBack(String tag, MyPartTimeJobSignUpCB myPartTimeJobSignUpCB ) {
        this.myPartTimeJobSignUpCB = myPartTimeJobSignUpCB;
    }
    public void MyColloquiaSignUpCallBack(String tag, MyColloquiaSignUpCB myColloquiaSignUpCB ) {
        this.myColloquiaSignUpCB = myColloquiaSignUpCB;
    }
    public void MyTraningStudyCallBack(String tag, MyTraningStudyCB myTraningStudyCB ) {
        this.myTraningStudyCB = myTraningStudyCB;
    }
    public void MyTravelToSignUpCallBack(String tag, MyTravelToSignUpCB myTravelToSignUpCB ) {
        this.myTravelToSignUpCB = myTravelToSignUpCB;
    }
    public void MyOrderWaitShipmentCallBack(String tag, MyOrderWaitShipmentCB myOrderWaitShipmentCB ) {
        this.myOrderWaitShipmentCB = myOrderWaitShipmentCB;
    }
    public void MyOrderWaitPayCallBack(String tag, MyOrderWaitPayCB myOrderWaitPayCB ) {
        this.myOrderWaitPayCB = myOrderWaitPayCB;
    }
    public void MyOrderWaitEvaluateCallBack(String tag, MyOrderWaitEvaluateCB myOrderWaitEvaluateCB ) {
        this.myOrderWaitEvaluateCB = myOrderWaitEvaluateCB;
    }
    public void MyOrderWaitReceivingCallBack(String tag, MyOrderWaitReceivingCB myOrderWaitReceivingCB ) {
        this.myOrderWaitReceivingCB = myOrderWaitReceivingCB;
    }
    public void MyOrderAllCallBack(String tag, MyOrderAllCB myOrderAllCB ) {
        this.myOrderAllCB = myOrderAllCB;
    }
    public void MyWalletTopUpRechargeCallBack(String tag, MyWalletTopUpRechargeCB myWalletTopUpRechargeCB ) {
        this.myWalletTopUpRechargeCB = myWalletTopUpRechargeCB;
    }
    public void MyWalletDetailsCallBack(String tag, MyWalletDetailsCB myWalletDetailsCB ) {
        this.myWalletDetailsCB = myWalletDetailsCB;
    }
    public void MyCreditsCallBack(String tag, MyCreditsCB myCreditsCB ) {
        this.myCreditsCB = myCreditsCB;
    }
    public void MyCouponCallBack(String tag, MyCouponCB myCouponCB ) {
        this.myCouponCB = myCouponCB;
    }
    public void OneStringCallBack(String tag, OneStringCB oneStringCB ) {
        this.oneStringCB = oneStringCB;
    }
    public void regCallBack(String msg, RegListenerCB regListen) {
        this.regListen = regListen;
        Log.e("msg:::",msg);
    }








    // --------------------------------okHttpGto消息界面------------------------------

    public void okHttpGetNotice(final Context context, String page, String type) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/User/User/getNotice")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("酷呱 消息界面onError:::", e.toString());
                        homeNewsCB.send("1480",null);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱 消息界面:: ", response.toString());
                        jsonGetNotice(response.trim(), context);
                    }
                });

    }

    private void jsonGetNotice(String json, Context context) {
        if(jsonTwoTitle(json, context, "1480")){
            HomeNewsDBJ dbj =  new Gson().fromJson(json, HomeNewsDBJ.class);
            if(200 == dbj.getCode()){
                if(dbj.getData().getList().size()>0){
                    HomeNewsDBJ dbj1 = new HomeNewsDBJ();
                    dbj1.setData(dbj.getData());
                    homeNewsCB.send("148",dbj1);
                }else{
                    homeNewsCB.send("1480",null);
                }
            }
        }
    }


    // --------------------------------okHttpGto消息详情界面------------------------------

    public void okHttpGetNoticeInfo(final Context context, String id) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/User/User/getNoticeInfo")
                .addHeader("token", token)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("酷呱 消息界面onError:::", e.toString());
                        homeNewsInfoCB.send("1490",null);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱 消息界面:: ", response.toString());
                        jsonGetNoticeInfo(response.trim(), context);
                    }
                });

    }

    private void jsonGetNoticeInfo(String json, Context context) {
        if(jsonTwoTitle(json, context, "1490")){
            HomeNewsInfoDBJ dbj =  new Gson().fromJson(json, HomeNewsInfoDBJ.class);
            if(200 == dbj.getCode()){
                if(dbj.getData()!=null){
                    HomeNewsInfoDBJ dbj1 = new HomeNewsInfoDBJ();
                    dbj1.setData(dbj.getData());
                    homeNewsInfoCB.send("149",dbj1);
                }else{
                    homeNewsInfoCB.send("1490",null);
                }
            }
        }
    }


}
