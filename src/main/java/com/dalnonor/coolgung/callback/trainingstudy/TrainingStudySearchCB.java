package com.dalnonor.coolgung.callback.trainingstudy;

import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySearchDBJ;

/**
 * Describe:培训学习搜索
 */

public interface TrainingStudySearchCB {
    /**
     * @param string                   返回数据类型
     * @param trainingStudySearchDBJ，模型类
     */

    void send(String string, TrainingStudySearchDBJ trainingStudySearchDBJ);

}
