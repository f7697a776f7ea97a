/*
 * Form for creating or editing a delivery address: recipient name, phone, area and street address.
 * The launching intent's from extra chooses the mode, and in update mode the existing address is
 * fetched by addressId to prefill the fields and the area code. The area is picked on a separate
 * screen whose result comes back through onActivityResult, which stores both the displayed area
 * text and its codeId. Submitting validates the four fields, then sends either an add or an update
 * request and closes the screen when the matching success code arrives.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyAddressDefaultDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.my.MyAddressDefaultCB;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.InputDialogUtils;
import com.dalnonor.coolgung.utils.ToastUtil;

/**
 * 编辑地址
 */

public class EditAddressAty extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {

    private HttpUtils hu;

    private Context context=this;
    private InputDialogUtils dialog;

    /**
     * Mode flag from the intent; "add" and "updata" are the two values acted on. The literal is
     * kept on the left of each comparison, so a missing extra (null) simply matches neither.
     */
    private String from="";//来源
    private String name;
    private String phone;
    private String city;// 地区
    /**
     * Area code sent with the add or update request. It is set either from the fetched address in
     * update mode or from the area picker result, and stays empty until one of those happens.
     */
    private String codeId="";
    private String infoAddress;
    /**
     * Identifies the address to fetch and to update; it is read only in update mode.
     */
    private String addressId="";

    private String schoolId="";

    private LinearLayout backLL;
    private LinearLayout overLL;

    private RelativeLayout oneRL;
    private RelativeLayout twoRL;
    private RelativeLayout threeRL;
    private RelativeLayout fourRL;

