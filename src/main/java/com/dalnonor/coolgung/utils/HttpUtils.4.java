package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.my.MyColloquiaSignUpDBJ;
import com.dalnonor.coolgung.body.my.MyDriverExamDBJ;
import com.dalnonor.coolgung.body.my.MyOrderAllDB;
import com.dalnonor.coolgung.body.my.MyOrderAllDBJ;
import com.dalnonor.coolgung.body.my.MyPartTimeJobSignUpDBJ;
import com.dalnonor.coolgung.body.my.MyTraningStudyDBJ;
import com.dalnonor.coolgung.body.my.MyTravelToSignUpDBJ;
import com.dalnonor.coolgung.body.my.MyWalletTopUpRechargeDB;
import com.dalnonor.coolgung.body.my.MyWalletTopUpRechargeDBJ;
import com.dalnonor.coolgung.callback.my.MyColloquiaSignUpCB;
import com.dalnonor.coolgung.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung.callback.my.MyOrderAllCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitEvaluateCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitPayCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitReceivingCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitShipmentCB;
import com.dalnonor.coolgung.callback.my.MyOverOrderCB;
import com.dalnonor.coolgung.callback.my.MyPartTimeJobSignUpCB;
import com.dalnonor.coolgung.callback.my.MyResumeCB;
import com.dalnonor.coolgung.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung.callback.my.MyTravelToSignUpCB;
import com.dalnonor.coolgung.callback.my.MyWalletTopUpRechargeCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HttpUtils {
    private static String token;

    private static MyOverOrderCB myOverOrderCB;//已完成
    private static MyOrderAllCB myOrderAllCB;//全部
    private static MyOrderWaitShipmentCB myOrderWaitShipmentCB;//待发货
    private static MyOrderWaitPayCB myOrderWaitPayCB;//待付款
    private static MyOrderWaitReceivingCB myOrderWaitReceivingCB;//待收货
    private static MyOrderWaitEvaluateCB myOrderWaitEvaluateCB;//待评价

    private static MyTraningStudyCB myTraningStudyCB; //我的培训 - 报名
    private static MyDriverExamCB myDriverExamCB; //我的驾考
    private static MyTravelToSignUpCB myTravelToSignUpCB; //我的旅行 - 报名
    private static MyColloquiaSignUpCB myColloquiaSignUpCB; //我的座谈会 - 报名
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB; //钱包充值
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB; //我的兼职报名
    private static MyResumeCB myResumeCB; //我的简历

    //钱包充值 - 每日限额提醒
    public static void okHttpGetRechargeConf(final Context context, String payType) {
        OkHttpUtils.post().url("http://shop-api.example/api.php/User/User/getRechargeConf").addHeader("token", token).addParams("payType", payType).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("每日限额提醒OnError:::", e.toString());
                myWalletTopUpRechargeCB.send("1130", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("每日限额提醒:::", response.toString());
                jsonGetRechargeConf(response.trim(), context);
            }
        });
    }

    private static void jsonGetRechargeConf(String response, Context context) {
        if (jsonTitle(response, context, "1130")) {
            MyWalletTopUpRechargeDBJ info = new Gson().fromJson(response, MyWalletTopUpRechargeDBJ.class);
            if (200 == info.getCode()) {
                MyWalletTopUpRechargeDB dbInfo = new MyWalletTopUpRechargeDB();
                dbInfo.setTxt(info.getData().getTxt());
                dbInfo.setValue(info.getData().getValue());
                myWalletTopUpRechargeCB.send("113", dbInfo);
            }
        }
    }

    //我的订单
    //page      页码
    //status    0-待付款 1-待发货 2-待收货 3-已完成 空-全部
    //isComment 1-待评价
    public static void okHttpGetMyOrder(final Context context, String page,
                                        final String status, final String isComment) {
        OkHttpUtils.post().url("http://shop-api.example/api.php/Shop/Order/getMyOrder").addHeader("token", token)
                .addParams("page", page)
                .addParams("status", status)
                .addParams("isComment", isComment)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获取用户我的订单 OnError:::", e.toString());
                if ("1".equals(isComment)) {
                    myOrderWaitEvaluateCB.send("1140", null);
                }
                if ("0".equals(status)) {
                    myOrderWaitPayCB.send("1140", null);
                } else if ("1".equals(status)) {
                    myOrderWaitShipmentCB.send("1140", null);
                } else if ("2".equals(status)) {
                    myOrderWaitReceivingCB.send("1140", null);
                } else if ("3".equals(status)) {
                    myOverOrderCB.send("1140", null);
                } else if ("".equals(status)) {
                    myOrderAllCB.send("1140", null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if ("3".equals(status)) {
                    ToastUtil.showLongLog("获取已完成::::" + response.trim());
                }
                ToastUtil.showLongLog("获取用户我的订单 :::" + response.trim());
                jsonGetMyOrder(response.trim(), context, status, isComment);
            }
        });
    }

    private static void jsonGetMyOrder(String response, Context context, String status, String isComment) {
        if (jsonTitle(response, context, "1140")) {
            MyOrderAllDBJ info = new Gson().fromJson(response, MyOrderAllDBJ.class);
            if (200 == info.getCode()) {

                List<MyOrderAllDB> dataListInfo = new ArrayList<>();
                if (info.getData().getList().size() > 0) {
                    for (int i = 0; i < info.getData().getList().size(); i++) {
                        if (info.getData().getList().get(i).getList().size() > 0) {
                            for (int j = 0;
                                 j < info.getData().getList().get(i).getList().size(); j++) {
                                MyOrderAllDB dbInfo = new MyOrderAllDB();
                                jsonGetMyOrderTitle(info, dbInfo);
                                dbInfo.setLists(true);
                                dbInfo.setListTotal_money(info.getData().getList().get(i).getTotal_money());
                                dbInfo.setListOrderNo(info.getData().getList().get(i).getOrderNo());
                                dbInfo.setListPay_money(info.getData().getList().get(i).getPay_money());
                                dbInfo.setListStatus(info.getData().getList().get(i).getStatus());
                                dbInfo.setListLists(true);
                                if (j == 0) {
                                    //订单的第一个条目
                                    dbInfo.setItemPosition(0);
                                } else {
                                    //中间（正常的条目）
                                    dbInfo.setItemPosition(1);
                                }
                                dbInfo.setPositionSize(info.getData().getList().get(i).getList().size());
                                Log.e("打印这个J：：" + j, "打印size:::" + info.getData().getList().get(i).getList().size());
                                //订单的最后一个条目
                                if ((j + 1) == info.getData().getList().get(i).getList().size()) {
                                    dbInfo.setOverPosition(1);
                                } else {
                                    dbInfo.setOverPosition(0);
                                }
                                dbInfo.setImg(info.getData().getList().get(i).getList().get(j).getImg());
                                dbInfo.setId(info.getData().getList().get(i).getList().get(j).getId());
                                dbInfo.setOrderNo(info.getData().getList().get(i).getList().get(j).getOrderNo());
                                dbInfo.setGoods_id(info.getData().getList().get(i).getList().get(j).getGoods_id());
                                dbInfo.setAttr_id(info.getData().getList().get(i).getList().get(j).getAttr_id());
                                dbInfo.setCount(info.getData().getList().get(i).getList().get(j).getCount());
                                dbInfo.setPrice(info.getData().getList().get(i).getList().get(j).getPrice());
                                dbInfo.setCost_price(info.getData().getList().get(i).getList().get(j).getCost_price());
                                dbInfo.setStatus(info.getData().getList().get(i).getList().get(j).getStatus());
                                if ("3".equals(status)) {
                                    Log.e("我看看看status：：", info.getData().getList().get(i).getList().get(j).getStatus() + "-----getOverPosition-----");
                                    Log.e("我看看看status：：", dbInfo.getStatus() + "-----getOverPosition20222-----");
                                }
                                dbInfo.setTotal_money(info.getData().getList().get(i).getList().get(j).getTotal_money());
                                dbInfo.setPay_money(info.getData().getList().get(i).getList().get(j).getPay_money());
                                dbInfo.setIsComment(info.getData().getList().get(i).getList().get(j).getIsComment());
                                dbInfo.setName(info.getData().getList().get(i).getList().get(j).getName());
                                dbInfo.setOld_price(info.getData().getList().get(i).getList().get(j).getOld_price());
                                dbInfo.setNew_price(info.getData().getList().get(i).getList().get(j).getNew_price());
                                dbInfo.setAttr_code(info.getData().getList().get(i).getList().get(j).getAttr_code());
                                dbInfo.setSpec_key(info.getData().getList().get(i).getList().get(j).getSpec_key());
                                dataListInfo.add(dbInfo);
                            }
                        }
                    }

                    //待评价
                    if ("1".equals(isComment)) {
                        myOrderWaitEvaluateCB.send("114", dataListInfo);
                    }
                    if ("0".equals(status)) {
                        myOrderWaitPayCB.send("114", dataListInfo);
                    } else if ("1".equals(status)) {
                        myOrderWaitShipmentCB.send("114", dataListInfo);
                    } else if ("2".equals(status)) {
                        myOrderWaitReceivingCB.send("114", dataListInfo);
                    } else if ("3".equals(status)) {
                        myOverOrderCB.send("114", dataListInfo);
                    } else if ("".equals(status)) {
                        myOrderAllCB.send("114", dataListInfo);
                    }
                } else {
                    MyOrderAllDB dbInfo = new MyOrderAllDB();
                    jsonGetMyOrderTitle(info, dbInfo);
                    dbInfo.setLists(false);
                    dataListInfo.add(dbInfo);
                    if ("1".equals(isComment)) {
                        myOrderWaitEvaluateCB.send("1140", null);
                    }
                    if ("0".equals(status)) {
                        myOrderWaitPayCB.send("1140", null);
                    } else if ("1".equals(status)) {
                        myOrderWaitShipmentCB.send("1140", null);
                    } else if ("2".equals(status)) {
                        myOrderWaitReceivingCB.send("1140", null);
                    } else if ("3".equals(status)) {
                        myOverOrderCB.send("1140", null);
                    } else if ("".equals(status)) {
                        myOrderAllCB.send("1140", null);
                    }
                }
            }
        }
    }

    private static void jsonGetMyOrderTitle(MyOrderAllDBJ info, MyOrderAllDB dbInfo) {
        dbInfo.setAllPage(info.getData().getAllPage());
        dbInfo.setPage(info.getData().getPage());
        dbInfo.setPageSize(info.getData().getPageSize());
        dbInfo.setTotalCount(info.getData().getTotalCount());
    }

    //旅行
    public static void okHttpGetTourism(final Context context, String page) {
        OkHttpUtils.post().url("http://shop-api.example/api.php/tourism/tourism/mytourism")
                .addHeader("token", token)
                .addParams("page", page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获取用户我的旅行 OnError:::", e.toString());
                myTravelToSignUpCB.send("1150", null);
            }

            @Override
            public void onResponse(String response, int id) {
                ToastUtil.showLongLog("获取用户我的旅行 :::" + response.trim());
                jsonGetMyTourism(response.trim(), context);
            }
        });
    }

    private static void jsonGetMyTourism(String response, Context context) {
        if (jsonTitle(response, context, "1150")) {
            MyTravelToSignUpDBJ info = new Gson().fromJson(response, MyTravelToSignUpDBJ.class);
            if (200 == info.getCode()) {
                if(info.getData().getList().size()>0){
                    MyTravelToSignUpDBJ dbInfo = new MyTravelToSignUpDBJ();
                    dbInfo.setData(info.getData());
                    myTravelToSignUpCB.send("115", dbInfo);
                }else{
                    myTravelToSignUpCB.send("1150", null);
                }

            }
        }
    }

    //我的驾考
    public static void okHttpGetDriver(final Context context) {
        OkHttpUtils.post().url("http://shop-api.example/api.php/driver/driver/mydriver")
                .addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获取用户我的驾考 OnError:::", e.toString());
                myDriverExamCB.send("1160", null);
            }

            @Override
            public void onResponse(String response, int id) {
                ToastUtil.showLongLog("获取用户我的驾考 :::" + response.trim());
                jsonGetDriver(response.trim(), context);
            }
        });
    }

    private static void jsonGetDriver(String response, Context context) {
        if (jsonTitle(response, context, "1160")) {
            MyDriverExamDBJ info = new Gson().fromJson(response, MyDriverExamDBJ.class);
            if (200 == info.getCode()) {
                MyDriverExamDBJ dbInfo = new MyDriverExamDBJ();
                if (info.getData() != null) {
                    dbInfo.setData(info.getData());
                    myDriverExamCB.send("116", dbInfo);
                }else{
                    myDriverExamCB.send("1160", null);
                }
            }
        }
    }

    //我的兼职报名
    public static void okHttpGetJob(final Context context, String page) {
        OkHttpUtils.post().url("http://shop-api.example/api.php/job/job/myjob")
                .addHeader("token", token)
                .addParams("page", page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获取我的兼职报名 OnError:::", e.toString());
                myPartTimeJobSignUpCB.send("1170", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("获取我的兼职报名 :::", response.trim());
                jsonGetJob(response.trim(), context);
            }
        });
    }

    private static void jsonGetJob(String response, Context context) {
        if (jsonTitle(response, context, "1170")) {
            MyPartTimeJobSignUpDBJ info = new Gson().fromJson(response, MyPartTimeJobSignUpDBJ.class);
            if (200 == info.getCode()) {
                new ArrayList<>();
                if (info.getData().getList().size() > 0) {
                    myPartTimeJobSignUpCB.send("117", info);
                }else{
                    myPartTimeJobSignUpCB.send("1170", null);
                }
            }
        }
    }

    //培训报名
    public static void okHttpGetTrain(final Context context, String page) {
        OkHttpUtils.post().url("http://shop-api.example/api.php/train/train/mytrain")
                .addHeader("token", token)
                .addParams("page", page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("我的培训报名 OnError:::", e.toString());
                myTraningStudyCB.send("1180", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("我的培训报名 :::", response.trim());
                jsonGetTrain(response.trim(), context);
            }
        });
    }

    private static void jsonGetTrain(String response, Context context) {
        if (jsonTitle(response, context, "1180")) {
            MyTraningStudyDBJ info = new Gson().fromJson(response, MyTraningStudyDBJ.class);
            if (200 == info.getCode()) {
                if (info.getData().getList().size() > 0) {
                    myTraningStudyCB.send("118", info);
                }else{
                    myTraningStudyCB.send("1180", null);
                }
            }
        }
    }

    //座谈会报名
    public static void okHttpGetForum(final Context context, String page) {
        OkHttpUtils.post().url("http://shop-api.example/api.php/forum/forum/myforum")
                .addHeader("token", token)
                .addParams("page", page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("我的座谈会报名 OnError:::", e.toString());
                myColloquiaSignUpCB.send("1190", null);
            }

            @Override
            public void onResponse(String response, int id) {
                ToastUtil.showLongLog("我的座谈会报名 :::" + response.trim());
                jsonGetForum(response.trim(), context);
            }
        });
    }

    private static void jsonGetForum(String response, Context context) {
        if (jsonTitle(response, context, "1190")) {
            MyColloquiaSignUpDBJ info = new Gson().fromJson(response, MyColloquiaSignUpDBJ.class);
            if (200 == info.getCode()) {
                if (info.getData().getList().size() > 0) {
                    myColloquiaSignUpCB.send("119", info);
                }else{
                    myColloquiaSignUpCB.send("1190", null);
                }
            }
        }
    }

    //我的简历
    public static void okHttpGetMyResume(final Context context) {
        OkHttpUtils.post().url("http://shop-api.example/api.php/job/job/myresume")
                .addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获取用户我的简历 OnError:::", e.toString());
                myResumeCB.send("1200", null);
            }

            @Override
            public void onResponse(String response, int id) {
                ToastUtil.showLongLog("获取用户我的简历 :::" + response.trim());
                jsonGetMyResume(response.trim(), context);
            }
        });
    }

}
