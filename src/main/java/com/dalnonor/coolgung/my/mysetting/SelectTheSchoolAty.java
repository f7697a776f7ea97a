/*
 * Walks down regions until one has schools, then returns the picked school to the caller. The
 * single callback registered under "135" handles all three replies: "135" shows a region list,
 * "136" switches to the school list, and "1360" means no schools, so the sub-regions of the tapped
 * region are requested. Tapping a region calls okHttpGetSchool for it, and tapping a school
 * returns RESULT_OK with its name, id and region. Back always returns RESULT_CANCELED with a
 * placeholder name.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyNoWayDB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.my.MyNoWayCB;
import com.dalnonor.coolgung.my.myaddress.MySchoolAdp;
import com.dalnonor.coolgung.utils.HttpUtils;

import java.util.List;

/**
 * 选择学校：先一级级选地区（okHttpGetAddress，"135"），地区下有学校时（okHttpGetSchool，"136"）
 * 再选学校。选中学校后把 schoolName、schoolId、codeId 交回个人资料页；没选就返回时 schoolName
 * 为“未选择”。
 */
public class SelectTheSchoolAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private TextView titleText, stepTT;
    private RecyclerView recyclerView;
    private MySchoolAdp myAdapter;
    private HttpUtils hu;

    /**
     * Once true it never resets, so after the school list appears every tap is treated as a
     * school.
     */
    private boolean isSchool = false;  //当前列表是学校（否则是地区）
    /**
     * Last region tapped; it is used for the "1360" follow-up and returned with the school.
     */
    private String codeId;             //选中的地区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_the_school_aty);
        initView();
        // initView runs first, but hu is only created in initData; both run before any list
        // exists, so hu is set before a row can be tapped.
        initData();
    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        stepTT = findViewById(R.id.stepTT);
        titleText.setText("选择学校");
        findViewById(R.id.backLL).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        myAdapter = new MySchoolAdp(context);
        recyclerView.setAdapter(myAdapter);
        myAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String s, String id, String s2, String name) {
                if (isSchool) {
                    Intent intent = new Intent();
                    intent.putExtra("schoolName", name);
                    intent.putExtra("schoolId", id);
                    // codeId is the region whose school request answered "136".
                    intent.putExtra("codeId", codeId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    //先问这个地区的学校，没有学校（"1360"）再问它的下一级地区
                    codeId = id;
                    // The reply to this request arrives in the callback registered in initData,
                    // not here.
                    hu.okHttpGetSchool(context, codeId);
                }
            }
        });
    }

    private void initData() {
        hu = new HttpUtils(context);
        // An empty parent id asks for the top-level regions.
        hu.okHttpGetAddress(context, "");
        hu.MyNoWayCallBack("135", new MyNoWayCB() {
            @Override
            public void send(String code, List<MyNoWayDB> list) {
                if ("135".equals(code)) {
                    show(list);
                } else if ("136".equals(code)) {
                    isSchool = true;
                    stepTT.setText("请选择学校");
                    show(list);
                } else if ("1360".equals(code)) {
                    // Example: tapping region R sends okHttpGetSchool(R); "1360" then asks
                    // okHttpGetAddress(R), and the "135" reply shows R's sub-regions.
                    hu.okHttpGetAddress(context, codeId);
                }
            }
        });
    }

    /**
     * Replaces the whole list, since each step shows a new level.
     */
    private void show(List<MyNoWayDB> list) {
        myAdapter.clearList();
        myAdapter.addList(list);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backLL) {
            // The back arrow goes through onBackPressed so the caller always gets the same cancel
            // result.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("schoolName", "未选择");
        // The caller receives a schoolName extra even on cancel.
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
