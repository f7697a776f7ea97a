package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusMallListPageDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusMallMakeOrderDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusSmallTypeDBJ;
import com.dalnonor.coolgung.body.jobparttime.GetMyResumeDBJ;
import com.dalnonor.coolgung.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung.body.news.NewsListDBJ;
import com.dalnonor.coolgung.body.news.NewsTypeDBJ;
import com.dalnonor.coolgung.callback.JobAddressCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallListPageCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallMakeOrderCB;
import com.dalnonor.coolgung.callback.campusmall.CampusSmallTypeCB;
import com.dalnonor.coolgung.callback.jobparttime.GetMyResumeCB;
import com.dalnonor.coolgung.callback.jobparttime.JobListCB;
import com.dalnonor.coolgung.callback.jobparttime.JobSearchCB;
import com.dalnonor.coolgung.callback.news.NewsListCB;
import com.dalnonor.coolgung.callback.news.NewsTypeCB;
import com.dalnonor.coolgung.callback.pay.AliPayCB;
import com.dalnonor.coolgung.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung.callback.pay.YebPayCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils {

    private static WxPayInfoCB wxPayInfoCB;
    private static AliPayCB aliPayCB;
    private static YebPayCB yebPayCB;
    private static RegListenerCB regListen;
    private static String token;

    /* 获取商品的种类 */
    private static CampusSmallTypeCB campusSmallTypeCB;

    private void jsonGetGoodsType(String response, Context context) {
        if (jsonTwoTitle(response, context, "1820")) {
            CampusSmallTypeDBJ campusSmallTypeDBJ = new Gson().fromJson(response, CampusSmallTypeDBJ.class);
            if (campusSmallTypeDBJ.getData().size() > 0) {
                CampusSmallTypeDBJ sTypeDBJ = new CampusSmallTypeDBJ();
                sTypeDBJ.setData(campusSmallTypeDBJ.getData());
                campusSmallTypeCB.send("182", sTypeDBJ);
            } else {
                campusSmallTypeCB.send("1820", null);
            }
        }
    }
    //校园商城  商品列表
    private static CampusMallListCB campusMallListCB;

    public void okHttpGetGoodsList(final Context context, String page, String goodsCat, String sales, String price, String sPrice, String ePrice, String isNew, String name, final String errorMsg, final String msg) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/Shop/Goods/getGoodsList")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("goodsCat", goodsCat)
                .addParams("sales", sales)
                .addParams("sPrice", sPrice)
                .addParams("ePrice", ePrice)
                .addParams("price", price)
                .addParams("isNew", isNew)
                .addParams("name", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 条目列表 onError:::", e.toString());
                        campusMallListCB.send(errorMsg, null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("校园商城 条目列表 :: ", response.toString());
                        jsonGetGoodsList(response.trim(), context, msg);
                    }
                });
    }

    private void jsonGetGoodsList(String response, Context context, String msg) {
        if (jsonTwoTitle(response, context, "1830")) {
            CampusMallListDBJ campusMallListDBJ = new Gson().fromJson(response, CampusMallListDBJ.class);
            if (campusMallListDBJ.getData().getList().size() > 0) {
                CampusMallListDBJ dbj = new CampusMallListDBJ();
                dbj.setData(campusMallListDBJ.getData());
                campusMallListCB.send(msg, dbj);
            } else {
                campusMallListCB.send("1830", null);
            }
        }
    }

    //获取商品页的内容
    private static CampusMallListPageCB campusMallListPageCB;

    public void okHttpGetGoodsPage(final Context context, String itemId) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/Shop/Goods/getGoods")
                .addHeader("token", token)
                .addParams("item_id", itemId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("商城获取商品onError", e.toString());
                        campusMallListPageCB.send("1840", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("校园商城 获取商品的基本信息 :: ", response.toString());
                        jsonGetGetGoodsPage(response.trim(), context);
                    }
                });

    }

    private void jsonGetGetGoodsPage(String response, Context context) {
        if (jsonTwoTitle(response, context, "1840")) {
            CampusMallListPageDBJ goodsPageDBJ = new Gson().fromJson(response, CampusMallListPageDBJ.class);
            if (goodsPageDBJ.getData() != null) {
                CampusMallListPageDBJ goodsDBJ = new CampusMallListPageDBJ();
                goodsDBJ.setData(goodsPageDBJ.getData());
                campusMallListPageCB.send("184", goodsDBJ);
            } else {
                campusMallListPageCB.send("1840", null);
            }

        }
    }

    //加入购物车（addCart1）
    public void okHttpGetGoodsTAddCarts(final Context context, String goods) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/Shop/GoodsCart/addCart1")
                .addHeader("token", token)
                .addParams("goodsAttr", goods)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("加入购物车基本信息 onError:::", e.toString());
                        regListen.receive("1850");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("加入购物车基本信息 :: ", response.toString());
                        jsonAddCarts(response.trim(), context);
                    }
                });
    }

    private void jsonAddCarts(String response, Context context) {
        if (jsonTwoTitle(response, context, "1850")) {
            regListen.receive("185");
        }
    }

    //加入购物车
    public void okHttpGetGoodsAddCarts(final Context context, String goods) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/Shop/GoodsCart/addCart")
                .addHeader("token", token)
                .addParams("goodsAttr", goods)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("加入购物车基本信息 onError:::", e.toString());
                        regListen.receive("1850");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("加入购物车基本信息 :: ", response.toString());
                        jsonAddCarts(response.trim(), context);
                    }
                });
    }

    //确认订单页面
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;

    public void okHttpMakeOrder(final Context context, String buyModel, String cartIdStr, String goodId, String count, String isRob, String ma, String sa) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/Shop/Order/makeOrder")
                .addHeader("token", token)
                .addParams("buyModel", buyModel)
                .addParams("cartIdStr", cartIdStr)
                .addParams("goods_id", goodId)
                .addParams("count", count)
                .addParams("isRob", isRob)
                .addParams("attr_code", ma)
                .addParams("spec_key", sa)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 确认订单页面 onError:::", e.toString());
                        campusMallMakeOrderCB.send("1860", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("校园商城 确认订单页面 :: ", response.trim());
                        jsonMakeOrder(response.trim(), context);
                    }
                });
    }

    private void jsonMakeOrder(String response, Context context) {
        if (jsonTwoTitle(response, context, "1860")) {
            CampusMallMakeOrderDBJ campusMallMakeOrderDBJ = new Gson().fromJson(response, CampusMallMakeOrderDBJ.class);
            if (200 == campusMallMakeOrderDBJ.getCode()) {
                if (campusMallMakeOrderDBJ.getData().getOrderGoodsList().size() > 0) {
                    CampusMallMakeOrderDBJ mallMakeOrderDBJ = new CampusMallMakeOrderDBJ();
                    mallMakeOrderDBJ.setData(campusMallMakeOrderDBJ.getData());
                    campusMallMakeOrderCB.send("186", mallMakeOrderDBJ);
                } else {
                    campusMallMakeOrderCB.send("1860", null);
                }
            }
        }
    }

    /*创建订单*/
    public void okHttpCreateOrder(Context context, String type, String buyModel, String goodsId, String count, String cartIdStr, String payType,
                                  String orderNo, String addressId, String coupon, String remark, String logisticsType,
                                  String recode, String pay, final String errorMsg, final String msg, String ma, String sa) {

        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/Shop/Order/createOrder")
                .addHeader("token", token)
                .addParams("buyModel", buyModel)
                .addParams("cartIdStr", cartIdStr)
                .addParams("goods_id", goodsId)
                .addParams("count", count)
                .addParams("orderType", type)
                .addParams("payType", payType)
                .addParams("orderNo", orderNo)
                .addParams("addressId", addressId)
                .addParams("coupon_id", coupon)
                .addParams("remark", remark)
                .addParams("logisticsType", logisticsType)
                .addParams("recode", recode)
                .addParams("pay_money", pay)
                .addParams("attr_code", ma)
                .addParams("spec_key", sa)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 确认订单页面 onError:::", e.toString());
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
                        Log.e("校园商城 确认订单页面 :: ", response.toString());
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

    private void jsonCreatOrder(String response, Context context) {
        if (jsonTwoTitle(response, context, "1870")) {
            CampusMallMakeOrderDBJ campusMallMakeOrderDBJ = new Gson().fromJson(response, CampusMallMakeOrderDBJ.class);
            if (200 == campusMallMakeOrderDBJ.getCode()) {
                if (campusMallMakeOrderDBJ.getData().getOrderGoodsList().size() > 0) {
                    CampusMallMakeOrderDBJ mallMakeOrderDBJ = new CampusMallMakeOrderDBJ();
                    mallMakeOrderDBJ.setData(campusMallMakeOrderDBJ.getData());
                    campusMallMakeOrderCB.send("187", mallMakeOrderDBJ);
                } else {
                    campusMallMakeOrderCB.send("1870", null);
                }
            }
        }
    }

    //假日兼职 列表
    private static JobListCB jobListCB;

    public void okHttpGetJobList(final Context context, String page, final String workType, String workArea, String today, String way) {
        OkHttpUtils.post()
                .url("http://mall-api.example/api.php/job/job/getjob")
                .addHeader("token", token)
                .addParams("category", workType)
                .addParams("page", page)
                .addParams("work_area", workArea)
                .addParams("type", today)
                .addParams("settle_mode", way)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("假日兼职 列表展示 onError:::", e.toString());
                        jobListCB.send("1910", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("假日兼职 列表展示 :: ", response.toString());
                        jsonGetJobList(response.trim(), context);
                    }
                });
    }

    private void jsonGetJobList(String response, Context context) {

        if (jsonTwoTitle(response, context, "1910")) {
            JobListDBJ jobListDBJ = new Gson().fromJson(response, JobListDBJ.class);
            if (200 == jobListDBJ.getCode()) {
                if (jobListDBJ.getData().getList().size() > 0) {
                    JobListDBJ listDBJ = new JobListDBJ();
                    listDBJ.setData(jobListDBJ.getData());
                    jobListCB.send("191", listDBJ);
                } else {
                    jobListCB.send("1910", null);
                }
            }
        }

    }

    //选择地区
    private static JobAddressCB jobAddressCB;

    public void okHttpWorkArea(final Context context) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/job/job/getrgn")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        jobAddressCB.send("7777", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("兼职列表地区：：", response);
                        jsonJobAddress(response.trim(), context);
                    }
                });
    }

    private void jsonJobAddress(String response, Context context) {
        if (jsonTwoTitle(response, context, "7777")) {
            HintTitleDBJ hintTitleDBJ = new Gson().fromJson(response, HintTitleDBJ.class);
            if (200 == hintTitleDBJ.getCode()) {
                if (hintTitleDBJ.getData().size() > 0) {
                    HintTitleDBJ titleDBJ = new HintTitleDBJ();
                    titleDBJ.setData(hintTitleDBJ.getData());
                    jobAddressCB.send("777", titleDBJ);
                } else {
                    jobAddressCB.send("7777", null);
                }
            }
        }
    }

    //获取简历
    private static GetMyResumeCB getMyResumeCB;

    public void okHttpGetResume(final Context context) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/job/job/getresume")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getMyResumeCB.send("1920", null);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonJobGetResume(response.trim(), context);

                    }
                });
    }

    private void jsonJobGetResume(String response, Context context) {
        if (jsonTwoTitle(response, context, "1920")) {
            GetMyResumeDBJ getMyResumeDBJJ = new Gson().fromJson(response, GetMyResumeDBJ.class);
            if (200 == getMyResumeDBJJ.getCode()) {
                if (getMyResumeDBJJ.getData() != null) {
                    GetMyResumeDBJ resumeDBJ = new GetMyResumeDBJ();
                    resumeDBJ.setData(getMyResumeDBJJ.getData());
                    getMyResumeCB.send("192", resumeDBJ);
                } else {
                    getMyResumeCB.send("1920", null);
                }
            }
        }
    }

    //报名单项兼职
    public void okHttpSignUpJob(final Context context, String itemId, String resumeId) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/job/job/signup")
                .addHeader("token", token)
                .addParams("item_id", itemId)
                .addParams("resume_id", resumeId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        regListen.receive("1930");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonSignUpJob(response.trim(), context);
                    }
                });
    }

    private void jsonSignUpJob(String response, Context context) {
        if (jsonTwoTitle(response, context, "1930")) {
            regListen.receive("193");
        }
    }

    //假日兼职的搜索
    private static JobSearchCB jobSearchCB;

    public void okHttpJobSearch(final Context context, String page, String title) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/job/job/search")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("title", title)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        jobSearchCB.send("1940", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonJobSearch(response.trim(), context);
                    }
                });
    }

    private void jsonJobSearch(String response, Context context) {
        if (jsonTwoTitle(response, context, "1940")) {
            JobSearchDBJ searchDBJ = new Gson().fromJson(response, JobSearchDBJ.class);
            if (searchDBJ.getData() != null) {
                if (searchDBJ.getData().getList().size() > 0) {
                    JobSearchDBJ jobSearchDBJ = new JobSearchDBJ();
                    jobSearchDBJ.setData(searchDBJ.getData());
                    jobSearchCB.send("194", jobSearchDBJ);
                } else {
                    jobSearchCB.send("1940", null);
                }
            } else {
                jobSearchCB.send("1940", null);
            }
        }
    }

    //1、获取新闻条目的分类
    private static NewsTypeCB newsTypeCB;

    public void okHttpNewsType(final Context context) {
        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/news/news/getnewstype")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("新闻条目 分类条目类型OnError::", e.toString());
                        newsTypeCB.send("2020", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("新闻条目分类 条目类型：：", response.toString());
                        jsonNewsType(response.trim(), context);
                    }
                });
    }

    private void jsonNewsType(String response, Context context) {
        if (jsonTwoTitle(response, context, "2020")) {
            NewsTypeDBJ newsTypeDBJ = new Gson().fromJson(response, NewsTypeDBJ.class);
            if (newsTypeDBJ.getData() != null) {
                if (newsTypeDBJ.getData().size() > 0) {
                    NewsTypeDBJ nTypeDBJ = new NewsTypeDBJ();
                    nTypeDBJ.setData(newsTypeDBJ.getData());
                    newsTypeCB.send("202", nTypeDBJ);
                } else {
                    newsTypeCB.send("2020", null);
                }
            } else {
                newsTypeCB.send("2020", null);
            }
        }
    }

    //2获取新闻条目列表
    private static NewsListCB newsListCB;

    public void okHttpNewsList(final Context context, String page, String type, final String from) {

        OkHttpUtils
                .post()
                .url("http://mall-api.example/api.php/news/news/getnewslist")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("新闻条目 新闻条目列表OnError::", e.toString());

                        newsSendErrorWay(from);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("新闻条目分类 新闻条目列表：：", response.toString());
                        jsonNewsList(response.trim(), context, from);
                    }
                });
    }

    private void newsSendErrorWay(String from) {
        switch (from) {
            case "1":
                newsListCB.send("2030", null);
                break;
            case "2":
                newsListCB.send("2030", null);
                break;
            case "3":
                newsListCB.send("2030", null);
                break;
            case "4":
                newsListCB.send("2030", null);
                break;
            case "5":
                newsListCB.send("2030", null);
                break;
            case "6":
                newsListCB.send("2030", null);
                break;
            case "7":
                newsListCB.send("2030", null);
                break;
            case "8":
                newsListCB.send("2030", null);
                break;
            case "9":
                newsListCB.send("2030", null);
                break;
        }
    }

    private void jsonNewsList(String response, Context context, String from) {
        if (jsonTwoTitle(response, context, "2030")) {
            NewsListDBJ newsListDBJ = new Gson().fromJson(response, NewsListDBJ.class);
            if (newsListDBJ.getData() != null) {
                if (newsListDBJ.getData().getList().size() > 0) {
                    NewsListDBJ nListDBJ = new NewsListDBJ();
                    nListDBJ.setData(newsListDBJ.getData());
                    newsSendSureWay(from, nListDBJ);
                } else {
                    newsSendErrorWay(from);
                }
            } else {
                newsSendErrorWay(from);
            }
        }
    }

    private void newsSendSureWay(String from, NewsListDBJ nListDBJ) {
        switch (from) {
            case "1":
                newsListCB.send("2031", nListDBJ);
                break;
            case "2":
                newsListCB.send("2032", nListDBJ);
                break;
            case "3":
                newsListCB.send("2033", nListDBJ);
                break;
            case "4":
                newsListCB.send("2034", nListDBJ);
                break;
            case "5":
                newsListCB.send("2035", nListDBJ);
                break;
            case "6":
                newsListCB.send("2036", nListDBJ);
                break;
            case "7":
                newsListCB.send("2037", nListDBJ);
                break;
            case "8":
                newsListCB.send("2038", nListDBJ);
                break;
            case "9":
                newsListCB.send("2039", nListDBJ);
                break;
        }
    }

}
