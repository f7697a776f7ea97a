/*
 * Read-only shape of a detail reply: an int code and, under data, one school object and its list
 * of packages. Only data has a setter, and nested values come back through getters.
 */
package com.dalnonor.coolgung.body.car;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnLineCarDetailsDBJ {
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
        /**
         * Gson reads the JSON key package into packageX, because package is a Java keyword and
         * cannot be a field name.
         */
        @SerializedName("package")
        private List<PackageBean> packageX;
        private SchoolBean school;

        /**
         * Returns null when the reply had no package array.
         */
        public List<PackageBean> getPackageX() {
            return packageX;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public static class PackageBean {
            /**
             * Every package field, including price, status and issign, is a String; callers
             * compare or parse them as text.
             */
            private String name;
            private String price;
            private String pattern;
            private String tran_mode;
            private String train_time;
            private String id;
            private String issign;
            private String status;
            private String href;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getPattern() {
                return pattern;
            }

            public String getTran_mode() {
                return tran_mode;
            }

            public String getTrain_time() {
                return train_time;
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

            public String getHref() {
                return href;
            }
        }

        /**
         * School summary: dsname, address, tel, intro and img, all Strings.
         */
        public static class SchoolBean {
            private String dsname;
            private String address;
            private String tel;
            private String intro;
            private String img;

            public String getDsname() {
                return dsname;
            }

            public String getAddress() {
                return address;
            }

            public String getTel() {
                return tel;
            }

            public String getIntro() {
                return intro;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
