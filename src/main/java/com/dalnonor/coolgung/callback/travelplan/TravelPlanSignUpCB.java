package com.dalnonor.coolgung.callback.travelplan;

import com.dalnonor.coolgung.body.travelplan.TravelPlanSignUpDBJ;

/**
 * Describe:旅行规划课程报名
 */

public interface TravelPlanSignUpCB {
    /**
     * @param string                   返回数据类型
     * @param travelPlanSignUpDBJ，模型类
     */

    void send(String string, TravelPlanSignUpDBJ travelPlanSignUpDBJ);

}
