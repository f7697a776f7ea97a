/*
 * Holds one page of news search results in the same shape as the news list holder: data wraps an
 * entry list and allPage. The two are separate types, so a field added to one does not appear in
 * the other. Inner fields have no setters and stay null, or 0 for allPage, unless set
 * reflectively.
 */
package com.dalnonor.coolgung.body.news;

import java.util.List;

public class NewsSearchDBJ {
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
         * Defaults to 0 when absent, unlike the list, which defaults to null.
         */
        private int allPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String title;
            private String source;
            private String rele_time;
            private String img;
            private String href;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getRele_time() {
                return rele_time;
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
        }
    }
}
