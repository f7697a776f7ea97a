package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.home.HomeFGDBJ;
import com.dalnonor.coolgung.body.my.MyAddressDB;
import com.dalnonor.coolgung.body.my.MyAddressDBJ;
import com.dalnonor.coolgung.body.my.MyAddressDefaultDBJ;
import com.dalnonor.coolgung.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung.body.my.MyNoWayDB;
import com.dalnonor.coolgung.body.my.MyOrderGoodsCommentDBJ;
import com.dalnonor.coolgung.body.my.MyResumeDBJ;
import com.dalnonor.coolgung.body.my.MySchoolDBJ;
import com.dalnonor.coolgung.body.my.OrderLogisticsInfoDBJ;
import com.dalnonor.coolgung.callback.HomeFGCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.my.MyAddressCB;
import com.dalnonor.coolgung.callback.my.MyAddressDefaultCB;
import com.dalnonor.coolgung.callback.my.MyAddressReceivingCB;
import com.dalnonor.coolgung.callback.my.MyNoWayCB;
import com.dalnonor.coolgung.callback.my.MyOrderGoodsCommentCB;
import com.dalnonor.coolgung.callback.my.MyResumeCB;
import com.dalnonor.coolgung.callback.my.OrderLogisticsInfoCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HttpUtils {

    private static String token;

    //监听回调
    private static RegListenerCB regListen;

    //全局 - 底部导航 -  首页
    private static HomeFGCB homeFGCB;

    //我的 - 获取地区信息
    private static MyAddressCB myAddressCB;
    //我的 - 获取收货地址
    private static MyAddressDefaultCB myAddressDefaultCB;
    //我的 - 获取收货地址列表
    private static MyAddressReceivingCB myAddressReceivingCB;
    //我的 - 获取学校和地区
    private static MyNoWayCB myNoWayCB;
    //我的 - 获取显示的单个物流信息
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    //我的 - 获取商品评价列表
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    //我的 - 获取我的简历
    private static MyResumeCB myResumeCB;
    /**
     * 我的 -- 获取我的简历
     *
     * @param json
     * @param context
     */
    private static void jsonGetMyResume(String json, Context context) {
        if (jsonTitle(json, context, "1200")) {
            MyResumeDBJ myResumeDBJ = new Gson().fromJson(json, MyResumeDBJ.class);
            if (200 == myResumeDBJ.getCode()) {
                if (myResumeDBJ.getData() != null) {
                    MyResumeDBJ box = new MyResumeDBJ();
                    box.setData(myResumeDBJ.getData());
                    myResumeCB.send("120", box);
                }
            } else {
                myResumeCB.send("1200", null);
            }
        }
    }

    //我的 - 添加简历
    public static void okHttpCreateResume(final Context context, String id, String logoPath, File file, String name, String sex, String date, String address, String phone, String eduction, String works, String height, String weight, String ishealth, String introduce) {
        OkHttpUtils.post()
                .url("http://shop.example/api.php/job/job/createresume") // 请求地址
                .addHeader("token", token)
                .addFile("head_img", logoPath, file) // 添加文件 head_img 是对象，对应于服务器“head_img”
                .addParams("id", id)
                .addParams("name", name) // 添加名字 name 是对象，对应于服务器“name”
                .addParams("sex", sex) // 添加性别 sex 是对象，对应于服务器“sex”
                .addParams("birthday", date) // 添加出生年月 birthday 是对象，对应于服务器“birthday”
                .addParams("address", address) // 添加家乡 address 是对象，对应于服务器“address”
                .addParams("phone", phone) // 添加手机 phone 是对象，对应于服务器“phone”
                .addParams("education", eduction) // 添加学历 education 是对象，对应于服务器“education”
                .addParams("work_life", works) // 添加工作年限 work_life 是对象，对应于服务器“work_life”
                .addParams("height", height) // 添加身高 height 是对象，对应于服务器“height”
                .addParams("weight", weight) // 添加体重 weight 是对象，对应于服务器“weight”
                .addParams("ishealthy", ishealth) // 添加是否健康 ishealthy 是对象，对应于服务器“ishealthy”
                .addParams("introduce", introduce) // 添加自我介绍 introduce 是对象，对应于服务器“introduce”
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("我的简历 提交 OnError:::", e.toString());
                        regListen.receive("1210");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        ToastUtil.showLongLog("我的简历 提交 :::" + response.trim());
                        jsonCreateResume(response.trim(), context);
                    }
                });
    }

    /**
     * 我的 - 添加简历
     *
     * @param json
     * @param context
     */
    private static void jsonCreateResume(String json, Context context) {
        if (jsonTitle(json, context, "1210")) {
            regListen.receive("121");
        }
    }

    //我的 - 添加简历(无照片)
    public static void okHttpCreateTwoResume(final Context context, String id, String name, String sex, String date, String address, String phone, String eduction, String works, String height, String weight, String ishealth, String introduce) {

        OkHttpUtils.post()
                .url("http://shop.example/api.php/job/job/createresume") // 请求地址
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("name", name) // 添加名字 name 是对象，对应于服务器“name”
                .addParams("sex", sex) // 添加性别 sex 是对象，对应于服务器“sex”
                .addParams("birthday", date) // 添加出生年月 birthday 是对象，对应于服务器“birthday”
                .addParams("address", address) // 添加家乡 address 是对象，对应于服务器“address”
                .addParams("phone", phone) // 添加手机 phone 是对象，对应于服务器“phone”
                .addParams("education", eduction) // 添加学历 education 是对象，对应于服务器“education”
                .addParams("work_life", works) // 添加工作年限 work_life 是对象，对应于服务器“work_life”
                .addParams("height", height) // 添加身高 height 是对象，对应于服务器“height”
                .addParams("weight", weight) // 添加体重 weight 是对象，对应于服务器“weight”
                .addParams("ishealthy", ishealth) // 添加是否健康 ishealthy 是对象，对应于服务器“ishealthy”
                .addParams("introduce", introduce) // 添加自我介绍 introduce 是对象，对应于服务器“introduce”
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("我的简历22 提交 OnError:::", e.toString());
                        regListen.receive("1210");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        ToastUtil.showLongLog("我的简历22 提交 :::" + response.trim());
                        jsonCreateTwoResume(response.trim(), context);
                    }
                });
    }

    /**
     * 我的 - 添加简历(无照片)
     *
     * @param json
     * @param context
     */
    private static void jsonCreateTwoResume(String json, Context context) {
        if (jsonTitle(json, context, "1210")) {
            regListen.receive("121");
        }
    }

    //我的 - 添加收货地址
    public static void okHttpAddAddress(final Context context, String name, String phone, String sign_area, String street) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/addAddress")
                .addHeader("token", token)
                .addParams("tel", phone)
                .addParams("receiver", name)
                .addParams("code", sign_area)
                .addParams("address", street)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("添加收货地址OnError:::", e.toString());
                        regListen.receive("1220");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("添加收货地址:::", response.toString());
                        //返回正确 - 判断返回值code
                        jsonCode(response.trim(), context, "1220", "122");
                    }
                });
    }

    //我的 - 编辑收货地址
    public static void okHttpUpdataAddress(final Context context, String name, String phone, String sign_area, String street, String id) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/updateAddress")
                .addHeader("token", token)
                .addParams("tel", phone)
                .addParams("receiver", name)
                .addParams("code", sign_area)
                .addParams("address", street)
                .addParams("addressId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("编辑收货地址OnError:::", e.toString());
                        regListen.receive("1230");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("编辑收货地址:::", response.toString());
                        //返回正确 - 判断返回值code
                        jsonCode(response.trim(), context, "1230", "123");
                    }
                });
    }

    //我的 - 获取地区信息
    public static void okHttpGetCodeAndSchool(final Context context, String code) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/getCodeAndSchool")
                .addHeader("token", token)
                .addParams("code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("获取省市地区OnError:::", e.toString());
                        myAddressCB.send("1240", null);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("获取省市地区:::", response.toString());
                        jsonGetCodeAndSchool(response.trim(), context);
                    }
                });
    }

    /**
     * 我的 - 获取地区信息
     *
     * @param json
     * @param context
     */
    private static void jsonGetCodeAndSchool(String json, Context context) {
        if (jsonTitle(json, context, "1240")) {
            MyAddressDBJ addressDBJ = new Gson().fromJson(json, MyAddressDBJ.class);
            List<MyAddressDB> lists = new ArrayList<>();
            if (200 == addressDBJ.getCode()) {
                if (addressDBJ.getData().getCode().size() > 0) {
                    for (int i = 0; i < addressDBJ.getData().getCode().size(); i++) {
                        MyAddressDB myAddressDB = new MyAddressDB();
                        myAddressDB.setLists(true);
                        myAddressDB.setCode(addressDBJ.getData().getCode().get(i).getCode());
                        myAddressDB.setName(addressDBJ.getData().getCode().get(i).getName());
                        lists.add(myAddressDB);
                    }
                    myAddressCB.send("124", lists);
                }
            }
        } else {
            myAddressCB.send("1240", null);
        }
    }

    //我的 - 获取地址信息
    public static void okHttpGetAddress(final Context context, String code) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/getCodeAndSchool")
                .addHeader("token", token)
                .addParams("code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("获取省市地区OnError:::", e.toString());
                        myNoWayCB.send("1350", null);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("获取省市地区:::", response.toString());
                        jsonGetAddress(response.trim(), context);
                    }
                });
    }

    /**
     * 我的 -- 获取省市区
     *
     * @param json
     * @param context
     */
    private static void jsonGetAddress(String json, Context context) {
        if (jsonTitle(json, context, "1350")) {
            MySchoolDBJ schoolDBJ = new Gson().fromJson(json, MySchoolDBJ.class);
            List<MyNoWayDB> lists = new ArrayList<>();
            if (200 == schoolDBJ.getCode()) {
                if (schoolDBJ.getData().getCode().size() > 0) {
                    for (int i = 0; i < schoolDBJ.getData().getCode().size(); i++) {
                        MyNoWayDB myNoWayDB = new MyNoWayDB();
                        myNoWayDB.setIdid(schoolDBJ.getData().getCode().get(i).getCode());
                        myNoWayDB.setNamename(schoolDBJ.getData().getCode().get(i).getName());
                        lists.add(myNoWayDB);
                    }
                    myNoWayCB.send("135", lists);
                }
            }
        } else {
            myNoWayCB.send("1350", null);
        }
    }

    //我的 - 获取学校信息
    public static void okHttpGetSchool(final Context context, String code) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/getCodeAndSchool")
                .addHeader("token", token)
                .addParams("code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("获取省市地区OnError:::", e.toString());
                        myNoWayCB.send("1360", null);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("获取省市地区:::", response.toString());
                        jsonGetSchool(response.trim(), context);
                    }
                });
    }

    /**
     * 我的 --- 获取学校
     *
     * @param json
     * @param context
     */
    private static void jsonGetSchool(String json, Context context) {
        if (jsonTitle(json, context, "1360")) {
            MySchoolDBJ schoolDBJ = new Gson().fromJson(json, MySchoolDBJ.class);
            List<MyNoWayDB> lists = new ArrayList<>();
            if (200 == schoolDBJ.getCode()) {
                if (schoolDBJ.getData().getSchool().size() > 0) {
                    for (int i = 0; i < schoolDBJ.getData().getSchool().size(); i++) {
                        MyNoWayDB myNoWayDB = new MyNoWayDB();
                        myNoWayDB.setIdid(schoolDBJ.getData().getSchool().get(i).getId());
                        myNoWayDB.setNamename(schoolDBJ.getData().getSchool().get(i).getSname());
                        lists.add(myNoWayDB);
                    }
                    myNoWayCB.send("136", lists);
                } else {
                    myNoWayCB.send("1360", null);
                }
            } else {
                myNoWayCB.send("1360", null);
            }
        } else {
            myNoWayCB.send("1360", null);
        }
    }

    //全局 - 底部导航 - 首页
    public static void okHttpHomeIndex(final Context context) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Index/Index/index")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("首页所有数据OnError:::", e.toString());
                        homeFGCB.send("1250", null);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("首页所有数据:::", response.toString());
                        jsonHomeFG(response.trim(), context);
                    }
                });
    }

    //全局 - 首页
    private static void jsonHomeFG(String json, Context context) {
        if (jsonTitle(json, context, "1250")) {
            HomeFGDBJ homeFGDBJ = new Gson().fromJson(json, HomeFGDBJ.class);
            if (200 == homeFGDBJ.getCode()) {
                HomeFGDBJ box = new HomeFGDBJ();
                box.setData(homeFGDBJ.getData());
                homeFGCB.send("125", box);
            }
        }
    }

    //我的 - 获取收货地址列表
    public static void okHttpAddressList(final Context context, String page) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/getAddressList")
                .addHeader("token", token)
                .addParams("page", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("获取收货地址OnError:::", e.toString());
                        myAddressReceivingCB.send("1260", null);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("获取收货地址:::", response.toString());
                        jsonAddressList(response.trim(), context);
                    }
                });
    }

    //我的 - 获取收货地址列表
    private static void jsonAddressList(String json, Context context) {
        if (jsonTitle(json, context, "1260")) {
            MyAddressReceivingDBJ myAddressReceivingDBJ = new Gson().fromJson(json, MyAddressReceivingDBJ.class);
            if (200 == myAddressReceivingDBJ.getCode()) {
                MyAddressReceivingDBJ dbj = new MyAddressReceivingDBJ();
                dbj.setData(myAddressReceivingDBJ.getData());
                myAddressReceivingCB.send("126", dbj);
            }
        }
    }

    //我的 - 设置默认收货地址
    public static void okHttpSetDefault(final Context context, String id) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/setDefault")
                .addHeader("token", token)
                .addParams("addressId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("默认收货地址OnError:::", e.toString());
                        regListen.receive("1270");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("默认收货地址:::", response.toString());
                        //返回正确 - 判断返回值code
                        jsonCode(response.trim(), context, "1270", "127");
                    }
                });
    }

    //我的 - 删除收货地址
    public static void okHttpDelAddress(final Context context, String id) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/delAddress")
                .addHeader("token", token)
                .addParams("addressId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("删除地址OnError:::", e.toString());
                        regListen.receive("2630");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("删除地址:::", response.toString());
                        //返回正确 - 判断返回值code
                        jsonCode(response.trim(), context, "2630", "263");
                    }
                });
    }

    //我的 - 获取默认收货地址信息
    public static void okHttpGetDefaultAddress(final Context context, String id) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/User/Address/getAddress")
                .addHeader("token", token)
                .addParams("addressId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("获取地址信息OnError:::", e.toString());
                        myAddressDefaultCB.send("1280", null);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("获取地址信息:::", response.toString());
                        jsonGetDefaultAddress(response.trim(), context);
                    }
                });
    }

    //我的 - 获取默认收货地址信息
    private static void jsonGetDefaultAddress(String json, Context context) {
        if (jsonTitle(json, context, "1280")) {
            MyAddressDefaultDBJ myAddressDefaultDBJ = new Gson().fromJson(json, MyAddressDefaultDBJ.class);
            if (200 == myAddressDefaultDBJ.getCode()) {
                if (myAddressDefaultDBJ.getData() != null) {
                    MyAddressDefaultDBJ dbj = new MyAddressDefaultDBJ();
                    dbj.setData(myAddressDefaultDBJ.getData());
                    myAddressDefaultCB.send("128", dbj);
                } else {
                    myAddressDefaultCB.send("1280", null);
                }
            }
        }
    }

    //我的 - 查看显示的物流信息
    public static void okHttpGetOrderLogistics(final Context context, String id) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/Order/getLogistics")
                .addHeader("token", token)
                .addParams("orderNo", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("获取物流信息OnError:::", e.toString());
                        orderLogisticsInfoCB.send("1290", null);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("获取物流信息:::", response.toString());
                        jsonGetOrderLogistics(response.trim(), context);
                    }
                });
    }

    //我的 - 查看显示的物流信息
    private static void jsonGetOrderLogistics(String json, Context context) {
        if (jsonTitle(json, context, "1290")) {
            OrderLogisticsInfoDBJ orderLogisticsInfoDBJ = new Gson().fromJson(json, OrderLogisticsInfoDBJ.class);
            if (200 == orderLogisticsInfoDBJ.getCode()) {
                if (orderLogisticsInfoDBJ.getData() != null) {
                    OrderLogisticsInfoDBJ dbj = new OrderLogisticsInfoDBJ();
                    dbj.setData(orderLogisticsInfoDBJ.getData());
                    orderLogisticsInfoCB.send("129", dbj);
                } else {
                    orderLogisticsInfoCB.send("1290", null);
                }
            }
        }
    }

    //我的 - 确认收货
    public static void okHttpMakeReceive(final Context context, String id) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/Order/makeReceive")
                .addHeader("token", token)
                .addParams("orderNo", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("确认收货OnError:::", e.toString());
                        regListen.receive("1300");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("确认收货:::", response.toString());
                        //返回正确 - 判断返回值code
                        jsonCode(response.trim(), context, "1300", "130");
                    }
                });
    }

    //我的 - 添加商品评论
    public static void okHttpAddComment(final Context context, String goodid, String id) {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/Order/addComment")
                .addHeader("token", token)
                .addParams("orderNo", id)
                .addParams("goods_id", goodid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("添加商品OnError:::", e.toString());
                        regListen.receive("1320");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("添加商品:::", response.toString());
                        //返回正确 - 判断返回值code
                        jsonCode(response.trim(), context, "1000", "100");
                    }
                });
    }

    //我的 - 获取商品评价列表
    public static void okHttpGetCommentGoods(final Context context, String id) {
        OkHttpUtils.post()
                .url("http://shop.example/api.php/Shop/Order/getCommentGoods") // 请求地址
                .addHeader("token", token)
                .addParams("orderNo", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("获取商品评价列表OnError:::", e.toString());
                        myOrderGoodsCommentCB.send("1330", null);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("获取商品评价列表:::", response.toString());
                        jsonGetCommentGoods(response.trim(), context);
                    }
                });
    }

    //我的 - 获取商品评价列表
    private static void jsonGetCommentGoods(String json, Context context) {
        if (jsonTitle(json, context, "1330")) {
            MyOrderGoodsCommentDBJ myOrderGoodsCommentDBJ = new Gson().fromJson(json, MyOrderGoodsCommentDBJ.class);
            if (200 == myOrderGoodsCommentDBJ.getCode()) {
                if (myOrderGoodsCommentDBJ.getData() != null) {
                    MyOrderGoodsCommentDBJ dbj = new MyOrderGoodsCommentDBJ();
                    dbj.setData(myOrderGoodsCommentDBJ.getData());
                    myOrderGoodsCommentCB.send("133", dbj);
                } else {
                    myOrderGoodsCommentCB.send("1330", null);
                }
            }
        }
    }

    //我的 - 申请退款
    public static void okHttpApplyRefund(final Context context, String id) {
        OkHttpUtils.post()
                .url("http://shop.example/api.php/Shop/Order/applyRefund") // 请求地址
                .addHeader("token", token)
                .addParams("orderNo", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("申请退款OnError:::", e.toString());
                        regListen.receive("1340");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("申请退款:::", response.toString());
                        //返回正确 - 判断返回值code
                        jsonCode(response.trim(), context, "1340", "134");
                    }
                });
    }

}
