package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySignUpDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySignUpPageDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingTypeDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanListDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanPageDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanSearchDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanSignUpDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanTypeDBJ;
import com.dalnonor.coolgung.callback.campusmall.CampusSmallTypeCB;
import com.dalnonor.coolgung.callback.pay.AliPayCB;
import com.dalnonor.coolgung.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung.callback.pay.YebPayCB;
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

    private static TrainingTypeCB trainingTypeCB;
    private static TrainingStudyListCB trainingStudyListCB;
    private static TrainingStudySignUpPageCB trainingStudySignUpPageCB;
    private static TrainingStudySignUpCB trainingStudySignUpCB;
    private static AliPayCB aliPayCB; //支付宝支付
    private static WxPayInfoCB wxPayInfoCB;//微信支付
    private static YebPayCB yebPayCB;//余额支付
    private static TrainingStudySearchCB trainingStudySearchCB;//培训学习 搜索
    private static TravelPlanTypeCB travelPlanTypeCB;//旅行规划 条目类型
    private static TravelPlanListCB travelPlanListCB;//旅行规划 条目列表
    private static TravelPlanPageCB travelPlanPageCB;//旅行规划 报名页信息
    private static TravelPlanSignUpCB travelPlanSignUpCB;//旅行规划 报名
    private static TravelPlanSearchCB travelPlanSearchCB;//旅行规划 搜索

    private static CampusSmallTypeCB campusSmallTypeCB;//校园商城 条目
    private static String token;

    /**
     * 条目类型 开课类型
     */
    public void okHttpGetTrainType(final Context context) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/gettraintype")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 条目类型onError:::", e.toString());
                        trainingTypeCB.send("1620", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 培训学习 条目类型:: ", response.toString());
                        jsonGetTrainType(response.trim(), context);
                    }
                });
    }

    //解析json数据 培训学习 开课类型
    private void jsonGetTrainType(String data, Context context) {

        if (!jsonTwoTitle(data, context, "1620")) return;
        TrainingTypeDBJ trainingTypeDBJ = new Gson().fromJson(data, TrainingTypeDBJ.class);
        if (trainingTypeDBJ.getData().size() > 0) {
            TrainingTypeDBJ typeDBJ = new TrainingTypeDBJ();
            typeDBJ.setData(trainingTypeDBJ.getData());
            trainingTypeCB.send("162", typeDBJ);
        } else {
            trainingTypeCB.send("1620", null);
        }
    }

    /**
     * 条目列表
     *
     * @param page    页数
     * @param sMode   学习方式
     * @param typeId  课程子类ID
     * @param time    时间排序
     * @param count   热度排序
     * @param price   价格排序
     * @param eromsg  请求失败相应
     * @param msgCode 请求成功相应
     */
    public void okHttpGetTrainList(final Context context, String page, String sMode, String typeId, String time, String count, String price
            , final String eromsg, final String msgCode) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/gettrainlist")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("study_mode", sMode)
                .addParams("type_id", typeId)
                .addParams("time", time)
                .addParams("count", count)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 条目列表 onError:::", e.toString());
                        trainingStudyListCB.send(eromsg, null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("培训学习 条目列表 :: ", response.toString());
                        jsonGetTrainStudyList(response.trim(), context, msgCode);
                    }
                });
    }

    //解析json数据 培训学习 条目列表
    private void jsonGetTrainStudyList(String data, Context context, String okcode) {

        if (!jsonTwoTitle(data, context, "1630")) return;
        TrainingStudyListDBJ trainingStudyListDBJ = new Gson().fromJson(data, TrainingStudyListDBJ.class);
        if (trainingStudyListDBJ.getData().getList().size() > 0) {
            TrainingStudyListDBJ studyListDBJ = new TrainingStudyListDBJ();
            studyListDBJ.setData(trainingStudyListDBJ.getData());
            trainingStudyListCB.send(okcode, studyListDBJ);
        } else {
            trainingStudyListCB.send("1630", null);
        }

    }

    /**
     * 报名界面信息
     *
     * @param itemId 条目ID
     */
    public void okHttpGetTrainSignUpPage(final Context context, String itemId) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/signpage")
                .addHeader("token", token)
                .addParams("item_id", itemId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 报名页信息 onError:::", e.toString());
                        trainingStudySignUpPageCB.send("1640", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("培训学习 报名页信息 :: ", response.toString());
                        jsonGetTrainStudySignPage(response.trim(), context);
                    }
                });
    }

    //解析json数据 培训学习 报名界面信息
    private void jsonGetTrainStudySignPage(String data, Context context) {

        if (!jsonTwoTitle(data, context, "1640")) return;
        TrainingStudySignUpPageDBJ trainingStudySignUpPageDBJ = new Gson().fromJson(data, TrainingStudySignUpPageDBJ.class);
        if (trainingStudySignUpPageDBJ.getData() != null) {
            TrainingStudySignUpPageDBJ studySignUpPageDBJ = new TrainingStudySignUpPageDBJ();
            studySignUpPageDBJ.setData(trainingStudySignUpPageDBJ.getData());
            trainingStudySignUpPageCB.send("164", studySignUpPageDBJ);
        } else {
            trainingStudySignUpPageCB.send("1640", null);
        }
    }

    /**
     * 报名
     *
     * @param itemId      报名ID
     * @param name        姓名
     * @param phone       手机号
     * @param rcode       推荐码
     * @param couponMoney 优惠券金额
     * @param couponId    优惠券id
     * @param idCard      身份证号码
     */
    public void okHttpGetTrainSignUp(final Context context, String itemId, String name, String phone, String rcode, String couponMoney, String couponId,
                                     String idCard) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/signup")
                .addHeader("token", token)
                .addParams("item_id", itemId)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("rcode", rcode)
                .addParams("coupon_money", couponMoney)
                .addParams("coupon_id", couponId)
                .addParams("id_card", idCard)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 报名页 报名 onError:::", e.toString());
                        trainingStudySignUpCB.send("1650", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("培训学习 报名页 报名 :: ", response.toString());
                        jsonGetTrainStudySignUp(response.trim(), context);
                    }
                });
    }

    //解析json数据 培训学习 报名
    private void jsonGetTrainStudySignUp(String data, Context context) {

        if (!jsonTwoTitle(data, context, "1650")) return;
        TrainingStudySignUpDBJ trainingStudySignUpDBJ = new Gson().fromJson(data, TrainingStudySignUpDBJ.class);
        if (trainingStudySignUpDBJ.getData() != null) {
            TrainingStudySignUpDBJ signUpDBJ = new TrainingStudySignUpDBJ();
            signUpDBJ.setData(trainingStudySignUpDBJ.getData());
            trainingStudySignUpCB.send("165", signUpDBJ);
        } else {
            trainingStudySignUpCB.send("1650", null);
        }
    }

    /**
     * 报名支付
     *
     * @param payType  支付类型  wx==微信支付 zfb==支付宝 yeb==余额
     * @param orderno  订单号
     * @param price    订单总价格
     * @param eromsg   请求失败相应
     * @param messCode 请求成功相应
     */
    public void okHttpGetTrainSignPay(final Context context, final String payType, String orderno, String price, final String eromsg, final String messCode) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/pay/payment")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderno", orderno)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 报名支付 onError:::", e.toString());
                        if ("wx".equals(payType)) {
                            wxPayInfoCB.send(eromsg, null);//微信
                        } else if ("zfb".equals(payType)) {
                            aliPayCB.send(eromsg, null);//支付宝
                        } else if ("yeb".equals(payType)) {
                            yebPayCB.send(eromsg, null);//余额
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 培训学习 支付:::" + payType + ":::", response.toString());
                        if ("wx".equals(payType)) {//微信
                            jsonGetColloquiaPayWX(response.trim(), context, messCode, eromsg);
                        } else if ("zfb".equals(payType)) {//支付宝
                            jsonGetColloquiaPayAli(response.trim(), context, messCode, eromsg);
                        } else if ("yeb".equals(payType)) {//余额
                            jsonGetColloquiaPayYeb(response.trim(), context, messCode, eromsg);
                        } else {
                            jsonGetColloquiaPayYeb(response.trim(), context, messCode, eromsg);
                        }
                    }
                });
    }

    //解析json数据 培训学习 微信支付
    private void jsonGetTrainSignWXPay(String data, Context context, String okcode) {

        if (!jsonPayTitle(data, context, "1660", "wx")) return;
        WxPayInfoDBJ wxPayInfoDBJ = new Gson().fromJson(data, WxPayInfoDBJ.class);
        if (wxPayInfoDBJ.getData() != null) {
            WxPayInfoDBJ payInfoDBJ = new WxPayInfoDBJ();
            payInfoDBJ.setData(wxPayInfoDBJ.getData());
            wxPayInfoCB.send("166", payInfoDBJ);
        } else
            wxPayInfoCB.send("1660", null);
    }

    /**
     * 搜索
     *
     * @param page  页数
     * @param title 标题
     */
    public void okHttpGetStudySearch(final Context context, String page, String title) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/search")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("title", title)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 搜索 onError:::", e.toString());
                        trainingStudySearchCB.send("1670", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("培训学习 搜索 :: ", response.toString());
                        jsonStudySearch(response.trim(), context);
                    }
                });
    }

    //解析json数据 培训学习 搜索
    private void jsonStudySearch(String data, Context context) {

        if (!jsonTwoTitle(data, context, "1670")) return;
        TrainingStudySearchDBJ searchDBJ = new Gson().fromJson(data, TrainingStudySearchDBJ.class);
        if (searchDBJ.getData() != null) {
            if (searchDBJ.getData().getList().size() > 0) {
                TrainingStudySearchDBJ studySearchDBJ = new TrainingStudySearchDBJ();
                studySearchDBJ.setData(searchDBJ.getData());
                trainingStudySearchCB.send("167", studySearchDBJ);
            } else
                trainingStudySearchCB.send("1670", null);
        } else trainingStudySearchCB.send("1670", null);
    }

    /**
     * 旅行规划接口
     * 条目类型
     */
    public void okHttpGetTravelPlanType(final Context context) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/tourism/tourism/gettype")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 条目类型onError:::", e.toString());
                        travelPlanTypeCB.send("1720", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 旅行规划 条目类型:: ", response.toString());
                        jsonGetTravelType(response.trim(), context);
                    }
                });
    }

    //解析json数据 旅行规划 条目类型
    private void jsonGetTravelType(String data, Context context) {

        if (!jsonTwoTitle(data, context, "1720")) return;
        TravelPlanTypeDBJ travelPlanTypeDBJ = new Gson().fromJson(data, TravelPlanTypeDBJ.class);
        if (travelPlanTypeDBJ.getData().size() > 0) {
            TravelPlanTypeDBJ typeDBJ = new TravelPlanTypeDBJ();
            typeDBJ.setData(travelPlanTypeDBJ.getData());
            travelPlanTypeCB.send("172", typeDBJ);
        } else {
            travelPlanTypeCB.send("1720", null);
        }
    }

    /**
     * 条目列表
     *
     * @param page    页数
     * @param typeId  条目类型
     * @param time    时间排序
     * @param clicks  热度排序
     * @param price   价格排序
     * @param eromsg  请求失败相应
     * @param msgCode 请求成功相应
     */
    public void okHttpGetTravelPlanList(final Context context, String page, String typeId, String time, String clicks, String price, final String eromsg, final String msgCode) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/tourism/tourism/getlist")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("type_id", typeId)
                .addParams("time", time)
                .addParams("clicks", clicks)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 条目列表 onError:::", e.toString());
                        travelPlanListCB.send(eromsg, null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("旅行规划 条目列表 :: ", response.toString());
                        jsonGetTravelPlanList(response.trim(), context, msgCode);
                    }
                });
    }

    //解析json数据 旅行规划 条目列表
    private void jsonGetTravelPlanList(String data, Context context, String msgCode) {

        if (!jsonTwoTitle(data, context, "1730")) return;
        TravelPlanListDBJ travelPlanListDBJ = new Gson().fromJson(data, TravelPlanListDBJ.class);
        if (travelPlanListDBJ.getData().getList().size() > 0) {
            TravelPlanListDBJ planListDBJ = new TravelPlanListDBJ();
            planListDBJ.setData(travelPlanListDBJ.getData());
            travelPlanListCB.send(msgCode, planListDBJ);
        } else {
            travelPlanListCB.send("1730", null);
        }

    }

    /**
     * 报名页信息
     *
     * @param itemId 条目ID
     */
    public void okHttpGetTravelSignUpPage(final Context context, String itemId) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/tourism/tourism/signpage")
                .addHeader("token", token)
                .addParams("item_id", itemId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 报名页信息 onError:::", e.toString());
                        travelPlanPageCB.send("1740", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("旅行规划 报名页信息 :: ", response.toString());
                        jsonGetGetTravelSignUpPage(response.trim(), context);
                    }
                });
    }

    //解析json数据 旅行规划 报名页信息
    private void jsonGetGetTravelSignUpPage(String data, Context context) {

        if (!jsonTwoTitle(data, context, "1740")) return;
        TravelPlanPageDBJ trainingPageDBJ = new Gson().fromJson(data, TravelPlanPageDBJ.class);
        if (trainingPageDBJ.getData() != null) {
            TravelPlanPageDBJ pageDBJ = new TravelPlanPageDBJ();
            pageDBJ.setData(trainingPageDBJ.getData());
            travelPlanPageCB.send("174", pageDBJ);
        } else {
            travelPlanPageCB.send("1740", null);
        }
    }

    /**
     * 报名
     *
     * @param itemId      条目ID
     * @param pNumber     出行人数
     * @param name        联系人
     * @param phone       联系电话
     * @param rcode       推荐码
     * @param couponMoney 优惠券金额
     * @param couponId    优惠券ID
     * @param idCard      身份证号
     */
    public void okHttpGetTravelPlanSignUp(final Context context, String itemId, String pNumber, String name, String phone, String rcode, String couponMoney, String couponId,
                                          String idCard) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/tourism/tourism/signup")
                .addHeader("token", token)
                .addParams("item_id", itemId)
                .addParams("people_number", pNumber)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("rcode", rcode)
                .addParams("coupon_money", couponMoney)
                .addParams("coupon_id", couponId)
                .addParams("id_card", idCard)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 报名页 报名 onError:::", e.toString());
                        travelPlanSignUpCB.send("1750", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("旅行规划 报名页 报名 :: ", response.toString());
                        jsonGetTravelPlanSignUp(response.trim(), context);
                    }
                });
    }

    //解析json数据 旅行规划 报名
    private void jsonGetTravelPlanSignUp(String data, Context context) {

        if (!jsonTwoTitle(data, context, "1750")) return;
        TravelPlanSignUpDBJ trainingSignUpDBJ = new Gson().fromJson(data, TravelPlanSignUpDBJ.class);
        if (trainingSignUpDBJ.getData() != null) {
            TravelPlanSignUpDBJ signUpDBJ = new TravelPlanSignUpDBJ();
            signUpDBJ.setData(trainingSignUpDBJ.getData());
            travelPlanSignUpCB.send("175", signUpDBJ);
        } else {
            travelPlanSignUpCB.send("1750", null);
        }
    }

    /**
     * 报名支付
     *
     * @param payType  支付类型 wx==微信 zfb==支付宝 yeb==余额
     * @param orderno  订单号
     * @param price    订单总金额
     * @param eromsg   请求失败相应
     * @param messCode 请求成功相应
     */
    public void okHttpGetTravelSignPay(final Context context, final String payType, String orderno, String price, final String eromsg, final String messCode) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/tourism/pay/payment")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderno", orderno)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 报名支付 onError:::", e.toString());
                        if ("wx".equals(payType)) {
                            wxPayInfoCB.send(eromsg, null);//微信
                        } else if ("zfb".equals(payType)) {
                            aliPayCB.send(eromsg, null);//支付宝
                        } else if ("yeb".equals(payType)) {
                            yebPayCB.send(eromsg, null);//余额
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 旅行规划 报名支付:::" + payType + ":::", response.toString());
                        if ("wx".equals(payType)) {//微信
                            jsonGetColloquiaPayWX(response.trim(), context, messCode, eromsg);
                        } else if ("zfb".equals(payType)) {//支付宝
                            jsonGetColloquiaPayAli(response.trim(), context, messCode, eromsg);
                        } else if ("yeb".equals(payType)) {//余额
                            jsonGetColloquiaPayYeb(response.trim(), context, messCode, eromsg);
                        } else {
                            jsonGetColloquiaPayYeb(response.trim(), context, messCode, eromsg);
                        }
                    }
                });
    }

    /**
     * 搜索
     *
     * @param page  页数
     * @param title 标题
     */
    public void okHttpGetTravelSearch(final Context context, String page, String title) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/tourism/tourism/search")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("title", title)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 搜索 onError:::", e.toString());
                        travelPlanSearchCB.send("1770", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("旅行规划 搜索 :: ", response.toString());
                        jsonTravelSearch(response.trim(), context);
                    }
                });
    }

    //解析json数据 旅行规划 搜索
    private void jsonTravelSearch(String data, Context context) {
        if (!jsonTwoTitle(data, context, "1770")) return;
        TravelPlanSearchDBJ searchDBJ = new Gson().fromJson(data, TravelPlanSearchDBJ.class);
        if (searchDBJ.getData() != null) {
            if (searchDBJ.getData().getList().size() > 0) {
                TravelPlanSearchDBJ studySearchDBJ = new TravelPlanSearchDBJ();
                studySearchDBJ.setData(searchDBJ.getData());
                travelPlanSearchCB.send("177", studySearchDBJ);
            } else {
                travelPlanSearchCB.send("1770", null);
            }
        } else {
            travelPlanSearchCB.send("1770", null);
        }
    }

    /**
     * 校园商城
     * 商品分类列表
     */
    public void okHttpGetGoodsType(final Context context) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/Shop/Goods/getGoodsCat")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 条目类型onError:::", e.toString());
                        campusSmallTypeCB.send("1820", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 校园商城 条目类型:: ", response.toString());
                        jsonGetGoodsType(response.trim(), context);
                    }
                });
    }

}
