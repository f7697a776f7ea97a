package com.dalnonor.coolgung.callback.travelplan;

import com.dalnonor.coolgung.body.travelplan.TravelPlanSearchDBJ;

/**
 * Describe:搜索接口
 */

public interface TravelPlanSearchCB {
    /**
     * @param string                   返回数据类型
     * @param travelPlanSearchDBJ，模型类
     */

    void send(String string, TravelPlanSearchDBJ travelPlanSearchDBJ);

}
