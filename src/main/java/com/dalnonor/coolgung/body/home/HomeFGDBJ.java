/*
 * Wraps a reply with an int result code and two lists: banner image references and headline
 * titles. Each element exposes a single string, and both lists are returned as stored, null when
 * absent.
 */
package com.dalnonor.coolgung.body.home;

import java.util.List;

public class HomeFGDBJ {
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
        private List<BannerBean> banner;
        private List<HeadlineBean> headline;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<HeadlineBean> getHeadline() {
            return headline;
        }

        /**
         * BannerBean and HeadlineBean have no setters, so their one field gets a value only
         * through reflection.
         */
        public static class BannerBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class HeadlineBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
