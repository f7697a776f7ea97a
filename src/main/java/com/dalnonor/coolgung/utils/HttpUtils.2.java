package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.QQNumDBJ;
import com.dalnonor.coolgung.body.car.UpLoadFileDBJ;
import com.dalnonor.coolgung.body.circle.CircleReplyCB;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.HomeFGCB;
import com.dalnonor.coolgung.callback.JobAddressCB;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.QQNumCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.ShopSizeCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListPageCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallMakeOrderCB;
import com.dalnonor.coolgung.callback.campusmall.CampusSmallTypeCB;
import com.dalnonor.coolgung.callback.campusmall.OrderDetailsCB;
import com.dalnonor.coolgung.callback.car.OnLineCarDetailsCB;
import com.dalnonor.coolgung.callback.car.OnLineCarListCB;
import com.dalnonor.coolgung.callback.car.OnLineCarSignPageCB;
import com.dalnonor.coolgung.callback.car.OnLineCarSignUpCB;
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
import com.dalnonor.coolgung.callback.my.MyColloquiaSignUpCB;
import com.dalnonor.coolgung.callback.my.MyCouponCB;
import com.dalnonor.coolgung.callback.my.MyCreditsCB;
import com.dalnonor.coolgung.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung.callback.my.MyNoWayCB;
import com.dalnonor.coolgung.callback.my.MyOrderGoodsCommentCB;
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
import com.dalnonor.coolgung.callback.news.NewsTypeCB;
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

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    private static String token;

    private static RegListenerCB regListen;
    private static HomeNewsCB homeNewsCB;
    private static HomeNewsInfoCB homeNewsInfoCB;
    private static QQNumCB qqNumCB;
    private static TrainingTypeCB trainingTypeCB;
    private static TrainingStudyListCB trainingStudyListCB;
    private static TrainingStudySignUpPageCB trainingStudySignUpPageCB;
    private static TrainingStudySignUpCB trainingStudySignUpCB;
    private static TrainingStudySearchCB trainingStudySearchCB;
    private static TravelPlanTypeCB travelPlanTypeCB;
    private static TravelPlanListCB travelPlanListCB;
    private static TravelPlanPageCB travelPlanPageCB;
    private static TravelPlanSignUpCB travelPlanSignUpCB;
    private static TravelPlanSearchCB travelPlanSearchCB;
    private static GetMyResumeCB getMyResumeCB;
    private static AdvCB adyCB;
    private static JobListCB jobListCB;
    private static JobAddressCB jobAddressCB;
    private static JobSearchCB jobSearchCB;
    private static CampusSmallTypeCB campusSmallTypeCB;
    private static CampusMallListCB campusMallListCB;
    private static CampusMallListPageCB campusMallListPageCB;
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    private static NewsTypeCB newsTypeCB;
    private static NewsSearchCB newsSearchCB;
    private static OnlineCarSearchCB onlineCarSearchCB;
    private static OnLineCarListCB onLineCarListCB;
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    private static OnLineCarSignPageCB onLineCarSignPageCB;
    private static OnLineCarSignUpCB onLineCarSignUpCB;
    private static ShopCarListCB shopCarListCB;
    private static ShopSizeCB shopSizeCB;
    private static OrderDetailsCB orderDetailsCB;
    private static MyCollectionCB myCollectionCB;
    private static MoreCirleTalkCB moreCirleTalkCB;
    private static CircleReplyCB circleReplyCB;

    private static MyResumeCB myResumeCB;
    private static MyCouponCB myCouponCB;
    private static MyCreditsCB myCreditsCB;
    private static MyWalletDetailsCB myWalletDetailsCB;
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB;
    private static MyTravelToSignUpCB myTravelToSignUpCB;
    private static MyDriverExamCB myDriverExamCB;
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB;
    private static MyTraningStudyCB myTraningStudyCB;
    private static MyColloquiaSignUpCB myColloquiaSignUpCB;
    private static OneStringCB oneStringCB;
    private static MyAddressCB myAddressCB;
    private static HomeFGCB homeFGCB;
    private static MyAddressReceivingCB myAddressReceivingCB;
    private static MyAddressDefaultCB myAddressDefaultCB;
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    private static MyNoWayCB myNoWayCB;
    private static MyCircleGetThemeCB myCircleGetThemeCB;
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    private static ColloquiaCB colloquiaCB;
    private static ColloquiaListCB colloquiaListCB;
    private static ColloquiaPageCB colloquiaPageCB;
    private static ColloquiaSignUpCB colloquiaSignUpCB;

    private static void jsonFile(String response, Context context) {
        if (jsonTitle(response, context, "1040")) {
            UpLoadFileDBJ dbj = new Gson().fromJson(response, UpLoadFileDBJ.class);
            if (200 == dbj.getCode()) {
                oneStringCB.send("104", dbj.getData().getUrl());
            }
        }
    }

    /**
     * json解析该不该走回调（需要处理耗时操作的在回调中执行）
     */
    private static boolean jsonTitle(String response, Context context, String receiveCode) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (200 == jsonObject.getInt("code")) {
                return true;
            } else if (700 == jsonObject.getInt("code") && "1200".equals(receiveCode)) {
                myResumeCB.send("12000", null);
                return true;
            } else {
                if ("1040".equals(receiveCode)) {
                    oneStringCB.send("1040", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1090".equals(receiveCode)) {
                    myCouponCB.send("1090", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1100".equals(receiveCode)) {
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    if (400 == jsonObject.getInt("code")) {
                        regListen.receive("1110");
                    }
                } else if ("2280".equals(receiveCode)) {
                    shopSizeCB.send("2280", null);
                } else if ("1110".equals(receiveCode)) {
                    myCreditsCB.send("1110", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1120".equals(receiveCode)) {
                    myWalletDetailsCB.send("1120", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1130".equals(receiveCode)) {
                    myWalletTopUpRechargeCB.send("1130", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1140".equals(receiveCode)) {
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1150".equals(receiveCode)) {
                    myTravelToSignUpCB.send("1150", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1160".equals(receiveCode)) {
                    myDriverExamCB.send("1160", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1170".equals(receiveCode)) {
                    myPartTimeJobSignUpCB.send("1170", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1180".equals(receiveCode)) {
                    myTraningStudyCB.send("1180", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1190".equals(receiveCode)) {
                    myColloquiaSignUpCB.send("1190", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1200".equals(receiveCode)) {
                    myResumeCB.send("1200", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1230".equals(receiveCode)) {
                    myAddressCB.send("1230", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1240".equals(receiveCode)) {
                    myAddressCB.send("1240", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1250".equals(receiveCode)) {
                    homeFGCB.send("1250", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1260".equals(receiveCode)) {
                    myAddressReceivingCB.send("1260", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1280".equals(receiveCode)) {
                    myAddressDefaultCB.send("1280", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1290".equals(receiveCode)) {
                    orderLogisticsInfoCB.send("1290", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1330".equals(receiveCode)) {
                    myOrderGoodsCommentCB.send("1330", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1350".equals(receiveCode)) {
                    myNoWayCB.send("1350", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1360".equals(receiveCode)) {
                    myNoWayCB.send("1360", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1370".equals(receiveCode)) {
                    myCircleGetThemeCB.send("1370", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1380".equals(receiveCode)) {
                    myCircleGetThemeCB.send("1380", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1390".equals(receiveCode)) {
                    myCircleGetReplyCB.send("1390", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1420".equals(receiveCode)) {
                    colloquiaCB.send("1420", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1430".equals(receiveCode)) {
                    colloquiaListCB.send("1430", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1440".equals(receiveCode)) {
                    colloquiaPageCB.send("1440", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1450".equals(receiveCode)) {
                    colloquiaSignUpCB.send("1450", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1460".equals(receiveCode)) {
                    colloquiaSignUpCB.send("1460", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1470".equals(receiveCode)) {
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1520".equals(receiveCode)) {
                    adyCB.send("1520", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1530".equals(receiveCode)) {
                    adyCB.send("1530", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1540".equals(receiveCode)) {
                    adyCB.send("1540", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1550".equals(receiveCode)) {
                    adyCB.send("1550", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1560".equals(receiveCode)) {
                    adyCB.send("1560", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else {
                    regListen.receive(receiveCode);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param account 手机号
     */
    public static void okHttpGetCode(final Context context, String account, String type) {
        OkHttpUtils.post().url("http://api.example/api.php/User/User/getCode").addParams("tel", account)
                .addParams("act", type).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("验证码OnError:::", e.toString());
                        regListen.receive("1000");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("验证码:::", response.toString());
                        jsonCode(response.trim(), context, "1000", "100");
                    }
                });
    }

    private static void jsonCode(String response, Context context, String receiveCode, String code) {
        if (jsonTitle(response, context, receiveCode)) {
            regListen.receive(code);
        }
    }


    /**
     * 获取刷新后的新token
     */
    public static void okHttpRefreshToken(final Context context) {
        OkHttpUtils.post().url("http://api.example/api.php/User/User/refreshToken").addHeader("token", token).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("验证码OnError:::", e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // the response carries the new token, so its body is not logged
                        Log.e("验证码:::", "response received");
                        jsonRefreshToken(response.trim(), context);
                    }
                });
    }

    /**
     * 获取发送的qq
     */
    public static void okHttpSendQQ(final Context context) {
        OkHttpUtils.post().url("http://api.example/api.php/User/User/getSysConfig").addHeader("token", token).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("资讯QQOnError:::", e.toString());
                        qqNumCB.send("660", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("资讯QQ:::", response.toString());
                        jsonSendQQ(response.trim(), context);
                    }
                });
    }

    private static void jsonSendQQ(String response, Context context) {
        if (jsonTwoTitle(response, context, "660")) {
            QQNumDBJ dbj = new Gson().fromJson(response, QQNumDBJ.class);
            if (dbj != null) {
                qqNumCB.send("66", dbj);
                SpUtil.setSendQQ(context, dbj.getData().getQq());
            } else {
                qqNumCB.send("660", null);
            }
        }
    }


    private static Boolean jsonTwoTitle(String response, Context context, String receiveCode) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (200 == jsonObject.getInt("code")) {
                return true;
            } else {
                if (400 == jsonObject.getInt("code")) {
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else {
                    if ("660".equals(receiveCode)) {
                        qqNumCB.send("660", null);
                    } else if ("1480".equals(receiveCode)) {
                        homeNewsCB.send("1480", null);
                    } else if ("1490".equals(receiveCode)) {
                        homeNewsInfoCB.send("1490", null);
                    } else if ("1620".equals(receiveCode)) {
                        trainingTypeCB.send("1620", null);
                    } else if ("1630".equals(receiveCode)) {
                        trainingStudyListCB.send("1630", null);
                    } else if ("1640".equals(receiveCode)) {
                        trainingStudySignUpPageCB.send("1640", null);
                    } else if ("1650".equals(receiveCode)) {
                        trainingStudySignUpCB.send("1650", null);
                    } else if ("1670".equals(receiveCode)) {
                        trainingStudySearchCB.send("1670", null);
                    } else if ("1720".equals(receiveCode)) {
                        travelPlanTypeCB.send("1720", null);
                    } else if ("1730".equals(receiveCode)) {
                        travelPlanListCB.send("1730", null);
                    } else if ("1740".equals(receiveCode)) {
                        travelPlanPageCB.send("1740", null);
                    } else if ("1750".equals(receiveCode)) {
                        travelPlanSignUpCB.send("1750", null);
                    } else if ("1770".equals(receiveCode)) {
                        travelPlanSearchCB.send("1770", null);
                    } else if ("1820".equals(receiveCode)) {
                        campusSmallTypeCB.send("1820", null);
                    } else if ("1830".equals(receiveCode)) {
                        campusMallListCB.send("1830", null);
                    } else if ("1840".equals(receiveCode)) {
                        campusMallListPageCB.send("1840", null);
                    } else if ("1860".equals(receiveCode)) {
                        campusMallMakeOrderCB.send("1860", null);
                    } else if ("1910".equals(receiveCode)) {
                        jobListCB.send("1910", null);
                    } else if ("7777".equals(receiveCode)) {
                        jobAddressCB.send("7777", null);
                    } else if ("1940".equals(receiveCode)) {
                        jobSearchCB.send("1940", null);
                    } else if ("2020".equals(receiveCode)) {
                        newsTypeCB.send("2020", null);
                    } else if ("2030".equals(receiveCode)) {
                        // nothing to notify for this code
                    } else if ("2040".equals(receiveCode)) {
                        newsSearchCB.send("2040", null);
                    } else if ("2110".equals(receiveCode)) {
                        onlineCarSearchCB.send("2110", null);
                    } else if ("2120".equals(receiveCode)) {
                        onLineCarListCB.send("2120", null);
                    } else if ("2130".equals(receiveCode)) {
                        onLineCarDetailsCB.send("2130", null);
                    } else if ("2140".equals(receiveCode)) {
                        onLineCarSignPageCB.send("2140", null);
                    } else if ("2150".equals(receiveCode)) {
                        onLineCarSignUpCB.send("2150", null);
                        ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    } else if ("2300".equals(receiveCode)) {
                        shopCarListCB.send("2300", null);
                    } else if ("2360".equals(receiveCode)) {
                        myCollectionCB.send("2360", null);
                    } else if ("2390".equals(receiveCode)) {
                        regListen.receive("2390");
                        ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    } else if ("2400".equals(receiveCode)) {
                        // nothing to notify for this code
                    } else if ("2410".equals(receiveCode)) {
                        moreCirleTalkCB.send("2410", null);
                    } else if ("2420".equals(receiveCode)) {
                        circleReplyCB.send("2420", null);
                    } else if ("2530".equals(receiveCode)) {
                        orderDetailsCB.send("2530", null);
                    } else if ("1920".equals(receiveCode)) {
                        if (700 == jsonObject.getInt("code")) {
                            getMyResumeCB.send("19200", null);
                        } else {
                            getMyResumeCB.send("1920", null);
                        }
                    } else {
                        regListen.receive(receiveCode);
                        ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

}
