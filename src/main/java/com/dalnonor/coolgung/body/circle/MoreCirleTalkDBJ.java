/*
 * Wraps a page of entries, each with a title and an id, with an int page total and an int result
 * code. Both ints read 0 when absent.
 */
package com.dalnonor.coolgung.body.circle;

import java.util.List;

public class MoreCirleTalkDBJ {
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
        private int allPage;

        /**
         * Returns the stored list itself, and null when the list is absent, so iterate only after
         * a null check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
