package com.dalnonor.coolgung.callback.trainingstudy;

import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySignUpDBJ;

/**
 * Describe:培训学习报名课程
 */

public interface TrainingStudySignUpCB {
    /**
     * @param string                   返回数据类型
     * @param trainingStudySignUpDBJ，模型类
     */

    void send(String string, TrainingStudySignUpDBJ trainingStudySignUpDBJ);

}
