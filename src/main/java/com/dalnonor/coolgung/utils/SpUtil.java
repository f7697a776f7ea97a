/*
 * Keeps user profile fields, login state, location, push setting, QQ number, push id and a
 * first-launch flag in separate private SharedPreferences files named user, login, city, isPush,
 * qq_send, PushId and into_app. Each setter saves with commit, which writes synchronously before
 * returning. Each getter supplies its own default when a key is missing. obtainToken links two
 * files: it reads the login flag from login first and only then looks up token in user.
 */
package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnonor.coolgung.body.LoginDBJ;

/**
 * 用于保存／获取用户基本信息
 */


public class SpUtil {

	// 将用户信息保存到sp中
	public static void PutUserDataToSp(Context context, LoginDBJ.DataBean.UserInfoBean dataBean) {
		SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Each field gets its own key in the user file, and getNormalData reads it back by that
		// key, returning "" for any key never stored.
		editor.putString("id", dataBean.getId());
		editor.putString("nickname", dataBean.getNickname());
		editor.putString("integral", dataBean.getIntegral());
		editor.putString("coin", dataBean.getCoin());
		editor.putString("head_img", dataBean.getHead_img());
		editor.putString("isallowmsg", dataBean.getIsallowmsg());
		editor.putString("userSign", dataBean.getUserSign());
		editor.putString("recode", dataBean.getRecode());
		editor.putString("sex", dataBean.getSex());
		editor.putString("school_id", dataBean.getSchool_id());
		editor.putString("tel", dataBean.getTel());
		editor.putString("cartNum", dataBean.getCartNum());

		editor.putString("sname", dataBean.getSname());
		editor.putString("resume_pic", dataBean.getResumePic());
		// couponNum is turned into its string form with String.valueOf so it sits in the file like
		// the other string fields.
		editor.putString("couponNum", String.valueOf(dataBean.getCouponNum()));
		editor.putString("collectionNum", dataBean.getCollectionNum());

		// commit blocks until the values are written, so a read right after this call sees them.
		editor.commit();
	}

	// 获取存入sp中的各个信息
	public static String getNormalData(Context context, String tag) {
		SharedPreferences sp = context.getSharedPreferences("user",Context.MODE_PRIVATE);
		return sp.getString(tag, "");
	}

	// 清空指定sp中的信息
	public static void clear(Context context, String setting) {
		// Wipes every key in the named file. clear(ctx, "user") drops the profile and any token
		// but leaves the login file alone, so getLoginState can still return true afterwards.
		SharedPreferences sp = context.getSharedPreferences(setting,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear(); // clear()方法是清除所有数据
		editor.commit();
	}

	// 登录后，将登陆状态保存到sp中
	public static void setLoginState(Context context, boolean stat,long loginTime) {
		SharedPreferences sp = context.getSharedPreferences("login",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isLoginOrNot", stat);
		// The time is stored beside the flag, and getLoginTime returns 0 when it was never set.
		editor.putLong("loginTime", loginTime);
		editor.commit();
	}

	//存入用户定位
	public static void setUserLocation(Context context, String location) {
		SharedPreferences sp = context.getSharedPreferences("city", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userLocation", location);
		editor.commit();
	}

	//取用户定位
	public static String getUserLocation(Context context) {
		SharedPreferences sp = context.getSharedPreferences("city", Context.MODE_PRIVATE);
		// Falls back to a fixed city name when no location has been saved.
		return sp.getString("userLocation", "重庆市");

	}

	//登陆时间
	public static long getLoginTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		return sp.getLong("loginTime",0);
	}

	// 登录后，判断用户登陆状态
	public static boolean getLoginState(Context context) {
		SharedPreferences sp = context.getSharedPreferences("login",Context.MODE_PRIVATE);
		// 默认值为false 表示没有登录
		return sp.getBoolean("isLoginOrNot", false);
	}

	//是否打开推送
	public static void setPushState(Context context, boolean data) {
		SharedPreferences sp = context.getSharedPreferences("isPush", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isPush", data);
		editor.commit();
	}
	//是否打开推送
	public static boolean getPushState(Context context) {
		SharedPreferences sp = context.getSharedPreferences("isPush", Context.MODE_PRIVATE);
		// Push defaults to off until setPushState stores true.
		return sp.getBoolean("isPush",false);
	}

	//保存qq
	public static void setSendQQ(Context context, String QQ) {
		SharedPreferences sp = context.getSharedPreferences("qq_send", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("qqNum", QQ);
		editor.commit();
	}

	public static String getSendQQ(Context context) {
		SharedPreferences sp = context.getSharedPreferences("qq_send", Context.MODE_PRIVATE);
		String qqNum="";
		// The empty initial value never reaches the caller: a missing key yields "10000".
		qqNum= sp.getString("qqNum","10000");
		return  qqNum;
	}

	//保存极光Id
	public static void setPushId(Context context, String jPushId) {
		SharedPreferences sp = context.getSharedPreferences("PushId", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("jPushId", jPushId);
		editor.commit();
	}
	public static String getPushId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("PushId", Context.MODE_PRIVATE);
		// Returns "" until setPushId has stored an id.
		return sp.getString("jPushId","");
	}

	//更新用户信息
	public static void changeUserInfo(Context ctx, String tag,String value){
		// Writes one key into the same user file that PutUserDataToSp fills, so a tag such as
		// "nickname" replaces only that value.
		SharedPreferences sp = ctx.getSharedPreferences("user",Context.MODE_PRIVATE);
		// 以键值对的方式存取数据
		sp.edit().putString(tag, value).commit();
	}


	//获取token
	public static String obtainToken(Context context){
		// A logged-out user gets null, and a logged-in user with no token key gets "".
		// PutUserDataToSp stores no token, so within this class only changeUserInfo can set it.
		Boolean isLogin=getLoginState(context);    //判断是否登录，获取token
		String token=null;
		if(isLogin){
			token=getNormalData(context,"token");
		}

		return token;
	}

	//保存进入App记录
	public static void setIntoApp(Context ctx, boolean data){
		SharedPreferences sp = ctx.getSharedPreferences("into_app", Context.MODE_PRIVATE);
		// 以键值对的方式存取数据
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isFirst",data);
		editor.commit();
	}

	public static boolean getInToApp(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("into_app", Context.MODE_PRIVATE);
		// 默认值为true 表示首次进入
		return sp.getBoolean("isFirst", true);
	}

}
