/*
 * Holds one event's details: title, time, place and price, all strings. The data field has a
 * setter, so a caller can also build or swap it. Price stays a string, so arithmetic needs a parse
 * first.
 */
package com.dalnonor.coolgung.body.colloquia;

public class ColloquiaPageDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String activity_time;
        private String activity_place;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public String getActivity_place() {
            return activity_place;
        }

        public String getPrice() {
            return price;
        }
    }
}
