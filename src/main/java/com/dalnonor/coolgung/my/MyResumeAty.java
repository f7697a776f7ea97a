/*
 * Loads a resume through HttpUtils, fills a form of text rows, paired check boxes and a head
 * picture with it, lets each row be edited through input dialogs, a date picker or the photo
 * picker, and submits the form after validation. onCreate runs initView, testData, initDatePicker
 * and initData in that order, so every view exists before the pickers and the network callback
 * write to it. The load callback stores the reply in mData and posts GETRESUME to handler, whose
 * callback copies each field into the views. checkInPut reads the views back into the string
 * fields and submits them with or without the picked image, which takeSuccess and showImg record
 * in isHavePic and newFile.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyResumeDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.my.MyResumeCB;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.InputDialogUtils;
import com.dalnonor.coolgung.utils.MyScrollview;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.dalnonor.coolgung.utils.widget.BottomPopupOption;
import com.dalnonor.coolgung.utils.widget.CustomDatePicker;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Extends TakePhotoActivity so picked and cropped images arrive through takeSuccess; the
 * interfaces supply the introduction counter (TextWatcher), row clicks, row press colours, the
 * mutual exclusion of the check-box pairs, and an empty scroll callback.
 */
public class MyResumeAty extends TakePhotoActivity implements TextWatcher, View.OnClickListener, View.OnTouchListener,CompoundButton.OnCheckedChangeListener,View.OnScrollChangeListener {

    private RelativeLayout headPicRL,nickNameRL,sexRL,birthdayRL,lifeCityRL,phoneNumRL,educationRL,workExperienceRL,
            bodyHeightRL,weightRL,healthRL;
    private Button commitBtn;
    private InputDialogUtils dialog;//对话框
    private TextView nickNameText,birthdayText,lifeCityText,phoneNumText,educationText,workExperienceText,weightText,
            bodyHeight,numText,titleText;
    private BottomPopupOption bottomPopupOption;

    private LinearLayout backLL;

    private CheckBox checkMan,checkWoman,checkHave,checkNo;

    private EditText introduceByMySelfEditText;

    /**
     * Form values as submitted; checkInPut overwrites every one of them from the views right
     * before validating, so they only hold meaningful data after a commit attempt. sex and
     * haveOrNo carry the "0"/"1" codes that the handler maps onto the check boxes.
     */
    private String name,sex,birthday,city,phone,study,work,height,weight,
            haveOrNo,introduce,headImage;

    /**
     * Count that afterTextChanged subtracts the introduction length from; only the displayed
     * counter uses it.
     */
    private int maxNum = 30;
    /**
     * Original counter colours, saved in initView so afterTextChanged can restore them after
     * turning the counter red.
     */
    private ColorStateList numTextColors;

    /**
     * The activity itself, passed to every helper, dialog and image loader below.
     */
    private Context context = this;

    private HttpUtils hu;

    /** 拍照 */
    protected static final int TAKE_PICTURE = 1;
    /** 从图库中选取图片 */
    protected static final int CHOOSE_PICTURE = 0;
    /** 缩放的图片 */
    protected static final int CROP_SMALL_PICTURE = 32;
    /** 头像 */
    private ImageView userHeadPic;
    private String IMAGE_FILE_NAME;//头像名称
    private Uri imageUri;//原图
    private Uri imageCropUri;//裁剪图
    private Bitmap photo;
    private String HeadPortrait_PATH;

    /**
     * Single picker instance reused for every camera or gallery pick; goCamerPic configures
     * compression and options on it before each pick.
     */
    private TakePhoto takePhoto = getTakePhoto();
    /**
     * Becomes true only once showImg has received an image; checkInPut uses it to choose the
     * upload call that carries newFile.
     */
    private boolean isHavePic = false;

    /**
     * newFile points at the compressed image of the latest successful pick and is what the image
     * upload sends.
     */
    private File pciFile,newFile;


    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static int output_X = 150;
    private static int output_Y = 150;

    protected static Uri tempUri;

