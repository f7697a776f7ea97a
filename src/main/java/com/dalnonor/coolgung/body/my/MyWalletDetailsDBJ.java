/*
 * Models a paged response: an int code, then a DataBean with a list of entries and four paging
 * values. Each entry holds text such as a coin amount, two type fields, a pay type and a remark.
 * No setters exist, so values are assigned only by reflection; unassigned objects read null and
 * code reads 0.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyWalletDetailsDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getList returns this stored list, not a copy, and returns null when the source had none.
         */
        private List<ListBean> list;
        private String allPage;
        /**
         * page and allPage are text, and comparing them as strings misorders values ("10" sorts
         * before "9"), so parse them before testing for the last page.
         */
        private String page;
        private String pageSize;
        private String totalCount;

        public List<ListBean> getList() {
            return list;
        }

        public String getAllPage() {
            return allPage;
        }

        public String getPage() {
            return page;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public static class ListBean {
            private String isin;
            private String coin;
            private String type_1;
            private String create_time;
            private String count;
            private String type;
            private String pay_type;
            private String remark;

            public String getIsin() {
                return isin;
            }

            public String getCoin() {
                return coin;
            }

            public String getType_1() {
                return type_1;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCount() {
                return count;
            }

            public String getType() {
                return type;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
