/*
 * Wraps the app's server endpoints in static and instance methods. Each posts form parameters to
 * its endpoint through OkHttpUtils, usually with the shared token as a "token" header, and hands
 * the trimmed reply to a parser. Each parser first calls a status gate (jsonTitle, jsonTwoTitle or
 * jsonPayTitle), which returns true only for code 200 and otherwise reports a failure code to a
 * listener. After a true result the parser maps the body with Gson and sends a success code and a
 * data object. Results reach screens only through static listener fields, which the instance
 * setters near the end replace, so the right listener must be registered before a reply arrives. A
 * failure code is usually the success code with "0" appended, such as "104" and "1040".
 */
package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.AdvDBJ;
import com.dalnonor.coolgung.body.LoginDBJ;
import com.dalnonor.coolgung.body.QQNumDBJ;
import com.dalnonor.coolgung.body.RefreshTokenDBJ;
import com.dalnonor.coolgung.body.RegisteDBJ;
import com.dalnonor.coolgung.body.StatusCodeDBJ;
import com.dalnonor.coolgung.body.UserInfoDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusMallListPageDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusMallMakeOrderDBJ;
import com.dalnonor.coolgung.body.campusmall.CampusSmallTypeDBJ;
import com.dalnonor.coolgung.body.campusmall.OrderDetailsDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarDetailsDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarListDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarSignPageDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarSignUpDBJ;
import com.dalnonor.coolgung.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung.body.car.UpLoadFileDBJ;
import com.dalnonor.coolgung.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung.body.circle.CircleGetReplyDBJ;
import com.dalnonor.coolgung.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung.body.circle.CircleHotTalkCB;
import com.dalnonor.coolgung.body.circle.CircleHotTalkDBJ;
import com.dalnonor.coolgung.body.circle.CircleReplyCB;
import com.dalnonor.coolgung.body.circle.CircleReplyDBJ;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaPageDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaSignUpDBJ;
import com.dalnonor.coolgung.body.home.HomeFGDBJ;
import com.dalnonor.coolgung.body.home.HomeNewsDBJ;
import com.dalnonor.coolgung.body.home.HomeNewsInfoDBJ;
import com.dalnonor.coolgung.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung.body.jobparttime.GetMyResumeDBJ;
import com.dalnonor.coolgung.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung.body.my.MyAddressDB;
import com.dalnonor.coolgung.body.my.MyAddressDBJ;
import com.dalnonor.coolgung.body.my.MyAddressDefaultDBJ;
import com.dalnonor.coolgung.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung.body.my.MyColloquiaSignUpDBJ;
import com.dalnonor.coolgung.body.my.MyCouponDB;
import com.dalnonor.coolgung.body.my.MyCouponDBJ;
import com.dalnonor.coolgung.body.my.MyCreditsDB;
import com.dalnonor.coolgung.body.my.MyCreditsDBJ;
import com.dalnonor.coolgung.body.my.MyDriverExamDBJ;
import com.dalnonor.coolgung.body.my.MyNoWayDB;
import com.dalnonor.coolgung.body.my.MyOrderAllDB;
import com.dalnonor.coolgung.body.my.MyOrderAllDBJ;
import com.dalnonor.coolgung.body.my.MyOrderGoodsCommentDBJ;
import com.dalnonor.coolgung.body.my.MyPartTimeJobSignUpDBJ;
import com.dalnonor.coolgung.body.my.MyResumeDBJ;
import com.dalnonor.coolgung.body.my.MySchoolDBJ;
import com.dalnonor.coolgung.body.my.MyTraningStudyDBJ;
import com.dalnonor.coolgung.body.my.MyTravelToSignUpDBJ;
import com.dalnonor.coolgung.body.my.MyWalletDetailsDB;
import com.dalnonor.coolgung.body.my.MyWalletDetailsDBJ;
import com.dalnonor.coolgung.body.my.MyWalletTopUpRechargeDB;
import com.dalnonor.coolgung.body.my.MyWalletTopUpRechargeDBJ;
import com.dalnonor.coolgung.body.my.OrderLogisticsInfoDBJ;
import com.dalnonor.coolgung.body.my.PerfectImageDBJ;
import com.dalnonor.coolgung.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung.body.news.NewsListDBJ;
import com.dalnonor.coolgung.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung.body.news.NewsTypeDBJ;
import com.dalnonor.coolgung.body.pay.AliPayDBJ;
import com.dalnonor.coolgung.body.shopsize.ShopSizeDBJ;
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
import com.dalnonor.coolgung.callback.car.OnLineCarBottomAdvCB;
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
import com.dalnonor.coolgung.callback.my.MyOverOrderCB;
import com.dalnonor.coolgung.callback.my.MyPartTimeJobSignUpCB;
import com.dalnonor.coolgung.callback.my.MyResumeCB;
import com.dalnonor.coolgung.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung.callback.my.MyTravelToSignUpCB;
import com.dalnonor.coolgung.callback.my.MyWalletDetailsCB;
import com.dalnonor.coolgung.callback.my.MyWalletTopUpRechargeCB;
import com.dalnonor.coolgung.callback.my.OrderLogisticsInfoCB;
import com.dalnonor.coolgung.callback.my.collection.MyCollectionCB;
import com.dalnonor.coolgung.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung.callback.news.NewsListCB;
import com.dalnonor.coolgung.callback.news.NewsSearchCB;
import com.dalnonor.coolgung.callback.news.NewsTypeCB;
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
import com.dalnonor.coolgung.my.mysetting.feedback.FeedBackCB;
import com.dalnonor.coolgung.my.mysetting.feedback.FeedBackDBJ;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 服务器接口地址以及网络请求使用的静态回调与会话状态
 */
public class HttpUtils {
    /**
     * 服务器地址
     */
    private static final String URL = System.getProperty("coolgung.server.url", "http://server.example/api.php");
    /**
     * 首页
     */
    private static final String INDEX = URL + "/Index/Index/index";
    /**
     * 分享
     */
    private static final String SHARE = URL + "/index/index/share";
    /**
     * 登陆
     */
    private static final String LOGIN = URL + "/User/User/login";
    /**
     * 注册
     */
    private static final String REG = URL + "/User/User/reg";
    /**
     * 获取验证码
     */
    private static final String GETCODE = URL + "/User/User/getCode";
    /**
     * 忘记密码
     */
    private static final String FORGETPASSWORD = URL + "/User/User/forgetPassword";
    /**
     * 完成个人信息
     */
    private static final String PERFECTINFO = URL + "/User/User/perfectInfo";
    /**
     * 文件上传
     */
    private static final String UPLOADFILE = URL + "/User/User/UploadFile";
    /**
     * 获取充值方案列表
     */
    private static final String GETRECHARGECONF = URL + "/User/User/getRechargeConf";
    /**
     * 获取公告列表接口
     */
    private static final String GETNOTICE = URL + "/User/User/getNotice";
    /**
     * 获取公告信息接口
     */
    private static final String GETNOTICEINFO = URL + "/User/User/getNoticeInfo";
    /**
     * 获取用户信息
     */
    private static final String GETUSERINFO = URL + "/User/User/getUserInfo";
    /**
     * 获取用户现金(余额)
     */
    private static final String GETUSERCOIN = URL + "/User/User/getUserCoin";
    /**
     * 获取用户积分(积分)
     */
    private static final String GETUSERINTEGRAL = URL + "/User/User/getUserIntegral";
    /**
     * 获取优惠卷
     */
    private static final String GETCOUPON = URL + "/User/User/getCoupon";
    /**
     * 获取所有收货地址数据
     */
    private static final String GETADDRESSLIST = URL + "/User/Address/getAddressList";
    /**
     * 获取单个收货地址
     */
    private static final String GETADDRESS = URL + "/User/Address/getAddress";
    /**
     * 删除单个收货地址
     */
    private static final String DELADDRESS = URL + "/User/Address/delAddress";
    /**
     * 设置默认收货地址
     */
    private static final String SETDEFAULT = URL + "/User/Address/setDefault";
    /**
     * 添加地址
     */
    private static final String ADDADDRESS = URL + "/User/Address/addAddress";
    /**
     * 修改地址
     */
    private static final String UPDATEADDRESS = URL + "/User/Address/updateAddress";
    /**
     * 获取地区与学校
     */
    private static final String GETCODEANDSCHOOL = URL + "/User/Address/getCodeAndSchool";
    /**
     * 驾考陪驾/获取广告
     */
    private static final String GETDRIVERADV = URL + "/driver/driver/getdriveradv";
    /**
     * 驾考陪驾/获取驾考陪驾列表
     */
    private static final String DRIVERGETDRIVER = URL + "/driver/driver/getdriver";
    /**
     * 驾考陪驾/获取详情
     */
    private static final String DRIVERGETDETAILS = URL + "/driver/driver/getdetails";
    /**
     * 驾考陪驾/获取地区与类型
     */
    private static final String DRIVERGETRGN = URL + "/driver/driver/getrgn";
    /**
     * 驾考陪驾/获取报名页面
     */
    private static final String DRIVERGETSIGNPAGE = URL + "/driver/driver/signpage";
    /**
     * 驾考陪驾/用户报名驾考陪驾
     */
    private static final String DRIVERSIGNUP = URL + "/driver/driver/signup";
    /**
     * 驾考陪驾/完善信息
     */
    private static final String DRIVERPERFECT = URL + "/driver/driver/perfect";
    /**
     * 驾考陪驾/搜索
     */
    private static final String CARSEARCH = URL + "/driver/driver/search";
    /**
     * 驾考陪驾/余额支付
     */
    private static final String DRIVERGETPAYMENT = URL + "/driver/pay/payment";
    /**
     * 训练驾驶/余额支付
     */
    private static final String GETTRAINPAYMENT = URL + "/train/pay/payment";
    /**
     * 训练驾驶/类型
     */
    private static final String GETTRAINTYPE = URL + "/train/train/gettraintype";
    /**
     * 训练驾驶/获取训练列表
     */
    private static final String GETTRAINLIST = URL + "/train/train/gettrainlist";
    /**
     * 训练驾驶/获取报名页面
     */
    private static final String GETTRAINSIGNPAGE = URL + "/train/train/signpage";
    /**
     * 训练驾驶/用户报名训练
     */
    private static final String GETTRAINSIGNUP = URL + "/train/train/signup";
    /**
     * 兼职/创建简历
     */
    private static final String GETCREATERESUME = URL + "/job/job/createresume";
    /**
     * User-module endpoint that okHttpRefreshToken posts to with the current token header.
     * jsonRefreshToken writes any token in the reply to SpUtil.
     */
    private static final String COLLOQUIAREFRESHTOKEN = URL + "/User/User/refreshToken";
    /**
     * Training search endpoint. okHttpGetStudySearch posts page and title to it, and
     * jsonStudySearch reports the result to trainingStudySearchCB as "167" or "1670".
     */
    private static final String GETTRAINSEARCH = URL + "/train/train/search";
    /**
     * 商城/获取商城首页相关分类以及广告
     */
    private static final String GETTGOODSCAT = URL + "/Shop/Goods/getGoodsCat";
    /**
     * 商城/获取商品
     */
    private static final String GETTGOODSPAGE = URL + "/Shop/Goods/getGoods";
    /**
     * 商城/获取商品列表接口
     */
    private static final String GETTGOODSLIST = URL + "/Shop/Goods/getGoodsList";
    /**
     * 商城/添加商品到购物车
     */
    private static final String GETTGOODSADDCART = URL + "/Shop/GoodsCart/addCart";
    /**
     * 商城/获取当前用户购物车商品
     */
    private static final String GETTGOODSGETCARTGOODS = URL + "/Shop/GoodsCart/getCartGoods";
    /**
     * 商城/修改购物车选中状态
     */
    private static final String GETTGOODSGETCARTUPDATECARTSELECTEDSTATUS = URL + "/Shop/GoodsCart/upCartSelectedStatus";
    /**
     * 商城/修改商品选中状态
     */
    private static final String GETTGOODSGETCARTUPDATECARTGOODSSELECTEDSTATUS = URL + "/Shop/GoodsCart/updateGoodsSelectedStatus";
    /**
     * 商城/修改购物车商品数量
     */
    private static final String GETTGOODSGETCARTUPDATECARTNUM = URL + "/Shop/GoodsCart/updateCartNum";
    /**
     * 编辑模式中删除商品
     */
    private static final String DELCARTGOODS = URL + "/Shop/GoodsCart/delCartGoods";
    /**
     * 全选编辑模式中删除商品
     */
    private static final String DELCARTGOODSALL = URL + "/Shop/GoodsCart/delCartGoodsAll";
    /**
     * 创建订单
     */
    private static final String CREATEORDER = URL + "/Shop/Order/createOrder";
    /**
     * 我的兼职
     */
    private static final String GETMYJOB = URL + "/job/job/myjob";
    /**
     * 获取地址信息
     */
    private static final String JOBADDRESS = URL + "/job/job/getrgn";
    /**
     * 兼职获取更多
     */
    private static final String JOBGETJOB = URL + "/job/job/getjob";
    /**
     * 搜索兼职
     */
    private static final String JOBSEARCH = URL + "/job/job/search";
    /**
     * 获取报名头部信息
     */
    private static final String JOBGETRESUME = URL + "/job/job/getresume";
    /**
     * 报名兼职
     */
    private static final String JOBSIGNUP = URL + "/job/job/signup";
    /**
     * 训练驾驶/我的训练
     */
    private static final String GETMYTRAIN = URL + "/train/train/mytrain";
    /**
     * 驾考陪驾/我的陪驾
     */
    private static final String GETMYDRIVER = URL + "/driver/driver/mydriver";
    /**
     * 余额充值接口
     */
    private static final String RECHARGE = URL + "/User/User/recharge";
    /**
     * 我的简历
     */
    private static final String GETMYRESUME = URL + "/job/job/myresume";
    /**
     * System-config endpoint read by okHttpSendQQ. jsonSendQQ passes the whole parsed reply to
     * qqNumCB and caches its qq value with SpUtil.setSendQQ.
     */
    private static final String GETQQ = URL + "/User/User/getSysConfig";
    /**
     * 新闻服务/获取新闻服务类型接口
     */
    private static final String NEWSGETTYPE = URL + "/news/news/getnewstype";
    /**
     * 新闻服务/获取新闻信息接口
     */
    private static final String NEWSGETLIST = URL + "/news/news/getnewslist";
    /**
     * 新闻服务/搜索新闻
     */
    private static final String NEWSSEARCH = URL + "/news/news/search";
    /**
     * 论坛/我的论坛
     */
    private static final String GETMYFORUM = URL + "/forum/forum/myforum";
    /**
     * 论坛/获取分类内容接口
     */
    private static final String COLLOQUIAGETTYPE = URL + "/forum/forum/gettype";
    /**
     * 论坛/获取论坛列表
     */
    private static final String COLLOQUIAGETLIST = URL + "/forum/forum/getlist";
    /**
     * 论坛/获取报名页面
     */
    private static final String COLLOQUIASIGNPAGE = URL + "/forum/forum/signpage";
    /**
     * 论坛/用户报名论坛
     */
    private static final String COLLOQUIASIGNUP = URL + "/forum/forum/signup";
    /**
     * 论坛/余额支付论坛
     */
    private static final String COLLOQUIAPAYMENT = URL + "/forum/pay/payment";
    /**
     * 获取一级回复列表
     */
    private static final String GETREPLY = URL + "/circle/circle/getreply";
    /**
     * 增加评论
     */
    private static final String ADDCOMMENT = URL + "/Shop/Order/addComment";
    /**
     * 增加收藏1
     */
    private static final String ADDCOLLECTION = URL + "/Shop/Order/addCollection";
    /**
     * 增加收藏2
     */
    private static final String ADDCOLLECTIONT = URL + "/Shop/Order/addCollection1";
    /**
     * 取消收藏
     */
    private static final String CANCELCOLLECTION = URL + "/Shop/Order/cancelCollection";
    /**
     * 获取收藏
     */
    private static final String GETCOLLECTION = URL + "/Shop/Order/getCollection";
    /**
     * 获取我的订单
     */
    private static final String GETMYORDER = URL + "/Shop/Order/getMyOrder";
    /**
     * 付款
     */
    private static final String ORDERPAYMONEY = URL + "/Shop/Order/payMoney";
    /**
     * 点赞
     */
    private static final String PRAISE = URL + "/circle/circle/praise";
    /**
     * 获取热点话题列表
     */
    private static final String GETHOTTHEME = URL + "/circle/circle/gethottheme";
    /**
     * Order-confirmation endpoint posted to by okHttpMakeOrder. jsonMakeOrder forwards the reply
     * as "186" only when its order goods list is non-empty.
     */
    private static final String MAKEORDER = URL + "/Shop/Order/makeOrder";
    /**
     * 查看物流
     */
    private static final String GETLOGISTICS = URL + "/Shop/Order/getLogistics";
    /**
     * 评论商品
     */
    private static final String GETCOMMENTGOODS = URL + "/Shop/Order/getCommentGoods";
    /**
     * 订单详情
     */
    private static final String GETORDERINFO = URL + "/Shop/order/getOrderInfo";
    /**
     * Confirm-receipt endpoint. okHttpMakeReceive posts the order number to it, and regListen gets
     * "130" or "1300".
     */
    private static final String MAKERECEIVE = URL + "/Shop/Order/makeReceive";
    /**
     * 修改订单数量
     */
    private static final String UPDATEORDERNUM = URL + "/Shop/Order/updateOrderNum";
    /**
     * 发送通知
     */
    public static final String SENDNOTICE = URL + "/Shop/order/sendNotice";
    /**
     * 获取广告
     */
    private static final String GETADV = URL + "/adv/advert/getadv";
    /**
     * 商品/获取属性规格
     */
    private static final String GETATTRSPEC = URL + "/shop/goods/getAttrSpec";
    /**
     * 评论回复列表
     */
    private static final String GETMOREREPLY = URL + "/circle/circle/morereply";
    /**
     * Public like SENDNOTICE, unlike most endpoints here. okHttpAddFedBackConf posts mark and txt
     * to it and reports "251" or "2510" to regListen.
     */
    public static final String ADDFEEDBACK = URL + "/User/User/addFeedBack";
    /**
     * Feedback-label endpoint read by okHttpGetFedBackConf. A reply with a non-null data block is
     * passed to feedBackCB as "250".
     */
    public static final String GETFEDBACKCONF = URL + "/User/User/getFeedBackConf";
    /**
     * 获取申请退款
     */
    private static final String APPLYREFUND = URL + "/Shop/Order/applyRefund";
    /**
     * 获取发布列表
     */
    private static final String GETTHEME = URL + "/circle/circle/gettheme";
    /**
     * Reply endpoint used by okHttpCircleThemeReply. The result is a bare status that reaches
     * regListen as "141" or "1410".
     */
    private static final String THEMEREPLY = URL + "/circle/circle/themereply";
    /**
     * 我的旅游列表
     */
    private static final String GETMYTOURISM = URL + "/tourism/tourism/mytourism";
    /**
     * 获取该用户可参加的类型
     */
    private static final String GETTOURISMTYPE = URL + "/tourism/tourism/gettype";
    /**
     * 获取旅游广告和列表
     */
    private static final String GETTOURISMLIST = URL + "/tourism/tourism/getlist";
    /**
     * 输入关键字查询旅游
     */
    private static final String GETTOURISMSEARCH = URL + "/tourism/tourism/search";
    /**
     * 获取报名页面
     */
    private static final String GETTOURISMSIGNPAGE = URL + "/tourism/tourism/signpage";
    /**
     * 报名旅游提交的字段
     */
    private static final String GETTOURISMSIGNUP = URL + "/tourism/tourism/signup";
    /**
     * 余额支付旅游提交的字段
     */
    private static final String GETTOURISMPAYMENT = URL + "/tourism/pay/payment";
    /**
     * 商城/添加商品到购物车
     */
    private static final String GETTGOODSADDCARTT = URL+"/Shop/GoodsCart/addCart1";
    /**
     * 初始化上下文以及登录令牌
     */
    public HttpUtils(Context context) {
        // context is static, so each new HttpUtils replaces it for the whole class and for every
        // existing instance.
        this.context = context;
        // A null stored token is kept as an empty string. This is the only assignment to token in
        // the class, so the header value changes only when an HttpUtils is constructed.
        token = SpUtil.obtainToken(context) != null ? SpUtil.obtainToken(context) : "";
    }

