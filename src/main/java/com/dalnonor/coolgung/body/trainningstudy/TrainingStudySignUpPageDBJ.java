/*
 * Holds data carrying a title and a price, both strings. It has the same shape as the sign-up
 * holder, with a title in place of the order number.
 */
package com.dalnonor.coolgung.body.trainningstudy;

public class TrainingStudySignUpPageDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