    private static final int HEADIMAGE = 10;//头像
    private static final int NAME = 11;//姓名
    private static final int SEX = 12;//性别
    private static final int BIRTHDAY = 13;//生日
    private static final int CITY =14;//居住城市
    private static final int PHONE = 15;//手机号
    private static final int STUDY = 16;//学历
    private static final int WORK = 17;//工作经验
    private static final int HEIGHT = 18;//身高
    private static final int WEIGHT = 19;//体重
    private static final int HAVEORNO = 20;//是否有健康证
    private static final int INTRODUCE = 21;//自我介绍

    private static final int UPDATA = 22;//更新

    private TextView currentDate,currentTime;


    private RelativeLayout selectDate;

    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;

    //定义数据模型
    private MyResumeDBJ mData;

    protected static final int GETRESUME = 33;//拉取简历

    /**
     * Server-side id of the loaded resume, passed to both submit calls; it stays empty when no
     * resume arrives.
     */
    private String id = "";

    //自定义时间选择
    private CustomDatePicker customDatePicker,customDatePicker1,customDatePicker2;

    // 通过Handler来更新UI
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //我的简历
            if (msg.what == GETRESUME) {

                // Runs only after initData has assigned mData, because GETRESUME is posted only
                // from that success branch.
                id = mData.getData().getId();

                // An empty or missing image URL from the server falls back to the head_img value
                // stored in SpUtil; both paths show user_no_head_pic while loading and on error.
                if(mData.getData().getHead_img() != null && !mData.getData().getHead_img().isEmpty()){
                    Picasso.with(context).load(mData.getData().getHead_img())
                            .placeholder(R.mipmap.user_no_head_pic)
                            .error(R.mipmap.user_no_head_pic).into(userHeadPic);
                }else{
                    Picasso.with(context).load(SpUtil.getNormalData(context,"head_img"))
                            .placeholder(R.mipmap.user_no_head_pic)
                            .error(R.mipmap.user_no_head_pic).into(userHeadPic);
                }
                nickNameText.setText(mData.getData().getName());

                // Sex code "0" checks the man box and "1" the woman box; any other value leaves
                // both unchecked, and checkInPut then reads sex as empty.
                if("0".equals(mData.getData().getSex())){
                    checkMan.setChecked(true);
                }else if("1".equals(mData.getData().getSex())){
                    checkWoman.setChecked(true);
                }
                // The loaded birthday goes into birthdayText, which the birthday picker writes and
                // checkInPut reads.
                birthdayText.setText(mData.getData().getBirthday());
                lifeCityText.setText(mData.getData().getAddress());
                phoneNumText.setText(mData.getData().getPhone());
                educationText.setText(mData.getData().getEducation());
                workExperienceText.setText(mData.getData().getWork_life());
                bodyHeight.setText(mData.getData().getHeight());
                weightText.setText(mData.getData().getWeight());

                // Health-certificate code "1" checks checkHave and "0" checkNo, the same mapping
                // checkInPut writes back.
                if("1".equals(mData.getData().getIshealthy())){
                    checkHave.setChecked(true);
                }else if("0".equals(mData.getData().getIshealthy())){
                    checkNo.setChecked(true);
                }

                introduceByMySelfEditText.setText(mData.getData().getIntroduce());
            }
            // Returning false lets the Handler's own handleMessage run as well; the callback does
            // the real work either way.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the layout keeps its
        // size while the introduction is edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_my_resume);


        // Loading dialog stays up until initData's callback dismisses it in one of its three
        // result branches.
        ToastUtil.loadDialog(context);

        // initView must run first: the pickers and the load callback all write into views it looks
        // up.
        initView();

        testData();//时间拾取

        // Sets birthdayText to today, so the row shows a date even when no resume loads; a loaded
        // birthday replaces it later through the handler.
        initDatePicker();//时间拾取（出身年月）

