package com.dalnonor.coolgung.body.trainningstudy;

public class TrainingStudySignUpDBJ {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
