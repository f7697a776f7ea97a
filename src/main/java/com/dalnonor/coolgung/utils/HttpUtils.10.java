package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung.body.car.OnLineCarDetailsDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarListDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarSignPageDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarSignUpDBJ;
import com.dalnonor.coolgung.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.car.OnLineCarDetailsCB;
import com.dalnonor.coolgung.callback.car.OnLineCarListCB;
import com.dalnonor.coolgung.callback.car.OnLineCarSignPageCB;
import com.dalnonor.coolgung.callback.car.OnLineCarSignUpCB;
import com.dalnonor.coolgung.callback.car.OnlineCarSearchCB;
import com.dalnonor.coolgung.callback.my.collection.MyCollectionCB;
import com.dalnonor.coolgung.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung.callback.news.NewsSearchCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils
{
    private static RegListenerCB regListen;
    private static String token;
    private static NewsSearchCB newsSearchCB;
    private static OnLineCarListCB onLineCarListCB;
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    private static OnLineCarSignPageCB onLineCarSignPageCB;
    private static OnLineCarSignUpCB onLineCarSignUpCB;
    private static OnlineCarSearchCB onlineCarSearchCB;
    private static ShopCarListCB shopCarListCB;
    private static MyCollectionCB myCollectionCB;

    public void okHttpNewsSearch(final Context context, String page, String title)
    {
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/news/news/search")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/driver/driver/search")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/GoodsCart/getCartGoods")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/GoodsCart/updateCartNum")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/GoodsCart/upCartSelectedStatus")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/GoodsCart/updateGoodsSelectedStatus")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/GoodsCart/delCartGoods")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/GoodsCart/delCartGoodsAll")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/Order/getCollection")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/Order/addCollection1")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/Order/addCollection")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/Order/cancelCollection")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/Shop/Order/updateOrderNum")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/driver/driver/getdriver")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/driver/driver/getdetails")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/driver/driver/signpage")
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
        OkHttpUtils
                .post()
                .url("http://shop.example/api.php/driver/driver/signup")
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
}