        initData();

    }

    private void initView() {
        // Stored head image value; checkInPut replaces it with the resume_pic value before
        // submitting.
        headImage = SpUtil.getNormalData(context,"head_img");

        myScrollview = findViewById(R.id.myScrollView);
        // Asks the scroll view's parents not to intercept touch events, so its own scrolling keeps
        // the gestures.
        myScrollview.requestDisallowInterceptTouchEvent(true);


        titleText = findViewById(R.id.titleText);
        introduceByMySelfEditText = findViewById(R.id.introduceByMySelfEditText);
        numText = findViewById(R.id.numText);
        // Captured before any text change so the counter's default colours can be put back.
        numTextColors = numText.getTextColors();
        backLL = findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        introduceByMySelfEditText.addTextChangedListener(this);
        titleText.setText("我的简历");
        headPicRL = findViewById(R.id.headPicRL);
        nickNameRL = findViewById(R.id.nickNameRL);
        sexRL = findViewById(R.id.sexRL);
        birthdayRL = findViewById(R.id.birthdayRL);
        lifeCityRL = findViewById(R.id.lifeCityRL);
        phoneNumRL = findViewById(R.id.phoneNumRL);
        educationRL = findViewById(R.id.educationRL);
        workExperienceRL = findViewById(R.id.workExperienceRL);
        bodyHeightRL = findViewById(R.id.bodyHeightRL);
        weightRL = findViewById(R.id.weightRL);
        healthRL = findViewById(R.id.healthRL);

        userHeadPic = findViewById(R.id.userHeadPic);

        nickNameText = findViewById(R.id.nickNameText);
        birthdayText = findViewById(R.id.birthdayText);
        lifeCityText = findViewById(R.id.lifeCityText);
        phoneNumText = findViewById(R.id.phoneNumText);
        educationText = findViewById(R.id.educationText);
        workExperienceText = findViewById(R.id.workExperienceText);
        weightText = findViewById(R.id.weightText);
        bodyHeight = findViewById(R.id.bodyHeight);

        checkMan = findViewById(R.id.checkMan);
        checkWoman = findViewById(R.id.checkWoman);
        checkHave = findViewById(R.id.checkHave);
        checkNo = findViewById(R.id.checkNo);

        commitBtn = findViewById(R.id.commitBtn);
        backLL.setOnClickListener(this);
        nickNameRL.setOnClickListener(this);
        headPicRL.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        birthdayRL.setOnClickListener(this);
        lifeCityRL.setOnClickListener(this);
        phoneNumRL.setOnClickListener(this);
        educationRL.setOnClickListener(this);
        workExperienceRL.setOnClickListener(this);
        bodyHeightRL.setOnClickListener(this);
        weightRL.setOnClickListener(this);

        // All four boxes share onCheckedChanged, which keeps each pair (man/woman, have/no) from
        // being checked together.
        checkHave.setOnCheckedChangeListener(this);
        checkNo.setOnCheckedChangeListener(this);
        checkWoman.setOnCheckedChangeListener(this);
        checkMan.setOnCheckedChangeListener(this);

    }

    /**
     * Wires the selectDate row to customDatePicker1 and seeds currentDate with today's date part.
     */
    private void testData() {
        selectDate = findViewById(R.id.selectDate);
        selectDate.setOnClickListener(this);


        currentDate = findViewById(R.id.currentDate);
        //获取当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Formatted as yyyy-MM-dd HH:mm; splitting on the space and taking index 0 keeps only the
        // yyyy-MM-dd part, and the full string is the picker's upper bound.
        String now = dateFormat.format(new Date());

        //设置初始时期
        currentDate.setText(now.split(" ")[0]);

        // Picker range runs from 1900-01-01 00:00 up to the current minute, so no future date can
        // be chosen.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns the same yyyy-MM-dd HH:mm form; only the date part is shown
                // because time selection is switched off below.
                currentDate.setText(time.split(" ")[0]);

            }
        }, "1900-01-01 00:00",now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }

    private void initDatePicker() {
        //获取当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Same format and split as testData; the upper bound is the moment this method runs.
        String now = dateFormat.format(new Date());

        //设置初始时期
        birthdayText.setText(now.split(" ")[0]);

        // Same setup as customDatePicker1, but writing into
        // birthdayText.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                birthdayText.setText(time.split(" ")[0]);

            }
        }, "1900-01-01 00:00",now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * 获取我的简历
     */
    private void initData() {
        // Sends the resume request, then registers the handler for reply code "120"; the callback
        // receives whichever of the codes below the request produced.
        hu = new HttpUtils(context);
        hu.okHttpGetMyResume(context);
        hu.MyResumeCallBack("120", new MyResumeCB() {
            @Override
            public void send(String result, MyResumeDBJ data) {
                // "120" carries data, "1200" shows a busy message and "12000" means no resume;
                // both failure paths fill the form from stored profile values via noResume. Any
                // other code leaves the loading dialog open.
                if("120".equals(result)){
                    ToastUtil.dissLoadDialog();
                    // Copies the payload into a fresh MyResumeDBJ and hands UI work to handler
                    // through GETRESUME instead of touching the views here.
                    mData = new MyResumeDBJ();
                    mData.setData(data.getData());
                    handler.sendEmptyMessage(GETRESUME);
                }else if("1200".equals(result)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"系统忙");
                    noResume();
                }else if("12000".equals(result)){
                    ToastUtil.dissLoadDialog();
                    noResume();
                }
            }
        });
    }

    /**
     * 没有简历
     */
    private void noResume(){
        // Pre-fills only the picture, name and phone from values stored in SpUtil under head_img,
        // nickname and tel; every other row keeps its initial content.
        Picasso.with(context).load(SpUtil.getNormalData(context,"head_img"))
                .placeholder(R.mipmap.user_no_head_pic)
                .error(R.mipmap.user_no_head_pic).into(userHeadPic);
        nickNameText.setText(SpUtil.getNormalData(context,"nickname"));
        phoneNumText.setText(SpUtil.getNormalData(context,"tel"));
    }

    /**
     * Scroll container found in initView; only used there to stop parents intercepting its
     * touches.
     */
    private MyScrollview myScrollview;


    @Override
    public void takeSuccess(TResult result) {
        // The library reports every image of the pick in the result; showImg keeps the last one.
        super.takeSuccess(result);

        showImg(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Uses the last entry's compressed path for both the preview and newFile, so the file uploaded
     * is the compressed copy configured in configCompress; an empty list would fail on index -1.
     */
    private void showImg(ArrayList<TImage> imgList){
        isHavePic = true;
        Glide.with(this).load(new File(imgList.get(imgList.size()-1).getCompressPath())).into(userHeadPic);
        newFile = new File(imgList.get(imgList.size() - 1).getCompressPath());

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the sex and health rows have no case because their check boxes
        // handle themselves.
        switch (view.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.headPicRL:{
                goCamerPic();
            }
            break;

            case R.id.nickNameRL:{
                inputString(R.id.nickNameRL);
            }
            break;

            case R.id.commitBtn:
                checkInPut();
                break;
            case R.id.birthdayRL:
                Log.e("----------","点击点击");
                // Opens the birthday picker at whatever birthdayText currently shows, either today
                // or the loaded birthday.
                customDatePicker.show(birthdayText.getText().toString());
                break;
            case R.id.selectDate:
                customDatePicker1.show(currentDate.getText().toString());
                break;

            case R.id.lifeCityRL:{//现居住地
                inputString(R.id.lifeCityRL);
            }
            break;
            case R.id.phoneNumRL:{//手机号码
                inputString(R.id.phoneNumRL);
            }
            break;
            case R.id.educationRL:{//学历
                inputString(R.id.educationRL);
            }
            break;
            case R.id.workExperienceRL:{//工作经验
                inputString(R.id.workExperienceRL);
            }
            break;
            case R.id.bodyHeightRL:{//身高
                inputString(R.id.bodyHeightRL);
            }
            break;
            case R.id.weightRL:{//体重
                inputString(R.id.weightRL);
            }
            break;

        }
    }

    /**
     * 拍照
     */
    private void goCamerPic() {
        // Builds a new two-item popup each time; item position 0 is the camera and 1 the gallery,
        // matched by the switch below.
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("相机","相册");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The popup is dismissed before the picker starts so it does not stay over the
                // camera or gallery screen.
                bottomPopupOption.dismiss();

                // Each pick writes to a new temp/<milliseconds>.jpg under external storage; mkdirs
                // creates the temp folder the first time it is missing.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())file.getParentFile().mkdirs();
                // This local imageUri is the output target for the pick; the field of the same
                // name is left untouched.
                Uri imageUri = Uri.fromFile(file);
                // 设置压缩
                configCompress(takePhoto);
                // 配置拍照参数
                configTakePhotoOption(takePhoto);



                // Positions other than 0 and 1 start no pick, though compression and options have
                // already been applied.
                switch (position){
                    case 0:{//相机
                        Toast.makeText(context,"打开相机",Toast.LENGTH_SHORT).show();
                        takePhoto.onPickFromCaptureWithCrop(imageUri,getCropOptions());
                    }
                    break;
                    case 1:{//相册
                        Toast.makeText(context,"打开相册",Toast.LENGTH_SHORT).show();
                        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                    }
                }
            }
        });
    }

    /**
     * 填写文本框
     */
    private void inputString(int tag) {
        // Each row opens a fresh InputDialogUtils; the key passed to the dialog is also checked
        // inside the callback, so only a reply tagged with the expected key updates the view.
        switch (tag) {

            case R.id.nickNameRL: {
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入姓名", "请输入真实姓名", "name");
                // Free-text rows use oneStringDialog with a title and hint; the returned value is
                // shown unchanged.
                dialog.OneStringCallBack("name", new OneStringCB() {
                            @Override
                            public void send(String key, String value) {
                                if ("name".equals(key)) {
                                    nickNameText.setText(value);
                                }
                            }
                        });
            }
            break;

            case R.id.lifeCityRL: {
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入现居住地", "请输入现居住地", "address");
                dialog.OneStringCallBack("address", new OneStringCB() {
                            @Override
                            public void send(String key, String value) {
                                if ("address".equals(key)) {
                                    lifeCityText.setText(value);
                                }
                            }
                        });
            }
            break;

            case R.id.phoneNumRL: {

                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入手机号", "请输入您的手机号", "phone");
                dialog.OneStringCallBack("phone", new OneStringCB() {
                            @Override
                            public void send(String key, String value) {
                                if ("phone".equals(key)) {
                                    phoneNumText.setText(value);
                                }
                            }
                        });
            }
            break;

            case R.id.educationRL: {

                dialog = new InputDialogUtils(context);
                // 数据源
                String[] dataSource = new String[]{"博士", "硕士", "本科", "大专", "其他"};
                // List rows use showAlertDialog with a fixed choice array; the chosen entry is
                // trimmed before display.
                dialog.showAlertDialog(dataSource, "study");
                dialog.OneStringCallBack("study", new OneStringCB() {
                    @Override
                    public void send(String key, String value) {
                        if ("study".equals(key)) {
                            educationText.setText(value.trim());
                        }
                    }
                });
            }

            break;

            case R.id.workExperienceRL: {

                dialog = new InputDialogUtils(context);
                // 数据源
                String[] dataSource = new String[]{"在校生", "应届毕业生", "1年以下", "1~2年", "2~3年", "3年以上", "5年以上"};
                dialog.showAlertDialog(dataSource, "work");
                dialog.OneStringCallBack("work", new OneStringCB() {
                    @Override
                    public void send(String key, String value) {
                        if ("work".equals(key)) {
                            workExperienceText.setText(value.trim());
                        }
                    }
                });
            }
            break;
            case R.id.bodyHeightRL: {

                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入您的身高", "请输入您的身高", "height");
                dialog.OneStringCallBack("weight", new OneStringCB() {
                    @Override
                    public void send(String key, String value) {
                        if ("height".equals(key)) {
                            // A plain integer such as "175" is shown as "175CM"; anything
                            // DataUtil.isInteger rejects, such as "175cm", is shown as typed, and
                            // that display text is what checkInPut later submits.
                            if(DataUtil.isInteger(value)){
                                bodyHeight.setText(value + "CM");
                            }else{
                                bodyHeight.setText(value);
                            }
                        }
                    }
                });
            }
            break;
            case R.id.weightRL: {
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入您的体重", "请输入您的体重", "weight");
                dialog.OneStringCallBack("weight", new OneStringCB() {
                    @Override
                    public void send(String key, String value) {
                        if ("weight".equals(key)) {

                            // Same rule as height: "60" becomes "60KG", other input stays as
                            // typed.
                            if(DataUtil.isInteger(value)){
                                weightText.setText(value + "KG");
                            }else{
                                weightText.setText(value);

                            }
                        }
                    }
                });
            }
            break;

            default:
            break;
        }
    }

    /**
     * 验证数据，提交数据
     */
    private void checkInPut() {
        // Reads resume_pic from SpUtil; neither submit call below receives headImage.
        headImage = SpUtil.getNormalData(context,"resume_pic");
        name = nickNameText.getText().toString();
        // sex and haveOrNo are cleared when neither box in their pair is checked.
        if(checkMan.isChecked()){
            sex = "0";
        }else if(checkWoman.isChecked()){
            sex = "1";
        }else{
            sex = "";
        }

        birthday = birthdayText.getText().toString();
        city = lifeCityText.getText().toString();
        phone = phoneNumText.getText().toString();
        study = educationText.getText().toString();
        work = workExperienceText.getText().toString();
        height = bodyHeight.getText().toString();
        weight = weightText.getText().toString();

        if(checkHave.isChecked()){
            haveOrNo = "1";
        }else if(checkNo.isChecked()){
            haveOrNo = "0";
        }else{
            haveOrNo = "";
        }
        introduce = introduceByMySelfEditText.getText().toString();



        // Checks fields in screen order and shows one toast for the first failure only; nothing is
        // sent until every check passes.
        if(name == null || name.isEmpty()){
            ToastUtil.toastInfor(context,"请输入姓名");
        }else{
            if(sex == null || sex.isEmpty()){
                ToastUtil.toastInfor(context,"请检查性别选择");
            }else{
                if(birthday == null || birthday.isEmpty()){
                    ToastUtil.toastInfor(context,"请选择出生年月");
                }else{
                    if(city == null||city.isEmpty()){
                        ToastUtil.toastInfor(context,"请输入居住地");
                    }else{
                        // Only length is checked: exactly 11 characters passes, so "1380013800"
                        // (10 characters) fails while any 11-character text passes.
                        if(phone == null || phone.isEmpty() || phone.length() != 11){
                            ToastUtil.toastInfor(context,"请检查手机号");
                        }else{
                            if(study == null || study.isEmpty()){
                                ToastUtil.toastInfor(context,"请选择学历");
                            }else{
                                if(work == null || work.isEmpty()){
                                    ToastUtil.toastInfor(context,"请选择工作经验");
                                }else{
                                    if(height == null || height.isEmpty()){
                                        ToastUtil.toastInfor(context,"请输入身高");
                                    }else{
                                        if(weight == null || weight.isEmpty()){
                                            ToastUtil.toastInfor(context,"请输入体重");
                                        }else{
                                            if(haveOrNo == null || haveOrNo.isEmpty()){
                                                ToastUtil.toastInfor(context,"请选择有无健康证");
                                            }else{
                                                if(introduce == null || introduce.isEmpty()){
                                                    ToastUtil.toastInfor(context,"请介绍自己,增加求职机会哦");
                                                }else{
                                                    // Blocks a second submission until the reply
                                                    // arrives; both reply codes "121" and "1210"
                                                    // re-enable the button.
                                                    commitBtn.setClickable(false);

                                                    // isHavePic selects the multipart call that also
                                                    // sends newFile and its file name; otherwise only
                                                    // the text fields go out.
                                                    if(isHavePic){
                                                        //修改我的简历信息（带图）
                                                        hu = new HttpUtils(context);
                                                        hu.okHttpCreateResume(context,id,newFile.getName(),newFile,name,sex,birthday,city,phone,study,work,height,weight,haveOrNo,introduce);
                                                        hu.regCallBack("121", new RegListenerCB() {
                                                            @Override
                                                            public void receive(String str) {
                                                                // "121" closes the activity after re-enabling the
                                                                // button; "1210" just re-enables it so the user can
                                                                // try again.
                                                                if("121".equals(str)){
                                                                    commitBtn.setClickable(true);
                                                                    finish();
                                                                }else if("1210".equals(str)){
                                                                    commitBtn.setClickable(true);
                                                                }
                                                            }
                                                        });
                                                    }else{
                                                        //修改我的简历信息（不带图）
                                                        hu = new HttpUtils(context);

                                                        hu.okHttpCreateTwoResume(context,id,name,sex,birthday,city,phone,study,work,height,weight,haveOrNo,introduce);

                                                        hu.regCallBack("121", new RegListenerCB() {
                                                            @Override
                                                            public void receive(String str) {
                                                                if("121".equals(str)){
                                                                    commitBtn.setClickable(true);
                                                                    finish();
                                                                }else if("1210".equals(str)){
                                                                    commitBtn.setClickable(true);
                                                                }
                                                            }
                                                        });
                                                    }



                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 配置压缩
     */
    private void configCompress(TakePhoto takePhoto) {
        // Limits are 102400 bytes for file size and 800 pixels for the longer side (max of 800 and
        // 800 is 800).
        int maxSize = Integer.parseInt("102400");
        int width =Integer.parseInt("800");
        int height = Integer.parseInt("800");

        // 配置压缩图片
        CompressConfig config;
        // enableReserveRaw(true) keeps the original file next to the compressed copy that showImg
        // reads through getCompressPath.
        config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(true)
                .create();

        // Applied to the shared takePhoto instance, so the setting covers the pick started right
        // after this call.
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 配置拍照参数
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        // Turns on the library's image correction for picked photos before each pick.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Crop output is fixed at 800 by 800 pixels, so the head picture ends up square before
     * compression.
     */
    private CropOptions getCropOptions(){

        int height =Integer.parseInt("800");
        int width =Integer.parseInt("800");

        CropOptions.Builder builder=new CropOptions.Builder();

        builder.setOutputX(width).setOutputY(height);

        // withOwnCrop false chooses the cropping path other than the library's built-in crop
        // screen.
        builder.setWithOwnCrop(false);

        return builder.create();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows characters remaining, e.g. 25 typed gives "剩余5". Only exactly zero turns the
        // counter red; any other value, including a negative one past 30 characters, restores the
        // saved colours.
        numText.setText("剩余"+(maxNum - editable.length()));
        if(maxNum - editable.length() == 0){
            numText.setTextColor(ContextCompat.getColor(context,R.color.red));
        }else{
            numText.setTextColor(numTextColors);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking one box unchecks its partner; the partner's own callback then sees false and
        // does nothing, so the calls stop there. Unchecking a box never checks the other, so both
        // in a pair can end up empty.
        switch (compoundButton.getId()){
            case R.id.checkMan:
                if(b){
                    checkWoman.setChecked(false);
                }
                break;
            case R.id.checkWoman:
                if(b){
                    checkMan.setChecked(false);
                }
                break;
            case R.id.checkHave:
                if(b){
                    checkNo.setChecked(false);
                }
                break;
            case R.id.checkNo:
                if(b){
                    checkHave.setChecked(false);
                }
                break;
        }
    }

    /**
     * Empty implementation required by View.OnScrollChangeListener.
     */
    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gives the rows and the commit button a pressed colour on ACTION_DOWN and restores the
        // normal one on ACTION_UP; other actions change nothing.
        switch (v.getId()){
            case R.id.headPicRL:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    headPicRL.setBackgroundResource(R.color.colorDrivingSchool);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    headPicRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.birthdayRL:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    birthdayRL.setBackgroundResource(R.color.colorDrivingSchool);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    birthdayRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.lifeCityRL:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    lifeCityRL.setBackgroundResource(R.color.colorDrivingSchool);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    lifeCityRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.phoneNumRL:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    phoneNumRL.setBackgroundResource(R.color.colorDrivingSchool);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    phoneNumRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.educationRL:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    educationRL.setBackgroundResource(R.color.colorDrivingSchool);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    educationRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.workExperienceRL:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    workExperienceRL.setBackgroundResource(R.color.colorDrivingSchool);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    workExperienceRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.bodyHeightRL:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    bodyHeightRL.setBackgroundResource(R.color.colorDrivingSchool);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    bodyHeightRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.weightRL:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    weightRL.setBackgroundResource(R.color.colorDrivingSchool);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    weightRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.commitBtn:
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    commitBtn.setBackgroundResource(R.color.colorThemeText);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    commitBtn.setBackgroundResource(R.color.colorTheme);
                }
                break;
        }
            // Returning false leaves the event unconsumed, so click handling still runs after the
            // colour change.
            return false;
    }

    /**
     * Required by TextWatcher; the counter only needs afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }



    /**
     * Also required by TextWatcher and left empty for the same reason.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
