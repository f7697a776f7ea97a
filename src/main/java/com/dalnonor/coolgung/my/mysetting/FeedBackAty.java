/*
 * Feedback form: a grid of selectable category tags loaded from the server, plus a free-text box
 * with a live remaining-character counter. initView builds the five-column grid and wires the
 * adapter callback that records the chosen tag. initData then fetches the tag list and shows the
 * tag area only when the list is not empty. Submitting sends the selected tag and the text through
 * the HttpUtils instance created in initData, so initData must have run before checkInput.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.my.mysetting.feedback.FeedBackAdp;
import com.dalnonor.coolgung.my.mysetting.feedback.FeedBackCB;
import com.dalnonor.coolgung.my.mysetting.feedback.FeedBackDBJ;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;

/**
 * 意见反馈
 */

public class FeedBackAty extends AppCompatActivity implements View.OnClickListener,TextWatcher {

    private HttpUtils hu;
    private FeedBackAdp myAdapter;

    private Context context=this;

    /**
     * Character budget for the counter, which shows maxNum minus the current text length.
     */
    private int maxNum=300;
    /**
     * Selected category; it stays empty when the user picks no tag and is then sent as it is.
     */
    private String tag="";
    private String content="";

    private LinearLayout feedLL;
    private LinearLayout backLL;
    private LinearLayout overLL;
    private TextView overText;
    private TextView titleText;
    private TextView overTT;
    /**
     * The counter's original colours, saved once so afterTextChanged can switch back after turning
     * the counter red.
     */
    private ColorStateList overTTColors;
    private RecyclerView recyclerView;

    /**
     * Holds the fetched list; its data is replaced on each successful fetch before being handed to
     * the adapter.
     */
    private FeedBackDBJ mData=new FeedBackDBJ();

    private EditText suggestET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans instead of resizing when the keyboard opens, so the layout size stays fixed while
        // the user types in the text box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feed_back_aty);
        initView();
        initData();
    }

    private void initData() {

        hu=new HttpUtils(context);
        hu.okHttpGetFedBackConf(context);
        hu.FeedBackCallBack("250", new FeedBackCB() {
            @Override
            public void send(String s, FeedBackDBJ feedBackDBJ) {
                if ("250".equals(s)){
                    // On success with an empty list nothing changes, so the tag area keeps its
                    // layout visibility; on code 2500 the area is hidden.
                    if (feedBackDBJ.getData().size()>0){
                        feedLL.setVisibility(View.VISIBLE);
                        mData.setData(feedBackDBJ.getData());
                        // Clearing first keeps the adapter from holding the old items alongside
                        // the new ones if the list arrives again.
                        myAdapter.clearList();
                        myAdapter.addList(mData);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if ("2500".equals(s)){
                    feedLL.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        myAdapter=new FeedBackAdp(context);

        feedLL=findViewById(R.id.feedLL);
        backLL=findViewById(R.id.backLL);
        overLL=findViewById(R.id.overLL);

        recyclerView=findViewById(R.id.recyclerView);

        titleText=findViewById(R.id.titleText);
        overText=findViewById(R.id.overText);
        overTT=findViewById(R.id.overTT);
        overTTColors=overTT.getTextColors();
        suggestET=findViewById(R.id.suggestET);

        GridLayoutManager gridLayoutManager= new GridLayoutManager(context,5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(myAdapter);

        titleText.setText("意见反馈");
        overText.setText("提交");

        backLL.setOnClickListener(this);
        overLL.setOnClickListener(this);
        suggestET.addTextChangedListener(this);
        myAdapter.OneStringCallBack(new TwoStringCB() {
            @Override
            public void send(String s, String s1, String s2, String s3) {
                // The adapter reports a selection as ("tag", tag value, "position", index text).
                // The index is parsed with Integer.valueOf, which throws NumberFormatException on
                // non-numeric text, and becomes the adapter's highlighted type.
                if ("tag".equals(s)){
                    tag=s1;
                    if ("position".equals(s2)){
                        myAdapter.setType(Integer.valueOf(s3));
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.overLL:
                checkInput();
                break;
            case R.id.backLL:
                finish();
                break;
        }
    }

    private void checkInput() {
        content=suggestET.getText().toString();
        if (content==null||content.isEmpty()){
            ToastUtil.toastInfor(context,"请输入内容");
            return;
        }
        // Reuses the HttpUtils from initData. Success ("251") confirms and closes the screen;
        // failure ("2510") only asks the user to try later and keeps the text for another attempt.
        hu.okHttpAddFedBackConf(context,tag,content);
        hu.regCallBack("251", new RegListenerCB() {
            @Override
            public void receive(String s) {
                if ("251".equals(s)){
                    ToastUtil.toastInfor(context,"反馈成功");
                    finish();
                }else if ("2510".equals(s)){
                    ToastUtil.toastInfor(context,"请稍后再试");
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Worked example: with maxNum at 300 and 12 characters typed, the counter reads 288字以内. At
        // exactly 300 characters it turns red, and any other count restores the saved colours.
        overTT.setText((maxNum-s.length())+"字以内");
        if ((maxNum-s.length())==0){
            overTT.setTextColor(ContextCompat.getColor(context, R.color.red));
        }else {
            overTT.setTextColor(overTTColors);
        }
    }
}
