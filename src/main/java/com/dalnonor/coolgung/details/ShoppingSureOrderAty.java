/*
 * Builds and shows an order confirmation screen for a campus-mall purchase, either a direct buy of
 * one goods entry (buyModel "0") or a checkout of shopping-cart entries (buyModel "1"). Launch
 * extras are read first, then the views are bound, then HttpUtils requests the order preview; its
 * callback stores the result in mDataAll and posts UPDATA to the handler, which fills in address,
 * goods list, coupon, points and total. Taps on quantity, coupon, points, delivery and address
 * change the shared fields buyNum, couponPrice, canUseIntegral, orderType and logisticsType, and
 * recompute allShopPrice. Submitting hands all of these fields to PayChooseAty as extras.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.campusmall.CampusMallMakeOrderDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.campusmall.CampusMallMakeOrderCB;
import com.dalnonor.coolgung.campusmall.MakeSureOrderListAdp;
import com.dalnonor.coolgung.commonaty.PayChooseAty;
import com.dalnonor.coolgung.my.MyCouponAty;
import com.dalnonor.coolgung.my.mysetting.ManageTheReceivingAddressAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.InputDialogUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every payable total shown here is derived from the same formula, base price minus couponPrice
 * minus canUseIntegral, floored at zero, so any field that feeds it must be updated before the two
 * price labels are redrawn.
 */