    private TextView titleText;
    private TextView threeTT;
    private EditText oneTT;
    private EditText twoTT;
    private EditText fourTT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address_aty);
        initView();
        initGetData();
    }

    private void initGetData() {
        Intent intent=getIntent();
        from=intent.getStringExtra("from");
        addressId=intent.getStringExtra("addressId");
        // Only update mode loads existing data; add mode starts with whatever the layout shows.
        if ("updata".equals(from)){
            hu=new HttpUtils(context);
            hu.okHttpGetDefaultAddress(context,addressId);
            // The callback is registered under "128" and also checks s, so only a successful fetch
            // fills the form; any other code leaves the fields as they are.
            hu.MyAddressDefaultCallBack("128", new MyAddressDefaultCB() {
                @Override
                public void send(String s, MyAddressDefaultDBJ myAddressDefaultDBJ) {
                    if ("128".equals(s)){
                        firstUI(myAddressDefaultDBJ);
                        codeId=myAddressDefaultDBJ.getData().getCode();
                    }
                }
            });
        }
    }

    private void firstUI(MyAddressDefaultDBJ dbJ){
        oneTT.setText(dbJ.getData().getReceiver());
        twoTT.setText(dbJ.getData().getTel());
        // Province, city and county are joined with no separator; for example, parts A, B and C
        // display as ABC. This text is what checkInput later validates as the area.
        threeTT.setText(dbJ.getData().getProvince()+dbJ.getData().getCity()+dbJ.getData().getCounty());
        fourTT.setText(dbJ.getData().getAddress());
    }

    private void initView() {
        backLL=findViewById(R.id.backLL);
        overLL=findViewById(R.id.overLL);

        oneRL=findViewById(R.id.oneRL);
        twoRL=findViewById(R.id.twoRL);
        threeRL=findViewById(R.id.threeRL);
        fourRL=findViewById(R.id.fourRL);

        titleText=findViewById(R.id.titleText);
        oneTT=findViewById(R.id.oneTT);
        twoTT=findViewById(R.id.twoTT);
        threeTT=findViewById(R.id.threeTT);
        fourTT=findViewById(R.id.fourTT);

        // Sets a numeric keyboard for the phone field; checkInput itself only checks that the
        // field is not empty.
        twoTT.setInputType(InputType.TYPE_CLASS_NUMBER);

        backLL.setOnClickListener(this);
        overLL.setOnClickListener(this);
        // Of the rows, only the area row gets a click listener; name, phone and street are
        // EditText fields edited in place.
        threeRL.setOnClickListener(this);

        titleText.setText("编辑地址");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.overLL:
                checkInput();
                break;
            case R.id.threeRL:
                Intent intent=new Intent(context,SelectTheAreaAty.class);
                // Request code 11 is the one onActivityResult handles, so changing it here
                // requires changing the case there too.
                startActivityForResult(intent,11);
                break;
        }
    }

    private void checkInput() {

        // All four values are re-read from the widgets at submit time, so city here replaces the
        // value stored by onActivityResult with the text on screen.
        name=oneTT.getText().toString();
        phone=twoTT.getText().toString();
        city=threeTT.getText().toString();
        infoAddress=fourTT.getText().toString();

        // Checks run in form order and stop at the first empty field, showing one toast per
        // attempt.
        if (name==null||name.isEmpty()){
            ToastUtil.toastInfor(context,"请输入收件人姓名");
            return;
        }
        if (phone==null||phone.isEmpty()){
            ToastUtil.toastInfor(context,"请输入联系手机号码");
            return;
        }
        // The area also fails when its trimmed text equals the placeholder 未选择, so a picker row
        // that was never used cannot be submitted.
        if (city==null||city.isEmpty()||"未选择".equals(city.trim())){
            ToastUtil.toastInfor(context,"请输入城市");
            return;
        }
        if (infoAddress==null||infoAddress.isEmpty()){
            ToastUtil.toastInfor(context,"请输入详细地址");
            return;
        }
        // Disabling the submit bar before the request blocks a second request while the first is
        // pending. It is re-enabled only on the failure codes below, since success closes the
        // screen.
        overLL.setClickable(false);
        if ("add".equals(from)){
            hu=new HttpUtils(context);
            hu.okHttpAddAddress(context,name,phone,codeId,infoAddress);
            // Result codes follow a pattern: "122" means the add succeeded and "1220" means it
            // failed.
            hu.regCallBack("122", new RegListenerCB() {
                @Override
                public void receive(String s) {
                    if ("122".equals(s)){
                        finish();
                    }else if ("1220".equals(s)){
                        overLL.setClickable(true);
                    }
                }
            });
        }else if ("updata".equals(from)){
            hu=new HttpUtils(context);
            // Sends the same payload as add plus addressId; the reply is "123" on success and
            // "1230" on failure.
            hu.okHttpUpdataAddress(context,name,phone,codeId,infoAddress,addressId);
            hu.regCallBack("123", new RegListenerCB() {
                @Override
                public void receive(String s) {
                    if ("123".equals(s)){
                        finish();
                    }else if ("1230".equals(s)){
                        overLL.setClickable(true);
                    }
                }
            });
        }
    }

    /**
     * Opens a one-field input dialog for the row with the given id. The third argument of
     * oneStringDialog is a tag that the callback echoes back in s, and the text is written only
     * when the tag matches.
     */
    private void inputString(int viewId){
        switch (viewId){
            case R.id.oneRL:
                dialog=new InputDialogUtils(context);
                dialog.oneStringDialog("请输入姓名","请输入收货姓名","name");
                dialog.OneStringCallBack("name", new OneStringCB() {
                    @Override
                    public void send(String s, String s1) {
                        if ("name".equals(s)){
                            oneTT.setText(s1);
                        }
                    }
                });
                break;
            case R.id.twoRL:
                dialog=new InputDialogUtils(context);
                dialog.oneStringDialog("请输入手机号","请输入联系手机号码","phone");
                dialog.OneStringCallBack("phone", new OneStringCB() {
                    @Override
                    public void send(String s, String s1) {
                        if ("phone".equals(s)){
                            twoTT.setText(s1);
                        }
                    }
                });
                break;
            case R.id.threeRL:
                dialog=new InputDialogUtils(context);
                dialog.oneStringDialog("请输入姓名","请输入收货姓名","name");
                dialog.OneStringCallBack("name", new OneStringCB() {
                    @Override
                    public void send(String s, String s1) {
                        if ("name".equals(s)){
                            oneTT.setText(s1);
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Tints the pressed row on ACTION_DOWN and restores white on ACTION_UP; returning false
        // lets the click still be delivered.
        switch (v.getId()){
            case R.id.oneRL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    oneRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    oneRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.twoRL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    twoRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    twoRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.threeRL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    threeRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    threeRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.fourRL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    fourRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    fourRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 11:
                // Picker results arrive as the codeId and codeCity extras; codeId feeds the next
                // submit, and the city text replaces what the row displays.
                codeId=data.getStringExtra("codeId");
                city=data.getStringExtra("codeCity");
                Log.e("打印这个codeId::codeId",codeId+"0000");
                threeTT.setText(city);
                break;
            default:
                break;
        }
    }
}
