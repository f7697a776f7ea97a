package com.dalnonor.coolgung.body.travelplan;

public class TravelPlanPageDBJ {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