public class ShoppingSureOrderAty extends AppCompatActivity implements View.OnClickListener {
    //刷新数据
    private static final int UPDATA = 11;
    private Context context = this;
    private RefreshLayout refreshLayout;
    private LinearLayout backLL, showLL;
    private TextView titleText, allBottomPrice, allPrice, showNumShop, shopNum, tellPhone, integralNum, fromTT, addressTT, deliverWay, couponText;
    private EditText etAmount, inputRcode, wantTalkET;
    private RelativeLayout bgBlank, shoppingNumRL, bottomRL, chooseCouponRL, integralRL, deliverRL, infoRL;
    private RecyclerView recyclerView;
    private MakeSureOrderListAdp myAdapter;
    private Button commitOrderBtn, btnDecrease, btnIncrease;
    /**
     * orderType starts at "1", becomes "2" for a rob purchase and "3" while points are applied;
     * lastOrderType remembers the non-points value so that turning points off can restore it.
     */
    private String orderType = "1", lastOrderType = "1", buyModel = "0", goodsId = "", cartIdStr = "", isRob = "0", count = "", recode = "", addressId = "", remark = "", logisticsType = "1";
    private List<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean> mDataList = new ArrayList<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean>();
    private CampusMallMakeOrderDBJ mDataAll = new CampusMallMakeOrderDBJ();
    private CampusMallMakeOrderDBJ mDataAddressAll = new CampusMallMakeOrderDBJ();
    /**
     * buyNum is the quantity for a direct buy and is overwritten by the server's count for the
     * first goods entry; allShop is the number of goods entries in the preview.
     */
    private int buyNum = 1, allShop = 1;
    /**
     * allShopPrice is the payable amount after coupon and points, never left below 0.0;
     * couponPrice and canUseIntegral are the two discounts it subtracts.
     */
    private double allShopPrice, couponPrice = 0.0, canUseIntegral = 0.0;
    /**
     * Set when the address screen returns a result, and left true afterwards, so onResume reloads
     * the address on this and every later resume.
     */
    private boolean changeAddress = false;
    private HttpUtils hu;
    /**
     * postAllPrice holds the server's totalPrice before any discount and is what the coupon picker
     * receives as "price".
     */
    private String couponId = "", from = "", postAllPrice = "";
    //直接购买，属性词条
    private String attr_code = "", spec_key = "";
    private InputDialogUtils dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_shopping_sure_order_aty);
        // The order matters: initView reads from and buyModel set here, and initData's callback
        // touches views and myAdapter that initView creates.
        initGetData();
        initView();
        initData();
    }

    /**
     * A non-empty "from" extra marks a cart checkout, which carries cartIdStr; otherwise the
     * launch is a direct buy carrying goods_id and an optional isRob flag, and isRob "1" switches
     * both order types to "2".
     */
    private void initGetData() {
        Intent getIntent = getIntent();
        if (getIntent.getStringExtra("from") != null && !getIntent.getStringExtra("from").isEmpty()) {
            from = getIntent.getStringExtra("from");
            cartIdStr = getIntent.getStringExtra("cartIdStr");
            buyModel = getIntent.getStringExtra("buyModel");
        } else {
            buyModel = getIntent.getStringExtra("buyModel");
            goodsId = getIntent.getStringExtra("goods_id");
            isRob = getIntent.getStringExtra("isRob");
            if (isRob == null || isRob.isEmpty()) {
                //此时无限抢腊定。
            } else {
                //选择抢腊定的时候
                if ("1".equals(isRob)) {
                    orderType = "2";
                    lastOrderType = "2";
                }
            }
        }
        //直接购买
        if ("0".equals(buyModel)) {
            // The attribute and spec codes are read only for a direct buy; for a cart checkout
            // they stay empty strings and are sent that way to the server and to PayChooseAty.
            attr_code = getIntent.getStringExtra("attr");
            spec_key = getIntent.getStringExtra("spec");
        }
    }

    /**
     * Also rerun by pull-to-refresh, and each run creates a new HttpUtils and registers a new
     * callback under key "1860".
     */
    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpMakeOrder(context, buyModel, cartIdStr, goodsId, count, isRob, attr_code, spec_key);
        hu.CampusMallMakeOrderCallBack("1860", new CampusMallMakeOrderCB() {
            @Override
            public void send(String pdType, CampusMallMakeOrderDBJ data) {
                // On code "186" the content and bottom bar are shown and the blank placeholder
                // hidden; the data is then handed to the handler so the view updates run in
                // handleMessage.
                if ("186".equals(pdType)) {
                    Log.e("进入这个里面了", "---------");
                    showLL.setVisibility(View.VISIBLE);
                    bottomRL.setVisibility(View.VISIBLE);
                    bgBlank.setVisibility(View.GONE);
                    mDataAll.setData(data.getData());
                    handler.sendEmptyMessage(UPDATA);
                } else if ("1860".equals(pdType)) {
                    // On code "1860" the placeholder replaces the content and the goods list is
                    // emptied; any other code only empties the list and leaves visibility as it
                    // was.
                    bgBlank.setVisibility(View.VISIBLE);
                    showLL.setVisibility(View.GONE);
                    bottomRL.setVisibility(View.GONE);
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                } else {
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Binds every view, sets up pull-to-refresh and the goods RecyclerView, and decides whether
     * the quantity stepper is visible.
     */
    private void initView() {
        myAdapter = new MakeSureOrderListAdp(context);
        refreshLayout = findViewById(R.id.refreshLayout);
        inputRcode = findViewById(R.id.inputRcode);
        wantTalkET = findViewById(R.id.wantTalkET);
        bgBlank = findViewById(R.id.bgBlank);
        bottomRL = findViewById(R.id.bottomRL);
        showLL = findViewById(R.id.showLL);
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        etAmount = findViewById(R.id.etAmount);
        //设为不可弹出软键盘输入的方式
        etAmount.setInputType(InputType.TYPE_NULL);

        fromTT = findViewById(R.id.fromTT);
        deliverWay = findViewById(R.id.deliverWay);

        couponText = findViewById(R.id.couponText);
        integralNum = findViewById(R.id.integralNum);
        tellPhone = findViewById(R.id.tellPhone);
        addressTT = findViewById(R.id.addressTT);
        shopNum = findViewById(R.id.shopNum);
        allPrice = findViewById(R.id.allPrice);
        allBottomPrice = findViewById(R.id.allBottomPrice);
        showNumShop = findViewById(R.id.showNumShop);


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh header is closed after a fixed 2000 ms delay, whether or not the
                // reloaded data has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myAdapter);


        commitOrderBtn = findViewById(R.id.commitOrderBtn);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        shoppingNumRL = findViewById(R.id.shoppingNumRL);
        // from defaults to an empty string in initGetData, so this equals call has a non-null
        // receiver even on a direct buy.
        if (from.equals("shopCar")) {
            shoppingNumRL.setVisibility(View.GONE);
        }
        chooseCouponRL = findViewById(R.id.chooseCouponRL);
        integralRL = findViewById(R.id.integralRL);
        deliverRL = findViewById(R.id.deliverRL);
        infoRL = findViewById(R.id.infoRL);

        // The buyModel check runs after the "shopCar" check, so the stepper ends up visible for
        // "0" and hidden for "1" whatever the from value was.
        if ("0".equals(buyModel)) {
            shoppingNumRL.setVisibility(View.VISIBLE);
            btnDecrease.setOnClickListener(this);
            btnIncrease.setOnClickListener(this);
        } else if ("1".equals(buyModel)) {
            shoppingNumRL.setVisibility(View.GONE);
        }
        backLL.setOnClickListener(this);
        chooseCouponRL.setOnClickListener(this);
        integralRL.setOnClickListener(this);
        deliverRL.setOnClickListener(this);
        // Both stepper buttons get the listener in every mode; in cart mode the row holding them
        // is hidden.
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        commitOrderBtn.setOnClickListener(this);
        infoRL.setOnClickListener(this);

        titleText.setText("确认订单");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.btnDecrease:
                // The quantity never drops below 1; at 1 the tap only rewrites the box.
                if (1 == buyNum) {
                    buyNum = 1;
                } else {
                    hu = new HttpUtils(context);
                    // The count is lowered locally before the server call, and the reply under
                    // code "239" confirms it, while "2390" adds the unit back.
                    buyNum--;
                    hu.okHttpUpDateOrderNum(context, goodsId, String.valueOf(buyNum));
                    hu.regCallBack("239", new RegListenerCB() {
                        @Override
                        public void receive(String code) {
                            if ("239".equals(code)) {
                                // For example a new_price of "12.5", buyNum 3, couponPrice 5 and
                                // canUseIntegral 2 give 37.5 - 5 - 2 = 30.5; a coupon of 40 would
                                // make it negative, so the else branch stores 0.0.
                                allShopPrice = Double.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getNew_price()) * buyNum - couponPrice - canUseIntegral;
                                if (allShopPrice > 0) {
                                    allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                } else {
                                    allShopPrice = 0.0;
                                    allPrice.setText("¥ 0.00");
                                    allBottomPrice.setText("¥ 0.00");
                                }
                                etAmount.setText(String.valueOf(buyNum));
                            } else if ("2390".equals(code)) {
                                buyNum += 1;
                                etAmount.setText(String.valueOf(buyNum));
                            }
                        }
                    });
                }
                // Runs right away, before the server reply, so the box shows the lowered count at
                // once.
                etAmount.setText(String.valueOf(buyNum));
                break;
            case R.id.btnIncrease:
                if (mDataAll != null) {
                    int allSize = mDataAll.getData().getOrderGoodsList().size();
                    // The quantity is raised only while it is below the stock of the first goods
                    // entry; at the stock limit the tap just redraws the current total.
                    if (buyNum < Integer.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getStocks())) {
                        hu = new HttpUtils(context);
                        buyNum++;
                        hu.okHttpUpDateOrderNum(context, goodsId, String.valueOf(buyNum));
                        hu.regCallBack("239", new RegListenerCB() {
                            @Override
                            public void receive(String code) {
                                if ("239".equals(code)) {
                                    allShopPrice = Double.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getNew_price()) * buyNum - couponPrice - canUseIntegral;
                                    if (allShopPrice > 0) {
                                        allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                        allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    } else {
                                        allShopPrice = 0.0;
                                        allPrice.setText("¥ 0.00");
                                        allBottomPrice.setText("¥ 0.00");
                                    }
                                    etAmount.setText(String.valueOf(buyNum));
                                } else if ("2390".equals(code)) {
                                    // A "2390" reply rolls the local increase back and recomputes
                                    // the total with the restored count.
                                    buyNum -= 1;
                                    allShopPrice = Math.max(0.0, Double.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getNew_price()) * buyNum - couponPrice - canUseIntegral);
                                    allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    etAmount.setText(String.valueOf(buyNum));
                                }
                            }
                        });
                    }
                }
                // Recomputed at once after every plus tap, reached or not, so the label tracks
                // buyNum before the server replies.
                allShopPrice = Math.max(0.0, Double.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getNew_price()) * buyNum - couponPrice - canUseIntegral);
                allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                etAmount.setText(String.valueOf(buyNum));
                break;
            case R.id.chooseCouponRL:
                Intent couponIntent = new Intent(this, MyCouponAty.class);
                // "ShopOrder" and the undiscounted total let the coupon screen offer coupons for
                // this order; its answer arrives in onActivityResult under request code 222.
                couponIntent.putExtra("from", "ShopOrder");
                Log.e("打印这个钱：：", postAllPrice + "------");
                couponIntent.putExtra("price", postAllPrice);
                startActivityForResult(couponIntent, 222);
                break;
            case R.id.commitOrderBtn:
                remark = wantTalkET.getText().toString();
                recode = inputRcode.getText().toString();
                // Submitting needs an address id; the current discounts, quantity, delivery type
                // and remark are all passed on, and the payable amount goes as pay_money.
                if (DataUtil.notNull(addressId)) {
                    //去确认订单
                    Intent payIntent = new Intent(this, PayChooseAty.class);
                    if ("0".equals(buyModel)) {
                        payIntent.putExtra("fromPay", "shop");
                    } else if ("1".equals(buyModel)) {
                        payIntent.putExtra("fromPay", "shopCar");
                    }
                    payIntent.putExtra("orderType", orderType);
                    payIntent.putExtra("buyModel", buyModel);
                    payIntent.putExtra("goods_id", goodsId);
                    payIntent.putExtra("count", String.valueOf(buyNum));
                    payIntent.putExtra("cartIdStr", cartIdStr);
                    payIntent.putExtra("addressId", addressId);
                    payIntent.putExtra("coupon_id", couponId);
                    payIntent.putExtra("remark", remark);
                    payIntent.putExtra("logisticsType", logisticsType);
                    payIntent.putExtra("recode", recode);
                    payIntent.putExtra("attr_code", attr_code);
                    payIntent.putExtra("spec_key", spec_key);
                    Log.e("打印下计算好的金钱",DataUtil.clearString(String.valueOf(allShopPrice)));
                    // Sends the already floored allShopPrice after DataUtil.clearString, the same
                    // string passed to the log above.
                    payIntent.putExtra("pay_money", DataUtil.clearString(String.valueOf(allShopPrice)));
                    startActivity(payIntent);
                } else {
                    // With no address the user is sent to address management under request code
                    // 111, and the order is not submitted.
                    Intent intent = new Intent(this, ManageTheReceivingAddressAty.class);
                    intent.putExtra("buyShop", "buy");
                    startActivityForResult(intent, 111);
                    ToastUtil.toastInfor(context, "填写收货地址！");
                }
                break;
            case R.id.deliverRL:
                // The chosen string comes back through OneStringCB under key "kuaidi" and is
                // written to the delivery label.
                dialog = new InputDialogUtils(context);
                String[] items = {"酷呱校园快递", "自己送"};
                dialog.showAlertDialog(items, "kuaidi");
                dialog.OneStringCallBack("kuaidi", new OneStringCB() {
                    @Override
                    public void send(String OneStringPT, final String oneString) {
                        if ("kuaidi".equals(OneStringPT)) {
                            deliverWay.setText(oneString);
                            // The first delivery option sets logisticsType "2" and the second sets
                            // "1", which is also the initial value matching the default label
                            // "自己送".
                            if ("酷呱校园快递".equals(oneString)) {
                                logisticsType = "2";
                            } else if ("自己送".equals(oneString)) {
                                logisticsType = "1";
                            }
                        }
                    }
                });
                break;
            case R.id.infoRL://点击设置收货地址
                // Opens address management for a result; its return sets changeAddress so that
                // onResume reloads the address.
                Intent infoIntent = new Intent(this, ManageTheReceivingAddressAty.class);
                infoIntent.putExtra("buyShop", "buy");
                startActivityForResult(infoIntent, 111);

                break;
            case R.id.integralRL:
                // The choice returns through OneStringCB under key "jifen"; turning points off
                // clears canUseIntegral, turning them on recomputes it, and both recompute the
                // total.
                dialog = new InputDialogUtils(context);
                String[] items2 = {"使用积分", "不使用积分"};
                dialog.showAlertDialog(items2, "jifen");
                dialog.OneStringCallBack("jifen", new OneStringCB() {
                    @Override
                    public void send(String OneStringPT, final String oneString) {
                        if ("jifen".equals(OneStringPT)) {
                            if ("不使用积分".equals(oneString)) {
                                integralNum.setText(oneString);
                                // Turning points off restores the order type held before points
                                // were applied, such as "2" for a rob purchase.
                                orderType = lastOrderType;
                                canUseIntegral = 0.0;
                                // Like the coupon path, this starts from the server's totalPrice
                                // for the cart, and from the first goods entry's new_price × buyNum
                                // for a direct buy.
                                allShopPrice = ("1".equals(buyModel) ? Double.valueOf(mDataAll.getData().getTotalPrice())
                                        : Double.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getNew_price()) * buyNum) - couponPrice - canUseIntegral;
                                if (allShopPrice >= 0) {
                                    allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                } else {
                                    allShopPrice = 0.0;
                                    allPrice.setText("¥ 0.00");
                                    allBottomPrice.setText("¥ 0.00");
                                }
                            } else if ("使用积分".equals(oneString)) {
                                // Order type "3" marks an order that spends points, and it
                                // replaces any earlier type until points are turned off.
                                orderType = "3";
                                integralNum.setText(mDataAll.getData().getAllowIntegral() + "分");
                                // Points are turned into money as allowIntegral / integralRate ×
                                // 100; for example 200 points at a rate of "10000" give 200 /
                                // 10000 × 100 = 2.0 off.
                                canUseIntegral = mDataAll.getData().getAllowIntegral() / Double.valueOf(mDataAll.getData().getIntegralRate()) * 100;
                                allShopPrice = ("1".equals(buyModel) ? Double.valueOf(mDataAll.getData().getTotalPrice())
                                        : Double.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getNew_price()) * buyNum) - couponPrice - canUseIntegral;
                                if (allShopPrice >= 0) {
                                    allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                } else {
                                    allShopPrice = 0.0;
                                    allPrice.setText("¥ 0.00");
                                    allBottomPrice.setText("¥ 0.00");
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 111) {
                // The new address is not read here; the flag makes onResume fetch it again from
                // the server.
                changeAddress = true;
            } else if (requestCode == 222) {
                // The coupon screen returns its price as a string, which is parsed into
                // couponPrice before the total is recomputed.
                couponPrice = Double.valueOf(data.getStringExtra("couponPrice"));
                couponId = data.getStringExtra("couponId");
                couponText.setText(data.getStringExtra("couponTitle"));
                // The coupon is applied against the first entry's price × buyNum for a direct buy,
                // or the server's totalPrice for the cart's entries, with the current points
                // discount kept.
                allShopPrice = ("1".equals(buyModel) ? Double.valueOf(mDataAll.getData().getTotalPrice())
                        : Double.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getNew_price()) * buyNum) - couponPrice - canUseIntegral;
                // A zero or negative total is stored as 0.0 and shown as "¥ 0.00".
                if (allShopPrice > 0) {
                    allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                    allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                } else {
                    allShopPrice = 0.0;
                    allPrice.setText("¥ 0.00");
                    allBottomPrice.setText("¥ 0.00");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // onActivityResult runs before onResume when returning from another screen, so a flag set
        // there is already visible here.
        if (changeAddress) {
            //从收货地址回来后，需重新加载数据
            initAddressData();
        }
        super.onResume();
    }

    //从地址回来之后的数据设置
    private void initAddressData() {
        // Fetches the same order preview again but keeps it in mDataAddressAll, so only the
        // address fields and addressId change while goods, coupon and price stay as they were.
        hu = new HttpUtils(context);
        hu.okHttpMakeOrder(context, buyModel, cartIdStr, goodsId, count, isRob, attr_code, spec_key);
        hu.CampusMallMakeOrderCallBack("1860", new CampusMallMakeOrderCB() {
            @Override
            public void send(String pdType, CampusMallMakeOrderDBJ addressdata) {
                if ("186".equals(pdType)) {
                    mDataAddressAll.setData(addressdata.getData());
                    // With an address the delivery row becomes tappable; without one addressId is
                    // emptied, which makes the submit button send the user to address management.
                    if (mDataAddressAll.getData().getAddress() != null) {
                        addressId = mDataAddressAll.getData().getAddress().getId();
                        deliverRL.setClickable(true);
                        fromTT.setText(mDataAddressAll.getData().getAddress().getReceiver());
                        tellPhone.setText(mDataAddressAll.getData().getAddress().getTel());
                        addressTT.setText(mDataAddressAll.getData().getAddress().getProvince()
                                + mDataAddressAll.getData().getAddress().getCity()
                                + mDataAddressAll.getData().getAddress().getCounty()
                                + mDataAddressAll.getData().getAddress().getAddress());
                    } else {
                        addressId = "";
                        fromTT.setText("请点击后设置您的收货地址");
                        deliverRL.setClickable(false);
                    }
                } else if ("1860".equals(pdType)) {
                    // Both the "1860" code and any other code only show a retry toast and leave
                    // the current address as it was.
                    ToastUtil.toastInfor(context, "请稍后再试，或者刷新");
                } else {
                    ToastUtil.toastInfor(context, "请稍后再试，或者刷新");
                }
            }
        });
    }


    //刷新
    private Handler handler = new Handler(new Handler.Callback() {
        // Runs on the thread that created the handler, the main thread here, and applies a fresh
        // preview from mDataAll to every view; it is reached only through UPDATA posted by
        // initData's callback.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATA:
                    //无是否用积分用优惠券时的全价
                    postAllPrice = String.valueOf(mDataAll.getData().getTotalPrice());
                    // The address counts only when it and its id are both present; otherwise the
                    // screen asks the user to set one.
                    if (mDataAll.getData().getAddress() != null && mDataAll.getData().getAddress().getId() != null) {
                        addressId = mDataAll.getData().getAddress().getId();
                        deliverRL.setClickable(true);
                        fromTT.setText(mDataAll.getData().getAddress().getReceiver());
                        tellPhone.setText(mDataAll.getData().getAddress().getTel());
                        addressTT.setText(mDataAll.getData().getAddress().getProvince()
                                + mDataAll.getData().getAddress().getCity()
                                + mDataAll.getData().getAddress().getCounty()
                                + mDataAll.getData().getAddress().getAddress());
                    } else {
                        addressId = "";
                        fromTT.setText("请点击后设置您的收货地址");
                        deliverRL.setClickable(false);
                    }

                    //从购物车和直接购买共用的部分---------------------------------------
                    mDataList.clear();
                    // The list is cleared first so that a refresh replaces the goods instead of
                    // appending them to the old ones.
                    mDataList.addAll(mDataAll.getData().getOrderGoodsList());
                    myAdapter.clearList();
                    myAdapter.addList(mDataList);
                    myAdapter.notifyDataSetChanged();
                    if ("0".equals(buyModel)) {
                        //直接购买的
                        etAmount.setText(String.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getCount()));
                        // For a direct buy the quantity comes from the server's count for the
                        // first entry, replacing whatever the stepper held.
                        buyNum = mDataAll.getData().getOrderGoodsList().get(0).getCount();
                    } else if ("1".equals(buyModel)) {
                        //从购物车进入的
                    }
                    // The first coupon in the server's list is applied automatically; with no
                    // coupons the row is made not clickable.
                    if (mDataAll.getData().getCouponList().size() > 0) {
                        //优惠券
                        couponId = mDataAll.getData().getCouponList().get(0).getId();
                        chooseCouponRL.setClickable(true);
                        couponPrice = Double.valueOf(mDataAll.getData().getCouponList().get(0).getPrice());
                        couponText.setText(mDataAll.getData().getCouponList().get(0).getTitle());
                    } else {
                        couponId = "";
                        chooseCouponRL.setClickable(false);
                        couponText.setText("无优惠券");
                    }
                    //积分使用
                    if (mDataAll.getData().getAllowIntegral() > 0) {
                        // Points are offered only when the user holds at least allowIntegral; when
                        // they do, they are applied straight away and orderType becomes "3".
                        if (mDataAll.getData().getAllowIntegral() > Integer.valueOf(mDataAll.getData().getUserIntegral())) {
                            integralRL.setClickable(false);
                            integralNum.setText("无积分可用");
                        } else {
                            orderType = "3";
                            integralRL.setClickable(true);
                            integralNum.setText(mDataAll.getData().getAllowIntegral() + "分");
                            // Uses the same points-to-money conversion as the points dialog.
                            canUseIntegral = mDataAll.getData().getAllowIntegral() / Double.valueOf(mDataAll.getData().getIntegralRate()) * 100;
                        }
                    } else {
                        integralRL.setClickable(false);
                        integralNum.setText("无积分可用");
                    }

                    // Only the label is reset; logisticsType keeps its current value.
                    deliverWay.setText("自己送");

                    allShop = mDataAll.getData().getOrderGoodsList().size();
                    // This base is the server's totalPrice in both buy modes, whereas the stepper,
                    // points and coupon paths use new_price × buyNum for a direct buy.
                    allShopPrice = Double.valueOf(mDataAll.getData().getTotalPrice()) - couponPrice - canUseIntegral;
                    if (allShopPrice >= 0) {
                        allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                        allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                    } else {
                        allShopPrice = 0.0;
                        allPrice.setText("¥ 0.00");
                        allBottomPrice.setText("¥ 0.00");
                    }
                    showNumShop.setText("共" + allShop + "件商品");
                    shopNum.setText("共" + allShop + "件商品");
                    break;
            }
            // Returning false tells Handler that the message was not fully handled by the
            // callback, so handleMessage on the Handler itself is still called.
            return false;
        }
    });

}
