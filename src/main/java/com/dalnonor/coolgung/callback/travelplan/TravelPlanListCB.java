package com.dalnonor.coolgung.callback.travelplan;

import com.dalnonor.coolgung.body.travelplan.TravelPlanListDBJ;

/**
 * Describe:旅行规划列表
 */

public interface TravelPlanListCB {
    /**
     * @param string                 返回数据类型
     * @param travelPlanListDBJ，模型类
     */

    void send(String string, TravelPlanListDBJ travelPlanListDBJ);

}
