package com.dalnonor.coolgung.callback.trainingstudy;

import com.dalnonor.coolgung.body.trainningstudy.TrainingTypeDBJ;

/**
 * Describe:培训学习类型
 */

public interface TrainingTypeCB {
    /**
     * @param string             返回数据类型
     * @param trainingTypeDBJ，模型类
     */

    void send(String string, TrainingTypeDBJ trainingTypeDBJ);

}
