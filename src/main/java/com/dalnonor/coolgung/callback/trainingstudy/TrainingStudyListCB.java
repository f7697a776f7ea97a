package com.dalnonor.coolgung.callback.trainingstudy;

import com.dalnonor.coolgung.body.trainningstudy.TrainingStudyListDBJ;

/**
 * Describe:培训学习列表
 */

public interface TrainingStudyListCB {
    /**
     * @param string                 返回数据类型
     * @param trainingStudyListDBJ，模型类
     */

    void send(String string, TrainingStudyListDBJ trainingStudyListDBJ);

}