    /**
     * Static and set only by the constructor. The request methods take their own Context argument
     * for toasts and SpUtil writes.
     */
    private static Context context;
    /**
     * Every request made after login sends this as the "token" header. The value is read when each
     * request is built, so it must hold the current token before the call.
     */
    /**
     * Every request below sends this shared value as its "token" header, so a request sends
     * whatever value the field holds when it is built.
     */
    private static String token;
    /**
     * 注册与上传结果监听回调
     */
    /**
     * One shared listener for login, registration, password, profile-field and user-info results.
     * Assigning it again replaces the receiver for all of them.
     */
    //监听回调
    private static RegListenerCB regListen;
    /**
     * 列表页面广告
     */
    //===============================广告  开始=====
    private static AdvCB adyCB;
    /**
     * 首页数据
     */
    //全局 - 底部导航 -  首页
    private static HomeFGCB homeFGCB;
    /**
     * 训练驾驶类型
     */
    private static TrainingTypeCB trainingTypeCB;
    /**
     * 训练驾驶页面模型
     */
    private static TrainingStudyListCB trainingStudyListCB;
    /**
     * 训练驾驶报名
     */
    private static TrainingStudySignUpCB trainingStudySignUpCB;
    /**
     * 训练驾驶报名页面
     */
    private static TrainingStudySignUpPageCB trainingStudySignUpPageCB;
    /**
     * 训练驾驶搜索
     */
    private static TrainingStudySearchCB trainingStudySearchCB;//培训学习 搜索
    /**
     * 商城超市里面的大分类
     */
    private static CampusSmallTypeCB campusSmallTypeCB;//校园商城 条目
    /**
     * 商城超市里面的小分类里面的相关商品列表
     */
    //获取商品页的内容
    private static CampusMallListPageCB campusMallListPageCB;
    /**
     * 商城超市里面的小分类里面商品的规格属性
     */
    private static ShopSizeCB shopSizeCB;
    /**
     * 商城超市商品列表
     */
    //校园商城  商品列表
    private static CampusMallListCB campusMallListCB;
    /**
     * 购物车里面的相关信息
     */
    private static ShopCarListCB shopCarListCB;
    /**
     * 创建订单
     */
    //确认订单页面
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    /**
     * 获取我的报名列表里面的兼职
     */
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB; //我的兼职报名
    /**
     * 获取我的报名列表里面的训练
     */
    private static MyTraningStudyCB myTraningStudyCB; //我的培训 - 报名
    /**
     * 获取我的报名列表里面的旅游
     */
    private static MyTravelToSignUpCB myTravelToSignUpCB; //我的旅行 - 报名
    /**
     * 获取我的报名列表里面的驾考陪驾
     */
    private static MyDriverExamCB myDriverExamCB; //我的驾考
    /**
     * 获取我的报名列表里面的论坛
     */
    private static MyColloquiaSignUpCB myColloquiaSignUpCB; //我的座谈会 - 报名
    /**
     * 获取我的简历
     */
    //我的 - 获取我的简历
    private static MyResumeCB myResumeCB; //我的简历
    /**
     * 我的收藏
     */
    private static MyCollectionCB myCollectionCB;
    /**
     * 旅游列表，类型，广告，搜索，页面
     */
    private static TravelPlanListCB travelPlanListCB;//旅行规划 条目列表
    /**
     * Receives "172" with the travel type list, or "1720" with null on a transport error, a
     * non-200 reply other than 400, or an empty list.
     */
    private static TravelPlanTypeCB travelPlanTypeCB;//旅行规划 条目类型
    /**
     * Receives "177" with search results, or "1770" with null on a transport error, null data, an
     * empty list, or a non-200 reply other than 400.
     */
    private static TravelPlanSearchCB travelPlanSearchCB;//旅行规划 搜索
    /**
     * Receives "175" with the created sign-up when data is non-null, and "1750" with null on a
     * transport error or null data.
     */
    private static TravelPlanSignUpCB travelPlanSignUpCB;//旅行规划 报名
    /**
     * Receives "174" with the sign-up page data, or "1740" with null when the request fails or
     * data is null.
     */
    private static TravelPlanPageCB travelPlanPageCB;//旅行规划 报名页信息
    /**
     * 论坛，类型，列表，报名，页面
     */
    private static ColloquiaCB colloquiaCB;
    /**
     * Receives the caller's successCode with a non-empty list, and successCode plus "0" on an
     * empty one. It receives the caller's errorCode on a transport error, and "1430" from
     * jsonTitle on a non-200 reply.
     */
    private static ColloquiaListCB colloquiaListCB;
    /**
     * Receives "144" with the colloquia sign-up page, or "1440" with null on a transport error, a
     * refused reply or null data.
     */
    private static ColloquiaPageCB colloquiaPageCB;
    /**
     * Receives "146" with the sign-up order, or "1460" with null. jsonTitle's "1450" branch also
     * reports to this listener.
     */
    private static ColloquiaSignUpCB colloquiaSignUpCB;
    /**
     * 创建简历初始化数据
     */
    //获取简历
    private static GetMyResumeCB getMyResumeCB;
    /**
     * 充值
     */
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB; //钱包充值
    /**
     * 钱包明细
     */
    /**
     * Receives "112" with wallet rows. "1120" arrives either with null on a transport error or
     * with a one-row placeholder list when the page is empty.
     */
    private static MyWalletDetailsCB myWalletDetailsCB;
    /**
     * 兼职列表
     */
    //假日兼职 列表
    private static JobListCB jobListCB;
    /**
     * 兼职地区信息
     */
    //选择地区
    private static JobAddressCB jobAddressCB;
    /**
     * 我的地址专用
     */
    //我的 - 获取地区信息
    private static MyAddressCB myAddressCB;
    //我的 - 获取收货地址
    private static MyAddressDefaultCB myAddressDefaultCB;
    //我的 - 获取收货地址列表
    private static MyAddressReceivingCB myAddressReceivingCB;
    /**
     * 选择学校
     */
    private static MyChooseSchoolCB myChooseSchoolCB;
    /**
     * 兼职搜索
     */
    //假日兼职的搜索
    private static JobSearchCB jobSearchCB;
    /**
     * 获取QQ号码
     */
    private static QQNumCB qqNumCB;
    /**
     * 在线驾考的广告
     */
    //=============================== 派车预约 底部广告 开始=====
    private static OnLineCarBottomAdvCB onLineCarBottomAdvCB;
    /**
     * 在线驾考的初始化数据
     */
    private static OnLineCarListCB onLineCarListCB;
    /**
     * 在线驾考的商品详情信息
     */
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    /**
     * 在线驾考->获取报名页面
     */
    private static OnLineCarSignPageCB onLineCarSignPageCB;
    /**
     * 在线驾考->报名
     */
    // ====================================================  派车预约  开始=================
    private static OnLineCarSignUpCB onLineCarSignUpCB;
    /**
     * 在线驾考->输入关键字搜索
     */
    private static OnlineCarSearchCB onlineCarSearchCB;
    /**
     * 最新资讯列表
     */
    private static HomeNewsCB homeNewsCB;
    /**
     * 查看新闻资讯
     */
    private static HomeNewsInfoCB homeNewsInfoCB;
    /**
     * 新闻列表
     */
    //2获取新闻条目列表
    private static NewsListCB newsListCB;
    /**
     * 新闻搜索的
     */
    private static NewsSearchCB newsSearchCB;
    /**
     * 新闻服务类型
     */
    //1、获取新闻条目的分类
    private static NewsTypeCB newsTypeCB;
    /**
     * 广场热点话题
     */
    private static CircleHotTalkCB circleHotTalkCB;
    /**
     * 我发布的话题
     */
    private static MyCircleGetThemeCB myCircleGetThemeCB;
    /**
     * 回复说说
     */
    private static CircleReplyCB circleReplyCB;
    /**
     * Receives "109" with coupon rows, or "1090" with null when the request itself fails.
     */
    private static MyCouponCB myCouponCB;
    /**
     * Receives "111" with a page of credit rows, or "1110" with null when the request itself
     * fails.
     */
    private static MyCreditsCB myCreditsCB;
    /**
     * 广场的大类回复列表
     */
    private static CircleBigTalkCB circleBigTalkCB;
    /**
     * 广场的评论回复列表
     */
    private static MoreCirleTalkCB moreCirleTalkCB;
    /**
     * Receives "253" with the order details when orderlist is non-empty. It gets "2530" with null
     * on a transport error, an empty orderlist, or a non-200 reply other than 400.
     */
    private static OrderDetailsCB orderDetailsCB;
    /**
     * Receives "250" with the feedback labels, or "2500" on a transport error or null data.
     * jsonTwoTitle has no "2500" branch, so a non-200 reply other than 400 goes to regListen
     * instead.
     */
    private static FeedBackCB feedBackCB;
    /**
     * 获取订单列表未支付
     */
    private static MyOrderWaitPayCB myOrderWaitPayCB;//待付款
    /**
     * 获取订单列表未发货
     */
    private static MyOrderWaitShipmentCB myOrderWaitShipmentCB;//待发货
    /**
     * 获取订单列表待收货
     */
    private static MyOrderWaitReceivingCB myOrderWaitReceivingCB;//待收货
    /**
     * 获取订单列表待评价
     */
    private static MyOrderWaitEvaluateCB myOrderWaitEvaluateCB;//待评价
    /**
     * 订单商品评论
     */
    //我的 - 获取商品评价列表
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    /**
     * 获取订单列表已完成
     */
    private static MyOverOrderCB myOverOrderCB;//已完成
    /**
     * 获取订单列表已返现
     */
    private static MyOrderHGetNewCB myOrderHGetNewCB;
    /**
     * 获取无法使用的优惠卷
     */
    //我的 - 获取学校和地区
    private static MyNoWayCB myNoWayCB;
    /**
     * 获取订单列表全部
     */
    private static MyOrderAllCB myOrderAllCB;//全部
    /**
     * 物流信息
     */
    //我的 - 获取显示的单个物流信息
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    /**
     * 全部的大类 ->一级回复
     */
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    /**
     * 通用的单字符串返回回调
     */
    /**
     * Receives "104" and the new head image path after an avatar upload.
     */
    private static OneStringCB oneStringCB;
    /**
     * 余额支付
     */
    private static YebPayCB yebPayCB;//余额支付
    /**
     * 阿里支付
     */
    private static AliPayCB aliPayCB; //支付宝支付
    /**
     * 微信支付
     */
    private static WxPayInfoCB wxPayInfoCB;//微信支付

