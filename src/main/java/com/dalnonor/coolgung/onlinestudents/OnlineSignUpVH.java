/*
 * Shows one course package row and wires two actions. The sign-up button is gated on the stored
 * login state, and the details area opens a detail screen. Both pass the package id, sign flag and
 * status as string extras. The details action also sends the school phone from the shared details
 * object.
 */
package com.dalnonor.coolgung.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.LoginAty;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarDetailsDBJ;
import com.dalnonor.coolgung.details.OnlineStudentsBaseDetailsAty;
import com.dalnonor.coolgung.details.OnlineStudentsBaseSignUpAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

public class OnlineSignUpVH extends RecyclerView.ViewHolder{
    private Context context;
    private TextView className , price , oneTT , twoTT , threeTT;
    private LinearLayout seeLL;
    private Button signUpBtn;

    public OnlineSignUpVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        className = itemView.findViewById(R.id.className);
        price = itemView.findViewById(R.id.price);
        oneTT = itemView.findViewById(R.id.oneTT);
        twoTT = itemView.findViewById(R.id.twoTT);
        threeTT = itemView.findViewById(R.id.threeTT);
        signUpBtn = itemView.findViewById(R.id.signUpBtn);
        seeLL = itemView.findViewById(R.id.seeLL);
    }

    public void bindHolder(OnLineCarDetailsDBJ.DataBean.PackageBean data , OnLineCarDetailsDBJ allData){
        className.setText(data.getName());
        // The text shown is "¥" followed by whatever DataUtil.saveString returns for the price.
        price.setText("¥" + DataUtil.saveString(data.getPrice()));
        oneTT.setText(data.getPattern());
        twoTT.setText(data.getTran_mode());
        threeTT.setText(data.getTrain_time());
        // Listeners are set on every bind, so a recycled row acts on the package it now shows;
        // data is captured by the anonymous class.
        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged in, opens the sign-up screen with driverId, isSign and status, using
                // String.valueOf to turn the flag and status into text extras.
                if (SpUtil.getLoginState(context)){
                    IntentUtil.intentThreeStringNF(context , OnlineStudentsBaseSignUpAty.class , "driverId" ,
                            data.getId() , "isSign" , String.valueOf(data.getIssign())
                            , "status" , String.valueOf(data.getStatus()));
                }else{
                    // When not logged in, a toast is shown and the login screen opens instead.
                    ToastUtil.toastInfor(context,"请先登录");
                    IntentUtil.intentJust(context, LoginAty.class);
                }
            }
        });

        seeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the phone through allData.getData().getSchool(), so it relies on
                // OnlineSignUpAdp.addList having stored a details response before the row is
                // clicked.
                IntentUtil.intentFiveStringNF(context , OnlineStudentsBaseDetailsAty.class ,
                        "driverUrl" , data.getHref() , "tel" ,allData.getData().getSchool().getTel() ,
                        "isSign" , String.valueOf(data.getIssign()) , "status" ,
                        String.valueOf(data.getStatus()) , "driverId" ,data.getId());
            }
        });
    }
}
