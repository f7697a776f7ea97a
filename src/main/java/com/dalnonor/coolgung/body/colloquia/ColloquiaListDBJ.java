/*
 * Carries a page of event entries with title, place, time, image, href, issign, status and id, all
 * as strings, plus an int page total. Because issign and status are strings, a caller gets text
 * and must parse them for any numeric check.
 */
package com.dalnonor.coolgung.body.colloquia;

import java.util.List;

public class ColloquiaListDBJ {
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
         * An absent total reads 0, which cannot be told apart from a real zero.
         */
        private int allPage;

        /**
         * Returns the stored list itself, not a copy, and null when absent.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String title;
            private String activity_place;
            private String activity_time;
            private String img;
            private String href;
            private String issign;
            private String status;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getActivity_place() {
                return activity_place;
            }

            public String getActivity_time() {
                return activity_time;
            }

            public String getImg() {
                return img;
            }

            public String getHref() {
                return href;
            }

            public String getIssign() {
                return issign;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }
        }
    }
}
