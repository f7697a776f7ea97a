/*
 * Models a paged response: DataBean holds a list of entries and a total page count as text. Each
 * entry holds text fields such as a title, an area, a salary, a link and a sign flag. setData
 * swaps the whole DataBean. Every other field has no setter, so it is assigned only by reflection
 * and otherwise stays null.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyPartTimeJobSignUpDBJ {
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
         * Only the total page count is carried, with no current page or size, and it is text, so
         * "3" must be parsed to 3 before use.
         */
        private String allPage;

        public List<ListBean> getList() {
            return list;
        }

        public String getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String title;
            private String work_area;
            private String rele_time;
            private String salary;
            private String tel;
            private String icon;
            private String href;
            private String id;
            /**
             * The sign flag is text, so a check compares strings rather than booleans, and it is
             * null when absent.
             */
            private String issign;

            public String getTitle() {
                return title;
            }

            public String getWork_area() {
                return work_area;
            }

            public String getRele_time() {
                return rele_time;
            }

            public String getSalary() {
                return salary;
            }

            public String getTel() {
                return tel;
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
        }
    }
}
