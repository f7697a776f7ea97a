/*
 * Lists the user's driving-school sign-ups and lets each unfinished one be completed with photos.
 * onResume reloads the list (callback "116"), and addRow builds one row per sign-up. Tapping
 * "complete" records the row's id and picture array in perfectId and pics, then opens the gallery
 * with cropping. takeSuccess uploads the compressed image ("104"), and perfect places the returned
 * URL into the first empty slot among the last three pictures and submits all five ("254"). A
 * successful submit reloads the list, so the row either asks for the next missing picture or shows
 * as complete.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyDriverExamDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung.details.OnlineStudentsBaseSignUpAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * 我的驾考报名：报名列表（点开为该班型的报名页），以及补全生活照、体检表、训练许可证（选图、上传、完善）
 */
public class DrivingApplyAty extends TakePhotoActivity {

    private Context context = this;
    private LinearLayout listLL;
    private HttpUtils hu;
    /**
     * 正在补全的报名与它的五张图片：正面、反面、生活照、体检表、训练许可证
     */
    private String perfectId;
    /**
     * Slots 0–1 are the ID photo front and back; perfect only ever fills slots 2–4.
     */
    private String[] pics = new String[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_apply_aty);
        ((TextView) findViewById(R.id.titleText)).setText("我的驾考");
        findViewById(R.id.backLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listLL = findViewById(R.id.listLL);
        // Picked images are compressed to a 102400 max size and 800 max pixels before takeSuccess
        // sees them; false turns off the library's progress dialog.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(102400).setMaxPixel(800).create(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made on the sign-up page after coming back.
        initData();
    }

    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetDriver(context);
        hu.MyDriverExamCallBack("116", new MyDriverExamCB() {
            @Override
            public void send(String code, MyDriverExamDBJ data) {
                // The rows are cleared for any response code, so a non-"116" reply leaves an empty
                // list rather than stale rows.
                listLL.removeAllViews();
                if ("116".equals(code)) {
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        addRow(data.getData().getList().get(i));
                    }
                }
            }
        });
    }

    private void addRow(final MyDriverExamDBJ.DataBean.ListBean data) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_driving_apply, listLL, false);
        ((TextView) row.findViewById(R.id.dsNameTT)).setText(data.getDsname());
        ((TextView) row.findViewById(R.id.pNameTT)).setText(data.getName() + "  ¥" + DataUtil.saveString(data.getPrice()));
        ((TextView) row.findViewById(R.id.statusTT)).setText("1".equals(data.getStatus()) ? "已支付" : "待支付");
        TextView perfect = row.findViewById(R.id.perfectTT);
        // Order matches pics: front, back, life photo, medical form, training permit.
        final String[] rowPics = {data.getJust_IDphoto(), data.getBack_IDphoto(), data.getBust(), data.getCheck_photo(), data.getTrpermit()};
        // Completeness only checks slots 2–4; the two ID photos are not required for "资料已完善".
        if (DataUtil.notNull(rowPics[2]) && DataUtil.notNull(rowPics[3]) && DataUtil.notNull(rowPics[4])) {
            perfect.setText("资料已完善");
        } else {
            perfect.setText("补全资料");
            perfect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    perfectId = data.getId();
                    // pics now refers to this row's array itself, so perfect writes the uploaded
                    // URL into rowPics too.
                    pics = rowPics;
                    // A timestamped file name gives each crop its own output file in the external
                    // cache directory.
                    File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    // The crop is fixed at 800×800 output.
                    getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(file), new CropOptions.Builder().setOutputX(800).setOutputY(800).create());
                }
            });
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sign-up page for this package, passing its issign as a string and its
                // status.
                IntentUtil.intentThreeStringNF(context, OnlineStudentsBaseSignUpAty.class, "driverId", data.getDpackage_id(),
                        "isSign", String.valueOf(data.getIssign()), "status", data.getStatus());
            }
        });
        listLL.addView(row);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used, through its compressed path, which matches the single
        // gallery pick.
        File file = new File(result.getImages().get(0).getCompressPath());
        hu = new HttpUtils(context);
        hu.okHttpUpLoadFile(context, file.getName(), file);
        hu.OneStringCallBack("104", new OneStringCB() {
            @Override
            public void send(String code, String url) {
                // "104" carries the uploaded URL; "1040" shows a retry toast, and any other code
                // is ignored.
                if ("104".equals(code)) {
                    perfect(url);
                } else if ("1040".equals(code)) {
                    ToastUtil.toastInfor(context, "稍后再试");
                }
            }
        });
    }

    /**
     * 上传的图片补在第一张缺少的图片上，然后提交
     */
    private void perfect(String url) {
        // Fills the first empty slot from index 2, one picture per upload. For example, with {a,
        // b, null, c, null} the first upload fills slot 2 and the next fills slot 4. If all three
        // slots are filled, nothing is replaced and the same array is submitted again.
        for (int i = 2; i < pics.length; i++) {
            if (!DataUtil.notNull(pics[i])) {
                pics[i] = url;
                break;
            }
        }
        hu = new HttpUtils(context);
        // All five pictures are sent each time, including the unchanged ID photos, with perfectId
        // naming the sign-up.
        hu.okHttpDriverPerfectPic(context, perfectId, pics[0], pics[1], pics[2], pics[3], pics[4]);
        hu.regCallBack("254", new RegListenerCB() {
            @Override
            public void receive(String code) {
                if ("254".equals(code)) {
                    // A reload rebuilds the rows, so the row's button reflects the newly filled
                    // slot.
                    initData();
                }
            }
        });
    }
}
