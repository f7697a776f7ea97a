package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.campusmall.OrderDetailsDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung.body.circle.CircleHotTalkCB;
import com.dalnonor.coolgung.body.circle.CircleHotTalkDBJ;
import com.dalnonor.coolgung.body.circle.CircleReplyCB;
import com.dalnonor.coolgung.body.circle.CircleReplyDBJ;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkDBJ;
import com.dalnonor.coolgung.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung.callback.JobAddressCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.ShopSizeCB;
import com.dalnonor.coolgung.callback.campusmall.OrderDetailsCB;
import com.dalnonor.coolgung.callback.car.OnLineCarBottomAdvCB;
import com.dalnonor.coolgung.callback.pay.AliPayCB;
import com.dalnonor.coolgung.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung.callback.pay.YebPayCB;
import com.dalnonor.coolgung.my.mysetting.feedback.FeedBackCB;
import com.dalnonor.coolgung.my.mysetting.feedback.FeedBackDBJ;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils {

    private static String token;

    private static WxPayInfoCB wxPayInfoCB;

    private static AliPayCB aliPayCB;

    private static YebPayCB yebPayCB;

    private static JobAddressCB jobAddressCB;

    private static OnLineCarBottomAdvCB onLineCarBottomAdvCB;

    private static CircleBigTalkCB circleBigTalkCB;

    private static CircleHotTalkCB circleHotTalkCB;

    private static CircleReplyCB circleReplyCB;

    private static MoreCirleTalkCB moreCirleTalkCB;

    private static FeedBackCB feedBackCB;

    private static RegListenerCB regListen;

    private static OrderDetailsCB orderDetailsCB;

    private static ShopSizeCB shopSizeCB;


    //网上学车 报名支付
    public void okHttpGetCarSignPay(final Context context, final String payType, String orderNo, String price, final String errorMsg, final String msg) {

        OkHttpUtils
                .post()
                .url("http://api.example/api.php/driver/pay/payment")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderno", orderNo)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("网上学车 报名支付 onError:::", e.toString());
                        if ("wx".equals(payType)) {
                            wxPayInfoCB.send(errorMsg, null);
                        } else if ("zfb".equals(payType)) {
                            aliPayCB.send(errorMsg, null);
                        } else if ("yeb".equals(payType)) {
                            yebPayCB.send(errorMsg, null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 网上学车 报名支付:::" + payType + ":::", response.toString());
                        if ("wx".equals(payType)) {
                            jsonGetColloquiaPayWX(response.trim(), context, msg, errorMsg);
                        } else if ("zfb".equals(payType)) {
                            jsonGetColloquiaPayAli(response.trim(), context, msg, errorMsg);
                        } else if ("yeb".equals(payType)) {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        } else {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        }
                    }
                });

    }

    //驾校报名界面 驾校所在区域
    public void okHttpDriverArea(Context context) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/driver/driver/getrgn")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        jobAddressCB.send("2170", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonDriverAddress(response.trim(), context);
                    }
                });
    }

    private void jsonDriverAddress(String jsonStr, Context context) {
        if (jsonTwoTitle(jsonStr, context, "2170")) {
            HintTitleDBJ hintTitleDBJ = new Gson().fromJson(jsonStr, HintTitleDBJ.class);
            if (200 == hintTitleDBJ.getCode()) {
                if (hintTitleDBJ.getData().size() > 0) {
                    HintTitleDBJ hintTitleDBJ1 = new HintTitleDBJ();
                    hintTitleDBJ1.setData(hintTitleDBJ.getData());
                    jobAddressCB.send("217", hintTitleDBJ1);
                } else {
                    jobAddressCB.send("2170", null);
                }
            }
        }
    }

    //驾校下面展示的广告列表
    public void okHttpDriverBottomAdv(Context context) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/driver/driver/getdriveradv")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onLineCarBottomAdvCB.send("2180", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("驾校下面的 广告列表::", response.trim());
                        jsonDriverBottomAdv(response.trim(), context);
                    }
                });
    }

    private void jsonDriverBottomAdv(String jsonStr, Context context) {
        if (jsonTwoTitle(jsonStr, context, "2180")) {
            OnLineCarBottomAdvDBJ onLineCarBottomAdvDBJ = new Gson().fromJson(jsonStr, OnLineCarBottomAdvDBJ.class);
            if (200 == onLineCarBottomAdvDBJ.getCode()) {
                if (onLineCarBottomAdvDBJ.getData().size() > 0) {
                    OnLineCarBottomAdvDBJ onLineCarBottomAdvDBJ1 = new OnLineCarBottomAdvDBJ();
                    onLineCarBottomAdvDBJ1.setData(onLineCarBottomAdvDBJ.getData());
                    onLineCarBottomAdvCB.send("218", onLineCarBottomAdvDBJ1);
                } else {
                    onLineCarBottomAdvCB.send("2180", null);
                }
            }
        }
    }

    //获取话题接口----热议话题（type 1）/ 大家聊（type 2）
    public void okHttpGetHotTheme(final Context context, final String type) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/circle/circle/gethottheme")
                .addHeader("token", token)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if ("1".equals(type)) {
                            circleHotTalkCB.send("2400", null);
                        } else if ("2".equals(type)) {
                            circleBigTalkCB.send("2400", null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("驾校下面的 广告列表::", response.trim());
                        jsonGetTheme(response.trim(), context, type);
                    }
                });
    }

    private void jsonGetTheme(String jsonStr, Context context, String type) {
        if (jsonTwoTitle(jsonStr, context, "2400")) {
            CircleHotTalkDBJ circleHotTalkDBJ = new Gson().fromJson(jsonStr, CircleHotTalkDBJ.class);
            if (200 == circleHotTalkDBJ.getCode()) {
                if (circleHotTalkDBJ.getData().size() > 0) {
                    CircleHotTalkDBJ circleHotTalkDBJ1 = new CircleHotTalkDBJ();
                    circleHotTalkDBJ1.setData(circleHotTalkDBJ.getData());
                    if ("1".equals(type)) {
                        circleHotTalkCB.send("240", circleHotTalkDBJ1);
                    } else if ("2".equals(type)) {
                        circleBigTalkCB.send("240", circleHotTalkDBJ1);
                    }
                } else {
                    if ("1".equals(type)) {
                        circleHotTalkCB.send("2400", null);
                    } else if ("2".equals(type)) {
                        circleBigTalkCB.send("2400", null);
                    }
                }
            }
        }
    }

    //获取话题接口--更多话题
    public void okHttpGetMoreTheme(Context context, String page, String type, String more) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/circle/circle/gethottheme")
                .addHeader("token", token)
                .addParams("type", type)
                .addParams("page", page)
                .addParams("more", more)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("驾校下面的 广告列表OnError::", e.toString());
                        moreCirleTalkCB.send("2410", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("驾校下面的 广告列表::", response.trim());
                        jsonGetMoreTheme(response.trim(), context);
                    }
                });
    }

    private void jsonGetMoreTheme(String jsonStr, Context context) {
        if (jsonTwoTitle(jsonStr, context, "2410")) {
            MoreCirleTalkDBJ moreCirleTalkDBJ = new Gson().fromJson(jsonStr, MoreCirleTalkDBJ.class);
            if (200 == moreCirleTalkDBJ.getCode()) {
                if (moreCirleTalkDBJ.getData().getList().size() > 0) {
                    MoreCirleTalkDBJ moreCirleTalkDBJ1 = new MoreCirleTalkDBJ();
                    moreCirleTalkDBJ1.setData(moreCirleTalkDBJ.getData());
                    moreCirleTalkCB.send("241", moreCirleTalkDBJ1);
                } else {
                    moreCirleTalkCB.send("2410", null);
                }
            }
        }
    }

    //获取话题接口--评论回复内容
    public void okHttpGetMoreReply(Context context, String page, String contentId) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/circle/circle/morereply")
                .addHeader("token", token)
                .addParams("content_id", contentId)
                .addParams("page", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取话题接口--评论回复内容OnError::", e.toString());
                        circleReplyCB.send("2420", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取话题接口--评论回复内容::", response.trim());
                        jsonGetMoreReply(response.trim(), context);
                    }
                });
    }

    private void jsonGetMoreReply(String jsonStr, Context context) {
        if (jsonTwoTitle(jsonStr, context, "2420")) {
            CircleReplyDBJ circleReplyDBJ = new Gson().fromJson(jsonStr, CircleReplyDBJ.class);
            if (200 == circleReplyDBJ.getCode()) {
                if (circleReplyDBJ.getData().getList() != null) {
                    CircleReplyDBJ circleReplyDBJ1 = new CircleReplyDBJ();
                    circleReplyDBJ1.setData(circleReplyDBJ.getData());
                    circleReplyCB.send("242", circleReplyDBJ1);
                } else {
                    circleReplyCB.send("2420", null);
                }
            }
        }
    }

    //获取反馈标签接口
    public void okHttpGetFedBackConf(Context context) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/User/User/getFeedBackConf")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取话题接口---获取反馈标签OnError::", e.toString());
                        feedBackCB.send("2500", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取话题接口---获取反馈标签::", response.trim());
                        jsonGetFedBackConf(response.trim(), context);
                    }
                });
    }

    private void jsonGetFedBackConf(String jsonStr, Context context) {
        if (jsonTwoTitle(jsonStr, context, "2500")) {
            FeedBackDBJ feedBackDBJ = new Gson().fromJson(jsonStr, FeedBackDBJ.class);
            if (200 == feedBackDBJ.getCode()) {
                if (feedBackDBJ.getData() != null) {
                    FeedBackDBJ feedBackDBJ1 = new FeedBackDBJ();
                    feedBackDBJ1.setData(feedBackDBJ.getData());
                    feedBackCB.send("250", feedBackDBJ1);
                } else {
                    feedBackCB.send("2500", null);
                }
            }
        }
    }

    //提交反馈接口
    public void okHttpAddFedBackConf(final Context context, String mark, String txt) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/User/User/addFeedBack")
                .addHeader("token", token)
                .addParams("txt", txt)
                .addParams("mark", mark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取话题接口---提交反馈OnError::", e.toString());
                        regListen.receive("2510");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取话题接口---提交反馈::", response.trim());
                        jsonCode(response.trim(), context, "2510", "251");
                    }
                });
    }

    //提醒发货
    public void okHttpSendNotice(Context context, String orderNo) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/Shop/order/sendNotice")
                .addHeader("token", token)
                .addParams("orderNo", orderNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("提醒发货OnError::", e.toString());
                        regListen.receive("2520");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("提醒发货::", response.trim());
                        jsonCode(response.trim(), context, "2520", "252");
                    }
                });
    }

    //根据订单号获取订单详情
    public void okHttpGetOrderInfo(final Context context, String orderNo) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/Shop/order/getOrderInfo")
                .addHeader("token", token)
                .addParams("orderNo", orderNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取订单详情OnError::", e.toString());
                        orderDetailsCB.send("2530", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("提醒发货::", response.trim());
                        jsonGetOrderInfo(response.trim(), context);
                    }
                });
    }

    private void jsonGetOrderInfo(String jsonStr, Context context) {
        if (jsonTwoTitle(jsonStr, context, "2530")) {
            OrderDetailsDBJ orderDetailsDBJ = new Gson().fromJson(jsonStr, OrderDetailsDBJ.class);
            if (200 == orderDetailsDBJ.getCode()) {
                if (orderDetailsDBJ.getData().getOrderlist().size() > 0) {
                    OrderDetailsDBJ orderDetailsDBJ1 = new OrderDetailsDBJ();
                    orderDetailsDBJ1.setData(orderDetailsDBJ.getData());
                    orderDetailsCB.send("253", orderDetailsDBJ1);
                } else {
                    orderDetailsCB.send("2530", null);
                }
            }
        }
    }

    // 驾校报名界面 完善图片
    public void okHttpDriverPerfectPic(Context context, String id, String justIdPhoto, String backIdPhoto, String bust, String checkPhoto, String trPermit) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/driver/driver/perfect")
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("just_IDphoto", justIdPhoto)
                .addParams("back_IDphoto", backIdPhoto)
                .addParams("bust", bust)
                .addParams("check_photo", checkPhoto)
                .addParams("trpermit", trPermit)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("驾校完善图片接口OnError::", e.toString());
                        regListen.receive("2540");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("驾校完善图片接口::", response.trim());
                        jsonCode(response.trim(), context, "2540", "254");
                    }
                });
    }

    //立即付款
    public void okHttpOrderNowPay(Context context, String payType, String orderno, final String errorMsg, final String msg) {

        OkHttpUtils
                .post()
                .url("http://api.example/api.php/Shop/Order/payMoney")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderNo", orderno)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("立即付款 立即付款 onError:::", e.toString());
                        if ("wx".equals(payType)) {
                            wxPayInfoCB.send(errorMsg, null);
                        } else if ("zfb".equals(payType)) {
                            aliPayCB.send(errorMsg, null);
                        } else if ("yeb".equals(payType)) {
                            yebPayCB.send(errorMsg, null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 立即付款 +orderNo" + orderno + "立即付款:::" + payType + ":::", response.toString());
                        if ("wx".equals(payType)) {
                            jsonGetColloquiaPayWX(response.trim(), context, msg, errorMsg);
                        } else if ("zfb".equals(payType)) {
                            jsonGetColloquiaPayAli(response.trim(), context, msg, errorMsg);
                        } else if ("yeb".equals(payType)) {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        } else {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        }
                    }
                });

    }

    //充值
    public void okHttpRechargePay(Context context, final String payType, String coin, final String errorMsg, final String msg) {
        Log.e("打印信息payType：：", payType + "333");
        Log.e("打印信息coin：：", coin + "333");
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/User/User/recharge")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("coin", coin)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 报名支付 onError:::", e.toString());
                        if ("wx".equals(payType)) {
                            wxPayInfoCB.send(errorMsg, null);
                        } else if ("zfb".equals(payType)) {
                            aliPayCB.send(errorMsg, null);
                        } else if ("yeb".equals(payType)) {
                            yebPayCB.send(errorMsg, null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 旅行规划 报名支付:::" + payType + ":::", response.toString());
                        if ("wx".equals(payType)) {
                            jsonGetColloquiaPayWX(response.trim(), context, msg, errorMsg);
                        } else if ("zfb".equals(payType)) {
                            jsonGetColloquiaPayAli(response.trim(), context, msg, errorMsg);
                        } else if ("yeb".equals(payType)) {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        }
                    }
                });
    }

    //商品规格选择
    public void okHttpShopSizeChoose(Context context, String goodsId) {

        OkHttpUtils
                .post()
                .url("http://api.example/api.php/shop/goods/getAttrSpec")
                .addHeader("token", token)
                .addParams("goods_id", goodsId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("商品规格OnError::", e.toString());
                        shopSizeCB.send("2880", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("商品规格::", response.toString());
                        jsonShopSizeChoose(response.trim(), context);
                    }
                });
    }

    private void jsonShopSizeChoose(String jsonStr, Context context) {
        if (jsonTitle(jsonStr, context, "2880")) {
            ShopSizeDBJ shopSizeDBJ = new Gson().fromJson(jsonStr, ShopSizeDBJ.class);
            if (shopSizeDBJ.getData() == null) {
                shopSizeCB.send("2880", null);
            } else {
                if (shopSizeDBJ.getData().getAttr().size() > 0 || shopSizeDBJ.getData().getSpec().size() > 0) {
                    shopSizeCB.send("288", shopSizeDBJ);
                } else {
                    shopSizeCB.send("2880", null);
                }
            }
        }
    }

}
