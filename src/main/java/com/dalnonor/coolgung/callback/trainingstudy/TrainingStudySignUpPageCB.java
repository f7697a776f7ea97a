package com.dalnonor.coolgung.callback.trainingstudy;

import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySignUpPageDBJ;

/**
 * Describe:培训学习课程详情
 */

public interface TrainingStudySignUpPageCB {
    /**
     * @param string                       返回数据类型
     * @param trainingStudySignUpPageDBJ，模型类
     */

    void send(String string, TrainingStudySignUpPageDBJ trainingStudySignUpPageDBJ);

}
