package com.dalnonor.coolgung.callback.travelplan;

import com.dalnonor.coolgung.body.travelplan.TravelPlanTypeDBJ;

/**
 * Describe:旅行规划所有分类
 */

public interface TravelPlanTypeCB {
    /**
     * @param string             返回数据类型
     * @param travelPlanTypeDBJ，模型类
     */

    void send(String string, TravelPlanTypeDBJ travelPlanTypeDBJ);

}
