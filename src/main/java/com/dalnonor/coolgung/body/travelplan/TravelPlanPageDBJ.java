/*
 * Holds the data for one travel plan: price, title, type, departure time and departure place, all
 * strings. Unlike the list entries, it has depart_place but no id, img, href, issign or status.
 * data stays null until it is set.
 */
package com.dalnonor.coolgung.body.travelplan;

public class TravelPlanPageDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String price;
        private String title;
        private String type;
        private String depart_time;
        private String depart_place;

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getDepart_time() {
            return depart_time;
        }

        public String getDepart_place() {
            return depart_place;
        }
    }
}
