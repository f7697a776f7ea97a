package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.LoginDBJ;
import com.dalnonor.coolgung.body.RefreshTokenDBJ;
import com.dalnonor.coolgung.body.RegisteDBJ;
import com.dalnonor.coolgung.body.StatusCodeDBJ;
import com.dalnonor.coolgung.body.UserInfoDBJ;
import com.dalnonor.coolgung.body.my.MyCouponDB;
import com.dalnonor.coolgung.body.my.MyCouponDBJ;
import com.dalnonor.coolgung.body.my.MyCreditsDB;
import com.dalnonor.coolgung.body.my.MyCreditsDBJ;
import com.dalnonor.coolgung.body.my.MyWalletDetailsDB;
import com.dalnonor.coolgung.body.my.MyWalletDetailsDBJ;
import com.dalnonor.coolgung.body.my.PerfectImageDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.my.MyCouponCB;
import com.dalnonor.coolgung.callback.my.MyCreditsCB;
import com.dalnonor.coolgung.callback.my.MyWalletDetailsCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Static helpers for the user-account endpoints. Each request reports back through one of the
 * static callback slots below, using string codes. Most pair a success code such as "102" with a
 * failure code formed by appending "0", such as "1020". Responses are trimmed, and Gson parses
 * them only after jsonTitle returns true for that failure code.
 */
public class HttpUtils {
    /**
     * One shared listener for login, registration, password, profile-field and user-info results.
     * Assigning it again replaces the receiver for all of them.
     */
    private static RegListenerCB regListen;

    /**
     * Every request made after login sends this as the "token" header. The value is read when each
     * request is built, so it must hold the current token before the call.
     */
    private static String token;

    /**
     * Receives "104" and the new head image path after an avatar upload.
     */
    private static OneStringCB oneStringCB;
    
    /**
     * Receives "111" with a page of credit rows, or "1110" with null when the request itself
     * fails.
     */
    private static MyCreditsCB myCreditsCB;

    /**
     * Receives "109" with coupon rows, or "1090" with null when the request itself fails.
     */
    private static MyCouponCB myCouponCB;

    /**
     * Receives "112" with wallet rows. "1120" arrives either with null on a transport error or
     * with a one-row placeholder list when the page is empty.
     */
    private static MyWalletDetailsCB myWalletDetailsCB;

    /**
     * Stores a token only when both data and its token are present, so a reply without one leaves
     * the stored token unchanged.
     */
    private static void jsonRefreshToken(final String response, Context context) { //解析token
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
        // A failed request is only logged. regListen hears nothing unless a response arrives.
        OkHttpUtils
                .post()
                .url("https://shop.example/api.php/User/User/login")
                .addParams("tel", tel)
                .addParams("password", password)
                .addParams("deviceId", deviceId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("登陆OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("登陆:::", response.toString());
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
        OkHttpUtils
                .post()
                .url("https://shop.example/api.php/User/User/reg")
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
        OkHttpUtils
                .post()
                .url("https://shop.example/api.php/User/User/forgetPassword")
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
        OkHttpUtils.post()
                .url("https://shop.example/api.php/User/User/perfectInfo")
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
                .url("https://shop.example/api.php/User/User/perfectInfo")
                .addHeader("token", token)
                .addParams("nickname", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                .url("https://shop.example/api.php/User/User/perfectInfo")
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
                .url("https://shop.example/api.php/User/User/perfectInfo")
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
                .url("https://shop.example/api.php/User/User/perfectInfo")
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

    public static void okHttpChangeSchool(final Context context, String rgn_code, String school_id) {
        //修改学校 token rgn_code区域 和school_id
        OkHttpUtils.post()
                .url("https://shop.example/api.php/User/User/perfectInfo")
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
                        jsonStatus(response.trim(), context,"136","1360");
                    }
                });
    }

    public static void okHttpChangePass(final Context context, String password, String oldpass) {
        //修改密码  token  password新密码  old_password旧密码
        OkHttpUtils.post()
                .url("https://shop.example/api.php/User/User/perfectInfo")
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

    public static void okHttpGetCoupon(final Context context, String page, String status, String price, String type) {
        //优惠券 token  page制定获取第几页优惠券  status获取某种优惠券  price购买的优惠券
        OkHttpUtils.post()
                .url("https://shop.example/api.php/User/User/getCoupon")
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
        .url("https://shop.example/api.php/User/User/getUserInfo")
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

    public static void okHttpGetUserIntegral(final Context context, String page) {
        OkHttpUtils.post()
                .url("https://shop.example/api.php/User/User/getUserIntegral")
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

    private static void jsonUserIntegralTitle(MyCreditsDBJ dbJ, MyCreditsDB db) {
        db.setAllPage(dbJ.getData().getAllPage());
        db.setPage(dbJ.getData().getPage());
        db.setPageSize(dbJ.getData().getPageSize());
        db.setTotalCount(dbJ.getData().getTotalCount());
    }

    public static void okHttpGetUserCoin(final Context context,String page,String type) {
        OkHttpUtils.post()
                .url("https://shop.example/api.php/User/User/getUserCoin")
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

    private static void jsonUserCoinTitle(MyWalletDetailsDBJ dbJ, MyWalletDetailsDB db) {
        db.setAllPage(dbJ.getData().getAllPage());
        db.setPage(dbJ.getData().getPage());
        db.setPageSize(dbJ.getData().getPageSize());
        db.setTotalCount(dbJ.getData().getTotalCount());
    }
}
