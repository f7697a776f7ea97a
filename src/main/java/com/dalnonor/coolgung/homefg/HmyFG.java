/*
 * Shows the signed-in user's avatar, nickname, points, balance and coupon count, and sends each
 * "My" entry to its page, or to the login page when signed out. showUser fills the header from
 * values cached in SpUtil. It runs again on every onResume. When logged in, onResume then asks the
 * server for fresh user info and calls showUser again once the "110" callback fires. onClick
 * checks the login state before it opens any entry.
 */
package com.dalnonor.coolgung.homefg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.LoginAty;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.my.DrivingApplyAty;
import com.dalnonor.coolgung.my.MyCollectAty;
import com.dalnonor.coolgung.my.MyCouponAty;
import com.dalnonor.coolgung.my.MyCreditsAty;
import com.dalnonor.coolgung.my.MyOrderForm;
import com.dalnonor.coolgung.my.MyPersonalDataAty;
import com.dalnonor.coolgung.my.MyRecommendationCodeAty;
import com.dalnonor.coolgung.my.MyReferralCodeAty;
import com.dalnonor.coolgung.my.MyResumeAty;
import com.dalnonor.coolgung.my.MySettingAty;
import com.dalnonor.coolgung.my.MyShoppingCarAty;
import com.dalnonor.coolgung.my.MyTraningStudyAty;
import com.dalnonor.coolgung.my.MyWallet;
import com.dalnonor.coolgung.my.PartTimeJobApplicationAty;
import com.dalnonor.coolgung.my.mycolloquia.MyColloquiaSignUPAty;
import com.dalnonor.coolgung.my.myparttimejob.MyPartTimeJobAty;
import com.dalnonor.coolgung.my.TravelToSignUpAty;
import com.dalnonor.coolgung.my.mytraveltosignup.MyTravelToSignUpAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.squareup.picasso.Picasso;

/**
 * 我的：未登录时去登录；登录后显示头像、昵称、积分、余额与优惠券，并从服务器刷新
 */
