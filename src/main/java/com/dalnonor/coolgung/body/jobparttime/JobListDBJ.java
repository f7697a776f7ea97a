/*
 * Carries a page of job entries, each with title, rele_time, work_area, salary, icon, href, id,
 * issign and tel as strings, plus an int page total and an int result code.
 */
package com.dalnonor.coolgung.body.jobparttime;

import java.util.List;

public class JobListDBJ {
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
        /**
         * An absent total reads 0, the same as a real zero.
         */
        private int allPage;

        /**
         * Returns the stored list itself, so changes by the caller show through. It is null when
         * absent.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String title;
            private String rele_time;
            private String work_area;
            /**
             * salary and the other entry values are strings passed through as given; nothing here
             * parses or checks them.
             */
            private String salary;
            private String icon;
            private String href;
            private String id;
            private String issign;
            private String tel;

            public String getTitle() {
                return title;
            }

            public String getRele_time() {
                return rele_time;
            }

            public String getWork_area() {
                return work_area;
            }

            public String getSalary() {
                return salary;
            }

            public String getIcon() {
                return icon;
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

            public String getTel() {
                return tel;
            }
        }
    }
}
