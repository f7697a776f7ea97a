package com.dalnonor.coolgung.callback.travelplan;

import com.dalnonor.coolgung.body.travelplan.TravelPlanPageDBJ;

/**
 * Describe:课程详情
 */

public interface TravelPlanPageCB {
    /**
     * @param string                   返回数据类型
     * @param travelPlanPageDBJ，模型类
     */

    void send(String string, TravelPlanPageDBJ travelPlanPageDBJ);

}