public class HmyFG extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; the widgets below are looked up from it once and reused
     * by showUser.
     */
    private View view;
    private ImageView headPic;
    private TextView nickName, integralTT, coinTT, couponTT;
    /**
     * Created anew on each logged-in onResume, so each resume sends its own user-info request and
     * registers its own callback.
     */
    private HttpUtils hu;
    /**
     * 我的 下的各个入口（登录后才能进入）
     */
    private static final int[] ENTRIES = {R.id.cartLL, R.id.orderLL, R.id.collectLL, R.id.couponLL,
            R.id.myTrainingLL, R.id.myTravelLL, R.id.myColloquiaLL, R.id.myDrivingLL,
            R.id.myPartTimeJobLL, R.id.myResumeLL, R.id.partTimeApplyLL,
            R.id.userLL, R.id.integralLL, R.id.coinLL, R.id.myRecommendationLL, R.id.myReferralLL, R.id.mySettingLL};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        headPic = view.findViewById(R.id.headPic);
        nickName = view.findViewById(R.id.nickName);
        integralTT = view.findViewById(R.id.integralTT);
        coinTT = view.findViewById(R.id.coinTT);
        couponTT = view.findViewById(R.id.couponTT);
        // Every id in ENTRIES must exist in fragment_my; a missing one makes findViewById return
        // null and setOnClickListener throw.
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        // travelOrderLL is wired outside ENTRIES, yet it still goes through the same login check
        // in onClick.
        view.findViewById(R.id.travelOrderLL).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached values are drawn first so the header is filled at once, before any server
        // response comes back.
        showUser();
        // The server refresh is only attempted for a logged-in user; a logged-out user keeps the
        // defaults that showUser just set.
        if (SpUtil.getLoginState(getContext())) {
            hu = new HttpUtils(getContext());
            hu.okHttpGetUserInfo(getContext());
            // The request is sent before this callback is registered, so the refreshed header
            // depends on HttpUtils delivering "110" through this listener.
            hu.regCallBack("110", new RegListenerCB() {
                @Override
                public void receive(String code) {
                    // isAdded() is false once the fragment is detached; getContext() would then be
                    // null and the SpUtil reads in showUser could not run.
                    if ("110".equals(code) && isAdded()) {
                        showUser();
                    }
                }
            });
        }
    }

    private void showUser() {
        // The login flag picks the branch: logged in shows the cached profile fields, logged out
        // resets every widget to its default.
        if (SpUtil.getLoginState(getContext())) {
            String head = SpUtil.getNormalData(getContext(), "head_img");
            // An avatar URL is only loaded when it is non-empty. Otherwise headPic keeps whatever
            // image it already shows, and the same default picture covers loading and load
            // failure.
            if (DataUtil.notNull(head)) {
                Picasso.with(getContext()).load(head).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(headPic);
            }
            // Nickname, integral, coin and couponNum are shown exactly as stored strings, with no
            // formatting or number parsing.
            nickName.setText(SpUtil.getNormalData(getContext(), "nickname"));
            integralTT.setText(SpUtil.getNormalData(getContext(), "integral"));
            coinTT.setText(SpUtil.getNormalData(getContext(), "coin"));
            couponTT.setText(SpUtil.getNormalData(getContext(), "couponNum"));
        } else {
            // Logged-out defaults: default avatar, login/register prompt, and "0" for each of the
            // three counters.
            headPic.setImageResource(R.mipmap.user_no_head_pic);
            nickName.setText("登录/注册");
            integralTT.setText("0");
            coinTT.setText("0");
            couponTT.setText("0");
        }
    }

    @Override
    public void onClick(View v) {
        // Signed-out users are sent to LoginAty whichever entry they tap, and the switch below
        // never runs.
        if (!SpUtil.getLoginState(getContext())) {
            IntentUtil.intentJust(getContext(), LoginAty.class);
            return;
        }
        // Each case opens one activity with no extras; a clicked id without a case does nothing.
        switch (v.getId()) {
            case R.id.cartLL:
                IntentUtil.intentJust(getContext(), MyShoppingCarAty.class);
                break;
            case R.id.orderLL:
                IntentUtil.intentJust(getContext(), MyOrderForm.class);
                break;
            case R.id.collectLL:
                IntentUtil.intentJust(getContext(), MyCollectAty.class);
                break;
            case R.id.couponLL:
                IntentUtil.intentJust(getContext(), MyCouponAty.class);
                break;
            case R.id.myTrainingLL:
                IntentUtil.intentJust(getContext(), MyTraningStudyAty.class);
                break;
            case R.id.myTravelLL:
                IntentUtil.intentJust(getContext(), MyTravelToSignUpAty.class);
                break;
            case R.id.myColloquiaLL:
                IntentUtil.intentJust(getContext(), MyColloquiaSignUPAty.class);
                break;
            case R.id.myDrivingLL:
                IntentUtil.intentJust(getContext(), DrivingApplyAty.class);
                break;
            case R.id.myPartTimeJobLL:
                IntentUtil.intentJust(getContext(), MyPartTimeJobAty.class);
                break;
            case R.id.myResumeLL:
                IntentUtil.intentJust(getContext(), MyResumeAty.class);
                break;
            case R.id.partTimeApplyLL:
                IntentUtil.intentJust(getContext(), PartTimeJobApplicationAty.class);
                break;
            case R.id.userLL:
                IntentUtil.intentJust(getContext(), MyPersonalDataAty.class);
                break;
            case R.id.integralLL:
                IntentUtil.intentJust(getContext(), MyCreditsAty.class);
                break;
            case R.id.coinLL:
                IntentUtil.intentJust(getContext(), MyWallet.class);
                break;
            case R.id.myRecommendationLL:
                IntentUtil.intentJust(getContext(), MyRecommendationCodeAty.class);
                break;
            case R.id.myReferralLL:
                IntentUtil.intentJust(getContext(), MyReferralCodeAty.class);
                break;
            case R.id.mySettingLL:
                IntentUtil.intentJust(getContext(), MySettingAty.class);
                break;
            case R.id.travelOrderLL:
                IntentUtil.intentJust(getContext(), TravelToSignUpAty.class);
                break;
        }
    }
}
