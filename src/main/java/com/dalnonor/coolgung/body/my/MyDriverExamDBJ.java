/*
 * Models a response whose DataBean carries a list of entries, each made of text fields that
 * include an id and a package id. Only data can be replaced, through setData. The code, the list
 * and every entry field have no setter, so they are assigned by reflection or not at all.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyDriverExamDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; the old one is neither copied nor merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field is text, including price and status, so a numeric or state check needs
         * parsing or string comparison.
         */
        public static class ListBean {
            private String dsname;
            private String name;
            private String price;
            private String status;
            /**
             * These four photo-related fields hold values as delivered; nothing here checks that
             * they are present, so each may be null.
             */
            private String just_IDphoto;
            private String back_IDphoto;
            private String bust;
            private String check_photo;
            private String trpermit;
            private String id;
            private String dpackage_id;
            private String issign;

            public String getDsname() {
                return dsname;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public String getJust_IDphoto() {
                return just_IDphoto;
            }

            public String getBack_IDphoto() {
                return back_IDphoto;
            }

            public String getBust() {
                return bust;
            }

            public String getCheck_photo() {
                return check_photo;
            }

            public String getTrpermit() {
                return trpermit;
            }

            public String getId() {
                return id;
            }

            public String getDpackage_id() {
                return dpackage_id;
            }

            public String getIssign() {
                return issign;
            }
        }
    }
}
