package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung.body.circle.CircleHotTalkCB;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/*
 * 服务器接口地址以及网络请求使用的静态回调与会话状态
 */
public class HttpUtils {
    /**
     * 服务器地址
     */
    private static final String URL = "http://server.example/api.php";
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
    private static final String COLLOQUIAREFRESHTOKEN = URL + "/User/User/refreshToken";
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
    public static final String ADDFEEDBACK = URL + "/User/User/addFeedBack";
    public static final String GETFEDBACKCONF = URL + "/User/User/getFeedBackConf";
    /**
     * 获取申请退款
     */
    private static final String APPLYREFUND = URL + "/Shop/Order/applyRefund";
    /**
     * 获取发布列表
     */
    private static final String GETTHEME = URL + "/circle/circle/gettheme";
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
        this.context = context;
        token = SpUtil.obtainToken(context) != null ? SpUtil.obtainToken(context) : "";
    }

    private static Context context;
    private static String token;
    /**
     * 注册与上传结果监听回调
     */
    private static RegListenerCB regListen;
    /**
     * 列表页面广告
     */
    private static AdvCB adyCB;
    /**
     * 首页数据
     */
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
    private static TrainingStudySearchCB trainingStudySearchCB;
    /**
     * 商城超市里面的大分类
     */
    private static CampusSmallTypeCB campusSmallTypeCB;
    /**
     * 商城超市里面的小分类里面的相关商品列表
     */
    private static CampusMallListPageCB campusMallListPageCB;
    /**
     * 商城超市里面的小分类里面商品的规格属性
     */
    private static ShopSizeCB shopSizeCB;
    /**
     * 商城超市商品列表
     */
    private static CampusMallListCB campusMallListCB;
    /**
     * 购物车里面的相关信息
     */
    private static ShopCarListCB shopCarListCB;
    /**
     * 创建订单
     */
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    /**
     * 获取我的报名列表里面的兼职
     */
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB;
    /**
     * 获取我的报名列表里面的训练
     */
    private static MyTraningStudyCB myTraningStudyCB;
    /**
     * 获取我的报名列表里面的旅游
     */
    private static MyTravelToSignUpCB myTravelToSignUpCB;
    /**
     * 获取我的报名列表里面的驾考陪驾
     */
    private static MyDriverExamCB myDriverExamCB;
    /**
     * 获取我的报名列表里面的论坛
     */
    private static MyColloquiaSignUpCB myColloquiaSignUpCB;
    /**
     * 获取我的简历
     */
    private static MyResumeCB myResumeCB;
    /**
     * 我的收藏
     */
    private static MyCollectionCB myCollectionCB;
    /**
     * 旅游列表，类型，广告，搜索，页面
     */
    private static TravelPlanListCB travelPlanListCB;
    private static TravelPlanTypeCB travelPlanTypeCB;
    private static TravelPlanSearchCB travelPlanSearchCB;
    private static TravelPlanSignUpCB travelPlanSignUpCB;
    private static TravelPlanPageCB travelPlanPageCB;
    /**
     * 论坛，类型，列表，报名，页面
     */
    private static ColloquiaCB colloquiaCB;
    private static ColloquiaListCB colloquiaListCB;
    private static ColloquiaPageCB colloquiaPageCB;
    private static ColloquiaSignUpCB colloquiaSignUpCB;
    /**
     * 创建简历初始化数据
     */
    private static GetMyResumeCB getMyResumeCB;
    /**
     * 充值
     */
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB;
    /**
     * 钱包明细
     */
    private static MyWalletDetailsCB myWalletDetailsCB;
    /**
     * 兼职列表
     */
    private static JobListCB jobListCB;
    /**
     * 兼职地区信息
     */
    private static JobAddressCB jobAddressCB;
    /**
     * 我的地址专用
     */
    private static MyAddressCB myAddressCB;
    private static MyAddressDefaultCB myAddressDefaultCB;
    private static MyAddressReceivingCB myAddressReceivingCB;
    /**
     * 选择学校
     */
    private static MyChooseSchoolCB myChooseSchoolCB;
    /**
     * 兼职搜索
     */
    private static JobSearchCB jobSearchCB;
    /**
     * 获取QQ号码
     */
    private static QQNumCB qqNumCB;
    /**
     * 在线驾考的广告
     */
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
    private static NewsListCB newsListCB;
    /**
     * 新闻搜索的
     */
    private static NewsSearchCB newsSearchCB;
    /**
     * 新闻服务类型
     */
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
    private static MyCouponCB myCouponCB;
    private static MyCreditsCB myCreditsCB;
    /**
     * 广场的大类回复列表
     */
    private static CircleBigTalkCB circleBigTalkCB;
    /**
     * 广场的评论回复列表
     */
    private static MoreCirleTalkCB moreCirleTalkCB;
    private static OrderDetailsCB orderDetailsCB;
    private static FeedBackCB feedBackCB;
    /**
     * 获取订单列表未支付
     */
    private static MyOrderWaitPayCB myOrderWaitPayCB;
    /**
     * 获取订单列表未发货
     */
    private static MyOrderWaitShipmentCB myOrderWaitShipmentCB;
    /**
     * 获取订单列表待收货
     */
    private static MyOrderWaitReceivingCB myOrderWaitReceivingCB;
    /**
     * 获取订单列表待评价
     */
    private static MyOrderWaitEvaluateCB myOrderWaitEvaluateCB;
    /**
     * 订单商品评论
     */
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    /**
     * 获取订单列表已完成
     */
    private static MyOverOrderCB myOverOrderCB;
    /**
     * 获取订单列表已返现
     */
    private static MyOrderHGetNewCB myOrderHGetNewCB;
    /**
     * 获取无法使用的优惠卷
     */
    private static MyNoWayCB myNoWayCB;
    /**
     * 获取订单列表全部
     */
    private static MyOrderAllCB myOrderAllCB;
    /**
     * 物流信息
     */
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    /**
     * 全部的大类 ->一级回复
     */
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    /**
     * 通用的单字符串返回回调
     */
    private static OneStringCB oneStringCB;
    /**
     * 余额支付
     */
    private static YebPayCB yebPayCB;
    /**
     * 阿里支付
     */
    private static AliPayCB aliPayCB;
    /**
     * 微信支付
     */
    private static WxPayInfoCB wxPayInfoCB;

    public static void okHttpUpLoadFile(Context context, final String url, File mFile) {
        OkHttpUtils.post().url(UPLOADFILE).addHeader("token", token).addFile("upfile", url, mFile).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("上传文件OnError:::", e.toString());
                regListen.receive("1040");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("上传文件:::", response.toString());
                jsonFile(response.trim(), context);
            }
        });
    }

}
