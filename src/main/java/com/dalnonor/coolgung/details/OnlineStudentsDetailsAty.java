/*
 * Fetches one driving school by the "driverId" extra and fills in its name, address, phone, intro
 * and picture. Its packages are listed through OnlineSignUpAdp. A response with code "213" shows
 * the list and hides bgBlank. Any other code clears the adapter and shows bgBlank instead. The
 * request runs once, from onCreate, after initView has created the views and adapter that the
 * callback writes to.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarDetailsDBJ;
import com.dalnonor.coolgung.callback.car.OnLineCarDetailsCB;
import com.dalnonor.coolgung.onlinestudents.OnlineSignUpAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.squareup.picasso.Picasso;

/**
 * 驾校详情：按 driverId 取驾校信息，下面列出它的报名套餐（OnlineSignUpAdp）
 */
public class OnlineStudentsDetailsAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private TextView titleText, schoolName, schoolAddress, schoolTel, schoolIntro;
    private ImageView schoolPic;
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;
    private OnlineSignUpAdp myAdapter;
    private HttpUtils hu;
    /**
     * Sent as the only parameter of the details request.
     */
    private String driverId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_details_aty);
        driverId = getIntent().getStringExtra("driverId");
        initView();
        initData();
    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        titleText.setText("驾校详情");
        schoolName = findViewById(R.id.schoolName);
        schoolAddress = findViewById(R.id.schoolAddress);
        schoolTel = findViewById(R.id.schoolTel);
        schoolIntro = findViewById(R.id.schoolIntro);
        schoolPic = findViewById(R.id.schoolPic);
        bgBlank = findViewById(R.id.bgBlank);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every package row.
                outRect.top = 2;
            }
        });
        myAdapter = new OnlineSignUpAdp(context);
        recyclerView.setAdapter(myAdapter);
        findViewById(R.id.backLL).setOnClickListener(this);
    }

    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetDriverDetails(context, driverId);
        hu.OnLineCarDetailsCallBack("213", new OnLineCarDetailsCB() {
            @Override
            public void send(String code, OnLineCarDetailsDBJ dbj) {
                // Only "213" counts as success; every field below is read from the school object
                // of the same response.
                if ("213".equals(code)) {
                    schoolName.setText(dbj.getData().getSchool().getDsname());
                    schoolAddress.setText(dbj.getData().getSchool().getAddress());
                    schoolTel.setText(dbj.getData().getSchool().getTel());
                    schoolIntro.setText(dbj.getData().getSchool().getIntro());
                    // default_bg1 is shown while the picture loads, and bg_reall_bg replaces it if
                    // loading fails.
                    Picasso.with(context).load(dbj.getData().getSchool().getImg())
                            .error(R.mipmap.bg_reall_bg)
                            .placeholder(R.drawable.default_bg1)
                            .into(schoolPic);
                    recyclerView.setVisibility(View.VISIBLE);
                    bgBlank.setVisibility(View.GONE);
                    // Clearing before adding means a repeated response replaces the packages
                    // instead of appending to them.
                    myAdapter.clearList();
                    // Besides the package list, the adapter also receives the whole response.
                    myAdapter.addList(dbj.getData().getPackageX(), dbj);
                    myAdapter.notifyDataSetChanged();
                } else {
                    // On failure the school text fields keep whatever they last showed; only the
                    // list is cleared and hidden.
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }
}
