/*
 * Models a paged response: DataBean holds a list of entries and a total page count as text. Each
 * entry holds a title, a people count, a type, a departure time, an image, a price, a link, an id,
 * a sign flag and a status, all as text. setData replaces the whole DataBean. Entry fields have no
 * setters and stay null unless assigned by reflection.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyTravelToSignUpDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String allPage;

        public List<ListBean> getList() {
            return list;
        }

        public String getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String title;
            /**
             * The people count is held as text, so parse it before arithmetic: "4" becomes 4,
             * while an empty or null value makes Integer.parseInt throw.
             */
            private String people_number;
            /**
             * type and status are free text here; no set of allowed values is enforced.
             */
            private String type;
            private String depart_time;
            private String img;
            private String price;
            private String href;
            private String id;
            private String issign;
            private String status;

            public String getTitle() {
                return title;
            }

            public String getPeople_number() {
                return people_number;
            }

            public String getType() {
                return type;
            }

            public String getDepart_time() {
                return depart_time;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public String getHref() {
                return href;
            }

            public String getId() {
                return id;
            }

            public String getIssign() {
                return issign;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
