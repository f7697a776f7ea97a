/*
 * Runs the sign-up screen for an online driving-course package. onCreate reads the package id and
 * sign state from the intent, builds the views and, if the user is logged in, requests the package
 * page; its callback posts SHOWDATA so the handler fills the views and seeds the photo URL fields
 * from the last sign-up. Tapping one of five photo slots records the slot in chooseAdd and opens a
 * camera/album popup; TakePhoto then calls takeSuccess, which posts UPDOWNFILE so the handler
 * uploads the compressed file and stores the returned URL for that slot. The pay button validates
 * the form, sends the sign-up and opens the payment chooser, while an EventBus pay event relabels
 * the button.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.coolgung.LoginAty;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarSignPageDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarSignUpDBJ;
import com.dalnonor.coolgung.body.pay.PayEventDB;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.car.OnLineCarSignPageCB;
import com.dalnonor.coolgung.callback.car.OnLineCarSignUpCB;
import com.dalnonor.coolgung.commonaty.PayChooseAty;
import com.dalnonor.coolgung.my.MyCouponAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.dalnonor.coolgung.utils.widget.BottomPopupOption;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick and one onCheckedChanged serve every registered view, dispatching on the view id.
 */
public class OnlineStudentsBaseSignUpAty extends TakePhotoActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    private static int output_X = 150;
    private static int output_Y = 150;
    /**
     * The activity itself, passed to every toast, HttpUtils instance, Picasso call and intent
     * helper below.
     */
    private Context context = OnlineStudentsBaseSignUpAty.this;
    /**
     * Replaced with a fresh HttpUtils before each request, and each request's callback is
     * registered under its own result code string.
     */
    private HttpUtils hu;
    private BottomPopupOption bottomPopupOption;
    private Uri imageUri;
    private File newFile;
    private Bitmap photo;
    /**
     * Agreement state, mirrored from the checkbox by onCheckedChanged; it starts true, so
     * checkInput passes this check until the box is unchecked.
     */
    private boolean readXY = true;
    /**
     * Set only in initView when both status and isSign extras are "1"; once true, the pay button
     * and all five photo slots just show a toast.
     */
    private boolean signSure = false;
    /*照片结果标记*/
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    protected static final int TAKE_PHOTO = 2;
    protected static final int CHOOSE_PHOTO = 3;
    /**
     * UPDOWNFILE and SUREPAY, with SHOWDATA below, are the message codes handleMessage switches
     * on.
     */
    protected static final int UPDOWNFILE = 5;
    protected static final int SUREPAY = 6;
    // 请求码
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    private static final int SHOWDATA = 11;
    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;


    private String HeadPortrait_PATH;
    private String IMAGE_FILE_NAME;
    /**
     * One TakePhoto instance from the base activity serves all five slots; goCamerPic reapplies
     * compression and options to it before every pick.
     */
    private TakePhoto takePhoto = getTakePhoto();

    private ImageView userOneAddPic;
    private ImageView userTwoAddPic;
    private ImageView userThreeAddPic;
    private ImageView userFourAddPic;
    private ImageView userFiveAddPic;
    private ImageView userOnePic;
    private ImageView userTwoPic;
    private ImageView userThreePic;
    private ImageView userFourPic;
    private ImageView userFivePic;

    private Button payBtn;
    private LinearLayout backLL;

    private RelativeLayout chooseCouponRL;//优惠券选择
    private TextView couponText;

    private RefreshLayout refreshLayout;

    private TextView titleText;
    private TextView drivingSchoolText;
    private TextView pName;
    private TextView price;
    private TextView driverType;
    private TextView trainMode;
    
    private EditText inputName;
    private EditText inputIdCard;
    private EditText inputRcode;
    private TextView needRead;
    private CheckBox checkBox;

    /**
     * Stays null until the page request succeeds, so the coupon and agreement clicks do nothing
     * before the details arrive.
     */
    private OnLineCarSignPageDBJ mData;
    private OnLineCarSignUpDBJ mSignUpData;

    /**
     * Taken from the "driverId" extra and sent with both the page request and the sign-up request.
     */
    private String dpackageId = "";
    private String isSign = "";
    private String status = "";
    private String name = "";
    private String idCard = "";
    /**
     * The photo fields hold uploaded or previously saved URLs, and an empty string means no photo;
     * checkInput requires only justPic and backPic to be non-empty.
     */
    private String justPic = "";
    private String backPic = "";
    private String lifePic = "";
    private String checkPic = "";
    private String rcode = "";
    private String trpermit = "";
    /**
     * -1 until a photo slot is tapped, then 1 to 5 for the slot whose picker is open.
     */
    private int chooseAdd = -1;

    /**
     * Both coupon fields stay empty until the coupon screen returns under request code 222, and
     * they are passed to the sign-up request as they are.
     */
    private String couponPrice = "";
    private String couponId = "";

    /**
     * Created during construction on the main thread, so network callbacks and TakePhoto results
     * reach the views only through these message codes. Returning false lets the Handler's own
     * handleMessage run too.
     */
    private Handler handler = new Handler ( new Handler.Callback () {       // 创建消息处理器对象
        @Override
        public boolean handleMessage ( Message msg ) {
            switch ( msg.what ) {
                case SHOWDATA:
                    //信息载入
                    drivingSchoolText.setText ( mData.getData ().getDsname () );
                    pName.setText ( "已选班型:" + mData.getData ().getName () );
                    price.setText ( "学费:" +  DataUtil.saveString(mData.getData ().getPrice ()));
                    driverType.setText ( "驾照类型:" + mData.getData ().getDriver_type () );
                    trainMode.setText ( "训练车型:" + mData.getData ().getTrain_mode () );

                    //最近一次报名信息
                    if(mData.getData ().getTrname() != null && !mData.getData ().getTrname().isEmpty()){
                        inputName.setText ( mData.getData ().getTrname() );
                    }
                    if(mData.getData ().getID_number() != null && !mData.getData ().getID_number().isEmpty()){
                        inputIdCard.setText ( mData.getData ().getID_number () );
                    }
                    // For example, an empty Just_IDphoto resets justPic to "" and shows the
                    // front-card placeholder, so checkInput will demand a new front upload.
                    if(mData.getData ().getJust_IDphoto() != null && !mData.getData ().getJust_IDphoto().isEmpty()){
                        justPic = mData.getData ().getJust_IDphoto () ;
                        Picasso.with ( context ).load ( mData.getData ().getJust_IDphoto () ).placeholder(R.mipmap.just_id_card).error(R.mipmap.just_id_card).into ( userOnePic );
                    }else{
                        justPic = "";
                        Picasso.with ( context ).load ( R.mipmap.just_id_card ).placeholder(R.mipmap.just_id_card).error(R.mipmap.just_id_card).into ( userOnePic );
                    }

                    if(mData.getData ().getBack_IDphoto() != null && !mData.getData ().getBack_IDphoto().isEmpty()){
                        backPic = mData.getData ().getBack_IDphoto () ;
                        Picasso.with ( context ).load ( mData.getData ().getBack_IDphoto () ).placeholder(R.mipmap.back_id_card).error(R.mipmap.back_id_card).into ( userTwoPic );
                    }else{
                        backPic = "";
                        Picasso.with ( context ).load ( R.mipmap.back_id_card ).placeholder(R.mipmap.back_id_card).error(R.mipmap.back_id_card).into ( userTwoPic );
                    }
                    // Unlike the two card slots, the three optional slots load nothing when empty,
                    // so the image view keeps whatever it already shows.
                    if(mData.getData ().getBust() != null && !mData.getData ().getBust().isEmpty()){
                        lifePic = mData.getData ().getBust () ;
                        Picasso.with ( context ).load ( mData.getData ().getBust () ).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into ( userThreePic );
                    }else{
                        lifePic = "";
                    }

                    if(mData.getData ().getCheck_photo() != null && !mData.getData ().getCheck_photo().isEmpty()){
                        checkPic = mData.getData ().getCheck_photo ();
                        Picasso.with ( context ).load ( mData.getData ().getCheck_photo () ).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into ( userFourPic );
                    }else{
                        checkPic = "";
                    }

                    if(mData.getData ().getTrpermit() != null && !mData.getData ().getTrpermit().isEmpty()){
                        trpermit = mData.getData ().getTrpermit () ;
                        Picasso.with ( context ).load ( mData.getData ().getTrpermit () ).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into ( userFivePic );
                    }else{
                        trpermit = "";
                    }
                    break;

                case UPDOWNFILE://上传文件
                    // Captured when the message is handled, before the asynchronous upload
                    // returns.
                    final int slot = chooseAdd;
                    hu = new HttpUtils ( context );
                    // The local file's name is sent as the upload name.
                    hu.okHttpUpLoadFile ( context, newFile.getName (), newFile );
                    // Result "104" carries the stored file URL, and "1040" is the failure code
                    // that only shows a retry toast.
                    hu.OneStringCallBack ( "104", new OneStringCB () {
                        @Override
                        public void send ( String res, String url ) {
                            if ( "104".equals ( res ) ) {
                                // slot is taken from chooseAdd when the upload starts, so it holds
                                // the slot (1 front, 2 back, 3 life photo, 4 medical form, 5
                                // training permit) that opened the picker. Any other value drops
                                // the URL.
                                switch (slot) {
                                    case 1://正面
                                        justPic = url;
                                        Picasso.with ( context ).load ( justPic ).into ( userOnePic );
                                        break;
                                    case 2://反面
                                        backPic = url;
                                        Picasso.with ( context ).load ( backPic ).into ( userTwoPic );
                                        break;
                                    case 3://生活照
                                        lifePic = url;
                                        Picasso.with ( context ).load ( lifePic ).into ( userThreePic );
                                        break;
                                    case 4://体检表
                                        checkPic = url;
                                        Picasso.with ( context ).load ( checkPic ).into ( userFourPic );
                                        break;
                                    case 5://训练许可证
                                        trpermit = url;
                                        Picasso.with ( context ).load ( trpermit ).into ( userFivePic );
                                        break;
                                    default:
                                        break;
                                }
                            }else if("1040".equals(res)){
                                ToastUtil.toastInfor ( context,"稍后再试" );
                            }
                        }
                    } );
                    break;
                // Posted by wxPaySureOrNot once a paid event arrives.
                case SUREPAY:
                    payBtn.setText("已支付");
                    break;
                default:
                    break;
            }
            return false;
        }
    } );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_base_sign_up_aty);
        // Registered before any request starts so a payment event can reach wxPaySureOrNot;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Must run before initView, which reads status and isSign to decide the pay button's
        // state.
        initGetData();
        initView();
        if(SpUtil.getLoginState(context)){
            initData();
        }else{
            // Without a login, only the login screen is opened; this activity stays open with
            // empty details and mData null.
            IntentUtil.intentJust ( context, LoginAty.class );
        }

    }

    /**
     * Any missing extra gives null; the "1".equals checks in initView treat null as not signed.
     */
    private void initGetData(){
        Intent intent = getIntent ();
        dpackageId = intent.getStringExtra ( "driverId" );
        isSign = intent.getStringExtra ( "isSign" );
        status = intent.getStringExtra ( "status" );
    }

    /**
     * On result "214" the returned data is copied into a new mData before SHOWDATA is posted;
     * "2140" leaves the screen unfilled.
     */
    private void initData(){
        hu = new HttpUtils(context);
        hu.okHttpGetDriverPageDetails(context,dpackageId);
        hu.OnLineCarSignPageCallBack("214", new OnLineCarSignPageCB() {
            @Override
            public void send(String res, OnLineCarSignPageDBJ obj) {
                if("214".equals(res)){
                    mData = new OnLineCarSignPageDBJ();
                    mData.setData(obj.getData());
                    handler.sendEmptyMessage(SHOWDATA);
                }else if("2140".equals(res)){

                }
            }
        });
    }

    /**
     * Finds every view, sets fixed titles, and registers this activity as the click and checkbox
     * listener.
     */
    private void  initView(){
        chooseCouponRL = findViewById ( R.id.chooseCouponRL );
        couponText = findViewById ( R.id.couponText );
        couponText.setText ( "选择优惠券" );
        refreshLayout = findViewById ( R.id.refreshLayout );
        drivingSchoolText = findViewById ( R.id.drivingSchoolText );
        titleText = findViewById ( R.id.titleText );
        checkBox = findViewById ( R.id.checkBox );
        needRead = findViewById ( R.id.needRead );
        titleText.setText ( "报名" );

        pName = findViewById ( R.id.pName );
        price = findViewById ( R.id.price );
        driverType = findViewById ( R.id.driverType );
        trainMode = findViewById ( R.id.trainMode );

        inputName = findViewById ( R.id.inputName );
        inputIdCard = findViewById ( R.id.inputIdCard );
        inputRcode = findViewById ( R.id.inputRcode );

        userOneAddPic = findViewById ( R.id.userOneAddPic );
        userTwoAddPic = findViewById ( R.id.userTwoAddPic );
        userThreeAddPic = findViewById ( R.id.userThreeAddPic );
        userFourAddPic = findViewById ( R.id.userFourAddPic );
        userFiveAddPic = findViewById ( R.id.userFiveAddPic );
        userOnePic = findViewById ( R.id.userOnePic );
        userTwoPic = findViewById ( R.id.userTwoPic );
        userThreePic = findViewById ( R.id.userThreePic );
        userFourPic = findViewById ( R.id.userFourPic );
        userFivePic = findViewById ( R.id.userFivePic );

        refreshLayout.setRefreshHeader ( new ClassicsHeader ( OnlineStudentsBaseSignUpAty.this ) );
        payBtn = findViewById ( R.id.payBtn );
        // Both extras must be exactly "1"; for example, status "1" with isSign "0" keeps the pay
        // button active.
        if("1".equals(status ) && "1".equals(isSign)){
            payBtn.setText("已报名");
            signSure = true;
        }
        backLL = findViewById ( R.id.backLL );

        backLL.setOnClickListener ( this );

        payBtn.setOnClickListener ( this );
        userOneAddPic.setOnClickListener ( this );
        userTwoAddPic.setOnClickListener ( this );
        userThreeAddPic.setOnClickListener ( this );
        userFourAddPic.setOnClickListener ( this );
        userFiveAddPic.setOnClickListener ( this );
        needRead.setOnClickListener ( this );
        chooseCouponRL .setOnClickListener ( this );

        checkBox.setOnCheckedChangeListener ( this );
    }




    /**
     * Only request code 222 with non-null data is handled, so leaving the coupon screen without a
     * result keeps the previous coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode,resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 222:
                    couponPrice = data.getStringExtra("couponPrice");
                    couponId = data.getStringExtra("couponId");
                    couponText.setText(data.getStringExtra("couponTitle"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId () ) {
            case R.id.backLL://返回
                finish ();
                break;
            case R.id.chooseCouponRL:
                if (mData == null) {
                    break;
                }
                Intent couponIntent = new Intent(OnlineStudentsBaseSignUpAty.this, MyCouponAty.class);
                couponIntent.putExtra("from","carSign");
                // The raw package price is passed so the coupon screen can match coupons to it.
                couponIntent.putExtra("price",mData.getData ().getPrice ());
                startActivityForResult(couponIntent, 222);
                break;
            case R.id.needRead:
                if (mData == null) {
                    break;
                }
                // Opens the agreement page at the href from the loaded package data.
                IntentUtil.intentStringNoF ( context, CoolGuaLearnCarAty.class, "href", mData.getData ().getHref () );
                break;
            case R.id.payBtn:
                if(signSure){
                    ToastUtil.toastInfor ( context,"已报名" );
                }else{
                    checkInput ();
                }
                break;
            // Each photo case sets chooseAdd before opening the picker so the later upload stores
            // its URL in the right field.
            case R.id.userFiveAddPic://训练许可证
                if(signSure){
                    ToastUtil.toastInfor ( context,"请到个人中心-我的驾考修改照片" );
                }else{
                    chooseAdd = 5;
                    goCamerPic ();
                }

                break;
            case R.id.userFourAddPic://体检表
                if(signSure){
                    ToastUtil.toastInfor ( context,"请到个人中心-我的驾考修改照片" );
                }else{
                    chooseAdd = 4;
                    goCamerPic ();
                }

                break;
            case R.id.userOneAddPic://正面
                if(signSure){
                    ToastUtil.toastInfor ( context,"请到个人中心-我的驾考修改照片" );
                }else{
                    chooseAdd = 1;
                    goCamerPic ();
                }

                break;
            case R.id.userThreeAddPic://生活照
                if(signSure){
                    ToastUtil.toastInfor ( context,"请到个人中心-我的驾考修改照片" );
                }else{
                    chooseAdd = 3;
                    goCamerPic ();
                }

                break;
            case R.id.userTwoAddPic://反面
                if(signSure){
                    ToastUtil.toastInfor ( context,"请到个人中心-我的驾考修改照片" );
                }else{
                    chooseAdd = 2;
                    goCamerPic ();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog first, and every branch dismisses it. Checks run in order: agreement,
     * name, ID number, front photo, back photo, and the first failure shows its toast. For
     * example, with a valid name and ID number but justPic "", the user sees the front-photo
     * message and no request is sent. The life, medical and permit photos are optional here.
     */
    private void checkInput(){
        ToastUtil.loadDialog ( context );
        name = inputName.getText ().toString ();
        idCard = inputIdCard.getText ().toString ();
        rcode = inputRcode.getText ().toString ();

        Log.e ( "打印这个结果", ""+DataUtil.isIDCard ( idCard ) );

        if(readXY){
            if(name != null && !name.isEmpty () && DataUtil.isChinese ( name )){
                if(idCard != null && !idCard.isEmpty () && DataUtil.isIDCard ( idCard )){
                    if(justPic != null && !justPic.isEmpty ()){
                        if(backPic != null && !backPic.isEmpty ()){
                            hu = new HttpUtils ( context );
                            // Sends the form values, all five photo URLs (empty ones included) and
                            // the chosen coupon.
                            hu.okHttpGetDriverSignUp ( context,dpackageId,name,idCard,rcode,justPic,backPic,lifePic,checkPic,trpermit,couponPrice,couponId );
                            hu.OnLineCarSignUpCallBack ( "215", new OnLineCarSignUpCB () {
                                @Override
                                public void send ( String res, OnLineCarSignUpDBJ obj ) {
                                    // On "215" the pay chooser opens with "fromPay" set to "car"
                                    // plus the returned order number and price; "2150" and any
                                    // other result only close the dialog.
                                    if("215".equals ( res )){
                                        ToastUtil.dissLoadDialog ();
                                        mSignUpData = new OnLineCarSignUpDBJ ();
                                        mSignUpData.setData ( obj.getData () );
                                        IntentUtil.intentThreeStringNF ( context, PayChooseAty.class, "fromPay", "car", "orderId", mSignUpData.getData ().getOrderno (), "price", mSignUpData.getData ().getPrice () );
                                    }else if("2150".equals ( res )){
                                        ToastUtil.dissLoadDialog ();
                                    }else{
                                        ToastUtil.dissLoadDialog ();
                                    }
                                }
                            } );
                        }else{
                            ToastUtil.dissLoadDialog ();
                            ToastUtil.toastInfor ( context,"请检查证件反面照" );
                        }
                    }else{
                        ToastUtil.dissLoadDialog ();
                        ToastUtil.toastInfor ( context,"请检查证件正面照" );
                    }
                }else{
                    ToastUtil.dissLoadDialog ();
                    ToastUtil.toastInfor ( context,"请检查身份证" );
                }
            }else{
                ToastUtil.dissLoadDialog ();
                Log.e ( "打印这个姓名：：", name );
                ToastUtil.toastInfor ( context,"请检查姓名" );
            }
        }else{
            ToastUtil.dissLoadDialog ();
            ToastUtil.toastInfor ( context,"请阅读酷呱学车协议并同意才能报名" );
        }

    }

    //点击图片
    private void goCamerPic(){

        // A new popup is built on each tap; item 0 is the camera and item 1 the album.
        bottomPopupOption = new BottomPopupOption ( context );
        bottomPopupOption.setItemText ( "拍照", "相册" );
        bottomPopupOption.showPopupWindow ();
        bottomPopupOption.setItemClickListener ( new BottomPopupOption.onPopupWindowItemClickListener () {
            @Override
            public void onItemClick ( int position ) {
                bottomPopupOption.dismiss ();
                // Each pick gets a new timestamped file under a temp folder in external storage,
                // which is created when missing and used as the crop output target.
                File file = new File ( Environment.getExternalStorageDirectory (), "/temp/" + System.currentTimeMillis () + ".jpg" );
                //设置Uri
                if ( !file.getParentFile ().exists () ) {
                    file.getParentFile ().mkdirs ();
                }
                // This local Uri shadows the imageUri field, which stays unset.
                Uri imageUri = Uri.fromFile ( file );

                // Applied on every pick so each slot's image gets the same compression and
                // options.
                configCompress ( takePhoto );
                configTakePhotoOption ( takePhoto );

                switch ( position ) {
                    case 0:// 从uri读取图片，并进行裁剪--相机
                        Toast.makeText ( context, "打开相机", Toast.LENGTH_SHORT ).show ();
                        takePhoto.onPickFromCaptureWithCrop ( imageUri, getCropOptions () );
                        break;
                    case 1:// 从uri读取图片，并进行裁剪--相册
                        Toast.makeText ( context, "打开相册", Toast.LENGTH_SHORT ).show ();
                        takePhoto.onPickFromGalleryWithCrop ( imageUri, getCropOptions () );
                        break;
                }
            }

        } );
    }


    /**
     * Turns on TakePhoto's image correction for every pick.
     */
    private void configTakePhotoOption(TakePhoto takePhoto){
        TakePhotoOptions.Builder builder=new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Limits the compressed image to 102400 bytes and 800 pixels on its longer side (the larger of
     * 800 and 800), keeps the raw file and shows a progress bar while compressing.
     */
    private void configCompress(TakePhoto takePhoto){
        int maxSize= Integer.parseInt("102400");
        int width= Integer.parseInt("800");
        int height= Integer.parseInt("800");
        boolean showProgressBar= true;
        boolean enableRawFile= true;
        CompressConfig config;
        config=new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width>=height? width :height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config,showProgressBar);
    }

    /**
     * Crops to an 800 by 800 output; setWithOwnCrop(false) turns off TakePhoto's own crop tool.
     */
    private CropOptions getCropOptions(){
        int height= Integer.parseInt("800");
        int width= Integer.parseInt("800");
        boolean withWonCrop= false;

        CropOptions.Builder builder=new CropOptions.Builder();

        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    /**
     * Delivered on the main thread, though the button change still goes through the handler's
     * SUREPAY case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySureOrNot(PayEventDB event){   // 支付返回信息
        // Only event code 100 (paid) switches the button. The code is overwritten with 1 so any
        // later reader of this same event object no longer sees 100.
        if(100 == event.getEVENT_PAY ()){
            event.setEVENT_PAY ( 1 );
            handler.sendEmptyMessage ( SUREPAY );

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in onCreate so the bus stops delivering pay events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Expects a non-empty list, since get(size() - 1) throws on an empty one, and uploads only the
     * last image's compressed file by posting UPDOWNFILE.
     */
    private void showImg(ArrayList<TImage> images){
        newFile= new File(images.get(images.size()-1).getCompressPath());
        handler.sendEmptyMessage(UPDOWNFILE);
    }


    /**
     * Only the agreement checkbox is registered, and its state is copied straight into readXY for
     * checkInput.
     */
    @Override
    public void onCheckedChanged ( CompoundButton buttonView, boolean isChecked ) {
        switch ( buttonView.getId () ) {
            case R.id.checkBox:
                if(isChecked){
                    readXY = true;
                }else{
                    readXY = false;
                }
                break;
            default:
                break;
        }
    }


}
