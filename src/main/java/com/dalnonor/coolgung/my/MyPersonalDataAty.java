/*
 * Lets the user view and change their profile (avatar, nickname, sex and school) and sends each
 * change to the server. Click handlers open a dialog, the photo picker or the school screen. The
 * chosen value goes through the handler, which shows it at once, starts the upload and registers a
 * callback keyed by a success code. On success the callback stores the value in SpUtil. On the
 * matching failure code it puts back the value already stored. The fields nameName, sexSex,
 * schoolId, codeId, schoolName and newFile carry each choice from the UI callback to the handler
 * case that reads it.
 */
package com.dalnonor.coolgung.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.my.mysetting.SelectTheSchoolAty;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.NameLengthFilter;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.widget.BottomPopupOption;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class MyPersonalDataAty extends TakePhotoActivity implements View.OnClickListener , View.OnTouchListener {

    //Handler消息类型
    private static final int HEADPIC = 10;
    /**
     * Message "what" codes; each selects one profile field's branch in the handler.
     */
    private static final int NAME = 12;
    private static final int SEX = 13;
    private static final int SCHOOL = 15;

    /**
     * The activity itself; it is passed to dialogs, Picasso, SpUtil and HttpUtils.
     */
    private Context context = this;
    private LinearLayout backLL;                //返回
    private TextView titleText;                 //头部标题
    private RelativeLayout headPicRL;           //换头像区域
    private RelativeLayout nickNameRL;          //换昵称区域
    private RelativeLayout sexRL;               //换性别区域
    private RelativeLayout schoolRL;            //选着学校区;
    /**
     * Taken from the TakePhotoActivity base in a field initializer, so it exists before onCreate
     * runs; goCamerPic configures it again before each pick.
     */
    private TakePhoto takePhoto = getTakePhoto();                //拍照对象
    private ImageView userHeadPic;              //用户头像
    private File pciFile;               //拍照/截照文件
    private Bitmap photo;
    private String IMAGE_FILE_NAME;
    //拍照裁剪调用方法
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_RESULT_REQUEST = 162;
    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;
    private Uri imageUri;
    private Uri imageCropUri;
    /**
     * Set by showImg to the compressed image, then uploaded by the HEADPIC case.
     */
    private File newFile;

    /**
     * Replaced with a new instance for every request, so each callback registration belongs to its
     * own request.
     */
    private HttpUtils hu;

    private TextView nickName;      //昵称展示
    /**
     * Text confirmed in the nickname dialog; read by the NAME case and its success callback.
     */
    private String nameName;        //昵称修改为

    /**
     * Label "男" or "女" shown after a choice, saved to SpUtil only when the server confirms.
     */
    private String sexSex;          //性别展示
    /**
     * Index of the checked item in the sex dialog: 0 is "女" and 1 is "男", matching sexItems.
     */
    private int sexChoice;          //性别选着
    private TextView sex;

    private TextView codeTT;

    /**
     * Both start empty and are filled from the school screen's result before SCHOOL is sent.
     */
    private String codeId = "";
    private String schoolId = "";
    /**
     * Name returned by the school screen, cached under "sname" once the server accepts the change.
     */
    private String schoolName;          //获取修改的学校

    private TextView school;            //学校展示

    //拍照/相册选择弹窗
    private BottomPopupOption bottomPopupOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data_aty);

        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    /**
     * 控件初始化
     */
    private void initView() {

        codeTT = findViewById(R.id.codeTT);

        titleText = findViewById(R.id.titleText);
        nickName = findViewById(R.id.nickName);
        sex = findViewById(R.id.sex);
        school = findViewById(R.id.school);

        backLL = findViewById(R.id.backLL);
        headPicRL = findViewById(R.id.headPicRL);
        nickNameRL = findViewById(R.id.nickNameRL);
        sexRL = findViewById(R.id.sexRL);
        schoolRL = findViewById(R.id.schoolRL);

        userHeadPic = findViewById(R.id.userHeadPic);

        titleText.setText("个人资料");

        backLL.setOnClickListener(this);
        headPicRL.setOnClickListener(this);
        nickNameRL.setOnClickListener(this);
        sexRL.setOnClickListener(this);
        schoolRL.setOnClickListener(this);

    }

    /**
     * Fills the screen from profile values cached in SpUtil. Picasso shows the default avatar
     * while loading and if loading fails.
     */
    private void initData() {
        //用户头像
        Picasso.with(context).load(SpUtil.getNormalData(context, "head_img")).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(userHeadPic);
        //昵称
        nickName.setText(SpUtil.getNormalData(context, "nickname"));
        //性别
        String sex_sex = SpUtil.getNormalData(context, "sex");
        String recode = SpUtil.getNormalData(context, "recode");
        // The stored sex may be the digit form ("1"/"0") or the label form ("男"/"女"), because the
        // SEX success callback stores labels; anything else shows blank.
        if ("1".equals(sex_sex) || "男".equals(sex_sex)) {
            sex.setText("男");
        } else if ("0".equals(sex_sex) || "女".equals(sex_sex)) {
            sex.setText("女");
        } else {
            sex.setText("");
        }
        //推荐码
        codeTT.setText(recode);
        //学校名称赋值
        school.setText(SpUtil.getNormalData(context, "sname"));
    }

    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, so every case
     * runs on that thread and can touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //接收到更换头像消息:10
                case HEADPIC:
                    //上传头像并且刷新头像
                    hu = new HttpUtils(context);
                    // Uploads the file under its own name; the result arrives through the callback
                    // keyed "104".
                    hu.okHttpPerfectImage(context ,newFile.getName() ,newFile);

                    // On "104", feedback is taken as the new avatar address, cached as head_img
                    // and shown. On "1040" the cached avatar is reloaded. Any other code leaves
                    // the view as is.
                    hu.OneStringCallBack("104", new OneStringCB() {
                        @Override
                        public void send(String code, String feedback) {
                            //获取更换头像信息成功
                            if ("104".equals(code)) {
                                SpUtil.changeUserInfo(context ,"head_img" ,feedback);
                                Picasso.with(context).load(SpUtil.getNormalData(context ,"head_img")).into(userHeadPic);
                            }
                            else if ("1040".equals(code)){
                                Picasso.with(context).load(SpUtil.getNormalData(context ,"head_img")).into(userHeadPic);
                            }
                        }
                    });
                    break;
                //接收到更换昵称消息：12
                case NAME:
                    //昵称赋值
                    nickName.setText(nameName);
                    //传到服务器修改昵称
                    hu = new HttpUtils(context);
                    hu.okHttpPerfectName(context, nameName);
                    //获取修改昵称
                    hu.regCallBack("105", new RegListenerCB() {
                        @Override
                        public void receive(String s) {
                            //更换昵称成功
                            if ("105".equals(s)) {
                                Log.e("修改成功", "昵称");
                                // The cache is updated only on "105", so a failed request leaves
                                // the old nickname in SpUtil.
                                SpUtil.changeUserInfo(context, "nickname", nameName);
                            }
                            //获取更换昵称失败
                            else if ("1050".equals(s)) {
                                nickName.setText(SpUtil.getNormalData(context, "nickname"));
                            }
                        }
                    });
                    break;
                //接收到更换性别消息：13
                case SEX:
                    //获取性别
                    int sexChoiceChoice = msg.arg1;
                    //女
                    if (msg.arg1 == 0) {
                        sexSex = "女";
                        sex.setText(sexSex);
                    }
                    //男
                    else if (msg.arg1 == 1) {
                        sexSex = "男";
                        sex.setText(sexSex);
                    }
                    //传到服务器修改性别
                    hu = new HttpUtils(context);
                    hu.okHttpPerfectSex(context, String.valueOf(sexChoiceChoice));
                    //获取返回性别修改结果(106参数表示成功，1060表示失败)
                    hu.regCallBack("106", new RegListenerCB() {
                        @Override
                        public void receive(String s) {
                            //成功改变修改后的性别数据
                            if ("106".equals(s)) {
                                Log.e("修改性别成功", "106");
                                // Saves the label, not the digit; initData and the failure branch
                                // accept both forms.
                                SpUtil.changeUserInfo(context, "sex", String.valueOf(sexSex));
                            }
                            //修改性别失败，保持原来的性别
                            else if ("1060".equals(s)) {
                                // Restores the label from the cached value. If the cache holds
                                // neither form, the new label stays on screen.
                                if ("1".equals(SpUtil.getNormalData(context, "sex")) || "男".equals(SpUtil.getNormalData(context, "sex"))) {
                                    sex.setText("男");
                                } else if ("0".equals(SpUtil.getNormalData(context, "sex")) || "女".equals(SpUtil.getNormalData(context, "sex"))) {
                                    sex.setText("女");
                                }
                            }
                        }
                    });
                    break;
                case SCHOOL:
                    Log.e("打印这个SchoolID", schoolId + "-------------");


                    // School changes send both the code id and the school id returned by the
                    // selection screen.
                    hu = new HttpUtils(context);
                    hu.okHttpChangeSchool(context, codeId, schoolId);
                    hu.regCallBack("136", new RegListenerCB() {
                        @Override
                        public void receive(String s) {
                            if ("136".equals(s)) {                                //更换学校成功
                                // schoolName was already shown in onActivityResult; here it is
                                // only cached.
                                SpUtil.changeUserInfo(context, "sname", schoolName);
                            } else if ("1360".equals(s)) {                       //更换学校失败
                                school.setText(SpUtil.getNormalData(context, "sname"));
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //被选中的学校回传
        if (122 == requestCode) {
            schoolName = data.getStringExtra("schoolName");
            schoolId = data.getStringExtra("schoolId");
            codeId = data.getStringExtra("codeId");
            // The "未选择" result keeps the cached school name on screen, but SCHOOL is still sent if
            // both ids are present.
            if ("未选择".equals(schoolName)) {
                school.setText(SpUtil.getNormalData(context, "sname"));
            } else {
                school.setText(schoolName);
            }
            // Sends SCHOOL only when both IDs came back.
            if (codeId != null && schoolId != null) {
                handler.sendEmptyMessage(SCHOOL);
            }
        }
        // The super call lets TakePhotoActivity handle the camera and gallery results that drive
        // takeSuccess.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 照片选择部分
     */
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int CROP_SMALL_PICTURE = 12;
    protected static Uri tempUri;

    @Override
    public void takeSuccess(TResult result) {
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
     * Uses the last image in the result and its compressed path. HEADPIC is queued, and its case
     * reads newFile when the message is handled.
     */
    private void showImg(ArrayList<TImage> images) {
            handler.sendEmptyMessage(HEADPIC);
            newFile = new File(images.get(images.size() - 1).getCompressPath());
    }

    //点击事件集合
    @Override
    public void onClick(View v) {
        // Each clickable row is dispatched by its view id; the school row waits for a result with
        // code 122.
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.headPicRL:
                goCamerPic();
                break;
            case R.id.nickNameRL:
                nickNameDialog();
                break;
            case R.id.sexRL:
                sexDialog();
                break;
            case R.id.schoolRL:
                Intent SchoolGo = new Intent(context, SelectTheSchoolAty.class);
                startActivityForResult(SchoolGo, 122);
                break;
            default:
                break;
        }
    }

    /**
     * 更换头像区域
     */
    private void goCamerPic() {
        // Popup item 0 is "拍照" (camera) and item 1 is "相册" (gallery), and onItemClick switches on
        // these positions.
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("拍照", "相册");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                //输出文件夹
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // Compression and rotation correction are set up again before every pick, so both
                // camera and gallery results are processed the same way.
                configCompress(takePhoto);
                configTakePhotoOption(takePhoto);
                switch (position) {
                    case 0:
                        Toast.makeText(context, "打开相机", Toast.LENGTH_SHORT).show();
                        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                        break;
                    case 1:
                        Toast.makeText(context, "打开相册", Toast.LENGTH_SHORT).show();
                        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 更换昵称区域
     */
    private void nickNameDialog() {
        // NameLengthFilter(16) limits what can be typed; the confirmed text is sent unchanged,
        // even when empty.
        final EditText editText = new EditText(context);
        //添加昵称长度限制
        editText.setFilters(new InputFilter[]{new NameLengthFilter(16)});

        AlertDialog.Builder inputDialog = new AlertDialog.Builder(context);
        inputDialog.setTitle("请输入昵称").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, editText.getText().toString(), Toast.LENGTH_SHORT).show();
                        // Stored in a field because the handler reads it later, after this click
                        // handler has returned.
                        nameName = editText.getText().toString();
                        handler.sendEmptyMessage(NAME);
                    }
                }).show();
    }

    /**
     * 更换性别区域
     */
    private void sexDialog() {
        final String[] sexItems = new String[]{//设置要显示的item
                "女",
                "男"
        };
        // Reset each time because the dialog opens with item 0 checked. Confirming without
        // touching the list sends 0 (女).
        sexChoice = 0;
        AlertDialog.Builder sexDialog = new AlertDialog.Builder(context);
        sexDialog.setTitle("请选择性别").setSingleChoiceItems(//传入item数据
                sexItems, //传入item数据，默认选中，监听事件
                0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sexChoice = which;
                    }
                });
        sexDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //消息携带性别选着号n
                        if (sexChoice != -1) {
                            Message message = Message.obtain();
                            message.what = SEX;
                            message.arg1 = sexChoice;
                            handler.sendMessage(message);
                        }
                    }
                })
                .show();
    }

    /**
     * 照片压缩处理
     *
     * @param takePhoto /
     */
    private void configCompress(TakePhoto takePhoto) {
        // Size cap 102400 and a longest side of 800 px (the larger of width and height);
        // enableReserveRaw keeps the uncompressed original. The progress bar shows during
        // compression.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * 拍照选项：开启图片旋转角度纠正
     *
     * @param takePhoto /
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // Rotation correction lets photos taken sideways be handled with the right orientation.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 裁切相关
     * <p>
     * 当ownCrop为false时表示开启Gallery裁切，注意此为默认方案；当ownCrop为true时表示开启自带裁切工具裁切，注意此为自带方案；
     * <p>
     *
     * @return /
     */
    private CropOptions getCropOptions() {
        // The crop output is a square of 800 by 800, the same as the compression pixel limit.
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.headPicRL:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    headPicRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    headPicRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.nickNameRL:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    nickNameRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    nickNameRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.sexRL:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    sexRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    sexRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.schoolRL:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    schoolRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    schoolRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so no handler case runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
