package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;

import com.dalnonor.coolgung.body.AdvDBJ;
import com.dalnonor.coolgung.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung.body.circle.CircleGetReplyDBJ;
import com.dalnonor.coolgung.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung.body.circle.CircleHotTalkCB;
import com.dalnonor.coolgung.body.circle.CircleReplyCB;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung.body.colloquia.ColloquiaDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaPageDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaSignUpDBJ;
import com.dalnonor.coolgung.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung.body.pay.AliPayDBJ;
import com.dalnonor.coolgung.callback.AdvCB;
import com.dalnonor.coolgung.callback.QQNumCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.ShopSizeCB;
import com.dalnonor.coolgung.callback.campusmall.OrderDetailsCB;
import com.dalnonor.coolgung.callback.car.OnLineCarBottomAdvCB;
import com.dalnonor.coolgung.callback.car.OnLineCarSignUpCB;
import com.dalnonor.coolgung.callback.circle.MyCircleGetReplyCB;
import com.dalnonor.coolgung.callback.circle.MyCircleGetThemeCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaListCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaPageCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaSignUpCB;
import com.dalnonor.coolgung.callback.my.MyOverOrderCB;
import com.dalnonor.coolgung.callback.news.NewsListCB;
import com.dalnonor.coolgung.callback.news.NewsTypeCB;
import com.dalnonor.coolgung.callback.pay.AliPayCB;
import com.dalnonor.coolgung.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung.callback.pay.YebPayCB;
import com.dalnonor.coolgung.my.mysetting.feedback.FeedBackCB;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */
public class HttpUtils {

    /**
     * Every request below sends this shared value as its "token" header, so a request sends
     * whatever value the field holds when it is built.
     */
    private static String token;
    private static RegListenerCB regListen;
    private static NewsTypeCB newsTypeCB;
    private static NewsListCB newsListCB;

    private static CircleBigTalkCB circleBigTalkCB;
    private static CircleHotTalkCB circleHotTalkCB;
    private static MoreCirleTalkCB moreCirleTalkCB;
    private static CircleReplyCB circleReplyCB;
    private static MyCircleGetThemeCB myCircleGetThemeCB;

    /**
     * These setters are instance methods but write static fields, so there is one listener per
     * kind for the whole process and the latest registration replaces it for every caller.
     */
    public void CircleReplyCallBack(String key, CircleReplyCB circleReplyCB){
        this.circleReplyCB=circleReplyCB;
    }
    public void MoreCirleTalkCallBack(String key,MoreCirleTalkCB moreCirleTalkCB){
        this.moreCirleTalkCB=moreCirleTalkCB;
    }
    public void CircleBigTalkCallBack(String key,CircleBigTalkCB circleBigTalkCB){
        this.circleBigTalkCB=circleBigTalkCB;
    }
    public void CircleHotTalkCallBack(String key,CircleHotTalkCB circleHotTalkCB){
        this.circleHotTalkCB=circleHotTalkCB;
    }


    //===============================酷呱圈子  开始=====