    /**
     * The url argument is only the multipart file name. The request always goes to UPLOADFILE,
     * with mFile sent as field "upfile" and the current token as header.
     */
    public static void okHttpUpLoadFile(Context context, final String url, File mFile) {
        OkHttpUtils.post().url(UPLOADFILE).addHeader("token", token).addFile("upfile", url, mFile).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("上传文件OnError:::", e.toString());
                // A transport error goes to regListen. A non-200 reply goes to oneStringCB through
                // jsonTitle's "1040" branch, so the uploading screen needs both listeners
                // registered.
                regListen.receive("1040");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("上传文件:::", response.toString());
                // The body is trimmed before parsing, as in every response handler in this class.
                jsonFile(response.trim(), context);
            }
        });
    }


    /**
     * On a 200 reply, oneStringCB gets "104" with the URL from data. jsonTitle has already
     * reported every other code, so nothing else is sent here.
     */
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
        // Returns true only when the body parses as JSON and its integer code is 200. For any
        // other code it notifies the listener chosen by receiveCode, passing that same code with
        // null data. Most branches also toast the server's msg. It then returns false, so callers
        // map only successful bodies.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (200 == jsonObject.getInt("code")) {
                return true;
            } else if (700 == jsonObject.getInt("code") && "1200".equals(receiveCode)) {
                // Code 700 on the resume request is reported as "12000" with no toast, a code
                // distinct from the ordinary "1200" failure below.
                myResumeCB.send("12000", null);
                return false;
            } else {
                // Each receiveCode below selects one listener, which gets the failure code itself
                // with null. Codes without a branch fall to regListen at the end.
                if ("1040".equals(receiveCode)) {
                    oneStringCB.send("1040", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1090".equals(receiveCode)) {
                    myCouponCB.send("1090", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1100".equals(receiveCode)) {
                    // User-info failures always toast. regListen hears "1110" only when the server
                    // code is 400, and any other code notifies no listener.
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    if (400 == jsonObject.getInt("code")) {
                        regListen.receive("1110");
                    }
                } else if ("2880".equals(receiveCode)) {
                    // The goods-spec failure is sent without a toast.
                    shopSizeCB.send("2880", null);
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
                    // Order-list failures only toast here, so a non-200 order reply notifies none
                    // of the order listeners. Those listeners hear "1140" only from a transport
                    // error or an empty page.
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
                    // Both "1230" and "1240" go to myAddressCB. Because of this, a refused address
                    // update reaches myAddressCB, while its transport error reaches regListen.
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
                    // "1350" and "1360" share myNoWayCB, and the code tells the receiver whether
                    // the region request or the school request failed.
                    myNoWayCB.send("1350", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1360".equals(receiveCode)) {
                    myNoWayCB.send("1360", null);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1370".equals(receiveCode)) {
                    // "1370" and "1380" both go to myCircleGetThemeCB.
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
                    // A refused token refresh only toasts. No listener is told, and the token
                    // stored in SpUtil is left as it was.
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else if ("1520".equals(receiveCode)) {
                    // The five advert failure codes share adyCB. okHttpGetAdv passes its caller's
                    // errorCode here, so an advert errorCode outside "1520" to "1560" falls
                    // through to regListen.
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
                    // Fallback for every unlisted receiveCode, for example "1020" from login,
                    // "1010" from registration and "1050" from a nickname change.
                    regListen.receive(receiveCode);
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON, or has no integer code, is retried once as a synthetic
            // reply with code 0. Code 0 always takes the failure branch, so the caller's listener
            // still hears receiveCode. If the code did parse, the exception came later, for
            // example from a missing msg, and no retry happens.
            e.printStackTrace();
            if (!hasIntCode(response)) {
                return jsonTitle("{\"code\":0,\"msg\":\"\"}", context, receiveCode);
            }
        }
        // Reached after every failure branch and every caught exception. Callers read false as "do
        // not map this body".
        return false;
    }

    /**
     * True when the body is a JSON object with an integer "code".
     */
    private static boolean hasIntCode(String response) {
        // Guards the single retry in jsonTitle and jsonTwoTitle. The synthetic body always has an
        // integer code, so a second retry can never start.
        try {
            new JSONObject(response).getInt("code");
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * @param account 手机号
     */
    public static void okHttpGetCode(final Context context, String account, String type) {
        // No token header is sent. act is passed through as the operation type, and a successful
        // request reaches regListen as "100".
        OkHttpUtils.post().url(GETCODE).addParams("tel", account)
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
                        // jsonCode turns a 200 reply into "100". Any other code reaches regListen
                        // as "1000" with a toast through jsonTitle's fallback branch.
                        jsonCode(response.trim(), context, "1000", "100");
                    }
                });
    }

    /**
     * Shared by requests whose only result is a status. jsonTitle reports failures under
     * receiveCode, and a 200 reply sends code to regListen with no data. For example,
     * okHttpSetDefault passes "1270" and "127".
     */
    private static void jsonCode(String response, Context context, String receiveCode, String code) {
        if (jsonTitle(response, context, receiveCode)) {
            regListen.receive(code);
        }
    }


    /**
     * 获取刷新后的新token
     */
    public static void okHttpRefreshToken(final Context context) {
        // Posts the current token header and lets jsonRefreshToken store any returned token in
        // SpUtil. The static token field is not updated by this call.
        OkHttpUtils.post().url(COLLOQUIAREFRESHTOKEN).addHeader("token", token).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure is only logged and no listener is told.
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
        // Uses the jsonTwoTitle gate. qqNumCB gets "66" with the parsed reply, or "660" on a
        // transport error or a non-200 reply other than 400, which only toasts.
        OkHttpUtils.post().url(GETQQ).addHeader("token", token).build()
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

    /**
     * The qq value is cached in SpUtil only after the listener has been called with the reply.
     */
    private static void jsonSendQQ(String response, Context context) {
        if (jsonTwoTitle(response, context, "660")) {
            QQNumDBJ dbj = new Gson().fromJson(response, QQNumDBJ.class);
            if (dbj != null) {
                // The whole parsed reply is passed on, code and msg included, not a data-only
                // copy.
                qqNumCB.send("66", dbj);
                SpUtil.setSendQQ(context, dbj.getData().getQq());
            } else {
                qqNumCB.send("660", null);
            }
        }
    }


    /**
     * Second status gate, used mostly by the instance methods. Like jsonTitle it returns true only
     * for code 200. A 400 reply only toasts msg and notifies nobody, while other codes notify the
     * listener for receiveCode. Only the "2150", "2390" and fallback branches toast.
     */
    private static Boolean jsonTwoTitle(String response, Context context, String receiveCode) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (200 == jsonObject.getInt("code")) {
                return true;
            } else {
                // A 400 reply never reaches a listener, whatever receiveCode is.
                if (400 == jsonObject.getInt("code")) {
                    ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                } else {
                    // Each branch sends the failure code itself with null to one listener and
                    // shows no toast.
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
                        // The driving-school sign-up is the one listener branch that also toasts
                        // the server message.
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
                        // Code 700 for the job resume is reported as "19200", so the listener can
                        // tell it from the ordinary "1920" failure.
                        if (700 == jsonObject.getInt("code")) {
                            getMyResumeCB.send("19200", null);
                        } else {
                            getMyResumeCB.send("1920", null);
                        }
                    } else {
                        // Unlisted codes, such as "1850", "1930" or "2170", reach regListen with a
                        // toast.
                        regListen.receive(receiveCode);
                        ToastUtil.toastInfor(context, jsonObject.getString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (!hasIntCode(response)) {
                // The same single retry as in jsonTitle: code 0 forces the failure path for
                // receiveCode.
                return jsonTwoTitle("{\"code\":0,\"msg\":\"\"}", context, receiveCode);
            }
        }
        return false;
    }

    /**
     * Stores a token only when both data and its token are present, so a reply without one leaves
     * the stored token unchanged.
     */
    private static void jsonRefreshToken(final String response, Context context) { //解析token
        // With "1470", jsonTitle only toasts a refused refresh, so this method parses the body
        // only on a 200 reply.
        if(jsonTitle(response,context, "1470")){
            RefreshTokenDBJ refreshTokenDBJ = new Gson().fromJson(response,RefreshTokenDBJ.class);
            if(refreshTokenDBJ.getData()!=null) {
                if(refreshTokenDBJ.getData().getToken()!=null) {
                    SpUtil.changeUserInfo(context, "token", refreshTokenDBJ.getData().getToken());
                }
            }
        }
    }

    /**
     * @param tel      手机号
     * @param password 密码
     * @param deviceId 设备号
     */
    public static void okHttpLogin(final Context context, String tel, String password, String deviceId) {
        // A failed request is logged and regListen gets "1020", as for a refused login.
        OkHttpUtils
                .post()
                .url(LOGIN)
                .addParams("tel", tel)
                .addParams("password", password)
                .addParams("deviceId", deviceId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("登陆OnError:::", e.toString());
                        regListen.receive("1020");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("登陆:::", "response received");
                        jsonLogin(response.trim(), context);
                    }
                });
    }

    /**
     * On a 200 code, user data, login state with get_time, and the token are written before
     * regListen gets "102", so the receiver runs after SpUtil has been updated. Any other code
     * sends "1020". Both cases toast the server message.
     */
    private static void jsonLogin(final String response, Context context) {
        if(jsonTitle(response,context, "1020")){
            LoginDBJ loginDBJ = new Gson().fromJson(response, LoginDBJ.class);
            if (200 == loginDBJ.getCode()) {
                SpUtil.PutUserDataToSp(context,loginDBJ.getData().getUserInfo());
                SpUtil.setLoginState(context, true, loginDBJ.getData().getGet_time());
                // Only SpUtil changes here. Request headers keep using the static token field
                // until a new HttpUtils reads the stored value back.
                SpUtil.changeUserInfo(context, "token", loginDBJ.getData().getToken());
                regListen.receive("102");
                ToastUtil.toastInfor(context, loginDBJ.getMsg());
            }else{
                regListen.receive("1020");
                ToastUtil.toastInfor(context, loginDBJ.getMsg());
            }
        }
    }

    /**
     * @param code     验证码
     * @param password 密码
     * @param act      操作类型
     * @param deviceId 设备号
     * @param recode   推荐码
     */

    public static void okHttpReg(final Context context, String tel, String code, String password, String act, String deviceId, String recode) {
        // Posts the registration fields without a token header. Success reaches regListen as
        // "101". A non-200 reply reaches regListen as "1010" with a toast through jsonTitle's
        // fallback, and a transport error is only logged.
        OkHttpUtils
                .post()
                .url(REG)
                .addParams("tel", tel)
                .addParams("code", code)
                .addParams("password", password)
                .addParams("act", act)
                .addParams("deviceId", deviceId)
                .addParams("recode", recode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure is only logged and no listener hears about it.
                        Log.e("注册OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("注册:::", response.toString());
                        jsonReg(response.trim(), context, "101");
                    }
                });
    }

    /**
     * Only a 200 code reaches regListen ("101"). Any other code sends nothing to it.
     */
    private static void jsonReg(final String response, Context context, String code) {
        // Before this check runs, jsonTitle has already sent a non-200 reply to regListen as
        // "1010" with the server message toasted.
        if(jsonTitle(response,context, "1010")){
            RegisteDBJ loginDBJ = new Gson().fromJson(response, RegisteDBJ.class);
            if (200 == loginDBJ.getCode()) {
                regListen.receive("101");
                ToastUtil.toastInfor(context, loginDBJ.getMsg());
            }
        }
    }

    /**
     * 忘记密码
     *
     * @param code     验证码
     * @param password 密码
     * @param act      操作类型
     * @param deviceId 未发送
     */
    public static void okHttpPerfectPass(final Context context, String tel, String code, String password, String act, String deviceId) {
        // Posts tel, code, password and act without a token header. Success is "103" to regListen,
        // and a non-200 reply reaches regListen as "1030" with a toast.
        OkHttpUtils
                .post()
                .url(FORGETPASSWORD)
                .addParams("tel", tel)
                .addParams("code", code)
                .addParams("password", password)
                .addParams("act", act)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("忘记密码OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("忘记密码:::", response.toString());
                        jsonForgetPassWord(response.trim(), context);
                    }
                });
    }

    /**
     * Reports "103" on a 200 code only. No toast is shown here, unlike the other status handlers.
     */
    private static void jsonForgetPassWord(final String response, Context context) {
        if(jsonTitle(response,context, "1030")){
            StatusCodeDBJ statusCodeDBJ = new Gson().fromJson(response, StatusCodeDBJ.class);
            if (200 == statusCodeDBJ.getCode()) {
                regListen.receive("103");

            }
        }
    }

    /**
     * Sends the file as multipart field "upfile", with img as its file name.
     */
    public static void okHttpPerfectImage(final Context context, String img, File file) {
        // A transport error is only logged. A non-200 reply goes to oneStringCB as "1040" with a
        // toast through jsonTitle.
        OkHttpUtils.post()
                .url(PERFECTINFO)
                .addHeader("token", token)
                .addFile("upfile", img, file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("修改头像OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改头像:::", response.toString());
                        jsonImage(response.trim(), context);
                    }
                });
    }

    /**
     * The returned head_img goes through oneStringCB rather than regListen.
     */
    private static void jsonImage(final String response, Context context) {
        if(jsonTitle(response,context, "1040")){
            PerfectImageDBJ perfectImageDBJ = new Gson().fromJson(response, PerfectImageDBJ.class);
            if (200 == perfectImageDBJ.getCode()) {
                oneStringCB.send("104", perfectImageDBJ.getData().getHead_img());
            }
        }
    }

    /**
     * All perfectInfo calls share one URL and differ only in the parameters posted. Their reply
     * codes ("105"/"1050" here) tell the listener which change finished.
     */
    public static void okHttpPerfectName(final Context context, String name) { //nickname
        OkHttpUtils.post()
                .url(PERFECTINFO)
                .addHeader("token", token)
                .addParams("nickname", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // In every perfectInfo call a transport error is only logged, so the
                        // listener hears neither the success code nor the failure code.
                        Log.e("修改昵称OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改昵称:::", response.toString());
                        jsonStatus(response.trim(), context,"105","1050");
                    }
                });
    }

    /**
     * Shared handler for perfectInfo replies. On a 200 code, yes goes to regListen and the server
     * message is toasted. no is handed to jsonTitle. A non-200 code sends nothing to regListen.
     */
    private static void jsonStatus(final String response, Context context,String yes,String no) {
        // jsonTitle's fallback passes no to regListen with a toast for the profile failure codes.
        // The exception is "1360", which jsonTitle sends to myNoWayCB.
        if(jsonTitle(response,context, no)){
            StatusCodeDBJ perfectNameDBJ = new Gson().fromJson(response, StatusCodeDBJ.class);
            if (200 == perfectNameDBJ.getCode()) {
                regListen.receive(yes);
                ToastUtil.toastInfor(context, perfectNameDBJ.getMsg());
            }
        }
    }

    public static void okHttpPerfectPush(final Context context, String allowmsg) { //isallowmsg
        OkHttpUtils.post()
                .url(PERFECTINFO)
                .addHeader("token", token)
                .addParams("isallowmsg", allowmsg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("是否推送OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("是否推送:::", response.toString());
                        // The push setting uses "255"/"2550", outside the 10x series the other
                        // profile calls use.
                        jsonStatus(response.trim(), context,"255","2550");
                    }
                });
    }

    public static void okHttpPerfectSex(final Context context, String sex) { //sex
        OkHttpUtils.post()
                .url(PERFECTINFO)
                .addHeader("token", token)
                .addParams("sex", sex)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("修改性别OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改性别:::", response.toString());
                        jsonStatus(response.trim(), context,"106","1060");
                    }
                });
    }

    /**
     * Reply codes "107"/"1070". Besides the new tel, the code, password and act are posted with
     * it.
     */
    public static void okHttpChangeTell(final Context context, String password, String tel, String code, String act) {
        //修改手机号 token  tel新的手机号
        OkHttpUtils.post()
                .url(PERFECTINFO)
                .addHeader("token", token)
                .addParams("tel", tel)
                .addParams("password", password)
                .addParams("code",code)
                .addParams("act",act)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("账户与安全 修改手机号OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("账户与安全 修改手机号:::", response.toString());
                        jsonStatus(response.trim(), context,"107","1070");
                    }
                });
    }

    /**
     * Posts only rgn_code and school_id to the same perfectInfo endpoint as the other profile
     * changes.
     */
    public static void okHttpChangeSchool(final Context context, String rgn_code, String school_id) {
        //修改学校 token rgn_code区域 和school_id
        OkHttpUtils.post()
                .url(PERFECTINFO)
                .addHeader("token", token)
                .addParams("rgn_code", rgn_code)
                .addParams("school_id", school_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("修改学校OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改学校:::", response.toString());
                        // "1360" has its own branch in jsonTitle, so a refused school change
                        // notifies myNoWayCB with null rather than regListen. Success still goes
                        // to regListen as "136".
                        jsonStatus(response.trim(), context,"136","1360");
                    }
                });
    }

    public static void okHttpChangePass(final Context context, String password, String oldpass) {
        //修改密码  token  password新密码  old_password旧密码
        OkHttpUtils.post()
                .url(PERFECTINFO)
                .addHeader("token", token)
                .addParams("password", password)
                .addParams("old_password", oldpass)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("账户与安全 设置密码OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("账户与安全 设置密码:::", response.toString());
                        jsonStatus(response.trim(), context,"108","1080");
                    }
                });
    }

    /**
     * All four arguments are posted as given. myCouponCB gets "1090" with null on a transport
     * error, and also on a non-200 reply together with a toast.
     */
    public static void okHttpGetCoupon(final Context context, String page, String status, String price, String type) {
        //优惠券 token  page制定获取第几页优惠券  status获取某种优惠券  price购买的优惠券
        OkHttpUtils.post()
                .url(GETCOUPON)
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("status", status)
                .addParams("price", price)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取优惠券OnError:::", e.toString());
                        myCouponCB.send("1090", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取优惠券:::", response.toString());
                        jsonCoupon(response.trim(), context);
                    }
                });
    }

    /**
     * Every row carries the page totals, so a receiver can read paging from any element. An empty
     * page still yields a single row with lists false. The list sent with "109" is therefore never
     * empty, and datas.get(0) in the log below always has an element.
     */
    private static void jsonCoupon(final String response, Context context) {
        if(jsonTitle(response,context, "1090")){
            MyCouponDBJ perfectNameDBJ = new Gson().fromJson(response, MyCouponDBJ.class);
            if (200 == perfectNameDBJ.getCode()) {
                List<MyCouponDB> datas = new ArrayList<>();
                if (perfectNameDBJ.getData().getList().size() > 0) {
                    for (int i = 0; i < perfectNameDBJ.getData().getList().size(); i++) {
                        MyCouponDB db = new MyCouponDB();
                        jsonCouponPageTitle(perfectNameDBJ, db);
                        db.setLists(true);
                        // status must parse as an int, and end_time/create_time as longs.
                        // Otherwise valueOf throws NumberFormatException and it propagates out of
                        // onResponse before anything is sent.
                        db.setType(Integer.valueOf(perfectNameDBJ.getData().getList().get(i).getStatus()));
                        db.setPrice(perfectNameDBJ.getData().getList().get(i).getPrice());
                        db.setId(perfectNameDBJ.getData().getList().get(i).getId());
                        db.setSname(perfectNameDBJ.getData().getList().get(i).getSname());
                        db.setTimeEnd(Long.valueOf(perfectNameDBJ.getData().getList().get(i).getEnd_time()));
                        db.setTimeStart(Long.valueOf(perfectNameDBJ.getData().getList().get(i).getCreate_time()));
                        db.setInfo(perfectNameDBJ.getData().getList().get(i).getTitle());
                        datas.add(db);
                    }
                } else {
                    MyCouponDB db = new MyCouponDB();
                    jsonCouponPageTitle(perfectNameDBJ, db);
                    db.setLists(false);
                    datas.add(db);
                }
                Log.e("打印这个datas的大小", datas.size() + "---" + datas.get(0).isLists() + "555");
                myCouponCB.send("109", datas);
            }
        }
    }

    /**
     * Copies allPage, page, pageSize and totalCount onto a single row.
     */
    private static void jsonCouponPageTitle(MyCouponDBJ dbJ, MyCouponDB db) {
        db.setAllPage(dbJ.getData().getAllPage());
        db.setPage(dbJ.getData().getPage());
        db.setPageSize(dbJ.getData().getPageSize());
        db.setTotalCount(dbJ.getData().getTotalCount());
    }

    /**
     * 获取用户信息
     */
     public static void okHttpGetUserInfo(final Context context) {
          // Logs only whether the token is null, never its value.
          Log.e("TOKENTOKENTOKENTOKEN::", "-----" + (token == null ? "null" : "***") + "------");
        OkHttpUtils.post()
        .url(GETUSERINFO)
        .addHeader("token", token)
        .build()
        .execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("获取用户信息OnError:::", e.toString());
            // Unlike login, a transport error here is reported to regListen, using the same "1100"
            // that is passed to jsonTitle as the failure code.
            regListen.receive("1100");
        }

        @Override
        public void onResponse(String response, int id) {
            Log.e("获取用户信息:::", response.toString());
            jsonUserInfo(response.trim(), context);
        }
        });
         }

    /**
     * Caches the summary fields in SpUtil under these keys before "110" is sent. couponNum goes
     * through String.valueOf, and the rest are stored as returned.
     */
    private static void jsonUserInfo(final String response, Context context) {
        if(jsonTitle(response, context,"1100")) {
            UserInfoDBJ userInfoDBJ = new Gson().fromJson(response, UserInfoDBJ.class);
            if (200 == userInfoDBJ.getCode()) {
                SpUtil.changeUserInfo(context,"cartNum",userInfoDBJ.getData().getUserInfo().getCartNum());
                SpUtil.changeUserInfo(context,"couponNum",String.valueOf(userInfoDBJ.getData().getUserInfo().getCouponNum()));
                SpUtil.changeUserInfo(context,"collectionNum",userInfoDBJ.getData().getUserInfo().getCollectionNum());
                SpUtil.changeUserInfo(context,"integral",userInfoDBJ.getData().getUserInfo().getIntegral());
                SpUtil.changeUserInfo(context,"head_img",userInfoDBJ.getData().getUserInfo().getHead_img());
                SpUtil.changeUserInfo(context,"nickname",userInfoDBJ.getData().getUserInfo().getNickname());
                SpUtil.changeUserInfo(context,"coin",userInfoDBJ.getData().getUserInfo().getCoin());
                SpUtil.changeUserInfo(context,"isallowmsg",userInfoDBJ.getData().getUserInfo().getIsallowmsg());
                SpUtil.changeUserInfo(context,"recode",userInfoDBJ.getData().getUserInfo().getRecode());
                SpUtil.changeUserInfo(context,"id",userInfoDBJ.getData().getUserInfo().getId());
                Log.e("缓存成功", "获取用户信息缓存");
                regListen.receive("110");

            }
        }
    }

    /**
     * Loads one page of credit records. Transport errors and refused replies both reach
     * myCreditsCB as "1110" with null.
     */
    public static void okHttpGetUserIntegral(final Context context, String page) {
        OkHttpUtils.post()
                .url(GETUSERINTEGRAL)
                .addHeader("token", token)
                .addParams("page", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户积分信息OnError:::", e.toString());
                        myCreditsCB.send("1110",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取用户积分信息:::", response.toString());

                        jsonUserIntegral(response.trim(), context);
                    }
                });
    }

    /**
     * Same row layout as coupons: page totals on every row, and one lists-false placeholder for an
     * empty page. Either way the list is sent with "111".
     */
    private static void jsonUserIntegral(final String response, Context context) {
        if(jsonTitle(response, context,"1110")) {
            MyCreditsDBJ perfectNameDBJ = new Gson().fromJson(response, MyCreditsDBJ.class);
            if (200 == perfectNameDBJ.getCode()) {
                List<MyCreditsDB> datas = new ArrayList<>();
                if (perfectNameDBJ.getData().getList().size() > 0) {
                    for (int i = 0; i < perfectNameDBJ.getData().getList().size(); i++) {
                        MyCreditsDB db = new MyCreditsDB();
                        jsonUserIntegralTitle(perfectNameDBJ, db);
                        db.setLists(true);
                        db.setIsin(perfectNameDBJ.getData().getList().get(i).getIsin());
                        db.setIntegral(perfectNameDBJ.getData().getList().get(i).getIntegral());
                        db.setNickname(perfectNameDBJ.getData().getList().get(i).getNickname());
                        db.setType_1(perfectNameDBJ.getData().getList().get(i).getType_1());
                        db.setCreate_time(perfectNameDBJ.getData().getList().get(i).getCreate_time());
                        db.setCount(perfectNameDBJ.getData().getList().get(i).getCount());
                        datas.add(db);
                    }
                } else {
                    MyCreditsDB db = new MyCreditsDB();
                    jsonUserIntegralTitle(perfectNameDBJ, db);
                    db.setLists(false);
                    datas.add(db);
                }
                myCreditsCB.send("111", datas);
            }
        }
    }

    /**
     * Copies the four paging fields onto one credit row, so a receiver can read paging from any
     * row, including the placeholder row of an empty page.
     */
    private static void jsonUserIntegralTitle(MyCreditsDBJ dbJ, MyCreditsDB db) {
        db.setAllPage(dbJ.getData().getAllPage());
        db.setPage(dbJ.getData().getPage());
        db.setPageSize(dbJ.getData().getPageSize());
        db.setTotalCount(dbJ.getData().getTotalCount());
    }

    /**
     * page and type are posted unchanged. myWalletDetailsCB gets "1120" with null on a transport
     * error or a non-200 reply.
     */
    public static void okHttpGetUserCoin(final Context context,String page,String type) {
        OkHttpUtils.post()
                .url(GETUSERCOIN)
                .addHeader("token", token)
                .addParams("page",page)
                .addParams("type",type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户资金明细 OnError:::", e.toString());
                        myWalletDetailsCB.send("1120",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取用户资金明细 :::", response.toString());
                        jsonUserCoin(response.trim(),context);
                    }
                });
    }

    /**
     * Unlike coupons and credits, an empty page here is sent with "1120" rather than "112". A
     * receiver handling "1120" must tell this one-row placeholder list from the null that onError
     * sends.
     */
    private static void jsonUserCoin(String response,Context context) {
        if(jsonTitle(response,context, "1120")) {
            MyWalletDetailsDBJ myWalletDetailsDBJ = new Gson().fromJson(response, MyWalletDetailsDBJ.class);
            if (200 == myWalletDetailsDBJ.getCode()) {

                List<MyWalletDetailsDB> datas = new ArrayList<>();
                // A non-empty page is sent inside this branch with "112". The empty case sends
                // separately below.
                if (myWalletDetailsDBJ.getData().getList().size() > 0) {
                    for (int i = 0; i < myWalletDetailsDBJ.getData().getList().size(); i++) {
                        MyWalletDetailsDB db = new MyWalletDetailsDB();
                        jsonUserCoinTitle(myWalletDetailsDBJ, db);
                        db.setLists(true);
                        db.setIsin(myWalletDetailsDBJ.getData().getList().get(i).getIsin());
                        db.setCoin(myWalletDetailsDBJ.getData().getList().get(i).getCoin());
                        db.setType_1(myWalletDetailsDBJ.getData().getList().get(i).getType_1());
                        db.setCreate_time(myWalletDetailsDBJ.getData().getList().get(i).getCreate_time());
                        db.setCount(myWalletDetailsDBJ.getData().getList().get(i).getCount());
                        db.setType(myWalletDetailsDBJ.getData().getList().get(i).getType());
                        db.setPay_type(myWalletDetailsDBJ.getData().getList().get(i).getPay_type());
                        db.setRemark(myWalletDetailsDBJ.getData().getList().get(i).getRemark());

                        datas.add(db);
                    }
                    myWalletDetailsCB.send("112", datas);
                } else {
                    MyWalletDetailsDB db = new MyWalletDetailsDB();
                    jsonUserCoinTitle(myWalletDetailsDBJ, db);
                    db.setLists(false);
                    datas.add(db);
                    myWalletDetailsCB.send("1120", datas);
                }



            }
        }
    }

    /**
     * Copies the four paging fields onto one wallet row, so every row of a page carries the same
     * totals.
     */
    private static void jsonUserCoinTitle(MyWalletDetailsDBJ dbJ, MyWalletDetailsDB db) {
        db.setAllPage(dbJ.getData().getAllPage());
        db.setPage(dbJ.getData().getPage());
        db.setPageSize(dbJ.getData().getPageSize());
        db.setTotalCount(dbJ.getData().getTotalCount());
    }

    //钱包充值 - 每日限额提醒
    public static void okHttpGetRechargeConf(final Context context, String payType) {
        // myWalletTopUpRechargeCB gets "113" with txt and value on success. It gets "1130" with
        // null on a transport error, or on a non-200 reply together with a toast.
        OkHttpUtils.post().url(GETRECHARGECONF).addHeader("token", token).addParams("payType", payType).build().execute(new StringCallback() {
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
                // Only txt and value are copied into the new DB object, and nothing else from the
                // reply is passed on.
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
        // status selects one of five order listeners, and isComment "1" also selects
        // myOrderWaitEvaluateCB. One reply can therefore reach two listeners: isComment "1" with
        // status "3" sends to both the evaluate listener and the completed listener.
        OkHttpUtils.post().url(GETMYORDER).addHeader("token", token)
                .addParams("page", page)
                .addParams("status", status)
                .addParams("isComment", isComment)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获取用户我的订单 OnError:::", e.toString());
                // This check is separate from the status chain below, not part of an else-if.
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
                    // An empty status means all orders. A status other than "0" to "3" or empty
                    // notifies no status listener.
                    myOrderAllCB.send("1140", null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The completed-orders body is logged twice, once under its own tag and once with
                // all others.
                if ("3".equals(status)) {
                    ToastUtil.showLongLog("获取已完成::::" + response.trim());
                }
                ToastUtil.showLongLog("获取用户我的订单 :::" + response.trim());
                jsonGetMyOrder(response.trim(), context, status, isComment);
            }
        });
    }

    /**
     * Flattens orders into one row per goods item. Each row carries the page totals, the parent
     * order's total, orderNo, pay money and status, plus the item's own fields, so an order with
     * no items contributes no rows.
     */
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
                                // positionSize is the item count of the parent order and is the
                                // same on every row of that order.
                                dbInfo.setPositionSize(info.getData().getList().get(i).getList().size());
                                Log.e("打印这个J：：" + j, "打印size:::" + info.getData().getList().get(i).getList().size());
                                //订单的最后一个条目
                                if ((j + 1) == info.getData().getList().get(i).getList().size()) {
                                    // For an order with 3 items: j=0 gets itemPosition 0 and
                                    // overPosition 0, j=1 gets 1 and 0, and j=2 gets 1 and 1. A
                                    // single-item order gets itemPosition 0 and overPosition 1 on
                                    // its one row.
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
                    // The same routing as in onError applies. If orders exist but none has items,
                    // "114" is still sent, with an empty list.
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
                    // An empty order page reaches the same listeners as a transport error, as
                    // "1140" with null.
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

    /**
     * Copies allPage, page, pageSize and totalCount onto one order row.
     */
    private static void jsonGetMyOrderTitle(MyOrderAllDBJ info, MyOrderAllDB dbInfo) {
        dbInfo.setAllPage(info.getData().getAllPage());
        dbInfo.setPage(info.getData().getPage());
        dbInfo.setPageSize(info.getData().getPageSize());
        dbInfo.setTotalCount(info.getData().getTotalCount());
    }

    //旅行
    public static void okHttpGetTourism(final Context context, String page) {
        // Loads one page of travel sign-ups. myTravelToSignUpCB gets "115" with the data, or
        // "1150" with null on a transport error, a refused reply or an empty list.
        OkHttpUtils.post().url(GETMYTOURISM)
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
                    // The new DBJ holds only data, so the reply's code and msg are not passed on.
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
        // No page parameter is posted. myDriverExamCB gets "116" with the data, or "1160" with
        // null on a transport error, a refused reply or null data.
        OkHttpUtils.post().url(GETMYDRIVER)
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
                // Presence is judged by a non-null data block here, not by list size.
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
        // Loads one page of part-time job sign-ups, reported as "117" or "1170".
        OkHttpUtils.post().url(GETMYJOB)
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
                    // The parsed reply itself is sent, code and msg included, unlike the data-only
                    // copies built in most parsers.
                    myPartTimeJobSignUpCB.send("117", info);
                }else{
                    myPartTimeJobSignUpCB.send("1170", null);
                }
            }
        }
    }

    //培训报名
    public static void okHttpGetTrain(final Context context, String page) {
        // Loads one page of training sign-ups, reported as "118" or "1180".
        OkHttpUtils.post().url(GETMYTRAIN)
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
                    // As with jobs, the whole parsed reply is sent when its list is non-empty.
                    myTraningStudyCB.send("118", info);
                }else{
                    myTraningStudyCB.send("1180", null);
                }
            }
        }
    }

    //座谈会报名
    public static void okHttpGetForum(final Context context, String page) {
        // Loads one page of forum sign-ups, reported as "119" or "1190".
        OkHttpUtils.post().url(GETMYFORUM)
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
                    // The whole parsed reply goes to the listener, and an empty list is reported
                    // as "1190".
                    myColloquiaSignUpCB.send("119", info);
                }else{
                    myColloquiaSignUpCB.send("1190", null);
                }
            }
        }
    }

    //我的简历
    public static void okHttpGetMyResume(final Context context) {
        // myResumeCB gets "120" with the resume, "1200" with null on a transport error or an
        // ordinary refusal, and "12000" for server code 700.
        OkHttpUtils.post().url(GETMYRESUME)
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
                // With code 200 but null data, myResumeCB is not called at all.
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
        // Multipart post: the photo goes as field "head_img" with logoPath as its file name,
        // alongside the text fields. Success is "121" to regListen. A transport error is "1210",
        // and a refused reply is also "1210", with a toast, through jsonTitle's fallback.
        OkHttpUtils.post()
                .url(GETCREATERESUME) // 请求地址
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
                        // regListen gets the same failure code that jsonTitle uses for a refused
                        // reply.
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

        // The same endpoint, fields and "121" or "1210" codes as okHttpCreateResume, but without
        // the head_img file part, so a listener cannot tell which variant finished.
        OkHttpUtils.post()
                .url(GETCREATERESUME) // 请求地址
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
        // phone is posted as tel, name as receiver, sign_area as code and street as address.
        // regListen gets "122" or "1220".
        OkHttpUtils
                .post()
                .url(ADDADDRESS)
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
        // The same field mapping as adding an address, plus addressId. A transport error reaches
        // regListen as "1230", but a refused reply reaches myAddressCB through jsonTitle's "1230"
        // branch.
        OkHttpUtils
                .post()
                .url(UPDATEADDRESS)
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
        // Posts a region code. myAddressCB gets "124" with MyAddressDB rows holding code and name,
        // or "1240" with null on a transport error, a refused reply or an empty list.
        OkHttpUtils
                .post()
                .url(GETCODEANDSCHOOL)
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
            // lists is created before the code check but is sent only on the non-empty path.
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
                } else {
                    myAddressCB.send("1240", null);
                }
            }
        }
    }

    //我的 - 获取地址信息
    public static void okHttpGetAddress(final Context context, String code) {
        // Same endpoint and parameter as okHttpGetCodeAndSchool, but it reads the region list and
        // reports to myNoWayCB as "135" or "1350".
        OkHttpUtils
                .post()
                .url(GETCODEANDSCHOOL)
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
                        // Region code and name go into the generic idid and namename fields, which
                        // jsonGetSchool fills with the school id and sname.
                        myNoWayDB.setIdid(schoolDBJ.getData().getCode().get(i).getCode());
                        myNoWayDB.setNamename(schoolDBJ.getData().getCode().get(i).getName());
                        lists.add(myNoWayDB);
                    }
                    // An empty region list sends nothing here, while jsonGetSchool sends "1360" in
                    // the same case.
                    myNoWayCB.send("135", lists);
                }
            }
        }
    }

    //我的 - 获取学校信息
    public static void okHttpGetSchool(final Context context, String code) {
        // A third use of GETCODEANDSCHOOL. This one reads the school list and reports "136" or
        // "1360" to myNoWayCB.
        OkHttpUtils
                .post()
                .url(GETCODEANDSCHOOL)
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
                // Every non-success path in this parser sends "1360", including a reply whose
                // mapped code is not 200.
                myNoWayCB.send("1360", null);
            }
        }
    }

    //全局 - 底部导航 - 首页
    public static void okHttpHomeIndex(final Context context) {
        // Loads the home tab. homeFGCB gets "125" with the data or "1250" with null, and a refused
        // reply also toasts.
        OkHttpUtils
                .post()
                .url(INDEX)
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
                // There is no emptiness check: any 200 reply is forwarded, even when data is null.
                HomeFGDBJ box = new HomeFGDBJ();
                box.setData(homeFGDBJ.getData());
                homeFGCB.send("125", box);
            }
        }
    }

    //我的 - 获取收货地址列表
    public static void okHttpAddressList(final Context context, String page) {
        // Loads one page of delivery addresses for myAddressReceivingCB, as "126" or "1260".
        OkHttpUtils
                .post()
                .url(GETADDRESSLIST)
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
                // As on the home tab, a 200 reply is forwarded whatever data holds.
                MyAddressReceivingDBJ dbj = new MyAddressReceivingDBJ();
                dbj.setData(myAddressReceivingDBJ.getData());
                myAddressReceivingCB.send("126", dbj);
            }
        }
    }

    //我的 - 设置默认收货地址
    public static void okHttpSetDefault(final Context context, String id) {
        // The id argument is posted as addressId. regListen gets "127" or "1270".
        OkHttpUtils
                .post()
                .url(SETDEFAULT)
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
        // The id argument is posted as addressId. Deletion reports "263" or "2630" to regListen.
        OkHttpUtils
                .post()
                .url(DELADDRESS)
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
        // Fetches the single address for addressId. myAddressDefaultCB gets "128" with data, or
        // "1280" with null on a transport error, a refused reply or null data.
        OkHttpUtils
                .post()
                .url(GETADDRESS)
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
        // The id argument is posted as orderNo. orderLogisticsInfoCB gets "129" or "1290".
        OkHttpUtils
                .post()
                .url(GETLOGISTICS)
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
        // The id argument is posted as orderNo. The result is a bare status to regListen.
        OkHttpUtils
                .post()
                .url(MAKERECEIVE)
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
        // goodid is posted as goods_id and id as orderNo. This call reuses "100" and "1000", the
        // codes okHttpGetCode also sends to regListen, so the two cannot be told apart by code.
        OkHttpUtils
                .post()
                .url(ADDCOMMENT)
                .addHeader("token", token)
                .addParams("orderNo", id)
                .addParams("goods_id", goodid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("添加商品OnError:::", e.toString());
                        regListen.receive("1000");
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
        // The id argument is posted as orderNo. myOrderGoodsCommentCB gets "133", or "1330" on a
        // transport error, a refused reply or null data.
        OkHttpUtils.post()
                .url(GETCOMMENTGOODS) // 请求地址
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
        // The id argument is posted as orderNo. regListen gets "134" or "1340".
        OkHttpUtils.post()
                .url(APPLYREFUND) // 请求地址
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
        OkHttpUtils.post().url(GETTHEME)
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
            // There is no code re-check after jsonTitle, and getData().getList() must be non-null
            // for a 200 reply to be read.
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
        // type is posted as given alongside theme_id and page, and results come back through
        // myCircleGetReplyCB.
        OkHttpUtils.post().url(GETREPLY)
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
        OkHttpUtils.post().url(PRAISE)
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
        // cont is posted as reply_content. regListen gets "141" on success and "1410" on failure.
        OkHttpUtils.post().url(THEMEREPLY)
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


    /**
     * @param typeId 广告类别
     */
    public static void okHttpGetAdv(Context context, String typeId, String errorCode) {//获取广告
        // The caller picks errorCode, and it is used for both a network failure and an empty
        // result.
        OkHttpUtils.post().url(GETADV)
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
        // jsonTitle sends only "1520" to "1560" to adyCB, so a refused reply with any other
        // errorCode reaches regListen.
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


    /**
     * Column fetch for the colloquia: "142" with data for a non-empty list, "1420" otherwise.
     */
    public static void okHttpGetColloquiaType(Context context) {
        OkHttpUtils.post().url(COLLOQUIAGETTYPE)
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
            // data is a plain list here, so its size is checked directly.
            if (colloquiaDBJ.getData().size() > 0) {
                ColloquiaDBJ colloquiaDBJ1 = new ColloquiaDBJ();
                colloquiaDBJ1.setData(colloquiaDBJ.getData());
                colloquiaCB.send("142", colloquiaDBJ1);
            } else {
                colloquiaCB.send("1420", null);
            }
        }
    }


    /**
     * errorCode is used only when the request fails. successCode is passed on to the parser, which
     * builds the empty-result code from it.
     */
    public static void okHttpGetColloquiaList(final Context context, String page, String typeId, String errorCode, final String successCode) {
        OkHttpUtils.post().url(COLLOQUIAGETLIST)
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


    /**
     * Posts item_id. jsonGetColloquiaSignPage reports "144" or "1440".
     */
    public static void okHttpGetColloquiaSignPage(final Context context, String itemId) {
        OkHttpUtils.post().url(COLLOQUIASIGNPAGE)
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
        // orderNo is posted as "orderno" and totalMoney as "price".
        OkHttpUtils.post().url(COLLOQUIAPAYMENT)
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


    /**
     * A balance payment has no body to read, so success sends code with null data.
     */
    private static void jsonGetColloquiaPayYeb(String resp, Context context, String code, String errorCode) {
        if (jsonPayTitle(resp, context, errorCode, "yeb")) {
            yebPayCB.send(code, null);
        }
    }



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
                // Code 900 gets the same notification and toast as any other failure code, and
                // both paths return false.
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
        // recommendCode is posted as rcode and coponId as coupon_id.
        OkHttpUtils.post().url(COLLOQUIASIGNUP)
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

    /**
     * Like the other setters, this replaces a single static listener, so the last registration
     * wins for every HttpUtils instance.
     */
    public void ShopSizeCallBack(String key, ShopSizeCB shopSizeCB) {
        this.shopSizeCB = shopSizeCB;
    }

    public void OrderDetailsCallBack(String key, OrderDetailsCB orderDetailsCB) {
        this.orderDetailsCB = orderDetailsCB;
    }
    public void MyOverOrderCallBack(String key, MyOverOrderCB myOverOrderCB) {
        this.myOverOrderCB = myOverOrderCB;
    }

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


    public void QQNumCallBack(String key, QQNumCB qqNumCB) {
        this.qqNumCB = qqNumCB;
    }
    public void OnLineCarSignUpCallBack(String key, OnLineCarSignUpCB onLineCarSignUpCB) {
        this.onLineCarSignUpCB = onLineCarSignUpCB;
    }


    // ====================================================  派车预约  结束=================



    public void OnLineCarBottomAdvCallBack(String key, OnLineCarBottomAdvCB onLineCarBottomAdvCB) {
        this.onLineCarBottomAdvCB = onLineCarBottomAdvCB;
    }
    //=============================== 派车预约 底部广告 结束=====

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
    /**
     * regListen is the listener most status-only requests here report to, so it has to be
     * registered before any of them completes. msg is only logged.
     */
    public void regCallBack(String msg, RegListenerCB regListen) {
        this.regListen = regListen;
        Log.e("msg:::",msg);
    }








    // --------------------------------okHttpGto消息界面------------------------------

    public void okHttpGetNotice(final Context context, String page, String type) {
        // Instance method, yet it uses the same static token and listeners. homeNewsCB gets "148"
        // with a non-empty list, or "1480" otherwise, except that a 400 reply only toasts.
        OkHttpUtils
                .post()
                .url(GETNOTICE)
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

    /**
     * The code is checked again after jsonTwoTitle, and then an empty list is reported as "1480".
     */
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
        // Posts the notice id. homeNewsInfoCB gets "149" with data, or "1490" on a transport
        // error, null data or a refused reply other than 400.
        OkHttpUtils
                .post()
                .url(GETNOTICEINFO)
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

    /**
     * 条目类型 开课类型
     */
    public void okHttpGetTrainType(final Context context) {
        // No parameters beyond the token. trainingTypeCB gets "162" with the type list, or "1620".
        OkHttpUtils
                .post()
                .url(GETTRAINTYPE)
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

        // The early return has the same effect as the nested if used in other parsers.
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
        // Caller-chosen codes: eromsg for a transport error and msgCode for a non-empty list. An
        // empty list and a refused reply both use "1630" regardless. For example, eromsg "1631"
        // and msgCode "163" report a dropped connection as "1631" but an empty page as "1630".
        OkHttpUtils
                .post()
                .url(GETTRAINLIST)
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
            // The fixed "1630" is used here, not the caller's eromsg.
            trainingStudyListCB.send("1630", null);
        }

    }

    /**
     * 报名界面信息
     *
     * @param itemId 条目ID
     */
    public void okHttpGetTrainSignUpPage(final Context context, String itemId) {
        // Posts item_id. The training sign-up page is reported as "164" or "1640".
        OkHttpUtils
                .post()
                .url(GETTRAINSIGNPAGE)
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
        // Posts the sign-up fields, with idCard as id_card. trainingStudySignUpCB gets "165" with
        // the order data, or "1650".
        OkHttpUtils
                .post()
                .url(GETTRAINSIGNUP)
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
        // Posts to the training payment endpoint and reuses the forum payment parsers. An unknown
        // payType is parsed as a balance payment on reply, but its transport error notifies no
        // listener.
        OkHttpUtils
                .post()
                .url(GETTRAINPAYMENT)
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
        // Posts page and title. trainingStudySearchCB gets "167" or "1670".
        OkHttpUtils
                .post()
                .url(GETTRAINSEARCH)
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
        // Null data and an empty list both give "1670".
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
        // Travel type list for travelPlanTypeCB, reported as "172" or "1720".
        OkHttpUtils
                .post()
                .url(GETTOURISMTYPE)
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
        // Same caller-code scheme as the training list: eromsg for a transport error, msgCode for
        // a non-empty list, and a fixed "1730" for an empty list or a refused reply.
        OkHttpUtils
                .post()
                .url(GETTOURISMLIST)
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
        // Posts item_id. The travel sign-up page is reported as "174" or "1740".
        OkHttpUtils
                .post()
                .url(GETTOURISMSIGNPAGE)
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
        // pNumber is posted as people_number, rcode as given, and idCard as id_card.
        OkHttpUtils
                .post()
                .url(GETTOURISMSIGNUP)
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
        // Same payment routing as training: one parser per payType, with any other payType parsed
        // as a balance payment.
        OkHttpUtils
                .post()
                .url(GETTOURISMPAYMENT)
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
        // Posts page and title. travelPlanSearchCB gets "177" or "1770".
        OkHttpUtils
                .post()
                .url(GETTOURISMSEARCH)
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
        // Goods categories for campusSmallTypeCB, reported as "182" or "1820".
        OkHttpUtils
                .post()
                .url(GETTGOODSCAT)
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

    /* 获取商品的种类 */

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

    /**
     * All filters are posted unchanged. campusMallListCB gets msg with a non-empty list and
     * errorMsg on a transport error.
     */
    public void okHttpGetGoodsList(final Context context, String page, String goodsCat, String sales, String price, String sPrice, String ePrice, String isNew, String name, final String errorMsg, final String msg) {
        OkHttpUtils
                .post()
                .url(GETTGOODSLIST)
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
                // An empty list uses the fixed "1830", not the caller's errorMsg.
                campusMallListCB.send("1830", null);
            }
        }
    }


    /**
     * Posts item_id. campusMallListPageCB gets "184" with the goods page, or "1840".
     */
    public void okHttpGetGoodsPage(final Context context, String itemId) {
        OkHttpUtils
                .post()
                .url(GETTGOODSPAGE)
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
        // Posts goodsAttr to addCart1, while okHttpGetGoodsAddCarts posts the same parameter to
        // addCart. Both report "185" or "1850" to regListen, so the listener cannot tell them
        // apart.
        OkHttpUtils
                .post()
                .url(GETTGOODSADDCARTT)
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

    /**
     * jsonTwoTitle has no "1850" branch, so a refused reply other than 400 reaches regListen as
     * "1850" with a toast.
     */
    private void jsonAddCarts(String response, Context context) {
        if (jsonTwoTitle(response, context, "1850")) {
            regListen.receive("185");
        }
    }

    //加入购物车
    public void okHttpGetGoodsAddCarts(final Context context, String goods) {
        OkHttpUtils
                .post()
                .url(GETTGOODSADDCART)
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


    /**
     * Posts the buy details. campusMallMakeOrderCB gets "186" when the order goods list is
     * non-empty, or "1860".
     */
    public void okHttpMakeOrder(final Context context, String buyModel, String cartIdStr, String goodId, String count, String isRob, String attrCode, String specKey) {
        OkHttpUtils
                .post()
                .url(MAKEORDER)
                .addHeader("token", token)
                .addParams("buyModel", buyModel)
                .addParams("cartIdStr", cartIdStr)
                .addParams("goods_id", goodId)
                .addParams("count", count)
                .addParams("isRob", isRob)
                .addParams("attr_code", attrCode)
                .addParams("spec_key", specKey)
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
                // An order with no goods rows is reported as "1860", the same as a failure.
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
                                  String recode, String pay, final String errorMsg, final String msg, String attrCode, String specKey) {

        // Posts the full order and hands the reply to the payment parser chosen by payType. "wx"
        // and "zfb" expect payment data, and anything else is read as a balance payment. type is
        // posted as orderType, coupon as coupon_id and pay as pay_money.
        OkHttpUtils
                .post()
                .url(CREATEORDER)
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
                .addParams("attr_code", attrCode)
                .addParams("spec_key", specKey)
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


    /**
     * workType is posted as category, today as type and way as settle_mode. jobListCB gets "191"
     * or "1910".
     */
    public void okHttpGetJobList(final Context context, String page, final String workType, String workArea, String today, String way) {
        OkHttpUtils.post()
                .url(JOBGETJOB)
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


    /**
     * Region list for the job screen. A transport error is reported as "7777" without logging.
     */
    public void okHttpWorkArea(final Context context) {
        OkHttpUtils
                .post()
                .url(JOBADDRESS)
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
                // The region data is a plain list, and a non-empty one is sent as "777".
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


    /**
     * jobGetResume result: getMyResumeCB gets "192" with data, "1920" on failure or null data, and
     * "19200" for server code 700.
     */
    public void okHttpGetResume(final Context context) {
        OkHttpUtils
                .post()
                .url(JOBGETRESUME)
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
        // Posts item_id and resume_id. regListen gets "193", or "1930" on a transport error or a
        // refused reply other than 400.
        OkHttpUtils
                .post()
                .url(JOBSIGNUP)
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


    /**
     * Posts page and title. jobSearchCB gets "194" with results, or "1940" on a transport error,
     * null data, an empty list or a refused reply.
     */
    public void okHttpJobSearch(final Context context, String page, String title) {
        OkHttpUtils
                .post()
                .url(JOBSEARCH)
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


    /**
     * News categories for newsTypeCB, reported as "202" or "2020".
     */
    public void okHttpNewsType(final Context context) {
        OkHttpUtils
                .post()
                .url(NEWSGETTYPE)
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


    /**
     * from picks the success code: "1" to "9" map to "2031" to "2039". Every failure is "2030"
     * whatever from is. A refused reply notifies nobody, because jsonTwoTitle's "2030" branch is
     * empty.
     */
    public void okHttpNewsList(final Context context, String page, String type, final String from) {

        OkHttpUtils
                .post()
                .url(NEWSGETLIST)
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
        // All nine cases send the same "2030". A from value outside "1" to "9" sends nothing.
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
        // The code is "203" followed by from, so from "4" gives "2034". A from value outside "1"
        // to "9" sends nothing.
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

    public void okHttpNewsSearch(final Context context, String page, String title)
    {
        // Posts page and title with no logging. newsSearchCB gets "204" or "2040".
        OkHttpUtils
                .post()
                .url(NEWSSEARCH)
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("title", title)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        newsSearchCB.send("2040", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        String json = response.trim();
                        jsonNewsSearch(json, context);
                    }
                });
    }

    private void jsonNewsSearch(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2040"))
        {
            NewsSearchDBJ newsSearchBJ = new Gson().fromJson(json, NewsSearchDBJ.class);
            if (newsSearchBJ.getData() != null)
            {
                if (newsSearchBJ.getData().getList().size() > 0)
                {
                    NewsSearchDBJ newsSearchBJSucc = new NewsSearchDBJ();
                    newsSearchBJSucc.setData(newsSearchBJ.getData());

                    newsSearchCB.send("204", newsSearchBJSucc);
                }
                else
                {
                    newsSearchCB.send("2040", null);
                }
            }
            else
            {
                newsSearchCB.send("2040", null);
            }
        }
    }

    //驾校搜索
    public void okHttpCarSearch(final Context context, String page, String dsname)
    {
        // dsname is posted with page. onlineCarSearchCB gets "211" with results, or "2110".
        OkHttpUtils
                .post()
                .url(CARSEARCH)
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("dsname", dsname)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        onlineCarSearchCB.send("2110", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        String json = response.trim();
                        jsonCarSearch(json, context);
                    }
                });
    }

    private void jsonCarSearch(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2110"))
        {
            OnlineCarSearchDBJ onlineCarSearchBJ = new Gson().fromJson(json, OnlineCarSearchDBJ.class);
            if (onlineCarSearchBJ.getData() != null)
            {
                if (onlineCarSearchBJ.getData().getList().size() > 0)
                {
                    OnlineCarSearchDBJ onlineCarSearchBJSucc = new OnlineCarSearchDBJ();
                    onlineCarSearchBJSucc.setData(onlineCarSearchBJ.getData());

                    onlineCarSearchCB.send("211", onlineCarSearchBJSucc);
                }
                else
                {
                    onlineCarSearchCB.send("2110", null);
                }
            }
            else
            {
                onlineCarSearchCB.send("2110", null);
            }
        }
    }

    //获取购物车商品
    public void okHttpGetGoodsGetCartGoods(final Context context, String page)
    {
        // Loads one page of cart goods. shopCarListCB gets "230" with a non-empty list, or "2300".
        OkHttpUtils
                .post()
                .url(GETTGOODSGETCARTGOODS)
                .addHeader("token", token)
                .addParams("page", page)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("获取购物车商品OnError：：：", e.toString());
                        shopCarListCB.send("2300", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("获取购物车商品：：：", response.trim());
                        String json = response.trim();
                        jsonGoodsListGoods(json, context);
                    }
                });
    }

    private void jsonGoodsListGoods(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2300"))
        {
            ShopCarListDBJ shopCarListDBJ = new Gson().fromJson(json, ShopCarListDBJ.class);
            if (shopCarListDBJ.getData() != null)
            {
                if (shopCarListDBJ.getData().getList().size() > 0)
                {
                    ShopCarListDBJ shopCarListDBJSucc = new ShopCarListDBJ();
                    shopCarListDBJSucc.setData(shopCarListDBJ.getData());
                    shopCarListCB.send("230", shopCarListDBJSucc);
                }
                else
                {
                    shopCarListCB.send("2300", null);
                }
            }
            else
            {
                shopCarListCB.send("2300", null);
            }
        }
    }

    //修改购物车商品数量
    public void okHttpGetGoodsGetCartGoodsNum(final Context context, String cartId, String num)
    {
        // Posts cartId and num. The result reaches regListen through jsonCode as "231" or "2310",
        // not shopCarListCB.
        OkHttpUtils
                .post()
                .url(GETTGOODSGETCARTUPDATECARTNUM)
                .addHeader("token", token)
                .addParams("cartId", cartId)
                .addParams("num", num)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        regListen.receive("2310");
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        String json = response.trim();
                        jsonCode(json, context, "2310", "231");
                    }
                });
    }

    private void jsonGoodsListGoodsNum(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2310"))
        {
            ShopCarListDBJ shopCarListDBJ = new Gson().fromJson(json, ShopCarListDBJ.class);
            if (shopCarListDBJ.getData() != null)
            {
                if (shopCarListDBJ.getData().getList().size() > 0)
                {
                    ShopCarListDBJ shopCarListDBJSucc = new ShopCarListDBJ();
                    shopCarListDBJSucc.setData(shopCarListDBJ.getData());
                    shopCarListCB.send("231", shopCarListDBJSucc);
                }
                else
                {
                    shopCarListCB.send("2310", null);
                }
            }
            else
            {
                shopCarListCB.send("2310", null);
            }
        }
    }

    //修改购物车商品状态
    public void okHttpGetGoodsGetCartGoodsStatus(final Context context, String cartId, String status)
    {
        // Posts cartId and status to the cart selected-status endpoint, and shopCarListCB gets
        // "232" with the returned cart list. A transport error, null data or an empty list gives
        // "2320" there. A refused reply goes to regListen as "2320", because jsonTwoTitle has no
        // branch for it.
        OkHttpUtils
                .post()
                .url(GETTGOODSGETCARTUPDATECARTSELECTEDSTATUS)
                .addHeader("token", token)
                .addParams("cartId", cartId)
                .addParams("status", status)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        shopCarListCB.send("2320", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        String json = response.trim();
                        jsonGoodsListGoodsStatus(json, context);
                    }
                });
    }

    private void jsonGoodsListGoodsStatus(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2320"))
        {
            ShopCarListDBJ shopCarListDBJ = new Gson().fromJson(json, ShopCarListDBJ.class);
            if (shopCarListDBJ.getData() != null)
            {
                if (shopCarListDBJ.getData().getList().size() > 0)
                {
                    ShopCarListDBJ shopCarListDBJSucc = new ShopCarListDBJ();
                    shopCarListDBJSucc.setData(shopCarListDBJ.getData());
                    shopCarListCB.send("232", shopCarListDBJSucc);
                }
                else
                {
                    shopCarListCB.send("2320", null);
                }
            }
            else
            {
                shopCarListCB.send("2320", null);
            }
        }
    }


    //修改购物车商品全选状态
    public void okHttpGetGoodsGetCartGoodsStatusAll(final Context context, String cartId, String status)
    {
        // Same pattern as the single-status call, but it posts to the goods selected-status
        // endpoint and uses "233" and "2330".
        OkHttpUtils
                .post()
                .url(GETTGOODSGETCARTUPDATECARTGOODSSELECTEDSTATUS)
                .addHeader("token", token)
                .addParams("cartId", cartId)
                .addParams("status", status)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        shopCarListCB.send("2330", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        String json = response.trim();
                        jsonGoodsListGoodsStatusAll(json, context);
                    }
                });
    }

    private void jsonGoodsListGoodsStatusAll(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2330"))
        {
            ShopCarListDBJ shopCarListDBJ = new Gson().fromJson(json, ShopCarListDBJ.class);
            if (shopCarListDBJ.getData() != null)
            {
                if (shopCarListDBJ.getData().getList().size() > 0)
                {
                    ShopCarListDBJ shopCarListDBJSucc = new ShopCarListDBJ();
                    shopCarListDBJSucc.setData(shopCarListDBJ.getData());
                    shopCarListCB.send("233", shopCarListDBJSucc);
                }
                else
                {
                    shopCarListCB.send("2330", null);
                }
            }
            else
            {
                shopCarListCB.send("2330", null);
            }
        }
    }

    //删除购物车单个商品
    public void okHttpDelCartGoods(final Context context, String cartId)
    {
        // Posts cartId. The result reaches regListen through jsonCode as "234" or "2340".
        OkHttpUtils
                .post()
                .url(DELCARTGOODS)
                .addHeader("token", token)
                .addParams("cartId", cartId)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        regListen.receive("2340");
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        String json = response.trim();
                        jsonCode(json, context, "2340", "234");
                    }
                });
    }

    private void jsonDelCartGoods(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2340"))
        {
            ShopCarListDBJ shopCarListDBJ = new Gson().fromJson(json, ShopCarListDBJ.class);
            if (shopCarListDBJ.getData() != null)
            {
                if (shopCarListDBJ.getData().getList().size() > 0)
                {
                    ShopCarListDBJ shopCarListDBJSucc = new ShopCarListDBJ();
                    shopCarListDBJSucc.setData(shopCarListDBJ.getData());
                    shopCarListCB.send("234", shopCarListDBJSucc);
                }
                else
                {
                    shopCarListCB.send("2340", null);
                }
            }
            else
            {
                shopCarListCB.send("2340", null);
            }
        }
    }

    //删除购物车全部商品
    public void okHttpDelCartGoodsAll(final Context context)
    {
        // Only the token is posted. An empty list in the reply is reported to shopCarListCB as
        // "2350", the same code as a failure.
        OkHttpUtils
                .post()
                .url(DELCARTGOODSALL)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        shopCarListCB.send("2350", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        String json = response.trim();
                        jsonDelCartGoodsAll(json, context);
                    }
                });
    }

    private void jsonDelCartGoodsAll(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2350"))
        {
            ShopCarListDBJ shopCarListDBJ = new Gson().fromJson(json, ShopCarListDBJ.class);
            if (shopCarListDBJ.getData() != null)
            {
                if (shopCarListDBJ.getData().getList().size() > 0)
                {
                    ShopCarListDBJ shopCarListDBJSucc = new ShopCarListDBJ();
                    shopCarListDBJSucc.setData(shopCarListDBJ.getData());
                    shopCarListCB.send("235", shopCarListDBJSucc);
                }
                else
                {
                    shopCarListCB.send("2350", null);
                }
            }
            else
            {
                shopCarListCB.send("2350", null);
            }
        }
    }

    //获得我的收藏列表
    public void okHttpGetCollection(final Context context, String page)
    {
        // Loads one page of collections. myCollectionCB gets "236" with a non-empty list, or
        // "2360".
        OkHttpUtils
                .post()
                .url(GETCOLLECTION)
                .addHeader("token", token)
                .addParams("page", page)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("获得我的收藏列表OnError:::", e.toString());
                        myCollectionCB.send("2360", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("获得我的收藏列表:::", response.trim());
                        String json = response.trim();
                        jsonGetCollection(json, context);
                    }
                });
    }

    private void jsonGetCollection(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2360"))
        {
            MyCollectionDBJ myCollectionDBJ = new Gson().fromJson(json, MyCollectionDBJ.class);
            if (myCollectionDBJ.getData() != null)
            {
                if (myCollectionDBJ.getData().getList().size() > 0)
                {
                    MyCollectionDBJ myCollectionDBJSucc = new MyCollectionDBJ();
                    myCollectionDBJSucc.setData(myCollectionDBJ.getData());
                    myCollectionCB.send("236", myCollectionDBJSucc);
                }
                else
                {
                    myCollectionCB.send("2360", null);
                }
            }
            else
            {
                myCollectionCB.send("2360", null);
            }
        }
    }

    //添加订单收藏(添加)
    public void okHttpAddTCollection(final Context context, String goodsId)
    {
        // Posts goods_id to addCollection1. The result shares "237" and "2370" with
        // okHttpAddCollection.
        OkHttpUtils
                .post()
                .url(ADDCOLLECTIONT)
                .addHeader("token", token)
                .addParams("goods_id", goodsId)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("商品收藏OnError：：", e.toString());
                        regListen.receive("2370");
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("商品收藏：", response.trim());
                        String json = response.trim();
                        jsonCode(json, context, "2370", "237");
                    }
                });
    }

    //添加订单收藏(添加)
    public void okHttpAddCollection(final Context context, String goodsId)
    {
        // Posts goods_id to addCollection, with the same regListen codes as the addCollection1
        // call.
        OkHttpUtils
                .post()
                .url(ADDCOLLECTION)
                .addHeader("token", token)
                .addParams("goods_id", goodsId)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("商品收藏OnError：：", e.toString());
                        regListen.receive("2370");
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("商品收藏：", response.trim());
                        String json = response.trim();
                        jsonCode(json, context, "2370", "237");
                    }
                });
    }

    //取消订单收藏(删除)
    public void okHttpCancelCollection(final Context context, String collectionId)
    {
        // Posts collectionId. regListen gets "238" or "2380".
        OkHttpUtils
                .post()
                .url(CANCELCOLLECTION)
                .addHeader("token", token)
                .addParams("collectionId", collectionId)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("取消收藏", "取消收藏OnError::" + e.toString());
                        regListen.receive("2380");
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("取消收藏::::", response.trim());
                        String json = response.trim();
                        jsonCode(json, context, "2380", "238");
                    }
                });
    }

    //修改订单数量
    public void okHttpUpDateOrderNum(final Context context, String goodsId, String count)
    {
        // Posts goods_id and count. regListen gets "239". "2390" has its own branch in
        // jsonTwoTitle, which notifies regListen and toasts.
        OkHttpUtils
                .post()
                .url(UPDATEORDERNUM)
                .addHeader("token", token)
                .addParams("goods_id", goodsId)
                .addParams("count", count)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        regListen.receive("2390");
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        String json = response.trim();
                        jsonUpDateOrderNum(json, context);
                    }
                });
    }

    private void jsonUpDateOrderNum(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2390"))
        {
            regListen.receive("239");
        }
    }

    //驾校列表
    public void okHttpGetDriverList(final Context context, String page, String rgnId, String price, String clicks)
    {
        // rgnId is posted as rgn_id. onLineCarListCB gets "212" with a non-empty list, or "2120".
        OkHttpUtils
                .post()
                .url(DRIVERGETDRIVER)
                .addHeader("token", token)
                .addParams("rgn_id", rgnId)
                .addParams("page", page)
                .addParams("price", price)
                .addParams("clicks", clicks)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("驾校模块 列表展示 onError:::", e.toString());
                        onLineCarListCB.send("2120", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("驾校模块 列表展示 :: ", response.toString());
                        String json = response.trim();
                        jsonGetDriverList(json, context);
                    }
                });
    }

    private void jsonGetDriverList(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2120"))
        {
            OnLineCarListDBJ onLineCarListDBJ = new Gson().fromJson(json, OnLineCarListDBJ.class);
            if (200 == onLineCarListDBJ.getCode())
            {
                if (onLineCarListDBJ.getData().getList().size() > 0)
                {
                    OnLineCarListDBJ onLineCarListDBJSucc = new OnLineCarListDBJ();
                    onLineCarListDBJSucc.setData(onLineCarListDBJ.getData());
                    onLineCarListCB.send("212", onLineCarListDBJSucc);
                }
                else
                {
                    onLineCarListCB.send("2120", null);
                }
            }
        }
    }

    //驾校详情
    public void okHttpGetDriverDetails(final Context context, String driverId)
    {
        // Posts driver_id. Success means a non-empty packageX list in the reply.
        OkHttpUtils
                .post()
                .url(DRIVERGETDETAILS)
                .addHeader("token", token)
                .addParams("driver_id", driverId)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("驾校模块 驾校详情 onError:::", e.toString());
                        onLineCarDetailsCB.send("2130", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("驾校模块 驾校详情 :: ", response.toString());
                        String json = response.trim();
                        jsonGetDriverDetails(json, context);
                    }
                });
    }

    private void jsonGetDriverDetails(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2130"))
        {
            OnLineCarDetailsDBJ onLineCarDetailsDBJ = new Gson().fromJson(json, OnLineCarDetailsDBJ.class);
            if (200 == onLineCarDetailsDBJ.getCode())
            {
                // The details count as present only when packageX has at least one entry.
                // Otherwise "2130" is sent.
                if (onLineCarDetailsDBJ.getData().getPackageX().size() > 0)
                {
                    OnLineCarDetailsDBJ onLineCarDetailsDBJSucc = new OnLineCarDetailsDBJ();
                    onLineCarDetailsDBJSucc.setData(onLineCarDetailsDBJ.getData());
                    onLineCarDetailsCB.send("213", onLineCarDetailsDBJSucc);
                }
                else
                {
                    onLineCarDetailsCB.send("2130", null);
                }
            }
        }
    }

    //驾校报名页信息
    public void okHttpGetDriverPageDetails(final Context context, String dpackageId)
    {
        // Posts dpackage_id. onLineCarSignPageCB gets "214" with page data, or "2140".
        OkHttpUtils
                .post()
                .url(DRIVERGETSIGNPAGE)
                .addHeader("token", token)
                .addParams("dpackage_id", dpackageId)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("驾校报名页信息 onError:::", e.toString());
                        onLineCarSignPageCB.send("2140", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("驾校模块 驾校报名页信息 :: ", response.toString());
                        String json = response.trim();
                        jsonGetDriverSignPage(json, context);
                    }
                });
    }

    private void jsonGetDriverSignPage(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2140"))
        {
            OnLineCarSignPageDBJ onLineCarSignPageDBJ = new Gson().fromJson(json, OnLineCarSignPageDBJ.class);
            if (200 == onLineCarSignPageDBJ.getCode())
            {
                if (onLineCarSignPageDBJ.getData() != null)
                {
                    OnLineCarSignPageDBJ onLineCarSignPageDBJSucc = new OnLineCarSignPageDBJ();
                    onLineCarSignPageDBJSucc.setData(onLineCarSignPageDBJ.getData());
                    onLineCarSignPageCB.send("214", onLineCarSignPageDBJSucc);
                }
                else
                {
                    onLineCarSignPageCB.send("2140", null);
                }
            }
        }
    }

    //驾校报名
    public void okHttpGetDriverSignUp(final Context context, String dpackageId, String name, String idNumber,
                                      String rcode, String justIdPhoto, String backIdPhoto, String bust,
                                      String checkPhoto, String trpermit, String couponMoney, String couponId)
    {
        // The photo arguments are posted as plain form strings, not file parts, and idNumber goes
        // as ID_number. onLineCarSignUpCB gets "215" or "2150".
        OkHttpUtils
                .post()
                .url(DRIVERSIGNUP)
                .addHeader("token", token)
                .addParams("dpackage_id", dpackageId)
                .addParams("name", name)
                .addParams("ID_number", idNumber)
                .addParams("rcode", rcode)
                .addParams("just_IDphoto", justIdPhoto)
                .addParams("back_IDphoto", backIdPhoto)
                .addParams("bust", bust)
                .addParams("check_photo", checkPhoto)
                .addParams("trpermit", trpermit)
                .addParams("coupon_money", couponMoney)
                .addParams("coupon_id", couponId)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("驾校报名页信息 onError:::", e.toString());
                        onLineCarSignUpCB.send("2150", null);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("驾校模块 驾校报名页信息 :: ", response.toString());
                        String json = response.trim();
                        jsonGetDriverSignUp(json, context);
                    }
                });
    }

    private void jsonGetDriverSignUp(String json, Context context)
    {
        if (jsonTwoTitle(json, context, "2150"))
        {
            OnLineCarSignUpDBJ onLineCarSignUpDBJ = new Gson().fromJson(json, OnLineCarSignUpDBJ.class);
            if (200 == onLineCarSignUpDBJ.getCode())
            {
                if (onLineCarSignUpDBJ.getData() != null)
                {
                    OnLineCarSignUpDBJ onLineCarSignUpDBJSucc = new OnLineCarSignUpDBJ();
                    onLineCarSignUpDBJSucc.setData(onLineCarSignUpDBJ.getData());
                    onLineCarSignUpCB.send("215", onLineCarSignUpDBJSucc);
                }
                else
                {
                    onLineCarSignUpCB.send("2150", null);
                }
            }
        }
    }

    //网上学车 报名支付
    public void okHttpGetCarSignPay(final Context context, final String payType, String orderNo, String price, final String errorMsg, final String msg) {

        // Same payment routing as the other sign-up payments, posted to the driving payment
        // endpoint with orderNo as "orderno".
        OkHttpUtils
                .post()
                .url(DRIVERGETPAYMENT)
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
        // Shares jobAddressCB with okHttpWorkArea but uses "217" and "2170". A refused reply goes
        // to regListen as "2170".
        OkHttpUtils
                .post()
                .url(DRIVERGETRGN)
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
        // Advert list under the driving screen. onLineCarBottomAdvCB gets "218" with a non-empty
        // list, or "2180".
        OkHttpUtils
                .post()
                .url(GETDRIVERADV)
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
        // type "1" reports to circleHotTalkCB and "2" to circleBigTalkCB, both with "240" or
        // "2400". Any other type notifies nothing. A refused reply notifies neither, because
        // jsonTwoTitle's "2400" branch is empty.
        OkHttpUtils
                .post()
                .url(GETHOTTHEME)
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
                    // Both types parse into the same CircleHotTalkDBJ, and type decides only which
                    // listener receives it.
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
        // Same endpoint as okHttpGetHotTheme with page and more added. moreCirleTalkCB gets "241"
        // or "2410".
        OkHttpUtils
                .post()
                .url(GETHOTTHEME)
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
        // Posts content_id and page. circleReplyCB gets "242" or "2420".
        OkHttpUtils
                .post()
                .url(GETMOREREPLY)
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
                // Only a null list fails here. An empty list is still sent with "242".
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
        // Only the token is posted. jsonGetFedBackConf forwards a non-null data block as "250".
        OkHttpUtils
                .post()
                .url(GETFEDBACKCONF)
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
        // mark and txt are posted as given. regListen gets "251" or "2510".
        OkHttpUtils
                .post()
                .url(ADDFEEDBACK)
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
        // Posts orderNo to SENDNOTICE. regListen gets "252" or "2520".
        OkHttpUtils
                .post()
                .url(SENDNOTICE)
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
        // Posts orderNo. orderDetailsCB gets "253" when the reply's orderlist is non-empty.
        OkHttpUtils
                .post()
                .url(GETORDERINFO)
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
                // An empty orderlist is reported as "2530", the same as a failure.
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
        // Posts the photo strings for an existing sign-up id. regListen gets "254" or "2540".
        OkHttpUtils
                .post()
                .url(DRIVERPERFECT)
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

        // orderno is posted as "orderNo" here, while the sign-up payments post "orderno". payType
        // picks the parser as in the other payment calls.
        OkHttpUtils
                .post()
                .url(ORDERPAYMONEY)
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
        // Unlike the other payment calls, a reply with an unrecognised payType is not parsed at
        // all, so no listener hears anything.
        OkHttpUtils
                .post()
                .url(RECHARGE)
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

        // Posts goods_id. shopSizeCB gets "288" or "2880".
        OkHttpUtils
                .post()
                .url(GETATTRSPEC)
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

    /**
     * This parser uses jsonTitle, so a refused reply sends "2880" to shopSizeCB without a toast.
     */
    private void jsonShopSizeChoose(String jsonStr, Context context) {
        if (jsonTitle(jsonStr, context, "2880")) {
            ShopSizeDBJ shopSizeDBJ = new Gson().fromJson(jsonStr, ShopSizeDBJ.class);
            if (shopSizeDBJ.getData() == null) {
                shopSizeCB.send("2880", null);
            } else {
                // Either non-empty attributes or non-empty specs is enough, and the parsed reply
                // itself is sent with "288".
                if (shopSizeDBJ.getData().getAttr().size() > 0 || shopSizeDBJ.getData().getSpec().size() > 0) {
                    shopSizeCB.send("288", shopSizeDBJ);
                } else {
                    shopSizeCB.send("2880", null);
                }
            }
        }
    }

}
