/*
 * Holds one page of travel plan entries: data wraps the entry list and allPage, the page count.
 * Each entry has the same price, title, img, href, id, issign and status fields as the training
 * entries, plus type and depart_time, all as strings. Only data has a setter, and inner fields
 * stay null, or 0 for allPage, unless set reflectively.
 */
package com.dalnonor.coolgung.body.travelplan;

import java.util.List;

public class TravelPlanListDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Reads 0 when absent, unlike the list, which reads null.
         */
        private int allPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String price;
            private String title;
            private String type;
            /**
             * Raw string, with no date parsing or format check here.
             */
            private String depart_time;
            private String img;
            private String href;
            private String id;
            private String issign;
            private String status;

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

            public String getImg() {
                return img;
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