    /**
     * 我的圈子 获取主题
     *
     * @param page    页数
     * @param themeId 主题id
     */
    public static void okHttpCircleGetTheme(final Context context, String page, String themeId) {
        OkHttpUtils.post().url("https://api.example/api.php/circle/circle/gettheme")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("theme_id", themeId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("酷呱圈子:::", e.toString());
                // A network failure sends the same code as an empty page ("1370"), so the listener
                // cannot tell the two apart.
                myCircleGetThemeCB.send("1370", null);
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("酷呱圈子:::", response.toString());
                // The body is trimmed so stray whitespace around the JSON reaches the parser as a
                // bare object.
                jsonCircleGetTheme(response.trim(), context);
            }
        });

    }
    /**
     * The body is parsed only when jsonTitle accepts it; "1370" is what jsonTitle is given as the
     * failure code. A non-empty list gives "137" plus the data, an empty one gives "1370" with
     * null.
     */
    private static void jsonCircleGetTheme(String resp, Context context) {
        if (jsonTitle(resp, context, "1370")) {
            CircleGetThemeDBJ circleGetThemeDBJ = new Gson().fromJson(resp, CircleGetThemeDBJ.class);
            if (circleGetThemeDBJ.getData().getList().size() > 0) {
                // Listeners get a new object holding only the data part of the parsed response,
                // not the parsed object itself.
                CircleGetThemeDBJ circleGetThemeDBJ1 = new CircleGetThemeDBJ();
                circleGetThemeDBJ1.setData(circleGetThemeDBJ.getData());
                myCircleGetThemeCB.send("137", circleGetThemeDBJ1);
            } else {
                myCircleGetThemeCB.send("1370", null);
            }
        }
    }

    /**
     * 获取回复列表
     *
     * @param page    页数
     * @param themeId 主题id
     * @param type    类型
     */
    public static void okHttpCircleGetReplay(final Context context, String page, String themeId, String type) {
        OkHttpUtils.post().url("https://api.example/api.php/circle/circle/getreply")
                .addHeader("token", token)
                .addParams("theme_id", themeId)
                .addParams("page", page)
                .addParams("type", type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(" 酷呱圈子---获取回复onError:::", e.toString());
                myCircleGetReplyCB.send("1390", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(" 酷呱圈子---获取回复:::", response.toString());
                jsonCircleGetReplay(response.trim(), context);
            }
        });
    }

    private static MyCircleGetReplyCB myCircleGetReplyCB;

    /**
     * Same pattern as jsonCircleGetTheme: "139" with data for a non-empty list, "1390" with null
     * otherwise.
     */
    private static void jsonCircleGetReplay(String resp, Context context) {
        if (jsonTitle(resp, context, "1390")) {
            CircleGetReplyDBJ circleGetReplyDBJ = new Gson().fromJson(resp, CircleGetReplyDBJ.class);
            if (circleGetReplyDBJ.getData().getList().size() > 0) {
                CircleGetReplyDBJ circleGetReplyDBJ1 = new CircleGetReplyDBJ();
                circleGetReplyDBJ1.setData(circleGetReplyDBJ.getData());
                myCircleGetReplyCB.send("139", circleGetReplyDBJ1);
            } else {
                myCircleGetReplyCB.send("1390", null);
            }
        }
    }


    /**
     * Praise and reply report through the registration listener, not a circle listener. Only a
     * code is passed on, never data.
     */
    public static void okHttpCirclePraise(Context context, String themeId, String type) {
        OkHttpUtils.post().url("https://api.example/api.php/circle/circle/praise")
                .addHeader("token", token)
                .addParams("theme_id", themeId)
                .addParams("type", type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(" 酷呱圈子---主题点赞:::", e.toString());
                regListen.receive("1400");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(" 酷呱圈子---主题点赞:::", response.toString());
                // jsonCode receives both the failure code ("1400") and the success code ("140").
                jsonCode(response.trim(), context, "1400", "140");
            }
        });

    }


    /**
     * contentId is sent as "content_id", separately from themeId.
     */
    public static void okHttpCircleThemeReply(Context context, String cont, String contentId, String themeId, String type) {
        OkHttpUtils.post().url("https://api.example/api.php/circle/circle/themereply")
                .addHeader("token", token)
                .addParams("theme_id", themeId)
                .addParams("reply_content", cont)
                .addParams("type", type)
                .addParams("content_id", contentId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(" 酷呱圈子---主题回复onError:::", e.toString());
                regListen.receive("1410");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(" 酷呱圈子---主题回复:::", response.toString());
                jsonCode(response.trim(), context, "1410", "141");
            }
        });
    }


    //===============================酷呱圈子  结束=====

    //===============================广告  开始=====
    private static AdvCB adyCB;

    /**
     * @param typeId 广告类别
     */
    public static void okHttpGetAdv(Context context, String typeId, String errorCode) {//获取广告
        // The caller picks errorCode, and it is used for both a network failure and an empty
        // result.
        OkHttpUtils.post().url("https://api.example/api.php/adv/advert/getadv")
                .addHeader("token", token)
                .addParams("position", typeId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(" 酷呱广告onError:::", e.toString());
                adyCB.send(errorCode, null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(" 酷呱广告:::", response.toString());
                jsonGetAdv(response.trim(), context, typeId, errorCode);
            }
        });
    }

    /**
     * The success code is "15" followed by the single-digit position, e.g. typeId "4" gives "154".
     */
    private static void jsonGetAdv(String resp, Context context, String typeId, String errorCode) {
        if (jsonTitle(resp, context, errorCode)) {
            AdvDBJ advDBJ = new Gson().fromJson(resp, AdvDBJ.class);
            if (advDBJ.getData().size() > 0) {
                AdvDBJ advDBJ1 = new AdvDBJ();
                advDBJ1.setData(advDBJ.getData());
                // Only positions 2 to 6, 8 and 9 are mapped. For any other typeId, even with
                // non-empty data, no callback fires.
                if ("2".equals(typeId)) {
                    adyCB.send("152", advDBJ1);
                } else if ("3".equals(typeId)) {
                    adyCB.send("153", advDBJ1);
                } else if ("4".equals(typeId)) {
                    adyCB.send("154", advDBJ1);
                } else if ("5".equals(typeId)) {
                    adyCB.send("155", advDBJ1);
                } else if ("6".equals(typeId)) {
                    adyCB.send("156", advDBJ1);
                } else if ("8".equals(typeId)) {
                    adyCB.send("158", advDBJ1);
                } else if ("9".equals(typeId)) {
                    adyCB.send("159", advDBJ1);
                }
            } else {
                // An empty advert list reports the caller's errorCode with null, the same as a
                // network failure.
                adyCB.send(errorCode, null);
            }

        }
    }
    //===============================广告  结束=====

    /*
   *  1420 获取酷瓜座谈会栏目
   *  1430 获取酷瓜座谈会列表
   *  1440 获取酷瓜座谈会报名页信息
   *  支付方式  wx :微信  zfb：支付宝  yeb：余额
   *  1460  报名
   */

    private static ColloquiaCB colloquiaCB;

    /**
     * Column fetch for the colloquia: "142" with data for a non-empty list, "1420" otherwise.
     */
    public static void okHttpGetColloquiaType(Context context) {
        OkHttpUtils.post().url("https://api.example/api.php/forum/forum/gettype")
                .addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(" 酷呱座谈会:::", e.toString());
                colloquiaCB.send("1420", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(" 酷呱座谈会:::", response.toString());
                jsonGetColloquiaType(response.trim(), context);
            }
        });
    }

    private static void jsonGetColloquiaType(String resp, Context context) {
        if (jsonTitle(resp, context, "1420")) {
            ColloquiaDBJ colloquiaDBJ = new Gson().fromJson(resp, ColloquiaDBJ.class);
            if (colloquiaDBJ.getData().size() > 0) {
                ColloquiaDBJ colloquiaDBJ1 = new ColloquiaDBJ();
                colloquiaDBJ1.setData(colloquiaDBJ.getData());
                colloquiaCB.send("142", colloquiaDBJ1);
            } else {
                colloquiaCB.send("1420", null);
            }
        }
    }

    private static ColloquiaListCB colloquiaListCB;

    /**
     * errorCode is used only when the request fails. successCode is passed on to the parser, which
     * builds the empty-result code from it.
     */
    public static void okHttpGetColloquiaList(final Context context, String page, String typeId, String errorCode, final String successCode) {
        OkHttpUtils.post().url("https://api.example/api.php/forum/forum/getlist")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("type_id", typeId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("  酷瓜座谈会列表onError:::", e.toString());
                colloquiaListCB.send(errorCode, null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("  酷瓜座谈会列表:::", response.toString());
                jsonGetColloquiaList(response.trim(), context, successCode);
            }
        });

    }

    /**
     * jsonTitle is always given "1430" here, whatever successCode the caller passed.
     */
    private static void jsonGetColloquiaList(String resp, Context context, String code) {
        if (jsonTitle(resp, context, "1430")) {
            ColloquiaListDBJ colloquiaListDBJ = new Gson().fromJson(resp, ColloquiaListDBJ.class);
            if (colloquiaListDBJ.getData().getList().size() > 0) {
                ColloquiaListDBJ colloquiaListDBJ1 = new ColloquiaListDBJ();
                colloquiaListDBJ1.setData(colloquiaListDBJ.getData());
                colloquiaListCB.send(code, colloquiaListDBJ1);
            } else {
                // The empty-list code is the success code with "0" appended, e.g. "143" becomes
                // "1430".
                colloquiaListCB.send(code + "0", null);
            }
        }
    }

    private static ColloquiaPageCB colloquiaPageCB;

    public static void okHttpGetColloquiaSignPage(final Context context, String itemId) {
        OkHttpUtils.post().url("https://api.example/api.php/forum/forum/signpage")
                .addHeader("token", token)
                .addParams("item_id", itemId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("酷瓜座谈会报名页信息onError:::", e.toString());
                colloquiaPageCB.send("1440", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(" 酷瓜座谈会报名页信息:::", response.toString());
                jsonGetColloquiaSignPage(response.trim(), context);
            }
        });
    }

    /**
     * A sign-up page counts as present when data is non-null. There is no size check, because data
     * is a single object.
     */
    private static void jsonGetColloquiaSignPage(String resp, Context context) {
        if (jsonTitle(resp, context, "1440")) {
            ColloquiaPageDBJ colloquiaPageDBJ = new Gson().fromJson(resp, ColloquiaPageDBJ.class);
            if (colloquiaPageDBJ.getData() !=null) {
                ColloquiaPageDBJ colloquiaPageDBJ1 = new ColloquiaPageDBJ();
                colloquiaPageDBJ1.setData(colloquiaPageDBJ.getData());
                colloquiaPageCB.send("144", colloquiaPageDBJ1);
            } else {
                colloquiaPageCB.send("1440", null);
            }
        }
    }

    /**
     * payType selects both the listener and the parser. The accepted values are "wx", "zfb" and
     * "yeb".
     */
    public static void okHttpGetColloquiaPayMent(final Context context, final String payType, String orderNo, String totalMoney, String errorCode, String successCode) {
        OkHttpUtils.post().url("https://api.example/api.php/forum/pay/payment")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderno", orderNo)
                .addParams("price", totalMoney)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("酷瓜座谈会支付onError:::", e.toString());
                // If payType is not one of the three, a network failure reaches no listener.
                if ("wx".equals(payType)) {
                    wxPayInfoCB.send(errorCode, null);
                } else if ("zfb".equals(payType)) {
                    aliPayCB.send(errorCode, null);
                } else if ("yeb".equals(payType)) {
                    yebPayCB.send(errorCode, null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(" 酷瓜座谈会支付:::" + payType + ":::", response.toString());
                if ("wx".equals(payType)) {
                    jsonGetColloquiaPayWX(response.trim(), context, successCode, errorCode);
                } else if ("zfb".equals(payType)) {
                    jsonGetColloquiaPayAli(response.trim(), context, successCode, errorCode);
                } else if ("yeb".equals(payType)) {
                    jsonGetColloquiaPayYeb(response.trim(), context, successCode, errorCode);
                } else {
                    // An unrecognised payType is parsed as a balance payment, so its result goes
                    // to yebPayCB.
                    jsonGetColloquiaPayYeb(response.trim(), context, successCode, errorCode);
                }
            }
        });
    }

    private static WxPayInfoCB wxPayInfoCB;

    /**
     * Only a non-null data block counts as success. A null block sends errorCode.
     */
    private static void jsonGetColloquiaPayWX(String resp, Context context, String code, String errorCode) {
        if (jsonPayTitle(resp, context, errorCode, "wx")) {
            Gson gson = new Gson();
            WxPayInfoDBJ wxPayInfoDBJ;
            // A body that passes the code check but does not fit WxPayInfoDBJ still reaches
            // wxPayInfoCB as errorCode.
            try {
                wxPayInfoDBJ = gson.fromJson(resp, WxPayInfoDBJ.class);
                if (wxPayInfoDBJ.getData() !=null) {
                    WxPayInfoDBJ wxPayInfoDBJ1 = new WxPayInfoDBJ();
                    wxPayInfoDBJ1.setData(wxPayInfoDBJ.getData());
                    wxPayInfoCB.send(code, wxPayInfoDBJ1);
                } else {
                    wxPayInfoCB.send(errorCode, null);
                }
            } catch (JsonSyntaxException e) {
                wxPayInfoCB.send(errorCode, null);
                e.printStackTrace();
            }
        }
    }

    private static AliPayCB aliPayCB;

    private static void jsonGetColloquiaPayAli(String resp, Context context, String code, String errorCode) {
        // The tag passed to jsonPayTitle is "ali", not the request's "zfb", because jsonPayTitle
        // checks for "ali".
        if (jsonPayTitle(resp, context, errorCode, "ali")) {
            Gson gson = new Gson();
            AliPayDBJ aliPayDBJ = gson.fromJson(resp, AliPayDBJ.class);
            if (aliPayDBJ.getData()!=null) {
                AliPayDBJ aliPayDBJ1 = new AliPayDBJ();
                aliPayDBJ1.setData(aliPayDBJ.getData());
                aliPayCB.send(code, aliPayDBJ1);
            } else {
                aliPayCB.send(errorCode, null);
            }
        }
    }

    private static YebPayCB yebPayCB;

    /**
     * A balance payment has no body to read, so success sends code with null data.
     */
    private static void jsonGetColloquiaPayYeb(String resp, Context context, String code, String errorCode) {
        if (jsonPayTitle(resp, context, errorCode, "yeb")) {
            yebPayCB.send(code, null);
        }
    }


    private static ColloquiaSignUpCB colloquiaSignUpCB;

    /**
     * Returns true only for code 200. For any other code it sends errorCode to the listener chosen
     * by payType and shows the server's "msg" as a toast. An unrecognised payType gets neither.
     */
    private static boolean jsonPayTitle(String resp, Context context, String errorCode, String payType) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            if (200 == jsonObject.getInt("code")) {
                return true;
            } else if (900 == jsonObject.getInt("code")) {
                if ("wx".equals(payType)) {
                    wxPayInfoCB.send(errorCode, null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("ali".equals(payType)) {
                    aliPayCB.send(errorCode, null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("yeb".equals(payType)) {
                    yebPayCB.send(errorCode, null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                }
            } else {
                if ("wx".equals(payType)) {
                    wxPayInfoCB.send(errorCode, null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    return false;
                } else if ("ali".equals(payType)) {
                    aliPayCB.send(errorCode, null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    return false;
                } else if ("yeb".equals(payType)) {
                    yebPayCB.send(errorCode, null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    return false;
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON or has no integer "code" ends up here: nothing is sent to
            // any listener and the result is false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns an order through colloquiaSignUpCB: "146" with data, "1460" on network failure or
     * when data is null.
     */
    public static void okHttpGetColloquiaSignUp(Context context, String itemId, String signName, String signPhone, String recommendCode, String couponMoney, String coponId) {
        OkHttpUtils.post().url("https://api.example/api.php/forum/forum/signup")
                .addHeader("token", token)
                .addParams("item_id", itemId)
                .addParams("name", signName)
                .addParams("phone", signPhone)
                .addParams("rcode", recommendCode)
                .addParams("coupon_money", couponMoney)
                .addParams("coupon_id", coponId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("酷瓜座谈会报名 返订单onError:::", e.toString());
                colloquiaSignUpCB.send("1460", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(" 酷瓜座谈会报名 返订单:: ", response.toString());
                jsonGetColloquiaSignUp(response.trim(), context);
            }
        });

    }

    /**
     * The body is parsed only when jsonTitle accepts it with "1460". A non-null data block sends
     * "146", otherwise "1460" with null.
     */
    private static void jsonGetColloquiaSignUp(String resp, Context context) {
        if (jsonTitle(resp, context, "1460")) {
            ColloquiaSignUpDBJ colloquiaSignUpDBJ = new Gson().fromJson(resp, ColloquiaSignUpDBJ.class);
            if (colloquiaSignUpDBJ.getData() !=null) {
                ColloquiaSignUpDBJ colloquiaSignUpDBJ1 = new ColloquiaSignUpDBJ();
                colloquiaSignUpDBJ1.setData(colloquiaSignUpDBJ.getData());
                colloquiaSignUpCB.send("146", colloquiaSignUpDBJ1);
            } else {
                colloquiaSignUpCB.send("1460", null);
            }
        }
    }


//===============================酷瓜座谈会  信息  结束=====

    private static ShopSizeCB shopSizeCB;
    /**
     * Like the other setters, this replaces a single static listener, so the last registration
     * wins for every HttpUtils instance.
     */
    public void ShopSizeCallBack(String key, ShopSizeCB shopSizeCB) {
        this.shopSizeCB = shopSizeCB;
    }
    private static MyOverOrderCB myOverOrderCB;

    private static OrderDetailsCB orderDetailsCB;
    public void OrderDetailsCallBack(String key, OrderDetailsCB orderDetailsCB) {
        this.orderDetailsCB = orderDetailsCB;
    }
    public void MyOverOrderCallBack(String key, MyOverOrderCB myOverOrderCB) {
        this.myOverOrderCB = myOverOrderCB;
    }

    private static FeedBackCB feedBackCB;
    public void FeedBackCallBack(String key, FeedBackCB feedBackCB) {
        this.feedBackCB = feedBackCB;
    }
    public void NewsTypeCallBack(String key, NewsTypeCB newsTypeCB) {
        this.newsTypeCB = newsTypeCB;
    }
    public void NewsListCallBack(String key, NewsListCB newsListCB) {
        this.newsListCB = newsListCB;
    }
    public void AliPayCallBack(String key, AliPayCB aliPayCB) {
        this.aliPayCB = aliPayCB;
    }
    public void YebPayCallBack(String key, YebPayCB yebPayCB) {
        this.yebPayCB = yebPayCB;
    }


    // ====================================================  派车预约  开始=================
    private static OnLineCarSignUpCB onLineCarSignUpCB;
    private static QQNumCB qqNumCB;
    public void QQNumCallBack(String key, QQNumCB qqNumCB) {
        this.qqNumCB = qqNumCB;
    }
    public void OnLineCarSignUpCallBack(String key, OnLineCarSignUpCB onLineCarSignUpCB) {
        this.onLineCarSignUpCB = onLineCarSignUpCB;
    }


    // ====================================================  派车预约  结束=================



    //=============================== 派车预约 底部广告 开始=====
    private static OnLineCarBottomAdvCB onLineCarBottomAdvCB;
    public void OnLineCarBottomAdvCallBack(String key, OnLineCarBottomAdvCB onLineCarBottomAdvCB) {
        this.onLineCarBottomAdvCB = onLineCarBottomAdvCB;
    }
    //=============================== 派车预约 底部广告 结束=====

}
